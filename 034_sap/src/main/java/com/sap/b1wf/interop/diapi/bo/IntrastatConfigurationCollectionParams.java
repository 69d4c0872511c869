/*
 * Gives an ArrayList of IntrastatConfigurationParams, not full IntrastatConfiguration objects, its
 * own XStream element name.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.util.ArrayList;

@XStreamAlias(value = "IntrastatConfigurationCollectionParams")
public class IntrastatConfigurationCollectionParams extends ArrayList<IntrastatConfigurationParams> {
}
