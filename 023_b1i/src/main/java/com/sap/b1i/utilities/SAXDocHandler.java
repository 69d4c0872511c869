package com.sap.b1i.utilities;

import java.io.ByteArrayInputStream;

import org.xml.sax.ContentHandler;
import org.xml.sax.InputSource;
import org.xml.sax.Locator;
import org.xml.sax.XMLReader;
import org.xml.sax.ext.LexicalHandler;

/**
 * Base of the SAX document scanners: parses a document with the SAX parser of an XMLHandler
 * and receives its content and lexical events. Events the scanners don't need are ignored.
 */
public abstract class SAXDocHandler implements ContentHandler, LexicalHandler {

	private XMLHandler xmlHndl;

	protected SAXDocHandler(XMLHandler xmlHndl) throws UtilException {
		this.xmlHndl = xmlHndl;
	}

	/**
	 * Parses the document and passes its events to this handler; a null or empty document
	 * yields no events (a caller may feed the events itself, e.g. from a transformation).
	 */
	public synchronized void process(byte[] document) throws UtilException {
		if (document == null || document.length == 0)
			return;
		try {
			XMLReader reader = xmlHndl.getSAXParserInstance(false).getXMLReader();
			reader.setContentHandler(this);
			reader.setProperty(NamespaceURN.LEXICALHANDLER, this);
			reader.parse(new InputSource(new ByteArrayInputStream(document)));
		} catch (UtilException ex) {
			throw ex;
		} catch (Exception ex) {
			throw new UtilException(ex);
		}
	}

	public void setDocumentLocator(Locator locator) {
	}

	public void ignorableWhitespace(char[] ch, int start, int length) {
	}

	public void skippedEntity(String name) {
	}

	public void startDTD(String name, String publicId, String systemId) {
	}

	public void endDTD() {
	}

	public void startEntity(String name) {
	}

	public void endEntity(String name) {
	}
}
