/*
 * Turns an inbound XML request payload into a ComRequest. The payload is parsed into a DOM, and
 * the first element child of the root names the command: List, Dele or Retr. A matching private
 * method then builds a ListRequest, DeleRequest or RetrRequest. The root attributes throwException
 * and checkXMLAttachment are read by separate parses of the same bytes, and each falls back to a
 * default when parsing fails. List filters are registered in the FilterManager obtained from
 * getInstance, which is then attached to the request.
 */
package com.sap.b1i.xcl_mair.common;

import com.sap.b1i.utilities.UtilException;
import com.sap.b1i.utilities.XMLProfiles;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.LinkedList;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

public class InboundPayloadParser {

  /**
   * The payload bytes are parsed twice, once for the checkXMLAttachment attribute and once for the
   * command. A malformed payload reaches the caller as the RuntimeException from getRootElement,
   * not as a MairAdapterException.
   */
  public static ComRequest parseInboundPayloadMessage(byte[] inboundPayloadAsBytes) throws MairAdapterException {

		boolean checkXMLAttachment = checkXMLAttachment(inboundPayloadAsBytes);
		
		InputStream istream = new ByteArrayInputStream(
				inboundPayloadAsBytes);
		Element root = getRootElement(istream);
		NodeList nodeList = root.getChildNodes();
		Node command = getElement(nodeList);

		String commandName = command.getLocalName();

		// Names match case-sensitively; any other name, such as "list", ends in the error with
		// code 0.
		if (commandName.equals(Constants.CMD_LIST)) {
			return parseList(command);
		} else if (commandName.equals(Constants.CMD_DELE)) {
			return parseDele(command);
		} else if (commandName.equals(Constants.CMD_RETR)) {
			return parseRetr(command, checkXMLAttachment);
		} else {
			throw new MairAdapterException(
					0, "Wrong command:"
							+ commandName);
		}
	}

	/**
	 * Defaults to true. A missing attribute, any value other than "false" ignoring case, or any
	 * failure while parsing (caught as Throwable) all leave it true.
	 */
	public static boolean throwException(byte[] inboundPayloadAsBytes) {

		boolean throwException = true;
		try {
			InputStream istream = new ByteArrayInputStream(
					inboundPayloadAsBytes);
			Element root = getRootElement(istream);

			String strThrow = getAttributeValue(root,
					Constants.ThrowException);
			throwException = !Constants.ATTACHMENT_FALSE
					.equalsIgnoreCase(strThrow);
		} catch (Throwable th) {
		}
		return throwException;
	}
	
	/**
	 * Follows the same rule as throwException but starts from false. A payload that cannot be
	 * parsed gives false, while a parseable payload without the attribute gives true, because null
	 * is not "false".
	 */
	public static boolean checkXMLAttachment(byte[] inboundPayloadAsBytes) {

		boolean checkXMLAttachment = false;
		try {
			InputStream istream = new ByteArrayInputStream(
					inboundPayloadAsBytes);
			Element root = getRootElement(istream);

			String strCheck = getAttributeValue(root,
					Constants.CheckXMLAttachment);

			// any value other than "false" enables the check
			checkXMLAttachment = !Constants.ATTACHMENT_FALSE
					.equalsIgnoreCase(strCheck);			
			
		} catch (Throwable th) {
		}
		return checkXMLAttachment;
	}
  
	/**
	 * Each Filter needs a non-empty Criteria attribute, or error 22 is thrown. An Operate whose
	 * Type or Value text is missing or empty is skipped silently. Filters are added to the
	 * instance from FilterManager.getInstance, which is then set on the request.
	 */
	private static ListRequest parseList(Node listNode)
			throws MairAdapterException {

		ListRequest request = new ListRequest();
		FilterManager fm = FilterManager.getInstance();

		List filterList = getChildElementsByTagName(listNode,
				Constants.Filter);
		for (int i = 0; i < filterList.size(); i++) {
			Node fd = (Node) filterList.get(i);
			String criteria = getAttributeValue(fd,
					Constants.Criteria);
			

			if (Utils.isEmptyString(criteria)) {
				throw new MairAdapterException(
						22);
			}
			List opList = getChildElementsByTagName(fd, Constants.Operate);
			for (int j = 0; j < opList.size(); j++) {
				Node opNode = (Node) opList.get(j);

				String op = null;

				List tList = getChildElementsByTagName(opNode,
						Constants.Type);
				if (!tList.isEmpty()) {
					op = getElementValue((Node) tList.get(0));
				}

				String value = null;

				List vList = getChildElementsByTagName(opNode,
						Constants.Value);
				if (!vList.isEmpty()) {
					value = getElementValue((Node) vList.get(0));
				}

				if (!Utils.isEmptyString(op) && !Utils.isEmptyString(value)) {
					if (Constants.RX.equalsIgnoreCase(op)) {
						value = Utils.shiftPatternMetaChars(value);
						boolean isMultiple = false;
						
						if (Constants.Attachment
								.equalsIgnoreCase(criteria)) {
							isMultiple = value
									.contains(Constants.delimiter);
						} else if (Constants.From.equalsIgnoreCase(criteria)) {
							isMultiple = value
									.contains(Constants.delimiter);
						}

						// For Attachment or From criteria with several values, each value becomes
						// an optional group; for example, a shifted value "x;y" becomes
						// "(x)?(y)?".
						if (isMultiple) {
							String[] contents = value
									.split(Constants.delimiter);
							StringBuffer buffer = new StringBuffer();
							for (int k = 0; k < contents.length; k++) {
								buffer.append("(").append(contents[k])
										.append(")?");
							}
							value = buffer.toString();
						}
					}

					fm.addFilter(criteria, op, value);
				}
			}
		}

		// SenderFilter

		List senderFilterList = getChildElementsByTagName(listNode,
				Constants.SenderFilter);

		// Only the first SenderFilter counts. Each From text is followed by the delimiter, so
		// senders a and b give "a;b;". The result is added as an RX From filter without the
		// grouping applied above.
		if (!senderFilterList.isEmpty()) {
			Node senderF = (Node) senderFilterList.get(0);
			List senderList = getChildElementsByTagName(senderF,
					Constants.From);
			StringBuffer senders = new StringBuffer();
			for (int i = 0; i < senderList.size(); i++) {
				Node senderN = (Node) senderList.get(i);
				senders.append(getElementValue(senderN)).append(
						Constants.delimiter);
			}
			fm.addFilter(Constants.From, Constants.RX,
					senders.toString());
		}

		request.setFm(fm);
		return request;
	}

	/**
	 * Every msgID child adds one entry; an empty msgID element adds null, since getElementValue
	 * finds no text.
	 */
	private static DeleRequest parseDele(Node dele) {
		DeleRequest request = new DeleRequest();

		List msgIDList = getChildElementsByTagName(dele, "msgID"); //$NON-NLS-1$
		for (int i = 0; i < msgIDList.size(); i++) {
			Node msgIdN = (Node) msgIDList.get(i);
			request.setMsgID(getElementValue(msgIdN));
		}
		return request;
	}

	/**
	 * Each msgEntry must have a msgID child, as get(0) on an empty list throws. remove is true
	 * only for the text "true" in any case. attachment defaults to "true" when absent, but an
	 * empty attachment element yields null.
	 */
	private static RetrRequest parseRetr(Node retr, boolean checkXMLAttachment) {
		RetrRequest request = new RetrRequest();
		
		//parsed separately 
		request.setCheckXMLAttachment(checkXMLAttachment);
		
		List msgEntryList = getChildElementsByTagName(retr, "msgEntry"); //$NON-NLS-1$
		for (int i = 0; i < msgEntryList.size(); i++) {
			Node msgEntryN = (Node) msgEntryList.get(i);

			Node msgIdN = (Node) getChildElementsByTagName(msgEntryN, "msgID").get(0); //$NON-NLS-1$
			String msgID = getElementValue(msgIdN);

			List removeL = getChildElementsByTagName(msgEntryN, "remove"); //$NON-NLS-1$
			Node removeN = null;
			if (removeL.size() > 0) {
				removeN = (Node) removeL.get(0);
			}
			boolean msgRemove = false;
			if (removeN != null) {
				msgRemove = Boolean.valueOf(getElementValue(removeN))
						.booleanValue();
			}

			List attachL = getChildElementsByTagName(msgEntryN, "attachment"); //$NON-NLS-1$
			String attachment = Constants.ATTACHMENT_TRUE;
			if (attachL.size() > 0) {
				Node attachN = (Node) attachL.get(0);
				attachment = getElementValue(attachN);
			}

			request.setMsgID(msgID, msgRemove, attachment);
		}
		return request;
	}

	/**
	 * Looks only at direct children, matches by local name and keeps document order.
	 */
	private static List getChildElementsByTagName(Node elem,
			String tagName) {

		List list = new LinkedList();

		NodeList nodes = elem.getChildNodes();
		for (int i = 0; i < nodes.getLength(); i++) {
			Node node = nodes.item(i);
			if (node.getNodeType() == Node.ELEMENT_NODE
					&& node.getLocalName().equals(tagName))
				list.add(node);
		}

		return list;
	}

	/**
	 * Returns null both when the node has no attributes and when the named one is absent.
	 */
	private static String getAttributeValue(Node elem,
			String attrName) {
		if (elem.hasAttributes()) {
			Node attrNode = elem.getAttributes().getNamedItem(attrName);
			return attrNode == null ? null : attrNode.getNodeValue();
		}
		return null;
	}

	/**
	 * Checked parse and setup failures are rethrown unchecked, which is why throwException and
	 * checkXMLAttachment catch Throwable.
	 */
	private static Element getRootElement(InputStream istream) {

		try {
			XMLProfiles profile = new XMLProfiles();
			DocumentBuilderFactory dbf = profile.getDocumentBuilderFactory(true);
			dbf.setValidating(false);
			// parsing the received payload
			DocumentBuilder parser = dbf.newDocumentBuilder();

			Document webDoc = parser.parse(istream);
			return webDoc.getDocumentElement();

		} catch (UtilException e) {
			throw new RuntimeException(e);
		} catch (ParserConfigurationException e) {
			throw new RuntimeException(e);
		} catch (SAXException e) {
			throw new RuntimeException(e);
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Returns the first element child, skipping text, whitespace and comments, or null for a null
	 * list or when none is found.
	 */
	private static Node getElement(NodeList nlist) {
		if (nlist != null) {
			int p;
			for (p = 0; p < nlist.getLength(); p++) {
				Node para = nlist.item(p);
				if (para.getNodeType() == Node.ELEMENT_NODE) {
					return para;
				}
			}
		}
		return null;
	}

	/**
	 * Only the first text or CDATA child is used, trimmed, so for <a>x<!--c-->y</a> the result is
	 * "x". Whitespace-only text gives "", and an element with no such child gives null.
	 */
	private static String getElementValue(Node node) {
		if (node.hasChildNodes()) {
			NodeList nlist = node.getChildNodes();
			int p;
			for (p = 0; p < nlist.getLength(); p++) {
				Node para = nlist.item(p);
				if (para.getNodeType() == Node.TEXT_NODE
						|| para.getNodeType() == Node.CDATA_SECTION_NODE) {
					return para.getNodeValue() == null ? "" : para //$NON-NLS-1$
							.getNodeValue().trim();
				}
			}
		}
		return null;
	}
  
}
