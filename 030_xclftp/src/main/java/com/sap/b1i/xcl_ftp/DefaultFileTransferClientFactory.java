/*
 * Builds a FileTransferClient for the adapter from its properties, choosing the client class by
 * the "protocol" value and then applying protocol-specific security settings. FTP and FTPS both
 * get an FTPSFileTransferClient, and only FTPS also receives trust store, client key manager and
 * cipher suite settings. Any other protocol value gets an SFTPFileTransferClient, configured for
 * SSH authentication, private key and known hosts. Protocol, connection mode and optional proxy
 * settings are then applied to whichever client was made. A second helper fills the same property
 * keys from a local properties file, so generateClient can be run against them.
 */
package com.sap.b1i.xcl_ftp;

import com.sap.b1i.bizprocessor.BizStoreURI;
import com.sap.b1i.xcellerator.AdapterProperties;
import com.sap.b1i.xcellerator.B1iKeyStore;

import java.io.FileInputStream;
import java.security.KeyStore;
import java.util.Properties;

import org.apache.commons.net.util.KeyManagerUtils;

public class DefaultFileTransferClientFactory
{
	/**
	 * Reads each setting through prps.getProperty with a default, so an absent key yields "FTP",
	 * "PASV" or the empty string. The client is returned configured but not connected; callers
	 * such as DefaultFtpClient set host, port and credentials and then call connect.
	 */
	public static FileTransferClient generateClient(AdapterProperties prps) throws Exception
	{
		final String protocolString = prps.getProperty("protocol", "FTP");
		final String proxyHost = prps.getProperty("proxyHost", "");
		final String proxyPort = prps.getProperty("proxyPort", "");
		final String proxyUser = prps.getProperty("proxyUser", "");
		final String proxyPassword = prps.getProperty("proxyPassword", "");
		final String proxyType = prps.getProperty("proxyType", "");
		final String connectionMode = prps.getProperty("connectionMode", "PASV");
		FileTransferClient ftc = null;
		if(protocolString == null)
		{
			throw new FtpAdapterException(39, protocolString);
		}


		// Plain FTP and FTPS share the FTPSFileTransferClient class; only the FTPS branch hands it
		// any SSL settings.
		if (protocolString.equals("FTP"))
		{
			ftc = new FTPSFileTransferClient();
		}
		else if (protocolString.equals("FTPS"))
		{
			ftc = new FTPSFileTransferClient();
			final String ssl_keyStoreURI = prps.getProperty("ssl_keyStoreURI", "");
			final String ssl_keyStorePassword = prps.getProperty("ssl_keyStorePassword", "");
			final String ssl_clientCertificateAlias = prps.getProperty("ssl_clientCertificateAlias", "");
			final String ssl_clientCertificatePassphrase = prps.getProperty("ssl_clientCertificatePassphrase", "");
			final String ssl_privateKeyAlias = prps.getProperty("ssl_privateKeyAlias", "");
			final String ssl_allowBasicConstraintsNonCA = prps.getProperty("ssl_allowBasicConstraintsNonCA", "");
			final String ssl_disableSessionResumption = prps.getProperty("ssl_disableSessionResumption", "");
			final String ssl_disableSSLClosure = prps.getProperty("ssl_disableSSLClosure", "");
			final String ssl_disableWaitOnClose = prps.getProperty("ssl_disableWaitOnClose", "");
			final String ssl_startWithClearDataChannels = prps.getProperty("ssl_startWithClearDataChannels", "");
			final String ssl_useUnencryptedCommands = prps.getProperty("ssl_useUnencryptedCommands", "");
			final String ssl_enabledCipherSuites = prps.getProperty("ssl_enabledCipherSuites", "");
			final String ssl_trustStoreURI = prps.getProperty("ssl_trustStoreURI", "");
			final String ssl_trustStorePassword = prps.getProperty("ssl_trustStorePassword", "");
			final String ssl_rootCertPath = prps.getProperty("ssl_rootCertPath", "");

			// An empty trust store URI leaves the trust store unset. A URI without a password is
			// rejected with error 38, and only a URI with a password is passed to the client.
			if(ssl_trustStoreURI == null || ssl_trustStoreURI.equals(""))
			{
			}
			else if(ssl_trustStorePassword == null || ssl_trustStorePassword.equals(""))
			{
				throw new FtpAdapterException(38);
			}
			else
			{
				(( FTPSFileTransferClient )ftc).setSsl_trustStoreURI(ssl_trustStoreURI);
				(( FTPSFileTransferClient )ftc).setSsl_trustStorePassword(ssl_trustStorePassword);
			}
			// A client key manager is installed only when both the key store URI and the client
			// certificate alias are non-empty. The store is opened with the key store password,
			// and the key is looked up under ssl_privateKeyAlias with that same password.
			if(!ssl_keyStoreURI.equals("") && !ssl_clientCertificateAlias.equals(""))
				(( FTPSFileTransferClient )ftc).setSsl_keyManager(KeyManagerUtils.createClientKeyManager(B1iKeyStore.getKeyStore(
						new BizStoreURI(ssl_keyStoreURI), ssl_keyStorePassword).getKeyStore(), ssl_privateKeyAlias, ssl_keyStorePassword));
			// The list is trimmed and split on commas together with any surrounding whitespace, so
			// " A , B,C " becomes the three suites "A", "B" and "C".
			if(!ssl_enabledCipherSuites.trim().equals(""))
				(( FTPSFileTransferClient )ftc).setSsl_enabledCipherSuites(ssl_enabledCipherSuites.trim().split("\\s*,\\s*"));
				
		}
		else
		{
			// Any protocol value other than exactly "FTP" or "FTPS" lands here, including a
			// differently cased "ftp", because equals is case-sensitive.
			ftc = new SFTPFileTransferClient();
			final String ssh_authenticationType = prps.getProperty("ssh_authenticationType", "");
			final String ssh_keyStoreURI = prps.getProperty("ssh_keyStoreURI", "");
			final String ssh_keyStorePassword = prps.getProperty("ssh_keyStorePassword", "");
			final String ssh_privateKeyAlias = prps.getProperty("ssh_privateKeyAlias", "");
			

			
			final String ssh_compressionDelayed = prps.getProperty("ssh_compressionDelayed", "");
			final String ssh_disableWaitForChannelClose = prps.getProperty("ssh_disableWaitForChannelClose", "");
			final String ssh_maxPacketSize = prps.getProperty("ssh_maxPacketSize", "");
			final String ssh_portsInKnownHosts = prps.getProperty("ssh_portsInKnownHosts", "");
			final String ssh_rekeyEnabled = prps.getProperty("ssh_rekeyEnabled", "");
			final String ssh_remoteEOL = prps.getProperty("ssh_remoteEOL", "");
			final String ssh_enabledAlgorithms = prps.getProperty("ssh_enabledAlgorithms", "");
			final String ssh_SSHAuthPrompts = prps.getProperty("ssh_SSHAuthPrompts", "");
			final String ssh_SSHAuthPromptsResponse = prps.getProperty("ssh_SSHAuthPromptsResponse", "");
			final String ssh_knownHostsFilePath = prps.getProperty("ssh_knownHostsFilePath", "");
			
			// Maps the authentication type to an SSH preferred-authentications string. An empty
			// value or "PASSWORD" leaves it unset, and any other value fails with error 35
			// carrying that value.
			if(ssh_authenticationType.equals("PUBLIC_KEY"))
				(( SFTPFileTransferClient )ftc).setSsh_preferredAuthentications("publickey");
			else if(ssh_authenticationType.equals("PUBLIC_KEY_AND_PASSWORD"))
				(( SFTPFileTransferClient )ftc).setSsh_preferredAuthentications("publickey,password");
			else if(ssh_authenticationType.equals("KEYBOARD_INTERACTIVE"))
				(( SFTPFileTransferClient )ftc).setSsh_preferredAuthentications("keyboard-interactive");
			else if(!ssh_authenticationType.equals("") && !ssh_authenticationType.equals("PASSWORD"))
				throw new FtpAdapterException(35, ssh_authenticationType);
			if(!ssh_keyStoreURI.equals(""))
			{
				// The entry under ssh_privateKeyAlias is read with the key store password and cast
				// to a private key entry, so an entry of another kind raises ClassCastException.
				// The client receives the key's encoded bytes.
				B1iKeyStore.KeyStore ks = B1iKeyStore.getKeyStore(new BizStoreURI(ssh_keyStoreURI), ssh_keyStorePassword);
				(( SFTPFileTransferClient )ftc).setSsh_privateKey(((KeyStore.PrivateKeyEntry) ks.getEntry(ssh_privateKeyAlias,
						new KeyStore.PasswordProtection(ssh_keyStorePassword.toCharArray()))).getPrivateKey().getEncoded());
			}
			if(!ssh_knownHostsFilePath.equals(""))
				(( SFTPFileTransferClient )ftc).setSsh_knownHostsFilePath(ssh_knownHostsFilePath);
		}
		// Set after the branches so that each client type carries the protocol name it was built
		// for, along with the connection mode, which defaults to "PASV".
		ftc.setProtocol(protocolString);


		
		ftc.setConnectionMode(connectionMode);
		// The proxy is configured only when both host and port are non-empty. The type is passed
		// even when empty, while user and password are each set only when non-empty.
		if(proxyHost == null || proxyHost.equals("") || proxyPort == null || proxyPort.equals(""))
		{
			
		}
		else 
		{
			ftc.setProxyHost(proxyHost);
			ftc.setProxyPort(proxyPort);
			ftc.setProxyType(proxyType);
			if(proxyUser != null && !proxyUser.equals(""))
			{
				
				ftc.setProxyUser(proxyUser);
			}
			if(proxyPassword != null && !proxyPassword.equals("")) 
			{
				
				ftc.setProxyPassword(proxyPassword);
			}
		}

		return ftc;
	}

	/**
	 * Loads a properties file from a fixed local path and copies each protocol, SSL and SSH key
	 * into prps, using the same defaults generateClient uses. A missing or unreadable file throws
	 * before any property is set.
	 */
	public static void setMockupPrpsValues(AdapterProperties prps) throws Exception
	{
		Properties prop = new Properties();
		try (FileInputStream in = new FileInputStream("C:\\Users\\jdoe\\Documents\\security.cfg"))
		{
			// try-with-resources closes the stream even when load fails.
			prop.load(in);
		}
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
