/*
 * A plain ArrayList of TransactionCodeParams with no added members, read and written by XStream
 * under its own alias.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("TransactionCodeParamsCollection")
public class TransactionCodeParamsCollection extends java.util.ArrayList<TransactionCodeParams>
{
	/**
	 * Creates a new instance.
	 */
	public TransactionCodeParamsCollection()
	{
	}
}
