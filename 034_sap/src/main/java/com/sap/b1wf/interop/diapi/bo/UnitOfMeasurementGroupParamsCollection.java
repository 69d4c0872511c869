/*
 * A plain ArrayList of UnitOfMeasurementGroupParams with no added members, serialized by XStream
 * under its own alias.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("UnitOfMeasurementGroupParamsCollection")
public class UnitOfMeasurementGroupParamsCollection extends java.util.ArrayList<UnitOfMeasurementGroupParams>
{
	/**
	 * Creates a new instance.
	 */
	public UnitOfMeasurementGroupParamsCollection()
	{
	}
}
