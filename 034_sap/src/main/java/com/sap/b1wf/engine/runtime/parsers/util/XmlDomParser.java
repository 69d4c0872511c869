/*
 * Reads settings files into DOM documents (no DTDs, so no outside entities) and compiles XPath
 * expressions over them. Read failures come out unchecked.
 */
package com.sap.b1wf.engine.runtime.parsers.util;

import java.io.FileInputStream;
import java.io.InputStream;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.xpath.XPathExpression;
import javax.xml.xpath.XPathExpressionException;
import javax.xml.xpath.XPathFactory;

import org.w3c.dom.Document;

public final class XmlDomParser {
	private XmlDomParser() {
	}

	public static Document openXmlFile(String fileName) {
		// The stream is closed by try-with-resources once parsing is done. An IOException from
		// opening or closing becomes IllegalArgumentException, and parse failures arrive already
		// unchecked.
		try (InputStream in = new FileInputStream(fileName)) {
			return openXmlInputStream(in);
		} catch (java.io.IOException e) {
			throw new IllegalArgumentException("cannot read " + fileName, e);
		}
	}

	public static Document openXmlInputStream(InputStream in) {
		try {
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			// Forbidding DOCTYPE makes any document with a DTD fail here as
			// IllegalArgumentException. The factory is not namespace-aware, since that is its
			// default.
			factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
			return factory.newDocumentBuilder().parse(in);
		} catch (Exception e) {
			throw new IllegalArgumentException("cannot parse XML", e);
		}
	}

	public static XPathExpression createXPath(String expression) throws XPathExpressionException {
		// A new XPath is created on every call. Compile errors stay a checked
		// XPathExpressionException, unlike read failures.
		return XPathFactory.newInstance().newXPath().compile(expression);
	}
}
