// Stand-in for the Crystal Reports Java SDK (table list): no served package; called members only.
package com.crystaldecisions.sdk.occa.report.data;

import java.util.ArrayList;

public class Tables extends ArrayList<ITable> {
	public ITable getTable(int i) {
		return get(i);
	}
}
