/*
 * Holds one additional-expense line of a document as a plain data object that XStream maps to and
 * from XML. Each field is written under the element name given in its XStreamAlias. Every setter
 * first calls the inherited registerChangedField with that same element name and then assigns the
 * field, so the DIData base is handed the name of each property a caller sets, while getters only
 * read. No setter validates, converts or derives anything: amounts, tax figures and references are
 * stored exactly as passed. The nested enums limit the choice-valued fields to fixed constant
 * sets, and their constant names are what XStream writes.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.thoughtworks.xstream.annotations.XStreamAlias;

/**
 * Gives the class the element name DocumentAdditionalExpense in XStream output; XStream applies
 * this alias only after the annotations of the class have been processed.
 */
@XStreamAlias("DocumentAdditionalExpense")
public class DocumentAdditionalExpense extends DIData
{
    /**
     * Allowed distribution methods. XStream writes enum values by constant name, so renaming a
     * constant such as aedm_RowTotal changes the XML text and stops older XML holding the old name
     * from being read back.
     */
    public enum DistributionMethodType
    {
        aedm_None,
         
        aedm_Quantity,
         
        aedm_Volume,	
         
        aedm_Weight,	
         
        aedm_Equally,	
         
        aedm_RowTotal	
         
    	}

    /**
     * TaxLiableType, AquisitionTaxType, LastPurchasePriceType, StockType and WTLiableType all hold
     * tNO and tYES but are distinct types, so TaxLiableType.tYES cannot be passed to setStock;
     * converting by name works, e.g. StockType.valueOf(x.name()).
     */
    public enum TaxLiableType
    {
        tNO,
         
        tYES	
         
    	}

    public enum AquisitionTaxType
    {
        tNO,
         
        tYES	
         
    	}

    /**
     * Tax type choices; setTaxType also accepts null, so a field can hold one of three constants
     * or stay unset.
     */
    public enum TaxTypeType
    {
        aext_NormalTax,
         
        aext_NoTax,
         
        aext_UseTax	
         
    	}

    public enum LastPurchasePriceType
    {
        tNO,
         
        tYES	
         
    	}

    /**
     * Status values for the line; the class never moves a line between these states itself and
     * only stores what setStatus receives.
     */
    public enum StatusType
    {
        bost_Open,
         
        bost_Close,
         
        bost_Paid,
         
        bost_Delivered	
         
    	}

    public enum StockType
    {
        tNO,
         
        tYES	
         
    	}

    public enum WTLiableType
    {
        tNO,
         
        tYES	
         
    	}

    
    /**
     * Fields are private and reached only through the accessors below. Primitive fields start at 0
     * or 0.0 and object fields at null, so a getter cannot tell a never-set field from one
     * explicitly set to that default.
     */
    @XStreamAlias("ExpenseCode")
	private long ExpenseCodeField;
    
    /**
     * LineTotal and its FC and Sys variants are three independent fields: setLineTotal(100.0)
     * leaves getLineTotalFC() and getLineTotalSys() at 0.0 unless they are set as well, since
     * nothing here converts between them.
     */
    @XStreamAlias("LineTotal")
	private double LineTotalField;
    
    @XStreamAlias("LineTotalFC")
	private double LineTotalFCField;
    
    @XStreamAlias("LineTotalSys")
	private double LineTotalSysField;
    
    /**
     * PaidToDate values are not compared with LineTotal; a PaidToDate of 150.0 against a LineTotal
     * of 100.0 is stored without any check.
     */
    @XStreamAlias("PaidToDate")
	private double PaidToDateField;
    
    @XStreamAlias("PaidToDateFC")
	private double PaidToDateFCField;
    
    @XStreamAlias("PaidToDateSys")
	private double PaidToDateSysField;
    
    /**
     * String fields accept null and any length, and the value is kept exactly as given, with no
     * trimming.
     */
    @XStreamAlias("Remarks")
	private String RemarksField;
    
    @XStreamAlias("DistributionMethod")
	private DistributionMethodType DistributionMethodField;
    
    @XStreamAlias("TaxLiable")
	private TaxLiableType TaxLiableField;
    
    @XStreamAlias("VatGroup")
	private String VatGroupField;
    
    /**
     * TaxPercent is not applied to any total: with LineTotal 100.0 and TaxPercent 20.0,
     * getTaxSum() still returns 0.0 until setTaxSum(20.0) is called.
     */
    @XStreamAlias("TaxPercent")
	private double TaxPercentField;
    
    @XStreamAlias("TaxSum")
	private double TaxSumField;
    
    @XStreamAlias("TaxSumFC")
	private double TaxSumFCField;
    
    @XStreamAlias("TaxSumSys")
	private double TaxSumSysField;
    
    /**
     * The DeductibleTaxSum figures are independent of TaxSum; nothing keeps the deductible amount
     * at or below the tax sum.
     */
    @XStreamAlias("DeductibleTaxSum")
	private double DeductibleTaxSumField;
    
    @XStreamAlias("DeductibleTaxSumFC")
	private double DeductibleTaxSumFCField;
    
    @XStreamAlias("DeductibleTaxSumSys")
	private double DeductibleTaxSumSysField;
    
    @XStreamAlias("AquisitionTax")
	private AquisitionTaxType AquisitionTaxField;
    
    @XStreamAlias("TaxCode")
	private String TaxCodeField;
    
    @XStreamAlias("TaxType")
	private TaxTypeType TaxTypeField;
    
    @XStreamAlias("TaxPaid")
	private double TaxPaidField;
    
    @XStreamAlias("TaxPaidFC")
	private double TaxPaidFCField;
    
    @XStreamAlias("TaxPaidSys")
	private double TaxPaidSysField;
    
    @XStreamAlias("EqualizationTaxPercent")
	private double EqualizationTaxPercentField;
    
    @XStreamAlias("EqualizationTaxSum")
	private double EqualizationTaxSumField;
    
    @XStreamAlias("EqualizationTaxFC")
	private double EqualizationTaxFCField;
    
    @XStreamAlias("EqualizationTaxSys")
	private double EqualizationTaxSysField;
    
    /**
     * TaxTotalSum is its own field, not a sum of TaxSum and EqualizationTaxSum, so changing either
     * of those leaves it unchanged.
     */
    @XStreamAlias("TaxTotalSum")
	private double TaxTotalSumField;
    
    @XStreamAlias("TaxTotalSumFC")
	private double TaxTotalSumFCField;
    
    @XStreamAlias("TaxTotalSumSys")
	private double TaxTotalSumSysField;
    
    /**
     * BaseDoc fields are plain longs with no lookup or range check; through the getters, a
     * reference of 0 looks the same as one that was never set.
     */
    @XStreamAlias("BaseDocEntry")
	private long BaseDocEntryField;
    
    @XStreamAlias("BaseDocLine")
	private long BaseDocLineField;
    
    @XStreamAlias("BaseDocType")
	private long BaseDocTypeField;
    
    /**
     * BaseDocumentReference is kept apart from BaseDocEntry; setting one never fills in the other.
     */
    @XStreamAlias("BaseDocumentReference")
	private long BaseDocumentReferenceField;
    
    /**
     * LineNum is not checked for uniqueness or sign, so two expenses in one list may carry the
     * same number.
     */
    @XStreamAlias("LineNum")
	private long LineNumField;
    
    @XStreamAlias("LastPurchasePrice")
	private LastPurchasePriceType LastPurchasePriceField;
    
    @XStreamAlias("Status")
	private StatusType StatusField;
    
    @XStreamAlias("Stock")
	private StockType StockField;
    
    /**
     * TargetAbsEntry and TargetType are stored separately; setting one leaves the other as it was.
     */
    @XStreamAlias("TargetAbsEntry")
	private long TargetAbsEntryField;
    
    @XStreamAlias("TargetType")
	private long TargetTypeField;
    
    @XStreamAlias("WTLiable")
	private WTLiableType WTLiableField;
    
    /**
     * DistributionRule through DistributionRule5, together with Project, are free strings kept
     * independently; setting one never clears or copies into another.
     */
    @XStreamAlias("DistributionRule")
	private String DistributionRuleField;
    
    @XStreamAlias("Project")
	private String ProjectField;
    
    @XStreamAlias("DistributionRule2")
	private String DistributionRule2Field;
    
    @XStreamAlias("DistributionRule3")
	private String DistributionRule3Field;
    
    @XStreamAlias("DistributionRule4")
	private String DistributionRule4Field;
    
    @XStreamAlias("DistributionRule5")
	private String DistributionRule5Field;
    
    /**
     * Nested object written as a child element; its own contents are serialized according to its
     * own type, not by this class.
     */
    @XStreamAlias("DocExpenseTaxJurisdictions")
	private DocExpenseTaxJurisdictions DocExpenseTaxJurisdictionsField;
	
	
	public long getExpenseCode()
	{
		return (ExpenseCodeField);
	}
	
	/**
	 * Registers the name before assigning, so the call is made even when the new value equals the
	 * old one. The string matches the field's XStreamAlias, as in every setter here, so renaming
	 * an alias means changing both.
	 */
	public void setExpenseCode(long value)
	{
		registerChangedField("ExpenseCode");
		ExpenseCodeField = value;
	}
	
	public double getLineTotal()
	{
		return (LineTotalField);
	}
	
	/**
	 * Any double is stored, including negatives and NaN, and no rounding is done.
	 */
	public void setLineTotal(double value)
	{
		registerChangedField("LineTotal");
		LineTotalField = value;
	}
	
	public double getLineTotalFC()
	{
		return (LineTotalFCField);
	}
	
	public void setLineTotalFC(double value)
	{
		registerChangedField("LineTotalFC");
		LineTotalFCField = value;
	}
	
	public double getLineTotalSys()
	{
		return (LineTotalSysField);
	}
	
	public void setLineTotalSys(double value)
	{
		registerChangedField("LineTotalSys");
		LineTotalSysField = value;
	}
	
	public double getPaidToDate()
	{
		return (PaidToDateField);
	}
	
	public void setPaidToDate(double value)
	{
		registerChangedField("PaidToDate");
		PaidToDateField = value;
	}
	
	public double getPaidToDateFC()
	{
		return (PaidToDateFCField);
	}
	
	public void setPaidToDateFC(double value)
	{
		registerChangedField("PaidToDateFC");
		PaidToDateFCField = value;
	}
	
	public double getPaidToDateSys()
	{
		return (PaidToDateSysField);
	}
	
	public void setPaidToDateSys(double value)
	{
		registerChangedField("PaidToDateSys");
		PaidToDateSysField = value;
	}
	
	public String getRemarks()
	{
		return (RemarksField);
	}
	
	public void setRemarks(String value)
	{
		registerChangedField("Remarks");
		RemarksField = value;
	}
	
	public DistributionMethodType getDistributionMethod()
	{
		return (DistributionMethodField);
	}
	
	/**
	 * Accepts null, which is passed on to registerChangedField like any other value.
	 */
	public void setDistributionMethod(DistributionMethodType value)
	{
		registerChangedField("DistributionMethod");
		DistributionMethodField = value;
	}
	
	public TaxLiableType getTaxLiable()
	{
		return (TaxLiableField);
	}
	
	public void setTaxLiable(TaxLiableType value)
	{
		registerChangedField("TaxLiable");
		TaxLiableField = value;
	}
	
	public String getVatGroup()
	{
		return (VatGroupField);
	}
	
	public void setVatGroup(String value)
	{
		registerChangedField("VatGroup");
		VatGroupField = value;
	}
	
	public double getTaxPercent()
	{
		return (TaxPercentField);
	}
	
	public void setTaxPercent(double value)
	{
		registerChangedField("TaxPercent");
		TaxPercentField = value;
	}
	
	public double getTaxSum()
	{
		return (TaxSumField);
	}
	
	public void setTaxSum(double value)
	{
		registerChangedField("TaxSum");
		TaxSumField = value;
	}
	
	public double getTaxSumFC()
	{
		return (TaxSumFCField);
	}
	
	public void setTaxSumFC(double value)
	{
		registerChangedField("TaxSumFC");
		TaxSumFCField = value;
	}
	
	public double getTaxSumSys()
	{
		return (TaxSumSysField);
	}
	
	public void setTaxSumSys(double value)
	{
		registerChangedField("TaxSumSys");
		TaxSumSysField = value;
	}
	
	public double getDeductibleTaxSum()
	{
		return (DeductibleTaxSumField);
	}
	
	public void setDeductibleTaxSum(double value)
	{
		registerChangedField("DeductibleTaxSum");
		DeductibleTaxSumField = value;
	}
	
	public double getDeductibleTaxSumFC()
	{
		return (DeductibleTaxSumFCField);
	}
	
	public void setDeductibleTaxSumFC(double value)
	{
		registerChangedField("DeductibleTaxSumFC");
		DeductibleTaxSumFCField = value;
	}
	
	public double getDeductibleTaxSumSys()
	{
		return (DeductibleTaxSumSysField);
	}
	
	public void setDeductibleTaxSumSys(double value)
	{
		registerChangedField("DeductibleTaxSumSys");
		DeductibleTaxSumSysField = value;
	}
	
	public AquisitionTaxType getAquisitionTax()
	{
		return (AquisitionTaxField);
	}
	
	public void setAquisitionTax(AquisitionTaxType value)
	{
		registerChangedField("AquisitionTax");
		AquisitionTaxField = value;
	}
	
	public String getTaxCode()
	{
		return (TaxCodeField);
	}
	
	public void setTaxCode(String value)
	{
		registerChangedField("TaxCode");
		TaxCodeField = value;
	}
	
	public TaxTypeType getTaxType()
	{
		return (TaxTypeField);
	}
	
	public void setTaxType(TaxTypeType value)
	{
		registerChangedField("TaxType");
		TaxTypeField = value;
	}
	
	public double getTaxPaid()
	{
		return (TaxPaidField);
	}
	
	public void setTaxPaid(double value)
	{
		registerChangedField("TaxPaid");
		TaxPaidField = value;
	}
	
	public double getTaxPaidFC()
	{
		return (TaxPaidFCField);
	}
	
	public void setTaxPaidFC(double value)
	{
		registerChangedField("TaxPaidFC");
		TaxPaidFCField = value;
	}
	
	public double getTaxPaidSys()
	{
		return (TaxPaidSysField);
	}
	
	public void setTaxPaidSys(double value)
	{
		registerChangedField("TaxPaidSys");
		TaxPaidSysField = value;
	}
	
	public double getEqualizationTaxPercent()
	{
		return (EqualizationTaxPercentField);
	}
	
	public void setEqualizationTaxPercent(double value)
	{
		registerChangedField("EqualizationTaxPercent");
		EqualizationTaxPercentField = value;
	}
	
	public double getEqualizationTaxSum()
	{
		return (EqualizationTaxSumField);
	}
	
	public void setEqualizationTaxSum(double value)
	{
		registerChangedField("EqualizationTaxSum");
		EqualizationTaxSumField = value;
	}
	
	public double getEqualizationTaxFC()
	{
		return (EqualizationTaxFCField);
	}
	
	public void setEqualizationTaxFC(double value)
	{
		registerChangedField("EqualizationTaxFC");
		EqualizationTaxFCField = value;
	}
	
	public double getEqualizationTaxSys()
	{
		return (EqualizationTaxSysField);
	}
	
	public void setEqualizationTaxSys(double value)
	{
		registerChangedField("EqualizationTaxSys");
		EqualizationTaxSysField = value;
	}
	
	public double getTaxTotalSum()
	{
		return (TaxTotalSumField);
	}
	
	public void setTaxTotalSum(double value)
	{
		registerChangedField("TaxTotalSum");
		TaxTotalSumField = value;
	}
	
	public double getTaxTotalSumFC()
	{
		return (TaxTotalSumFCField);
	}
	
	public void setTaxTotalSumFC(double value)
	{
		registerChangedField("TaxTotalSumFC");
		TaxTotalSumFCField = value;
	}
	
	public double getTaxTotalSumSys()
	{
		return (TaxTotalSumSysField);
	}
	
	public void setTaxTotalSumSys(double value)
	{
		registerChangedField("TaxTotalSumSys");
		TaxTotalSumSysField = value;
	}
	
	public long getBaseDocEntry()
	{
		return (BaseDocEntryField);
	}
	
	public void setBaseDocEntry(long value)
	{
		registerChangedField("BaseDocEntry");
		BaseDocEntryField = value;
	}
	
	public long getBaseDocLine()
	{
		return (BaseDocLineField);
	}
	
	public void setBaseDocLine(long value)
	{
		registerChangedField("BaseDocLine");
		BaseDocLineField = value;
	}
	
	public long getBaseDocType()
	{
		return (BaseDocTypeField);
	}
	
	public void setBaseDocType(long value)
	{
		registerChangedField("BaseDocType");
		BaseDocTypeField = value;
	}
	
	public long getBaseDocumentReference()
	{
		return (BaseDocumentReferenceField);
	}
	
	public void setBaseDocumentReference(long value)
	{
		registerChangedField("BaseDocumentReference");
		BaseDocumentReferenceField = value;
	}
	
	public long getLineNum()
	{
		return (LineNumField);
	}
	
	public void setLineNum(long value)
	{
		registerChangedField("LineNum");
		LineNumField = value;
	}
	
	public LastPurchasePriceType getLastPurchasePrice()
	{
		return (LastPurchasePriceField);
	}
	
	public void setLastPurchasePrice(LastPurchasePriceType value)
	{
		registerChangedField("LastPurchasePrice");
		LastPurchasePriceField = value;
	}
	
	public StatusType getStatus()
	{
		return (StatusField);
	}
	
	/**
	 * Any StatusType is accepted in any order; for example, bost_Paid may follow bost_Open
	 * directly, since no transition is checked.
	 */
	public void setStatus(StatusType value)
	{
		registerChangedField("Status");
		StatusField = value;
	}
	
	public StockType getStock()
	{
		return (StockField);
	}
	
	public void setStock(StockType value)
	{
		registerChangedField("Stock");
		StockField = value;
	}
	
	public long getTargetAbsEntry()
	{
		return (TargetAbsEntryField);
	}
	
	public void setTargetAbsEntry(long value)
	{
		registerChangedField("TargetAbsEntry");
		TargetAbsEntryField = value;
	}
	
	public long getTargetType()
	{
		return (TargetTypeField);
	}
	
	public void setTargetType(long value)
	{
		registerChangedField("TargetType");
		TargetTypeField = value;
	}
	
	public WTLiableType getWTLiable()
	{
		return (WTLiableField);
	}
	
	public void setWTLiable(WTLiableType value)
	{
		registerChangedField("WTLiable");
		WTLiableField = value;
	}
	
	public String getDistributionRule()
	{
		return (DistributionRuleField);
	}
	
	public void setDistributionRule(String value)
	{
		registerChangedField("DistributionRule");
		DistributionRuleField = value;
	}
	
	public String getProject()
	{
		return (ProjectField);
	}
	
	public void setProject(String value)
	{
		registerChangedField("Project");
		ProjectField = value;
	}
	
	public String getDistributionRule2()
	{
		return (DistributionRule2Field);
	}
	
	public void setDistributionRule2(String value)
	{
		registerChangedField("DistributionRule2");
		DistributionRule2Field = value;
	}
	
	public String getDistributionRule3()
	{
		return (DistributionRule3Field);
	}
	
	public void setDistributionRule3(String value)
	{
		registerChangedField("DistributionRule3");
		DistributionRule3Field = value;
	}
	
	public String getDistributionRule4()
	{
		return (DistributionRule4Field);
	}
	
	public void setDistributionRule4(String value)
	{
		registerChangedField("DistributionRule4");
		DistributionRule4Field = value;
	}
	
	public String getDistributionRule5()
	{
		return (DistributionRule5Field);
	}
	
	public void setDistributionRule5(String value)
	{
		registerChangedField("DistributionRule5");
		DistributionRule5Field = value;
	}
	
	/**
	 * Returns the held object, or null when none was set or deserialized.
	 */
	public DocExpenseTaxJurisdictions getDocExpenseTaxJurisdictions()
	{
		return (DocExpenseTaxJurisdictionsField);
	}
	
	/**
	 * Stores the passed reference itself, so later edits made inside that object do not go through
	 * this setter and trigger no registerChangedField call here; only replacing the whole object
	 * does.
	 */
	public void setDocExpenseTaxJurisdictions(DocExpenseTaxJurisdictions value)
	{
		registerChangedField("DocExpenseTaxJurisdictions");
		DocExpenseTaxJurisdictionsField = value;
	}
	
	
	
}
