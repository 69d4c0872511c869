/*
 * Typed list of DocumentAdditionalExpense objects, aliased for XStream, adding nothing to
 * ArrayList.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.util.ArrayList;

@XStreamAlias("DocumentAdditionalExpenses")
public class DocumentAdditionalExpenses extends ArrayList<DocumentAdditionalExpense> 
{
	
}
