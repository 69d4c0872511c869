/*
 * One entry of a unit group's definition list: an alternate unit held as a long, with alternate
 * and base quantities held as doubles. Each setter records the field name before assigning.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("UoMGroupDefinition")
public class UoMGroupDefinition extends DIData
{
	@XStreamAlias("AlternateUoM")
	private long AlternateUoMField;

	public long getAlternateUoM()
	{
		return AlternateUoMField;
	}

	public void setAlternateUoM(long value)
	{
		registerChangedField("AlternateUoM");
		AlternateUoMField = value;
	}

	/**
	 * The two quantities are stored separately and are never divided or checked here, so a base
	 * quantity of 0 is accepted as is.
	 */
	@XStreamAlias("AlternateQuantity")
	private double AlternateQuantityField;

	public double getAlternateQuantity()
	{
		return AlternateQuantityField;
	}

	public void setAlternateQuantity(double value)
	{
		registerChangedField("AlternateQuantity");
		AlternateQuantityField = value;
	}

	@XStreamAlias("BaseQuantity")
	private double BaseQuantityField;

	public double getBaseQuantity()
	{
		return BaseQuantityField;
	}

	public void setBaseQuantity(double value)
	{
		registerChangedField("BaseQuantity");
		BaseQuantityField = value;
	}

	/**
	 * Creates a new instance.
	 */
	public UoMGroupDefinition()
	{
	}
}
