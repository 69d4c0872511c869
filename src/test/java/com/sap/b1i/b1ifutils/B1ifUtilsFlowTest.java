package com.sap.b1i.b1ifutils;

import static org.junit.jupiter.api.Assertions.*;

import com.sap.b1i.bizprocessor.BizProcMessage;
import com.sap.b1i.bizprocessor.MemFlow;
import com.sap.b1i.xcellerator.B1iProperties;

import java.io.FileInputStream;
import java.lang.reflect.Method;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.security.cert.X509Certificate;
import java.util.Map;

import org.apache.catalina.connector.Connector;
import org.apache.catalina.startup.Tomcat;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The utilities as Java extension functions of a flow's XSL step, on a basePath of their own. */
class B1ifUtilsFlowTest {
	@TempDir
	Path root;
	private Path base;
	private String oldBase;

	private static void setBase(String path) throws Exception {
		Method set = B1iProperties.class.getDeclaredMethod("setProperty", String.class, String.class);
		set.setAccessible(true);
		set.invoke(null, "basePath", path);
	}

	@BeforeEach
	void setUp() throws Exception {
		base = Files.createDirectories(root.resolve("a/b/c/d"));
		oldBase = B1iProperties.getProperty("basePath");
		setBase(base + "/");
	}

	@AfterEach
	void tearDown() throws Exception {
		setBase(oldBase);
	}

	private static String eval(String expr) throws Exception {
		String ns = "";
		for (String c : new String[] { "B1ifFileUtils", "B1ifCertUtils", "B1ifTomcatUtils" })
			ns += " xmlns:" + c.charAt(4) + "=\"http://xml.apache.org/xalan/java/com.sap.b1i.b1ifutils." + c + "\"";
		String xsl = "<xsl:stylesheet version=\"1.0\" xmlns:xsl=\"http://www.w3.org/1999/XSL/Transform\"" + ns
				+ "><xsl:template match=\"/\"><r><xsl:value-of select=\"" + expr + "\"/></r></xsl:template></xsl:stylesheet>";
		BizProcMessage out = MemFlow.run(Map.of("u.bfd", "<bfd><step type=\"xsl\" href=\"u.xsl\"/></bfd>", "u.xsl", xsl), "u.bfd",
				new BizProcMessage("<in/>".getBytes(StandardCharsets.UTF_8)));
		return out.getXMLDOMPayload(null).getDocumentElement().getTextContent();
	}

	@Test
	void readsAndUpdatesSettingsOfXcelleratorCfg() throws Exception {
		Path cfg = Files.writeString(base.resolve("xcellerator.cfg"), "# settings\nxcl.port=8080\nxcl.name=B1i\n");
		assertEquals("8080", eval("F:readXcelCfg('xcl.port')"));
		assertEquals("true", eval("F:updateXcelCfg('xcl.port=8090,xcl.dir=c:\\x')"));
		assertEquals("8090", eval("F:readXcelCfg('xcl.port')"));
		assertEquals("c:\\x", eval("F:readXcelCfg('xcl.dir')"));
		assertTrue(eval("F:readXcelCfgList()").contains("xcl.name=B1i|"));
		assertEquals("# settings", Files.readAllLines(cfg).get(0));
		assertTrue(eval("F:updateXcelCfg('xcl.port')").startsWith("false: "));
	}

	@Test
	void keyThatDoesNotExistGivesTheDefault() throws Exception {
		Files.writeString(base.resolve("xcellerator.cfg"), "xcl.port=8080\n");
		String prp = Files.writeString(base.resolve("a.properties"), "k=v\n").toString();
		assertEquals("", eval("F:readXcelCfg('xcl.none')"));
		assertEquals("none", eval("F:getProp('" + prp + "', 'missing', 'none')"));
		assertEquals("true", eval("F:updateProp('" + prp + "', 'k=w;n=1', ';')"));
		assertEquals("w1", eval("concat(F:getProp('" + prp + "', 'k', ''), F:getProp('" + prp + "', 'n', ''))"));
	}

	private String subject(String keystore) throws Exception {
		KeyStore ks = KeyStore.getInstance("JKS");
		try (FileInputStream in = new FileInputStream(keystore)) {
			ks.load(in, "sapB1iP".toCharArray());
		}
		return ((X509Certificate) ks.getCertificate("tomcat")).getSubjectX500Principal().getName();
	}

	@Test
	void createsACertificateAndResetsTheKeystore() throws Exception {
		Path jre = Files.createDirectories(root.resolve("sapjre_32/bin"));
		Path keytool = Files.createSymbolicLink(jre.resolve("keytool"), Path.of(System.getProperty("java.home"), "bin", "keytool"));
		Path ssl = Files.createDirectories(base.resolve("openssl/bin"));
		Files.createSymbolicLink(ssl.resolve("openssl"), Path.of("/usr/bin/openssl"));
		Files.copy(Path.of("/etc/ssl/openssl.cnf"), ssl.resolve("openssl.cfg"));
		String ks = base + "/.keystore";
		assertEquals(0, new ProcessBuilder(keytool.toString(), "-genkeypair", "-alias", "tomcat", "-keyalg", "RSA", "-dname", "CN=default",
				"-keystore", ks, "-storetype", "JKS", "-storepass", "sapB1iP", "-keypass", "sapB1iP").inheritIO().start().waitFor());
		assertTrue(eval("C:createCert('h17.test')").startsWith("true: "));
		assertTrue(subject(ks).contains("h17.test"));
		assertTrue(eval("C:resetKeystore()").startsWith("true: "));
		assertEquals("CN=default", subject(ks));
		assertTrue(eval("C:resetKeystore()").startsWith("false: "));
	}

	private static int freePort() throws Exception {
		try (ServerSocket s = new ServerSocket(0)) {
			return s.getLocalPort();
		}
	}

	@Test
	void readsTheHttpAndHttpsPortsOfTheRunningTomcat() throws Exception {
		Tomcat tomcat = new Tomcat();
		tomcat.setBaseDir(root.toString());
		tomcat.getService().setName("Catalina");
		tomcat.getEngine().setName("Catalina");
		int[] ports = { freePort(), freePort() };
		for (int i = 0; i < 2; i++) {
			Connector c = new Connector();
			c.setPort(ports[i]);
			c.setProperty("address", "127.0.0.1");
			c.setScheme(i == 0 ? "http" : "https");
			tomcat.getService().addConnector(c);
		}
		tomcat.start();
		try {
			assertEquals(ports[0] + "/" + ports[1], eval("concat(T:getHttpPort(), '/', T:getHttpsPort())"));
		} finally {
			tomcat.stop();
			tomcat.destroy();
		}
	}
}
