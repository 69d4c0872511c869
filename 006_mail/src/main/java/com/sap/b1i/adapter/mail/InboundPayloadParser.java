/*
 * Turns an XML mail envelope into MailSenderRequestParameters. The payload is parsed with DOM,
 * with DOCTYPE declarations refused. Each field is found by walking a slash-separated tag path
 * from the root element over direct children. Subject, Message and To/MailAddress are required,
 * and a missing one raises ElementNotFoundException. Sender, Cc and Bcc are optional and become
 * null or empty lists. Parser setup and parse errors surface as RuntimeException.
 */
package com.sap.b1i.adapter.mail;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.w3c.dom.Text;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * Parse an inbound payload. The input could either contain only the following
 * tags: <code>To</code>,<code>Subject</code>,<code>Message</code> or additionally the following ones:<code>Cc</code>,<code>Bcc</code>,<code>Sender</code> 
 */
public class InboundPayloadParser {

	/**
	 * 
	 * @param payload
	 *            xml string with specified tags.
	 * @return a value object.
	 */
	public static MailSenderRequestParameters parse(String payload) {
		// Malformed XML, or any document carrying a DOCTYPE, fails here as a RuntimeException
		// wrapping the parser's exception.
		Element rootElem = getRootElement(payload);

		MailSenderRequestParameters requestParams = new MailSenderRequestParameters();

		requestParams.setFrom(parseSender(rootElem));
		requestParams.setSubject(parseSubject(rootElem));
		requestParams.setContent(parseContent(rootElem));
		// To is required: without a To element holding a MailAddress child,
		// ElementNotFoundException propagates to the caller. Cc and Bcc below fall back to empty
		// lists instead.
		requestParams.setToRecipients(parseToRecipients(rootElem));

		requestParams.setCcRecipients(parseCcRecipients(rootElem));

		requestParams.setBccRecipients(parseBccRecipients(rootElem));

		return requestParams;
	}

	private static Element getRootElement(String payload)
			throws RuntimeException {
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		DocumentBuilder builder;
		try {
			// reject DOCTYPE declarations so no external entities are resolved
			factory.setFeature(
					"http://apache.org/xml/features/disallow-doctype-decl",
					true);
			builder = factory.newDocumentBuilder();
		} catch (ParserConfigurationException e) {
			throw new RuntimeException(e);
		}

		InputSource inputSource = new InputSource(new StringReader(payload));
		Document doc;
		try {
			doc = builder.parse(inputSource);
		} catch (SAXException e) {
			throw new RuntimeException(e);
		} catch (IOException e) {
			throw new RuntimeException(e);
		}

		return doc.getDocumentElement();
	}

	private static String parseSubject(Element root) {
		// <Subject>Hello, World!</Subject>
		Element[] elems = selectElements(root, "Subject");
		// An empty Subject element has no first child, so the subject becomes an empty string
		// rather than null.
		Text text = (Text) (elems[0].getFirstChild());
		return text == null ? "" : text.getNodeValue();
	}

	private static String parseContent(Element root) {
		// <Message>Please remember to finish the task.</Message>
		Element[] elems = selectElements(root, "Message");
		Text text = (Text) (elems[0].getFirstChild());
		return text == null ? "" : text.getNodeValue();
	}

	/**
	 * Sender is optional: when the element is absent the from value is null, which toXmlPayload
	 * later uses to leave the Sender element out.
	 */
	private static String parseSender(Element root) {
		try {
			Element[] elems = selectElements(root, "Sender");
			Text text = (Text) (elems[0].getFirstChild());
			return text.getNodeValue();
		} catch (ElementNotFoundException e) {
			return null;
		}
	}

	/**
	 * Only the MailAddress children of the first To element are read, in document order; each
	 * address is the text of its first child node.
	 */
	private static List parseToRecipients(Element root) {
		Element[] elems = selectElements(root, "To/MailAddress");
		List list = new ArrayList();
		for (int i = 0; i < elems.length; i++) {
			Text text = (Text) (elems[i].getFirstChild());
			list.add(text.getNodeValue());
		}
		return list;
	}

	private static List parseCcRecipients(Element root) {
		List list = new ArrayList();
		try {
			Element[] elems = selectElements(root, "Cc/MailAddress");
			for (int i = 0; i < elems.length; i++) {
				Text text = (Text) (elems[i].getFirstChild());
				list.add(text.getNodeValue());
			}
		} catch (ElementNotFoundException e) {
		}

		return list;
	}

	private static List parseBccRecipients(Element root) {
		List list = new ArrayList();
		try {
			Element[] elems = selectElements(root, "Bcc/MailAddress");
			for (int i = 0; i < elems.length; i++) {
				Text text = (Text) (elems[i].getFirstChild());
				list.add(text.getNodeValue());
			}
		} catch (ElementNotFoundException e) {
		}
		return list;
	}

	/**
	 * Walks a slash-separated path one level at a time, following only the first match of each
	 * step, and returns every match of the last step. For "To/MailAddress" it takes the first To
	 * under the root, then returns all MailAddress children of that To.
	 */
	private static Element[] selectElements(final Element elem,
			final String path) {
		final String inputPath = path;
		final String inputXmlPayload = elem.toString();
		if (null == elem) {
			throw new IllegalArgumentException(
					"The parameter 'elem' can't be null!");
		}

		if (null == path) {
			throw new IllegalArgumentException(
					"The parameter 'path' can't be null!");
		}

		if (0 == path.trim().length()) {
			throw new IllegalArgumentException(
					"The parameter 'path' can't be empty!");
		}

		Element el = elem;

		String pa = path;
		// An absolute path drops the leading "/rootName/" part by length: "/Envelope/To" with root
		// Envelope cuts ten characters, leaving "To". The root's name is not compared against the
		// path.
		if (pa.startsWith("/")) {
			Document doc = elem.getOwnerDocument();
			el = doc.getDocumentElement();
			String rootPart = "/" + el.getNodeName() + "/";
			pa = pa.substring(rootPart.length(), pa.length());
		}

		String[] tagNames = pa.split("/");
		Element[] elems = null;
		for (int i = 0; i < tagNames.length; i++) {
			elems = getChildElementsByTagName(el, tagNames[i]);
			// Any step with no match aborts the whole walk; the message names the missing tag, the
			// input path prefixed with "Envelope/", and the element's string form.
			if (elems.length == 0) {
				StringBuffer errMsg = new StringBuffer();
				errMsg.append("Element '").append(tagNames[i]).append(
						"' not found!\n");

				errMsg.append("The input path is '").append("Envelope/")
						.append(inputPath).append("'.\n");

				errMsg.append("The input xml payload is :\n").append(
						inputXmlPayload);
				throw new ElementNotFoundException(errMsg.toString());
			}
			el = elems[0];
		}

		return elems;
	}

	/**
	 * Matches direct child elements only, by exact tag name, and skips text nodes such as the
	 * indentation whitespace that toXmlPayload writes. Returns an empty array when nothing
	 * matches.
	 */
	private static Element[] getChildElementsByTagName(Element elem,
			String tagName) {
		List list = new ArrayList();

		NodeList nodes = elem.getChildNodes();

		for (int i = 0; i < nodes.getLength(); i++) {
			Node node = nodes.item(i);
			if (node.getNodeType() == Node.ELEMENT_NODE) {
				Element e = (Element) node;

				if (e.getTagName().equals(tagName)) {
					list.add(e);
				}
			}
		}
		return (Element[]) list.toArray(new Element[0]);
	}
}
