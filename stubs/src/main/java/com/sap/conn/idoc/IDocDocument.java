/* Stand-in for the IDoc library's IDocDocument: one IDoc as its IDOC element of IDoc XML, control record EDI_DC40 and data segments. */
package com.sap.conn.idoc;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class IDocDocument {
	final Element idoc;

	IDocDocument(Element idoc) {
		this.idoc = idoc;
	}

	public String getIDocNumber() { return getControlField("DOCNUM"); }
	public String getIDocType() { return getControlField("IDOCTYP"); }

	/** A field of the control record, "" when not set. */
	public String getControlField(String name) {
		Element c = child(idoc, "EDI_DC40", false), f = c == null ? null : child(c, name, false);
		return f == null ? "" : f.getTextContent();
	}

	public void setControlField(String name, String value) {
		child(child(idoc, "EDI_DC40", true), name, true).setTextContent(value);
	}

	private static Element child(Element parent, String name, boolean create) {
		for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling())
			if (n instanceof Element && n.getNodeName().equals(name)) return (Element) n;
		if (!create) return null;
		Element e = parent.getOwnerDocument().createElement(name);
		if (!"EDI_DC40".equals(name)) return (Element) parent.appendChild(e);
		e.setAttribute("SEGMENT", "1");
		return (Element) parent.insertBefore(e, parent.getFirstChild());
	}
}
