// Stand-in for the Crystal Reports Java SDK (parameter field): no served package; called members only.
package com.crystaldecisions.sdk.occa.report.data;

/** A parameter of a report or a procedure: name, type (xsd:...), description, default and current values. */
public class ParameterField implements IParameterField {
	private String name, type, description;
	private ParameterFieldType parameterType = ParameterFieldType.reportParameter;
	private Values defaults = new Values(), current = new Values();

	public ParameterField(String name, String type, String description) {
		this.name = name;
		this.type = type;
		this.description = description;
	}

	ParameterField copy() {
		ParameterField ret = new ParameterField(name, type, description);
		ret.parameterType = parameterType;
		ret.defaults.addAll(defaults);
		ret.current.addAll(current);
		return ret;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getDescription() {
		return description;
	}

	public String getType() {
		return type;
	}

	/**
	 * From here through getValueRangeKind the getters give fixed answers (length 0, no edit mask,
	 * no minimum or maximum, every allow flag true) whatever the template says, whereas the SDK
	 * returns each parameter's own settings.
	 */
	public int getLength() {
		return 0;
	}

	public boolean getAllowCustomCurrentValues() {
		return true;
	}

	public boolean getAllowMultiValue() {
		return true;
	}

	public boolean getAllowNullValue() {
		return true;
	}

	public String getEditMask() {
		return null;
	}

	public boolean getIsEditableOnPanel() {
		return true;
	}

	public boolean getIsOptionalPrompt() {
		return false;
	}

	public boolean getIsShownOnPanel() {
		return true;
	}

	public IParameterFieldDiscreteValue getMinimumValue() {
		return null;
	}

	public IParameterFieldDiscreteValue getMaximumValue() {
		return null;
	}

	public ParameterFieldType getParameterType() {
		return parameterType;
	}

	public void setParameterType(ParameterFieldType parameterType) {
		this.parameterType = parameterType;
	}

	public String getValueRangeKind() {
		return "discreteAndRange";
	}

	public Values getValues() {
		return defaults;
	}

	public Values getDefaultValues() {
		return defaults;
	}

	public Values getCurrentValues() {
		return current;
	}

	public void setCurrentValues(Values current) {
		this.current = current;
	}
}
