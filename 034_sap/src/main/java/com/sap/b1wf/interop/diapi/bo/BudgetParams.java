/*
 * Carries one Numerator value under the BudgetParams element; the setter registers the name
 * Numerator through registerChangedField before storing it, and an unset value reads back as 0.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.thoughtworks.xstream.annotations.XStreamAlias;

/**
 * DI API: Budget parameters
 */
@XStreamAlias("BudgetParams")
public class BudgetParams extends DIData 
{ 

	@XStreamAlias("Numerator")
	private long NumeratorField;
	public long getNumerator()
	{
		return this.NumeratorField;
	}
	public void setNumerator(long value)
	{
		this.registerChangedField("Numerator");
		this.NumeratorField = value;
	}

};
