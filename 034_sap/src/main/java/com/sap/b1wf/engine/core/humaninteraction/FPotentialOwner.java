/*
 * Reads the potential-owner names out of resource parameter bindings whose expressions are
 * FFormalExpression texts of the form expr:[...] holding quoted, comma-separated entries. The
 * names are returned either as a list or as one comma-joined string. Bindings with any other
 * expression type are skipped.
 */
package com.sap.b1wf.engine.core.humaninteraction;

import com.sap.b1wf.engine.core.bpmn.activities.ResourceParameterBinding;
import com.sap.b1wf.engine.core.bpmn.foundation.BaseElement;
import com.sap.b1wf.engine.core.bpmn.humaninteraction.PotentialOwner;
import com.sap.b1wf.engine.core.common.FFormalExpression;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class FPotentialOwner extends PotentialOwner
{
	public List<String> getPotentialOwners()
	{

		List<String> potentialOwners = new ArrayList<String>();

		for (ResourceParameterBinding rpb : this.getResourceParameterBindings())
		{
			if (rpb.getExpression() instanceof FFormalExpression)
			{
				FFormalExpression expr = (FFormalExpression) rpb.getExpression();

				// Drops the six-character expr:[ prefix and the trailing bracket; e.g.
				// expr:['a','b'] leaves 'a','b', which the split turns into 'a' and 'b'.
				String trimed = expr.getText().substring("expr:[".length(), expr.getText().length() - 1);
				for (String po : trimed.isEmpty() ? new String[0] : trimed.split(","))
				{
					potentialOwners.add(po.substring(1, po.length() - 1));// trim quotes
				}

			}
		}

		return potentialOwners;
	}
	
	@Override
	public String toString()
	{
		StringBuilder builder = new StringBuilder();
		for (ResourceParameterBinding rpb : this.getResourceParameterBindings())
		{
			if (rpb.getExpression() instanceof FFormalExpression)
			{
				FFormalExpression expr = (FFormalExpression) rpb.getExpression();
				String trimed = expr.getText().substring("expr:[".length(), expr.getText().length() - 1);
				List<String> potentialOwners = Arrays.asList(trimed.isEmpty() ? new String[0] : trimed.split(","));
				for (String po : potentialOwners)
				{
					builder.append(po.substring(1, po.length() - 1));
					builder.append(',');
				}
			}
		}
		// Removes the separator left after the last owner; with no matching bindings the result is
		// the empty string.
		if (builder.toString().endsWith(",")) //$NON-NLS-1$
			builder.setLength(builder.length() - 1);
		return builder.toString();
	}

	@Override
	public BaseElement newInstance()
	{
		return new FPotentialOwner();
	}

}
