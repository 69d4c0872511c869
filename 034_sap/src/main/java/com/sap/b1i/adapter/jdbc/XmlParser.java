package com.sap.b1i.adapter.jdbc;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * <b>XML parser to select elements through a path following the W3C XPath
 * specification.</b> The parser works for retrieving elements only.
 * 
 */
class XmlParser {

	/**
	 * Selects element(s) in the specified document. The path specifies the
	 * element(s) following the W3C XPath.
	 * 
	 * @param doc
	 *            The document must not be a null value.
	 * @param path
	 *            The path specifies the elements in the specified XML document.
	 *            This parameter must not be a null value or a zero length
	 *            string and the standard W3C XPath must be followed.The path
	 *            must start with '/'.
	 * @return The elements retrieved.
	 */
	@SuppressWarnings("unchecked")
	public static Element[] selectElements(Document doc, String path) {
		if (!path.startsWith("/")) {
			throw new IllegalArgumentException(
					"The parameter 'path' must start with '/'!"
							+ " But the actual value is '" + path + "'");
		}

		Element root = doc.getDocumentElement();
		String[] tab = path.substring(1, path.length()).split("/", 2);

		@SuppressWarnings("rawtypes")
		List list = new LinkedList();
		try {
			if (tab.length == 0) {
				throw new RuntimeException();
			}
			if (!tab[0].equals(root.getLocalName()) && !"*".equals(tab[0])) {
				throw new ElementNotFoundException("No such element '"
						+ tab[0] + "', the root name is: "
						+ root.getLocalName());
			}
			if (tab.length == 1) {
				list.add(root);
			} else {
				selectElements(list, root, tab[1]);
			}
		} catch (ElementNotFoundException e) {
			e.setPath(path);
			// only for debug
			e.setXml(root.toString());
			throw e;
		}
		return (Element[]) list.toArray(new Element[0]);
	}

	/*
	 * Selects elements in the specified element. The path specifies the
	 * elements following the W3C XPath.
	 * 
	 * @param result The list storing the elements retrieved. The list is
	 * prepared by the caller. @param elem The element in the document. Usually
	 * the element is searched.
	 * 
	 * @param path The path specifies the elements. This parameter must not be a
	 * null value or a zero length string and the standard W3C XPath must be
	 * followed. However, the path never starts with '/'.
	 */
	@SuppressWarnings("unchecked")
	private static void selectElements(@SuppressWarnings("rawtypes") List result,
			Element elem, String path) {
		if (null == elem)
			throw new IllegalArgumentException(
					"The parameter 'elem' can't be null!");
		if (null == path)
			throw new IllegalArgumentException(
					"The parameter 'path' can't be null!");
		if (0 == path.trim().length())
			throw new IllegalArgumentException("The parameter 'path'"
					+ " can't be empty!");
		if (path.startsWith("/"))
			throw new IllegalArgumentException("The parameter 'path'"
					+ " can't start with '/'!");

		// when elem is searched, only one slash is used by the caller
		// so, the path never starts with '/'
		String[] tab = path.split("/", 2);
		List<Element> list = getChildElementsByTagName(elem, tab[0]);
		if (list.size() == 0)
			throw new ElementNotFoundException("No such element '" + tab[0]
					+ "'");
		if (tab.length == 1)
			result.addAll(list);
		else {
			Iterator<Element> i = list.iterator();
			while (i.hasNext()) {
				selectElements(result, i.next(), tab[1]);
			}
		}
	}

	/*
	 * Returns the sub-elements of the specified element with given tag name.
	 * Only one level below the parent element.
	 * 
	 * @param elem The parent element.
	 * 
	 * @param tagName The tag name specifies the sub-elements.
	 * 
	 * @return The sub-elements with given tag name.
	 */
	static List<Element> getChildElementsByTagName(Element elem, String tagName) {
		List<Element> list = new LinkedList<Element>();
		NodeList nodes = elem.getChildNodes();
		for (int i = 0; i < nodes.getLength(); i++) {
			Node node = nodes.item(i);
			if (node.getNodeType() == Node.ELEMENT_NODE) {
				// is the element on 1st level?
				Element e = (Element) node;
				if (e.getLocalName().equals(tagName) || "*".equals(tagName)) {
						list.add(e);
				}
			}
		}
		return list;
	}

	/*
	 * Represents the <code>ElementNotFoundException</code> exception. The
	 * exception provides the debug information including path and xml.
	 */
	static class ElementNotFoundException extends RuntimeException {
		private static final long serialVersionUID = 1L;
		private String xml;
		private String path;

		public ElementNotFoundException(String message) {
			super(message);
		}

		public String getXml() {
			return xml;
		}

		public void setXml(String xml) {
			this.xml = xml;
		}

		public String getPath() {
			return path;
		}

		public void setPath(String path) {
			this.path = path;
		}
	}
}
