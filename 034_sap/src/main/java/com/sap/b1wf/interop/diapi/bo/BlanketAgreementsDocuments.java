/*
 * A plain ArrayList of BlanketAgreementsDocument rows, with an XStream alias naming the collection
 * element.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.util.ArrayList;

@XStreamAlias("BlanketAgreementsDocuments")
public class BlanketAgreementsDocuments extends ArrayList<BlanketAgreementsDocument> {
}
