/*
 * List of DimensionParams that XStream maps to a DimensionsParams element.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.util.ArrayList;

@XStreamAlias("DimensionsParams")
public class DimensionsParams extends ArrayList<DimensionParams>
{

}
