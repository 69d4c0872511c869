/*
 * Holds one payment-method record as a flat bean that XStream maps to and from XML, each field
 * using the element name given in its alias. Every setter first calls registerChangedField with
 * that same element name and then stores the value, so DIData gets a record of which fields the
 * caller touched. Getters only return the stored value and never consult the change record. The
 * nested enums give the allowed values for the flag and choice fields. Callers create an instance
 * with the no-arg constructor and fill it through setters, since writing a field any other way
 * stores the value without registering the change.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.sap.b1wf.interop.diapi.bo.impl.UserFields;
import com.thoughtworks.xstream.annotations.XStreamAlias;

/**
 * The alias fixes the XML root element name, so renaming the Java class leaves the XML unchanged,
 * while editing this string changes it for every reader and writer.
 */
@XStreamAlias("WizardPaymentMethod")
public class WizardPaymentMethod extends DIData {

	/**
	 * Reference-typed fields such as this one stay null until a setter or XStream fills them, and
	 * XStream by default writes no element for a null field.
	 */
	@XStreamAlias("PaymentMethodCode")
	private String PaymentMethodCodeField;
	
	@XStreamAlias("Description")
	private String DescriptionField;
	
	/**
	 * Holds the direction of the method, one of the two TypeType constants, or null when not set.
	 */
	@XStreamAlias("Type")
	private TypeType TypeField;
	
	/**
	 * Takes one of three PaymentMeansType constants, unlike most flag fields here, which are
	 * two-valued tNO/tYES enums.
	 */
	@XStreamAlias("PaymentMeans")
	private PaymentMeansType PaymentMeansField;
	
	@XStreamAlias("CheckAddress")
	private CheckAddressType CheckAddressField;
	
	@XStreamAlias("CheckBankDetails")
	private CheckBankDetailsType CheckBankDetailsField;
	
	@XStreamAlias("CollectionAuthorizationCheck")
	private CollectionAuthorizationCheckType CollectionAuthorizationCheckField;
	
	@XStreamAlias("BlockForeignPayment")
	private BlockForeignPaymentType BlockForeignPaymentField;
	
	@XStreamAlias("BlockForeignBank")
	private BlockForeignBankType BlockForeignBankField;
	
	@XStreamAlias("CurrencyRestriction")
	private CurrencyRestrictionType CurrencyRestrictionField;
	
	@XStreamAlias("PostOfficeBank")
	
	private PostOfficeBankType PostOfficeBankField;
	
	/**
	 * A primitive double starting at 0.0, so an unset amount and an explicit zero hold the same
	 * value; only the setter's registerChangedField call records that a zero was chosen.
	 */
	@XStreamAlias("MinimumAmount")
	private double MinimumAmountField =0.0;
	
	@XStreamAlias("MaximumAmount")
	private double MaximumAmountField=0.0;
	
	@XStreamAlias("DefaultBank")
	private String DefaultBankField;
	
	/**
	 * A primitive long starting at 0, so unlike the String fields it can never be null and is
	 * always written by XStream.
	 */
	@XStreamAlias("UserSignature")
	private long UserSignatureField=0;
	
	@XStreamAlias("CreationDate")
	private String CreationDateField;
	
	@XStreamAlias("BankCountry")
	private String BankCountryField;
	
	@XStreamAlias("DefaultAccount")
	private String DefaultAccountField;
	
	@XStreamAlias("GLAccount")
	private String GLAccountField;
	
	@XStreamAlias("Branch")
	private String BranchField;
	
	@XStreamAlias("KeyCode")
	private String KeyCodeField;
	
	@XStreamAlias("TransactionType")
	private String TransactionTypeField;
	
	@XStreamAlias("Format")
	private String FormatField;
	
	@XStreamAlias("AgentCollection")
	private AgentCollectionType AgentCollectionField;
	
	@XStreamAlias("SendforAcceptance")
	private SendforAcceptanceType SendforAcceptanceField;
	
	@XStreamAlias("GroupByDate")
	private GroupByDateType GroupByDateField;
	
	@XStreamAlias("DepositNorm")
	private String DepositNormField;
	
	@XStreamAlias("DebitMemo")
	private DebitMemoType DebitMemoField;
	
	@XStreamAlias("GroupByPaymentReference")
	private GroupByPaymentReferenceType GroupByPaymentReferenceField;
	
	@XStreamAlias("GroupInvoicesbyPay")
	private GroupInvoicesbyPayType GroupInvoicesbyPayField;
	
	/**
	 * Chooses among three DueDateSelectionType constants rather than a yes/no flag.
	 */
	@XStreamAlias("DueDateSelection")
	private DueDateSelectionType DueDateSelectionField;

	/**
	 * Kept as a primitive long with default 0, so 0 stands both for unset and for a real code of
	 * 0.
	 */
	@XStreamAlias("PaymentTermsCode")
	private long PaymentTermsCodeField=0;
	
	@XStreamAlias("PosttoGLInterimAccount")
	private PosttoGLInterimAccountType PosttoGLInterimAccountField;
	
	/**
	 * Same default-0 rule as PaymentTermsCode: the value alone cannot show whether a key was ever
	 * assigned.
	 */
	@XStreamAlias("BankAccountKey")
	private long BankAccountKeyField=0;
	
	@XStreamAlias("DocType")
	
	private String DocTypeField;
	
	@XStreamAlias("Accepted")
	private String AcceptedField;
	
	@XStreamAlias("PortfolioID")
	private String PortfolioIDField;
	
	@XStreamAlias("CurCode")
	private String CurCodeField;
	
	@XStreamAlias("Instruction1")
	private String Instruction1Field;
	
	@XStreamAlias("Instruction2")
	private String Instruction2Field;
	
	@XStreamAlias("PaymentPlace")
	private String PaymentPlaceField;
	
	@XStreamAlias("BarcodeDll")
	private String BarcodeDllField;
	
	@XStreamAlias("Active")
	private ActiveType ActiveField;
	
	@XStreamAlias("GroupInvoicesByPayToBank")
	private GroupInvoicesByPayToBankType GroupInvoicesByPayToBankField;
	
	@XStreamAlias("GroupInvoicesByCurrency")
	private GroupInvoicesByCurrencyType GroupInvoicesByCurrencyField;
	
	/**
	 * Primitive double with default 0.0; nothing here limits it to a percentage range.
	 */
	@XStreamAlias("BankChargeRate")
	private double BankChargeRateField=0.0;
	
	@XStreamAlias("ReportCode")
	private String ReportCodeField;
	
	@XStreamAlias("CancelInstruction")
	private String CancelInstructionField;
	
	@XStreamAlias("OccurenceCode")
	private String OccurenceCodeField;
	
	@XStreamAlias("MovementCode")
	private String MovementCodeField;
 
	/**
	 * Differs from the CurrencyRestriction field by one letter and holds a separate type; its
	 * setter registers the plural name, so the two are tracked as separate fields.
	 */
	@XStreamAlias("CurrencyRestrictions")
	private CurrencyRestrictions CurrencyRestrictionsField;
	
	public WizardPaymentMethod() {
		super();
	}

	/**
	 * Returns whatever LazyGetFields yields, with no field in this class caching the result.
	 */
	public UserFields getUserFields() {
		return LazyGetFields();
	}

	public String getPaymentMethodCode() {
		return this.PaymentMethodCodeField;
	}
	
	/**
	 * The name passed is the XML alias, not the Java field name, and it is registered before the
	 * assignment; any new setter should follow the same order and pass its own alias.
	 */
	public void setPaymentMethodCode(String value) {
		this.registerChangedField("PaymentMethodCode");
		this.PaymentMethodCodeField = value;
	}
	
	public String getDescription() {
		return this.DescriptionField;
	}
	
	/**
	 * A null value is stored as given and is still registered as a change.
	 */
	public void setDescription(String value) {
		this.registerChangedField("Description");
		this.DescriptionField = value;
	}
	
	public TypeType getType() {
		return this.TypeField;
	}
	
	/**
	 * Accepts null, which clears the direction while still registering the field as changed.
	 */
	public void setType(TypeType value) {
		this.registerChangedField("Type");
		this.TypeField = value;
	}
	
	public PaymentMeansType getPaymentMeans() {
		return this.PaymentMeansField;
	}
	
	/**
	 * Any of the three PaymentMeansType constants or null is stored without checks against the
	 * other fields.
	 */
	public void setPaymentMeans(PaymentMeansType value) {
		this.registerChangedField("PaymentMeans");
		this.PaymentMeansField = value;
	}
	
	public CheckAddressType getCheckAddress() {
		return this.CheckAddressField;
	}
	
	public void setCheckAddress(CheckAddressType value) {
		this.registerChangedField("CheckAddress");
		this.CheckAddressField = value;
	}
	
	public CheckBankDetailsType getCheckBankDetails() {
		return this.CheckBankDetailsField;
	}
	
	public void setCheckBankDetails(CheckBankDetailsType value) {
		this.registerChangedField("CheckBankDetails");
		this.CheckBankDetailsField = value;
	}
	
	public CollectionAuthorizationCheckType getCollectionAuthorizationCheck() {
		return this.CollectionAuthorizationCheckField;
	}
	
	public void setCollectionAuthorizationCheck(CollectionAuthorizationCheckType value) {
		this.registerChangedField("CollectionAuthorizationCheck");
		this.CollectionAuthorizationCheckField = value;
	}
	
	public BlockForeignPaymentType getBlockForeignPayment() {
		return this.BlockForeignPaymentField;
	}
	
	public void setBlockForeignPayment(BlockForeignPaymentType value) {
		this.registerChangedField("BlockForeignPayment");
		this.BlockForeignPaymentField = value;
	}
	
	public BlockForeignBankType getBlockForeignBank() {
		return this.BlockForeignBankField;
	}
	
	public void setBlockForeignBank(BlockForeignBankType value) {
		this.registerChangedField("BlockForeignBank");
		this.BlockForeignBankField = value;
	}
	
	public CurrencyRestrictionType getCurrencyRestriction() {
		return this.CurrencyRestrictionField;
	}
	
	public void setCurrencyRestriction(CurrencyRestrictionType value) {
		this.registerChangedField("CurrencyRestriction");
		this.CurrencyRestrictionField = value;
	}
	
	public PostOfficeBankType getPostOfficeBank() {
		return this.PostOfficeBankField;
	}
	
	public void setPostOfficeBank(PostOfficeBankType value) {
		this.registerChangedField("PostOfficeBank");
		this.PostOfficeBankField = value;
	}
	
	public double getMinimumAmount() {
		return this.MinimumAmountField;
	}
	
	/**
	 * No check keeps the minimum at or below MaximumAmount; any double, including a negative value
	 * or NaN, is stored unchanged.
	 */
	public void setMinimumAmount(double value) {
		this.registerChangedField("MinimumAmount");
		this.MinimumAmountField = value;
	}
	
	public double getMaximumAmount() {
		return this.MaximumAmountField;
	}
	
	/**
	 * Stored without comparison to MinimumAmount, so a maximum of 50.0 against a minimum of 100.0
	 * is accepted here.
	 */
	public void setMaximumAmount(double value) {
		this.registerChangedField("MaximumAmount");
		this.MaximumAmountField = value;
	}
	
	public String getDefaultBank() {
		return this.DefaultBankField;
	}
	
	public void setDefaultBank(String value) {
		this.registerChangedField("DefaultBank");
		this.DefaultBankField = value;
	}
	
	public long getUserSignature() {
		return this.UserSignatureField;
	}
	
	/**
	 * Stores any long, including 0, which matches the default and so looks like an untouched
	 * value.
	 */
	public void setUserSignature(long value) {
		this.registerChangedField("UserSignature");
		this.UserSignatureField = value;
	}
	
	public String getCreationDate() {
		return this.CreationDateField;
	}
	
	/**
	 * The date is kept as a plain String with no parsing or format check, so whatever text is
	 * passed is what XStream writes.
	 */
	public void setCreationDate(String value) {
		this.registerChangedField("CreationDate");
		this.CreationDateField = value;
	}
	
	public String getBankCountry() {
		return this.BankCountryField;
	}
	
	public void setBankCountry(String value) {
		this.registerChangedField("BankCountry");
		this.BankCountryField = value;
	}
	
	public String getDefaultAccount() {
		return this.DefaultAccountField;
	}
	
	public void setDefaultAccount(String value) {
		this.registerChangedField("DefaultAccount");
		this.DefaultAccountField = value;
	}
	
	public String getGLAccount() {
		return this.GLAccountField;
	}
	
	/**
	 * Stored as free text; nothing here checks that it matches DefaultAccount or any other account
	 * field.
	 */
	public void setGLAccount(String value) {
		this.registerChangedField("GLAccount");
		this.GLAccountField = value;
	}
	
	public String getBranch() {
		return this.BranchField;
	}
	
	public void setBranch(String value) {
		this.registerChangedField("Branch");
		this.BranchField = value;
	}
	
	public String getKeyCode() {
		return this.KeyCodeField;
	}
	
	public void setKeyCode(String value) {
		this.registerChangedField("KeyCode");
		this.KeyCodeField = value;
	}
	
	public String getTransactionType() {
		return this.TransactionTypeField;
	}
	
	public void setTransactionType(String value) {
		this.registerChangedField("TransactionType");
		this.TransactionTypeField = value;
	}
	
	public String getFormat() {
		return this.FormatField;
	}
	
	public void setFormat(String value) {
		this.registerChangedField("Format");
		this.FormatField = value;
	}
	
	public AgentCollectionType getAgentCollection() {
		return this.AgentCollectionField;
	}
	
	public void setAgentCollection(AgentCollectionType value) {
		this.registerChangedField("AgentCollection");
		this.AgentCollectionField = value;
	}
	
	public SendforAcceptanceType getSendforAcceptance() {
		return this.SendforAcceptanceField;
	}
	
	public void setSendforAcceptance(SendforAcceptanceType value) {
		this.registerChangedField("SendforAcceptance");
		this.SendforAcceptanceField = value;
	}
	
	public GroupByDateType getGroupByDate() {
		return this.GroupByDateField;
	}
	
	public void setGroupByDate(GroupByDateType value) {
		this.registerChangedField("GroupByDate");
		this.GroupByDateField = value;
	}
	
	public String getDepositNorm() {
		return this.DepositNormField;
	}
	
	/**
	 * The norm is free text, unlike the enum-typed flags, so any string is accepted.
	 */
	public void setDepositNorm(String value) {
		this.registerChangedField("DepositNorm");
		this.DepositNormField = value;
	}
	
	public DebitMemoType getDebitMemo() {
		return this.DebitMemoField;
	}
	
	public void setDebitMemo(DebitMemoType value) {
		this.registerChangedField("DebitMemo");
		this.DebitMemoField = value;
	}
	
	public GroupByPaymentReferenceType getGroupByPaymentReference() {
		return this.GroupByPaymentReferenceField;
	}
	
	public void setGroupByPaymentReference(GroupByPaymentReferenceType value) {
		this.registerChangedField("GroupByPaymentReference");
		this.GroupByPaymentReferenceField = value;
	}
	
	public GroupInvoicesbyPayType getGroupInvoicesbyPay() {
		return this.GroupInvoicesbyPayField;
	}
	
	public void setGroupInvoicesbyPay(GroupInvoicesbyPayType value) {
		this.registerChangedField("GroupInvoicesbyPay");
		this.GroupInvoicesbyPayField = value;
	}
	
	public DueDateSelectionType getDueDateSelection() {
		return this.DueDateSelectionField;
	}
	
	/**
	 * Registers the change even when the same constant is set again, since no comparison with the
	 * old value is made.
	 */
	public void setDueDateSelection(DueDateSelectionType value) {
		this.registerChangedField("DueDateSelection");
		this.DueDateSelectionField = value;
	}
	
	public long getPaymentTermsCode() {
		return this.PaymentTermsCodeField;
	}
	
	/**
	 * Stores the code as given; a negative long is not rejected.
	 */
	public void setPaymentTermsCode(long value) {
		this.registerChangedField("PaymentTermsCode");
		this.PaymentTermsCodeField = value;
	}
	
	public PosttoGLInterimAccountType getPosttoGLInterimAccount() {
		return this.PosttoGLInterimAccountField;
	}
	
	public void setPosttoGLInterimAccount(PosttoGLInterimAccountType value) {
		this.registerChangedField("PosttoGLInterimAccount");
		this.PosttoGLInterimAccountField = value;
	}
	
	public long getBankAccountKey() {
		return this.BankAccountKeyField;
	}
	
	/**
	 * Any long is accepted, and setting 0 registers a change while leaving the value equal to its
	 * default.
	 */
	public void setBankAccountKey(long value) {
		this.registerChangedField("BankAccountKey");
		this.BankAccountKeyField = value;
	}
	
	public String getDocType() {
		return this.DocTypeField;
	}
	
	public void setDocType(String value) {
		this.registerChangedField("DocType");
		this.DocTypeField = value;
	}
	
	public String getAccepted() {
		return this.AcceptedField;
	}
	
	public void setAccepted(String value) {
		this.registerChangedField("Accepted");
		this.AcceptedField = value;
	}
	
	public String getPortfolioID() {
		return this.PortfolioIDField;
	}
	
	public void setPortfolioID(String value) {
		this.registerChangedField("PortfolioID");
		this.PortfolioIDField = value;
	}
	
	public String getCurCode() {
		return this.CurCodeField;
	}
	
	public void setCurCode(String value) {
		this.registerChangedField("CurCode");
		this.CurCodeField = value;
	}
	
	public String getInstruction1() {
		return this.Instruction1Field;
	}
	
	public void setInstruction1(String value) {
		this.registerChangedField("Instruction1");
		this.Instruction1Field = value;
	}
	
	public String getInstruction2() {
		return this.Instruction2Field;
	}
	
	public void setInstruction2(String value) {
		this.registerChangedField("Instruction2");
		this.Instruction2Field = value;
	}
	
	public String getPaymentPlace() {
		return this.PaymentPlaceField;
	}
	
	public void setPaymentPlace(String value) {
		this.registerChangedField("PaymentPlace");
		this.PaymentPlaceField = value;
	}
	
	public String getBarcodeDll() {
		return this.BarcodeDllField;
	}
	
	public void setBarcodeDll(String value) {
		this.registerChangedField("BarcodeDll");
		this.BarcodeDllField = value;
	}
	
	public ActiveType getActive() {
		return this.ActiveField;
	}
	
	/**
	 * Takes tNO, tYES or null, and null leaves no Active element in XStream output while the field
	 * is still recorded as changed.
	 */
	public void setActive(ActiveType value) {
		this.registerChangedField("Active");
		this.ActiveField = value;
	}
	
	public GroupInvoicesByPayToBankType getGroupInvoicesByPayToBank() {
		return this.GroupInvoicesByPayToBankField;
	}
	
	public void setGroupInvoicesByPayToBank(GroupInvoicesByPayToBankType value) {
		this.registerChangedField("GroupInvoicesByPayToBank");
		this.GroupInvoicesByPayToBankField = value;
	}
	
	public GroupInvoicesByCurrencyType getGroupInvoicesByCurrency() {
		return this.GroupInvoicesByCurrencyField;
	}
	
	public void setGroupInvoicesByCurrency(GroupInvoicesByCurrencyType value) {
		this.registerChangedField("GroupInvoicesByCurrency");
		this.GroupInvoicesByCurrencyField = value;
	}
	
	public double getBankChargeRate() {
		return this.BankChargeRateField;
	}
	
	/**
	 * A rate of, say, 150.0 or -1.0 is stored exactly as passed.
	 */
	public void setBankChargeRate(double value) {
		this.registerChangedField("BankChargeRate");
		this.BankChargeRateField = value;
	}
	
	public String getReportCode() {
		return this.ReportCodeField;
	}
	
	public void setReportCode(String value) {
		this.registerChangedField("ReportCode");
		this.ReportCodeField = value;
	}
	
	public String getCancelInstruction() {
		return this.CancelInstructionField;
	}
	
	public void setCancelInstruction(String value) {
		this.registerChangedField("CancelInstruction");
		this.CancelInstructionField = value;
	}
	
	public String getOccurenceCode() {
		return this.OccurenceCodeField;
	}
	
	public void setOccurenceCode(String value) {
		this.registerChangedField("OccurenceCode");
		this.OccurenceCodeField = value;
	}
	
	public String getMovementCode() {
		return this.MovementCodeField;
	}
	
	public void setMovementCode(String value) {
		this.registerChangedField("MovementCode");
		this.MovementCodeField = value;
	}
	
	public CurrencyRestrictions getCurrencyRestrictions() {
		return this.CurrencyRestrictionsField;
	}
	
	/**
	 * Stores the caller's CurrencyRestrictions reference itself, so later changes the caller makes
	 * to that object show up here without another setter call or change record.
	 */
	public void setCurrencyRestrictions(CurrencyRestrictions value) {
		this.registerChangedField("CurrencyRestrictions");
		this.CurrencyRestrictionsField = value;
	}
	
    /**
     * XStream writes an enum by its constant name, so tNO and tYES appear as literal text in the
     * XML; renaming a constant breaks reading existing XML, while reordering does not change the
     * text.
     */
    public enum ActiveType {
    	 tNO,
    	 tYES
    }

    public enum AgentCollectionType {
    	 tNO,
    	 tYES
    }
     
    public enum BlockForeignBankType {
    	 tNO,
    	 tYES
    }
     
    public enum BlockForeignPaymentType {
    	 tNO,
    	 tYES
    }
     
    public enum CheckAddressType {
    	 tNO,
    	 tYES
    }
     
    public enum CheckBankDetailsType {
    	 tNO,
    	 tYES
    }
     
    public enum CollectionAuthorizationCheckType {
    	 tNO,
    	 tYES
    }
     
    /**
     * Same two-value pattern as the other flag enums; only the constant names matter for the XML
     * text.
     */
    public enum CurrencyRestrictionType {
	     tNO,
    	 tYES
    }

    /**
     * Three constant names become the XML text for DueDateSelection, so adding a constant is read
     * only by code that knows the new name.
     */
    public enum DueDateSelectionType {
    	 boddDateOfPaymentRun,
    	 boddDueDateOfInvoice,
    	 boddPaymentTerms
    }

    public enum DebitMemoType {
    	 tNO,
    	 tYES
    }

    public enum GroupByDateType {
    	 tNO,
    	 tYES
    }

    public enum GroupByPaymentReferenceType {
    	 tNO,
    	 tYES
    	
    }

    public enum GroupInvoicesbyPayType {
    	 tNO,
    	 tYES
    	
    }

    public enum GroupInvoicesByCurrencyType {
    	 tNO,
    	 tYES
    	
    }
     
    public enum GroupInvoicesByPayToBankType {
    	 tNO,
    	 tYES
    	
    }

    /**
     * The three names are written verbatim as PaymentMeans element text.
     */
    public enum PaymentMeansType {
    	 bopmCheck,
    	 bopmBankTransfer,
    	 bopmBillOfExchange
    }
    
    public enum PosttoGLInterimAccountType {
    	 tNO,
    	 tYES
    }
     
    public enum PostOfficeBankType {
    	 tNO,
    	 tYES
    }
     
    public enum SendforAcceptanceType {
    	 tNO,
    	 tYES
    }

    /**
     * Holds the two direction constants used by the Type field.
     */
    public enum TypeType {
    	 boptIncoming,
    	 boptOutgoing	
    }
}
