/*
 * An ArrayList of BinLocationAttributeParams with no added members, given its own XStream alias.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.util.ArrayList;

@XStreamAlias("BinLocationAttributeCollectionParams")
public class BinLocationAttributeCollectionParams extends ArrayList<BinLocationAttributeParams> {
}
