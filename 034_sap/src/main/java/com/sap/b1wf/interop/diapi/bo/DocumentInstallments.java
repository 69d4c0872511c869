/*
 * Typed ArrayList of DocumentInstallment objects carrying only an XStream alias.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.util.ArrayList;

@XStreamAlias("DocumentInstallments")
public class DocumentInstallments extends ArrayList<DocumentInstallment> 
{
	
}
