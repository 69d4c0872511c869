/*
 * Holds one mail attachment's payload type, content type, filename and content, and renders it as
 * an Attachment XML element. The three metadata values become attributes. If Utils.isXMLRelevant
 * accepts the payload type, the content is embedded as a subtree after passing through
 * Utils.removeXMLTag; any other content is added as element content. When XML checking is
 * requested, the content is first parsed with SAX. If that parse fails, the content goes under
 * errorXML together with the parser's message instead of being embedded.
 */
package com.sap.b1i.xcl_mair.common;

import com.sap.b1i.utilities.XMLTagAssembler;

import java.io.ByteArrayInputStream;
import java.io.IOException;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;

public class AttachmentInfo {

	private String plType;
	private String contentType;
	private String filename;
	private String content;

	public AttachmentInfo(String plType, String contentType, String filename,
			String content) {
		this.plType = plType;
		this.contentType = contentType;
		this.filename = filename;
		this.content = content;
	}

	public String getPlType() {
		return plType;
	}

	public void setPlType(String plType) {
		this.plType = plType;
	}

	public String getContentType() {
		return contentType;
	}

	public void setContentType(String contentType) {
		this.contentType = contentType;
	}

	public String getFilename() {
		return filename;
	}

	public void setFilename(String filename) {
		this.filename = filename;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String toXML(boolean checkXMLAttachment) {
		XMLTagAssembler attachment = new XMLTagAssembler(
				Constants.Attachment, 2000);
		attachment.appendAttribute("pltype", getPlType());
		attachment.appendAttribute("contenttype", getContentType());
		attachment.appendAttribute("filename", getFilename());
		if (Utils.isXMLRelevant(getPlType())) {
			if (checkXMLAttachment) {
				String exception = checkXMLWellformed(content);
				// An empty result means the SAX parse finished without an exception.
				if (exception.isEmpty()) {
					attachment.appendTree(Utils.removeXMLTag(content));
				} else {
					XMLTagAssembler errorXMLTag = attachment
							.attachTag("errorXML");
					XMLTagAssembler escaptedXMLTag = errorXMLTag
							.attachTag("escapedXML");
					escaptedXMLTag.appendContent(content);
					escaptedXMLTag.close();
					XMLTagAssembler exceptionTag = errorXMLTag
							.attachTag("exception");
					exceptionTag.appendContent(exception);
					exceptionTag.close();
					errorXMLTag.close();
				}
			} else {
				attachment.appendTree(Utils.removeXMLTag(content));
			}
		} else {
			attachment.appendContent(content);
		}
		attachment.close();
		return attachment.getResult().toString();
	}
	
	/**
	 * Returns "" when the content parses. Otherwise it returns the toString of the
	 * ParserConfigurationException, IOException or SAXException that ended the parse, so toXML
	 * needs only an isEmpty test.
	 */
	private String checkXMLWellformed(String XMLString){
		
		String exception = "";
		SAXParserFactory factory = SAXParserFactory
				.newInstance();
		  
		// Validation is off, so only well-formedness is tested, not conformance to a schema or
		// DTD.
		factory.setValidating(false);
		factory.setNamespaceAware(true);
		try {
			// attachment content is untrusted: never resolve external entities or DTDs
			factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
			SAXParser parser = factory.newSAXParser();	  
			XMLReader xmlReader = parser.getXMLReader();
			xmlReader.setErrorHandler(new SimpleErrorHandler());
			// The string is encoded as UTF-8 bytes. An UnsupportedEncodingException from getBytes
			// is an IOException, so it is reported like a parse failure.
			xmlReader.parse(new InputSource(new ByteArrayInputStream(XMLString.getBytes("UTF-8"))));
		}catch(ParserConfigurationException e){
			exception = e.toString();
		} catch (IOException e) {
			exception = e.toString();
		} catch (SAXException e) {
			exception = e.toString();
		}
		return exception;
	}
}
