/*
 * Lightweight XML tree node built from SAX callback data: the constructor captures tag name,
 * attributes and source position, add links children and spreads a shared root, and lookups match
 * tag names without regard to case. Namespace prefix mappings normally sit on the root and
 * children reach them through getPrefixMapping. toString renders the subtree as tab-indented
 * markup.
 */
package com.sap.b1wf.engine.runtime.parsers.util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.xml.sax.Attributes;
import org.xml.sax.Locator;

public final class Element {
	protected String uri;
	protected String tagName;
	protected Map<String, Attribute> attributeMap = new HashMap<String, Attribute>();
	protected Integer line;
	protected Integer column;
	protected StringBuilder text;
	protected List<Element> elements;
	protected Element parent;
	protected Element root;
	protected Map<String, String> prefixMapping;

	public Element(String uri, String localName, String qName, Attributes attributes, Locator locator) {
		text = new StringBuilder();
		elements = new ArrayList<Element>();
		parent = null;
		root = null;
		prefixMapping = null;
		this.uri = uri;
        // With no namespace URI the qualified name, prefix included, is kept; otherwise only the
        // local name is kept and the URI is stored separately.
        this.tagName = (uri == null || uri.isEmpty())?qName:localName;

	    if (attributes != null) {
			int size = attributes.getLength();
	        for (int i = 0; i < size; i++) {
	          String attrUri   = attributes.getURI(i);
	          String attrName  = (attrUri!=null && !attrUri.isEmpty())?attributes.getLocalName(i):attributes.getQName(i);
	          String attrValue = attributes.getValue(i);
	          // Attributes are keyed by composeAttrKey, so attribute id with URI urn:x is stored
	          // under urn:x:id, and a later duplicate key replaces the earlier entry.
	          attributeMap.put(this.composeAttrKey(attrUri, attrName), new Attribute(attrName, attrValue, attrUri));
	        }
	    }

	    // Without a locator, line and column stay null, and getLine or getColumn would then throw
	    // NullPointerException when unboxing.
	    if (locator != null) {
	    	this.line = locator.getLineNumber();
	    	this.column = locator.getColumnNumber();
	    }
	}

	public List<Element> elements(String tagName) {
	  return this.elementsNS(null, tagName);
	}

	/**
     * Returns a list of the child elements of this element. 
     * 
     * @return List, containing all child elements of 
     *         this element or an empty list if this element 
     *         does not have any child elements.
	 */
	public List<Element> elements() {
	    return this.elements;
	}

	public List<Element> elementsNS(String nameSpaceUri, String tagName) {
		List<Element> selectedElements = new ArrayList<Element>();
		// Tag names and namespace URIs compare case-insensitively; a null nameSpaceUri matches
		// children in any namespace or none.
		for (Element element : this.elements) {
			if (tagName.equalsIgnoreCase(element.getTagName()) && 
				(nameSpaceUri == null || (nameSpaceUri != null && nameSpaceUri.equalsIgnoreCase(element.getUri())))) 
			{
				selectedElements.add(element);
			}
		}

		return selectedElements;
	}

	public Element element(String tagName) {
	    return this.elementNS(null, tagName);
	}

	public Element elementNS(String nameSpaceUri, String tagName) {
	    List<Element> elements = this.elementsNS(nameSpaceUri, tagName);
	    // Returns null for no match and throws for more than one, so use it only for tags expected
	    // at most once.
	    if (elements.size() == 0) return null;
	    else if (elements.size() > 1) throw new RuntimeException("Parsing exception: multiple elements with tag name " + tagName + " found");
	    else return elements.get(0);
	}

	public void add(Element element) {
	    elements.add(element);
	    element.setParent(this);
	    // A child's root is this node's root, or this node when it has none; roots are fixed at
	    // add time, so trees must be attached top-down. Example: A.add(B) then B.add(C) gives C
	    // root A, but B.add(C) before A.add(B) leaves C with root B.
	    if (this.root == null) {
	    	element.setRoot(this);
	    }
	    else {
	    	element.setRoot(this.root);
	    }
	}
	
	public void setParent(Element parent) {
		this.parent = parent;
	}

	public void setRoot(Element root) {
		this.root = root;		
	}
	
	public Element getRoot() {
		if (this.root == null) {
			return this;
		} else {
			return this.root;
		}
	}
	
	/**
	 * The name must be the composed key, so namespaced attributes need uri:name here or
	 * attributeNS.
	 */
	public String attribute(String name) {
	    if (attributeMap.containsKey(name)) {
	      return attributeMap.get(name).getValue();
	    }
	    else {
	      return null;
	    }
	}

	public Set<String> attributes() {
		// Returns the map's live key set, in no fixed order, which also sets attribute order in
		// toString.
		return this.attributeMap.keySet();
	}

	public String attributeNS(String namespaceUri, String name) {
	    return this.attribute(composeAttrKey(namespaceUri, name));
	}

	public void addAttribute(String namespaceUri, String name, String value) {
		this.attributeMap.put(composeAttrKey(namespaceUri, name), new Attribute(name, value, namespaceUri));
	}

	public String attribute(String name, String defaultValue) {
	    if (attributeMap.containsKey(name)) {
	      return attributeMap.get(name).getValue();
	    }
	    else {
	      return defaultValue;
	    }
	}

	public String attributeNS(String namespaceUri, String name, String defaultValue) {
	    return (this.attribute(composeAttrKey(namespaceUri, name), defaultValue));
	}

	protected String composeAttrKey(String attrUri, String attrName) {
	    StringBuilder builder = new StringBuilder();
	    if (null != attrUri && !attrUri.isEmpty()) {
	    	builder.append(attrUri);
	    	builder.append(":");
	    }
	    builder.append(attrName);
	    return builder.toString();
	}

	public String getUri() {
		return this.uri;
	}
	
	public String getTagName() {
		return this.tagName;
	}

	public int getLine() {
		return line;
	}

	public int getColumn() {
		return column;
	}

	public void appendText(String text) {
		this.text.append(text);
	}

	public String getText(){
		return this.text.toString();
	}

	@Override
	public String toString() {
		StringBuilder blder = new StringBuilder();
		blder.append('<');
		String elementName = "";
		if (uri != null && !uri.isEmpty()) {
			elementName += uri;
			elementName += ':';
		}
		elementName +=  tagName;
		blder.append(elementName);

		for (String attributeName : this.attributes()) {
			blder.append(" " + attributeName + "=");
			blder.append('"');
			blder.append(this.attribute(attributeName));
			blder.append('"');
		}
		
		Boolean bEmptyElement = false;
		// An element with neither text nor children renders as a self-closing tag; otherwise the
		// opening tag is followed by a newline.
		if ((getText() == null || getText().isEmpty()) && (this.elements().isEmpty() == true)) {
			bEmptyElement = true;
		}
		
		if (bEmptyElement) {
			blder.append(" />");
		} else {
			// End of opening tag
			blder.append(">" + '\n');
			if (this.elements().isEmpty() == true) {
				// Element contains plain text
				blder.append(this.getText());
			} else {
				for (Element child : this.elements()) {
					// Element contains child elements
					String[] lines = child.toString().split("\n");
					for (int i=0; i<lines.length; i++)
					{
						if (lines[i].length() > 0) {
							blder.append("\t" + lines[i] + "\n");
						}
					}
				}
			}

			blder.append('\n');
			blder.append("</" + elementName + ">");
		}
		return blder.toString();
	}

	public boolean containsAttribute(String attrName) {
		return this.attributeMap.containsKey(attrName);
	}

	public String getNamespaceURI(String ns) {
		// Needs a prefix mapping on this element or its root; a null map throws
		// NullPointerException here.
		return this.getPrefixMapping().get(ns);
	}

	public static String getElementURI(Element root, String shortName) {
		String className = null;
		if (null==shortName) {
			return className;
		} else {
			int idx = shortName.indexOf(':');
			// No colon, or one at index 0, means no prefix and gives null; for wf:task the prefix
			// wf is looked up through root.
			if (idx <= 0) {
				return className;
			} else {
				className = root.getNamespaceURI(shortName.substring(0,idx));
				return className;
			}
		}
	}
	
	public static String getElementLocalName(Element root, String shortName) {
		String className = shortName;
		int idx = shortName.indexOf(':');
		// wf:task gives task, while a name with no colon or a leading colon is returned unchanged.
		if (idx > 0) {
			className = shortName.substring(idx+1);
		}
		return className;
	}

	/**
	 * Retrieve prefixMapping, falling back to the root's mapping when this element has none
	 */
	public Map<String, String> getPrefixMapping() {
		// The root returns its own mapping, possibly null; other nodes use their own mapping when
		// set and otherwise the root's.
		if (this == this.getRoot()) {
			return this.prefixMapping;
		} else if (null == this.prefixMapping) {
			return this.getRoot().getPrefixMapping();
		} 
		
		return this.prefixMapping;
	}

	public void setPrefixMapping(Map<String, String> prefixMapping) {
		this.prefixMapping = prefixMapping;
	}
}
