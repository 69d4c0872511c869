/*
 * Tests that an HTTPS ping trusts only the certificates in the configured trust store. It
 * generates PKCS12 key stores with the JDK's keytool, starts the CCP server with one of them, and
 * pings once trusting that same store and once trusting a newly generated store.
 */
package com.sap.b1i.adapter.crossgate;

import static com.sap.b1i.adapter.crossgate.CrgSupport.inst;
import static com.sap.b1i.adapter.crossgate.CrgSupport.props;
import static com.sap.b1i.adapter.crossgate.CrgSupport.server;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sap.b1i.xcellerator.PingResult;
import com.sun.net.httpserver.HttpServer;

import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class CrgX509TrustManagerTest {

	@TempDir
	Path dir;

	private String keyStore(String name) throws Exception {
		String ks = dir.resolve(name).toString();
		Process p = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "keytool").toString(), "-genkeypair", "-alias", name,
				"-keyalg", "RSA", "-dname", "CN=127.0.0.1", "-ext", "san=ip:127.0.0.1", "-validity", "2", "-keystore", ks,
				"-storepass", "secret", "-keypass", "secret").inheritIO().start();
		assertEquals(0, p.waitFor());
		return ks;
	}

	/**
	 * The first ping passes the store as a plain path and must succeed. The second passes another
	 * store as a file URI and must fail with SSL in its result.
	 */
	@Test
	void httpsPingTrustsOnlyTheCertificatesOfTheStore() throws Exception {
		HttpServer server = server(dir.resolve("box"), keyStore("ccp.p12"));
		try {
			PingResult ok = new CrgPAdapter().ping(props("CRGP"), inst("CRGP", server, "secret", "trustStoreURI", dir.resolve("ccp.p12").toString(), "storePassword", "secret"), dir.toString());
			assertTrue(ok.wasOk(), ok.getResultXmlFragment());
			PingResult bad = new CrgOAdapter().ping(props("CRGO", "retryCount", "0"), inst("CRGO", server, "secret", "trustStoreURI", Path.of(keyStore("other.p12")).toUri().toString(), "storePassword", "secret"), dir.toString());
			assertFalse(bad.wasOk());
			assertTrue(bad.getResultXmlFragment().contains("SSL"), bad.getResultXmlFragment());
		} finally {
			server.stop(0);
		}
	}
}
