/*
 * A plain ArrayList of BlanketAgreements_DetailsLine entries, with an XStream alias naming the
 * collection element.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.util.ArrayList;

@XStreamAlias("BlanketAgreements_DetailsLines")
public class BlanketAgreements_DetailsLines extends ArrayList<BlanketAgreements_DetailsLine> {
}
