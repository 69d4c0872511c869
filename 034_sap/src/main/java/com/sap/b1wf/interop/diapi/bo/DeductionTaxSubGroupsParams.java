/*
 * A plain ArrayList of DeductionTaxSubGroupParams with its own XStream alias and no extra
 * behavior.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.util.ArrayList;

@XStreamAlias("DeductionTaxSubGroupsParams")
public class DeductionTaxSubGroupsParams extends ArrayList<DeductionTaxSubGroupParams>
{
}
