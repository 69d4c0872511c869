package com.sap.b1wf.interop.diapi.bo.impl;

/**
 * An object of a user-defined object, with its properties.
 */
public class GeneralData extends UDOElement {

    public GeneralData(String rootName) {
        super(rootName);
    }
}
