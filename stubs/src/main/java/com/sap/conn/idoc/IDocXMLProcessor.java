/* Stand-in for the IDoc library's IDocXMLProcessor: IDoc XML (<TYPE><IDOC BEGIN="1"><EDI_DC40 SEGMENT="1">..) to IDocs checked against a repository, and back. */
package com.sap.conn.idoc;

import java.io.StringReader;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;

public class IDocXMLProcessor {
	public static final int RENDER_INDENTED = 0x00010000;

	IDocXMLProcessor() {}

	/**
	 * Unreadable XML, an IDoc type the repository lacks, a segment outside that type or a root
	 * without an IDOC child all throw the unchecked IllegalArgumentException here, where the IDoc
	 * library's parse declares its checked IDocParseException instead.
	 */
	public IDocDocumentList parse(IDocRepository repository, String xml) {
		Element root;
		try {
			root = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new InputSource(new StringReader(xml))).getDocumentElement();
		} catch (Exception e) {
			throw new IllegalArgumentException("No IDoc XML: " + e.getMessage(), e);
		}
		List<IDocDocument> docs = new ArrayList<>();
		for (Node n = root.getFirstChild(); n != null; n = n.getNextSibling())
			if ("IDOC".equals(n.getNodeName())) {
				IDocDocument doc = new IDocDocument((Element) n);
				Set<String> segments = repository.getSegmentTypes(doc.getIDocType());
				if (segments == null) throw new IllegalArgumentException("IDoc type " + doc.getIDocType() + " is not known");
				check((Element) n, segments);
				docs.add(doc);
			}
		if (docs.isEmpty()) throw new IllegalArgumentException("No IDOC element in " + root.getNodeName());
		return new IDocDocumentList(docs);
	}

	/** Drops the blank text between segments and refuses segments that are no part of the IDoc type. */
	private static void check(Element e, Set<String> segments) {
		for (Node n = e.getFirstChild(), next; n != null; n = next) {
			next = n.getNextSibling();
			if (n.getNodeType() == Node.TEXT_NODE && n.getNodeValue().isBlank()) e.removeChild(n);
			else if (n instanceof Element && ((Element) n).hasAttribute("SEGMENT")) {
				if (!segments.contains(n.getNodeName()) && !"EDI_DC40".equals(n.getNodeName()))
					throw new IllegalArgumentException("Segment " + n.getNodeName() + " is no part of the IDoc type");
				check((Element) n, segments);
			}
		}
	}

	/** IDoc XML with declaration; options RENDER_INDENTED puts each element on its own line. */
	public String render(IDocDocument doc, int options) {
		try {
			Document d = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
			d.appendChild(d.createElement(doc.getIDocType())).appendChild(d.importNode(doc.idoc, true));
			Transformer t = TransformerFactory.newInstance().newTransformer();
			if ((options & RENDER_INDENTED) != 0) t.setOutputProperty(OutputKeys.INDENT, "yes");
			StringWriter w = new StringWriter();
			t.transform(new DOMSource(d), new StreamResult(w));
			return w.toString();
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}
}
