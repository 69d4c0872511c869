/*
 * Tests the message object with a null accessor wherever one is asked for. Payloads go between
 * binary, text and XML forms and back, and the tests check the MIME type and encoding each form
 * reports. Other tests parse XML that has a doctype, and exercise privileged and plain properties,
 * expression groups, MIME-type lookup and URL encoding.
 */
package com.sap.b1i.bizprocessor;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.Test;

class BizProcMessageTest {

	@Test
	void binaryPayloadSurvivesTheXmlForm() throws Exception {
		byte[] data = { 0, 1, 2, (byte) 0xff, '<' };
		BizProcMessage m = new BizProcMessage(data, "jks");
		// Converting to xml wraps the bytes in an element whose pltype attribute keeps the
		// original type jks, and converting back restores the exact bytes, including 0xff and '<'.
		m.convert2PayloadType("xml", null);
		assertEquals("xml", m.getPayloadType());
		String xml = new String(m.getMSGPayload(), StandardCharsets.UTF_8);
		assertTrue(xml.contains("pltype=\"jks\""), xml);
		assertTrue(xml.contains("AAEC/zw="), xml);
		m.convert2PayloadType("jks", null);
		assertArrayEquals(data, m.getMSGPayload());
		assertEquals("application/x-java-keystore", m.getMIMEType());
		// No encoding is reported once the payload is binary again.
		assertNull(m.getAppliedEncodingToXXX());
	}

	@Test
	void textPayloadIsEscapedInTheXmlFormAndComesBack() throws Exception {
		BizProcMessage m = new BizProcMessage(new StringBuffer("a<b & ä"), "txt");
		assertEquals("text/plain; charset=UTF-8", m.getFullMIMEType(true));
		// The text is escaped as XML character data, so < and & become entities while ä stays
		// literal.
		assertEquals("<io xmlns=\"urn:com.sap.b1i.bizprocessor:bizatoms\" pltype=\"txt\">a&lt;b &amp; ä</io>",
				m.getTextualXMLPayload(null).toString());
		m.convert2PayloadType("xml", null);
		m.convert2PayloadType("txt", null);
		assertEquals("a<b & ä", m.getTextualPayload(null, "UTF-8").toString());
	}

	@Test
	void xmlPayloadIsReEncodedAsUtf8() throws Exception {
		byte[] latin = "<?xml version=\"1.0\" encoding=\"ISO-8859-1\"?><a>\u00e4</a>".getBytes(StandardCharsets.ISO_8859_1);
		BizProcMessage m = new BizProcMessage(latin, "xml");
		// The encoding comes from the declaration in the stored bytes, and getUtf8XmlPayload
		// rewrites both the bytes and that declaration to UTF-8.
		assertEquals("ISO-8859-1", m.getAppliedEncodingToXXX());
		assertEquals("<?xml version=\"1.0\" encoding=\"UTF-8\"?><a>\u00e4</a>",
				new String(m.getUtf8XmlPayload(null), StandardCharsets.UTF_8));
		assertEquals("a", m.getXMLDOMPayload(null).getDocumentElement().getTagName());
		// A message built without a payload has type nil and an empty payload, and conversions
		// leave it nil.
		BizProcMessage nil = new BizProcMessage();
		assertEquals("nil", nil.getPayloadType());
		assertEquals(0, nil.getMSGPayload().length);
		nil.convert2PayloadType("xml", null);
		nil.convert2PayloadType("bin", null);
		assertEquals("nil", nil.getPayloadType());
		assertThrows(BMException.class, () -> new BizProcMessage(new byte[0], "a b"));
	}

	@Test
	void doctypeWithAnExternalDtdIsParsedWithoutFetchingIt() throws Exception {
		// The DTD named here is never stored, yet the element text must still come through.
		BizProcMessage m = new BizProcMessage("<!DOCTYPE a SYSTEM \"none.dtd\"><a>x</a>".getBytes(StandardCharsets.UTF_8), "xml");
		assertEquals("x", m.getXMLDOMPayload(null).getDocumentElement().getTextContent());
	}

	@Test
	void privilegedPropertiesAreHiddenAndKept() throws Exception {
		BizProcMessage m = new BizProcMessage();
		m.setPrivilegedProperty("xcl.tid", "T1");
		// A plain setProperty on a name already set as privileged is ignored, so T1 is read back.
		m.setProperty("xcl.tid", "forged");
		m.setProperty("a", "1");
		assertEquals("T1", m.getProperty("xcl.tid"));
		// Level 0 lists only plain properties, and level 1 adds the privileged ones.
		assertArrayEquals(new String[] { "a" }, m.enumProperties(0));
		assertArrayEquals(new String[] { "a", "xcl.tid" }, m.enumProperties(1));
		// Replacing the list returns the old plain properties, drops a, decodes %26 to & and keeps
		// the privileged xcl.tid.
		BFProperties old = m.setBFProperties(new BFProperties("b=2&c=x%26y"));
		assertEquals("1", old.getProperty("a"));
		assertNull(m.getProperty("a"));
		assertEquals("x&y", m.getProperty("c"));
		assertEquals("T1", m.getProperty("xcl.tid"));
	}

	@Test
	void propertyListsAndExpressions() throws Exception {
		// The leading blank is skipped, + decodes to a space and %25 decodes to %.
		BFProperties src = new BFProperties(" dbinit.dataset=ds1 name=a+b%25");
		assertEquals("a b%", src.getProperty("name"));
		src.setProperty("keep", "src", true, false);
		BFExprGroup grp = new BFExprGroup(BFExprGroup.WITH_SOURCE);
		grp.attachBFExpr("path", "/${dbinit.dataset}/x/${none}");
		// With mode 1 the value already in the source, src, is the one that reaches dst instead of
		// app.
		grp.attachBFExpr("keep", "app", 1);
		grp.attachBFExpr("fixed", "app", 0);
		BFProperties dst = new BFProperties();
		// WITH_SOURCE also copies the source properties. ${dbinit.dataset} gives ds1 and the
		// unknown ${none} gives an empty string, so path becomes /ds1/x/.
		grp.evaluate(null, src, dst);
		assertEquals("/ds1/x/", dst.getProperty("path"));
		assertEquals("src", dst.getProperty("keep"));
		assertEquals("app", dst.getProperty("fixed"));
		// keep is readable but absent from the level-0 listing.
		assertArrayEquals(new String[] { "dbinit.dataset", "fixed", "name", "path" }, dst.enumProperties(0));
		assertThrows(BizProcException.class, () -> grp.attachBFExpr("bad", "${open"));
		// With the flag true an unregistered text subtype maps to txt; with false an unregistered
		// image type gives null.
		assertEquals("txt", BasicMessageInternal.getPLTConverterPool().getConvByMimeType("text/csv2; charset=x", true).plType);
		assertEquals("xml", BasicMessageInternal.getPLTConverterPool().getConvByMimeType("application/soap+xml", true).plType);
		assertNull(BasicMessageInternal.getPLTConverterPool().getConvByMimeType("image/x-unknown", false));
		// encode writes / as %2F and a space as %20, not +, and decode reverses it, ä included.
		assertEquals("a%2Fb%20c", Utilities.encode("a/b c"));
		assertEquals("a/b c\u00e4", Utilities.decode(Utilities.encode("a/b c\u00e4")));
	}
}
