/*
 * Starts three servers on loopback when constructed: plain FTP and explicit FTPS through Apache
 * FtpServer and SFTP through Apache SSHD, all on free ports, with one user and one home directory,
 * so a file written over one protocol is visible over the others and to the test through the file
 * system. Tests read the bound ports from the fields, get matching adapter settings from settings,
 * and stop all three with close. The public keys in userKeys are read at each SFTP logon, so keys
 * added later still count.
 */
package com.sap.b1i.xcl_ftp;

import com.sap.b1i.xcellerator.AdapterProperties;

import java.nio.file.Files;
import java.nio.file.Path;
import java.security.PublicKey;
import java.util.List;
import java.util.Properties;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.ftpserver.DataConnectionConfigurationFactory;
import org.apache.ftpserver.FtpServer;
import org.apache.ftpserver.FtpServerFactory;
import org.apache.ftpserver.listener.ListenerFactory;
import org.apache.ftpserver.ssl.SslConfigurationFactory;
import org.apache.ftpserver.usermanager.impl.BaseUser;
import org.apache.ftpserver.usermanager.impl.WritePermission;
import org.apache.sshd.common.config.keys.KeyUtils;
import org.apache.sshd.common.config.keys.PublicKeyEntry;
import org.apache.sshd.common.file.virtualfs.VirtualFileSystemFactory;
import org.apache.sshd.server.SshServer;
import org.apache.sshd.server.keyprovider.SimpleGeneratorHostKeyProvider;
import org.apache.sshd.sftp.server.SftpSubsystemFactory;

/** In-JVM FTP, FTPS (explicit) and SFTP servers on 127.0.0.1, user b1i/secret, home = the given directory. */
class FtpServers implements AutoCloseable {
	/**
	 * Read back after start, because every listener asks for port 0 and the system picks a free
	 * one.
	 */
	final int ftpPort, ftpsPort, sftpPort;
	private final FtpServer ftp, ftps;
	private final SshServer sftp;
	/** Public keys the SFTP server takes for the user b1i. */
	final Set<PublicKey> userKeys = ConcurrentHashMap.newKeySet();

	FtpServers(Path home) throws Exception {
		// The key store supplies the FTPS server's TLS certificate.
		Path ks = keyStore("ftps");
		SslConfigurationFactory ssl = new SslConfigurationFactory();
		ssl.setKeystoreFile(ks.toFile());
		ssl.setKeystorePassword("secret");
		ftp = ftpServer(home, null, 0);
		ftps = ftpServer(home, ssl, 0);
		ftpPort = port(ftp);
		ftpsPort = port(ftps);
		sftp = SshServer.setUpDefaultServer();
		sftp.setHost("127.0.0.1");
		sftp.setPort(0);
		// The provider generates the host key that sftpKnownHost later reads back.
		sftp.setKeyPairProvider(new SimpleGeneratorHostKeyProvider());
		// The password check accepts the same user and password as the FTP servers.
		sftp.setPasswordAuthenticator((u, pw, s) -> "b1i".equals(u) && "secret".equals(pw));
		// A public key logs on only if it equals one of the keys in userKeys at that moment.
		sftp.setPublickeyAuthenticator((u, k, s) -> "b1i".equals(u) && userKeys.stream().anyMatch(x -> KeyUtils.compareKeys(x, k)));
		sftp.setSubsystemFactories(List.of(new SftpSubsystemFactory()));
		// SFTP paths are rooted at home, the same directory the FTP users get.
		sftp.setFileSystemFactory(new VirtualFileSystemFactory(home));
		sftp.start();
		sftpPort = sftp.getPort();
	}

	/** A JKS key store (password secret) in a new temporary directory, holding an RSA key pair with a certificate for 127.0.0.1 under the alias. */
	static Path keyStore(String alias) throws Exception {
		// A new temporary directory per call, so repeated calls never share a key store file.
		Path ks = Files.createTempDirectory(alias).resolve(alias + ".jks");
		// Runs keytool from the running Java installation with a validity of 2 days; its output is
		// discarded and only the exit code is checked.
		Process p = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair", "-alias", alias,
				"-keyalg", "RSA", "-dname", "CN=127.0.0.1", "-validity", "2", "-storetype", "JKS", "-keystore", ks.toString(),
				"-storepass", "secret", "-keypass", "secret").redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
		if (p.waitFor() != 0)
			throw new IllegalStateException("keytool failed");
		return ks;
	}

	/** The SFTP server's host key as a known-hosts line. */
	String sftpKnownHost() throws Exception {
		// Takes the first key pair the provider loads, formatted as "[host]:port key".
		return "[127.0.0.1]:" + sftpPort + " " + PublicKeyEntry.toString(sftp.getKeyPairProvider().loadKeys(null).iterator().next().getPublic());
	}

	/**
	 * Port 0 picks a free port; the passive data address is fixed to loopback so data connections
	 * stay local; a null ssl gives plain FTP, otherwise explicit FTPS. WritePermission lets the
	 * user change files in home.
	 */
	static FtpServer ftpServer(Path home, SslConfigurationFactory ssl, int port) throws Exception {
		FtpServerFactory sf = new FtpServerFactory();
		ListenerFactory lf = new ListenerFactory();
		lf.setServerAddress("127.0.0.1");
		lf.setPort(port);
		DataConnectionConfigurationFactory dc = new DataConnectionConfigurationFactory();
		dc.setPassiveAddress("127.0.0.1");
		lf.setDataConnectionConfiguration(dc.createDataConnectionConfiguration());
		if (ssl != null)
			lf.setSslConfiguration(ssl.createSslConfiguration());
		sf.addListener("default", lf.createListener());
		BaseUser u = new BaseUser();
		u.setName("b1i");
		u.setPassword("secret");
		u.setHomeDirectory(home.toString());
		u.setAuthorities(List.of(new WritePermission()));
		sf.getUserManager().save(u);
		FtpServer s = sf.createServer();
		s.start();
		return s;
	}

	private static int port(FtpServer s) {
		// The cast holds for servers built by FtpServerFactory, and the listener name must match
		// the "default" given in ftpServer.
		return ((org.apache.ftpserver.impl.DefaultFtpServer) s).getListener("default").getPort();
	}

	/** Connection settings of an adapter step for the protocol (FTP, FTPS or SFTP). */
	AdapterProperties settings(String adapter, String protocol, String password) {
		Properties p = new Properties();
		p.setProperty("ftpServer", "127.0.0.1");
		// FTP takes ftpPort, SFTP sftpPort, and any other protocol, such as FTPS, ftpsPort.
		p.setProperty("ftpPort", Integer.toString(protocol.equals("FTP") ? ftpPort : protocol.equals("SFTP") ? sftpPort : ftpsPort));
		p.setProperty("userName", "b1i");
		p.setProperty("password", password);
		p.setProperty("protocol", protocol);
		return new AdapterProperties(adapter, p);
	}

	@Override
	public void close() throws Exception {
		ftp.stop();
		ftps.stop();
		sftp.stop();
	}
}
