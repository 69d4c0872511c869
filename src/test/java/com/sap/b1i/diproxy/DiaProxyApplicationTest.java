/*
 * Starts the DI proxy as a separate JVM in a temporary folder holding a fresh key store, its
 * settings and two jars built from the test classes, then calls it over HTTPS through
 * DiaAdapterProxyImpl. start launches one proxy shared by the ordered tests, and
 * testExitStopsTheProxy ends it last; keyStorePasswordIsASetting starts a second proxy of its own.
 * startProxy, freePort and JDK_FLAGS are public so other tests can launch the proxy the same way.
 */
package com.sap.b1i.diproxy;

import static org.junit.jupiter.api.Assertions.*;

import com.sap.b1i.adapter.dia.JCOSerializedObject;
import com.sap.b1i.adapter.dia.proxy.DiaAdapterProxyImpl;
import java.io.File;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.concurrent.TimeUnit;
import java.util.jar.JarEntry;
import java.util.jar.JarOutputStream;
import java.util.stream.Stream;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;
import org.junit.jupiter.api.io.TempDir;

/** Starts the DI proxy as its own program (key store, settings, DI API stand-in jar in jcoPath) and calls it over HTTPS. */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
public class DiaProxyApplicationTest {

	/**
	 * Exports of internal JDK XML packages given to the child JVMs, which use those classes; split
	 * on single spaces into arguments.
	 */
	public static final String JDK_FLAGS = "--add-exports java.xml/com.sun.org.apache.xerces.internal.jaxp=ALL-UNNAMED --add-exports "
			+ "java.xml/com.sun.org.apache.xalan.internal.xsltc.trax=ALL-UNNAMED --add-exports java.xml/com.sun.org.apache.xml.internal.serializer=ALL-UNNAMED";

	/**
	 * Static so the one temporary folder serves the proxy shared by all tests of the class.
	 */
	@TempDir
	static Path dir;
	static Process proxy;
	static int port;

	/** Prepares a proxy working dir (key store made by keytool, DI API stand-in jar, settings) and starts the proxy there. */
	public static Process startProxy(Path dir, int port) throws Exception {
		// Uses the proxy's default key store password, so no KEYSTOREPASSWORD line is needed.
		return startProxy(dir, port, "sapB1iP", "");
	}

	/** As above, with the key store's password and further settings lines. */
	static Process startProxy(Path dir, int port, String storePass, String settings) throws Exception {
		String java = System.getProperty("java.home") + File.separator + "bin" + File.separator;
		// Generates an RSA key pair with the running JDK's keytool into .keyStore in the working
		// directory, with the same password for store and key.
		Process kt = new ProcessBuilder(java + "keytool", "-genkeypair", "-alias", "tomcat", "-keyalg", "RSA", "-dname", "CN=localhost", "-validity", "30",
				"-storetype", "JKS", "-keystore", ".keyStore", "-storepass", storePass, "-keypass", storePass).directory(dir.toFile()).inheritIO().start();
		assertEquals(0, kt.waitFor());
		// Finds the folder or jar that the Company class was loaded from and packs its api and
		// wrapper packages into jco/sboapi.jar and jco/sbowrapper.jar.
		Path classes = Path.of(com.sap.smb.sbo.api.Company.class.getProtectionDomain().getCodeSource().getLocation().toURI());
		Files.createDirectories(dir.resolve("jco"));
		for (String pkg : new String[] { "api", "wrapper" })
			try (JarOutputStream jar = new JarOutputStream(Files.newOutputStream(dir.resolve("jco/sbo" + pkg + ".jar")));
					Stream<Path> files = Files.walk(classes.resolve("com/sap/smb/sbo/" + pkg))) {
				for (Path f : (Iterable<Path>) files.filter(Files::isRegularFile)::iterator) {
					// Jar entry names need '/' separators on every OS.
					jar.putNextEntry(new JarEntry(classes.relativize(f).toString().replace(File.separatorChar, '/')));
					jar.write(Files.readAllBytes(f));
				}
			}
		// JCOPATH is relative to the proxy's working directory; the fixed text ends in a newline,
		// so extra settings start on a line of their own.
		Files.writeString(dir.resolve("diproxyserver.properties"), "HTTPS_PORT=" + port + "\nJCOPATH=jco\nMAXACCESSES=2\n" + settings);
		Files.writeString(dir.resolve("DIProxylog.properties"), "logmode=single\nhandlers=java.util.logging.ConsoleHandler\n.level=INFO\n");
		List<String> cmd = new ArrayList<>(List.of(java + "java"));
		cmd.addAll(List.of(JDK_FLAGS.split(" ")));
		cmd.addAll(List.of("-cp", System.getProperty("java.class.path"), DiaProxyApplication.class.getName()));
		// The child runs with the test's class path and writes stdout and stderr to proxy.out in
		// its folder.
		Process p = new ProcessBuilder(cmd).directory(dir.toFile()).redirectErrorStream(true).redirectOutput(dir.resolve("proxy.out").toFile()).start();
		// Polls up to 100 times at 200 ms, about 20 s, until the port accepts a connection.
		for (int i = 0; i < 100; i++) {
			try (Socket s = new Socket("127.0.0.1", port)) {
				return p;
			} catch (java.io.IOException e) {
				Thread.sleep(200);
			}
		}
		fail("proxy did not start: " + Files.readString(dir.resolve("proxy.out")));
		// Only reached formally: fail throws.
		return null;
	}

	public static int freePort() throws Exception {
		// Port 0 lets the OS pick a free port, which is closed again before the proxy binds it.
		try (ServerSocket s = new ServerSocket(0)) {
			return s.getLocalPort();
		}
	}

	@BeforeAll
	static void start() throws Exception {
		port = freePort();
		proxy = startProxy(dir, port);
	}

	@AfterAll
	static void kill() {
		if (proxy.isAlive()) proxy.destroyForcibly();
	}

	/**
	 * Builds the request properties for a DI call with the fixed server and company and sends
	 * payload, transaction ID and fic to the shared proxy.
	 */
	static JCOSerializedObject send(String cmd, String dijco, String password, String tid, String fic, String payload) throws Exception {
		Properties p = new Properties();
		p.setProperty("b1di.cmd", cmd);
		p.setProperty("DIJCO", dijco);
		p.setProperty("b1Server", "127.0.0.1");
		p.setProperty("company", "SBODEMO");
		p.setProperty("userName", "manager");
		p.setProperty("password", password);
		return new DiaAdapterProxyImpl("127.0.0.1", port, "", 0, "", "").executeProxy(new JCOSerializedObject(p, payload, "", "", tid, fic, "", "", true));
	}

	@Test
	void testDijcoAnswersAndWrongPasswordFails() throws Exception {
		JCOSerializedObject jso = send("b1di.scall", "com.sap.b1.ditest", "secret", "t1", "", "<Envelope/>");
		assertNull(jso.getThrowable());
		assertEquals("<TestDIJCO/>", jso.getStringObject());
		assertEquals("true", jso.getProperties().getProperty("b1di.return"));
		jso = send("b1di.scall", "com.sap.b1.ditest", "wrong", "t2", "", "<Envelope/>");
		// A wrong password comes back as a throwable in the reply rather than as an exception on
		// the call.
		assertTrue(jso.getThrowable().getMessage().contains("wrong password"));
		assertEquals("true", send("b1di.ping", "com.sap.b1.ditest", "secret", "t3", "", "").getProperties().getProperty("b1di.return"));
	}

	@Test
	void keyStorePasswordIsASetting(@TempDir Path other) throws Exception {
		int otherPort = freePort();
		// The store is made with a different password, so the proxy can only open it through the
		// KEYSTOREPASSWORD setting.
		Process p = startProxy(other, otherPort, "changedPw", "KEYSTOREPASSWORD=changedPw\n");
		try {
			Properties props = new Properties();
			props.setProperty("b1di.cmd", "b1di.ping");
			props.setProperty("DIJCO", "com.sap.b1.ditest");
			props.setProperty("password", "secret");
			JCOSerializedObject jso = new DiaAdapterProxyImpl("127.0.0.1", otherPort, "", 0, "", "")
					.executeProxy(new JCOSerializedObject(props, "", "", "", "t4", "", "", "", true));
			assertEquals("true", jso.getProperties().getProperty("b1di.return"));
		} finally {
			p.destroyForcibly();
		}
	}

	@Test
	void failedHttpsStartFreesThePort() throws Exception {
		int port;
		try (ServerSocket free = new ServerSocket(0)) {
			port = free.getLocalPort();
		}
		// A missing key store file fails the constructor; binding the same port right afterwards
		// shows the server's socket was closed.
		assertThrows(java.io.FileNotFoundException.class, () -> new MicroWebServer(port, x -> {}, "no-such.jks", "pw", "a"));
		new ServerSocket(port).close();
	}

	@Test
	@Order(Integer.MAX_VALUE)
	void testExitStopsTheProxy() throws Exception {
		// The proxy reads commands from its standard input, which is this output stream.
		OutputStream in = proxy.getOutputStream();
		in.write("exit\n".getBytes());
		in.flush();
		assertTrue(proxy.waitFor(30, TimeUnit.SECONDS), "proxy still running");
	}
}
