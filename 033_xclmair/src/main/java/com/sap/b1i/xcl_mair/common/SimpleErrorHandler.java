package com.sap.b1i.xcl_mair.common;

import org.xml.sax.ErrorHandler;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

/**
 * Lets the parse of an XML attachment fail on its first error; warnings pass.
 */
public class SimpleErrorHandler implements ErrorHandler {

	public void warning(SAXParseException e) {
	}

	public void error(SAXParseException e) throws SAXException {
		throw e;
	}

	public void fatalError(SAXParseException e) throws SAXException {
		throw e;
	}
}
