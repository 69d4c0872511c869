/*
 * A plain ArrayList of TerminationReasonParams with no added members, which XStream reads and
 * writes under its own element alias.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("TerminationReasonParamsCollection")
public class TerminationReasonParamsCollection extends java.util.ArrayList<TerminationReasonParams>
{
	/**
	 * Creates a new instance.
	 */
	public TerminationReasonParamsCollection()
	{
	}
}
