/* Stands in for edtFTPj/PRO's SecureFileTransferClient (FTPS, SFTP, proxies): settings are kept, but without a valid License it refuses to connect. */
package com.enterprisedt.net.ftp;

import com.enterprisedt.util.license.License;
import com.enterprisedt.util.proxy.ProxySettings;

import org.apache.commons.net.ftp.FTPClient;
import org.apache.commons.net.ftp.FTPSClient;

import java.io.IOException;

public class SecureFileTransferClient extends FileTransferClient {
	private Protocol protocol = Protocol.FTP;
	private String knownHostsPath;
	private final ProxySettings proxySettings = new ProxySettings();
	private final AdvancedSSLSettings sslSettings = new AdvancedSSLSettings();
	private final AdvancedSSHSettings sshSettings = new AdvancedSSHSettings();

	public void setProtocol(Protocol protocol) { this.protocol = protocol; }
	public ProxySettings getProxySettings() { return proxySettings; }
	public AdvancedSSLSettings getAdvancedSSLSettings() { return sslSettings; }
	public AdvancedSSHSettings getAdvancedSSHSettings() { return sshSettings; }
	public void loadSSHServerValidation(String knownHostsPath) { this.knownHostsPath = knownHostsPath; }

	public void loadSSLServerValidation(String rootCertPath) throws Exception {
		sslSettings.getSSLServerValidationCertificates().importCertificates(rootCertPath);
	}

	@Override
	public void connect() throws IOException {
		if (!License.isValid())
			throw new IOException("No valid edtFTPj/PRO licence: " + protocol + " connection refused");
		super.connect();
	}

	@Override
	protected FTPClient newClient() throws IOException {
		// edtFTPj/PRO supports SFTP and proxies; here both throw.
		if (protocol == Protocol.SFTP || proxySettings.getProxyAddress() != null)
			throw new IOException("SFTP and proxies are not handed on by this stand-in");
		return protocol == Protocol.FTP ? new FTPClient() : new FTPSClient(protocol == Protocol.FTPS_IMPLICIT);
	}
}
