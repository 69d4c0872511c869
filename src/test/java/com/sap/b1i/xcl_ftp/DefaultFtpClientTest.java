/*
 * Checks DefaultFtpClient against FTP, FTPS and SFTP servers run inside the JVM by FtpServers,
 * which is started once for the class over a temporary home directory. afterCreate takes the
 * adapter settings and logs on, and later calls use remote names relative to that home, whose
 * files the tests read directly. For public-key and client-certificate logons, keyStoreIs replaces
 * the static B1iKeyStore lookup with a mock backed by a local JKS file. Extra servers that demand
 * a client certificate or offer a single cipher suite are started on free ports and stopped in
 * finally blocks.
 */
package com.sap.b1i.xcl_ftp;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.mockStatic;
import static org.mockito.Mockito.when;

import com.sap.b1i.xcellerator.AdapterProperties;
import com.sap.b1i.xcellerator.B1iKeyStore;

import java.io.ByteArrayOutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.util.Arrays;

import org.apache.ftpserver.FtpServer;
import org.apache.ftpserver.ssl.SslConfigurationFactory;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;
import org.mockito.MockedStatic;

class DefaultFtpClientTest {
	/**
	 * The field is static so that every test shares one server home. JUnit removes the directory
	 * after the class finishes.
	 */
	@TempDir
	static Path home;
	static FtpServers servers;

	@BeforeAll
	static void start() throws Exception {
		servers = new FtpServers(home);
	}

	@AfterAll
	static void stop() throws Exception {
		servers.close();
	}

	private static String read(String name) throws Exception {
		return Files.readString(home.resolve(name));
	}

	@ParameterizedTest
	@ValueSource(strings = { "FTP", "FTPS", "SFTP" })
	void writeAppendOverwriteRenameListGetDelete(String protocol) throws Exception {
		// Names are made per protocol, so the parameterized runs do not touch each other's files
		// in the shared home.
		String f = protocol.toLowerCase() + ".txt", g = protocol.toLowerCase() + "-moved.txt";
		DefaultFtpClient fc = new DefaultFtpClient();
		fc.afterCreate(servers.settings("FTPO", protocol, "secret"));
		assertTrue(fc.isUsable());
		fc.create("hello".getBytes(), f, f, true);
		assertEquals("hello", read(f));
		// Creating a file that already exists fails with error 28.
		assertEquals(28, assertThrows(FtpAdapterException.class, () -> fc.create("x".getBytes(), f, f, true)).getErrIndex());
		fc.connect(); // an error leaves the connection closed
		// The third argument chooses the mode: false appends and true overwrites.
		fc.put(" world".getBytes(), f, false, true);
		assertEquals("hello world", read(f));
		fc.put("new".getBytes(), f, true, true);
		assertEquals("new", read(f));
		fc.rename(f, g, true);
		assertFalse(fc.isExist(f));
		// Renaming a name that no longer exists fails with error 29.
		assertEquals(29, assertThrows(FtpAdapterException.class, () -> fc.rename(f, g, true)).getErrIndex());
		assertTrue(Arrays.asList(fc.getListString("/")).contains(g));
		// The entry for the renamed file reports type "file", the 3 bytes of "new", and the listed
		// directory as its path.
		AbstractFileTransferClient.FtpFile e = Arrays.stream(fc.list("/")).filter(x -> x.getName().equals(g)).findFirst().get();
		assertEquals("file", e.getType());
		assertEquals(3, e.getSize());
		assertEquals("/", e.getPath());
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		fc.get(out, g);
		assertEquals("new", out.toString());
		fc.delete(g, true);
		assertFalse(Files.exists(home.resolve(g)));
		// Deleting a missing file with the flag false does not throw.
		fc.delete(g, false);
		fc.mustDestroy();
	}

	@ParameterizedTest
	@ValueSource(strings = { "FTP", "SFTP" })
	void wrongPasswordIsRefused(String protocol) {
		// A wrong password is already refused in afterCreate, with error 1.
		FtpAdapterException ex = assertThrows(FtpAdapterException.class,
				() -> new DefaultFtpClient().afterCreate(servers.settings("FTPO", protocol, "wrong")));
		assertEquals(1, ex.getErrIndex());
	}

	/** The store's key store at any URI is the JKS file (password secret). */
	private static MockedStatic<B1iKeyStore> keyStoreIs(Path jks) throws Exception {
		// The mock hands out the real KeyStore, and it forwards entry lookups to it, so the JKS
		// itself checks aliases and protection. Callers must close the returned MockedStatic, done
		// here through try-with-resources, or the static mock stays active.
		KeyStore ks = KeyStore.getInstance(jks.toFile(), "secret".toCharArray());
		B1iKeyStore.KeyStore stored = mock(B1iKeyStore.KeyStore.class);
		when(stored.getKeyStore()).thenReturn(ks);
		when(stored.getEntry(any(), any())).thenAnswer(i -> ks.getEntry(i.getArgument(0), i.getArgument(1)));
		MockedStatic<B1iKeyStore> st = mockStatic(B1iKeyStore.class);
		st.when(() -> B1iKeyStore.getKeyStore(any(), any())).thenReturn(stored);
		return st;
	}

	private static void connectAndWrite(AdapterProperties prps, String name) throws Exception {
		// A client is built from the given settings, writes "key" under the name, checks the file
		// in the home directory and is then destroyed.
		DefaultFtpClient fc = new DefaultFtpClient();
		fc.afterCreate(prps);
		fc.create("key".getBytes(), name, name, true);
		assertEquals("key", read(name));
		fc.mustDestroy();
	}

	@Test
	void sftpChecksTheServerKeyAgainstAConfiguredKnownHostsFile() throws Exception {
		Path knownHosts = Files.createTempFile(home, "known_hosts", "");
		AdapterProperties prps = servers.settings("FTPO", "SFTP", "secret");
		prps.setProperty("ssh_knownHostsFilePath", knownHosts.toString());
		// The empty known-hosts file has no entry for the server, so logon fails. Once the
		// server's line is written, the same settings connect.
		assertThrows(FtpAdapterException.class, () -> new DefaultFtpClient().afterCreate(prps));
		Files.writeString(knownHosts, servers.sftpKnownHost() + "\n");
		connectAndWrite(prps, "known-host.txt");
	}

	@Test
	void sftpLogsOnWithThePrivateKeyOfTheKeyStore() throws Exception {
		Path jks = FtpServers.keyStore("ssh");
		// The certificate's public key is registered as an allowed user key. The password is wrong
		// on purpose, so only the key logon can succeed.
		servers.userKeys.add(KeyStore.getInstance(jks.toFile(), "secret".toCharArray()).getCertificate("ssh").getPublicKey());
		AdapterProperties prps = servers.settings("FTPO", "SFTP", "wrong");
		prps.setProperty("ssh_authenticationType", "PUBLIC_KEY");
		prps.setProperty("ssh_keyStoreURI", "/com.sap.b1i.demo/jks/ssh.jks");
		prps.setProperty("ssh_keyStorePassword", "secret");
		prps.setProperty("ssh_privateKeyAlias", "ssh");
		try (MockedStatic<B1iKeyStore> st = keyStoreIs(jks)) {
			connectAndWrite(prps, "public-key.txt");
		}
	}

	@Test
	void ftpsShowsTheClientCertificateOfTheKeyStore() throws Exception {
		Path client = FtpServers.keyStore("client");
		SslConfigurationFactory ssl = new SslConfigurationFactory();
		ssl.setKeystoreFile(FtpServers.keyStore("server").toFile());
		ssl.setKeystorePassword("secret");
		ssl.setTruststoreFile(client.toFile());
		ssl.setTruststorePassword("secret");
		// With "NEED", the server refuses clients that present no certificate trusted by the
		// client store. Port 0 takes a free port, which is then read back from the listener.
		ssl.setClientAuthentication("NEED");
		FtpServer needsCert = FtpServers.ftpServer(home, ssl, 0);
		AdapterProperties prps = servers.settings("FTPO", "FTPS", "secret");
		prps.setProperty("ftpPort", "" + ((org.apache.ftpserver.impl.DefaultFtpServer) needsCert).getListener("default").getPort());
		prps.setProperty("ssl_keyStoreURI", "/com.sap.b1i.demo/jks/client.jks");
		prps.setProperty("ssl_keyStorePassword", "secret");
		prps.setProperty("ssl_clientCertificateAlias", "client");
		prps.setProperty("ssl_clientCertificatePassphrase", "secret");
		prps.setProperty("ssl_privateKeyAlias", "client");
		try (MockedStatic<B1iKeyStore> st = keyStoreIs(client)) {
			connectAndWrite(prps, "client-cert.txt");
		} finally {
			// Stopping in finally keeps the extra server from outliving a failed test.
			needsCert.stop();
		}
	}

	@Test
	void ftpsOffersOnlyTheConfiguredCipherSuites() throws Exception {
		SslConfigurationFactory ssl = new SslConfigurationFactory();
		ssl.setKeystoreFile(FtpServers.keyStore("server").toFile());
		ssl.setKeystorePassword("secret");
		// The server offers only the AES-256 suite.
		ssl.setEnabledCipherSuites(new String[] { "TLS_ECDHE_RSA_WITH_AES_256_GCM_SHA384" });
		FtpServer oneSuite = FtpServers.ftpServer(home, ssl, 0);
		AdapterProperties prps = servers.settings("FTPO", "FTPS", "secret");
		prps.setProperty("ftpPort", "" + ((org.apache.ftpserver.impl.DefaultFtpServer) oneSuite).getListener("default").getPort());
		try {
			prps.setProperty("ssl_enabledCipherSuites", "TLS_ECDHE_RSA_WITH_AES_128_GCM_SHA256");
			// A client limited to AES-128 shares no suite with the server, so the handshake fails.
			// Listing the server's suite as well, comma-separated, lets the logon succeed.
			assertThrows(FtpAdapterException.class, () -> new DefaultFtpClient().afterCreate(prps));
			prps.setProperty("ssl_enabledCipherSuites", "TLS_ECDHE_RSA_WITH_AES_128_GCM_SHA256, TLS_ECDHE_RSA_WITH_AES_256_GCM_SHA384");
			connectAndWrite(prps, "cipher-suite.txt");
		} finally {
			oneSuite.stop();
		}
	}
}
