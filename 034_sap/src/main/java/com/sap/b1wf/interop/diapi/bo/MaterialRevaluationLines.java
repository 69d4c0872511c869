/*
 * An ordered, resizable list of MaterialRevaluationLine rows; the alias names the XML element for
 * the whole list.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.util.ArrayList;

@XStreamAlias("MaterialRevaluationLines")
public class MaterialRevaluationLines  extends ArrayList<MaterialRevaluationLine>
{
}
