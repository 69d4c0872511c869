package com.sap.b1wf.interop.diapi.bo.impl;

import java.util.ArrayList;

import org.w3c.dom.Node;

/**
 * The keys of the objects of a user-defined object, as a list of GeneralDataParams.
 */
public class GeneralCollectionParams extends ArrayList<GeneralDataParams> {

    private final String rootName;

    public GeneralCollectionParams(String rootName) {
        this.rootName = rootName;
    }

    /**
     * Reads each child element of the root element of the given XML as one GeneralDataParams.
     */
    public void deserialize(String xml) throws Exception {
        for (Node node = UDOElement.parse(xml).getFirstChild(); null != node; node = node.getNextSibling()) {
            if (Node.ELEMENT_NODE == node.getNodeType()) {
                GeneralDataParams params = new GeneralDataParams(rootName);
                params.read((org.w3c.dom.Element) node);
                add(params);
            }
        }
    }
}
