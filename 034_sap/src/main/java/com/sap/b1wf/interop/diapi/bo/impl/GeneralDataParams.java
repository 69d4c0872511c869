package com.sap.b1wf.interop.diapi.bo.impl;

/**
 * The keys of an object of a user-defined object, as properties.
 */
public class GeneralDataParams extends UDOElement {

    public GeneralDataParams(String rootName) {
        super(rootName);
    }
}
