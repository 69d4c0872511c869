/*
 * Starts a server with printing, .NET caller and b1ifutils flows in a child JVM, then posts
 * payloads to those flows and checks the replies, the log files, the new PDFs, xcellerator.cfg and
 * the keystore. main is the child's entry point. It registers the flows and prints one "XCL" line,
 * which start() waits for in the child's log before it reads the base URL and web app path. The
 * child runs until its stdin is closed, which stop() does.
 */
package com.sap.b1i.b1ifutils;

import static org.junit.jupiter.api.Assertions.*;

import com.sap.b1i.xcl_http.XclServer;

import java.io.ByteArrayInputStream;
import java.io.FileInputStream;
import java.lang.management.ManagementFactory;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * The flow steps of printing (007), the .NET caller (020) and the b1ifutils functions (013, 014) in flows of the started server
 * (dummy/com.sap.b1i.demo/bfd/&lt;flow&gt;.bfd?!). The server runs in a JVM of its own, started as tomcat/bin/xcl.sh would with
 * XCL_OPTS: -Djava.library.path with the .NET stand-in that the build makes, and a temporary directory whose parent holds
 * sapjre_32/bin/keytool, where B1ifCertUtils looks for it (four levels above the web app).
 */
class FlowStepsDeployedTest {
	/**
	 * The flow document wrapper, where %s takes the steps.
	 */
	private static final String BFD = "<bfd xmlns=\"urn:com.sap.b1i.bizprocessor:bfd\">%s</bfd>";
	/**
	 * The directory in the user's home where new PDFs are looked for after a print.
	 */
	private static final Path PDFS = Path.of(System.getProperty("user.home"), "PDF");
	/**
	 * These fields are set in start() and used by every test: root is the temporary directory and
	 * app is the server's web app path.
	 */
	private static Path root, app;
	/**
	 * The server's base URL, read from the child's "XCL" line.
	 */
	private static String base;
	/**
	 * The HTTPS port handed to the child, which tomcatsHttpAndHttpsPortsAreRead expects to read
	 * back.
	 */
	private static int https;
	private static Process server;

	/** The server's JVM: starts the server with the flows, prints its address and web app, stops when stdin closes. */
	public static void main(String[] args) throws Exception {
		// Runs in the child JVM only.
		XclServer s = new XclServer("b1i_xcl_h3");
		// Each of the three printing flows is a single call step whose printerIndex comes from the
		// query variable ${printerIndex}.
		for (String step : new String[] { "GetPrinterList", "GetPrinterDetails", "DoPrinting" })
			s.file("bfd/" + step + ".bfd", String.format(BFD, "<step type=\"call\" class=\"com.sap.b1i.adapter.printing." + step
					+ "\"><param name=\"printerIndex\" value=\"${printerIndex}\"/></step>"));
		// printthen adds a script step after printing, so "<printed/>" appears in the reply only
		// if printing let the flow go on.
		s.file("bfd/printthen.bfd", String.format(BFD, "<step type=\"call\" class=\"com.sap.b1i.adapter.printing.DoPrinting\">"
				+ "<param name=\"printerIndex\" value=\"${printerIndex}\"/></step><step type=\"script\">'&lt;printed/&gt;'</step>"));
		String ns = "";
		for (String c : new String[] { "B1ifFileUtils", "B1ifCertUtils", "B1ifTomcatUtils" })
			ns += " xmlns:" + c.charAt(4) + "=\"http://xml.apache.org/xalan/java/com.sap.b1i.b1ifutils." + c + "\"";
		// The utils stylesheet chooses the function by @n, and any other n returns the HTTP and
		// HTTPS ports joined by '/'. cfg sets the key that the cfg tests first read.
		s.file("bfd/dotnet.bfd", String.format(BFD, "<step type=\"call\" class=\"com.sap.b1i.interop.DotNetCaller\"/>"))
				.file("bfd/utils.bfd", String.format(BFD, "<step type=\"xsl\" href=\"../xsl/utils.xsl\"/>"))
				.file("xsl/utils.xsl", "<xsl:stylesheet version=\"1.0\" xmlns:xsl=\"http://www.w3.org/1999/XSL/Transform\"" + ns + ">"
						+ "<xsl:template match=\"/f\"><r><xsl:choose>"
						+ "<xsl:when test=\"@n='read'\"><xsl:value-of select=\"F:readXcelCfg(string(@a))\"/></xsl:when>"
						+ "<xsl:when test=\"@n='update'\"><xsl:value-of select=\"F:updateXcelCfg(string(@a))\"/></xsl:when>"
						+ "<xsl:when test=\"@n='cert'\"><xsl:value-of select=\"C:createCert(string(@a))\"/></xsl:when>"
						+ "<xsl:when test=\"@n='reset'\"><xsl:value-of select=\"C:resetKeystore()\"/></xsl:when>"
						+ "<xsl:otherwise><xsl:value-of select=\"concat(T:getHttpPort(), '/', T:getHttpsPort())\"/></xsl:otherwise>"
						+ "</xsl:choose></r></xsl:template></xsl:stylesheet>")
				.cfg("xcl.h3.setting=first");
		s.start();
		// The line start() looks for: "XCL", the base URL and the web app path, separated by
		// spaces.
		System.out.println("XCL " + s.base + " " + s.app);
		// Blocks until the parent closes stdin, and ignores every byte read.
		while (System.in.read() != -1)
			;
		s.stop();
		// Exits the JVM even if threads of the server are still running.
		System.exit(0);
	}

	@BeforeAll
	static void start() throws Exception {
		// tmpdir is set to root/tmp below, so root is its parent and holds sapjre_32/bin/keytool.
		root = Files.createTempDirectory("h3flows");
		String jdk = System.getProperty("java.home");
		Path bin = Files.createDirectories(root.resolve("sapjre_32/bin"));
		// The link points at the running JDK's keytool.
		Files.createSymbolicLink(bin.resolve("keytool"), Path.of(jdk, "bin", "keytool"));
		List<String> cmd = new ArrayList<>(List.of(Path.of(jdk, "bin", "java").toString()));
		// Passes on the --add-... module options, so the child has the same module access as this
		// JVM.
		for (String a : ManagementFactory.getRuntimeMXBean().getInputArguments())
			if (a.startsWith("--add-"))
				cmd.add(a);
		// The child gets this JVM's library path and class path, its tmpdir under root, and a free
		// HTTPS port, and it runs this class's main.
		cmd.addAll(List.of("-Djava.library.path=" + System.getProperty("java.library.path"), "-Djava.io.tmpdir=" + Files.createDirectories(root.resolve("tmp")),
				"-Dxcl.https.port=" + (https = XclServer.freePort()), "-cp", System.getProperty("java.class.path"), FlowStepsDeployedTest.class.getName()));
		Path log = root.resolve("server.log");
		// All output goes to server.log, which the loop below reads and the failure message names.
		server = new ProcessBuilder(cmd).redirectErrorStream(true).redirectOutput(log.toFile()).start();
		String line = null;
		// Up to 600 polls 200 ms apart, about 120 seconds, ending early when the "XCL" line
		// appears or the child dies.
		for (int i = 0; i < 600 && line == null && server.isAlive(); i++, Thread.sleep(200))
			line = Files.readAllLines(log).stream().filter(l -> l.startsWith("XCL ")).findFirst().orElse(null);
		assertNotNull(line, "server did not start, see " + log);
		base = line.split(" ")[1];
		app = Path.of(line.split(" ")[2]);
	}

	@AfterAll
	static void stop() throws Exception {
		if (server != null) {
			// Closing stdin ends main's read loop, so the child stops its server and exits, and it
			// is destroyed only after 60 seconds without exiting.
			server.getOutputStream().close();
			if (!server.waitFor(60, TimeUnit.SECONDS))
				server.destroy();
		}
		// Deletes the logs that the printing steps wrote.
		for (String step : new String[] { "DoPrinting", "GetPrinterDetails", "GetPrinterList" })
			Files.deleteIfExists(Path.of("c:\\b1i_printing\\" + step + "-log.txt"));
	}

	/** Runs the flow dummy/com.sap.b1i.demo/bfd/&lt;flow&gt;.bfd?!&lt;query&gt; on the payload; @return status and reply. */
	private static String[] flow(String flow, String query, String payload) throws Exception {
		return XclServer.request("POST", base + "dummy/com.sap.b1i.demo/bfd/" + flow + ".bfd?!" + query, payload);
	}

	private static Document xml(String text) throws Exception {
		DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
		// Namespace-aware, because the replies may use the bfd namespace.
		f.setNamespaceAware(true);
		return f.newDocumentBuilder().parse(new ByteArrayInputStream(text.getBytes(StandardCharsets.UTF_8)));
	}

	/** The index of the CUPS queue PDF in the list that GetPrinterList gives. */
	private static String pdfIndex() throws Exception {
		String[] r = flow("GetPrinterList", "printerIndex=", "<in/>");
		assertEquals("200", r[0], r[1]);
		// Indexes count from zero in list order, so the position of the first "PDF" name is the
		// index to print to.
		NodeList names = xml(r[1]).getElementsByTagName("printerName");
		for (int i = 0; i < names.getLength(); i++)
			if (names.item(i).getTextContent().equals("PDF"))
				return String.valueOf(i);
		// fail always throws, and its generic return type lets it stand as the return value.
		return fail("no PDF queue in " + r[1]);
	}

	private static String[] print(String file) throws Exception {
		return print("DoPrinting", file);
	}

	private static String[] print(String flow, String file) throws Exception {
		// The index is looked up again for every print.
		String i = pdfIndex();
		// The index goes both into the query, for ${printerIndex}, and into the payload.
		return flow(flow, "printerIndex=" + i, "<print><documentToPrint>" + file + "</documentToPrint><mediasize>a4</mediasize>"
				+ "<copies>1</copies><collated>true</collated><printerIndex>" + i + "</printerIndex></print>");
	}

	/** The flow's reply of the utilities' stylesheet for function n (read, update, cert, reset, otherwise the ports) with argument a. */
	private static String util(String n, String a) throws Exception {
		String[] r = flow("utils", "", "<f n=\"" + n + "\" a=\"" + a + "\"/>");
		assertEquals("200", r[0], r[1]);
		// The function's result is the text of the r element.
		return xml(r[1]).getDocumentElement().getTextContent();
	}

	@Test
	void printerListHasThePdfQueueAndItsDetailsAreXml() throws Exception {
		String i = pdfIndex();
		String[] r = flow("GetPrinterDetails", "printerIndex=" + i, "<in><printerIndex>" + i + "</printerIndex></in>");
		Element det = (Element) xml(r[1]).getElementsByTagName("printerDetails").item(0);
		assertEquals("PDF", det.getAttribute("printerName"), r[1]);
		assertTrue(det.getElementsByTagName("printerSupports").getLength() > 0, r[1]);
		// Both listing steps write their own log file naming the PDF queue.
		for (String step : new String[] { "GetPrinterList", "GetPrinterDetails" })
			assertTrue(Files.readString(Path.of("c:\\b1i_printing\\" + step + "-log.txt")).contains("PDF"), step);
	}

	@Test
	void textFileIsPrintedIntoAPdf() throws Exception {
		Path txt = Files.writeString(root.resolve("h3.txt"), "printed from a flow of the server\n");
		// Names that were present before the print are ignored, so only a PDF made by this print
		// counts.
		List<String> before = PDFS.toFile().exists() ? Arrays.asList(PDFS.toFile().list()) : List.of();
		assertEquals("200", print(txt.toString())[0]);
		// Polls until a new complete PDF is found; deleteIfExists returns true once it removes the
		// file, which ends the wait.
		assertTrue(XclServer.await(60, () -> {
			for (String n : PDFS.toFile().exists() ? PDFS.toFile().list() : new String[0])
				try {
					// ISO-8859-1 maps every byte to a character, so binary PDF content can be read
					// without decoding errors.
					String pdf = Files.readString(PDFS.resolve(n), StandardCharsets.ISO_8859_1);
					// A file counts as complete only when it starts with %PDF and contains %%EOF,
					// and read errors during writing are caught and retried.
					if (!before.contains(n) && n.endsWith(".pdf") && pdf.startsWith("%PDF") && pdf.contains("%%EOF"))
						return Files.deleteIfExists(PDFS.resolve(n));
				} catch (Exception ex) {
					// still being written
				}
			return false;
		}), "no PDF in " + PDFS);
	}

	@Test
	void fileThatDoesNotExistIsLoggedByThePrintingStep() throws Exception {
		// The flow still answers 200, and the missing file shows up only in the step's log.
		assertEquals("200", print("/nonexistent/h3.txt")[0]);
		assertTrue(Files.readString(Path.of("c:\\b1i_printing\\DoPrinting-log.txt")).contains("FileNotFoundException"));
	}

	@Test
	void flowEndsAtAFileThatDoesNotExist() throws Exception {
		// The reply lacks "<printed/>", so the script step after the failed print did not run.
		String[] r = print("printthen", "/nonexistent/h6.txt");
		assertFalse(r[1].contains("<printed/>"), r[1]);
	}

	@Test
	void printingStepWritesItsLogForAnIncompletePayload() throws Exception {
		// Even the empty print element makes the step write its job entry to the log.
		flow("DoPrinting", "printerIndex=0", "<print/>");
		assertTrue(Files.readString(Path.of("c:\\b1i_printing\\DoPrinting-log.txt")).contains("Executing Printing Job"));
	}

	@Test
	void dotNetCallerHandsValidInputToTheAssembly() throws Exception {
		// The umlaut and the euro sign check that non-ASCII text reaches the reply unchanged,
		// inside the copied input.
		String in = "<dotNetCall assembly=\"Calc.dll\" class=\"Calc.Adder\" method=\"Add\"><a>1</a><b>2</b>\u00fc\u20ac</dotNetCall>";
		String[] r = flow("dotnet", "", in);
		assertTrue(r[0].equals("200") && r[1].contains(in), r[1]);
	}

	@Test
	void dotNetCallerRefusesInputTheSchemaRefuses() throws Exception {
		String[] r = flow("dotnet", "", "<dotNetCall assembly=\"Calc.dll\"/>");
		// The schema error names the missing class attribute, XML-escaped in the reply.
		assertTrue(r[1].contains("SAXParseException") && r[1].contains("Attribute &apos;class&apos; must appear on element &apos;dotNetCall&apos;"), r[1]);
	}

	@Test
	void settingOfXcelleratorCfgIsReadAndUpdated() throws Exception {
		assertEquals("first", util("read", "xcl.h3.setting"));
		assertEquals("true", util("update", "xcl.h3.setting=second"));
		assertEquals("second", util("read", "xcl.h3.setting"));
		// The update is written to the web app's xcellerator.cfg file, not only kept in memory.
		assertTrue(Files.readString(app.resolve("xcellerator.cfg")).contains("xcl.h3.setting=second"));
	}

	@Test
	void keyThatDoesNotExistReadsEmptyAndAMalformedUpdateIsRefused() throws Exception {
		assertEquals("", util("read", "xcl.h3.none"));
		// An update without '=' answers "false: " followed by a reason.
		assertTrue(util("update", "xcl.h3.none").startsWith("false: "));
	}

	private static String subject(Path keystore) throws Exception {
		KeyStore ks = KeyStore.getInstance("JKS");
		try (FileInputStream in = new FileInputStream(keystore.toFile())) {
			// The same store password that keytool is given below.
			ks.load(in, "sapB1iP".toCharArray());
		}
		// Reads the subject of the certificate under the alias tomcat, which createCert and
		// resetKeystore change.
		return ((X509Certificate) ks.getCertificate("tomcat")).getSubjectX500Principal().getName();
	}

	@Test
	void certificateIsCreatedAndTheKeystoreReset() throws Exception {
		// The links and cfg put openssl where the cert function looks for it, under the web app.
		Path ssl = Files.createDirectories(app.resolve("openssl/bin")), ks = app.resolve(".keystore");
		Files.createSymbolicLink(ssl.resolve("openssl"), Path.of("/usr/bin/openssl"));
		Files.copy(Path.of("/etc/ssl/openssl.cnf"), ssl.resolve("openssl.cfg"));
		// Creates the starting keystore with subject CN=default through the linked keytool, and
		// exit code 0 means it was written.
		assertEquals(0, new ProcessBuilder(root.resolve("sapjre_32/bin/keytool").toString(), "-genkeypair", "-alias", "tomcat", "-keyalg", "RSA",
				"-dname", "CN=default", "-keystore", ks.toString(), "-storetype", "JKS", "-storepass", "sapB1iP", "-keypass", "sapB1iP")
				.inheritIO().start().waitFor());
		// createCert puts its argument into the tomcat certificate's subject.
		assertTrue(util("cert", "h3.test").startsWith("true: "));
		assertTrue(subject(ks).contains("h3.test"));
		// The first reset brings back the CN=default certificate, and a second reset in a row
		// answers false.
		assertTrue(util("reset", "").startsWith("true: "));
		assertEquals("CN=default", subject(ks));
		assertTrue(util("reset", "").startsWith("false: "));
	}

	@Test
	void tomcatsHttpAndHttpsPortsAreRead() throws Exception {
		assertEquals(base.replaceAll(".*:(\\d+)/.*", "$1") + "/" + https, util("ports", ""));
	}
}
