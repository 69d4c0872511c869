// Stand-in for the Crystal Reports Java SDK (table): no served package; called members only.
package com.crystaldecisions.sdk.occa.report.data;

public interface ITable {
	String getName();
	void setName(String name);
	String getAlias();
	void setAlias(String alias);
	String getQualifiedName();
	void setQualifiedName(String name);
	IConnectionInfo getConnectionInfo();
	void setConnectionInfo(IConnectionInfo info);
	Object clone(boolean deep);
}
