/*
 * Holds one deposit as a flat set of typed values that XStream maps to and from XML elements named
 * by each field's @XStreamAlias, plus nested check, credit and BOE line containers. Every setter
 * first passes its field's alias to the inherited registerChangedField and only then stores the
 * value, so the object carries both the data and a record of which fields were written. Getters
 * just return what is stored. Long and double fields read 0 until set, while String, enum and line
 * fields read null. Values are kept exactly as given, with no format, range or cross-field checks.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.sap.b1wf.interop.diapi.bo.impl.UserFields;
import com.thoughtworks.xstream.annotations.XStreamAlias;

/**
 * Gives the element name XStream uses for this class when its annotations are processed; changing
 * it changes what serialized deposits look like and which XML can be read back.
 */
@XStreamAlias("Deposit")
public class Deposit extends DIData {

	/**
	 * XStream's default enum handling writes the constant's name, so renaming any constant in
	 * these nested enums changes the XML produced and the text that can be read back.
	 */
	public enum DepositTypeType
	{
		dtChecks,
		dtCredit,
		dtCash,
		dtBOE;
	}

	public enum DepositAccountTypeType
	{
		datBankAccount,
		datBusinessPartner;
	}

	/**
	 * A yes/no choice kept as an enum rather than a boolean, so the field has three states: tNO,
	 * tYES, and null when never set.
	 */
	public enum ReconcileAfterDepositType
	{
		tNO,
		tYES;
	}

	/**
	 * Nothing here ties CheckDepositType to DepositType, so this can be set whatever the deposit
	 * type is.
	 */
	public enum CheckDepositTypeType
	{
		cdtCashChecks,
		cdtPostdatedChecks;
	}

	/**
	 * DepositNumber and AbsEntry are separate longs with no link kept between them; setting one
	 * never changes the other.
	 */
	@XStreamAlias("DepositNumber")
	private long DepositNumberField;

	@XStreamAlias("AbsEntry")
	private long AbsEntryField;

	@XStreamAlias("DepositType")
	private DepositTypeType DepositTypeField;

	/**
	 * Dates are raw strings: nothing here parses or validates them, so their format is whatever
	 * the caller supplies or the XML holds.
	 */
	@XStreamAlias("DepositDate")
	private String DepositDateField;

	@XStreamAlias("DepositCurrency")
	private String DepositCurrencyField;

	@XStreamAlias("DepositAccount")
	private String DepositAccountField;

	@XStreamAlias("DepositorName")
	private String DepositorNameField;

	@XStreamAlias("Bank")
	private String BankField;

	@XStreamAlias("BankAccountNum")
	private String BankAccountNumField;

	@XStreamAlias("BankBranch")
	private String BankBranchField;

	@XStreamAlias("BankReference")
	private String BankReferenceField;

	@XStreamAlias("JournalRemarks")
	private String JournalRemarksField;

	/**
	 * The three totals are independent doubles; none is derived from another or from DocRate, so
	 * after setTotalLC(100) and setDocRate(2), getTotalFC still returns whatever was last set, or
	 * 0 if nothing was.
	 */
	@XStreamAlias("TotalLC")
	private double TotalLCField;

	@XStreamAlias("TotalFC")
	private double TotalFCField;

	@XStreamAlias("TotalSC")
	private double TotalSCField;

	@XStreamAlias("AllocationAccount")
	private String AllocationAccountField;

	/**
	 * Stored only; no value in this class is converted with it, and 0 is accepted.
	 */
	@XStreamAlias("DocRate")
	private double DocRateField;

	@XStreamAlias("TaxAccount")
	private String TaxAccountField;

	/**
	 * TaxAmount and the TaxAmountSC and TaxAmountFC fields further down, like the three Commission
	 * fields, are unrelated values that the caller must keep consistent.
	 */
	@XStreamAlias("TaxAmount")
	private double TaxAmountField;

	@XStreamAlias("CommissionAccount")
	private String CommissionAccountField;

	@XStreamAlias("Commission")
	private double CommissionField;

	@XStreamAlias("CommissionDate")
	private String CommissionDateField;

	/**
	 * TaxCode and TaxAccount are set separately; choosing a code fills in no account here.
	 */
	@XStreamAlias("TaxCode")
	private String TaxCodeField;

	@XStreamAlias("DepositAccountType")
	private DepositAccountTypeType DepositAccountTypeField;

	@XStreamAlias("ReconcileAfterDeposit")
	private ReconcileAfterDepositType ReconcileAfterDepositField;

	@XStreamAlias("VoucherAccount")
	private String VoucherAccountField;

	/**
	 * Series reads 0 until set, which cannot be told apart from an explicit setSeries(0) by value
	 * alone; only setSeries passes "Series" to registerChangedField.
	 */
	@XStreamAlias("Series")
	private long SeriesField;

	@XStreamAlias("Project")
	private String ProjectField;

	/**
	 * The five distribution rules are separate strings, each registered under its own alias, so
	 * setDistributionRule3 passes only "DistributionRule3".
	 */
	@XStreamAlias("DistributionRule")
	private String DistributionRuleField;

	@XStreamAlias("DistributionRule2")
	private String DistributionRule2Field;

	@XStreamAlias("DistributionRule3")
	private String DistributionRule3Field;

	@XStreamAlias("DistributionRule4")
	private String DistributionRule4Field;

	@XStreamAlias("DistributionRule5")
	private String DistributionRule5Field;

	@XStreamAlias("CommissionCurrency")
	private String CommissionCurrencyField;

	@XStreamAlias("CommissionSC")
	private double CommissionSCField;

	@XStreamAlias("CommissionFC")
	private double CommissionFCField;

	@XStreamAlias("TaxAmountSC")
	private double TaxAmountSCField;

	@XStreamAlias("TaxAmountFC")
	private double TaxAmountFCField;

	/**
	 * Like every long here, BPLID reads 0 until set.
	 */
	@XStreamAlias("BPLID")
	private long BPLIDField;

	@XStreamAlias("CheckDepositType")
	private CheckDepositTypeType CheckDepositTypeField;

	/**
	 * The line containers are held by reference: the setter stores the object passed in and the
	 * getter returns that same object, so edits made to it afterwards show here without another
	 * setter call and without another registerChangedField call from this class.
	 */
	@XStreamAlias("CheckLines")
	private CheckLines CheckLinesField;

	@XStreamAlias("CreditLines")
	private CreditLines CreditLinesField;

	@XStreamAlias("BOELines")
	private BOELines BOELinesField;

	/**
	 * Returns whatever the inherited LazyGetFields yields; unlike the setters it registers no
	 * changed field.
	 */
	public UserFields getUserFields()
	{
		return LazyGetFields();
	}

	public long getDepositNumber() {
		return DepositNumberField;
	}

	/**
	 * Shared setter pattern: the alias is registered before the assignment, so if
	 * registerChangedField throws, the old value stays. It is called even when the new value
	 * equals the old one, so repeated sets pass the same name again.
	 */
	public void setDepositNumber(long value) {
		// In every setter the string passed matches the field's @XStreamAlias; keep the two in
		// step when renaming a field.
		registerChangedField("DepositNumber");
		this.DepositNumberField = value;
	}

	public long getAbsEntry() {
		return AbsEntryField;
	}

	public void setAbsEntry(long value) {
		registerChangedField("AbsEntry");
		this.AbsEntryField = value;
	}

	public DepositTypeType getDepositType() {
		return DepositTypeField;
	}

	/**
	 * Null is accepted and still registers "DepositType", so the field can be marked as written
	 * while holding no value.
	 */
	public void setDepositType(DepositTypeType value) {
		registerChangedField("DepositType");
		this.DepositTypeField = value;
	}

	public String getDepositDate() {
		return DepositDateField;
	}

	public void setDepositDate(String value) {
		registerChangedField("DepositDate");
		this.DepositDateField = value;
	}

	public String getDepositCurrency() {
		return DepositCurrencyField;
	}

	public void setDepositCurrency(String value) {
		registerChangedField("DepositCurrency");
		this.DepositCurrencyField = value;
	}

	public String getDepositAccount() {
		return DepositAccountField;
	}

	public void setDepositAccount(String value) {
		registerChangedField("DepositAccount");
		this.DepositAccountField = value;
	}

	public String getDepositorName() {
		return DepositorNameField;
	}

	public void setDepositorName(String value) {
		registerChangedField("DepositorName");
		this.DepositorNameField = value;
	}

	public String getBank() {
		return BankField;
	}

	public void setBank(String value) {
		registerChangedField("Bank");
		this.BankField = value;
	}

	public String getBankAccountNum() {
		return BankAccountNumField;
	}

	public void setBankAccountNum(String value) {
		registerChangedField("BankAccountNum");
		this.BankAccountNumField = value;
	}

	public String getBankBranch() {
		return BankBranchField;
	}

	public void setBankBranch(String value) {
		registerChangedField("BankBranch");
		this.BankBranchField = value;
	}

	public String getBankReference() {
		return BankReferenceField;
	}

	public void setBankReference(String value) {
		registerChangedField("BankReference");
		this.BankReferenceField = value;
	}

	public String getJournalRemarks() {
		return JournalRemarksField;
	}

	public void setJournalRemarks(String value) {
		registerChangedField("JournalRemarks");
		this.JournalRemarksField = value;
	}

	public double getTotalLC() {
		return TotalLCField;
	}

	/**
	 * No sign, rounding or NaN check: a negative total is stored and registered like any other
	 * value.
	 */
	public void setTotalLC(double value) {
		registerChangedField("TotalLC");
		this.TotalLCField = value;
	}

	public double getTotalFC() {
		return TotalFCField;
	}

	public void setTotalFC(double value) {
		registerChangedField("TotalFC");
		this.TotalFCField = value;
	}

	public double getTotalSC() {
		return TotalSCField;
	}

	public void setTotalSC(double value) {
		registerChangedField("TotalSC");
		this.TotalSCField = value;
	}

	public String getAllocationAccount() {
		return AllocationAccountField;
	}

	public void setAllocationAccount(String value) {
		registerChangedField("AllocationAccount");
		this.AllocationAccountField = value;
	}

	public double getDocRate() {
		return DocRateField;
	}

	/**
	 * A rate of 0 or below is stored as given; nothing divides by it here.
	 */
	public void setDocRate(double value) {
		registerChangedField("DocRate");
		this.DocRateField = value;
	}

	public String getTaxAccount() {
		return TaxAccountField;
	}

	public void setTaxAccount(String value) {
		registerChangedField("TaxAccount");
		this.TaxAccountField = value;
	}

	public double getTaxAmount() {
		return TaxAmountField;
	}

	public void setTaxAmount(double value) {
		registerChangedField("TaxAmount");
		this.TaxAmountField = value;
	}

	public String getCommissionAccount() {
		return CommissionAccountField;
	}

	public void setCommissionAccount(String value) {
		registerChangedField("CommissionAccount");
		this.CommissionAccountField = value;
	}

	public double getCommission() {
		return CommissionField;
	}

	public void setCommission(double value) {
		registerChangedField("Commission");
		this.CommissionField = value;
	}

	public String getCommissionDate() {
		return CommissionDateField;
	}

	public void setCommissionDate(String value) {
		registerChangedField("CommissionDate");
		this.CommissionDateField = value;
	}

	public String getTaxCode() {
		return TaxCodeField;
	}

	public void setTaxCode(String value) {
		registerChangedField("TaxCode");
		this.TaxCodeField = value;
	}

	public DepositAccountTypeType getDepositAccountType() {
		return DepositAccountTypeField;
	}

	public void setDepositAccountType(DepositAccountTypeType value) {
		registerChangedField("DepositAccountType");
		this.DepositAccountTypeField = value;
	}

	public ReconcileAfterDepositType getReconcileAfterDeposit() {
		return ReconcileAfterDepositField;
	}

	/**
	 * Setting tNO registers the name just as tYES does, which differs from leaving the field null.
	 */
	public void setReconcileAfterDeposit(ReconcileAfterDepositType value) {
		registerChangedField("ReconcileAfterDeposit");
		this.ReconcileAfterDepositField = value;
	}

	public String getVoucherAccount() {
		return VoucherAccountField;
	}

	public void setVoucherAccount(String value) {
		registerChangedField("VoucherAccount");
		this.VoucherAccountField = value;
	}

	public long getSeries() {
		return SeriesField;
	}

	public void setSeries(long value) {
		registerChangedField("Series");
		this.SeriesField = value;
	}

	public String getProject() {
		return ProjectField;
	}

	public void setProject(String value) {
		registerChangedField("Project");
		this.ProjectField = value;
	}

	public String getDistributionRule() {
		return DistributionRuleField;
	}

	public void setDistributionRule(String value) {
		registerChangedField("DistributionRule");
		this.DistributionRuleField = value;
	}

	public String getDistributionRule2() {
		return DistributionRule2Field;
	}

	public void setDistributionRule2(String value) {
		registerChangedField("DistributionRule2");
		this.DistributionRule2Field = value;
	}

	public String getDistributionRule3() {
		return DistributionRule3Field;
	}

	public void setDistributionRule3(String value) {
		registerChangedField("DistributionRule3");
		this.DistributionRule3Field = value;
	}

	public String getDistributionRule4() {
		return DistributionRule4Field;
	}

	public void setDistributionRule4(String value) {
		registerChangedField("DistributionRule4");
		this.DistributionRule4Field = value;
	}

	public String getDistributionRule5() {
		return DistributionRule5Field;
	}

	public void setDistributionRule5(String value) {
		registerChangedField("DistributionRule5");
		this.DistributionRule5Field = value;
	}

	public String getCommissionCurrency() {
		return CommissionCurrencyField;
	}

	public void setCommissionCurrency(String value) {
		registerChangedField("CommissionCurrency");
		this.CommissionCurrencyField = value;
	}

	public double getCommissionSC() {
		return CommissionSCField;
	}

	public void setCommissionSC(double value) {
		registerChangedField("CommissionSC");
		this.CommissionSCField = value;
	}

	public double getCommissionFC() {
		return CommissionFCField;
	}

	public void setCommissionFC(double value) {
		registerChangedField("CommissionFC");
		this.CommissionFCField = value;
	}

	public double getTaxAmountSC() {
		return TaxAmountSCField;
	}

	public void setTaxAmountSC(double value) {
		registerChangedField("TaxAmountSC");
		this.TaxAmountSCField = value;
	}

	public double getTaxAmountFC() {
		return TaxAmountFCField;
	}

	public void setTaxAmountFC(double value) {
		registerChangedField("TaxAmountFC");
		this.TaxAmountFCField = value;
	}

	public long getBPLID() {
		return BPLIDField;
	}

	public void setBPLID(long value) {
		registerChangedField("BPLID");
		this.BPLIDField = value;
	}

	public CheckDepositTypeType getCheckDepositType() {
		return CheckDepositTypeField;
	}

	public void setCheckDepositType(CheckDepositTypeType value) {
		registerChangedField("CheckDepositType");
		this.CheckDepositTypeField = value;
	}

	public CheckLines getCheckLines() {
		return CheckLinesField;
	}

	/**
	 * Passing null clears the check lines and still registers "CheckLines".
	 */
	public void setCheckLines(CheckLines value) {
		registerChangedField("CheckLines");
		this.CheckLinesField = value;
	}

	public CreditLines getCreditLines() {
		return CreditLinesField;
	}

	public void setCreditLines(CreditLines value) {
		registerChangedField("CreditLines");
		this.CreditLinesField = value;
	}

	public BOELines getBOELines() {
		return BOELinesField;
	}

	/**
	 * Same reference rule as the other line setters: the given BOELines object itself is stored,
	 * not a copy.
	 */
	public void setBOELines(BOELines value) {
		registerChangedField("BOELines");
		this.BOELinesField = value;
	}

}
