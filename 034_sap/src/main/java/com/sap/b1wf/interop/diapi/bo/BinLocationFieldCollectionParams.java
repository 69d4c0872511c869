/*
 * An ArrayList of BinLocationFieldParams with only an XStream alias added.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.util.ArrayList;

@XStreamAlias("BinLocationFieldCollectionParams")
public class BinLocationFieldCollectionParams extends ArrayList<BinLocationFieldParams> {
}
