/*
 * parse reads the payload into a DOM without namespace awareness. It collects the To, Cc and Bcc
 * addresses, the first Sender, Subject and Message texts and every Attachment as a MIME body part
 * into one MailSenderRequestParameters, then reads the two switches from the root's attributes.
 * Elements are matched by local name through getChildren, and failures reach the caller as
 * unchecked exceptions.
 */
package com.sap.b1i.adapter.smtp;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

import javax.activation.DataHandler;
import javax.mail.MessagingException;
import javax.mail.Part;
import javax.mail.internet.MimeBodyPart;
import javax.mail.util.ByteArrayDataSource;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Parses the inbound payload, e.g.
 * <code>&lt;Envelope transactionalMode="true" throwException="false"&gt;&lt;To&gt;&lt;MailAddress&gt;a@b.c&lt;/MailAddress&gt;&lt;/To&gt;
 * &lt;Cc/&gt;&lt;Bcc/&gt;&lt;Sender/&gt;&lt;Subject/&gt;&lt;Message/&gt;&lt;Attachment filename="a.txt" contenttype="text/plain" encoding="base64"&gt;...&lt;/Attachment&gt;&lt;/Envelope&gt;</code>;
 * only <code>To</code> is required, missing texts are empty.
 */
public class InboundPayloadParser {

	public static MailSenderRequestParameters parse(String payload) {
		try {
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			// reject DOCTYPE declarations so no external entities are resolved
			factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
			Element root = factory.newDocumentBuilder()
					.parse(new ByteArrayInputStream(payload.getBytes(StandardCharsets.UTF_8))).getDocumentElement();

			MailSenderRequestParameters params = new MailSenderRequestParameters();
			// Several To elements are allowed and their addresses are joined in document order;
			// only a payload with no To element at all fails, while a To without MailAddress
			// children passes with an empty list.
			List<Element> to = getChildren(root, Constants.TO);
			if (to.isEmpty()) {
				throw new ElementNotFoundException("Element 'Envelope/To' not found!");
			}
			params.setTo(getAddresses(to));
			params.setCc(getAddresses(getChildren(root, Constants.CC)));
			params.setBcc(getAddresses(getChildren(root, Constants.BCC)));
			params.setFrom(getText(root, "Sender"));
			params.setSubject(getText(root, Constants.SUBJECT));
			params.setContent(getText(root, "Message"));
			for (Element attachment : getChildren(root, "Attachment")) {
				params.getEntityList().add(toBodyPart(attachment));
			}
			// A missing attribute reads as "" in DOM, which parseBoolean turns into false; only
			// "true", in any case, gives true.
			params.setTransactionalMode(Boolean.parseBoolean(root.getAttribute(Constants.SMTP_TRANSACTIONAL_MODE_PROPERTY_NAME)));
			String throwException = root.getAttribute(Constants.SMTP_THROW_EXCEPTION_PROPERTY_NAME);
			// Unlike the transactional switch, an absent throwException stays null, so a caller
			// can tell "not set" from false; any text other than "true" becomes false.
			params.setThrowException(throwException.length() == 0 ? null : Boolean.valueOf(throwException));
			return params;
		} catch (RuntimeException e) {
			throw e;
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Content is text unless encoding="base64"; the content type defaults to UTF-8 text.
	 */
	private static MimeBodyPart toBodyPart(Element attachment) throws MessagingException {
		String type = attachment.getAttribute("contenttype");
		if (type.length() == 0) {
			type = "text/plain; charset=" + Constants.ENCODE_UTF8;
		}
		// The MIME decoder skips line breaks and other characters outside the Base64 alphabet, so
		// wrapped Base64 text decodes; any other encoding value, or none, keeps the text as UTF-8
		// bytes.
		byte[] data = Constants.ENCODING_BASE64.equalsIgnoreCase(attachment.getAttribute("encoding"))
				? Base64.getMimeDecoder().decode(attachment.getTextContent().trim())
				: attachment.getTextContent().getBytes(StandardCharsets.UTF_8);
		MimeBodyPart part = new MimeBodyPart();
		part.setDataHandler(new DataHandler(new ByteArrayDataSource(data, type)));
		part.setDisposition(Part.ATTACHMENT);
		// Without a filename attribute the part carries no file name.
		if (attachment.getAttribute("filename").length() > 0) {
			part.setFileName(attachment.getAttribute("filename"));
		}
		return part;
	}

	private static String[] getAddresses(List<Element> lists) {
		List<String> addresses = new ArrayList<String>();
		for (Element list : lists) {
			for (Element address : getChildren(list, "MailAddress")) {
				addresses.add(address.getTextContent().trim());
			}
		}
		return addresses.toArray(new String[0]);
	}

	private static String getText(Element root, String name) {
		List<Element> elems = getChildren(root, name);
		// Only the first matching element counts, with its whole untrimmed text including that of
		// nested elements; a missing element yields "" rather than null.
		return elems.isEmpty() ? "" : elems.get(0).getTextContent();
	}

	/**
	 * Child elements by name; a namespace prefix is ignored.
	 */
	private static List<Element> getChildren(Element elem, String name) {
		List<Element> list = new ArrayList<Element>();
		for (Node node = elem.getFirstChild(); node != null; node = node.getNextSibling()) {
			if (node.getNodeType() == Node.ELEMENT_NODE) {
				String tag = node.getNodeName();
				// "ns:To" gives "To" after the colon; "To" has no colon, so indexOf returns -1 and
				// substring(0) keeps the whole name.
				if (tag.substring(tag.indexOf(':') + 1).equals(name)) {
					list.add((Element) node);
				}
			}
		}
		return list;
	}
}
