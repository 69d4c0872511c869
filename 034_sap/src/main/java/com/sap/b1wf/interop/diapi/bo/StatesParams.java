/*
 * A plain ArrayList of StateParams, which XStream names StatesParams. It adds no members.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.util.ArrayList;

@XStreamAlias("StatesParams")
public class StatesParams extends ArrayList<StateParams> {
}
