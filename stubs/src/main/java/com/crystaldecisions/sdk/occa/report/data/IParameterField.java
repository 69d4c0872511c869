// Stand-in for the Crystal Reports Java SDK (parameter field): no served package; called members only.
package com.crystaldecisions.sdk.occa.report.data;

public interface IParameterField {
	String getName();
	void setName(String name);
	String getDescription();
	String getType();
	int getLength();
	boolean getAllowCustomCurrentValues();
	boolean getAllowMultiValue();
	boolean getAllowNullValue();
	String getEditMask();
	boolean getIsEditableOnPanel();
	boolean getIsOptionalPrompt();
	boolean getIsShownOnPanel();
	IParameterFieldDiscreteValue getMinimumValue();
	IParameterFieldDiscreteValue getMaximumValue();
	ParameterFieldType getParameterType();
	void setParameterType(ParameterFieldType type);
	String getValueRangeKind();
	Values getValues();
	Values getDefaultValues();
	Values getCurrentValues();
	void setCurrentValues(Values values);
}
