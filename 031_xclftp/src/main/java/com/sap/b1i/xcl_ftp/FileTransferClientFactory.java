/*
 * Builds a configured client for file transfer from string adapter properties. When the protocol
 * is FTP and no proxy host is set, generateClient returns a plain FileTransferClient. Otherwise it
 * builds a SecureFileTransferClient and applies, in order, the protocol, any proxy, and then
 * either SSL settings for explicit or implicit FTPS or SSH settings for SFTP. An empty property
 * leaves the library default in place. A required companion value that is missing raises
 * FtpAdapterException with a numeric code. setMockupPrpsValues fills an AdapterProperties from a
 * local properties file with many of the keys generateClient reads.
 */
package com.sap.b1i.xcl_ftp;

import com.enterprisedt.net.ftp.AdvancedSSHSettings;
import com.enterprisedt.net.ftp.AdvancedSSLSettings;
import com.enterprisedt.net.ftp.FileTransferClient;
import com.enterprisedt.net.ftp.FileTransferClientInterface;
import com.enterprisedt.net.ftp.Protocol;
import com.enterprisedt.net.ftp.SecureFileTransferClient;
import com.enterprisedt.net.ftp.ssh.SSHAuthPrompt;
import com.enterprisedt.net.ftp.ssh.SSHAuthenticationType;
import com.enterprisedt.net.ftp.ssh.SSHFTPAlgorithm;
import com.enterprisedt.net.ftp.ssl.SSLFTPCipherSuite;
import com.enterprisedt.util.proxy.ProxySettings;
import com.sap.b1i.bizprocessor.BizStoreURI;
import com.sap.b1i.xcellerator.AdapterProperties;
import com.sap.b1i.xcellerator.B1iKeyStore;

import java.io.FileInputStream;
import java.security.KeyStore;
import java.util.Properties;

public class FileTransferClientFactory
{
	/**
	 * Each setting is read through prps.getProperty with a default, and the protocol defaults to
	 * FTP. Parse and keystore exceptions propagate unchanged, and validation failures throw
	 * FtpAdapterException, so the caller gets no client at all when any setting fails.
	 */
	public static FileTransferClientInterface generateClient( AdapterProperties prps ) throws Exception
	{
		String protocolString = prps.getProperty("protocol", "FTP");
		Protocol prot = Protocol.getProtocol(protocolString);
		
		String proxyHost = prps.getProperty("proxyHost", "");
		String proxyPort = prps.getProperty("proxyPort", "");
		String proxyUser = prps.getProperty("proxyUser", "");
		String proxyPassword = prps.getProperty("proxyPassword", "");

		// The configured name matched no Protocol, so the call fails with code 39 and carries that
		// name. No client has been built at this point.
		if(prot == null)
			throw new FtpAdapterException(39, protocolString);
		
		// Only FTP together with an empty proxy host gives the plain client. FTP with a proxy host
		// falls through to SecureFileTransferClient, because proxy settings are applied only on
		// that type here.
		if(prot.equals(Protocol.FTP) && (proxyHost == null || proxyHost.equals("")))
			return new FileTransferClient();
		
		// From here one client object is built up. A protocol that is neither FTPS nor SFTP, such
		// as FTP with a proxy, is returned with only the protocol and proxy applied.
		SecureFileTransferClient ftc = new SecureFileTransferClient();
		
		//handle Protocol
		ftc.setProtocol(prot);
		
		//handle Proxy if set
		if((proxyHost != null && !proxyHost.equals("")) && 
		   (proxyPort != null && !proxyPort.equals("")))
		{
			// This block runs only when both host and port are non-empty, so a host without a port
			// still produces a secure client with no proxy set. Integer.parseInt throws
			// NumberFormatException for a port such as "80a".
			ProxySettings settings = ftc.getProxySettings();
			settings.setProxyAddress(proxyHost);
			settings.setProxyPort(Integer.parseInt(proxyPort));
			
			// User name and password are applied only as a pair, so a user without a password
			// leaves the proxy without credentials.
			if((proxyUser != null && !proxyUser.equals("")) && 
			   (proxyPassword != null && !proxyPassword.equals("")))
			{
				settings.setProxyUserName(proxyUser);
				settings.setProxyPassword(proxyPassword);
			}
		}
		
		//handle SSH/SSL if needed
		if((prot.equals(Protocol.FTPS_EXPLICIT)) || (prot.equals(Protocol.FTPS_IMPLICIT)))
		{
			// SSL
			// *******
			
			// Keystore parameters
			String ssl_keyStoreURI = prps.getProperty("ssl_keyStoreURI", "");
			String ssl_keyStorePassword = prps.getProperty("ssl_keyStorePassword", "");
			
			// client cert parameters
			String ssl_clientCertificateAlias = prps.getProperty("ssl_clientCertificateAlias", "");
			String ssl_clientCertificatePassphrase = prps.getProperty("ssl_clientCertificatePassphrase", "");
			String ssl_privateKeyAlias	= prps.getProperty("ssl_privateKeyAlias", "");
			
			// server cert parameters
			String ssl_allowBasicConstraintsNonCA = prps.getProperty("ssl_allowBasicConstraintsNonCA", "");
			
			// session resumption
			String ssl_disableSessionResumption = prps.getProperty("ssl_disableSessionResumption", "");
			
			// SSL close handling
			String ssl_disableSSLClosure = prps.getProperty("ssl_disableSSLClosure", "");
			String ssl_disableWaitOnClose = prps.getProperty("ssl_disableWaitOnClose", "");
			
			// SSL method
			String ssl_startWithClearDataChannels = prps.getProperty("ssl_startWithClearDataChannels", "");
			String ssl_useUnencryptedCommands = prps.getProperty("ssl_useUnencryptedCommands", "");
			
			// cipher suites
			String ssl_enabledCipherSuites = prps.getProperty("ssl_enabledCipherSuites", "");
			
			// trust store
			String ssl_trustStoreURI = prps.getProperty("ssl_trustStoreURI", "");
			String ssl_trustStorePassword = prps.getProperty("ssl_trustStorePassword", "");
			
			//cert path
			String ssl_rootCertPath = prps.getProperty("ssl_rootCertPath", "");
			
			// Each setting below changes only for a non-empty value. Flags go through
			// Boolean.parseBoolean, which gives true only for "true" in any letter case. The
			// values "yes" or "1" therefore set the flag to false rather than leaving it
			// unchanged.
			AdvancedSSLSettings sslSettings = ftc.getAdvancedSSLSettings();
			
			//handle keyStore
			if((ssl_keyStoreURI != null && !ssl_keyStoreURI.equals("")))
			{
				// A keystore URI without a password fails with code 32 before the store is opened.
				if(ssl_keyStorePassword == null || ssl_keyStorePassword.equals(""))
					throw new FtpAdapterException(32);
				
				// The same password opens the store and, further down, unlocks the private-key
				// entry, so the key must be protected by the store password.
				B1iKeyStore.KeyStore ks = B1iKeyStore.getKeyStore(new BizStoreURI(ssl_keyStoreURI), ssl_keyStorePassword);
				
				//handle client cert if set
				if((ssl_clientCertificateAlias != null && !ssl_clientCertificateAlias.equals("")))
				{
					// The checks run in this order: the passphrase is checked (code 33), the
					// certificate is then set, and only after that is the private key alias
					// checked (code 34).
					if(ssl_clientCertificatePassphrase == null || ssl_clientCertificatePassphrase.equals(""))
						throw new FtpAdapterException(33);
					
					sslSettings.setClientCertificate(ks.getCertificate(ssl_clientCertificateAlias));
					sslSettings.setClientCertificatePassphrase(ssl_clientCertificatePassphrase);
					
					//handle private key for client cert
					if(ssl_privateKeyAlias == null || ssl_privateKeyAlias.equals(""))
						throw new FtpAdapterException(34);
					
					// If the entry under this alias is not a PrivateKeyEntry, the cast throws
					// ClassCastException instead of FtpAdapterException.
					KeyStore.PrivateKeyEntry pKey = (KeyStore.PrivateKeyEntry) ks.getEntry(
							ssl_privateKeyAlias, new KeyStore.PasswordProtection(ssl_keyStorePassword.toCharArray()));
					
					
					sslSettings.setClientPrivateKey(pKey.getPrivateKey());
				}
			}
			
			//handle allowBasicConstraintsNonCA if needed
			if((ssl_allowBasicConstraintsNonCA != null && !ssl_allowBasicConstraintsNonCA.equals("")))
				sslSettings.setAllowBasicConstraintsNonCA(
						Boolean.parseBoolean(ssl_allowBasicConstraintsNonCA));
			
			//handle disableSessionResumption if needed
			if((ssl_disableSessionResumption != null &&  !ssl_disableSessionResumption.equals("")))
				sslSettings.setDisableSessionResumption(
						Boolean.parseBoolean(ssl_disableSessionResumption));				
			
			//handle disableSSLClosure if needed
			if((ssl_disableSSLClosure != null && !ssl_disableSSLClosure.equals("")))
				sslSettings.setDisableSSLClosure(
						Boolean.parseBoolean(ssl_disableSSLClosure));				
			
			//handle disableWaitOnClose if needed
			if((ssl_disableWaitOnClose != null && !ssl_disableWaitOnClose.equals("")))
				sslSettings.setDisableWaitOnClose(
						Boolean.parseBoolean(ssl_disableWaitOnClose));				
			
			//handle startWithClearDataChannels if needed
			if((ssl_startWithClearDataChannels != null && !ssl_startWithClearDataChannels.equals("")))
				sslSettings.setStartWithClearDataChannels(
						Boolean.parseBoolean(ssl_startWithClearDataChannels));				
			
			//handle useUnencryptedCommands if needed
			if((ssl_useUnencryptedCommands != null && !ssl_useUnencryptedCommands.equals("")))
				sslSettings.setUseUnencryptedCommands(
						Boolean.parseBoolean(ssl_useUnencryptedCommands));				

			//handle enabledCipherSuites is needed
			if((ssl_enabledCipherSuites != null && !ssl_enabledCipherSuites.equals("")))
			{
				// The list is split on commas without trimming. "A, B" therefore yields "A" and "
				// B", and each is looked up exactly as written, keeping the order of the list.
				String[] suiteNames = ssl_enabledCipherSuites.split(",");
				SSLFTPCipherSuite[] suites = new SSLFTPCipherSuite[suiteNames.length];
				
				for(int z=0; z < (suiteNames.length); z++)
					suites[z] = SSLFTPCipherSuite.getCipherSuite(suiteNames[z]);
				
				sslSettings.setEnabledCipherSuites(suites);
			}
			
			//handle trustStore if set
			B1iKeyStore.KeyStore ks; 
			// Trust store and root certificate path are independent and may both be set. The
			// store's certificates are imported first, then the file at ssl_rootCertPath is
			// loaded.
			if((ssl_trustStoreURI != null && !ssl_trustStoreURI.equals("")))
			{
				// A trust store URI without a password fails with code 38.
				if(ssl_trustStorePassword == null || ssl_trustStorePassword.equals(""))
					throw new FtpAdapterException(38);
				
				ks = B1iKeyStore.getKeyStore(new BizStoreURI(ssl_trustStoreURI), ssl_trustStorePassword);
				sslSettings.getSSLServerValidationCertificates().importKeyStore(ks.getKeyStore());
			}
			
			//handle SSL rootCertPath if set
			if((ssl_rootCertPath != null && !ssl_rootCertPath.equals("")))
			{
				ftc.loadSSLServerValidation(ssl_rootCertPath);
			}	
		}
		else if(protocolString.equalsIgnoreCase("SFTP"))
		{						
			//SSH
			//*******
			//parameters
			String ssh_authenticationType = prps.getProperty("ssh_authenticationType", "");
			// This branch is chosen by comparing the raw protocol string to "SFTP" ignoring case,
			// not by the parsed Protocol. The FTPS branch above is tested first.
			String ssh_keyStoreURI = prps.getProperty("ssh_keyStoreURI", "");
			String ssh_keyStorePassword = prps.getProperty("ssh_keyStorePassword", "");
			String ssh_privateKeyAlias = prps.getProperty("ssh_privateKeyAlias", "");
			
			String ssh_compressionDelayed = prps.getProperty("ssh_compressionDelayed", "");
			String ssh_disableWaitForChannelClose = prps.getProperty("ssh_disableWaitForChannelClose", "");
			String ssh_maxPacketSize = prps.getProperty("ssh_maxPacketSize", "");
			String ssh_portsInKnownHosts = prps.getProperty("ssh_portsInKnownHosts", "");
			String ssh_rekeyEnabled = prps.getProperty("ssh_rekeyEnabled", "");
			String ssh_remoteEOL = prps.getProperty("ssh_remoteEOL", "");
			
			String ssh_enabledAlgorithms = prps.getProperty("ssh_enabledAlgorithms", "");
			
			// for use with SSHAuthPrompt(String inputPromptMatcherExpression, String inputPromptMatcherResponse)
			String ssh_SSHAuthPrompts = prps.getProperty("ssh_SSHAuthPrompts", "");
			// Prompts and responses are parallel comma-separated lists that are paired by
			// position.
			String ssh_SSHAuthPromptsResponse = prps.getProperty("ssh_SSHAuthPromptsResponse", "");
			
			//server side SSH validation
			String ssh_knownHostsFilePath = prps.getProperty("ssh_knownHostsFilePath", "");
			
			// As with SSL, each setting below is applied only when its property is non-empty.
			// maxPacketSize goes through Integer.parseInt, so "32k" throws NumberFormatException.
			AdvancedSSHSettings sshSettings = ftc.getAdvancedSSHSettings();
	
			// handle SSH client auth
			//***********************
			
			// SSHAuthenticationType
			if((ssh_authenticationType != null && !ssh_authenticationType.equals("")))
			{
				SSHAuthenticationType authenType;
				// Names must match exactly, including letter case, so "password" is rejected with
				// code 35 and the offending value.
				if(ssh_authenticationType.equals("KEYBOARD_INTERACTIVE"))
					authenType = SSHAuthenticationType.KEYBOARD_INTERACTIVE;
				else if(ssh_authenticationType.equals("PASSWORD"))
					authenType = SSHAuthenticationType.PASSWORD;
				else if(ssh_authenticationType.equals("PUBLIC_KEY"))
					authenType = SSHAuthenticationType.PUBLIC_KEY;
				else if(ssh_authenticationType.equals("PUBLIC_KEY_AND_PASSWORD"))
					authenType = SSHAuthenticationType.PUBLIC_KEY_AND_PASSWORD;
				else
					throw new FtpAdapterException(35, ssh_authenticationType);

				sshSettings.setAuthenticationType(authenType);
			}
			
			//key store
			B1iKeyStore.KeyStore ks;
			if((ssh_keyStoreURI != null && !ssh_keyStoreURI.equals("")))
			{
				// A keystore URI without a password fails with code 32. The private key alias is
				// then required (code 34), since the store is used only to fetch that key.
				if(ssh_keyStorePassword == null || ssh_keyStorePassword.equals(""))
					throw new FtpAdapterException(32);
				
				 ks = B1iKeyStore.getKeyStore(new BizStoreURI(ssh_keyStoreURI), ssh_keyStorePassword);
				
				//private key alias
				if(ssh_privateKeyAlias == null || ssh_privateKeyAlias.equals(""))
					throw new FtpAdapterException(34);
					
				// Like the SSL client key, the store password also unlocks this entry, and an
				// entry that is not a private key makes the cast throw.
				KeyStore.PrivateKeyEntry pKey = (KeyStore.PrivateKeyEntry) ks.getEntry(
						ssh_privateKeyAlias, new KeyStore.PasswordProtection(ssh_keyStorePassword.toCharArray()));
				
				// The key is handed over as the byte form from getEncoded, not as a PrivateKey
				// object.
				sshSettings.setPrivateKeyBytes(pKey.getPrivateKey().getEncoded());
			}
			
			//handle SSH advanced parameters
			//******************************
			
			//compressionDelayed
			if(ssh_compressionDelayed != null && !ssh_compressionDelayed.equals(""))
				sshSettings.setCompressionDelayed(Boolean.parseBoolean(ssh_compressionDelayed));
			
			//disableWaitForChannelClose
			if(ssh_disableWaitForChannelClose != null && !ssh_disableWaitForChannelClose.equals(""))
				sshSettings.setDisableWaitForChannelClose(Boolean.parseBoolean(ssh_disableWaitForChannelClose));
			
			//maxPacketSize
			if(ssh_maxPacketSize != null && !ssh_maxPacketSize.equals(""))
				sshSettings.setMaxPacketSize(Integer.parseInt(ssh_maxPacketSize));
			
			//portsInKnownHosts
			if(ssh_portsInKnownHosts != null && !ssh_portsInKnownHosts.equals(""))
				sshSettings.setPortsInKnownHosts(Boolean.parseBoolean(ssh_portsInKnownHosts));
			
			//rekeyEnabled
			if(ssh_rekeyEnabled != null && !ssh_rekeyEnabled.equals(""))
				sshSettings.setRekeyEnabled(Boolean.parseBoolean(ssh_rekeyEnabled));
			
			//remoteEOL
			if(ssh_remoteEOL != null && !ssh_remoteEOL.equals(""))
				sshSettings.setRemoteEOL(ssh_remoteEOL);
			
			//Algorithms
			if(ssh_enabledAlgorithms != null && !ssh_enabledAlgorithms.equals(""))
			{
				// Each listed algorithm is switched on and none is switched off here, so
				// algorithms enabled by default stay enabled. Names are not trimmed.
				String[] algorithmNames = ssh_enabledAlgorithms.split(",");
				
				for(int z=0; z < (algorithmNames.length); z++)
					sshSettings.setAlgorithmEnabled(SSHFTPAlgorithm.getAlgorithm(algorithmNames[z]), true);
			}
			
			//SSHAuthPrompts
			if(ssh_SSHAuthPrompts != null && !ssh_SSHAuthPrompts.equals(""))
			{
				if(ssh_SSHAuthPromptsResponse == null || ssh_SSHAuthPromptsResponse.equals(""))
					throw new FtpAdapterException(36);
				
				// String.split drops trailing empty strings. Prompts "a,b" with responses "x,"
				// give lengths 2 and 1 and fail with code 37. An empty response list has already
				// failed with code 36.
				String[] authPrompts = ssh_SSHAuthPrompts.split(",");
				String[] authPromptsReponse = ssh_SSHAuthPromptsResponse.split(",");
				
				if(authPrompts.length != authPromptsReponse.length)
					throw new FtpAdapterException(37);
				
				SSHAuthPrompt[] prompts = new SSHAuthPrompt[authPrompts.length];
				// Pairing is by index. Prompts "Password:,Token:" with responses "pw,123" build
				// two prompts, ("Password:","pw") and ("Token:","123").
				for(int z=0; z< authPrompts.length; z++)
					prompts[z] = new SSHAuthPrompt(authPrompts[z], authPromptsReponse[z]);
					
				sshSettings.setSSHAuthPrompts(prompts);
			}
			
			//handle SSH server Validation
			if((ssh_knownHostsFilePath != null && !ssh_knownHostsFilePath.equals("")))
			{
				// Server host keys are validated from the known-hosts file only when a path is
				// given.
				ftc.loadSSHServerValidation(ssh_knownHostsFilePath);
			}
		}
		
		// Every path that reaches this line returns a SecureFileTransferClient.
		return ftc;
	}
	
	// fills the adapter properties from a local configuration file
	public static void setMockupPrpsValues(AdapterProperties prps) throws Exception
	{
		// The properties file is read from a fixed local path, and the finally block closes the
		// stream even when load throws.
		Properties prop = new Properties();
		FileInputStream in = new FileInputStream("C:\\Users\\user\\Documents\\security.cfg");
		try
		{
			prop.load(in);
		}
		finally
		{
			in.close();
		}
		
		// Each key is copied into prps with a default: FTP for protocol, PASV for connectionMode,
		// and an empty string otherwise, which generateClient treats as unset. The proxy keys and
		// ssl_rootCertPath are not written, so any values prps already holds for them stay as they
		// are.
		prps.setProperty("protocol", prop.getProperty("protocol", "FTP"));
		prps.setProperty("connectionMode", prop.getProperty("connectionMode", "PASV"));
		prps.setProperty("ssl_keyStoreURI", prop.getProperty("ssl_keyStoreURI", ""));
		prps.setProperty("ssl_keyStorePassword", prop.getProperty("ssl_keyStorePassword", ""));
		prps.setProperty("ssl_clientCertificateAlias", prop.getProperty("ssl_clientCertificateAlias", ""));
		prps.setProperty("ssl_clientCertificatePassphrase", prop.getProperty("ssl_clientCertificatePassphrase", ""));
		prps.setProperty("ssl_privateKeyAlias", prop.getProperty("ssl_privateKeyAlias", ""));
		prps.setProperty("ssl_allowBasicConstraintsNonCA", prop.getProperty("ssl_allowBasicConstraintsNonCA", ""));
		prps.setProperty("ssl_disableSessionResumption", prop.getProperty("ssl_disableSessionResumption", ""));
		prps.setProperty("ssl_disableSSLClosure", prop.getProperty("ssl_disableSSLClosure", ""));
		prps.setProperty("ssl_disableWaitOnClose", prop.getProperty("ssl_disableWaitOnClose", ""));
		prps.setProperty("ssl_startWithClearDataChannels", prop.getProperty("ssl_startWithClearDataChannels", ""));
		prps.setProperty("ssl_useUnencryptedCommands", prop.getProperty("ssl_useUnencryptedCommands", ""));
		prps.setProperty("ssl_enabledCipherSuites", prop.getProperty("ssl_enabledCipherSuites", ""));
		prps.setProperty("ssl_trustStoreURI", prop.getProperty("ssl_trustStoreURI", ""));
		prps.setProperty("ssl_trustStorePassword", prop.getProperty("ssl_trustStorePassword", ""));
		prps.setProperty("ssh_authenticationType", prop.getProperty("ssh_authenticationType", ""));
		prps.setProperty("ssh_keyStoreURI", prop.getProperty("ssh_keyStoreURI", ""));
		prps.setProperty("ssh_keyStorePassword", prop.getProperty("ssh_keyStorePassword", ""));
		prps.setProperty("ssh_privateKeyAlias", prop.getProperty("ssh_privateKeyAlias", ""));
		prps.setProperty("ssh_compressionDelayed", prop.getProperty("ssh_compressionDelayed", ""));
		prps.setProperty("ssh_disableWaitForChannelClose", prop.getProperty("ssh_disableWaitForChannelClose", ""));
		prps.setProperty("ssh_maxPacketSize", prop.getProperty("ssh_maxPacketSize", ""));
		prps.setProperty("ssh_portsInKnownHosts", prop.getProperty("ssh_portsInKnownHosts", ""));
		prps.setProperty("ssh_rekeyEnabled", prop.getProperty("ssh_rekeyEnabled", ""));
		prps.setProperty("ssh_remoteEOL", prop.getProperty("ssh_remoteEOL", ""));
		prps.setProperty("ssh_enabledAlgorithms", prop.getProperty("ssh_enabledAlgorithms", ""));
		prps.setProperty("ssh_SSHAuthPrompts", prop.getProperty("ssh_SSHAuthPrompts", ""));
		prps.setProperty("ssh_SSHAuthPromptsResponse", prop.getProperty("ssh_SSHAuthPromptsResponse", ""));
		prps.setProperty("ssh_knownHostsFilePath", prop.getProperty("ssh_knownHostsFilePath", ""));
	}
}
