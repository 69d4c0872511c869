/* Stands in for edtFTPj/PRO's AdvancedSSLSettings: the FTPS settings the adapters set, kept for the connection. */
package com.enterprisedt.net.ftp;

import com.enterprisedt.net.ftp.ssl.SSLFTPCertificateStore;
import com.enterprisedt.net.ftp.ssl.SSLFTPCipherSuite;

import java.security.PrivateKey;
import java.security.cert.Certificate;

public class AdvancedSSLSettings {
	private final SSLFTPCertificateStore serverValidation = new SSLFTPCertificateStore();
	private Certificate clientCertificate;
	private String clientCertificatePassphrase;
	private PrivateKey clientPrivateKey;
	private SSLFTPCipherSuite[] enabledCipherSuites;
	private boolean allowBasicConstraintsNonCA, disableSessionResumption, disableSSLClosure, disableWaitOnClose,
			startWithClearDataChannels, useUnencryptedCommands;

	public SSLFTPCertificateStore getSSLServerValidationCertificates() { return serverValidation; }
	/**
	 * These setters only store their values, and nothing here consults the validation store,
	 * whereas edtFTPj/PRO applies all of them when the FTPS session is set up.
	 */
	public void setClientCertificate(Certificate c) { clientCertificate = c; }
	public void setClientCertificatePassphrase(String p) { clientCertificatePassphrase = p; }
	public void setClientPrivateKey(PrivateKey k) { clientPrivateKey = k; }
	public void setEnabledCipherSuites(SSLFTPCipherSuite[] s) { enabledCipherSuites = s; }
	public void setAllowBasicConstraintsNonCA(boolean b) { allowBasicConstraintsNonCA = b; }
	public void setDisableSessionResumption(boolean b) { disableSessionResumption = b; }
	public void setDisableSSLClosure(boolean b) { disableSSLClosure = b; }
	public void setDisableWaitOnClose(boolean b) { disableWaitOnClose = b; }
	public void setStartWithClearDataChannels(boolean b) { startWithClearDataChannels = b; }
	public void setUseUnencryptedCommands(boolean b) { useUnencryptedCommands = b; }
}
