/*
 * Stand-in for the DocumentBuilderFactory of the application server's XML toolkit
 * (com.sap.engine.lib.jaxp), which cannot be had here. It hands on to the JDK's factory,
 * namespace-aware unless told otherwise; the attribute http://sap.com/xml/schema-awareness
 * makes a validating builder validate against W3C XML Schema.
 */
package com.sap.engine.lib.jaxp;

import javax.xml.XMLConstants;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

public class DocumentBuilderFactoryImpl extends DocumentBuilderFactory {

	private static final String SCHEMA_AWARENESS = "http://sap.com/xml/schema-awareness";
	private static final String SCHEMA_LANGUAGE = "http://java.sun.com/xml/jaxp/properties/schemaLanguage";

	private final DocumentBuilderFactory jdk = DocumentBuilderFactory.newDefaultInstance();
	private boolean schemaAware = false;

	public DocumentBuilderFactoryImpl() {
		setNamespaceAware(true);
	}

	public DocumentBuilder newDocumentBuilder() throws ParserConfigurationException {
		jdk.setNamespaceAware(isNamespaceAware());
		jdk.setValidating(isValidating());
		jdk.setIgnoringElementContentWhitespace(isIgnoringElementContentWhitespace());
		jdk.setExpandEntityReferences(isExpandEntityReferences());
		jdk.setIgnoringComments(isIgnoringComments());
		jdk.setCoalescing(isCoalescing());
		if (schemaAware && isValidating())
			jdk.setAttribute(SCHEMA_LANGUAGE, XMLConstants.W3C_XML_SCHEMA_NS_URI);
		return jdk.newDocumentBuilder();
	}

	public void setAttribute(String name, Object value) {
		if (SCHEMA_AWARENESS.equals(name))
			schemaAware = Boolean.parseBoolean(String.valueOf(value));
		else
			jdk.setAttribute(name, value);
	}

	public Object getAttribute(String name) {
		return SCHEMA_AWARENESS.equals(name) ? Boolean.valueOf(schemaAware) : jdk.getAttribute(name);
	}

	public void setFeature(String name, boolean value) throws ParserConfigurationException {
		jdk.setFeature(name, value);
	}

	public boolean getFeature(String name) throws ParserConfigurationException {
		return jdk.getFeature(name);
	}
}
