/*
 * Runs the B1if file utilities as Xalan Java extension functions inside a one-step in-memory flow,
 * with the global basePath pointed at a temporary directory for each test. The tests write
 * xcellerator.cfg and a properties file there, call read and update functions through eval, and
 * check both the returned strings and the file contents.
 */
package com.sap.b1i.b1ifutils;

import static org.junit.jupiter.api.Assertions.*;

import com.sap.b1i.bizprocessor.BizProcMessage;
import com.sap.b1i.bizprocessor.MemFlow;
import com.sap.b1i.xcellerator.B1iProperties;

import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The utilities as Java extension functions of a flow's XSL step, on a basePath of their own: the rules the deployed jobs do not reach. */
class B1ifUtilsFlowTest {
	/**
	 * JUnit makes a new directory for each test, so no cfg file carries over between tests.
	 */
	@TempDir
	Path root;
	private Path base;
	/**
	 * basePath is a global property, so its previous value is kept and restored after each test.
	 */
	private String oldBase;

	private static void setBase(String path) throws Exception {
		// setProperty is not publicly callable, so it is reached by reflection, and invoke gets a
		// null target because the method is static.
		Method set = B1iProperties.class.getDeclaredMethod("setProperty", String.class, String.class);
		set.setAccessible(true);
		set.invoke(null, "basePath", path);
	}

	@BeforeEach
	void setUp() throws Exception {
		base = root;
		oldBase = B1iProperties.getProperty("basePath");
		// basePath is given with a trailing slash.
		setBase(base + "/");
	}

	@AfterEach
	void tearDown() throws Exception {
		setBase(oldBase);
	}

	private static String eval(String expr) throws Exception {
		String ns = "";
		// The character at index 4 of each class name gives the prefixes F, C and T, which the
		// expressions use as F:, C: and T:.
		for (String c : new String[] { "B1ifFileUtils", "B1ifCertUtils", "B1ifTomcatUtils" })
			ns += " xmlns:" + c.charAt(4) + "=\"http://xml.apache.org/xalan/java/com.sap.b1i.b1ifutils." + c + "\"";
		String xsl = "<xsl:stylesheet version=\"1.0\" xmlns:xsl=\"http://www.w3.org/1999/XSL/Transform\"" + ns
				+ "><xsl:template match=\"/\"><r><xsl:value-of select=\"" + expr + "\"/></r></xsl:template></xsl:stylesheet>";
		// The in-memory flow holds u.bfd, whose single XSL step refers to u.xsl, and it runs on
		// the payload <in/>.
		BizProcMessage out = MemFlow.run(Map.of("u.bfd", "<bfd><step type=\"xsl\" href=\"u.xsl\"/></bfd>", "u.xsl", xsl), "u.bfd",
				new BizProcMessage("<in/>".getBytes(StandardCharsets.UTF_8)));
		// The result is the text of the stylesheet's r element.
		return out.getXMLDOMPayload(null).getDocumentElement().getTextContent();
	}

	// reading and updating xcellerator.cfg, a missing key, the certificate and Tomcat's ports run in FlowStepsDeployedTest

	@Test
	void settingsListKeepsCommentsAndValuesWithBackslashes() throws Exception {
		// A comment line and two settings, so the tests can check that updating keeps the comment.
		Path cfg = Files.writeString(base.resolve("xcellerator.cfg"), "# settings\nxcl.port=8080\nxcl.name=B1i\n");
		// In the Java source "c:\\x" becomes c:\x in the XPath string, and the comma separates an
		// update of xcl.port from a new key xcl.dir.
		assertEquals("true", eval("F:updateXcelCfg('xcl.port=8090,xcl.dir=c:\\x')"));
		assertEquals("c:\\x", eval("F:readXcelCfg('xcl.dir')"));
		// The list ends each entry with "|", so an untouched setting still appears as key=value|.
		assertTrue(eval("F:readXcelCfgList()").contains("xcl.name=B1i|"));
		// After the update the comment is still the first line of the file.
		assertEquals("# settings", Files.readAllLines(cfg).get(0));
	}

	@Test
	void propertiesFilesAreReadWithADefaultAndUpdated() throws Exception {
		String prp = Files.writeString(base.resolve("a.properties"), "k=v\n").toString();
		// A missing key gives the third argument as its default.
		assertEquals("none", eval("F:getProp('" + prp + "', 'missing', 'none')"));
		// With ';' as the separator the second argument holds two pairs: k is changed to w and n=1
		// is added.
		assertEquals("true", eval("F:updateProp('" + prp + "', 'k=w;n=1', ';')"));
		// Both reads see the updated file, so concat gives "w" + "1".
		assertEquals("w1", eval("concat(F:getProp('" + prp + "', 'k', ''), F:getProp('" + prp + "', 'n', ''))"));
	}
}
