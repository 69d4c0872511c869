/*
 * Gives an ArrayList of IndividualCounter its own XStream element name and adds no behaviour.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.util.ArrayList;

@XStreamAlias(value = "IndividualCounters")
public class IndividualCounters extends ArrayList<IndividualCounter> {
}
