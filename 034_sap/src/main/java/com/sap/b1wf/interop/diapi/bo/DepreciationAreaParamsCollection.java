/*
 * An ArrayList of DepreciationAreaParams, serialized by XStream under the
 * DepreciationAreaParamsCollection element; it adds no members.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.util.ArrayList;

@XStreamAlias("DepreciationAreaParamsCollection")
public class DepreciationAreaParamsCollection extends ArrayList<DepreciationAreaParams> {
}
