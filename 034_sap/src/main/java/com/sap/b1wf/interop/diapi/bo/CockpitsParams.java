/*
 * A list of CockpitParams, written to XML under the CockpitsParams element.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.util.ArrayList;

@XStreamAlias("CockpitsParams")
public class CockpitsParams extends ArrayList<CockpitParams>{
}
