/*
 * An XStream-aliased ArrayList of BOEInstructionParams, with no added behavior.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.util.ArrayList;

@XStreamAlias("BOEInstructionsParams")
public class BOEInstructionsParams extends ArrayList<BOEInstructionParams>
{

}
