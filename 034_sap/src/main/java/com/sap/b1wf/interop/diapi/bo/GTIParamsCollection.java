/*
 * Gives an ArrayList of GTIParams its own XStream element name and adds no behaviour.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.util.ArrayList;

@XStreamAlias(value = "GTIParamsCollection")
public class GTIParamsCollection extends ArrayList<GTIParams> {
}
