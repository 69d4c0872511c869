package com.sap.b1i.adapter.mail;

/**
 * Connection settings of a mail sender: SMTP host, port and an optional login.
 */
public class MailSenderInstanceParameters {

	private String smtpHost;

	private int smtpPort;

	private String username;

	private String password;

	public String getSmtpHost() {
		return smtpHost;
	}

	public void setSmtpHost(String smtpHost) {
		this.smtpHost = smtpHost;
	}

	public int getSmtpPort() {
		return smtpPort;
	}

	public void setSmtpPort(int smtpPort) {
		this.smtpPort = smtpPort;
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

	/**
	 * A host and a port between 1 and 65535 are required.
	 */
	public boolean isValid() {
		return (null != smtpHost) && (smtpHost.trim().length() > 0)
				&& (smtpPort > 0) && (smtpPort < 65536);
	}

	/**
	 * The password is left out.
	 */
	public String toString() {
		return "MailSenderInstanceParameters[smtpHost=" + smtpHost
				+ ", smtpPort=" + smtpPort + ", username=" + username + "]";
	}
}
