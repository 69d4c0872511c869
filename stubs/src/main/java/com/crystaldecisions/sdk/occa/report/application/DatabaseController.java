// Stand-in for the Crystal Reports Java SDK (database controller): no served package; called members only.
package com.crystaldecisions.sdk.occa.report.application;

import com.crystaldecisions.sdk.occa.report.data.Connection;
import com.crystaldecisions.sdk.occa.report.data.ConnectionInfos;
import com.crystaldecisions.sdk.occa.report.data.Database;
import com.crystaldecisions.sdk.occa.report.data.Fields;
import com.crystaldecisions.sdk.occa.report.data.IConnectionInfo;
import com.crystaldecisions.sdk.occa.report.data.ITable;
import com.crystaldecisions.sdk.occa.report.lib.ReportSDKException;

/** Tables of a report and their connections. */
public class DatabaseController {
	private final Database database = new Database();

	public Database getDatabase() {
		return database;
	}

	public ConnectionInfos getConnectionInfos(Object options) throws ReportSDKException {
		ConnectionInfos ret = new ConnectionInfos();
		for (ITable t : database.getTables())
			if (!ret.contains(t.getConnectionInfo()))
				ret.add(t.getConnectionInfo());
		return ret;
	}

	public void replaceConnection(IConnectionInfo oldInfo, IConnectionInfo newInfo, Fields<?> mappings, int options) {
		for (ITable t : database.getTables())
			if (t.getConnectionInfo() == oldInfo)
				t.setConnectionInfo(newInfo);
	}

	public void replaceConnection(Connection oldCon, Connection newCon, int options) {
		replaceConnection(oldCon.getConnectionInfo(), newCon.getConnectionInfo(), null, options);
	}

	public void setTableLocationEx(ITable oldTable, ITable newTable) throws ReportSDKException {
		int i = database.getTables().indexOf(oldTable);
		if (i < 0)
			throw new ReportSDKException("table not in report: " + oldTable.getQualifiedName());
		database.getTables().set(i, newTable);
	}

	public void logon(String user, String pwd) throws ReportSDKException {
		for (IConnectionInfo c : getConnectionInfos(null)) {
			c.setUserName(user);
			c.setPassword(pwd);
		}
	}
}
