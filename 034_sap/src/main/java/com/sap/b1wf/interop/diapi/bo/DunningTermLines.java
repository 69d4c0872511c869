/*
 * Holds the ordered list of DunningTermLine levels, serialized under one DunningTermLines element.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.util.ArrayList;

@XStreamAlias("DunningTermLines")
public class DunningTermLines extends ArrayList<DunningTermLine> {

}
