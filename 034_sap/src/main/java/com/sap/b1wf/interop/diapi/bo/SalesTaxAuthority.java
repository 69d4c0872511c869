/*
 * Holds one sales tax authority record as a plain data object for XML exchange. Each private field
 * carries an XStream alias that fixes its element name, and each setter passes that same name to
 * the inherited registerChangedField before storing the value, so the base class can see which
 * fields were assigned. Getters only read, and nothing here validates, converts or copies values.
 * Primitive fields read as 0 until set, while the String and TaxDefinitions fields read as null.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.thoughtworks.xstream.annotations.XStreamAlias;

/**
 * The alias sets the XML element name for the whole object apart from the Java class name, so
 * renaming the class leaves the XML unchanged.
 */
@XStreamAlias("SalesTaxAuthority")
public class SalesTaxAuthority extends DIData
{
	@XStreamAlias("UseTaxAccount")
	private String UseTaxAccountField;
	@XStreamAlias("UserSignature")
	private long UserSignatureField;
	@XStreamAlias("Type")
	private long TypeField;
	@XStreamAlias("AOrRTaxAccount")
	private String AOrRTaxAccountField;
	@XStreamAlias("Rate")
	private double RateField;
	@XStreamAlias("AOrPTaxAccount")
	private String AOrPTaxAccountField;
	/**
	 * The alias, the accessor names and the registered name all share the spelling
	 * NonDeductiblePrecent, and they must stay identical for the tracked name to match the
	 * element.
	 */
	@XStreamAlias("NonDeductiblePrecent")
	private double NonDeductiblePrecentField;
	@XStreamAlias("NonDeductibleAccount")
	private String NonDeductibleAccountField;
	@XStreamAlias("Name")
	private String NameField;
	@XStreamAlias("DeferredTaxAccount")
	private String DeferredTaxAccountField;
	@XStreamAlias("Code")
	private String CodeField;
	@XStreamAlias("MinTaxableAmount")
	private double MinTaxableAmountField;
	@XStreamAlias("MaxTaxableAmount")
	private double MaxTaxableAmountField;
	@XStreamAlias("FlatTaxAmount")
	private double FlatTaxAmountField;
	/**
	 * Holds a reference to a TaxDefinitions object. setTaxDefinitions records a change only when
	 * the reference is replaced, so edits made inside the held object never pass through this
	 * class's registerChangedField.
	 */
	@XStreamAlias("TaxDefinitions")
	private TaxDefinitions TaxDefinitionsField;

	public String getUseTaxAccount()
	{
		return UseTaxAccountField;
	}

	/**
	 * Registration happens before assignment and without comparing old and new values, so setting
	 * the same value again, or null, still records UseTaxAccount as changed.
	 */
	public void setUseTaxAccount(String value)
	{
		this.registerChangedField("UseTaxAccount");
		UseTaxAccountField = value;
	}

	public long getUserSignature()
	{
		return UserSignatureField;
	}

	public void setUserSignature(long value)
	{
		this.registerChangedField("UserSignature");
		UserSignatureField = value;
	}

	public long getType()
	{
		return TypeField;
	}

	public void setType(long value)
	{
		this.registerChangedField("Type");
		TypeField = value;
	}

	public String getAOrRTaxAccount()
	{
		return AOrRTaxAccountField;
	}

	public void setAOrRTaxAccount(String value)
	{
		this.registerChangedField("AOrRTaxAccount");
		AOrRTaxAccountField = value;
	}

	public double getRate()
	{
		return RateField;
	}

	public void setRate(double value)
	{
		this.registerChangedField("Rate");
		RateField = value;
	}

	public String getAOrPTaxAccount()
	{
		return AOrPTaxAccountField;
	}

	public void setAOrPTaxAccount(String value)
	{
		this.registerChangedField("AOrPTaxAccount");
		AOrPTaxAccountField = value;
	}

	public double getNonDeductiblePrecent()
	{
		return NonDeductiblePrecentField;
	}

	public void setNonDeductiblePrecent(double value)
	{
		this.registerChangedField("NonDeductiblePrecent");
		NonDeductiblePrecentField = value;
	}

	public String getNonDeductibleAccount()
	{
		return NonDeductibleAccountField;
	}

	public void setNonDeductibleAccount(String value)
	{
		this.registerChangedField("NonDeductibleAccount");
		NonDeductibleAccountField = value;
	}

	public String getName()
	{
		return NameField;
	}

	public void setName(String value)
	{
		this.registerChangedField("Name");
		NameField = value;
	}

	public String getDeferredTaxAccount()
	{
		return DeferredTaxAccountField;
	}

	public void setDeferredTaxAccount(String value)
	{
		this.registerChangedField("DeferredTaxAccount");
		DeferredTaxAccountField = value;
	}

	public String getCode()
	{
		return CodeField;
	}

	public void setCode(String value)
	{
		this.registerChangedField("Code");
		CodeField = value;
	}

	public double getMinTaxableAmount()
	{
		return MinTaxableAmountField;
	}

	public void setMinTaxableAmount(double value)
	{
		this.registerChangedField("MinTaxableAmount");
		MinTaxableAmountField = value;
	}

	public double getMaxTaxableAmount()
	{
		return MaxTaxableAmountField;
	}

	public void setMaxTaxableAmount(double value)
	{
		this.registerChangedField("MaxTaxableAmount");
		MaxTaxableAmountField = value;
	}

	public double getFlatTaxAmount()
	{
		return FlatTaxAmountField;
	}

	public void setFlatTaxAmount(double value)
	{
		this.registerChangedField("FlatTaxAmount");
		FlatTaxAmountField = value;
	}

	public TaxDefinitions getTaxDefinitions()
	{
		return TaxDefinitionsField;
	}

	public void setTaxDefinitions(TaxDefinitions value)
	{
		this.registerChangedField("TaxDefinitions");
		TaxDefinitionsField = value;
	}
}
