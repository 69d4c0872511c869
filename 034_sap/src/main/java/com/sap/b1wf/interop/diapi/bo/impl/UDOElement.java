package com.sap.b1wf.interop.diapi.bo.impl;

import java.io.StringReader;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;

/**
 * Data of a user-defined object: no fixed fields, its properties are kept as user fields and written under the
 * element name of the object.
 */
public abstract class UDOElement extends DIData {

    private final transient String rootName;

    protected UDOElement(String rootName) {
        this.rootName = rootName;
    }

    public String getRootName() {
        return rootName;
    }

    public void setProperty(String name, Object value) {
        LazyGetFields().setValue(name, null == value ? null : value.toString());
    }

    public String getProperty(String name) {
        Field field = LazyGetFields().getField(name);
        return null == field ? null : field.getColumnValue();
    }

    /**
     * Reads the child elements of the root element of the given XML as properties.
     */
    public void deserialize(String xml) throws Exception {
        read(parse(xml));
    }

    void read(Element element) {
        for (Node node = element.getFirstChild(); null != node; node = node.getNextSibling()) {
            if (Node.ELEMENT_NODE == node.getNodeType()) {
                setProperty(node.getNodeName(), node.getTextContent());
            }
        }
    }

    static Element parse(String xml) throws Exception {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
        return factory.newDocumentBuilder().parse(new InputSource(new StringReader(xml))).getDocumentElement();
    }
}
