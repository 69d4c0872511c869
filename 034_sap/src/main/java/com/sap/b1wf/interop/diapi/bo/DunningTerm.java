/*
 * Holds one dunning term as an XStream-mapped data object. Each private field carries an alias
 * that names its XML element, and a public getter and setter pair reads and writes it. Every
 * setter passes the property's name to the inherited registerChangedField before storing the
 * value, and in this class that name always equals the field's alias. The term's levels hang off
 * it as a DunningTermLines list. The nested enums give the allowed values of its coded fields.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.thoughtworks.xstream.annotations.XStreamAlias;

/**
 * The alias sets the element name for the whole object, so changing it changes what XStream writes
 * and expects to read back.
 */
@XStreamAlias("DunningTerm")
public class DunningTerm extends DIData {

	@XStreamAlias("Code")
	private java.lang.String CodeField;

	@XStreamAlias("Name")
	private java.lang.String NameField;

	@XStreamAlias("GroupingMethod")
	private GroupingMethodType GroupingMethodField;

	/**
	 * This is a primitive, so a term that never had it set reads 0 rather than null, and the
	 * getter alone cannot tell an unset count from an explicit 0.
	 */
	@XStreamAlias("DaysInYear")
	private long DaysInYearField;

	@XStreamAlias("DaysInMonth")
	private long DaysInMonthField;

	@XStreamAlias("CalculateInterestMethod")
	private CalculateInterestMethodType CalculateInterestMethodField;

	@XStreamAlias("ExchangeRateSelect")
	private ExchangeRateSelectType ExchangeRateSelectField;

	/**
	 * Like the other double fields, this starts at 0.0. Nothing here attaches a unit or scale to
	 * the rate, so how 5 is read is left to the receiver.
	 */
	@XStreamAlias("YearlyInterestRate")
	private double YearlyInterestRateField;

	@XStreamAlias("LetterFee")
	private double LetterFeeField;

	/**
	 * This is a plain string paired with LetterFee, and nothing here checks that it is set when a
	 * fee is, or checks its format.
	 */
	@XStreamAlias("LetterFeeCurrency")
	private java.lang.String LetterFeeCurrencyField;

	@XStreamAlias("MinimumBalance")
	private double MinimumBalanceField;

	@XStreamAlias("MinimumBalanceCurrency")
	private java.lang.String MinimumBalanceCurrencyField;

	@XStreamAlias("IncludeInterest")
	private IncludeInterestType IncludeInterestField;

	@XStreamAlias("ApplyHighestLetterTemplate")
	private ApplyHighestLetterTemplateType ApplyHighestLetterTemplateField;

	@XStreamAlias("AutomaticPosting")
	private AutomaticPostingType AutomaticPostingField;

	@XStreamAlias("InterestAccount")
	private java.lang.String InterestAccountField;

	@XStreamAlias("FeeAccount")
	private java.lang.String FeeAccountField;

	@XStreamAlias("BaseDateSelect")
	private BaseDateSelectType BaseDateSelectField;

	/**
	 * This is null until setDunningTermLines is called. The getter returns this same list
	 * instance, so adding lines through it changes the term without any registerChangedField call.
	 */
	@XStreamAlias("DunningTermLines")
	private DunningTermLines DunningTermLinesField;

	public java.lang.String getCode() {
		return CodeField;
	}

	public void setCode(java.lang.String value) {
		// The registered name is the literal alias string, so keep the two in step when renaming a
		// property.
		registerChangedField("Code");
		CodeField = value;
	}

	public java.lang.String getName() {
		return NameField;
	}

	public void setName(java.lang.String value) {
		registerChangedField("Name");
		NameField = value;
	}

	public GroupingMethodType getGroupingMethod() {
		return GroupingMethodField;
	}

	public void setGroupingMethod(GroupingMethodType value) {
		registerChangedField("GroupingMethod");
		GroupingMethodField = value;
	}

	public long getDaysInYear() {
		return DaysInYearField;
	}

	public void setDaysInYear(long value) {
		registerChangedField("DaysInYear");
		DaysInYearField = value;
	}

	public long getDaysInMonth() {
		return DaysInMonthField;
	}

	public void setDaysInMonth(long value) {
		registerChangedField("DaysInMonth");
		DaysInMonthField = value;
	}

	public CalculateInterestMethodType getCalculateInterestMethod() {
		return CalculateInterestMethodField;
	}

	public void setCalculateInterestMethod(CalculateInterestMethodType value) {
		registerChangedField("CalculateInterestMethod");
		CalculateInterestMethodField = value;
	}

	public ExchangeRateSelectType getExchangeRateSelect() {
		return ExchangeRateSelectField;
	}

	public void setExchangeRateSelect(ExchangeRateSelectType value) {
		registerChangedField("ExchangeRateSelect");
		ExchangeRateSelectField = value;
	}

	public double getYearlyInterestRate() {
		return YearlyInterestRateField;
	}

	public void setYearlyInterestRate(double value) {
		registerChangedField("YearlyInterestRate");
		YearlyInterestRateField = value;
	}

	public double getLetterFee() {
		return LetterFeeField;
	}

	public void setLetterFee(double value) {
		registerChangedField("LetterFee");
		LetterFeeField = value;
	}

	public java.lang.String getLetterFeeCurrency() {
		return LetterFeeCurrencyField;
	}

	public void setLetterFeeCurrency(java.lang.String value) {
		registerChangedField("LetterFeeCurrency");
		LetterFeeCurrencyField = value;
	}

	public double getMinimumBalance() {
		return MinimumBalanceField;
	}

	public void setMinimumBalance(double value) {
		registerChangedField("MinimumBalance");
		MinimumBalanceField = value;
	}

	public java.lang.String getMinimumBalanceCurrency() {
		return MinimumBalanceCurrencyField;
	}

	public void setMinimumBalanceCurrency(java.lang.String value) {
		registerChangedField("MinimumBalanceCurrency");
		MinimumBalanceCurrencyField = value;
	}

	public IncludeInterestType getIncludeInterest() {
		return IncludeInterestField;
	}

	public void setIncludeInterest(IncludeInterestType value) {
		registerChangedField("IncludeInterest");
		IncludeInterestField = value;
	}

	public ApplyHighestLetterTemplateType getApplyHighestLetterTemplate() {
		return ApplyHighestLetterTemplateField;
	}

	public void setApplyHighestLetterTemplate(
			ApplyHighestLetterTemplateType value) {
		registerChangedField("ApplyHighestLetterTemplate");
		ApplyHighestLetterTemplateField = value;
	}

	public AutomaticPostingType getAutomaticPosting() {
		return AutomaticPostingField;
	}

	public void setAutomaticPosting(AutomaticPostingType value) {
		registerChangedField("AutomaticPosting");
		AutomaticPostingField = value;
	}

	public java.lang.String getInterestAccount() {
		return InterestAccountField;
	}

	public void setInterestAccount(java.lang.String value) {
		registerChangedField("InterestAccount");
		InterestAccountField = value;
	}

	public java.lang.String getFeeAccount() {
		return FeeAccountField;
	}

	public void setFeeAccount(java.lang.String value) {
		registerChangedField("FeeAccount");
		FeeAccountField = value;
	}

	public BaseDateSelectType getBaseDateSelect() {
		return BaseDateSelectField;
	}

	public void setBaseDateSelect(BaseDateSelectType value) {
		registerChangedField("BaseDateSelect");
		BaseDateSelectField = value;
	}

	public DunningTermLines getDunningTermLines() {
		return DunningTermLinesField;
	}

	public void setDunningTermLines(DunningTermLines value) {
		// This registers the whole list as one change, however many lines it holds.
		registerChangedField("DunningTermLines");
		DunningTermLinesField = value;
	}

	/**
	 * XStream writes enum constants by name, so renaming a constant changes the XML text produced
	 * and accepted, while reordering only changes ordinal().
	 */
	public static enum GroupingMethodType {
		gmPerInvoice, gmPerDunningLevel, gmPerBP;
	}

	public static enum CalculateInterestMethodType {
		cimOnRemainingAmount, cimOnOriginalSum;
	}

	public static enum ExchangeRateSelectType {
		ierFromInovice, ierCurrentRate;
	}

	/**
	 * A yes/no flag held as an enum field starts null, which gives a third state that a boolean
	 * could not hold.
	 */
	public static enum IncludeInterestType {
		tNO, tYES;
	}

	public static enum ApplyHighestLetterTemplateType {
		tNO, tYES;
	}

	/**
	 * The four constants are mutually exclusive, so one field value selects exactly one posting
	 * choice.
	 */
	public static enum AutomaticPostingType {
		apNo, apInterestAndFee, apInterestOnly, apFeeOnly;
	}

	public static enum BaseDateSelectType {
		bdsFromDueDate, bdsFromLastDunningRun;
	}

}
