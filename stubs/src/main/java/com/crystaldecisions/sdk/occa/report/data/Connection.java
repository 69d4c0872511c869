// Stand-in for the Crystal Reports Java SDK (connection): no served package; called members only.
package com.crystaldecisions.sdk.occa.report.data;

public class Connection {
	private IConnectionInfo info;

	public void setConnectionInfo(IConnectionInfo info) {
		this.info = info;
	}

	public IConnectionInfo getConnectionInfo() {
		return info;
	}
}
