// Stand-in for the Crystal Reports Java SDK (connection info list): no served package; called members only.
package com.crystaldecisions.sdk.occa.report.data;

import java.util.ArrayList;

public class ConnectionInfos extends ArrayList<IConnectionInfo> {
	public IConnectionInfo getConnectionInfo(int i) {
		return get(i);
	}
}
