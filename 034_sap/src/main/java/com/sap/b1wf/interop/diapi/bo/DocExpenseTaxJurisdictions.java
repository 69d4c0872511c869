/*
 * List of DocExpenseTaxJurisdiction objects that XStream maps to a DocExpenseTaxJurisdictions
 * element.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.util.ArrayList;

@XStreamAlias("DocExpenseTaxJurisdictions")
public class DocExpenseTaxJurisdictions extends ArrayList<DocExpenseTaxJurisdiction>
{

}
