/*
 * A plain ArrayList of UnitOfMeasurementParams with no added members, serialized by XStream under
 * its own alias.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("UnitOfMeasurementParamsCollection")
public class UnitOfMeasurementParamsCollection extends java.util.ArrayList<UnitOfMeasurementParams>
{
	/**
	 * Creates a new instance.
	 */
	public UnitOfMeasurementParamsCollection()
	{
	}
}
