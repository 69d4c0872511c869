/*
 * Turns inbound XML payloads, given as bytes or strings, into parsed InboundPayload objects. It
 * builds a DOM without validation or namespace handling and picks a parser from the root element
 * name: "Envelope" gives CommonInboundPayloadParser, "SimpleCall" gives
 * SimpleCallInboundPayloadParser, and any other root throws. The string-based flag queries parse
 * the payload again with the B1i encoding and ask the chosen parser. Any failure there yields a
 * fixed default instead of an exception. A helper also strips the first BO-level QueryParams
 * element from a BOM document.
 */
package com.sap.b1i.adapter.dia;

import com.sap.b1i.utilities.UtilException;
import com.sap.b1i.utilities.XMLProfiles;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

public class InboundPayloadParserContext {

	private static final Logger log = SimpleLogUtil.getLogger(ClassNameRetriever.getClassName());

	/**
	 * The inbound XML payload is delivered from the B1i-controller via a 
	 * byte array form. It will be transformed to the DOM tree and passed 
	 * to the matching parser.
	 * 
	 * @param inboundPayloadAsBytes: received XML payload as a byte array.
	 * @return: the parsed inbound payloads.
	 */
	static InboundPayload[] parseInboundPayloadMessage(byte[] inboundPayloadAsBytes) {

		if (log.isLoggable(Level.FINER)) {
			// The bytes are decoded with the platform default charset only for this log text; the
			// DOM parse below reads the raw bytes, so the document's own XML declaration decides
			// their encoding.
			log.finer("InboundPayoad before parsing: \r\n" + new String(inboundPayloadAsBytes));
		}

		InputStream istream = new ByteArrayInputStream(inboundPayloadAsBytes);
		// Parse failures surface as RuntimeException from getRootElement, and an unrecognised root
		// name throws from getInboundPayloadParser, so no empty array is returned for bad input.
		Element root = getRootElement(istream);
		InboundPayloadParser parser = getInboundPayloadParser(root);
		
		InboundPayload[] inPlds = parser.parse(root);

		if (log.isLoggable(Level.FINER)) {
			for (int i = 0; i < inPlds.length; i++) {
				log.finer("InboundPayload is parsed as [" + i + "]: \r\n" + inPlds[i].toString());
			}
		}

		return inPlds;
	}

	/**
	 * Remove the QueryParams element of the first BO having one, and return
	 * the remaining document as string.
	 * 
	 * @param bomPart: BOM document as string.
	 *                 
	 * @return: the BOM document without the query parameters.
	 */
	static String getBOMWithoutQueryParams(String bomPart) {
		byte[] callPayloadAsBytes;
		try {
			// The leading XML declaration, including whitespace before it, is removed before
			// encoding with the B1 encoding, so a declared encoding cannot differ from the one the
			// bytes are actually written in; for example "<?xml version=\"1.0\"
			// encoding=\"utf-8\"?><BOM>..." becomes "<BOM>...".
			callPayloadAsBytes = bomPart.replaceFirst("^\\s*<\\?xml[^>]*\\?>", "").getBytes(Utilities.EncodingManager.getB1Encoding());
		} catch (UnsupportedEncodingException e) {
			throw new RuntimeException(e);
		} catch (Throwable th) {
            throw new RuntimeException(th);
        }
		
		InputStream istream = new ByteArrayInputStream(callPayloadAsBytes);
		Element root = getRootElement(istream);

		// getElementsByTagName searches the whole subtree in document order, so this finds
		// QueryParams at any depth, but only one whose parent is BO is removed.
		NodeList nlist = root.getElementsByTagName("QueryParams");
		
		for(int i = 0; i < nlist.getLength(); i++) {
			Node nd = nlist.item(i);
			if("BO".equals(nd.getParentNode().getNodeName())) {
				nd.getParentNode().removeChild(nd);
				// Stopping after the first removal leaves any later BO's QueryParams in place and
				// avoids walking the live NodeList after it has shrunk.
				break;
			}
		}
		
		return Utilities.SimpleXmlUtil.getElementString(root);
	}
	
	private static Element getRootElement(InputStream istream) {
        try {
            XMLProfiles profile = new XMLProfiles();
            DocumentBuilderFactory dbf = profile.getDocumentBuilderFactory(true);
            dbf.setValidating(false);
            dbf.setNamespaceAware(false);

            DocumentBuilder parser = dbf.newDocumentBuilder();
            Document webDoc;

            webDoc = parser.parse(istream);
            return webDoc.getDocumentElement();

        } catch (UtilException e) {
            throw new RuntimeException(e);
        } catch (ParserConfigurationException e) {
            throw new RuntimeException(e);
        } catch (SAXException e) {
            throw new RuntimeException(e);
        } catch (IOException e) {
            throw new RuntimeException(e);
        } catch (Throwable th) {
            throw new RuntimeException(th);
        }

	}
	
	private static int getPayloadType(Element root) {
		// A null root maps to the unknown type, which getInboundPayloadParser turns into an
		// exception.
		if (root == null) {
			return Constants.PLTYPE_UNKNOWN;
		}
		
		int type = Constants.PLTYPE_UNKNOWN;
		if (root.getNodeName().equals("SimpleCall")) {
			type = Constants.PLTYPE_SIMPLECALL;
		} else if (root.getNodeName().equals("Envelope")) {
			type = Constants.PLTYPE_OBJECTSERVICE;
		}
		
		return type;
	}

	/**
	 * Check if the "payload" is Object/Service type.
	 * 
	 * @param callPayload The payload as string.
	 * @return true for Object/Service type, and false otherwise.
	 */
	static boolean isObjectOrServiceCall(String callPayload) {
	    try 
	    {
	        Document doc = 
	            Utilities.SimpleXmlUtil.getDocument(callPayload, Utilities.EncodingManager.getB1iEncoding());
	        
	        return "Envelope".equals(doc.getDocumentElement().getNodeName());

	    } 
	    catch (Throwable th) 
	    {
	        // Any parse or encoding error means the payload is not reported as an object/service
	        // call.
	        return false;
	    }
	}
	
	static InboundPayloadParser getInboundPayloadParser(Element root) {
		
		int payloadType = getPayloadType(root);
		
		switch (payloadType) {
			case Constants.PLTYPE_OBJECTSERVICE:
				return new CommonInboundPayloadParser();
			case Constants.PLTYPE_SIMPLECALL:
				return new SimpleCallInboundPayloadParser();
				
			default:
				throw new RuntimeException("Unknown XML payload");
		}
	}

	public static boolean shouldThrowException(String payload) {
		try
		{
			Document doc = 
				Utilities.SimpleXmlUtil.getDocument(payload, Utilities.EncodingManager.getB1iEncoding());
			InboundPayloadParser parser = 
				getInboundPayloadParser(doc.getDocumentElement());
			
			return parser.shouldThrowException(doc);
		}
		catch (Throwable th) {
			// On any failure, including an unknown root, delivery is treated as stop-on-exception,
			// whereas doAutoCommit and getBatchMode fall back to false.
			return true;
		}
	}

	public static boolean doAutoCommit(String payload) {
		try
		{
			Document doc = 
				Utilities.SimpleXmlUtil.getDocument(payload, Utilities.EncodingManager.getB1iEncoding());
			InboundPayloadParser parser = 
				getInboundPayloadParser(doc.getDocumentElement());
			
			return parser.doAutoCommit(doc);
		}
		catch (Throwable th)
		{
			return false;
		}
	}
	
	public static boolean getBatchMode(String payload) {
		try
		{
			Document doc = 
				Utilities.SimpleXmlUtil.getDocument(payload, Utilities.EncodingManager.getB1iEncoding());
			InboundPayloadParser parser = 
				getInboundPayloadParser(doc.getDocumentElement());
			
			return parser.getBatchMode(doc);
		}
		catch (Throwable th)
		{
			return false;
		}
	}

	public static void main(String [] args) {
		StringBuffer buffer = new StringBuffer();
		buffer.append("<?xml version=\"1.0\" encoding=\"utf-8\"?><BOM><BO><AdmInfo><Object>2</Object><Version>2</Version></AdmInfo><QueryParams><CardCode>C99999</CardCode></QueryParams>"); 
		buffer.append("<BusinessPartners><row><CardCode>C99999</CardCode><CardName>Sample Customer</CardName><CardType>cCustomer</CardType></row></BusinessPartners></BO></BOM>");
	
		// The sample BOM has QueryParams directly under BO, so the printed string omits that
		// element but keeps AdmInfo and BusinessPartners.
		System.out.println("Return without QueryParams: \r\n" + getBOMWithoutQueryParams(buffer.toString()));
	}
}
