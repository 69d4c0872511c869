/*
 * Describes one depreciation level: its number, the base it is computed on, a year count, a
 * percentage and an amount, each mapped to XML by XStream through its alias. Setters register the
 * alias with the inherited registerChangedField before storing. Nothing here computes Amount from
 * Percentage or checks ranges, so a level of 0 or a percentage above 100 is kept as given.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("DepreciationLevel")
public class DepreciationLevel extends DIData {

	/**
	 * Only the base type can be null; the numeric fields read 0 until set.
	 */
	public enum DepreciationCalculationBaseType
	{
		dcbAcquisitionValue,
		dcbNetBookValue;
	}

	@XStreamAlias("Level")
	private long LevelField;

	@XStreamAlias("DepreciationCalculationBase")
	private DepreciationCalculationBaseType DepreciationCalculationBaseField;

	@XStreamAlias("NumberOfYears")
	private long NumberOfYearsField;

	@XStreamAlias("Percentage")
	private double PercentageField;

	@XStreamAlias("Amount")
	private double AmountField;

	public long getLevel() {
		return LevelField;
	}

	public void setLevel(long value) {
		registerChangedField("Level");
		this.LevelField = value;
	}

	public DepreciationCalculationBaseType getDepreciationCalculationBase() {
		return DepreciationCalculationBaseField;
	}

	public void setDepreciationCalculationBase(DepreciationCalculationBaseType value) {
		registerChangedField("DepreciationCalculationBase");
		this.DepreciationCalculationBaseField = value;
	}

	public long getNumberOfYears() {
		return NumberOfYearsField;
	}

	public void setNumberOfYears(long value) {
		registerChangedField("NumberOfYears");
		this.NumberOfYearsField = value;
	}

	public double getPercentage() {
		return PercentageField;
	}

	public void setPercentage(double value) {
		registerChangedField("Percentage");
		this.PercentageField = value;
	}

	public double getAmount() {
		return AmountField;
	}

	public void setAmount(double value) {
		registerChangedField("Amount");
		this.AmountField = value;
	}

}
