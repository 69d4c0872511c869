/*
 * An ordered list of MaterialRevaluationSNBParams entries. An empty list is valid, and the class
 * adds nothing beyond ArrayList.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.util.ArrayList;

@XStreamAlias("MaterialRevaluationSNBParamsCollection")
public class MaterialRevaluationSNBParamsCollection extends ArrayList<MaterialRevaluationSNBParams>
{
}
