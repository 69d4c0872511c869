package com.sap.b1i.adapter.printing;

import static org.junit.jupiter.api.Assertions.*;

import com.sap.b1i.bizprocessor.BizProcMessage;
import com.sap.b1i.bizprocessor.MemFlow;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.Test;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/** The printing steps in a flow, on the local CUPS with its PDF queue (cups-pdf writes into ~/PDF). */
class PrintingTest {
	private static final File PDFS = new File(System.getProperty("user.home"), "PDF");

	private static Document run(String cls, String index, String payload) throws Exception {
		String bfd = "<bfd><step type=\"call\" class=\"com.sap.b1i.adapter.printing." + cls + "\"><param name=\"printerIndex\" value=\""
				+ index + "\"/></step></bfd>";
		return MemFlow.run(Map.of("p.bfd", bfd), "p.bfd", new BizProcMessage(payload.getBytes(StandardCharsets.UTF_8)))
				.getXMLDOMPayload(null);
	}

	private static String pdfIndex() throws Exception {
		NodeList names = run("GetPrinterList", "", "<in/>").getElementsByTagName("printerName");
		for (int i = 0; i < names.getLength(); i++)
			if (names.item(i).getTextContent().equals("PDF"))
				return String.valueOf(i);
		return fail("no PDF queue");
	}

	private static void print(String file) throws Exception {
		String i = pdfIndex();
		run("DoPrinting", i, "<print><documentToPrint>" + file + "</documentToPrint><mediasize>a4</mediasize><copies>1</copies>"
				+ "<collated>true</collated><printerIndex>" + i + "</printerIndex></print>");
	}

	private static List<String> pdfs() {
		String[] names = PDFS.list();
		return names == null ? List.of() : Arrays.asList(names);
	}

	@AfterAll
	static void dropLogs() throws Exception {
		for (String step : new String[] { "DoPrinting", "GetPrinterDetails", "GetPrinterList" })
			Files.deleteIfExists(Path.of("c:\\b1i_printing\\" + step + "-log.txt"));
	}

	@Test
	void listsPrintersAndDescribesThePdfQueueAsXml() throws Exception {
		String i = pdfIndex();
		Element det = (Element) run("GetPrinterDetails", i, "<in><printerIndex>" + i + "</printerIndex></in>")
				.getElementsByTagName("printerDetails").item(0);
		assertEquals("PDF", det.getAttribute("printerName"));
		NodeList attrs = det.getElementsByTagName("printerAttributes");
		boolean named = false;
		for (int k = 0; k < attrs.getLength(); k++)
			named |= ((Element) attrs.item(k)).getAttribute("name").equals("printer-name")
					&& ((Element) attrs.item(k)).getAttribute("value").equals("PDF");
		assertTrue(named);
		assertTrue(det.getElementsByTagName("printerSupports").getLength() > 0);
	}

	@Test
	void printsATextFileIntoAPdf() throws Exception {
		Path txt = Files.writeString(Files.createTempFile("h17", ".txt"), "printed from a flow\n");
		List<String> before = pdfs();
		print(txt.toString());
		for (int t = 0; t < 120; t++, Thread.sleep(500))
			for (String n : pdfs())
				if (!before.contains(n) && n.endsWith(".pdf")) {
					String pdf = Files.readString(new File(PDFS, n).toPath(), StandardCharsets.ISO_8859_1);
					if (pdf.startsWith("%PDF") && pdf.contains("%%EOF")) {
						Files.delete(new File(PDFS, n).toPath());
						return;
					}
				}
		fail("no PDF in " + PDFS);
	}

	@Test
	void fileThatDoesNotExistIsLogged() throws Exception {
		print("/nonexistent/h17.txt");
		assertTrue(Files.readString(Path.of("c:\\b1i_printing\\DoPrinting-log.txt")).contains("FileNotFoundException"));
	}

	@Test
	void versionMainPrintsTheVersion() {
		PrintStream out = System.out;
		ByteArrayOutputStream buf = new ByteArrayOutputStream();
		System.setOut(new PrintStream(buf));
		try {
			Version.main(new String[0]);
		} finally {
			System.setOut(out);
		}
		assertTrue(buf.toString().contains("1.0.0"));
	}
}
