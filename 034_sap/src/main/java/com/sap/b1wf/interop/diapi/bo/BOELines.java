/*
 * An XStream-aliased ArrayList of BOELine.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.util.ArrayList;

@XStreamAlias("BOELines")
public class BOELines extends ArrayList<BOELine>
{

}
