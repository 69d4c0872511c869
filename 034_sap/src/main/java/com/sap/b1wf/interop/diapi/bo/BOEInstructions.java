/*
 * An XStream-aliased ArrayList of BOEInstruction.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.util.ArrayList;

@XStreamAlias("BOEInstructions")
public class BOEInstructions extends ArrayList<BOEInstruction>
{

}
