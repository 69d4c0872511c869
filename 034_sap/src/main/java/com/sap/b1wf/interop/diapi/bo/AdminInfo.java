/*
 * Holds one record of company-wide settings as a flat set of typed values that XStream maps to and
 * from XML, with each private field bound to an element name by its @XStreamAlias. Callers read
 * values through the getters and change them through the setters. Every setter first passes that
 * same element name to the inherited registerChangedField and only then stores the value, so the
 * DIData base sees each touched element in the order the setters ran. Yes/no and pick-list
 * settings are nested enums whose constant names become the element text, numeric settings are
 * long or double primitives, and free text is String. One nested ExtendedAdminInfo object travels
 * along as a further element.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.thoughtworks.xstream.annotations.XStreamAlias;

/**
 * The root element is named AdminInfo whatever the Java package is. XStream applies this alias,
 * and the ones on the fields, only after the XStream instance has processed this class's
 * annotations. No member is synchronized, so callers that share one instance across threads must
 * do their own locking around setter calls.
 */
@XStreamAlias("AdminInfo")
public class AdminInfo extends DIData {
    /**
     * Every long and double field here is a primitive, so a fresh AdminInfo returns 0 from getCode
     * until something assigns it. XStream leaves out only null references, so a Code that was
     * never set is still written as 0. The getters cannot tell an unset number from a real zero.
     */
    @XStreamAlias("Code")
    private long CodeField;

    /**
     * String fields start as null, and XStream writes no element at all for a null String. Whether
     * CompanyName appears in the XML therefore depends on setCompanyName having been given a
     * non-null value, or on a value having come in through deserialization.
     */
    @XStreamAlias("CompanyName")
    private String CompanyNameField;

    /**
     * No length limit, trimming or format check is applied to this or any other String field.
     * Whatever the caller hands to setAddress is stored as is, and XStream escapes characters that
     * are special in XML when it writes the element.
     */
    @XStreamAlias("Address")
    private String AddressField;

    @XStreamAlias("Country")
    private String CountryField;

    @XStreamAlias("PrintingHeader")
    private String PrintingHeaderField;

    @XStreamAlias("PhoneNumber1")
    private String PhoneNumber1Field;

    @XStreamAlias("PhoneNumber2")
    private String PhoneNumber2Field;

    @XStreamAlias("FaxNumber")
    private String FaxNumberField;

    /**
     * The element name starts with a lowercase e, and both the field and the accessor names keep
     * it, so reflective code that looks up getEMail or setEMail will not find these methods.
     */
    @XStreamAlias("eMail")
    private String eMailField;

    @XStreamAlias("ManagingDirector")
    private String ManagingDirectorField;

    @XStreamAlias("ChartofAccountsTemplate")
    private String ChartofAccountsTemplateField;

    /**
     * LocalCurrency and SystemCurrency (next field) are independent Strings. Nothing in this class
     * compares them or checks that either names an existing currency, so any pair of values,
     * including two nulls, can be set and serialized.
     */
    @XStreamAlias("LocalCurrency")
    private String LocalCurrencyField;

    @XStreamAlias("SystemCurrency")
    private String SystemCurrencyField;

    /**
     * Enum-typed fields hold null until set. A two-constant type such as
     * CreditBalancewithMinusSignType therefore gives callers three states, null, tNO and tYES, and
     * only the two non-null states produce an element in the XML.
     */
    @XStreamAlias("CreditBalancewithMinusSign")
    private CreditBalancewithMinusSignType CreditBalancewithMinusSignField;

    /**
     * Stored as a bare number, not as an enum, so the class does not limit which values are
     * allowed. Any long, negative ones included, passes through setStandardUnitofLength and is
     * written unchanged.
     */
    @XStreamAlias("StandardUnitofLength")
    private long StandardUnitofLengthField;

    @XStreamAlias("WeightUnitDefault")
    private long WeightUnitDefaultField;

    @XStreamAlias("DirectIndirectRate")
    private DirectIndirectRateType DirectIndirectRateField;

    /**
     * A double with no range check. Negative amounts, NaN and the infinities are all accepted by
     * setMinimumAmountfor347Report and kept as given. The 347 is part of the element name and must
     * stay exactly as written in the alias.
     */
    @XStreamAlias("MinimumAmountfor347Report")
    private double MinimumAmountfor347ReportField;

    @XStreamAlias("SetItemsWarehouses")
    private SetItemsWarehousesType SetItemsWarehousesField;

    /**
     * BankCountry is a separate String from Country. Setting one never changes or registers the
     * other, so a caller that wants both elements in the output must call both setters.
     */
    @XStreamAlias("BankCountry")
    private String BankCountryField;

    /**
     * FederalTaxID, FederalTaxID2 and FederalTaxID3 are three unrelated String elements. Each has
     * its own setter and its own registered name, and none falls back to another when it is null.
     */
    @XStreamAlias("FederalTaxID")
    private String FederalTaxIDField;

    @XStreamAlias("TaxOffice")
    private String TaxOfficeField;

    @XStreamAlias("DeductionFileNo")
    private String DeductionFileNoField;

    @XStreamAlias("TaxCollection")
    private TaxCollectionType TaxCollectionField;

    @XStreamAlias("TaxDefinition")
    private TaxDefinitionType TaxDefinitionField;

    /**
     * The percentage is stored exactly as given, without scaling. For example,
     * setTaxPercentage(17.5) makes getTaxPercentage return 17.5, not 0.175. Values outside 0 to
     * 100 are not rejected.
     */
    @XStreamAlias("TaxPercentage")
    private double TaxPercentageField;

    @XStreamAlias("AdvancesonCorpIncomeTax")
    private double AdvancesonCorpIncomeTaxField;

    @XStreamAlias("WithTax")
    private double WithTaxField;

    @XStreamAlias("WithholdingTaxVendorDdct")
    private WithholdingTaxVendorDdctType WithholdingTaxVendorDdctField;

    @XStreamAlias("CustomersDeductionatSource")
    private CustomersDeductionatSourceType CustomersDeductionatSourceField;

    /**
     * Abbreviated element names such as WithholdingTaxTdctPercnt are reproduced exactly in the
     * alias, the field, the accessors and the registered string. Correcting the spelling in only
     * one of those places would break the match with the XML.
     */
    @XStreamAlias("WithholdingTaxTdctPercnt")
    private double WithholdingTaxTdctPercntField;

    /**
     * Held as a String, not a date type, so the class neither parses nor validates it. Whatever
     * text format the producer uses is passed through unchanged in both directions.
     */
    @XStreamAlias("WithholdingTaxDdctExpired")
    private String WithholdingTaxDdctExpiredField;

    @XStreamAlias("WithholdingTaxDdctOffice")
    private String WithholdingTaxDdctOfficeField;

    @XStreamAlias("CommitmentRestriction")
    private CommitmentRestrictionType CommitmentRestrictionField;

    @XStreamAlias("CreditRestriction")
    private CreditRestrictionType CreditRestrictionField;

    @XStreamAlias("RestrictSales")
    private RestrictSalesType RestrictSalesField;

    @XStreamAlias("RestrictDelNotesPO")
    private RestrictDelNotesPOType RestrictDelNotesPOField;

    @XStreamAlias("RestrictOrders")
    private RestrictOrdersType RestrictOrdersField;

    @XStreamAlias("ConsiderDelNotesinSalesR")
    private ConsiderDelNotesinSalesRType ConsiderDelNotesinSalesRField;

    /**
     * The element is already called CreditDepositType, and every enum here is named after its
     * element plus Type, which is why the type ends up as CreditDepositTypeType.
     */
    @XStreamAlias("CreditDepositType")
    private CreditDepositTypeType CreditDepositTypeField;

    @XStreamAlias("UseTax")
    private UseTaxType UseTaxField;

    @XStreamAlias("SplitPO")
    private SplitPOType SplitPOField;

    /**
     * The alias spellings in this group differ in capitalization: AltNameForApInvoice has a
     * capital F, while AltNameforCreditMemo has a lowercase f. XML element names are
     * case-sensitive, so each alias must be kept exactly as it stands.
     */
    @XStreamAlias("AltNameForApInvoice")
    private String AltNameForApInvoiceField;

    @XStreamAlias("AltNameforCreditMemo")
    private String AltNameforCreditMemoField;

    @XStreamAlias("AltNameForGoodsReceipt")
    private String AltNameForGoodsReceiptField;

    @XStreamAlias("AltNameForGoodsReturn")
    private String AltNameForGoodsReturnField;

    @XStreamAlias("AltNameForPurchase")
    private String AltNameForPurchaseField;

    /**
     * Unlike most settings here, this one is not a yes/no pair. AlertTypeforWHStockType has three
     * constants, so code that maps it to a boolean would lose information.
     */
    @XStreamAlias("AlertTypeforWHStock")
    private AlertTypeforWHStockType AlertTypeforWHStockField;

    @XStreamAlias("SetCommissionbyCustomer")
    private SetCommissionbyCustomerType SetCommissionbyCustomerField;

    @XStreamAlias("SetCommissionbyItem")
    private SetCommissionbyItemType SetCommissionbyItemField;

    @XStreamAlias("SetCommissionbySE")
    private SetCommissionbySEType SetCommissionbySEField;

    /**
     * Payment-term defaults are long numbers, not references to other objects. Nothing here checks
     * that a matching record exists, and the customer and vendor values (next field) are set and
     * registered separately.
     */
    @XStreamAlias("DefaultCustomerPaymentTerms")
    private long DefaultCustomerPaymentTermsField;

    @XStreamAlias("DefaultVendorPaymentTerms")
    private long DefaultVendorPaymentTermsField;

    @XStreamAlias("CalculateGrossProfitperTra")
    private CalculateGrossProfitperTraType CalculateGrossProfitperTraField;

    @XStreamAlias("PriceListforCostPrice")
    private long PriceListforCostPriceField;

    @XStreamAlias("GrossProfitAfterSale")
    private GrossProfitAfterSaleType GrossProfitAfterSaleField;

    @XStreamAlias("DisplayPriceforPriceOnly")
    private DisplayPriceforPriceOnlyType DisplayPriceforPriceOnlyField;

    /**
     * The element name is cut off as CalculateTaxinSalesQuotati, and the enum type, field and
     * accessors carry the same cut-off name. All of them must keep it for the XML to line up.
     */
    @XStreamAlias("CalculateTaxinSalesQuotati")
    private CalculateTaxinSalesQuotatiType CalculateTaxinSalesQuotatiField;

    /**
     * The element is itself called BaseField, so the usual Field suffix doubles it to
     * BaseFieldField. The accessors are still getBaseField and setBaseField.
     */
    @XStreamAlias("BaseField")
    private BaseFieldType BaseFieldField;

    @XStreamAlias("AllowClosedSalesQuotations")
    private AllowClosedSalesQuotationsType AllowClosedSalesQuotationsField;

    @XStreamAlias("UserConversionCode")
    private UserConversionCodeType UserConversionCodeField;

    /**
     * CompanyColor is a plain long. The class does not split it into components or bound it, so
     * any long round-trips unchanged.
     */
    @XStreamAlias("CompanyColor")
    private long CompanyColorField;

    /**
     * This and the six accuracy fields after it are independent longs with no range check. For
     * example, setTotalsAccuracy(-1) is stored and serialized as -1.
     */
    @XStreamAlias("TotalsAccuracy")
    private long TotalsAccuracyField;

    @XStreamAlias("AccuracyofQuantities")
    private long AccuracyofQuantitiesField;

    @XStreamAlias("PriceAccuracy")
    private long PriceAccuracyField;

    @XStreamAlias("RateAccuracy")
    private long RateAccuracyField;

    @XStreamAlias("PercentageAccuracy")
    private long PercentageAccuracyField;

    @XStreamAlias("MeasuringAccuracy")
    private long MeasuringAccuracyField;

    @XStreamAlias("QueryAccuracy")
    private long QueryAccuracyField;

    @XStreamAlias("AddressinForeignLanguage")
    private String AddressinForeignLanguageField;

    @XStreamAlias("DefaultTaxCode")
    private String DefaultTaxCodeField;

    @XStreamAlias("LetterHeaderinForeignLangu")
    private String LetterHeaderinForeignLanguField;

    @XStreamAlias("PhoneNumber1ForeignLang")
    private String PhoneNumber1ForeignLangField;

    @XStreamAlias("PhoneNumber2ForeignLang")
    private String PhoneNumber2ForeignLangField;

    @XStreamAlias("FaxNumberForeignLang")
    private String FaxNumberForeignLangField;

    @XStreamAlias("ManagingDirectorForeignLan")
    private String ManagingDirectorForeignLanField;

    /**
     * TimeTemplate and DateTemplate (next field) are enums, so only their declared constants can
     * be set. The matching DateSeparator, by contrast, is a free String.
     */
    @XStreamAlias("TimeTemplate")
    private TimeTemplateType TimeTemplateField;

    @XStreamAlias("DateTemplate")
    private DateTemplateType DateTemplateField;

    /**
     * Because it is a String and not a char, the separator may hold any number of characters, or
     * be null, in which case no element is written.
     */
    @XStreamAlias("DateSeparator")
    private String DateSeparatorField;

    /**
     * FCCheckAccountType and MultiCurrencyCheckType declare the same constant names but are
     * distinct types. A value of one cannot be assigned to the other field without converting it
     * through its name.
     */
    @XStreamAlias("FCCheckAccount")
    private FCCheckAccountType FCCheckAccountField;

    @XStreamAlias("ChangedExistingOrders")
    private ChangedExistingOrdersType ChangedExistingOrdersField;

    @XStreamAlias("MultiCurrencyCheck")
    private MultiCurrencyCheckType MultiCurrencyCheckField;

    /**
     * ISRType is numeric, while the related ISRBillerID below is a String. The two are set and
     * serialized independently.
     */
    @XStreamAlias("ISRType")
    private long ISRTypeField;

    @XStreamAlias("DisplayRoundingRemark")
    private DisplayRoundingRemarkType DisplayRoundingRemarkField;

    @XStreamAlias("ISRBillerID")
    private String ISRBillerIDField;

    @XStreamAlias("BlockSystemCurrencyEditing")
    private BlockSystemCurrencyEditingType BlockSystemCurrencyEditingField;

    @XStreamAlias("BlockPostingDateEditing")
    private BlockPostingDateEditingType BlockPostingDateEditingField;

    @XStreamAlias("DefaultWarehouse")
    private String DefaultWarehouseField;

    @XStreamAlias("BlockTaxDate")
    private BlockTaxDateType BlockTaxDateField;

    @XStreamAlias("TaxDefinitionforVatitem")
    private String TaxDefinitionforVatitemField;

    @XStreamAlias("TaxDefinitionforVatservice")
    private String TaxDefinitionforVatserviceField;

    @XStreamAlias("TaxGroupforPurchaseItem")
    private String TaxGroupforPurchaseItemField;

    @XStreamAlias("TaxGroupforServicePurchase")
    private String TaxGroupforServicePurchaseField;

    /**
     * CalculateBudget, BlockBudget and BudgetAlert are three separate fields with different enum
     * types. The class does not enforce any combination among them.
     */
    @XStreamAlias("CalculateBudget")
    private CalculateBudgetType CalculateBudgetField;

    @XStreamAlias("CustomerIdNumber")
    private String CustomerIdNumberField;

    @XStreamAlias("BlockBudget")
    private BlockBudgetType BlockBudgetField;

    @XStreamAlias("BudgetAlert")
    private BudgetAlertType BudgetAlertField;

    @XStreamAlias("BlockPurchaseOrders")
    private BlockPurchaseOrdersType BlockPurchaseOrdersField;

    @XStreamAlias("BlockBookkeeping")
    private BlockBookkeepingType BlockBookkeepingField;

    @XStreamAlias("DefaultBudgetCostAssessMt")
    private long DefaultBudgetCostAssessMtField;

    /**
     * The switch here and ContinuousStockSystem (next field) are set independently. Nothing stops
     * a caller from choosing a stock system while this field is tNO or null.
     */
    @XStreamAlias("ContinuousStockManagement")
    private ContinuousStockManagementType ContinuousStockManagementField;

    @XStreamAlias("ContinuousStockSystem")
    private ContinuousStockSystemType ContinuousStockSystemField;

    @XStreamAlias("RoundTaxAmounts")
    private RoundTaxAmountsType RoundTaxAmountsField;

    @XStreamAlias("BlockDelNotesforPurchase")
    private BlockDelNotesforPurchaseType BlockDelNotesforPurchaseField;

    @XStreamAlias("FileNumberinIncomeTax")
    private String FileNumberinIncomeTaxField;

    @XStreamAlias("DeferredTax")
    private DeferredTaxType DeferredTaxField;

    @XStreamAlias("DefaultBankNo")
    private String DefaultBankNoField;

    @XStreamAlias("DefaultBankAccount")
    private String DefaultBankAccountField;

    @XStreamAlias("DefaultBranch")
    private String DefaultBranchField;

    @XStreamAlias("UsePASystem")
    private UsePASystemType UsePASystemField;

    @XStreamAlias("ServiceCode")
    private String ServiceCodeField;

    @XStreamAlias("ServicePassword")
    private String ServicePasswordField;

    @XStreamAlias("ParamFolderPath")
    private String ParamFolderPathField;

    @XStreamAlias("ExcelFolderPath")
    private String ExcelFolderPathField;

    @XStreamAlias("FederalTaxID2")
    private String FederalTaxID2Field;

    @XStreamAlias("FederalTaxID3")
    private String FederalTaxID3Field;

    /**
     * DecimalSeparator and ThousandsSeparator (next field) are free Strings, and no check prevents
     * them from being equal or empty.
     */
    @XStreamAlias("DecimalSeparator")
    private String DecimalSeparatorField;

    @XStreamAlias("ThousandsSeparator")
    private String ThousandsSeparatorField;

    @XStreamAlias("DisplayCurrencyontheRight")
    private DisplayCurrencyontheRightType DisplayCurrencyontheRightField;

    @XStreamAlias("AlertbyWarehouse")
    private AlertbyWarehouseType AlertbyWarehouseField;

    @XStreamAlias("PriceSystem")
    private PriceSystemType PriceSystemField;

    @XStreamAlias("WholdingTaxDedHierarchy")
    private WholdingTaxDedHierarchyType WholdingTaxDedHierarchyField;

    @XStreamAlias("DocConfirmation")
    private DocConfirmationType DocConfirmationField;

    @XStreamAlias("DefaultforBatchStatus")
    private DefaultforBatchStatusType DefaultforBatchStatusField;

    /**
     * GLMethod takes one of three constants. Like every enum field, it serializes as the
     * constant's exact name.
     */
    @XStreamAlias("GLMethod")
    private GLMethodType GLMethodField;

    @XStreamAlias("UniqueSerialNo")
    private UniqueSerialNoType UniqueSerialNoField;

    /**
     * MaxHistory is a long without bounds. A zero here is indistinguishable from never having been
     * set, because the primitive defaults to 0.
     */
    @XStreamAlias("MaxHistory")
    private long MaxHistoryField;

    @XStreamAlias("ChangeDefReconAPAccounts")
    private ChangeDefReconAPAccountsType ChangeDefReconAPAccountsField;

    @XStreamAlias("ChangeDefReconARAccounts")
    private ChangeDefReconARAccountsType ChangeDefReconARAccountsField;

    @XStreamAlias("BPTypeCode")
    private String BPTypeCodeField;

    @XStreamAlias("PBSNumber")
    private String PBSNumberField;

    @XStreamAlias("PBSGroupNumber")
    private String PBSGroupNumberField;

    @XStreamAlias("OrganizationNumber")
    private String OrganizationNumberField;

    @XStreamAlias("AccountSegmentsSeparator")
    private String AccountSegmentsSeparatorField;

    @XStreamAlias("DisplayBookkeepingWindow")
    private DisplayBookkeepingWindowType DisplayBookkeepingWindowField;

    /**
     * SHandleWT is an enum, while WithholdingTaxPHandle below is a String. Similar-sounding
     * settings can have different Java types here, so copying one into the other needs an explicit
     * conversion.
     */
    @XStreamAlias("SHandleWT")
    private SHandleWTType SHandleWTField;

    @XStreamAlias("SDefaultWTCode")
    private String SDefaultWTCodeField;

    @XStreamAlias("WithholdingTaxPHandle")
    private String WithholdingTaxPHandleField;

    @XStreamAlias("PDefaultWTCode")
    private String PDefaultWTCodeField;

    @XStreamAlias("WTLiableExpense")
    private WTLiableExpenseType WTLiableExpenseField;

    @XStreamAlias("UseNegativeAmounts")
    private UseNegativeAmountsType UseNegativeAmountsField;

    @XStreamAlias("HolidaysName")
    private String HolidaysNameField;

    @XStreamAlias("OrderBlock")
    private String OrderBlockField;

    @XStreamAlias("RoundingMethod")
    private RoundingMethodType RoundingMethodField;

    /**
     * The element name is spelled AdressFromWH, with one d, and the alias, field, accessors and
     * registered string all use that spelling.
     */
    @XStreamAlias("AdressFromWH")
    private AdressFromWHType AdressFromWHField;

    @XStreamAlias("OrderingParty")
    private String OrderingPartyField;

    @XStreamAlias("CertificateNo")
    private String CertificateNoField;

    /**
     * ExpirationDate is a String, not a date object, so comparisons or date arithmetic on it need
     * parsing by the caller.
     */
    @XStreamAlias("ExpirationDate")
    private String ExpirationDateField;

    @XStreamAlias("NationalInsuranceNo")
    private String NationalInsuranceNoField;

    @XStreamAlias("SalesOrderConfirmed")
    private SalesOrderConfirmedType SalesOrderConfirmedField;

    @XStreamAlias("PurchaseOrderConfirmed")
    private PurchaseOrderConfirmedType PurchaseOrderConfirmedField;

    @XStreamAlias("SDfltITWT")
    private String SDfltITWTField;

    @XStreamAlias("PDfltITWT")
    private String PDfltITWTField;

    @XStreamAlias("DefaultAccountCurrency")
    private DefaultAccountCurrencyType DefaultAccountCurrencyField;

    @XStreamAlias("DeferredTaxforVendors")
    private DeferredTaxforVendorsType DeferredTaxforVendorsField;

    @XStreamAlias("CreateAutoVATLineinJDT")
    private CreateAutoVATLineinJDTType CreateAutoVATLineinJDTField;

    @XStreamAlias("ConsumeForecast")
    private ConsumeForecastType ConsumeForecastField;

    @XStreamAlias("ConsumptionMethod")
    private ConsumptionMethodType ConsumptionMethodField;

    /**
     * DaysBackward and DaysForward (next field) are separate longs with no sign or ordering check
     * between them.
     */
    @XStreamAlias("DaysBackward")
    private long DaysBackwardField;

    @XStreamAlias("DaysForward")
    private long DaysForwardField;

    @XStreamAlias("DefaultDunningTerm")
    private String DefaultDunningTermField;

    /**
     * DefaultBankAccountKey is a long, while DefaultBankAccount further up is a String. The two
     * are unrelated in this class, and setting one leaves the other untouched.
     */
    @XStreamAlias("DefaultBankAccountKey")
    private long DefaultBankAccountKeyField;

    @XStreamAlias("MultiLanguageSupportEnable")
    private MultiLanguageSupportEnableType MultiLanguageSupportEnableField;

    @XStreamAlias("AllowFuturePostingDate")
    private AllowFuturePostingDateType AllowFuturePostingDateField;

    @XStreamAlias("AdditionalIdNumber")
    private String AdditionalIdNumberField;

    /**
     * The element is named State, so its accessors are getState and setState. They hold a plain
     * String value like the other text fields, not any status of this object.
     */
    @XStreamAlias("State")
    private String StateField;

    @XStreamAlias("CalculateRowDiscount")
    private CalculateRowDiscountType CalculateRowDiscountField;

    @XStreamAlias("BankStatementInstalled")
    private BankStatementInstalledType BankStatementInstalledField;

    @XStreamAlias("UniqueTaxPayerReference")
    private String UniqueTaxPayerReferenceField;

    @XStreamAlias("EmployerReference")
    private String EmployerReferenceField;

    @XStreamAlias("PeriodStatusAutoChange")
    private PeriodStatusAutoChangeType PeriodStatusAutoChangeField;

    /**
     * PeriodStatusChangeDelay is a long paired with the PeriodStatusAutoChange enum above. The
     * class does not check the delay against that setting.
     */
    @XStreamAlias("PeriodStatusChangeDelay")
    private long PeriodStatusChangeDelayField;

    /**
     * A double percentage stored unscaled, like TaxPercentage. It is written even when never set,
     * because primitives are never omitted.
     */
    @XStreamAlias("GrossProfitPercentForServiceDocuments")
    private double GrossProfitPercentForServiceDocumentsField;

    @XStreamAlias("XMLFileFolderPath")
    private String XMLFileFolderPathField;

    @XStreamAlias("PickList")
    private PickListType PickListField;

    @XStreamAlias("GeneralManager")
    private String GeneralManagerField;

    @XStreamAlias("GeneralManagerForeignLanguage")
    private String GeneralManagerForeignLanguageField;

    @XStreamAlias("UseProductionProfitAndLossAccount")
    private UseProductionProfitAndLossAccountType UseProductionProfitAndLossAccountField;

    /**
     * WTAccumAmountAP and WTAccumAmountAR (next field) are independent doubles. Assigning one
     * neither registers nor changes the other.
     */
    @XStreamAlias("WTAccumAmountAP")
    private double WTAccumAmountAPField;

    @XStreamAlias("WTAccumAmountAR")
    private double WTAccumAmountARField;

    @XStreamAlias("CopyExchangeRateInCopyTo")
    private CopyExchangeRateInCopyToType CopyExchangeRateInCopyToField;

    @XStreamAlias("GTSOutboundFolder")
    private String GTSOutboundFolderField;

    @XStreamAlias("GTSInboundFolder")
    private String GTSInboundFolderField;

    @XStreamAlias("GTSSeparateCode")
    private String GTSSeparateCodeField;

    /**
     * GTSDefaultChecker and GTSDefaultPayee are numeric keys held as longs. Zero is both their
     * default and a value a caller might set on purpose.
     */
    @XStreamAlias("GTSDefaultChecker")
    private long GTSDefaultCheckerField;

    @XStreamAlias("GTSDefaultPayee")
    private long GTSDefaultPayeeField;

    /**
     * GTSMaxAmount is a double stored as given. How exceeding it is handled is a separate enum
     * field, GTSResponseToExceeding, that must be set on its own.
     */
    @XStreamAlias("GTSMaxAmount")
    private double GTSMaxAmountField;

    @XStreamAlias("GTSResponseToExceeding")
    private GTSResponseToExceedingType GTSResponseToExceedingField;

    @XStreamAlias("ApplicationOfIFRS")
    private ApplicationOfIFRSType ApplicationOfIFRSField;

    @XStreamAlias("StartingInFiscalYear")
    private long StartingInFiscalYearField;

    @XStreamAlias("ReportAccordingTo")
    private long ReportAccordingToField;

    @XStreamAlias("CopyOpenRowsToDelivery")
    private CopyOpenRowsToDeliveryType CopyOpenRowsToDeliveryField;

    @XStreamAlias("EnableApprovalProcedureInDI")
    private EnableApprovalProcedureInDIType EnableApprovalProcedureInDIField;

    @XStreamAlias("IssuePrimarilyBy")
    private IssuePrimarilyByType IssuePrimarilyByField;

    @XStreamAlias("IsRemoveUnpricedValue")
    private IsRemoveUnpricedValueType IsRemoveUnpricedValueField;

    @XStreamAlias("EnableAdvancedGLAccountDetermination")
    private EnableAdvancedGLAccountDeterminationType EnableAdvancedGLAccountDeterminationField;

    @XStreamAlias("CreateOnlineQuotation")
    private CreateOnlineQuotationType CreateOnlineQuotationField;

    @XStreamAlias("IsPrinterConnected")
    private IsPrinterConnectedType IsPrinterConnectedField;

    @XStreamAlias("EnableBranches")
    private EnableBranchesType EnableBranchesField;

    @XStreamAlias("IEMandatoryValidation")
    private IEMandatoryValidationType IEMandatoryValidationField;

    @XStreamAlias("EnablePaymentDueDates")
    private EnablePaymentDueDatesType EnablePaymentDueDatesField;

    /**
     * A long with no bounds. It is set independently of EnablePaymentDueDates, and the class ties
     * the two together in no way.
     */
    @XStreamAlias("MaximumNumberOfDaysForDueDate")
    private long MaximumNumberOfDaysForDueDateField;

    @XStreamAlias("AliasName")
    private String AliasNameField;

    @XStreamAlias("EnableCentralizedIncomingPayments")
    private EnableCentralizedIncomingPaymentsType EnableCentralizedIncomingPaymentsField;

    @XStreamAlias("EnableCentralizedOutgoingPayments")
    private EnableCentralizedOutgoingPaymentsType EnableCentralizedOutgoingPaymentsField;

    @XStreamAlias("TaxRateDetermination")
    private TaxRateDeterminationType TaxRateDeterminationField;

    @XStreamAlias("BoletoFolderPath")
    private String BoletoFolderPathField;

    @XStreamAlias("AllowMultipleBAOnSamePeriod")
    private AllowMultipleBAOnSamePeriodType AllowMultipleBAOnSamePeriodField;

    @XStreamAlias("BlockMultipleBAOnSameAPDocument")
    private BlockMultipleBAOnSameAPDocumentType BlockMultipleBAOnSameAPDocumentField;

    @XStreamAlias("BlockMultipleBAOnSameARDocument")
    private BlockMultipleBAOnSameARDocumentType BlockMultipleBAOnSameARDocumentField;

    @XStreamAlias("DisplayCancelDocInReport")
    private DisplayCancelDocInReportType DisplayCancelDocInReportField;

    /**
     * MaxDaysForCancel accepts any long, including negative values.
     */
    @XStreamAlias("MaxDaysForCancel")
    private long MaxDaysForCancelField;

    @XStreamAlias("ReuseDocumentNum")
    private ReuseDocumentNumType ReuseDocumentNumField;

    @XStreamAlias("ReuseNotaFiscalNum")
    private ReuseNotaFiscalNumType ReuseNotaFiscalNumField;

    @XStreamAlias("AutoAddUoM")
    private AutoAddUoMType AutoAddUoMField;

    @XStreamAlias("AutoAddPackage")
    private AutoAddPackageType AutoAddPackageField;

    @XStreamAlias("DisplayInactivePriceListInReports")
    private DisplayInactivePriceListInReportsType DisplayInactivePriceListInReportsField;

    @XStreamAlias("DisplayInactivePriceListInDocuments")
    private DisplayInactivePriceListInDocumentsType DisplayInactivePriceListInDocumentsField;

    @XStreamAlias("DisplayInactivePriceListInSettings")
    private DisplayInactivePriceListInSettingsType DisplayInactivePriceListInSettingsField;

    @XStreamAlias("ApplyBaseInactiveStatusToSpecialPrices")
    private ApplyBaseInactiveStatusToSpecialPricesType ApplyBaseInactiveStatusToSpecialPricesField;

    @XStreamAlias("ApplyBaseInactiveStatusToPeriodVolumeDiscounts")
    private ApplyBaseInactiveStatusToPeriodVolumeDiscountsType ApplyBaseInactiveStatusToPeriodVolumeDiscountsField;

    @XStreamAlias("ApplyBaseInactiveStatusToPriceLists")
    private ApplyBaseInactiveStatusToPriceListsType ApplyBaseInactiveStatusToPriceListsField;

    /**
     * PriceProceedMethod is one of the few four-valued enums here, so it cannot be treated as a
     * yes/no flag.
     */
    @XStreamAlias("PriceProceedMethod")
    private PriceProceedMethodType PriceProceedMethodField;

    @XStreamAlias("RemoveUpdatePricesBasedOnNonStandardPriceLists")
    private RemoveUpdatePricesBasedOnNonStandardPriceListsType RemoveUpdatePricesBasedOnNonStandardPriceListsField;

    @XStreamAlias("SirenNo")
    private String SirenNoField;

    @XStreamAlias("InstitutionCode")
    private String InstitutionCodeField;

    @XStreamAlias("AllowInBoundPostingWithZeroPrice")
    private AllowInBoundPostingWithZeroPriceType AllowInBoundPostingWithZeroPriceField;

    /**
     * The inventory variance and difference settings are doubles with no range check, each with
     * its own element and setter.
     */
    @XStreamAlias("InventoryPostingHighlightVariance")
    private double InventoryPostingHighlightVarianceField;

    @XStreamAlias("InventoryPostingReleaseOnlySerialAndBatch")
    private InventoryPostingReleaseOnlySerialAndBatchType InventoryPostingReleaseOnlySerialAndBatchField;

    @XStreamAlias("InventoryCountingHighlightVariance")
    private double InventoryCountingHighlightVarianceField;

    @XStreamAlias("InventoryCountingHighlightMaxVariance")
    private double InventoryCountingHighlightMaxVarianceField;

    @XStreamAlias("InventoryCountingHighlightCountersDifference")
    private double InventoryCountingHighlightCountersDifferenceField;

    @XStreamAlias("CopySingleCounterToIndividualCounter")
    private CopySingleCounterToIndividualCounterType CopySingleCounterToIndividualCounterField;

    @XStreamAlias("CloseCountedRowsWithZeroDifference")
    private CloseCountedRowsWithZeroDifferenceType CloseCountedRowsWithZeroDifferenceField;

    @XStreamAlias("CloseCountedRowsWithoutConfirmation")
    private CloseCountedRowsWithoutConfirmationType CloseCountedRowsWithoutConfirmationField;

    @XStreamAlias("CalculateInWhseQtyBasedOnPostingDate")
    private CalculateInWhseQtyBasedOnPostingDateType CalculateInWhseQtyBasedOnPostingDateField;

    @XStreamAlias("RefreshInWhseQtyInDI")
    private RefreshInWhseQtyInDIType RefreshInWhseQtyInDIField;

    /**
     * The only field whose type is a separate class rather than a primitive, String or nested
     * enum. XStream writes it as a nested element tree under ExtendedAdminInfo, and the only
     * change to it that reaches registerChangedField is replacing the whole reference through
     * setExtendedAdminInfo.
     */
    @XStreamAlias("ExtendedAdminInfo")
    private ExtendedAdminInfo ExtendedAdminInfoField;

    /**
     * Leaves every field at its Java default: 0 for long, 0.0 for double, and null for String,
     * enum and ExtendedAdminInfo. No setter runs here, so no name is passed to
     * registerChangedField during construction.
     */
    public AdminInfo() {
    }

    /**
     * Getters are plain field reads with no registration and no copying. They can be called any
     * number of times without affecting what the base class has seen.
     */
    public long getCode() { return CodeField; }
    /**
     * Every setter follows this pattern. It does not compare the new value with the current one,
     * so setting the same value again still calls registerChangedField with the same name. It does
     * not validate the value either.
     */
    public void setCode(long value) {
        // The string passed here must equal the @XStreamAlias on CodeField. Alias and name are
        // kept in step by hand throughout this class, so renaming one without the other makes the
        // registered name differ from the element that is written.
        registerChangedField("Code");
        // The assignment comes after registration. If registerChangedField throws, the field keeps
        // its old value. Once this line runs, getCode returns the new value immediately.
        CodeField = value;
    }

    public String getCompanyName() { return CompanyNameField; }
    /**
     * Null is accepted. setCompanyName(null) still calls registerChangedField("CompanyName"), but
     * XStream then writes no CompanyName element, so a cleared value is absent from the output
     * rather than shown as empty.
     */
    public void setCompanyName(String value) {
        registerChangedField("CompanyName");
        CompanyNameField = value;
    }

    public String getAddress() { return AddressField; }
    public void setAddress(String value) {
        registerChangedField("Address");
        AddressField = value;
    }

    public String getCountry() { return CountryField; }
    public void setCountry(String value) {
        registerChangedField("Country");
        CountryField = value;
    }

    public String getPrintingHeader() { return PrintingHeaderField; }
    public void setPrintingHeader(String value) {
        registerChangedField("PrintingHeader");
        PrintingHeaderField = value;
    }

    public String getPhoneNumber1() { return PhoneNumber1Field; }
    public void setPhoneNumber1(String value) {
        registerChangedField("PhoneNumber1");
        PhoneNumber1Field = value;
    }

    public String getPhoneNumber2() { return PhoneNumber2Field; }
    public void setPhoneNumber2(String value) {
        registerChangedField("PhoneNumber2");
        PhoneNumber2Field = value;
    }

    public String getFaxNumber() { return FaxNumberField; }
    public void setFaxNumber(String value) {
        registerChangedField("FaxNumber");
        FaxNumberField = value;
    }

    public String geteMail() { return eMailField; }
    /**
     * Same pattern as the other String setters. The lowercase element name is passed as is,
     * matching the alias exactly.
     */
    public void seteMail(String value) {
        registerChangedField("eMail");
        eMailField = value;
    }

    public String getManagingDirector() { return ManagingDirectorField; }
    public void setManagingDirector(String value) {
        registerChangedField("ManagingDirector");
        ManagingDirectorField = value;
    }

    public String getChartofAccountsTemplate() { return ChartofAccountsTemplateField; }
    public void setChartofAccountsTemplate(String value) {
        registerChangedField("ChartofAccountsTemplate");
        ChartofAccountsTemplateField = value;
    }

    public String getLocalCurrency() { return LocalCurrencyField; }
    public void setLocalCurrency(String value) {
        registerChangedField("LocalCurrency");
        LocalCurrencyField = value;
    }

    public String getSystemCurrency() { return SystemCurrencyField; }
    public void setSystemCurrency(String value) {
        registerChangedField("SystemCurrency");
        SystemCurrencyField = value;
    }

    public CreditBalancewithMinusSignType getCreditBalancewithMinusSign() { return CreditBalancewithMinusSignField; }
    /**
     * Enum setters accept null as readily as a constant. After
     * setCreditBalancewithMinusSign(null), the name has been passed to registerChangedField, but
     * the element is no longer serialized.
     */
    public void setCreditBalancewithMinusSign(CreditBalancewithMinusSignType value) {
        registerChangedField("CreditBalancewithMinusSign");
        CreditBalancewithMinusSignField = value;
    }

    public long getStandardUnitofLength() { return StandardUnitofLengthField; }
    public void setStandardUnitofLength(long value) {
        registerChangedField("StandardUnitofLength");
        StandardUnitofLengthField = value;
    }

    public long getWeightUnitDefault() { return WeightUnitDefaultField; }
    public void setWeightUnitDefault(long value) {
        registerChangedField("WeightUnitDefault");
        WeightUnitDefaultField = value;
    }

    public DirectIndirectRateType getDirectIndirectRate() { return DirectIndirectRateField; }
    public void setDirectIndirectRate(DirectIndirectRateType value) {
        registerChangedField("DirectIndirectRate");
        DirectIndirectRateField = value;
    }

    public double getMinimumAmountfor347Report() { return MinimumAmountfor347ReportField; }
    /**
     * The double is stored bit for bit as passed, so a value produced by earlier arithmetic keeps
     * any rounding that arithmetic introduced.
     */
    public void setMinimumAmountfor347Report(double value) {
        registerChangedField("MinimumAmountfor347Report");
        MinimumAmountfor347ReportField = value;
    }

    public SetItemsWarehousesType getSetItemsWarehouses() { return SetItemsWarehousesField; }
    public void setSetItemsWarehouses(SetItemsWarehousesType value) {
        registerChangedField("SetItemsWarehouses");
        SetItemsWarehousesField = value;
    }

    public String getBankCountry() { return BankCountryField; }
    public void setBankCountry(String value) {
        registerChangedField("BankCountry");
        BankCountryField = value;
    }

    public String getFederalTaxID() { return FederalTaxIDField; }
    public void setFederalTaxID(String value) {
        registerChangedField("FederalTaxID");
        FederalTaxIDField = value;
    }

    public String getTaxOffice() { return TaxOfficeField; }
    public void setTaxOffice(String value) {
        registerChangedField("TaxOffice");
        TaxOfficeField = value;
    }

    public String getDeductionFileNo() { return DeductionFileNoField; }
    public void setDeductionFileNo(String value) {
        registerChangedField("DeductionFileNo");
        DeductionFileNoField = value;
    }

    public TaxCollectionType getTaxCollection() { return TaxCollectionField; }
    public void setTaxCollection(TaxCollectionType value) {
        registerChangedField("TaxCollection");
        TaxCollectionField = value;
    }

    public TaxDefinitionType getTaxDefinition() { return TaxDefinitionField; }
    public void setTaxDefinition(TaxDefinitionType value) {
        registerChangedField("TaxDefinition");
        TaxDefinitionField = value;
    }

    public double getTaxPercentage() { return TaxPercentageField; }
    /**
     * No scaling or clamping happens here. A caller passing 0.175 where 17.5 is meant will have
     * 0.175 serialized.
     */
    public void setTaxPercentage(double value) {
        registerChangedField("TaxPercentage");
        TaxPercentageField = value;
    }

    public double getAdvancesonCorpIncomeTax() { return AdvancesonCorpIncomeTaxField; }
    public void setAdvancesonCorpIncomeTax(double value) {
        registerChangedField("AdvancesonCorpIncomeTax");
        AdvancesonCorpIncomeTaxField = value;
    }

    public double getWithTax() { return WithTaxField; }
    public void setWithTax(double value) {
        registerChangedField("WithTax");
        WithTaxField = value;
    }

    public WithholdingTaxVendorDdctType getWithholdingTaxVendorDdct() { return WithholdingTaxVendorDdctField; }
    public void setWithholdingTaxVendorDdct(WithholdingTaxVendorDdctType value) {
        registerChangedField("WithholdingTaxVendorDdct");
        WithholdingTaxVendorDdctField = value;
    }

    public CustomersDeductionatSourceType getCustomersDeductionatSource() { return CustomersDeductionatSourceField; }
    public void setCustomersDeductionatSource(CustomersDeductionatSourceType value) {
        registerChangedField("CustomersDeductionatSource");
        CustomersDeductionatSourceField = value;
    }

    public double getWithholdingTaxTdctPercnt() { return WithholdingTaxTdctPercntField; }
    public void setWithholdingTaxTdctPercnt(double value) {
        registerChangedField("WithholdingTaxTdctPercnt");
        WithholdingTaxTdctPercntField = value;
    }

    public String getWithholdingTaxDdctExpired() { return WithholdingTaxDdctExpiredField; }
    public void setWithholdingTaxDdctExpired(String value) {
        registerChangedField("WithholdingTaxDdctExpired");
        WithholdingTaxDdctExpiredField = value;
    }

    public String getWithholdingTaxDdctOffice() { return WithholdingTaxDdctOfficeField; }
    public void setWithholdingTaxDdctOffice(String value) {
        registerChangedField("WithholdingTaxDdctOffice");
        WithholdingTaxDdctOfficeField = value;
    }

    public CommitmentRestrictionType getCommitmentRestriction() { return CommitmentRestrictionField; }
    public void setCommitmentRestriction(CommitmentRestrictionType value) {
        registerChangedField("CommitmentRestriction");
        CommitmentRestrictionField = value;
    }

    public CreditRestrictionType getCreditRestriction() { return CreditRestrictionField; }
    public void setCreditRestriction(CreditRestrictionType value) {
        registerChangedField("CreditRestriction");
        CreditRestrictionField = value;
    }

    public RestrictSalesType getRestrictSales() { return RestrictSalesField; }
    public void setRestrictSales(RestrictSalesType value) {
        registerChangedField("RestrictSales");
        RestrictSalesField = value;
    }

    public RestrictDelNotesPOType getRestrictDelNotesPO() { return RestrictDelNotesPOField; }
    public void setRestrictDelNotesPO(RestrictDelNotesPOType value) {
        registerChangedField("RestrictDelNotesPO");
        RestrictDelNotesPOField = value;
    }

    public RestrictOrdersType getRestrictOrders() { return RestrictOrdersField; }
    public void setRestrictOrders(RestrictOrdersType value) {
        registerChangedField("RestrictOrders");
        RestrictOrdersField = value;
    }

    public ConsiderDelNotesinSalesRType getConsiderDelNotesinSalesR() { return ConsiderDelNotesinSalesRField; }
    public void setConsiderDelNotesinSalesR(ConsiderDelNotesinSalesRType value) {
        registerChangedField("ConsiderDelNotesinSalesR");
        ConsiderDelNotesinSalesRField = value;
    }

    public CreditDepositTypeType getCreditDepositType() { return CreditDepositTypeField; }
    public void setCreditDepositType(CreditDepositTypeType value) {
        registerChangedField("CreditDepositType");
        CreditDepositTypeField = value;
    }

    public UseTaxType getUseTax() { return UseTaxField; }
    public void setUseTax(UseTaxType value) {
        registerChangedField("UseTax");
        UseTaxField = value;
    }

    public SplitPOType getSplitPO() { return SplitPOField; }
    public void setSplitPO(SplitPOType value) {
        registerChangedField("SplitPO");
        SplitPOField = value;
    }

    public String getAltNameForApInvoice() { return AltNameForApInvoiceField; }
    public void setAltNameForApInvoice(String value) {
        registerChangedField("AltNameForApInvoice");
        AltNameForApInvoiceField = value;
    }

    public String getAltNameforCreditMemo() { return AltNameforCreditMemoField; }
    public void setAltNameforCreditMemo(String value) {
        registerChangedField("AltNameforCreditMemo");
        AltNameforCreditMemoField = value;
    }

    public String getAltNameForGoodsReceipt() { return AltNameForGoodsReceiptField; }
    public void setAltNameForGoodsReceipt(String value) {
        registerChangedField("AltNameForGoodsReceipt");
        AltNameForGoodsReceiptField = value;
    }

    public String getAltNameForGoodsReturn() { return AltNameForGoodsReturnField; }
    public void setAltNameForGoodsReturn(String value) {
        registerChangedField("AltNameForGoodsReturn");
        AltNameForGoodsReturnField = value;
    }

    public String getAltNameForPurchase() { return AltNameForPurchaseField; }
    public void setAltNameForPurchase(String value) {
        registerChangedField("AltNameForPurchase");
        AltNameForPurchaseField = value;
    }

    public AlertTypeforWHStockType getAlertTypeforWHStock() { return AlertTypeforWHStockField; }
    public void setAlertTypeforWHStock(AlertTypeforWHStockType value) {
        registerChangedField("AlertTypeforWHStock");
        AlertTypeforWHStockField = value;
    }

    public SetCommissionbyCustomerType getSetCommissionbyCustomer() { return SetCommissionbyCustomerField; }
    public void setSetCommissionbyCustomer(SetCommissionbyCustomerType value) {
        registerChangedField("SetCommissionbyCustomer");
        SetCommissionbyCustomerField = value;
    }

    public SetCommissionbyItemType getSetCommissionbyItem() { return SetCommissionbyItemField; }
    public void setSetCommissionbyItem(SetCommissionbyItemType value) {
        registerChangedField("SetCommissionbyItem");
        SetCommissionbyItemField = value;
    }

    public SetCommissionbySEType getSetCommissionbySE() { return SetCommissionbySEField; }
    public void setSetCommissionbySE(SetCommissionbySEType value) {
        registerChangedField("SetCommissionbySE");
        SetCommissionbySEField = value;
    }

    public long getDefaultCustomerPaymentTerms() { return DefaultCustomerPaymentTermsField; }
    public void setDefaultCustomerPaymentTerms(long value) {
        registerChangedField("DefaultCustomerPaymentTerms");
        DefaultCustomerPaymentTermsField = value;
    }

    public long getDefaultVendorPaymentTerms() { return DefaultVendorPaymentTermsField; }
    public void setDefaultVendorPaymentTerms(long value) {
        registerChangedField("DefaultVendorPaymentTerms");
        DefaultVendorPaymentTermsField = value;
    }

    public CalculateGrossProfitperTraType getCalculateGrossProfitperTra() { return CalculateGrossProfitperTraField; }
    public void setCalculateGrossProfitperTra(CalculateGrossProfitperTraType value) {
        registerChangedField("CalculateGrossProfitperTra");
        CalculateGrossProfitperTraField = value;
    }

    public long getPriceListforCostPrice() { return PriceListforCostPriceField; }
    public void setPriceListforCostPrice(long value) {
        registerChangedField("PriceListforCostPrice");
        PriceListforCostPriceField = value;
    }

    public GrossProfitAfterSaleType getGrossProfitAfterSale() { return GrossProfitAfterSaleField; }
    public void setGrossProfitAfterSale(GrossProfitAfterSaleType value) {
        registerChangedField("GrossProfitAfterSale");
        GrossProfitAfterSaleField = value;
    }

    public DisplayPriceforPriceOnlyType getDisplayPriceforPriceOnly() { return DisplayPriceforPriceOnlyField; }
    public void setDisplayPriceforPriceOnly(DisplayPriceforPriceOnlyType value) {
        registerChangedField("DisplayPriceforPriceOnly");
        DisplayPriceforPriceOnlyField = value;
    }

    public CalculateTaxinSalesQuotatiType getCalculateTaxinSalesQuotati() { return CalculateTaxinSalesQuotatiField; }
    public void setCalculateTaxinSalesQuotati(CalculateTaxinSalesQuotatiType value) {
        registerChangedField("CalculateTaxinSalesQuotati");
        CalculateTaxinSalesQuotatiField = value;
    }

    public BaseFieldType getBaseField() { return BaseFieldField; }
    public void setBaseField(BaseFieldType value) {
        registerChangedField("BaseField");
        BaseFieldField = value;
    }

    public AllowClosedSalesQuotationsType getAllowClosedSalesQuotations() { return AllowClosedSalesQuotationsField; }
    public void setAllowClosedSalesQuotations(AllowClosedSalesQuotationsType value) {
        registerChangedField("AllowClosedSalesQuotations");
        AllowClosedSalesQuotationsField = value;
    }

    public UserConversionCodeType getUserConversionCode() { return UserConversionCodeField; }
    public void setUserConversionCode(UserConversionCodeType value) {
        registerChangedField("UserConversionCode");
        UserConversionCodeField = value;
    }

    public long getCompanyColor() { return CompanyColorField; }
    /**
     * Any long is accepted, including values that would not fit a 32-bit int. The field is written
     * in full.
     */
    public void setCompanyColor(long value) {
        registerChangedField("CompanyColor");
        CompanyColorField = value;
    }

    public long getTotalsAccuracy() { return TotalsAccuracyField; }
    /**
     * The accuracy setters all follow the same pattern, with no bounds. For example,
     * setTotalsAccuracy(100) stores 100.
     */
    public void setTotalsAccuracy(long value) {
        registerChangedField("TotalsAccuracy");
        TotalsAccuracyField = value;
    }

    public long getAccuracyofQuantities() { return AccuracyofQuantitiesField; }
    public void setAccuracyofQuantities(long value) {
        registerChangedField("AccuracyofQuantities");
        AccuracyofQuantitiesField = value;
    }

    public long getPriceAccuracy() { return PriceAccuracyField; }
    public void setPriceAccuracy(long value) {
        registerChangedField("PriceAccuracy");
        PriceAccuracyField = value;
    }

    public long getRateAccuracy() { return RateAccuracyField; }
    public void setRateAccuracy(long value) {
        registerChangedField("RateAccuracy");
        RateAccuracyField = value;
    }

    public long getPercentageAccuracy() { return PercentageAccuracyField; }
    public void setPercentageAccuracy(long value) {
        registerChangedField("PercentageAccuracy");
        PercentageAccuracyField = value;
    }

    public long getMeasuringAccuracy() { return MeasuringAccuracyField; }
    public void setMeasuringAccuracy(long value) {
        registerChangedField("MeasuringAccuracy");
        MeasuringAccuracyField = value;
    }

    public long getQueryAccuracy() { return QueryAccuracyField; }
    public void setQueryAccuracy(long value) {
        registerChangedField("QueryAccuracy");
        QueryAccuracyField = value;
    }

    public String getAddressinForeignLanguage() { return AddressinForeignLanguageField; }
    public void setAddressinForeignLanguage(String value) {
        registerChangedField("AddressinForeignLanguage");
        AddressinForeignLanguageField = value;
    }

    public String getDefaultTaxCode() { return DefaultTaxCodeField; }
    public void setDefaultTaxCode(String value) {
        registerChangedField("DefaultTaxCode");
        DefaultTaxCodeField = value;
    }

    public String getLetterHeaderinForeignLangu() { return LetterHeaderinForeignLanguField; }
    public void setLetterHeaderinForeignLangu(String value) {
        registerChangedField("LetterHeaderinForeignLangu");
        LetterHeaderinForeignLanguField = value;
    }

    public String getPhoneNumber1ForeignLang() { return PhoneNumber1ForeignLangField; }
    public void setPhoneNumber1ForeignLang(String value) {
        registerChangedField("PhoneNumber1ForeignLang");
        PhoneNumber1ForeignLangField = value;
    }

    public String getPhoneNumber2ForeignLang() { return PhoneNumber2ForeignLangField; }
    public void setPhoneNumber2ForeignLang(String value) {
        registerChangedField("PhoneNumber2ForeignLang");
        PhoneNumber2ForeignLangField = value;
    }

    public String getFaxNumberForeignLang() { return FaxNumberForeignLangField; }
    public void setFaxNumberForeignLang(String value) {
        registerChangedField("FaxNumberForeignLang");
        FaxNumberForeignLangField = value;
    }

    public String getManagingDirectorForeignLan() { return ManagingDirectorForeignLanField; }
    public void setManagingDirectorForeignLan(String value) {
        registerChangedField("ManagingDirectorForeignLan");
        ManagingDirectorForeignLanField = value;
    }

    public TimeTemplateType getTimeTemplate() { return TimeTemplateField; }
    /**
     * Only the two TimeTemplateType constants, or null, can be stored, because the parameter type
     * rules out anything else at compile time.
     */
    public void setTimeTemplate(TimeTemplateType value) {
        registerChangedField("TimeTemplate");
        TimeTemplateField = value;
    }

    public DateTemplateType getDateTemplate() { return DateTemplateField; }
    /**
     * The six DateTemplateType constants are the only non-null values. The separator used with
     * them is set separately through setDateSeparator.
     */
    public void setDateTemplate(DateTemplateType value) {
        registerChangedField("DateTemplate");
        DateTemplateField = value;
    }

    public String getDateSeparator() { return DateSeparatorField; }
    /**
     * Stores the String whole. A multi-character separator is kept as given, because no length
     * check is made.
     */
    public void setDateSeparator(String value) {
        registerChangedField("DateSeparator");
        DateSeparatorField = value;
    }

    public FCCheckAccountType getFCCheckAccount() { return FCCheckAccountField; }
    /**
     * Takes FCCheckAccountType only. A MultiCurrencyCheckType constant with the same name must be
     * converted first, for example FCCheckAccountType.valueOf(other.name()).
     */
    public void setFCCheckAccount(FCCheckAccountType value) {
        registerChangedField("FCCheckAccount");
        FCCheckAccountField = value;
    }

    public ChangedExistingOrdersType getChangedExistingOrders() { return ChangedExistingOrdersField; }
    public void setChangedExistingOrders(ChangedExistingOrdersType value) {
        registerChangedField("ChangedExistingOrders");
        ChangedExistingOrdersField = value;
    }

    public MultiCurrencyCheckType getMultiCurrencyCheck() { return MultiCurrencyCheckField; }
    /**
     * Mirrors setFCCheckAccount but registers MultiCurrencyCheck, so the two settings are tracked
     * as separate elements even when both hold a constant named cc_Block.
     */
    public void setMultiCurrencyCheck(MultiCurrencyCheckType value) {
        registerChangedField("MultiCurrencyCheck");
        MultiCurrencyCheckField = value;
    }

    public long getISRType() { return ISRTypeField; }
    public void setISRType(long value) {
        registerChangedField("ISRType");
        ISRTypeField = value;
    }

    public DisplayRoundingRemarkType getDisplayRoundingRemark() { return DisplayRoundingRemarkField; }
    public void setDisplayRoundingRemark(DisplayRoundingRemarkType value) {
        registerChangedField("DisplayRoundingRemark");
        DisplayRoundingRemarkField = value;
    }

    public String getISRBillerID() { return ISRBillerIDField; }
    public void setISRBillerID(String value) {
        registerChangedField("ISRBillerID");
        ISRBillerIDField = value;
    }

    public BlockSystemCurrencyEditingType getBlockSystemCurrencyEditing() { return BlockSystemCurrencyEditingField; }
    public void setBlockSystemCurrencyEditing(BlockSystemCurrencyEditingType value) {
        registerChangedField("BlockSystemCurrencyEditing");
        BlockSystemCurrencyEditingField = value;
    }

    public BlockPostingDateEditingType getBlockPostingDateEditing() { return BlockPostingDateEditingField; }
    public void setBlockPostingDateEditing(BlockPostingDateEditingType value) {
        registerChangedField("BlockPostingDateEditing");
        BlockPostingDateEditingField = value;
    }

    public String getDefaultWarehouse() { return DefaultWarehouseField; }
    public void setDefaultWarehouse(String value) {
        registerChangedField("DefaultWarehouse");
        DefaultWarehouseField = value;
    }

    public BlockTaxDateType getBlockTaxDate() { return BlockTaxDateField; }
    public void setBlockTaxDate(BlockTaxDateType value) {
        registerChangedField("BlockTaxDate");
        BlockTaxDateField = value;
    }

    public String getTaxDefinitionforVatitem() { return TaxDefinitionforVatitemField; }
    public void setTaxDefinitionforVatitem(String value) {
        registerChangedField("TaxDefinitionforVatitem");
        TaxDefinitionforVatitemField = value;
    }

    public String getTaxDefinitionforVatservice() { return TaxDefinitionforVatserviceField; }
    public void setTaxDefinitionforVatservice(String value) {
        registerChangedField("TaxDefinitionforVatservice");
        TaxDefinitionforVatserviceField = value;
    }

    public String getTaxGroupforPurchaseItem() { return TaxGroupforPurchaseItemField; }
    public void setTaxGroupforPurchaseItem(String value) {
        registerChangedField("TaxGroupforPurchaseItem");
        TaxGroupforPurchaseItemField = value;
    }

    public String getTaxGroupforServicePurchase() { return TaxGroupforServicePurchaseField; }
    public void setTaxGroupforServicePurchase(String value) {
        registerChangedField("TaxGroupforServicePurchase");
        TaxGroupforServicePurchaseField = value;
    }

    public CalculateBudgetType getCalculateBudget() { return CalculateBudgetField; }
    public void setCalculateBudget(CalculateBudgetType value) {
        registerChangedField("CalculateBudget");
        CalculateBudgetField = value;
    }

    public String getCustomerIdNumber() { return CustomerIdNumberField; }
    public void setCustomerIdNumber(String value) {
        registerChangedField("CustomerIdNumber");
        CustomerIdNumberField = value;
    }

    public BlockBudgetType getBlockBudget() { return BlockBudgetField; }
    /**
     * Takes one of the three BlockBudgetType constants or null. BudgetAlert is not updated to
     * match.
     */
    public void setBlockBudget(BlockBudgetType value) {
        registerChangedField("BlockBudget");
        BlockBudgetField = value;
    }

    public BudgetAlertType getBudgetAlert() { return BudgetAlertField; }
    public void setBudgetAlert(BudgetAlertType value) {
        registerChangedField("BudgetAlert");
        BudgetAlertField = value;
    }

    public BlockPurchaseOrdersType getBlockPurchaseOrders() { return BlockPurchaseOrdersField; }
    public void setBlockPurchaseOrders(BlockPurchaseOrdersType value) {
        registerChangedField("BlockPurchaseOrders");
        BlockPurchaseOrdersField = value;
    }

    public BlockBookkeepingType getBlockBookkeeping() { return BlockBookkeepingField; }
    public void setBlockBookkeeping(BlockBookkeepingType value) {
        registerChangedField("BlockBookkeeping");
        BlockBookkeepingField = value;
    }

    public long getDefaultBudgetCostAssessMt() { return DefaultBudgetCostAssessMtField; }
    public void setDefaultBudgetCostAssessMt(long value) {
        registerChangedField("DefaultBudgetCostAssessMt");
        DefaultBudgetCostAssessMtField = value;
    }

    public ContinuousStockManagementType getContinuousStockManagement() { return ContinuousStockManagementField; }
    public void setContinuousStockManagement(ContinuousStockManagementType value) {
        registerChangedField("ContinuousStockManagement");
        ContinuousStockManagementField = value;
    }

    public ContinuousStockSystemType getContinuousStockSystem() { return ContinuousStockSystemField; }
    /**
     * Accepts any of the four ContinuousStockSystemType constants whatever the value of
     * ContinuousStockManagement.
     */
    public void setContinuousStockSystem(ContinuousStockSystemType value) {
        registerChangedField("ContinuousStockSystem");
        ContinuousStockSystemField = value;
    }

    public RoundTaxAmountsType getRoundTaxAmounts() { return RoundTaxAmountsField; }
    public void setRoundTaxAmounts(RoundTaxAmountsType value) {
        registerChangedField("RoundTaxAmounts");
        RoundTaxAmountsField = value;
    }

    public BlockDelNotesforPurchaseType getBlockDelNotesforPurchase() { return BlockDelNotesforPurchaseField; }
    public void setBlockDelNotesforPurchase(BlockDelNotesforPurchaseType value) {
        registerChangedField("BlockDelNotesforPurchase");
        BlockDelNotesforPurchaseField = value;
    }

    public String getFileNumberinIncomeTax() { return FileNumberinIncomeTaxField; }
    public void setFileNumberinIncomeTax(String value) {
        registerChangedField("FileNumberinIncomeTax");
        FileNumberinIncomeTaxField = value;
    }

    public DeferredTaxType getDeferredTax() { return DeferredTaxField; }
    public void setDeferredTax(DeferredTaxType value) {
        registerChangedField("DeferredTax");
        DeferredTaxField = value;
    }

    public String getDefaultBankNo() { return DefaultBankNoField; }
    public void setDefaultBankNo(String value) {
        registerChangedField("DefaultBankNo");
        DefaultBankNoField = value;
    }

    public String getDefaultBankAccount() { return DefaultBankAccountField; }
    public void setDefaultBankAccount(String value) {
        registerChangedField("DefaultBankAccount");
        DefaultBankAccountField = value;
    }

    public String getDefaultBranch() { return DefaultBranchField; }
    public void setDefaultBranch(String value) {
        registerChangedField("DefaultBranch");
        DefaultBranchField = value;
    }

    public UsePASystemType getUsePASystem() { return UsePASystemField; }
    public void setUsePASystem(UsePASystemType value) {
        registerChangedField("UsePASystem");
        UsePASystemField = value;
    }

    public String getServiceCode() { return ServiceCodeField; }
    public void setServiceCode(String value) {
        registerChangedField("ServiceCode");
        ServiceCodeField = value;
    }

    public String getServicePassword() { return ServicePasswordField; }
    public void setServicePassword(String value) {
        registerChangedField("ServicePassword");
        ServicePasswordField = value;
    }

    public String getParamFolderPath() { return ParamFolderPathField; }
    public void setParamFolderPath(String value) {
        registerChangedField("ParamFolderPath");
        ParamFolderPathField = value;
    }

    public String getExcelFolderPath() { return ExcelFolderPathField; }
    public void setExcelFolderPath(String value) {
        registerChangedField("ExcelFolderPath");
        ExcelFolderPathField = value;
    }

    public String getFederalTaxID2() { return FederalTaxID2Field; }
    public void setFederalTaxID2(String value) {
        registerChangedField("FederalTaxID2");
        FederalTaxID2Field = value;
    }

    public String getFederalTaxID3() { return FederalTaxID3Field; }
    public void setFederalTaxID3(String value) {
        registerChangedField("FederalTaxID3");
        FederalTaxID3Field = value;
    }

    public String getDecimalSeparator() { return DecimalSeparatorField; }
    /**
     * The new separator is not compared with the thousands separator, so both can end up holding
     * the same text.
     */
    public void setDecimalSeparator(String value) {
        registerChangedField("DecimalSeparator");
        DecimalSeparatorField = value;
    }

    public String getThousandsSeparator() { return ThousandsSeparatorField; }
    public void setThousandsSeparator(String value) {
        registerChangedField("ThousandsSeparator");
        ThousandsSeparatorField = value;
    }

    public DisplayCurrencyontheRightType getDisplayCurrencyontheRight() { return DisplayCurrencyontheRightField; }
    public void setDisplayCurrencyontheRight(DisplayCurrencyontheRightType value) {
        registerChangedField("DisplayCurrencyontheRight");
        DisplayCurrencyontheRightField = value;
    }

    public AlertbyWarehouseType getAlertbyWarehouse() { return AlertbyWarehouseField; }
    public void setAlertbyWarehouse(AlertbyWarehouseType value) {
        registerChangedField("AlertbyWarehouse");
        AlertbyWarehouseField = value;
    }

    public PriceSystemType getPriceSystem() { return PriceSystemField; }
    public void setPriceSystem(PriceSystemType value) {
        registerChangedField("PriceSystem");
        PriceSystemField = value;
    }

    public WholdingTaxDedHierarchyType getWholdingTaxDedHierarchy() { return WholdingTaxDedHierarchyField; }
    public void setWholdingTaxDedHierarchy(WholdingTaxDedHierarchyType value) {
        registerChangedField("WholdingTaxDedHierarchy");
        WholdingTaxDedHierarchyField = value;
    }

    public DocConfirmationType getDocConfirmation() { return DocConfirmationField; }
    public void setDocConfirmation(DocConfirmationType value) {
        registerChangedField("DocConfirmation");
        DocConfirmationField = value;
    }

    public DefaultforBatchStatusType getDefaultforBatchStatus() { return DefaultforBatchStatusField; }
    public void setDefaultforBatchStatus(DefaultforBatchStatusType value) {
        registerChangedField("DefaultforBatchStatus");
        DefaultforBatchStatusField = value;
    }

    public GLMethodType getGLMethod() { return GLMethodField; }
    /**
     * Registers GLMethod and stores one of the three GLMethodType constants, or null.
     */
    public void setGLMethod(GLMethodType value) {
        registerChangedField("GLMethod");
        GLMethodField = value;
    }

    public UniqueSerialNoType getUniqueSerialNo() { return UniqueSerialNoField; }
    public void setUniqueSerialNo(UniqueSerialNoType value) {
        registerChangedField("UniqueSerialNo");
        UniqueSerialNoField = value;
    }

    public long getMaxHistory() { return MaxHistoryField; }
    /**
     * A zero passed here is stored and registered just like any other value.
     */
    public void setMaxHistory(long value) {
        registerChangedField("MaxHistory");
        MaxHistoryField = value;
    }

    public ChangeDefReconAPAccountsType getChangeDefReconAPAccounts() { return ChangeDefReconAPAccountsField; }
    public void setChangeDefReconAPAccounts(ChangeDefReconAPAccountsType value) {
        registerChangedField("ChangeDefReconAPAccounts");
        ChangeDefReconAPAccountsField = value;
    }

    public ChangeDefReconARAccountsType getChangeDefReconARAccounts() { return ChangeDefReconARAccountsField; }
    public void setChangeDefReconARAccounts(ChangeDefReconARAccountsType value) {
        registerChangedField("ChangeDefReconARAccounts");
        ChangeDefReconARAccountsField = value;
    }

    public String getBPTypeCode() { return BPTypeCodeField; }
    public void setBPTypeCode(String value) {
        registerChangedField("BPTypeCode");
        BPTypeCodeField = value;
    }

    public String getPBSNumber() { return PBSNumberField; }
    public void setPBSNumber(String value) {
        registerChangedField("PBSNumber");
        PBSNumberField = value;
    }

    public String getPBSGroupNumber() { return PBSGroupNumberField; }
    public void setPBSGroupNumber(String value) {
        registerChangedField("PBSGroupNumber");
        PBSGroupNumberField = value;
    }

    public String getOrganizationNumber() { return OrganizationNumberField; }
    public void setOrganizationNumber(String value) {
        registerChangedField("OrganizationNumber");
        OrganizationNumberField = value;
    }

    public String getAccountSegmentsSeparator() { return AccountSegmentsSeparatorField; }
    public void setAccountSegmentsSeparator(String value) {
        registerChangedField("AccountSegmentsSeparator");
        AccountSegmentsSeparatorField = value;
    }

    public DisplayBookkeepingWindowType getDisplayBookkeepingWindow() { return DisplayBookkeepingWindowField; }
    public void setDisplayBookkeepingWindow(DisplayBookkeepingWindowType value) {
        registerChangedField("DisplayBookkeepingWindow");
        DisplayBookkeepingWindowField = value;
    }

    public SHandleWTType getSHandleWT() { return SHandleWTField; }
    public void setSHandleWT(SHandleWTType value) {
        registerChangedField("SHandleWT");
        SHandleWTField = value;
    }

    public String getSDefaultWTCode() { return SDefaultWTCodeField; }
    public void setSDefaultWTCode(String value) {
        registerChangedField("SDefaultWTCode");
        SDefaultWTCodeField = value;
    }

    public String getWithholdingTaxPHandle() { return WithholdingTaxPHandleField; }
    public void setWithholdingTaxPHandle(String value) {
        registerChangedField("WithholdingTaxPHandle");
        WithholdingTaxPHandleField = value;
    }

    public String getPDefaultWTCode() { return PDefaultWTCodeField; }
    public void setPDefaultWTCode(String value) {
        registerChangedField("PDefaultWTCode");
        PDefaultWTCodeField = value;
    }

    public WTLiableExpenseType getWTLiableExpense() { return WTLiableExpenseField; }
    public void setWTLiableExpense(WTLiableExpenseType value) {
        registerChangedField("WTLiableExpense");
        WTLiableExpenseField = value;
    }

    public UseNegativeAmountsType getUseNegativeAmounts() { return UseNegativeAmountsField; }
    public void setUseNegativeAmounts(UseNegativeAmountsType value) {
        registerChangedField("UseNegativeAmounts");
        UseNegativeAmountsField = value;
    }

    public String getHolidaysName() { return HolidaysNameField; }
    public void setHolidaysName(String value) {
        registerChangedField("HolidaysName");
        HolidaysNameField = value;
    }

    public String getOrderBlock() { return OrderBlockField; }
    public void setOrderBlock(String value) {
        registerChangedField("OrderBlock");
        OrderBlockField = value;
    }

    public RoundingMethodType getRoundingMethod() { return RoundingMethodField; }
    public void setRoundingMethod(RoundingMethodType value) {
        registerChangedField("RoundingMethod");
        RoundingMethodField = value;
    }

    public AdressFromWHType getAdressFromWH() { return AdressFromWHField; }
    public void setAdressFromWH(AdressFromWHType value) {
        registerChangedField("AdressFromWH");
        AdressFromWHField = value;
    }

    public String getOrderingParty() { return OrderingPartyField; }
    public void setOrderingParty(String value) {
        registerChangedField("OrderingParty");
        OrderingPartyField = value;
    }

    public String getCertificateNo() { return CertificateNoField; }
    public void setCertificateNo(String value) {
        registerChangedField("CertificateNo");
        CertificateNoField = value;
    }

    public String getExpirationDate() { return ExpirationDateField; }
    public void setExpirationDate(String value) {
        registerChangedField("ExpirationDate");
        ExpirationDateField = value;
    }

    public String getNationalInsuranceNo() { return NationalInsuranceNoField; }
    public void setNationalInsuranceNo(String value) {
        registerChangedField("NationalInsuranceNo");
        NationalInsuranceNoField = value;
    }

    public SalesOrderConfirmedType getSalesOrderConfirmed() { return SalesOrderConfirmedField; }
    public void setSalesOrderConfirmed(SalesOrderConfirmedType value) {
        registerChangedField("SalesOrderConfirmed");
        SalesOrderConfirmedField = value;
    }

    public PurchaseOrderConfirmedType getPurchaseOrderConfirmed() { return PurchaseOrderConfirmedField; }
    public void setPurchaseOrderConfirmed(PurchaseOrderConfirmedType value) {
        registerChangedField("PurchaseOrderConfirmed");
        PurchaseOrderConfirmedField = value;
    }

    public String getSDfltITWT() { return SDfltITWTField; }
    public void setSDfltITWT(String value) {
        registerChangedField("SDfltITWT");
        SDfltITWTField = value;
    }

    public String getPDfltITWT() { return PDfltITWTField; }
    public void setPDfltITWT(String value) {
        registerChangedField("PDfltITWT");
        PDfltITWTField = value;
    }

    public DefaultAccountCurrencyType getDefaultAccountCurrency() { return DefaultAccountCurrencyField; }
    public void setDefaultAccountCurrency(DefaultAccountCurrencyType value) {
        registerChangedField("DefaultAccountCurrency");
        DefaultAccountCurrencyField = value;
    }

    public DeferredTaxforVendorsType getDeferredTaxforVendors() { return DeferredTaxforVendorsField; }
    public void setDeferredTaxforVendors(DeferredTaxforVendorsType value) {
        registerChangedField("DeferredTaxforVendors");
        DeferredTaxforVendorsField = value;
    }

    public CreateAutoVATLineinJDTType getCreateAutoVATLineinJDT() { return CreateAutoVATLineinJDTField; }
    public void setCreateAutoVATLineinJDT(CreateAutoVATLineinJDTType value) {
        registerChangedField("CreateAutoVATLineinJDT");
        CreateAutoVATLineinJDTField = value;
    }

    public ConsumeForecastType getConsumeForecast() { return ConsumeForecastField; }
    public void setConsumeForecast(ConsumeForecastType value) {
        registerChangedField("ConsumeForecast");
        ConsumeForecastField = value;
    }

    public ConsumptionMethodType getConsumptionMethod() { return ConsumptionMethodField; }
    public void setConsumptionMethod(ConsumptionMethodType value) {
        registerChangedField("ConsumptionMethod");
        ConsumptionMethodField = value;
    }

    public long getDaysBackward() { return DaysBackwardField; }
    /**
     * The backward and forward day counts are registered separately, so changing only one leaves
     * the other's element name unregistered by this call.
     */
    public void setDaysBackward(long value) {
        registerChangedField("DaysBackward");
        DaysBackwardField = value;
    }

    public long getDaysForward() { return DaysForwardField; }
    public void setDaysForward(long value) {
        registerChangedField("DaysForward");
        DaysForwardField = value;
    }

    public String getDefaultDunningTerm() { return DefaultDunningTermField; }
    public void setDefaultDunningTerm(String value) {
        registerChangedField("DefaultDunningTerm");
        DefaultDunningTermField = value;
    }

    public long getDefaultBankAccountKey() { return DefaultBankAccountKeyField; }
    public void setDefaultBankAccountKey(long value) {
        registerChangedField("DefaultBankAccountKey");
        DefaultBankAccountKeyField = value;
    }

    public MultiLanguageSupportEnableType getMultiLanguageSupportEnable() { return MultiLanguageSupportEnableField; }
    public void setMultiLanguageSupportEnable(MultiLanguageSupportEnableType value) {
        registerChangedField("MultiLanguageSupportEnable");
        MultiLanguageSupportEnableField = value;
    }

    public AllowFuturePostingDateType getAllowFuturePostingDate() { return AllowFuturePostingDateField; }
    public void setAllowFuturePostingDate(AllowFuturePostingDateType value) {
        registerChangedField("AllowFuturePostingDate");
        AllowFuturePostingDateField = value;
    }

    public String getAdditionalIdNumber() { return AdditionalIdNumberField; }
    public void setAdditionalIdNumber(String value) {
        registerChangedField("AdditionalIdNumber");
        AdditionalIdNumberField = value;
    }

    public String getState() { return StateField; }
    /**
     * Registers the literal element name State, which belongs to this String setting alone.
     */
    public void setState(String value) {
        registerChangedField("State");
        StateField = value;
    }

    public CalculateRowDiscountType getCalculateRowDiscount() { return CalculateRowDiscountField; }
    public void setCalculateRowDiscount(CalculateRowDiscountType value) {
        registerChangedField("CalculateRowDiscount");
        CalculateRowDiscountField = value;
    }

    public BankStatementInstalledType getBankStatementInstalled() { return BankStatementInstalledField; }
    public void setBankStatementInstalled(BankStatementInstalledType value) {
        registerChangedField("BankStatementInstalled");
        BankStatementInstalledField = value;
    }

    public String getUniqueTaxPayerReference() { return UniqueTaxPayerReferenceField; }
    public void setUniqueTaxPayerReference(String value) {
        registerChangedField("UniqueTaxPayerReference");
        UniqueTaxPayerReferenceField = value;
    }

    public String getEmployerReference() { return EmployerReferenceField; }
    public void setEmployerReference(String value) {
        registerChangedField("EmployerReference");
        EmployerReferenceField = value;
    }

    public PeriodStatusAutoChangeType getPeriodStatusAutoChange() { return PeriodStatusAutoChangeField; }
    public void setPeriodStatusAutoChange(PeriodStatusAutoChangeType value) {
        registerChangedField("PeriodStatusAutoChange");
        PeriodStatusAutoChangeField = value;
    }

    public long getPeriodStatusChangeDelay() { return PeriodStatusChangeDelayField; }
    /**
     * Any long is stored, including zero and negative counts.
     */
    public void setPeriodStatusChangeDelay(long value) {
        registerChangedField("PeriodStatusChangeDelay");
        PeriodStatusChangeDelayField = value;
    }

    public double getGrossProfitPercentForServiceDocuments() { return GrossProfitPercentForServiceDocumentsField; }
    public void setGrossProfitPercentForServiceDocuments(double value) {
        registerChangedField("GrossProfitPercentForServiceDocuments");
        GrossProfitPercentForServiceDocumentsField = value;
    }

    public String getXMLFileFolderPath() { return XMLFileFolderPathField; }
    public void setXMLFileFolderPath(String value) {
        registerChangedField("XMLFileFolderPath");
        XMLFileFolderPathField = value;
    }

    public PickListType getPickList() { return PickListField; }
    public void setPickList(PickListType value) {
        registerChangedField("PickList");
        PickListField = value;
    }

    public String getGeneralManager() { return GeneralManagerField; }
    public void setGeneralManager(String value) {
        registerChangedField("GeneralManager");
        GeneralManagerField = value;
    }

    public String getGeneralManagerForeignLanguage() { return GeneralManagerForeignLanguageField; }
    public void setGeneralManagerForeignLanguage(String value) {
        registerChangedField("GeneralManagerForeignLanguage");
        GeneralManagerForeignLanguageField = value;
    }

    public UseProductionProfitAndLossAccountType getUseProductionProfitAndLossAccount() { return UseProductionProfitAndLossAccountField; }
    public void setUseProductionProfitAndLossAccount(UseProductionProfitAndLossAccountType value) {
        registerChangedField("UseProductionProfitAndLossAccount");
        UseProductionProfitAndLossAccountField = value;
    }

    public double getWTAccumAmountAP() { return WTAccumAmountAPField; }
    public void setWTAccumAmountAP(double value) {
        registerChangedField("WTAccumAmountAP");
        WTAccumAmountAPField = value;
    }

    public double getWTAccumAmountAR() { return WTAccumAmountARField; }
    public void setWTAccumAmountAR(double value) {
        registerChangedField("WTAccumAmountAR");
        WTAccumAmountARField = value;
    }

    public CopyExchangeRateInCopyToType getCopyExchangeRateInCopyTo() { return CopyExchangeRateInCopyToField; }
    public void setCopyExchangeRateInCopyTo(CopyExchangeRateInCopyToType value) {
        registerChangedField("CopyExchangeRateInCopyTo");
        CopyExchangeRateInCopyToField = value;
    }

    public String getGTSOutboundFolder() { return GTSOutboundFolderField; }
    public void setGTSOutboundFolder(String value) {
        registerChangedField("GTSOutboundFolder");
        GTSOutboundFolderField = value;
    }

    public String getGTSInboundFolder() { return GTSInboundFolderField; }
    public void setGTSInboundFolder(String value) {
        registerChangedField("GTSInboundFolder");
        GTSInboundFolderField = value;
    }

    public String getGTSSeparateCode() { return GTSSeparateCodeField; }
    public void setGTSSeparateCode(String value) {
        registerChangedField("GTSSeparateCode");
        GTSSeparateCodeField = value;
    }

    public long getGTSDefaultChecker() { return GTSDefaultCheckerField; }
    public void setGTSDefaultChecker(long value) {
        registerChangedField("GTSDefaultChecker");
        GTSDefaultCheckerField = value;
    }

    public long getGTSDefaultPayee() { return GTSDefaultPayeeField; }
    public void setGTSDefaultPayee(long value) {
        registerChangedField("GTSDefaultPayee");
        GTSDefaultPayeeField = value;
    }

    public double getGTSMaxAmount() { return GTSMaxAmountField; }
    /**
     * Stores the limit without checking it against GTSResponseToExceeding, which must be set
     * through its own setter.
     */
    public void setGTSMaxAmount(double value) {
        registerChangedField("GTSMaxAmount");
        GTSMaxAmountField = value;
    }

    public GTSResponseToExceedingType getGTSResponseToExceeding() { return GTSResponseToExceedingField; }
    /**
     * Accepts Block, Split or null. Those constant names, without a prefix, are the exact text
     * XStream writes.
     */
    public void setGTSResponseToExceeding(GTSResponseToExceedingType value) {
        registerChangedField("GTSResponseToExceeding");
        GTSResponseToExceedingField = value;
    }

    public ApplicationOfIFRSType getApplicationOfIFRS() { return ApplicationOfIFRSField; }
    public void setApplicationOfIFRS(ApplicationOfIFRSType value) {
        registerChangedField("ApplicationOfIFRS");
        ApplicationOfIFRSField = value;
    }

    public long getStartingInFiscalYear() { return StartingInFiscalYearField; }
    public void setStartingInFiscalYear(long value) {
        registerChangedField("StartingInFiscalYear");
        StartingInFiscalYearField = value;
    }

    public long getReportAccordingTo() { return ReportAccordingToField; }
    public void setReportAccordingTo(long value) {
        registerChangedField("ReportAccordingTo");
        ReportAccordingToField = value;
    }

    public CopyOpenRowsToDeliveryType getCopyOpenRowsToDelivery() { return CopyOpenRowsToDeliveryField; }
    public void setCopyOpenRowsToDelivery(CopyOpenRowsToDeliveryType value) {
        registerChangedField("CopyOpenRowsToDelivery");
        CopyOpenRowsToDeliveryField = value;
    }

    public EnableApprovalProcedureInDIType getEnableApprovalProcedureInDI() { return EnableApprovalProcedureInDIField; }
    public void setEnableApprovalProcedureInDI(EnableApprovalProcedureInDIType value) {
        registerChangedField("EnableApprovalProcedureInDI");
        EnableApprovalProcedureInDIField = value;
    }

    public IssuePrimarilyByType getIssuePrimarilyBy() { return IssuePrimarilyByField; }
    public void setIssuePrimarilyBy(IssuePrimarilyByType value) {
        registerChangedField("IssuePrimarilyBy");
        IssuePrimarilyByField = value;
    }

    public IsRemoveUnpricedValueType getIsRemoveUnpricedValue() { return IsRemoveUnpricedValueField; }
    public void setIsRemoveUnpricedValue(IsRemoveUnpricedValueType value) {
        registerChangedField("IsRemoveUnpricedValue");
        IsRemoveUnpricedValueField = value;
    }

    public EnableAdvancedGLAccountDeterminationType getEnableAdvancedGLAccountDetermination() { return EnableAdvancedGLAccountDeterminationField; }
    public void setEnableAdvancedGLAccountDetermination(EnableAdvancedGLAccountDeterminationType value) {
        registerChangedField("EnableAdvancedGLAccountDetermination");
        EnableAdvancedGLAccountDeterminationField = value;
    }

    public CreateOnlineQuotationType getCreateOnlineQuotation() { return CreateOnlineQuotationField; }
    public void setCreateOnlineQuotation(CreateOnlineQuotationType value) {
        registerChangedField("CreateOnlineQuotation");
        CreateOnlineQuotationField = value;
    }

    public IsPrinterConnectedType getIsPrinterConnected() { return IsPrinterConnectedField; }
    public void setIsPrinterConnected(IsPrinterConnectedType value) {
        registerChangedField("IsPrinterConnected");
        IsPrinterConnectedField = value;
    }

    public EnableBranchesType getEnableBranches() { return EnableBranchesField; }
    public void setEnableBranches(EnableBranchesType value) {
        registerChangedField("EnableBranches");
        EnableBranchesField = value;
    }

    public IEMandatoryValidationType getIEMandatoryValidation() { return IEMandatoryValidationField; }
    public void setIEMandatoryValidation(IEMandatoryValidationType value) {
        registerChangedField("IEMandatoryValidation");
        IEMandatoryValidationField = value;
    }

    public EnablePaymentDueDatesType getEnablePaymentDueDates() { return EnablePaymentDueDatesField; }
    public void setEnablePaymentDueDates(EnablePaymentDueDatesType value) {
        registerChangedField("EnablePaymentDueDates");
        EnablePaymentDueDatesField = value;
    }

    public long getMaximumNumberOfDaysForDueDate() { return MaximumNumberOfDaysForDueDateField; }
    /**
     * Stores any long, whatever the current value of EnablePaymentDueDates.
     */
    public void setMaximumNumberOfDaysForDueDate(long value) {
        registerChangedField("MaximumNumberOfDaysForDueDate");
        MaximumNumberOfDaysForDueDateField = value;
    }

    public String getAliasName() { return AliasNameField; }
    public void setAliasName(String value) {
        registerChangedField("AliasName");
        AliasNameField = value;
    }

    public EnableCentralizedIncomingPaymentsType getEnableCentralizedIncomingPayments() { return EnableCentralizedIncomingPaymentsField; }
    public void setEnableCentralizedIncomingPayments(EnableCentralizedIncomingPaymentsType value) {
        registerChangedField("EnableCentralizedIncomingPayments");
        EnableCentralizedIncomingPaymentsField = value;
    }

    public EnableCentralizedOutgoingPaymentsType getEnableCentralizedOutgoingPayments() { return EnableCentralizedOutgoingPaymentsField; }
    public void setEnableCentralizedOutgoingPayments(EnableCentralizedOutgoingPaymentsType value) {
        registerChangedField("EnableCentralizedOutgoingPayments");
        EnableCentralizedOutgoingPaymentsField = value;
    }

    public TaxRateDeterminationType getTaxRateDetermination() { return TaxRateDeterminationField; }
    public void setTaxRateDetermination(TaxRateDeterminationType value) {
        registerChangedField("TaxRateDetermination");
        TaxRateDeterminationField = value;
    }

    public String getBoletoFolderPath() { return BoletoFolderPathField; }
    public void setBoletoFolderPath(String value) {
        registerChangedField("BoletoFolderPath");
        BoletoFolderPathField = value;
    }

    public AllowMultipleBAOnSamePeriodType getAllowMultipleBAOnSamePeriod() { return AllowMultipleBAOnSamePeriodField; }
    public void setAllowMultipleBAOnSamePeriod(AllowMultipleBAOnSamePeriodType value) {
        registerChangedField("AllowMultipleBAOnSamePeriod");
        AllowMultipleBAOnSamePeriodField = value;
    }

    public BlockMultipleBAOnSameAPDocumentType getBlockMultipleBAOnSameAPDocument() { return BlockMultipleBAOnSameAPDocumentField; }
    public void setBlockMultipleBAOnSameAPDocument(BlockMultipleBAOnSameAPDocumentType value) {
        registerChangedField("BlockMultipleBAOnSameAPDocument");
        BlockMultipleBAOnSameAPDocumentField = value;
    }

    public BlockMultipleBAOnSameARDocumentType getBlockMultipleBAOnSameARDocument() { return BlockMultipleBAOnSameARDocumentField; }
    public void setBlockMultipleBAOnSameARDocument(BlockMultipleBAOnSameARDocumentType value) {
        registerChangedField("BlockMultipleBAOnSameARDocument");
        BlockMultipleBAOnSameARDocumentField = value;
    }

    public DisplayCancelDocInReportType getDisplayCancelDocInReport() { return DisplayCancelDocInReportField; }
    public void setDisplayCancelDocInReport(DisplayCancelDocInReportType value) {
        registerChangedField("DisplayCancelDocInReport");
        DisplayCancelDocInReportField = value;
    }

    public long getMaxDaysForCancel() { return MaxDaysForCancelField; }
    public void setMaxDaysForCancel(long value) {
        registerChangedField("MaxDaysForCancel");
        MaxDaysForCancelField = value;
    }

    public ReuseDocumentNumType getReuseDocumentNum() { return ReuseDocumentNumField; }
    public void setReuseDocumentNum(ReuseDocumentNumType value) {
        registerChangedField("ReuseDocumentNum");
        ReuseDocumentNumField = value;
    }

    public ReuseNotaFiscalNumType getReuseNotaFiscalNum() { return ReuseNotaFiscalNumField; }
    public void setReuseNotaFiscalNum(ReuseNotaFiscalNumType value) {
        registerChangedField("ReuseNotaFiscalNum");
        ReuseNotaFiscalNumField = value;
    }

    public AutoAddUoMType getAutoAddUoM() { return AutoAddUoMField; }
    public void setAutoAddUoM(AutoAddUoMType value) {
        registerChangedField("AutoAddUoM");
        AutoAddUoMField = value;
    }

    public AutoAddPackageType getAutoAddPackage() { return AutoAddPackageField; }
    public void setAutoAddPackage(AutoAddPackageType value) {
        registerChangedField("AutoAddPackage");
        AutoAddPackageField = value;
    }

    public DisplayInactivePriceListInReportsType getDisplayInactivePriceListInReports() { return DisplayInactivePriceListInReportsField; }
    public void setDisplayInactivePriceListInReports(DisplayInactivePriceListInReportsType value) {
        registerChangedField("DisplayInactivePriceListInReports");
        DisplayInactivePriceListInReportsField = value;
    }

    public DisplayInactivePriceListInDocumentsType getDisplayInactivePriceListInDocuments() { return DisplayInactivePriceListInDocumentsField; }
    public void setDisplayInactivePriceListInDocuments(DisplayInactivePriceListInDocumentsType value) {
        registerChangedField("DisplayInactivePriceListInDocuments");
        DisplayInactivePriceListInDocumentsField = value;
    }

    public DisplayInactivePriceListInSettingsType getDisplayInactivePriceListInSettings() { return DisplayInactivePriceListInSettingsField; }
    public void setDisplayInactivePriceListInSettings(DisplayInactivePriceListInSettingsType value) {
        registerChangedField("DisplayInactivePriceListInSettings");
        DisplayInactivePriceListInSettingsField = value;
    }

    public ApplyBaseInactiveStatusToSpecialPricesType getApplyBaseInactiveStatusToSpecialPrices() { return ApplyBaseInactiveStatusToSpecialPricesField; }
    public void setApplyBaseInactiveStatusToSpecialPrices(ApplyBaseInactiveStatusToSpecialPricesType value) {
        registerChangedField("ApplyBaseInactiveStatusToSpecialPrices");
        ApplyBaseInactiveStatusToSpecialPricesField = value;
    }

    public ApplyBaseInactiveStatusToPeriodVolumeDiscountsType getApplyBaseInactiveStatusToPeriodVolumeDiscounts() { return ApplyBaseInactiveStatusToPeriodVolumeDiscountsField; }
    public void setApplyBaseInactiveStatusToPeriodVolumeDiscounts(ApplyBaseInactiveStatusToPeriodVolumeDiscountsType value) {
        registerChangedField("ApplyBaseInactiveStatusToPeriodVolumeDiscounts");
        ApplyBaseInactiveStatusToPeriodVolumeDiscountsField = value;
    }

    public ApplyBaseInactiveStatusToPriceListsType getApplyBaseInactiveStatusToPriceLists() { return ApplyBaseInactiveStatusToPriceListsField; }
    public void setApplyBaseInactiveStatusToPriceLists(ApplyBaseInactiveStatusToPriceListsType value) {
        registerChangedField("ApplyBaseInactiveStatusToPriceLists");
        ApplyBaseInactiveStatusToPriceListsField = value;
    }

    public PriceProceedMethodType getPriceProceedMethod() { return PriceProceedMethodField; }
    /**
     * Stores one of four PriceProceedMethodType constants. Passing null removes the element from
     * serialized output.
     */
    public void setPriceProceedMethod(PriceProceedMethodType value) {
        registerChangedField("PriceProceedMethod");
        PriceProceedMethodField = value;
    }

    public RemoveUpdatePricesBasedOnNonStandardPriceListsType getRemoveUpdatePricesBasedOnNonStandardPriceLists() { return RemoveUpdatePricesBasedOnNonStandardPriceListsField; }
    public void setRemoveUpdatePricesBasedOnNonStandardPriceLists(RemoveUpdatePricesBasedOnNonStandardPriceListsType value) {
        registerChangedField("RemoveUpdatePricesBasedOnNonStandardPriceLists");
        RemoveUpdatePricesBasedOnNonStandardPriceListsField = value;
    }

    public String getSirenNo() { return SirenNoField; }
    public void setSirenNo(String value) {
        registerChangedField("SirenNo");
        SirenNoField = value;
    }

    public String getInstitutionCode() { return InstitutionCodeField; }
    public void setInstitutionCode(String value) {
        registerChangedField("InstitutionCode");
        InstitutionCodeField = value;
    }

    public AllowInBoundPostingWithZeroPriceType getAllowInBoundPostingWithZeroPrice() { return AllowInBoundPostingWithZeroPriceField; }
    public void setAllowInBoundPostingWithZeroPrice(AllowInBoundPostingWithZeroPriceType value) {
        registerChangedField("AllowInBoundPostingWithZeroPrice");
        AllowInBoundPostingWithZeroPriceField = value;
    }

    public double getInventoryPostingHighlightVariance() { return InventoryPostingHighlightVarianceField; }
    public void setInventoryPostingHighlightVariance(double value) {
        registerChangedField("InventoryPostingHighlightVariance");
        InventoryPostingHighlightVarianceField = value;
    }

    public InventoryPostingReleaseOnlySerialAndBatchType getInventoryPostingReleaseOnlySerialAndBatch() { return InventoryPostingReleaseOnlySerialAndBatchField; }
    public void setInventoryPostingReleaseOnlySerialAndBatch(InventoryPostingReleaseOnlySerialAndBatchType value) {
        registerChangedField("InventoryPostingReleaseOnlySerialAndBatch");
        InventoryPostingReleaseOnlySerialAndBatchField = value;
    }

    public double getInventoryCountingHighlightVariance() { return InventoryCountingHighlightVarianceField; }
    /**
     * The counting variance, max variance and counters difference are each registered under their
     * own name, so setting one does not mark the others.
     */
    public void setInventoryCountingHighlightVariance(double value) {
        registerChangedField("InventoryCountingHighlightVariance");
        InventoryCountingHighlightVarianceField = value;
    }

    public double getInventoryCountingHighlightMaxVariance() { return InventoryCountingHighlightMaxVarianceField; }
    public void setInventoryCountingHighlightMaxVariance(double value) {
        registerChangedField("InventoryCountingHighlightMaxVariance");
        InventoryCountingHighlightMaxVarianceField = value;
    }

    public double getInventoryCountingHighlightCountersDifference() { return InventoryCountingHighlightCountersDifferenceField; }
    public void setInventoryCountingHighlightCountersDifference(double value) {
        registerChangedField("InventoryCountingHighlightCountersDifference");
        InventoryCountingHighlightCountersDifferenceField = value;
    }

    public CopySingleCounterToIndividualCounterType getCopySingleCounterToIndividualCounter() { return CopySingleCounterToIndividualCounterField; }
    public void setCopySingleCounterToIndividualCounter(CopySingleCounterToIndividualCounterType value) {
        registerChangedField("CopySingleCounterToIndividualCounter");
        CopySingleCounterToIndividualCounterField = value;
    }

    public CloseCountedRowsWithZeroDifferenceType getCloseCountedRowsWithZeroDifference() { return CloseCountedRowsWithZeroDifferenceField; }
    public void setCloseCountedRowsWithZeroDifference(CloseCountedRowsWithZeroDifferenceType value) {
        registerChangedField("CloseCountedRowsWithZeroDifference");
        CloseCountedRowsWithZeroDifferenceField = value;
    }

    public CloseCountedRowsWithoutConfirmationType getCloseCountedRowsWithoutConfirmation() { return CloseCountedRowsWithoutConfirmationField; }
    public void setCloseCountedRowsWithoutConfirmation(CloseCountedRowsWithoutConfirmationType value) {
        registerChangedField("CloseCountedRowsWithoutConfirmation");
        CloseCountedRowsWithoutConfirmationField = value;
    }

    public CalculateInWhseQtyBasedOnPostingDateType getCalculateInWhseQtyBasedOnPostingDate() { return CalculateInWhseQtyBasedOnPostingDateField; }
    public void setCalculateInWhseQtyBasedOnPostingDate(CalculateInWhseQtyBasedOnPostingDateType value) {
        registerChangedField("CalculateInWhseQtyBasedOnPostingDate");
        CalculateInWhseQtyBasedOnPostingDateField = value;
    }

    public RefreshInWhseQtyInDIType getRefreshInWhseQtyInDI() { return RefreshInWhseQtyInDIField; }
    public void setRefreshInWhseQtyInDI(RefreshInWhseQtyInDIType value) {
        registerChangedField("RefreshInWhseQtyInDI");
        RefreshInWhseQtyInDIField = value;
    }

    /**
     * Returns the same ExtendedAdminInfo instance that is held here, not a copy. Changes made
     * through that reference alter what is serialized, yet never go through this class's
     * setExtendedAdminInfo, so the ExtendedAdminInfo name is not passed to registerChangedField
     * for them.
     */
    public ExtendedAdminInfo getExtendedAdminInfo() { return ExtendedAdminInfoField; }
    /**
     * Replacing the nested object is the only way this class passes the ExtendedAdminInfo name to
     * registerChangedField. Passing null drops the whole nested element from output, because
     * XStream skips null references.
     */
    public void setExtendedAdminInfo(ExtendedAdminInfo value) {
        // The name matches the field's alias, ExtendedAdminInfo, like every other registered
        // string.
        registerChangedField("ExtendedAdminInfo");
        ExtendedAdminInfoField = value;
    }

    /**
     * Nested enums are implicitly static, so callers refer to them as
     * AdminInfo.CreditBalancewithMinusSignType without needing an AdminInfo instance.
     */
    public enum CreditBalancewithMinusSignType {
        /**
         * tNO is declared before tYES, so tNO.ordinal() is 0 and tYES.ordinal() is 1 in every
         * two-state type here. XStream writes the constant name, not the ordinal, so reordering
         * would change ordinal() and compareTo() results but not the XML text.
         */
        tNO,
        tYES
    }

    /**
     * Each yes/no setting has its own enum type even though the constants are identical, so a
     * DirectIndirectRateType cannot be passed where a TaxCollectionType is expected. Converting
     * takes valueOf(other.name()).
     */
    public enum DirectIndirectRateType {
        tNO,
        tYES
    }

    public enum SetItemsWarehousesType {
        tNO,
        tYES
    }

    public enum TaxCollectionType {
        tNO,
        tYES
    }

    public enum TaxDefinitionType {
        tNO,
        tYES
    }

    public enum WithholdingTaxVendorDdctType {
        tNO,
        tYES
    }

    public enum CustomersDeductionatSourceType {
        tNO,
        tYES
    }

    public enum CommitmentRestrictionType {
        tNO,
        tYES
    }

    public enum CreditRestrictionType {
        tNO,
        tYES
    }

    public enum RestrictSalesType {
        tNO,
        tYES
    }

    public enum RestrictDelNotesPOType {
        tNO,
        tYES
    }

    public enum RestrictOrdersType {
        tNO,
        tYES
    }

    public enum ConsiderDelNotesinSalesRType {
        tNO,
        tYES
    }

    public enum CreditDepositTypeType {
        tNO,
        tYES
    }

    public enum UseTaxType {
        tNO,
        tYES
    }

    public enum SplitPOType {
        tNO,
        tYES
    }

    /**
     * Three constants with an atfwhs_ prefix. When XML is read, the element text must match one of
     * these names exactly, case included.
     */
    public enum AlertTypeforWHStockType {
        atfwhs_WarningOnly,
        atfwhs_Block,
        atfwhs_NoMessage
    }

    public enum SetCommissionbyCustomerType {
        tNO,
        tYES
    }

    public enum SetCommissionbyItemType {
        tNO,
        tYES
    }

    public enum SetCommissionbySEType {
        tNO,
        tYES
    }

    public enum CalculateGrossProfitperTraType {
        tNO,
        tYES
    }

    public enum GrossProfitAfterSaleType {
        tNO,
        tYES
    }

    public enum DisplayPriceforPriceOnlyType {
        tNO,
        tYES
    }

    public enum CalculateTaxinSalesQuotatiType {
        tNO,
        tYES
    }

    public enum BaseFieldType {
        tNO,
        tYES
    }

    public enum AllowClosedSalesQuotationsType {
        tNO,
        tYES
    }

    public enum UserConversionCodeType {
        tNO,
        tYES
    }

    /**
     * The constants are tt_24H and tt_12H. Enum.valueOf is case-sensitive, so text such as TT_24H
     * matches neither.
     */
    public enum TimeTemplateType {
        tt_24H,
        tt_12H
    }

    /**
     * Six constants in the declared order shown. ordinal() runs from 0 for dt_DDMMYY to 5 for
     * dt_DDMonthYYYY.
     */
    public enum DateTemplateType {
        dt_DDMMYY,
        dt_DDMMCCYY,
        dt_MMDDYY,
        dt_MMDDCCYY,
        dt_CCYYMMDD,
        dt_DDMonthYYYY
    }

    /**
     * The constants cc_Block and cc_NoMessage are also declared in MultiCurrencyCheckType below,
     * but the two types are unrelated as far as Java is concerned.
     */
    public enum FCCheckAccountType {
        cc_Block,
        cc_NoMessage
    }

    public enum ChangedExistingOrdersType {
        tNO,
        tYES
    }

    public enum MultiCurrencyCheckType {
        cc_Block,
        cc_NoMessage
    }

    public enum DisplayRoundingRemarkType {
        tNO,
        tYES
    }

    public enum BlockSystemCurrencyEditingType {
        tNO,
        tYES
    }

    public enum BlockPostingDateEditingType {
        tNO,
        tYES
    }

    public enum BlockTaxDateType {
        tNO,
        tYES
    }

    public enum CalculateBudgetType {
        tNO,
        tYES
    }

    /**
     * BlockBudgetType has three constants, while BudgetAlertType below has two. They are separate
     * types, so values cannot be passed between them without a name-based conversion.
     */
    public enum BlockBudgetType {
        bb_OnlyAnnualAlert,
        bb_MonthlyAlertOnly,
        bb_Block
    }

    /**
     * Two constants prefixed ba_. When XML is read, any other element text cannot be converted
     * into this type, so reading that element fails.
     */
    public enum BudgetAlertType {
        ba_AnnualAlert,
        ba_MonthlyAlert
    }

    public enum BlockPurchaseOrdersType {
        tNO,
        tYES
    }

    public enum BlockBookkeepingType {
        tNO,
        tYES
    }

    public enum ContinuousStockManagementType {
        tNO,
        tYES
    }

    /**
     * Four constants prefixed bis_, the largest set among the stock-related enums here.
     */
    public enum ContinuousStockSystemType {
        bis_MovingAverage,
        bis_Standard,
        bis_FIFO,
        bis_SNB
    }

    public enum RoundTaxAmountsType {
        tNO,
        tYES
    }

    public enum BlockDelNotesforPurchaseType {
        tNO,
        tYES
    }

    public enum DeferredTaxType {
        tNO,
        tYES
    }

    public enum UsePASystemType {
        tNO,
        tYES
    }

    public enum DisplayCurrencyontheRightType {
        tNO,
        tYES
    }

    public enum AlertbyWarehouseType {
        tNO,
        tYES
    }

    public enum PriceSystemType {
        tNO,
        tYES
    }

    public enum WholdingTaxDedHierarchyType {
        tNO,
        tYES
    }

    public enum DocConfirmationType {
        tNO,
        tYES
    }

    /**
     * Three constants prefixed dbs_. A null field means none of them was chosen, and no element is
     * written.
     */
    public enum DefaultforBatchStatusType {
        dbs_Released,
        dbs_NotAccessible,
        dbs_Locked
    }

    /**
     * Three constants prefixed glm_, used only by the GLMethod field.
     */
    public enum GLMethodType {
        glm_WH,
        glm_ItemClass,
        glm_ItemLevel
    }

    /**
     * Four constants. usn_None is an ordinary constant, distinct from the field being null: it is
     * serialized, while null is not.
     */
    public enum UniqueSerialNoType {
        usn_None,
        usn_MfrSerialNumber,
        usn_SerialNumber,
        usn_LotNumber
    }

    public enum ChangeDefReconAPAccountsType {
        tNO,
        tYES
    }

    public enum ChangeDefReconARAccountsType {
        tNO,
        tYES
    }

    public enum DisplayBookkeepingWindowType {
        tNO,
        tYES
    }

    public enum SHandleWTType {
        tNO,
        tYES
    }

    public enum WTLiableExpenseType {
        tNO,
        tYES
    }

    public enum UseNegativeAmountsType {
        tNO,
        tYES
    }

    public enum RoundingMethodType {
        tNO,
        tYES
    }

    public enum AdressFromWHType {
        tNO,
        tYES
    }

    public enum SalesOrderConfirmedType {
        tNO,
        tYES
    }

    public enum PurchaseOrderConfirmedType {
        tNO,
        tYES
    }

    public enum DefaultAccountCurrencyType {
        tNO,
        tYES
    }

    public enum DeferredTaxforVendorsType {
        tNO,
        tYES
    }

    public enum CreateAutoVATLineinJDTType {
        tNO,
        tYES
    }

    public enum ConsumeForecastType {
        tNO,
        tYES
    }

    /**
     * Two constants differing only in word order. The exact name decides which one is parsed from
     * the XML.
     */
    public enum ConsumptionMethodType {
        cm_BackwardForward,
        cm_ForwardBackward
    }

    public enum MultiLanguageSupportEnableType {
        tNO,
        tYES
    }

    public enum AllowFuturePostingDateType {
        tNO,
        tYES
    }

    public enum CalculateRowDiscountType {
        tNO,
        tYES
    }

    public enum BankStatementInstalledType {
        tNO,
        tYES
    }

    public enum PeriodStatusAutoChangeType {
        tNO,
        tYES
    }

    public enum PickListType {
        tNO,
        tYES
    }

    public enum UseProductionProfitAndLossAccountType {
        tNO,
        tYES
    }

    public enum CopyExchangeRateInCopyToType {
        tNO,
        tYES
    }

    /**
     * Unlike most enums here, the constants Block and Split have no prefix. Since valueOf is
     * case-sensitive, element text such as BLOCK does not match.
     */
    public enum GTSResponseToExceedingType {
        Block,
        Split
    }

    public enum ApplicationOfIFRSType {
        tNO,
        tYES
    }

    public enum CopyOpenRowsToDeliveryType {
        tNO,
        tYES
    }

    public enum EnableApprovalProcedureInDIType {
        tNO,
        tYES
    }

    /**
     * The prefix ipb has no underscore before the rest of the name, unlike the other prefixed
     * enums in this class.
     */
    public enum IssuePrimarilyByType {
        ipbSerialAndBatchNumbers,
        ipbBinLocations
    }

    public enum IsRemoveUnpricedValueType {
        tNO,
        tYES
    }

    public enum EnableAdvancedGLAccountDeterminationType {
        tNO,
        tYES
    }

    public enum CreateOnlineQuotationType {
        tNO,
        tYES
    }

    public enum IsPrinterConnectedType {
        tNO,
        tYES
    }

    public enum EnableBranchesType {
        tNO,
        tYES
    }

    public enum IEMandatoryValidationType {
        tNO,
        tYES
    }

    public enum EnablePaymentDueDatesType {
        tNO,
        tYES
    }

    public enum EnableCentralizedIncomingPaymentsType {
        tNO,
        tYES
    }

    public enum EnableCentralizedOutgoingPaymentsType {
        tNO,
        tYES
    }

    /**
     * Two constants prefixed trd_. Only these names, or an absent element, are valid for
     * TaxRateDetermination.
     */
    public enum TaxRateDeterminationType {
        trd_PostingDate,
        trd_DocumentDate
    }

    public enum AllowMultipleBAOnSamePeriodType {
        tNO,
        tYES
    }

    public enum BlockMultipleBAOnSameAPDocumentType {
        tNO,
        tYES
    }

    public enum BlockMultipleBAOnSameARDocumentType {
        tNO,
        tYES
    }

    public enum DisplayCancelDocInReportType {
        tNO,
        tYES
    }

    public enum ReuseDocumentNumType {
        tNO,
        tYES
    }

    public enum ReuseNotaFiscalNumType {
        tNO,
        tYES
    }

    public enum AutoAddUoMType {
        tNO,
        tYES
    }

    public enum AutoAddPackageType {
        tNO,
        tYES
    }

    public enum DisplayInactivePriceListInReportsType {
        tNO,
        tYES
    }

    public enum DisplayInactivePriceListInDocumentsType {
        tNO,
        tYES
    }

    public enum DisplayInactivePriceListInSettingsType {
        tNO,
        tYES
    }

    public enum ApplyBaseInactiveStatusToSpecialPricesType {
        tNO,
        tYES
    }

    public enum ApplyBaseInactiveStatusToPeriodVolumeDiscountsType {
        tNO,
        tYES
    }

    public enum ApplyBaseInactiveStatusToPriceListsType {
        tNO,
        tYES
    }

    /**
     * Four constants prefixed ppm. Declaration order fixes their ordinals from 0 for ppmRemove to
     * 3 for ppmKeepAll.
     */
    public enum PriceProceedMethodType {
        ppmRemove,
        ppmUpdate,
        ppmKeepCorresponding,
        ppmKeepAll
    }

    public enum RemoveUpdatePricesBasedOnNonStandardPriceListsType {
        tNO,
        tYES
    }

    public enum AllowInBoundPostingWithZeroPriceType {
        tNO,
        tYES
    }

    public enum InventoryPostingReleaseOnlySerialAndBatchType {
        tNO,
        tYES
    }

    public enum CopySingleCounterToIndividualCounterType {
        tNO,
        tYES
    }

    public enum CloseCountedRowsWithZeroDifferenceType {
        tNO,
        tYES
    }

    public enum CloseCountedRowsWithoutConfirmationType {
        tNO,
        tYES
    }

    public enum CalculateInWhseQtyBasedOnPostingDateType {
        tNO,
        tYES
    }

    /**
     * The last nested type follows the same tNO/tYES pattern as the other flags. A new setting
     * would need a new enum, field, alias and accessor pair following that pattern, with its
     * registered name matching its alias.
     */
    public enum RefreshInWhseQtyInDIType {
        tNO,
        tYES
    }

}
