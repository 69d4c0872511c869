// Stand-in for the Crystal Reports Java SDK (connection info): no served package; called members only.
package com.crystaldecisions.sdk.occa.report.data;

import com.crystaldecisions.sdk.occa.report.lib.PropertyBag;

public class ConnectionInfo implements IConnectionInfo {
	private PropertyBag attributes = new PropertyBag();
	private String user, pwd;
	private ConnectionInfoKind kind = ConnectionInfoKind.SQL;

	public PropertyBag getAttributes() {
		return attributes;
	}

	public void setAttributes(PropertyBag attributes) {
		this.attributes = attributes;
	}

	public String getUserName() {
		return user;
	}

	public void setUserName(String user) {
		this.user = user;
	}

	public void setPassword(String pwd) {
		this.pwd = pwd;
	}

	public void setKind(ConnectionInfoKind kind) {
		this.kind = kind;
	}
}
