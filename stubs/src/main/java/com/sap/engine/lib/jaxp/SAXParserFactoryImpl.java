/*
 * Stand-in for the SAXParserFactory of the application server's XML toolkit
 * (com.sap.engine.lib.jaxp), which cannot be had here. It hands on to the JDK's factory,
 * namespace-aware unless told otherwise.
 */
package com.sap.engine.lib.jaxp;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.SAXException;
import org.xml.sax.SAXNotRecognizedException;
import org.xml.sax.SAXNotSupportedException;

public class SAXParserFactoryImpl extends SAXParserFactory {

	private final SAXParserFactory jdk = SAXParserFactory.newDefaultInstance();

	public SAXParserFactoryImpl() {
		setNamespaceAware(true);
	}

	public SAXParser newSAXParser() throws ParserConfigurationException, SAXException {
		jdk.setNamespaceAware(isNamespaceAware());
		jdk.setValidating(isValidating());
		return jdk.newSAXParser();
	}

	public void setFeature(String name, boolean value)
			throws ParserConfigurationException, SAXNotRecognizedException, SAXNotSupportedException {
		jdk.setFeature(name, value);
	}

	public boolean getFeature(String name)
			throws ParserConfigurationException, SAXNotRecognizedException, SAXNotSupportedException {
		return jdk.getFeature(name);
	}
}
