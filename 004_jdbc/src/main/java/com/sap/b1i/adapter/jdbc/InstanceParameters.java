/*
 * Holds the five settings of one JDBC adapter instance as plain strings; each starts null and is
 * read and written only through its getter and setter, with no checks, defaults or conversion in
 * between.
 */
package com.sap.b1i.adapter.jdbc;

/**
 * Instance settings of a JDBC adapter instance (driver, url, username, password, commitMode).
 */
class InstanceParameters {

	private String driverName;
	private String url;
	private String username;
	private String password;
	private String commitMode;

	public String getDriverName() {
		return driverName;
	}

	public void setDriverName(String driverName) {
		this.driverName = driverName;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String getCommitMode() {
		return commitMode;
	}

	public void setCommitMode(String commitMode) {
		this.commitMode = commitMode;
	}
}
