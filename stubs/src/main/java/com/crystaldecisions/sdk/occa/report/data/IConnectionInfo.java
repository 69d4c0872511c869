// Stand-in for the Crystal Reports Java SDK (connection info): no served package; called members only.
package com.crystaldecisions.sdk.occa.report.data;

import com.crystaldecisions.sdk.occa.report.lib.PropertyBag;

public interface IConnectionInfo {
	PropertyBag getAttributes();
	void setAttributes(PropertyBag attributes);
	String getUserName();
	void setUserName(String user);
	void setPassword(String pwd);
	void setKind(ConnectionInfoKind kind);
}
