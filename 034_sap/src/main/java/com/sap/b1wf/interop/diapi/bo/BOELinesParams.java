/*
 * An XStream-aliased ArrayList of BOELineParams.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.util.ArrayList;

@XStreamAlias("BOELinesParams")
public class BOELinesParams extends ArrayList<BOELineParams>
{

}
