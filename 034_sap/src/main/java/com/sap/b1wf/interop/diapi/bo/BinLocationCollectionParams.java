/*
 * An ArrayList of BinLocationParams that adds nothing but the XStream alias for the list.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.util.ArrayList;

@XStreamAlias("BinLocationCollectionParams")
public class BinLocationCollectionParams extends ArrayList<BinLocationParams> {
}
