/*
 * Expresses one condition of a template as a condition type, a comparison operator and a value.
 * The value is always a String whatever the condition type, so a number or an item code is stored
 * as text. Each setter registers its element name before assigning.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("ApprovalTemplateTerm")
public class ApprovalTemplateTerm extends DIData {

	@XStreamAlias("ConditionType")
	private ConditionTypeType ConditionTypeField;

	public ConditionTypeType getConditionType() {
		return this.ConditionTypeField;
	}

	public void setConditionType(ConditionTypeType value) {
		registerChangedField("ConditionType");
		this.ConditionTypeField = value;
	}

	@XStreamAlias("OperationType")
	private OperationTypeType OperationTypeField;

	public OperationTypeType getOperationType() {
		return this.OperationTypeField;
	}

	public void setOperationType(OperationTypeType value) {
		registerChangedField("OperationType");
		this.OperationTypeField = value;
	}

	@XStreamAlias("Value")
	private String ValueField;

	public String getValue() {
		return this.ValueField;
	}

	public void setValue(String value) {
		registerChangedField("Value");
		this.ValueField = value;
	}

	/**
	 * Thirteen condition kinds. atctUndefined is a real constant and is distinct from the null
	 * that an unset field holds.
	 */
	public static enum ConditionTypeType {
		atctUndefined,
		atctDeviationFromCreditLine,
		atctDeviationFromObligo,
		atctGrossProfitPercent,
		atctDiscountPercent,
		atctDeviationFromBudget,
		atctTotalDocument,
		atctItemCode,
		atctTotalLine,
		atctCountedQuantity,
		atctQuantity,
		atctVariance,
		atctVariancePercent
	}

	/**
	 * Comparison operators, written to XML by constant name. opcodeInRange and opcodeNotInRange
	 * still have only the single String Value field to hold their operand.
	 */
	public static enum OperationTypeType {
		opcodeUndefined,
		opcodeGreaterThan,
		opcodeGreaterOrEqual,
		opcodeLessThan,
		opcodeLessOrEqual,
		opcodeEqual,
		opcodeDoesNotEqual,
		opcodeInRange,
		opcodeNotInRange
	}
}
