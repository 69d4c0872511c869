package com.sap.b1i.adapter.smtp;

/**
 * Connection settings of a mail sender: host, port, login, protocol and whether the host's
 * certificate is trusted as it is.
 */
public class MailSenderInstanceParameters {
	private String smtpHost;
	private int smtpPort;
	private String username;
	private String password;
	private Protocol protocol = Protocol.SMTP;
	private boolean trustedHost;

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

	public Protocol getProtocol() {
		return protocol;
	}

	public void setProtocol(Protocol protocol) {
		this.protocol = protocol;
	}

	public boolean isTrustedHost() {
		return trustedHost;
	}

	public void setTrustedHost(boolean trustedHost) {
		this.trustedHost = trustedHost;
	}

	/**
	 * A host and a port between 1 and 65535 are required.
	 */
	public boolean isValid() {
		return smtpHost != null && smtpHost.trim().length() > 0 && smtpPort > 0 && smtpPort < 65536;
	}

	/**
	 * The password is left out.
	 */
	@Override
	public String toString() {
		return "MailSenderInstanceParameters[host=" + smtpHost + ", port=" + smtpPort + ", username=" + username
				+ ", protocol=" + protocol + ", trustedHost=" + trustedHost + "]";
	}
}
