/*
 * Runs the FTP adapters inside one started XclServer whose steps are called over HTTP, and checks
 * the effects in the home directory that the FTP servers share. start deploys an XSL that turns
 * the attributes of the request element into ftp.* message properties. For each protocol it adds a
 * sink step, a port step and a listing step, plus a polled FTP inbound that writes what it fetches
 * into a local directory through FILO. A root-logger handler collects log messages, so a test can
 * wait for a message the scheduler writes. The licence test is ordered last because it uploads a
 * changed deployment document.
 */
package com.sap.b1i.xcl_ftp;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sap.b1i.xcl_http.XclServer;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;

/**
 * FTPO, FTPP and FTPI in deployed steps of the started server, against the in-JVM FTP, FTPS and SFTP servers:
 * FTPO as the sink of an HTTP step (ftp.override from the request), FTPP at the port "out" of a replying step,
 * FTPI polled by the scheduler.
 */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class FtpAdaptersDeployedTest {
	static final String[] PROTOCOLS = { "FTP", "FTPS", "SFTP" };
	static Path home, local;
	static FtpServers servers;
	static XclServer server;
	/** The server's log records (the scheduler logs what a polled inbound throws). */
	static final List<String> logged = new CopyOnWriteArrayList<>();
	/**
	 * The handler is attached to the root logger and keeps only the message text, skipping records
	 * that have none.
	 */
	static final Handler log = new Handler() {
		@Override
		public void publish(LogRecord r) {
			if (r.getMessage() != null)
				logged.add(r.getMessage());
		}

		@Override
		public void flush() {
		}

		@Override
		public void close() {
		}
	};

	@BeforeAll
	static void start() throws Exception {
		// home is what the FTP servers serve, and local is where the FILO outbound of the polled
		// step writes.
		home = Files.createTempDirectory("ftp-home");
		local = Files.createTempDirectory("ftp-local");
		servers = new FtpServers(home);
		server = new XclServer("b1i_xcl_h5");
		// the request <ftp override="…" delete="…">text</ftp>: its attributes become ftp.* message properties, its text the payload (txt)
		server.file("xsl/ftp.xsl", "<xsl:stylesheet version=\"1.0\" xmlns:xsl=\"http://www.w3.org/1999/XSL/Transform\"><xsl:output "
				+ "method=\"text\"/><xsl:template match=\"/ftp\"><xsl:message>!setprop bpm.pltype txt</xsl:message><xsl:for-each "
				+ "select=\"@*\"><xsl:message>!setprop ftp.<xsl:value-of select=\"name()\"/><xsl:text> </xsl:text><xsl:value-of select=\".\"/>"
				+ "</xsl:message></xsl:for-each><xsl:value-of select=\".\"/></xsl:template></xsl:stylesheet>")
				.file("bfd/ftpo.bfd", "<bfd xmlns=\"urn:com.sap.b1i.bizprocessor:bfd\"><step type=\"xsl\" href=\"../xsl/ftp.xsl\"/></bfd>")
				.file("bfd/ftpp.bfd", "<bfd xmlns=\"urn:com.sap.b1i.bizprocessor:bfd\"><step type=\"xsl\" href=\"../xsl/ftp.xsl\"/>"
						+ "<step type=\"call\" class=\"com.sap.b1i.xcellerator.XsPort\"><param name=\"portID\" value=\"out\"/></step></bfd>");
		// the flow's message properties reach the adapter as its input properties through aux_out
		String override = "<set purpose=\"aux_out\" adapter=\"FTPO\" position=\"Xp_ao\" property=\"ftp.override\" value=\"${ftp.override}\"/>",
				delete = "<set purpose=\"aux_out\" adapter=\"FTPP\" position=\"Xs_aio\" portid=\"out\" property=\"ftp.delete\" value=\"${ftp.delete}\"/>";
		// Per protocol: o_ writes /<protocol>.log in the mode taken from ftp.override. p_ fetches
		// /<protocol>-in.txt at port out, with ftp.delete controlling removal. l_ lists
		// /dir-<protocol> in getList mode.
		for (String p : PROTOCOLS) {
			String l = p.toLowerCase();
			server.step("ftp/o_" + l, "/com.sap.b1i.demo/bfd/ftpo.bfd", XclServer.http(false), override, settings("FTPO", "Xp_ao", p,
					"secret", "filePattern", "/" + l + ".log"))
					.step("ftp/p_" + l, "/com.sap.b1i.demo/bfd/ftpp.bfd", XclServer.http(true), delete, settings("FTPP", "Xs_aio/out", p,
							"secret", "filePattern", "/" + l + "-in.txt"))
					.step("ftp/l_" + l, XclServer.PORT, XclServer.http(true), settings("FTPP", "Xs_aio/out", p, "secret",
							"filePattern", "/dir-" + l, "mode", "getList"));
		}
		// Only the FTP inbound is deployed at start. The FTPS and SFTP inbounds are added by the
		// last test.
		server.step("ftp/i_ftp", XclServer.ECHO, ftpi("FTP"));
		// This sink uses a wrong password to test how a failed logon surfaces.
		server.step("ftp/o_wrong", "/com.sap.b1i.demo/bfd/ftpo.bfd", XclServer.http(false), override, settings("FTPO", "Xp_ao", "FTP",
				"wrong", "filePattern", "/wrong.log"));
		// The handler is added before start, so messages logged from start onward are caught.
		Logger.getLogger("").addHandler(log);
		server.start();
	}

	/** FTPI polled by the scheduler (fetches /poll/in.txt and deletes it) and a FILO outbound writing it to polled-&lt;protocol&gt;.txt. */
	static String ftpi(String protocol) {
		// Both property sets are concatenated, so the one step carries the FTPI inbound and the
		// FILO outbound together.
		return settings("FTPI", "Xp_pie", protocol, "secret", "filePattern", "/poll/in.txt", "delete", "true") + XclServer.props("FILO",
				"Xp_ao", "filePattern", local.resolve("polled-" + protocol.toLowerCase() + ".txt").toString());
	}

	@AfterAll
	static void stop() throws Exception {
		if (server != null)
			server.stop();
		if (servers != null)
			servers.close();
	}

	/** The settings of an FTP adapter at the position for the protocol of the in-JVM servers. */
	static String settings(String adapter, String position, String protocol, String password, String... kv) {
		// The ten leading slots hold the five connection key/value pairs, and the caller's pairs
		// follow them. The port is chosen by protocol, so FTP gets servers.ftpPort.
		String[] all = new String[kv.length + 10];
		String[] conn = { "ftpServer", "127.0.0.1", "ftpPort", "" + (protocol.equals("FTP") ? servers.ftpPort : protocol.equals("SFTP")
				? servers.sftpPort : servers.ftpsPort), "userName", "b1i", "password", password, "protocol", protocol };
		System.arraycopy(conn, 0, all, 0, 10);
		System.arraycopy(kv, 0, all, 10, kv.length);
		return XclServer.props(adapter, position, all);
	}

	static String[] ftpo(String step, String override, String text) throws Exception {
		// Element 0 of the result is the HTTP status and element 1 is the body. The override value
		// becomes the ftp.override property through the XSL.
		return server.ipo("ftp/o_" + step, "<ftp override=\"" + override + "\">" + text + "</ftp>");
	}

	static String read(String name) throws Exception {
		return Files.readString(home.resolve(name));
	}

	static String read(Path p) {
		// A file that cannot be read gives "", so await can poll this method before the file
		// exists.
		try {
			return Files.readString(p);
		} catch (Exception e) {
			return "";
		}
	}

	@ParameterizedTest
	@ValueSource(strings = { "FTP", "FTPS", "SFTP" })
	void ftpoWritesAppendsOverwritesRenamesAndDeletes(String protocol) throws Exception {
		String l = protocol.toLowerCase(), f = l + ".log";
		assertEquals("200", ftpo(l, "create", "one")[0]);
		assertEquals("one", read(f));
		assertEquals("200", ftpo(l, "append", " two")[0]);
		assertEquals("one two", read(f));
		assertEquals("200", ftpo(l, "overwrite", "three")[0]);
		assertEquals("three", read(f));
		// In rename mode, the text after "rename" is the new name.
		assertEquals("200", ftpo(l, "rename " + l + ".old", "")[0]);
		assertFalse(Files.exists(home.resolve(f)));
		assertEquals("three", read(l + ".old"));
		assertEquals("200", ftpo(l, "create", "four")[0]);
		assertEquals("200", ftpo(l, "delete", "")[0]);
		assertFalse(Files.exists(home.resolve(f)));
	}

	@Test
	void ftpoWithAWrongPasswordFailsTheStep() throws Exception {
		String[] r = ftpo("wrong", "create", "x");
		// A failed logon makes the step answer 500 and include the login error in its body, and no
		// file is created.
		assertEquals("500", r[0]);
		assertTrue(r[1].contains("<innerMessage>Unable to login to server: 127.0.0.1</innerMessage>"), r[1]);
		assertFalse(Files.exists(home.resolve("wrong.log")));
	}

	@ParameterizedTest
	@ValueSource(strings = { "FTP", "FTPS", "SFTP" })
	void ftppFetchesAFileDeletedOnCommitAndAListing(String protocol) throws Exception {
		String l = protocol.toLowerCase();
		Files.writeString(home.resolve(l + "-in.txt"), "hello world");
		// With delete false the fetched file stays. With delete true it is gone after the step.
		String[] r = server.ipo("ftp/p_" + l, "<ftp delete=\"false\"/>");
		assertEquals("200", r[0]);
		assertTrue(r[1].contains("hello world"), r[1]);
		assertTrue(Files.exists(home.resolve(l + "-in.txt")));
		r = server.ipo("ftp/p_" + l, "<ftp delete=\"true\"/>");
		assertTrue(r[1].contains("hello world"), r[1]);
		assertFalse(Files.exists(home.resolve(l + "-in.txt")));

		Files.writeString(Files.createDirectories(home.resolve("dir-" + l)).resolve("a.xml"), "<a/>");
		r = server.ipo("ftp/l_" + l, "<list/>");
		// The listing names the directory and gives each file's name and path as single-quoted
		// attributes.
		assertTrue(r[1].contains("<FileList dir='/dir-" + l + "'><File name='a.xml' path = '/dir-" + l + "'"), r[1]);
	}

	@Test
	void ftpiPollsAFileOverFtp() throws Exception {
		Files.writeString(Files.createDirectories(home.resolve("poll")).resolve("in.txt"), "polled");
		Path out = local.resolve("polled-ftp.txt");
		// The echo flow wraps the polled text in an io element before FILO writes it. FTPI was set
		// to delete the source file.
		assertTrue(XclServer.await(40, () -> Files.exists(out) && read(out).contains(">polled</io>")), "nothing polled");
		assertFalse(Files.exists(home.resolve("poll/in.txt")));
	}

	/** Deploys FTPI over FTPS, then over SFTP (a stored deployment document re-initializes the server): the licence stops both. */
	@Test
	@Order(Integer.MAX_VALUE)
	void ftpiOverFtpsAndSftpStopsAtTheLicenceCheck() throws Exception {
		// The stored deployment document is read from the server's app directory and then changed.
		String depl = Files.readString(server.app.resolve("dbinit/102.com.sap.b1i.system%2Exc.1.0.0.all.c.dir/xml/xcellerator.xml"));
		for (String p : new String[] { "FTPS", "SFTP" }) {
			// The new activated step, with FTPI over this protocol, is placed before the closing
			// deployment tag.
			String[] r = server.call("POST", "dummy/com.sap.b1i.internal/bfd/upload?!uri=/com.sap.b1i.system.xc/xml/xcellerator.xml",
					depl.replace("</deployment>", "<step uri=\"/demo/com.sap.b1i.demo/app/ftp/i_" + p.toLowerCase() + "\"><set purpose="
							+ "\"bizflow\" value=\"" + XclServer.ECHO + "\"/><set purpose=\"activated\" value=\"true\"/>" + ftpi(p) + "</step></deployment>"));
			assertEquals("200", r[0]);
			// The expected log message calls FTPS FTPS_EXPLICIT and calls SFTP by its own name.
			String refused = "No valid edtFTPj/PRO licence: " + (p.equals("FTPS") ? "FTPS_EXPLICIT" : p) + " connection refused";
			assertTrue(XclServer.await(40, () -> logged.stream().anyMatch(m -> m.contains(refused))), refused);
		}
	}
}
