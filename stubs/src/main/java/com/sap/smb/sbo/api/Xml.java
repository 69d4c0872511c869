/*
 * Part of the DI API stand-in (com.sap.smb.sbo.api): reads and writes the XML of the stand-in's objects.
 */
package com.sap.smb.sbo.api;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import javax.xml.parsers.DocumentBuilderFactory;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;

final class Xml {

	static Element parse(String xml) {
		try {
			return DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new InputSource(new StringReader(xml.trim()))).getDocumentElement();
		} catch (Exception e) {
			throw new com.sap.smb.sbo.wrapper.com.ComFailException(-1, "Invalid XML: " + e.getMessage());
		}
	}

	static List<Element> children(Element e) {
		List<Element> l = new ArrayList<>();
		for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling())
			if (n.getNodeType() == Node.ELEMENT_NODE) l.add((Element) n);
		return l;
	}

	static Element child(Element e, String name) {
		for (Element c : children(e))
			if (c.getNodeName().equals(name)) return c;
		return null;
	}

	static Map<String, String> fields(Element e) {
		Map<String, String> m = new LinkedHashMap<>();
		for (Element c : children(e)) m.put(c.getNodeName(), c.getTextContent());
		return m;
	}

	static String esc(String s) {
		return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}

	static String element(String name, Map<String, String> fields) {
		StringBuilder sb = new StringBuilder("<").append(name).append('>');
		for (Map.Entry<String, String> f : fields.entrySet())
			sb.append('<').append(f.getKey()).append('>').append(esc(f.getValue())).append("</").append(f.getKey()).append('>');
		return sb.append("</").append(name).append('>').toString();
	}

	static String bom(String object, Map<String, List<Map<String, String>>> tables) {
		StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-16\"?><BOM><BO><AdmInfo><Object>").append(object).append("</Object></AdmInfo>");
		for (Map.Entry<String, List<Map<String, String>>> t : tables.entrySet()) {
			sb.append('<').append(t.getKey()).append('>');
			for (Map<String, String> row : t.getValue()) sb.append(element("row", row));
			sb.append("</").append(t.getKey()).append('>');
		}
		return sb.append("</BO></BOM>").toString();
	}
}
