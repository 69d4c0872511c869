/*
 * Parses a small namespaced document with SAXDocRetriever, which collects a named tag, and with
 * SAXDocSplitter, which selects values by XPath. In both, search tags or expressions are
 * registered before process, and results are read afterwards through a ResultIterator.
 */
package com.sap.b1i.utilities;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.Test;

class SAXDocTest {

	/**
	 * The escaped ampersand checks that entities come back decoded, as "Tom & Jerry".
	 */
	private static final byte[] DOC = ("<csrgen xmlns='urn:com.sap.b1i.xcellerator:intdoc'><X500Name>"
			+ "<CN>Tom &amp; Jerry</CN><O>ACME</O></X500Name></csrgen>").getBytes(StandardCharsets.UTF_8);

	@Test
	void retrieverParsesTheDocumentAndCollectsTheSearchedTag() throws Exception {
		SAXDocRetriever sax = new SAXDocRetriever(new XMLHandler(), true);
		// The tag is registered by namespace and local name, and results are looked up after
		// process with the same pair.
		sax.addSearchTag("urn:com.sap.b1i.xcellerator:intdoc", "O", false);
		sax.process(DOC);
		SAXDocBase.ResultIterator res = sax.getTagResult("urn:com.sap.b1i.xcellerator:intdoc", "O");
		assertTrue(res.hasNext());
		assertEquals("ACME", ((SAXDocRetriever.ResultPlusNSList) res.next()).result.toString());
	}

	@Test
	void splitterSelectsValuesByXPathThroughTheTransformation() throws Exception {
		SAXDocSplitter sax = new SAXDocSplitter(new XMLHandler(), true);
		// Binds the xci prefix that the XPath expressions below use for the document's namespace.
		sax.setNSList("xmlns:xci='urn:com.sap.b1i.xcellerator:intdoc'");
		sax.addXPathMValuesExpression("/xci:csrgen/xci:X500Name/xci:CN");
		sax.addXPathMValuesExpression("/xci:csrgen/xci:X500Name/xci:OU");
		sax.process(DOC);
		SAXDocBase.ResultIterator res = sax.getXPathExpressionResult("/xci:csrgen/xci:X500Name/xci:CN");
		assertTrue(res.hasNext());
		assertEquals("Tom & Jerry", ((SAXDocRetriever.ResultPlusNSList) res.next()).result.toString());
		// The document has no OU element, so that expression yields an empty iterator.
		assertFalse(sax.getXPathExpressionResult("/xci:csrgen/xci:X500Name/xci:OU").hasNext());
	}
}
