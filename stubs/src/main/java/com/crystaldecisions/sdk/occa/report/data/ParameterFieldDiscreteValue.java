// Stand-in for the Crystal Reports Java SDK (discrete value): no served package; called members only.
package com.crystaldecisions.sdk.occa.report.data;

public class ParameterFieldDiscreteValue implements IParameterFieldDiscreteValue {
	private Object value;

	public void setValue(Object value) {
		this.value = value;
	}

	public String computeText() {
		return String.valueOf(value);
	}
}
