package com.sap.b1i.xcl_http;

import static org.junit.jupiter.api.Assertions.*;

import java.io.FileInputStream;
import java.io.OutputStream;
import java.lang.management.ManagementFactory;
import java.net.Socket;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The HTTPS connector (B1iHttp11Protocol) and the database session manager of tomcat/conf in the started server. The server
 * starts in a JVM of its own on a copy of tomcat/ (the integration server starts once per JVM), with that copy as its working
 * directory (key file enckey.cfg): first with a wrong key store password, then, after a restart, with the right one. A
 * deployment stored and a password changed before the restart are in force after it.
 */
class TomcatPlugInsTest {
	private static final String PWD = "secret123", NEW = "changed456", APP = "/B1iXcellerator/exec/dummy/com.sap.b1i.internal/xc/sessioninfo.xml";
	private static final int HTTP = XclServer.freePort(), HTTPS = XclServer.freePort(), SHUTDOWN = XclServer.freePort();
	private static final HttpClient client = HttpClient.newHttpClient();
	private static Path tc;
	private static Process server;
	private static String firstLog, kept, idle, oldPwdAfterRestart, newPwdAfterRestart;
	private static String[] stored, stepAfterRestart;
	private static long idleSince;
	private static HttpResponse<String> afterRestart;

	@BeforeAll
	static void start() throws Exception {
		XclServer xcl = new XclServer("b1i_plugins").logon(PWD);
		tc = xcl.home;
		// a logged on session times out after 1 + 1 minutes, the shortest the server allows
		xcl.cfg("xcl.http.sessionTimeout=1");
		Files.writeString(tc.resolve("enckey.cfg"), "utl.enckey=h19-0123456789ab\n");
		assertEquals(0, new ProcessBuilder(Paths.get(System.getProperty("java.home"), "bin", "keytool").toString(), "-genkeypair", "-alias",
				"tomcat", "-keyalg", "RSA", "-dname", "CN=localhost", "-ext", "SAN=ip:127.0.0.1", "-validity", "2", "-keystore",
				tc.resolve("conf/b1i.keystore").toString(), "-storetype", "PKCS12", "-storepass", PWD).inheritIO().start().waitFor());
		server = java("org.apache.catalina.startup.Bootstrap", "start", encrypted("wrong-password"));
		firstLog = awaitStart();
		assertNotNull(idle = logon(PWD));
		idleSince = System.currentTimeMillis();
		assertNotNull(kept = logon(PWD));
		stored = XclServer.request("POST", "http://127.0.0.1:" + HTTP + "/B1iXcellerator/exec/dummy/com.sap.b1i.internal/bfd/upload"
				+ "?!uri=/com.sap.b1i.system.xc/xml/xcellerator.xml", "<deployment xmlns=\"urn:com.sap.b1i.xcellerator:appconfig\">"
				+ "<step uri=\"/demo/com.sap.b1i.demo/app/echo/kept\"><set purpose=\"bizflow\" value=\"" + XclServer.ECHO + "\"/><set purpose="
				+ "\"activated\" value=\"true\"/>" + XclServer.http(true) + "</step></deployment>", "Cookie", "JSESSIONID=" + kept);
		logon(PWD + "&newpwd=" + NEW);
		stop();
		server = java("org.apache.catalina.startup.Bootstrap", "start", encrypted(PWD));
		awaitStart();
		afterRestart = get(APP, kept);
		stepAfterRestart = XclServer.request("POST", "http://127.0.0.1:" + HTTP + "/B1iXcellerator/exec/ipo/demo/com.sap.b1i.demo/app/echo/kept", "<kept/>");
		oldPwdAfterRestart = logon(PWD);
		newPwdAfterRestart = logon(NEW);
	}

	/** Logs on as admin through the logon screen; the server drops the session of the screen and opens one for the user. @return it, or null */
	private static String logon(String password) throws Exception {
		String screen = get(APP, null).body().replaceAll("(?s).*name=\"screenid\" value=\"([^\"]*)\".*", "$1");
		HttpResponse<String> r = get(APP + "?user=admin&password=" + password + "&screenid=" + screen, null);
		return r.body().contains("<session-info") ? sessionOf(r) : null;
	}

	@AfterAll
	static void stopServer() throws Exception {
		if (server != null)
			stop();
	}

	/** A JVM with the test's class path, in the copy of tomcat/ as working directory. */
	private static Process java(String main, String arg, String keystorePass) throws Exception {
		List<String> cmd = new ArrayList<String>(List.of(ProcessHandle.current().info().command().orElse("java")));
		ManagementFactory.getRuntimeMXBean().getInputArguments().stream().filter(a -> a.startsWith("--add-")).forEach(cmd::add);
		cmd.addAll(List.of("-cp", System.getProperty("java.class.path"), "-Dcatalina.base=" + tc, "-Dcatalina.home=" + tc,
				"-Dxcl.http.port=" + HTTP, "-Dxcl.shutdown.port=" + SHUTDOWN, "-Dxcl.https.port=" + HTTPS,
				"-Dxcl.https.keystorePass=" + keystorePass, main, arg));
		return new ProcessBuilder(cmd).directory(tc.toFile()).redirectErrorStream(true).redirectOutput(tc.resolve("out.log").toFile()).start();
	}

	/** The password encrypted by Decorator's main in Tomcat's working directory, so with its key file: {{1...}}. */
	private static String encrypted(String password) throws Exception {
		Process p = java("com.sap.b1i.utilities.Decorator", password, "");
		assertTrue(p.waitFor(60, TimeUnit.SECONDS));
		String out = Files.readString(tc.resolve("out.log")).trim();
		assertTrue(out.startsWith("{{1"), out);
		return out;
	}

	/** @return Tomcat's log of the start */
	private static String awaitStart() throws Exception {
		for (int i = 0; i < 1200; i++) {
			String log = Files.readString(tc.resolve("out.log"));
			if (log.contains("Server startup in"))
				return log;
			assertTrue(server.isAlive(), log);
			Thread.sleep(100);
		}
		throw new AssertionError(Files.readString(tc.resolve("out.log")));
	}

	private static void stop() throws Exception {
		try (Socket s = new Socket("127.0.0.1", SHUTDOWN); OutputStream out = s.getOutputStream()) {
			out.write("SHUTDOWN".getBytes());
		}
		assertTrue(server.waitFor(60, TimeUnit.SECONDS));
		server = null;
	}

	private static HttpResponse<String> get(String path, String session) throws Exception {
		HttpRequest.Builder req = HttpRequest.newBuilder(URI.create("http://127.0.0.1:" + HTTP + path));
		if (session != null)
			req.header("Cookie", "JSESSIONID=" + session);
		return client.send(req.build(), HttpResponse.BodyHandlers.ofString());
	}

	/** The session that the response opened, or null. */
	private static String sessionOf(HttpResponse<String> r) {
		return r.headers().firstValue("Set-Cookie").map(c -> c.replaceAll("^JSESSIONID=([^;]*).*", "$1")).orElse(null);
	}

	@Test
	void serverAnswersOverHttpsWithTheDecryptedKeyStorePassword() throws Exception {
		KeyStore ks = KeyStore.getInstance("PKCS12");
		try (FileInputStream in = new FileInputStream(tc.resolve("conf/b1i.keystore").toFile())) {
			ks.load(in, PWD.toCharArray());
		}
		TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
		tmf.init(ks);
		SSLContext ssl = SSLContext.getInstance("TLS");
		ssl.init(null, tmf.getTrustManagers(), null);
		HttpResponse<String> r = HttpClient.newBuilder().sslContext(ssl).build().send(HttpRequest.newBuilder(URI.create("https://127.0.0.1:"
				+ HTTPS + APP)).build(), HttpResponse.BodyHandlers.ofString());
		assertEquals(200, r.statusCode());
		assertTrue(r.body().contains("name=\"screenid\""), r.body());
	}

	@Test
	void wrongKeyStorePasswordStopsTheConnectorOnly() {
		assertTrue(firstLog.contains("Failed to initialize component [Connector[\"https-jsse-nio-127.0.0.1-" + HTTPS + "\"]]")
				&& firstLog.contains("Error creating SSLContext"), firstLog);
		assertFalse(firstLog.contains("Starting ProtocolHandler [\"https"), firstLog);
		assertNotNull(kept); // the HTTP connector served the logon
	}

	@Test
	void loggedOnSessionOutlivesTheRestart() throws Exception {
		assertEquals(200, afterRestart.statusCode());
		assertNull(sessionOf(afterRestart)); // no new session: the one from before the restart is found in the store and valid
		assertTrue(SessionStore.hasRow(kept));
	}

	@Test
	void storedDeploymentAndChangedPasswordOutliveTheRestart() {
		assertEquals("200", stored[0], stored[1]);
		assertArrayEquals(new String[] { "200", "<kept/>" }, stepAfterRestart);
		assertNull(oldPwdAfterRestart);
		assertNotNull(newPwdAfterRestart);
	}

	@Test
	void idleSessionExpiresAndItsRowGoes() throws Exception {
		assertTrue(SessionStore.hasRow(idle));
		Thread.sleep(Math.max(0, idleSince + 121000 - System.currentTimeMillis()));
		String next = sessionOf(get(APP, idle));
		assertNotNull(next);
		assertNotEquals(idle, next);
		assertFalse(SessionStore.hasRow(idle));
	}

	@Test
	void unknownSessionIdGetsANewSession() throws Exception {
		String unknown = "0123456789ABCDEF0123456789ABCDEF";
		HttpResponse<String> r = get(APP, unknown);
		assertTrue(r.body().contains("name=\"screenid\""), r.body());
		assertNotEquals(unknown, sessionOf(r));
		assertFalse(SessionStore.hasRow(unknown));
	}
}
