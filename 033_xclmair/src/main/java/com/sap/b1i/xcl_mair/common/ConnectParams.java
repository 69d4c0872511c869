/*
 * Holds the host, port, SSL flag, user and password of a mail box connection, fixed in the
 * constructor; toString shows user, host, port and SSL flag but leaves the password out.
 */
package com.sap.b1i.xcl_mair.common;

/**
 * Where and as whom the mail box is read.
 */
public class ConnectParams {

	private String host;
	private int port;
	private boolean useSSL;
	private String user;
	private String password;

	public ConnectParams(String host, int port, boolean useSSL, String user, String password) {
		this.host = host;
		this.port = port;
		this.useSSL = useSSL;
		this.user = user;
		this.password = password;
	}

	public String getHost() {
		return host;
	}

	public int getPort() {
		return port;
	}

	public boolean getUseSSL() {
		return useSSL;
	}

	public String getUser() {
		return user;
	}

	public String getPassword() {
		return password;
	}

	public String toString() {
		return "ConnectParams[" + user + "@" + host + ":" + port + ", ssl=" + useSSL + "]";
	}
}
