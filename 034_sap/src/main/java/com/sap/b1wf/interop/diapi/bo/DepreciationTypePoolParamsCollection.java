/*
 * List of DepreciationTypePoolParams that XStream reads and writes as one
 * DepreciationTypePoolParamsCollection element.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.util.ArrayList;

@XStreamAlias("DepreciationTypePoolParamsCollection")
public class DepreciationTypePoolParamsCollection extends ArrayList<DepreciationTypePoolParams>
{


}
