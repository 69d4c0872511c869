/*
 * Holds one level of a dunning term, as an element of DunningTermLines, using the same
 * alias-and-setter pattern as the term itself. Fee and minimum-balance amounts sit beside their
 * currency strings, and enums code the level's letter and its interest choice. The primitive
 * fields read 0 until set, while the strings and enums read null.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("DunningTermLine")
public class DunningTermLine extends DIData {

	/**
	 * This reads 0 until setLevelNum is called, and nothing here checks it against the number of
	 * lines or against other levels.
	 */
	@XStreamAlias("LevelNum")
	private long LevelNumField;

	@XStreamAlias("LetterFormat")
	private LetterFormatType LetterFormatField;

	/**
	 * This is kept as free text, and nothing here parses or range-checks it.
	 */
	@XStreamAlias("Effectiveafter")
	private java.lang.String EffectiveafterField;

	@XStreamAlias("LetterFee")
	private double LetterFeeField;

	@XStreamAlias("LetterFeeCurrency")
	private java.lang.String LetterFeeCurrencyField;

	@XStreamAlias("MininumBalance")
	private double MininumBalanceField;

	@XStreamAlias("MininumBalanceCurrency")
	private java.lang.String MininumBalanceCurrencyField;

	@XStreamAlias("CalculateInterest")
	private CalculateInterestType CalculateInterestField;

	public long getLevelNum() {
		return LevelNumField;
	}

	public void setLevelNum(long value) {
		registerChangedField("LevelNum");
		LevelNumField = value;
	}

	public LetterFormatType getLetterFormat() {
		return LetterFormatField;
	}

	public void setLetterFormat(LetterFormatType value) {
		registerChangedField("LetterFormat");
		LetterFormatField = value;
	}

	public java.lang.String getEffectiveafter() {
		return EffectiveafterField;
	}

	public void setEffectiveafter(java.lang.String value) {
		registerChangedField("Effectiveafter");
		EffectiveafterField = value;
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

	public double getMininumBalance() {
		return MininumBalanceField;
	}

	public void setMininumBalance(double value) {
		registerChangedField("MininumBalance");
		MininumBalanceField = value;
	}

	public java.lang.String getMininumBalanceCurrency() {
		return MininumBalanceCurrencyField;
	}

	public void setMininumBalanceCurrency(java.lang.String value) {
		registerChangedField("MininumBalanceCurrency");
		MininumBalanceCurrencyField = value;
	}

	public CalculateInterestType getCalculateInterest() {
		return CalculateInterestField;
	}

	public void setCalculateInterest(CalculateInterestType value) {
		registerChangedField("CalculateInterest");
		CalculateInterestField = value;
	}

	/**
	 * There are ten numbered letter constants plus dltDunningALL. The trailing comma before the
	 * semicolon is legal Java and adds no constant.
	 */
	public static enum LetterFormatType {
		dltDunningLetter1, dltDunningLetter2, dltDunningLetter3, dltDunningLetter4, dltDunningLetter5, dltDunningLetter6, dltDunningLetter7, dltDunningLetter8, dltDunningLetter9, dltDunningLetter10, dltDunningALL, ;
	}

	/**
	 * This field is null until set, so a line may carry neither tNO nor tYES.
	 */
	public static enum CalculateInterestType {
		tNO, tYES;
	}

}
