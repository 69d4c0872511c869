package com.sap.b1i.xcl_file;

import static com.sap.b1i.xcl_http.XclServer.ECHO;
import static com.sap.b1i.xcl_http.XclServer.PORT;
import static com.sap.b1i.xcl_http.XclServer.http;
import static com.sap.b1i.xcl_http.XclServer.props;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sap.b1i.xcl_http.XclServer;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The five file adapters in deployed steps on the started server: FILI polled at Xp_pie, FILP and FILR at a port the flow
 * calls, FILO as the step's outbound and at a port before a failing flow step, FILE at a port. The request's query string
 * becomes a message property by aux_in at the HTTP inbound and the adapter's properties by aux_out "*" = ${querystring};
 * properties of an adapter's reply (file.filename, filp.more) come back by aux_in at its port.
 */
class FileAdaptersDeployedTest {
	private static XclServer xcl;
	private static final String REPLY = "/com.sap.b1i.demo/bfd/reply.bfd";
	private static Path dir;

	/** An aux_in (adapter property to message property) or aux_out (message property to adapter property) binding. */
	private static String aux(String purpose, String adapter, String position, String property, String value) {
		String[] p = position.split("/");
		return "<set purpose=\"" + purpose + "\" adapter=\"" + adapter + "\" position=\"" + p[0] + "\"" + (p.length > 1 ? " portid=\"" + p[1]
				+ "\"" : "") + " property=\"" + property + "\" value=\"" + value + "\"/>";
	}

	/** HTTP inbound that keeps the query string, and the adapter that takes its parameters as properties (filo.mode, fil.filename, …). */
	private static String query(boolean replies, String adapter, String position) {
		return http(replies) + aux("aux_in", "HTTP", replies ? "Xp_pio" : "Xp_pi", "querystring", "${querystring}")
				+ aux("aux_out", adapter, position, "*", "${querystring}");
	}

	@BeforeAll
	static void start() throws Exception {
		dir = Files.createTempDirectory("xcl-file");
		for (String d : new String[] { "in", "done", "p", "r", "o", "e" })
			Files.createDirectories(dir.resolve(d));
		xcl = new XclServer("b1i_xcl_h4")
				.file("xsl/reply.xsl", "<xsl:stylesheet version=\"1.0\" xmlns:xsl=\"http://www.w3.org/1999/XSL/Transform\"><xsl:param name=\""
						+ "file.filename\"/><xsl:param name=\"filp.more\"/><xsl:template match=\"/\"><reply name=\"{$file.filename}\" more=\""
						+ "{$filp.more}\"><xsl:copy-of select=\"/\"/></reply></xsl:template></xsl:stylesheet>")
				.file("bfd/reply.bfd", "<bfd xmlns=\"urn:com.sap.b1i.bizprocessor:bfd\"><step type=\"call\" class=\"com.sap.b1i.xcellerator.XsPort\">"
						+ "<param name=\"portID\" value=\"out\"/></step><step type=\"xsl\" href=\"../xsl/reply.xsl\"/></bfd>")
				.file("xsl/fail.xsl", "<xsl:stylesheet version=\"1.0\" xmlns:xsl=\"http://www.w3.org/1999/XSL/Transform\"><xsl:template match=\"/\">"
						+ "<xsl:message>flow fails after FILO</xsl:message></xsl:template></xsl:stylesheet>")
				.file("bfd/fail.bfd", "<bfd xmlns=\"urn:com.sap.b1i.bizprocessor:bfd\"><step type=\"call\" class=\"com.sap.b1i.xcellerator.XsPort\">"
						+ "<param name=\"portID\" value=\"out\"/></step><step type=\"xsl\" href=\"../xsl/fail.xsl\"/></bfd>")
				.step("file/fili", ECHO, props("FILI", "Xp_pie", "filePattern", dir.resolve("in") + "/*.xml"),
						props("FILO", "Xp_ao", "filePattern", dir.resolve("done") + "/picked??.xml"))
				.step("file/filigone", ECHO, props("FILI", "Xp_pie", "filePattern", dir.resolve("gone") + "/*.xml"),
						props("FILO", "Xp_ao", "filePattern", dir.resolve("done") + "/gone??.xml"))
				.step("file/filp", REPLY, query(true, "FILP", "Xs_aio/out"), aux("aux_in", "FILP", "Xs_aio/out", "filp.more", "${filp.more}"),
						props("FILP", "Xs_aio/out", "filePattern", dir.resolve("p") + "/*.csv"))
				.step("file/filr", PORT, http(true), props("FILR", "Xs_aio/out", "filePattern", dir.resolve("r").toString()))
				.step("file/filo", ECHO, query(false, "FILO", "Xp_ao"), props("FILO", "Xp_ao", "filePattern", dir.resolve("o/out.txt").toString()))
				.step("file/filofail", "/com.sap.b1i.demo/bfd/fail.bfd", query(true, "FILO", "Xs_aio/out"), props("FILO", "Xs_aio/out", "filePattern",
						dir.resolve("o/out.txt").toString()))
				.step("file/file", REPLY, query(true, "FILE", "Xs_aio/out"), aux("aux_in", "FILE", "Xs_aio/out", "file.filename", "${file.filename}"),
						props("FILE", "Xs_aio/out", "filePattern", dir.resolve("e") + "/res?.xml"))
				.start();
	}

	@AfterAll
	static void stop() {
		xcl.stop();
	}

	private static String[] post(String step, String query, String body) throws Exception {
		return xcl.call("POST", "ipo/demo/com.sap.b1i.demo/app/file/" + step + "?" + query, body);
	}

	private static String read(String name) throws Exception {
		Path p = dir.resolve(name);
		return Files.exists(p) ? Files.readString(p) : null;
	}

	/**
	 * FILI polled by the scheduler: the dropped file goes through the flow to FILO and is deleted; other names are left, and a
	 * step watching a missing folder stops no polling.
	 */
	@Test
	void droppedFileIsPolledPassedThroughTheFlowAndDeleted() throws Exception {
		Files.writeString(dir.resolve("in/skip.txt"), "x");
		Path f = Files.writeString(dir.resolve("in/order1.xml"), "<order>1</order>");
		assertTrue(XclServer.await(40, () -> !Files.exists(f)));
		assertTrue(XclServer.await(5, () -> Files.exists(dir.resolve("done/picked00.xml"))));
		assertEquals("<order>1</order>", read("done/picked00.xml"));
		assertEquals("x", read("in/skip.txt"));
	}

	/** FILP at a port: two chunks of 4 bytes, the file deleted after the last; then the pattern matches nothing (error document). */
	@Test
	void fileIsReadInTwoChunksAndDeletedAfterTheLast() throws Exception {
		Files.writeString(dir.resolve("p/data.csv"), "abcdef");
		String chunk = "ipo/demo/com.sap.b1i.demo/app/file/filp?filp.count=4&filp.eofdelete=true&filp.offset=";
		String[] r = xcl.call("GET", chunk + 0, null);
		assertTrue(r[1].endsWith("<reply name=\"\" more=\"true\"><io xmlns=\"urn:com.sap.b1i.bizprocessor:bizatoms\" pltype=\"csv\">abcd</io></reply>"), r[1]);
		assertEquals("abcdef", read("p/data.csv"));
		r = xcl.call("GET", chunk + 4, null);
		assertTrue(r[1].endsWith("<reply name=\"\" more=\"false\"><io xmlns=\"urn:com.sap.b1i.bizprocessor:bizatoms\" pltype=\"csv\">ef</io></reply>"), r[1]);
		assertEquals(null, read("p/data.csv"));
		r = xcl.call("GET", chunk + "0&filp.throwexception=false", null);
		assertTrue(r[0].equals("200") && r[1].contains("<filpError><exceptionMsg>No file matches the file pattern\n" + dir + "/p/*.csv</exceptionMsg>"), r[1]);
	}

	/** FILR at a port: the folder's files as a FileList. */
	@Test
	void folderIsListed() throws Exception {
		Files.writeString(dir.resolve("r/a.xml"), "12345");
		String[] r = xcl.call("GET", "ipo/demo/com.sap.b1i.demo/app/file/filr", null);
		assertTrue(r[1].matches("(?s).*<FileList EffectivePattern=\"\\Q" + dir + "/r/*\\E\"><File Size=\"5\" LastModified=\"[-0-9 :]{16}\" "
				+ "Readable=\"true\" Writable=\"true\" Hidden=\"false\">a.xml</File></FileList>"), r[1]);
	}

	/** FILO as the step's outbound, each mode by the request's filo.mode; at a port before a failing flow step its work is rolled back. */
	@Test
	void fileIsWrittenAppendedOverwrittenRenamedAndDeletedOnCommitOnly() throws Exception {
		assertEquals("200", post("filo", "filo.mode=write", "<a/>")[0]);
		assertEquals("200", post("filo", "filo.mode=append", "<b/>")[0]);
		assertEquals("500", post("filofail", "filo.mode=append", "<x/>")[0]);
		assertEquals("<a/><b/>", read("o/out.txt"));
		assertEquals("200", post("filo", "filo.mode=append", "<c/>")[0]);
		assertEquals("<a/><b/><c/>", read("o/out.txt"));
		assertEquals("200", post("filo", "filo.mode=overwrite", "<d/>")[0]);
		assertEquals("200", post("filo", "filo.mode=rename%20moved.txt", "<e/>")[0]);
		assertEquals(null, read("o/out.txt"));
		assertEquals("<d/>", read("o/moved.txt"));
		assertEquals("500", post("filofail", "filo.mode=delete&fil.filename=moved.txt", "<e/>")[0]);
		assertEquals("<d/>", read("o/moved.txt"));
		assertEquals("200", post("filo", "filo.mode=delete&fil.filename=moved.txt", "<e/>")[0]);
		assertFalse(Files.exists(dir.resolve("o/moved.txt")));
	}

	/** FILE at a port: the reply names the file written on commit. */
	@Test
	void fileAnswersWithTheFileWritten() throws Exception {
		String[] r = post("file", "file.mode=write", "<r/>");
		assertTrue(r[0].equals("200") && r[1].contains("<reply name=\"" + dir + "/e/res0.xml\""), r[1]);
		assertEquals("<r/>", read("e/res0.xml"));
	}
}
