/*
 * parseXML parses the payload with external entities and external DTDs switched off and branches
 * on the root's namespace. Outside the RFC namespace the text goes to the IDoc parser. Inside it,
 * the function template is looked up in the repository and fill copies the element tree into the
 * template's request or response record. The configured partners and ports apply to every IDoc
 * this instance converts.
 */
package com.sap.b1i.adapter.rfcj;

import com.sap.conn.idoc.IDocDocument;
import com.sap.conn.idoc.IDocDocumentIterator;
import com.sap.conn.idoc.IDocRepository;
import com.sap.conn.idoc.jco.JCoIDoc;
import com.sap.conn.jco.JCoFunctionTemplate;
import com.sap.conn.jco.JCoRecord;
import com.sap.conn.jco.JCoRepository;
import com.sap.conn.jco.JCoTable;

import java.io.StringReader;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;

/**
 * Turns the XML payloads of the RFC adapters into RFC library objects. RFC XML (namespace
 * urn:sap-com:document:sap:rfc:functions, root named after the function) becomes a request, a root FUNCTION.Response
 * a response; child elements set the parameters of their name, tables hold one item element per row. Any other XML
 * is read as one IDoc, whose control record takes the configured partners and ports where it leaves them empty.
 */
public class XMLConvertor {

	public static final String RFC_NAMESPACE = "urn:sap-com:document:sap:rfc:functions";

	private final JCoRepository jcoRepository;
	private final IDocRepository idocRepository;
	private final String senderPartner;
	private final String senderPort;
	private final String receiverPartner;
	private final String receiverPort;

	public XMLConvertor(JCoRepository jcoRepository, IDocRepository idocRepository, String senderPartner,
			String senderPort, String receiverPartner, String receiverPort) {
		this.jcoRepository = jcoRepository;
		this.idocRepository = idocRepository;
		this.senderPartner = senderPartner;
		this.senderPort = senderPort;
		this.receiverPartner = receiverPartner;
		this.receiverPort = receiverPort;
	}

	public Object parseXML(String xml) throws Exception {
		DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
		dbf.setNamespaceAware(true);
		// These features stop the parser from fetching external entities or an external DTD named
		// in the payload.
		dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
		dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		dbf.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
		Element root = dbf.newDocumentBuilder().parse(new InputSource(new StringReader(xml))).getDocumentElement();
		// Only the namespace decides; a root named like a function but without the RFC namespace
		// URI goes to the IDoc parser, which parses the text a second time.
		if (!RFC_NAMESPACE.equals(root.getNamespaceURI())) {
			return parseIDoc(xml);
		}
		String name = root.getLocalName();
		// For "Z_FUNC.Response" the 9-character suffix is cut off, leaving "Z_FUNC" with response
		// true; "Z_FUNC" alone stays a request.
		boolean response = name.endsWith(".Response");
		if (response) {
			name = name.substring(0, name.length() - ".Response".length());
		}
		JCoFunctionTemplate template = jcoRepository.getFunctionTemplate(name);
		if (template == null) {
			throw new IllegalArgumentException(name + " not found in SAP.");
		}
		JCoRecord record = response ? template.getResponse() : template.getRequest();
		fill(record, root);
		return record;
	}

	private static void fill(JCoRecord record, Element parent) {
		for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
			if (n.getNodeType() != Node.ELEMENT_NODE) {
				continue;
			}
			Object value = record.getValue(n.getLocalName());
			// The table check must come before the record check, because a JCoTable is itself a
			// JCoRecord and would otherwise be filled as a single structure.
			if (value instanceof JCoTable) {
				for (Node row = n.getFirstChild(); row != null; row = row.getNextSibling()) {
					if (row.getNodeType() == Node.ELEMENT_NODE) {
						((JCoTable) value).appendRow();
						fill((JCoTable) value, (Element) row);
					}
				}
			} else if (value instanceof JCoRecord) {
				fill((JCoRecord) value, (Element) n);
			} else {
				record.setValue(n.getLocalName(), n.getTextContent());
			}
		}
	}

	private IDocDocument parseIDoc(String xml) {
		IDocDocumentIterator it = JCoIDoc.getIDocFactory().getIDocXMLProcessor().parse(idocRepository, xml).iterator();
		IDocDocument doc = it.next();
		if (it.hasNext()) {
			throw new IllegalArgumentException("More than one IDoc in the payload");
		}
		fillControl(doc, "TABNAM", "EDI_DC40");
		fillControl(doc, "DIRECT", "2");
		fillControl(doc, "SNDPOR", senderPort);
		// The partner type "LS" is only offered when a sender partner is configured, so it never
		// stands without a partner number.
		fillControl(doc, "SNDPRT", senderPartner == null ? null : "LS");
		fillControl(doc, "SNDPRN", senderPartner);
		fillControl(doc, "RCVPOR", receiverPort);
		fillControl(doc, "RCVPRT", receiverPartner == null ? null : "LS");
		fillControl(doc, "RCVPRN", receiverPartner);
		return doc;
	}

	private static void fillControl(IDocDocument doc, String field, String value) {
		// A control field is set only when the configured value is non-empty and the IDoc's own
		// field is empty, so values from the payload take precedence.
		if (value != null && value.length() > 0 && doc.getControlField(field).length() == 0) {
			doc.setControlField(field, value);
		}
	}
}
