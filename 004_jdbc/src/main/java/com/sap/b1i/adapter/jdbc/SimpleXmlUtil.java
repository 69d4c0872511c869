package com.sap.b1i.adapter.jdbc;

import java.io.StringReader;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;

/**
 * Small DOM helpers for the request payloads of the <i>JDBC Adapter</i>.
 */
class SimpleXmlUtil {

	private SimpleXmlUtil() {
	}

	/**
	 * Parses the payload namespace-aware (the elements are selected by their local names).
	 */
	static Document getDocument(String payload) {
		try {
			DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
			dbf.setNamespaceAware(true);
			dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
			dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			dbf.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
			return dbf.newDocumentBuilder().parse(new InputSource(new StringReader(payload)));
		} catch (Exception e) {
			throw Utilities.adapt2UncheckedException(e);
		}
	}

	/**
	 * Returns the text and CDATA content directly under the element, or null if there is none.
	 */
	static String getText(Element elem) {
		StringBuffer text = null;
		for (Node n = elem.getFirstChild(); n != null; n = n.getNextSibling()) {
			if (n.getNodeType() == Node.TEXT_NODE || n.getNodeType() == Node.CDATA_SECTION_NODE) {
				text = (text == null ? new StringBuffer() : text).append(n.getNodeValue());
			}
		}
		return text == null ? null : text.toString();
	}

	/**
	 * Returns the value of the flag attribute <code>name</code> of the statement element, or null if it is not set.
	 */
	static String getPropertyValue(Element elem, String name) {
		return elem.hasAttribute(name) ? elem.getAttribute(name) : null;
	}
}
