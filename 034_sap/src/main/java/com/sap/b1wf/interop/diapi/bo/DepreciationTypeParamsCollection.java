/*
 * Serializes as a list of DepreciationTypeParams under its own XStream alias, adding no members to
 * ArrayList.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.util.ArrayList;

@XStreamAlias("DepreciationTypeParamsCollection")
public class DepreciationTypeParamsCollection extends ArrayList<DepreciationTypeParams> {
}
