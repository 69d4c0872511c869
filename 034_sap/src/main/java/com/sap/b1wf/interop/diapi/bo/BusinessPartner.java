/*
 * Holds one business-partner record as a flat set of private fields that XStream maps to and from
 * XML elements, plus the nested enum types for its coded values. Every setter first passes the
 * field's alias to the inherited registerChangedField and only then stores the value, so the
 * DIData base collects a record of which elements a caller has touched; getters only read and
 * never register. Text, dates and most codes are held as String, counts and numeric codes as
 * primitive long, amounts and rates as double, and yes/no flags as small enums. Child collections
 * are held by reference and replaced as a whole through their setters, and getUserFields hands
 * back whatever the inherited LazyGetFields returns.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.sap.b1wf.interop.diapi.bo.impl.UserFields;
import com.thoughtworks.xstream.annotations.XStreamAlias;

/**
 * The alias fixes the root element name of the whole record as BusinessPartner, independent of the
 * Java class name, so the class can be renamed or moved without changing the XML as long as this
 * annotation stays in place.
 */
@XStreamAlias("BusinessPartner")
public class BusinessPartner extends DIData
{
    /**
     * Each field pairs an XStream alias with a private member, and the same alias text is the key
     * its setter registers; for this field the alias, and the literal in setCardCode, must stay
     * identical, or the changed-field record and the XML element name will no longer agree.
     */
    @XStreamAlias("CardCode")
    private String CardCodeField;
    /**
     * String fields start as null; with XStream's default reflection conversion a null field is
     * written as no element at all, so an untouched CardName does not appear in the output, while
     * an empty string would appear as an empty element.
     */
    @XStreamAlias("CardName")
    private String CardNameField;
    /**
     * Enum-typed fields also start as null rather than at their first constant; XStream writes an
     * enum by its constant name, so after setCardType(CardTypeType.cSupplier) the element text is
     * cSupplier, not a number.
     */
    @XStreamAlias("CardType")
    private CardTypeType CardTypeField;
    /**
     * Primitive long fields start at 0 and can never be null, so unlike the String fields they
     * cannot express absence: an untouched GroupCode and one explicitly set to 0 hold the same
     * value, and only the changed-field record kept by the base class tells the two apart.
     */
    @XStreamAlias("GroupCode")
    private long GroupCodeField;
    /**
     * Address and ZipCode are plain text fields with no link to the Mail-prefixed fields below;
     * setting one group leaves the other untouched and null until its own setters are called.
     */
    @XStreamAlias("Address")
    private String AddressField;
    @XStreamAlias("ZipCode")
    private String ZipCodeField;
    @XStreamAlias("MailAddress")
    private String MailAddressField;
    @XStreamAlias("MailZipCode")
    private String MailZipCodeField;
    /**
     * Phone1 and Phone2 are independent; nothing orders them, so setting Phone2 while Phone1 stays
     * null is accepted and leaves Phone1 null.
     */
    @XStreamAlias("Phone1")
    private String Phone1Field;
    @XStreamAlias("Phone2")
    private String Phone2Field;
    @XStreamAlias("Fax")
    private String FaxField;
    @XStreamAlias("ContactPerson")
    private String ContactPersonField;
    /**
     * Notes takes any text, including line breaks, and stores it unchanged; XStream escapes
     * XML-special characters such as ampersand and angle brackets when writing the element.
     */
    @XStreamAlias("Notes")
    private String NotesField;
    /**
     * Another long code that defaults to 0, so reading getPayTermsGrpCode on a freshly built
     * object returns 0 rather than signalling that no terms group was chosen.
     */
    @XStreamAlias("PayTermsGrpCode")
    private long PayTermsGrpCodeField;
    /**
     * double amounts start at 0.0 and accept any double, including negatives, NaN and infinities,
     * because no setter checks its argument; a CreditLimit of 5000.0 is stored exactly as given.
     */
    @XStreamAlias("CreditLimit")
    private double CreditLimitField;
    /**
     * Kept apart from CreditLimit with no comparison between the two; MaxCommitment 1000.0 next to
     * CreditLimit 5000.0, or the reverse, is stored the same way.
     */
    @XStreamAlias("MaxCommitment")
    private double MaxCommitmentField;
    /**
     * Stored with no range check, so whether 10.0 is meant as ten percent or as a fraction is
     * decided by whoever reads the XML; this class passes 10.0 through unchanged.
     */
    @XStreamAlias("DiscountPercent")
    private double DiscountPercentField;
    /**
     * VatLiable is one of the few enums here with more than two constants; null means it was never
     * set, which is distinct from all three of vExempted, vLiable and vEC.
     */
    @XStreamAlias("VatLiable")
    private VatLiableType VatLiableField;
    @XStreamAlias("FederalTaxID")
    private String FederalTaxIDField;
    /**
     * A yes/no flag modelled as an enum instead of a boolean, which gives it a third state, null,
     * when it has never been set.
     */
    @XStreamAlias("DeductibleAtSource")
    private DeductibleAtSourceType DeductibleAtSourceField;
    @XStreamAlias("DeductionPercent")
    private double DeductionPercentField;
    /**
     * Date-like fields are held as String, so nothing here parses or validates them; any text, a
     * well-formed date or not, is stored and serialized verbatim.
     */
    @XStreamAlias("DeductionValidUntil")
    private String DeductionValidUntilField;
    /**
     * PriceListNum is a long code with the usual 0 default; the class has no knowledge of which
     * price lists exist.
     */
    @XStreamAlias("PriceListNum")
    private long PriceListNumField;
    /**
     * The alias keeps this exact spelling, IntrestRatePercent; changing it in only one of alias,
     * field name or setter literal would split the XML name from the registered key.
     */
    @XStreamAlias("IntrestRatePercent")
    private double IntrestRatePercentField;
    @XStreamAlias("CommissionPercent")
    private double CommissionPercentField;
    @XStreamAlias("CommissionGroupCode")
    private long CommissionGroupCodeField;
    @XStreamAlias("FreeText")
    private String FreeTextField;
    /**
     * SalesPersonCode defaults to 0 like the other long codes; an explicit setSalesPersonCode(0)
     * is visible only through the changed-field record.
     */
    @XStreamAlias("SalesPersonCode")
    private long SalesPersonCodeField;
    /**
     * Currency is free text; no list of codes is checked here, so any string, including an empty
     * one, is stored as given.
     */
    @XStreamAlias("Currency")
    private String CurrencyField;
    @XStreamAlias("RateDiffAccount")
    private String RateDiffAccountField;
    @XStreamAlias("Cellular")
    private String CellularField;
    /**
     * AvarageLate is the wire name for this long field and must keep this spelling wherever it is
     * written, in the alias and in the setter's registered key alike.
     */
    @XStreamAlias("AvarageLate")
    private long AvarageLateField;
    /**
     * City, County and Country are stored as separate strings with no cross-check, so a County set
     * without a Country is accepted.
     */
    @XStreamAlias("City")
    private String CityField;
    @XStreamAlias("County")
    private String CountyField;
    @XStreamAlias("Country")
    private String CountryField;
    /**
     * The Mail-prefixed fields mirror City, County and Country but are separate members with
     * separate aliases; copying one group to the other takes one setter call per field.
     */
    @XStreamAlias("MailCity")
    private String MailCityField;
    @XStreamAlias("MailCounty")
    private String MailCountyField;
    @XStreamAlias("MailCountry")
    private String MailCountryField;
    @XStreamAlias("EmailAddress")
    private String EmailAddressField;
    @XStreamAlias("Picture")
    private String PictureField;
    @XStreamAlias("DefaultAccount")
    private String DefaultAccountField;
    @XStreamAlias("DefaultBranch")
    private String DefaultBranchField;
    @XStreamAlias("DefaultBankCode")
    private String DefaultBankCodeField;
    @XStreamAlias("AdditionalID")
    private String AdditionalIDField;
    @XStreamAlias("Pager")
    private String PagerField;
    /**
     * FatherCard (String) and FatherType (enum) are stored side by side with no check that one is
     * set whenever the other is.
     */
    @XStreamAlias("FatherCard")
    private String FatherCardField;
    @XStreamAlias("CardForeignName")
    private String CardForeignNameField;
    @XStreamAlias("FatherType")
    private FatherTypeType FatherTypeField;
    @XStreamAlias("DeductionOffice")
    private String DeductionOfficeField;
    @XStreamAlias("ExportCode")
    private String ExportCodeField;
    /**
     * MinIntrest is another alias whose spelling must be kept as written for the XML element to
     * match.
     */
    @XStreamAlias("MinIntrest")
    private double MinIntrestField;
    /**
     * The balance fields have public setters like every other field, so nothing in this class
     * makes them read-only; a caller that sets one registers it as changed just the same.
     */
    @XStreamAlias("CurrentAccountBalance")
    private double CurrentAccountBalanceField;
    @XStreamAlias("OpenDeliveryNotesBalance")
    private double OpenDeliveryNotesBalanceField;
    @XStreamAlias("OpenOrdersBalance")
    private double OpenOrdersBalanceField;
    @XStreamAlias("VatGroup")
    private String VatGroupField;
    /**
     * ShippingType is numeric here, a long, even though the related enums elsewhere are not; its
     * valid values are not known to this class.
     */
    @XStreamAlias("ShippingType")
    private long ShippingTypeField;
    @XStreamAlias("Password")
    private String PasswordField;
    @XStreamAlias("Indicator")
    private String IndicatorField;
    /**
     * IBAN is held as plain text with no format or checksum test; spaces and letter case stay
     * exactly as the caller passed them.
     */
    @XStreamAlias("IBAN")
    private String IBANField;
    /**
     * CreditCardCode is numeric while CreditCardNum just below is text, so leading zeros survive
     * only in the String field: a code written as 0042 becomes the long 42.
     */
    @XStreamAlias("CreditCardCode")
    private long CreditCardCodeField;
    @XStreamAlias("CreditCardNum")
    private String CreditCardNumField;
    @XStreamAlias("CreditCardExpiration")
    private String CreditCardExpirationField;
    @XStreamAlias("DebitorAccount")
    private String DebitorAccountField;
    /**
     * OpenOpportunities is a long count with the usual 0 default and a public setter like the
     * rest.
     */
    @XStreamAlias("OpenOpportunities")
    private long OpenOpportunitiesField;
    /**
     * Valid, ValidFrom, ValidTo and ValidRemarks are independent fields; nothing here keeps them
     * consistent, so setting Valid to tYES neither requires nor touches the date strings.
     */
    @XStreamAlias("Valid")
    private ValidType ValidField;
    @XStreamAlias("ValidFrom")
    private String ValidFromField;
    @XStreamAlias("ValidTo")
    private String ValidToField;
    @XStreamAlias("ValidRemarks")
    private String ValidRemarksField;
    /**
     * The Frozen group works like the Valid group above: the flag and its FrozenFrom, FrozenTo and
     * FrozenRemarks strings are stored separately, and Valid and Frozen may both be tYES at once.
     */
    @XStreamAlias("Frozen")
    private FrozenType FrozenField;
    @XStreamAlias("FrozenFrom")
    private String FrozenFromField;
    @XStreamAlias("FrozenTo")
    private String FrozenToField;
    @XStreamAlias("FrozenRemarks")
    private String FrozenRemarksField;
    /**
     * Block is a String, not one of the yes/no enums, so it takes free text rather than a fixed
     * set of values.
     */
    @XStreamAlias("Block")
    private String BlockField;
    @XStreamAlias("BillToState")
    private String BillToStateField;
    @XStreamAlias("ExemptNum")
    private String ExemptNumField;
    /**
     * Priority is a long with no bounds; negative or very large values are kept as given.
     */
    @XStreamAlias("Priority")
    private long PriorityField;
    /**
     * Digits in a name are part of the alias: FormCode1099 is a long element and Box1099 a String
     * element, two separate members.
     */
    @XStreamAlias("FormCode1099")
    private long FormCode1099Field;
    @XStreamAlias("Box1099")
    private String Box1099Field;
    /**
     * PeymentMethodCode is the exact alias text and registered key; it must be used with this
     * spelling in any code that builds or reads the XML.
     */
    @XStreamAlias("PeymentMethodCode")
    private String PeymentMethodCodeField;
    /**
     * BackOrder and PartialDelivery are separate two-state enums; nothing here forbids any
     * combination of their values.
     */
    @XStreamAlias("BackOrder")
    private BackOrderType BackOrderField;
    @XStreamAlias("PartialDelivery")
    private PartialDeliveryType PartialDeliveryField;
    @XStreamAlias("BlockDunning")
    private BlockDunningType BlockDunningField;
    @XStreamAlias("BankCountry")
    private String BankCountryField;
    @XStreamAlias("HouseBank")
    private String HouseBankField;
    @XStreamAlias("HouseBankCountry")
    private String HouseBankCountryField;
    @XStreamAlias("HouseBankAccount")
    private String HouseBankAccountField;
    @XStreamAlias("ShipToDefault")
    private String ShipToDefaultField;
    /**
     * DunningLevel is numeric while DunningDate is text; the two are set independently and nothing
     * relates the level to the date.
     */
    @XStreamAlias("DunningLevel")
    private long DunningLevelField;
    @XStreamAlias("DunningDate")
    private String DunningDateField;
    /**
     * CollectionAuthorization is a separate two-state enum whose tNO and tYES are not
     * interchangeable with the constants of any other flag type.
     */
    @XStreamAlias("CollectionAuthorization")
    private CollectionAuthorizationType CollectionAuthorizationField;
    @XStreamAlias("DME")
    private String DMEField;
    @XStreamAlias("InstructionKey")
    private String InstructionKeyField;
    @XStreamAlias("SinglePayment")
    private SinglePaymentType SinglePaymentField;
    @XStreamAlias("ISRBillerID")
    private String ISRBillerIDField;
    @XStreamAlias("PaymentBlock")
    private PaymentBlockType PaymentBlockField;
    @XStreamAlias("ReferenceDetails")
    private String ReferenceDetailsField;
    @XStreamAlias("HouseBankBranch")
    private String HouseBankBranchField;
    @XStreamAlias("OwnerIDNumber")
    private String OwnerIDNumberField;
    /**
     * PaymentBlockDescription is typed long despite its name, so the element carries a number and
     * text cannot be stored in it.
     */
    @XStreamAlias("PaymentBlockDescription")
    private long PaymentBlockDescriptionField;
    @XStreamAlias("TaxExemptionLetterNum")
    private String TaxExemptionLetterNumField;
    /**
     * MaxAmountOfExemption is a double defaulting to 0.0, which reads the same as an explicit zero
     * limit unless the changed-field record is consulted.
     */
    @XStreamAlias("MaxAmountOfExemption")
    private double MaxAmountOfExemptionField;
    /**
     * The exemption validity dates are two independent strings; a From that falls after To is
     * accepted, because nothing here compares them.
     */
    @XStreamAlias("ExemptionValidityDateFrom")
    private String ExemptionValidityDateFromField;
    @XStreamAlias("ExemptionValidityDateTo")
    private String ExemptionValidityDateToField;
    @XStreamAlias("LinkedBusinessPartner")
    private String LinkedBusinessPartnerField;
    /**
     * LastMultiReconciliationNum has a public setter like the others, so a caller can write it;
     * nothing in this class marks it read-only.
     */
    @XStreamAlias("LastMultiReconciliationNum")
    private long LastMultiReconciliationNumField;
    /**
     * DeferredTax, Equalization and SubjectToWithholdingTax are three unrelated two-state flags,
     * each with its own enum type.
     */
    @XStreamAlias("DeferredTax")
    private DeferredTaxType DeferredTaxField;
    @XStreamAlias("Equalization")
    private EqualizationType EqualizationField;
    @XStreamAlias("SubjectToWithholdingTax")
    private SubjectToWithholdingTaxType SubjectToWithholdingTaxField;
    @XStreamAlias("CertificateNumber")
    private String CertificateNumberField;
    @XStreamAlias("ExpirationDate")
    private String ExpirationDateField;
    @XStreamAlias("NationalInsuranceNum")
    private String NationalInsuranceNumField;
    /**
     * AccrualCriteria is a yes/no flag rather than a list of criteria, with null for never set.
     */
    @XStreamAlias("AccrualCriteria")
    private AccrualCriteriaType AccrualCriteriaField;
    @XStreamAlias("WTCode")
    private String WTCodeField;
    @XStreamAlias("BillToBuildingFloorRoom")
    private String BillToBuildingFloorRoomField;
    @XStreamAlias("DownPaymentClearAct")
    private String DownPaymentClearActField;
    @XStreamAlias("ChannelBP")
    private String ChannelBPField;
    /**
     * DefaultTechnician is a long code defaulting to 0, indistinguishable from an explicit 0 by
     * value alone.
     */
    @XStreamAlias("DefaultTechnician")
    private long DefaultTechnicianField;
    @XStreamAlias("BilltoDefault")
    private String BilltoDefaultField;
    @XStreamAlias("CustomerBillofExchangDisc")
    private String CustomerBillofExchangDiscField;
    /**
     * Territory is numeric with the usual zero default and no range check.
     */
    @XStreamAlias("Territory")
    private long TerritoryField;
    @XStreamAlias("ShipToBuildingFloorRoom")
    private String ShipToBuildingFloorRoomField;
    @XStreamAlias("CustomerBillofExchangPres")
    private String CustomerBillofExchangPresField;
    @XStreamAlias("ProjectCode")
    private String ProjectCodeField;
    @XStreamAlias("VatGroupLatinAmerica")
    private String VatGroupLatinAmericaField;
    @XStreamAlias("DunningTerm")
    private String DunningTermField;
    @XStreamAlias("Website")
    private String WebsiteField;
    @XStreamAlias("OtherReceivablePayable")
    private String OtherReceivablePayableField;
    @XStreamAlias("BillofExchangeonCollection")
    private String BillofExchangeonCollectionField;
    /**
     * CompanyPrivate has two named constants, cCompany and cPrivate, plus null when never set.
     */
    @XStreamAlias("CompanyPrivate")
    private CompanyPrivateType CompanyPrivateField;
    /**
     * LanguageCode is a long code; no mapping from numbers to languages exists in this class.
     */
    @XStreamAlias("LanguageCode")
    private long LanguageCodeField;
    @XStreamAlias("UnpaidBillofExchange")
    private String UnpaidBillofExchangeField;
    @XStreamAlias("WithholdingTaxDeductionGroup")
    private long WithholdingTaxDeductionGroupField;
    @XStreamAlias("ClosingDateProcedureNumber")
    private long ClosingDateProcedureNumberField;
    @XStreamAlias("Profession")
    private String ProfessionField;
    @XStreamAlias("BankChargesAllocationCode")
    private String BankChargesAllocationCodeField;
    /**
     * TaxRoundingRule offers four constants, one of which, trr_CompanyDefault, is a real value
     * distinct from leaving the field null.
     */
    @XStreamAlias("TaxRoundingRule")
    private TaxRoundingRuleType TaxRoundingRuleField;
    /**
     * Properties1 through Properties64 are sixty-four separate fields, each with its own
     * two-constant enum type; they share no array or index, so code that loops over them has to
     * call the sixty-four distinct getters or setters.
     */
    @XStreamAlias("Properties1")
    private Properties1Type Properties1Field;
    @XStreamAlias("Properties2")
    private Properties2Type Properties2Field;
    @XStreamAlias("Properties3")
    private Properties3Type Properties3Field;
    @XStreamAlias("Properties4")
    private Properties4Type Properties4Field;
    @XStreamAlias("Properties5")
    private Properties5Type Properties5Field;
    @XStreamAlias("Properties6")
    private Properties6Type Properties6Field;
    @XStreamAlias("Properties7")
    private Properties7Type Properties7Field;
    @XStreamAlias("Properties8")
    private Properties8Type Properties8Field;
    @XStreamAlias("Properties9")
    private Properties9Type Properties9Field;
    @XStreamAlias("Properties10")
    private Properties10Type Properties10Field;
    @XStreamAlias("Properties11")
    private Properties11Type Properties11Field;
    @XStreamAlias("Properties12")
    private Properties12Type Properties12Field;
    @XStreamAlias("Properties13")
    private Properties13Type Properties13Field;
    @XStreamAlias("Properties14")
    private Properties14Type Properties14Field;
    @XStreamAlias("Properties15")
    private Properties15Type Properties15Field;
    @XStreamAlias("Properties16")
    private Properties16Type Properties16Field;
    @XStreamAlias("Properties17")
    private Properties17Type Properties17Field;
    @XStreamAlias("Properties18")
    private Properties18Type Properties18Field;
    @XStreamAlias("Properties19")
    private Properties19Type Properties19Field;
    @XStreamAlias("Properties20")
    private Properties20Type Properties20Field;
    @XStreamAlias("Properties21")
    private Properties21Type Properties21Field;
    @XStreamAlias("Properties22")
    private Properties22Type Properties22Field;
    @XStreamAlias("Properties23")
    private Properties23Type Properties23Field;
    @XStreamAlias("Properties24")
    private Properties24Type Properties24Field;
    @XStreamAlias("Properties25")
    private Properties25Type Properties25Field;
    @XStreamAlias("Properties26")
    private Properties26Type Properties26Field;
    @XStreamAlias("Properties27")
    private Properties27Type Properties27Field;
    @XStreamAlias("Properties28")
    private Properties28Type Properties28Field;
    @XStreamAlias("Properties29")
    private Properties29Type Properties29Field;
    @XStreamAlias("Properties30")
    private Properties30Type Properties30Field;
    @XStreamAlias("Properties31")
    private Properties31Type Properties31Field;
    @XStreamAlias("Properties32")
    private Properties32Type Properties32Field;
    @XStreamAlias("Properties33")
    private Properties33Type Properties33Field;
    @XStreamAlias("Properties34")
    private Properties34Type Properties34Field;
    @XStreamAlias("Properties35")
    private Properties35Type Properties35Field;
    @XStreamAlias("Properties36")
    private Properties36Type Properties36Field;
    @XStreamAlias("Properties37")
    private Properties37Type Properties37Field;
    @XStreamAlias("Properties38")
    private Properties38Type Properties38Field;
    @XStreamAlias("Properties39")
    private Properties39Type Properties39Field;
    @XStreamAlias("Properties40")
    private Properties40Type Properties40Field;
    @XStreamAlias("Properties41")
    private Properties41Type Properties41Field;
    @XStreamAlias("Properties42")
    private Properties42Type Properties42Field;
    @XStreamAlias("Properties43")
    private Properties43Type Properties43Field;
    @XStreamAlias("Properties44")
    private Properties44Type Properties44Field;
    @XStreamAlias("Properties45")
    private Properties45Type Properties45Field;
    @XStreamAlias("Properties46")
    private Properties46Type Properties46Field;
    @XStreamAlias("Properties47")
    private Properties47Type Properties47Field;
    @XStreamAlias("Properties48")
    private Properties48Type Properties48Field;
    @XStreamAlias("Properties49")
    private Properties49Type Properties49Field;
    @XStreamAlias("Properties50")
    private Properties50Type Properties50Field;
    @XStreamAlias("Properties51")
    private Properties51Type Properties51Field;
    @XStreamAlias("Properties52")
    private Properties52Type Properties52Field;
    @XStreamAlias("Properties53")
    private Properties53Type Properties53Field;
    @XStreamAlias("Properties54")
    private Properties54Type Properties54Field;
    @XStreamAlias("Properties55")
    private Properties55Type Properties55Field;
    @XStreamAlias("Properties56")
    private Properties56Type Properties56Field;
    @XStreamAlias("Properties57")
    private Properties57Type Properties57Field;
    @XStreamAlias("Properties58")
    private Properties58Type Properties58Field;
    @XStreamAlias("Properties59")
    private Properties59Type Properties59Field;
    @XStreamAlias("Properties60")
    private Properties60Type Properties60Field;
    @XStreamAlias("Properties61")
    private Properties61Type Properties61Field;
    @XStreamAlias("Properties62")
    private Properties62Type Properties62Field;
    @XStreamAlias("Properties63")
    private Properties63Type Properties63Field;
    /**
     * Last of the numbered property fields; a further one would need its own enum, field, alias,
     * getter and setter, with the same name in the alias and in the setter's registered key.
     */
    @XStreamAlias("Properties64")
    private Properties64Type Properties64Field;
    /**
     * CompanyRegistrationNumber and VerificationNumber are plain text with no format check.
     */
    @XStreamAlias("CompanyRegistrationNumber")
    private String CompanyRegistrationNumberField;
    @XStreamAlias("VerificationNumber")
    private String VerificationNumberField;
    /**
     * DiscountBaseObject chooses what discounts are keyed on, and DiscountRelations how several
     * discounts combine; the two are stored independently.
     */
    @XStreamAlias("DiscountBaseObject")
    private DiscountBaseObjectType DiscountBaseObjectField;
    @XStreamAlias("DiscountRelations")
    private DiscountRelationsType DiscountRelationsField;
    /**
     * TypeReport, ThresholdOverlook and SurchargeOverlook are each single enum fields with null as
     * their unset state.
     */
    @XStreamAlias("TypeReport")
    private TypeReportType TypeReportField;
    @XStreamAlias("ThresholdOverlook")
    private ThresholdOverlookType ThresholdOverlookField;
    @XStreamAlias("SurchargeOverlook")
    private SurchargeOverlookType SurchargeOverlookField;
    @XStreamAlias("DownPaymentInterimAccount")
    private String DownPaymentInterimAccountField;
    /**
     * The digits 347 are part of both alias names, OperationCode347 and InsuranceOperation347, and
     * must be kept in any renaming.
     */
    @XStreamAlias("OperationCode347")
    private OperationCode347Type OperationCode347Field;
    @XStreamAlias("InsuranceOperation347")
    private InsuranceOperation347Type InsuranceOperation347Field;
    @XStreamAlias("HierarchicalDeduction")
    private HierarchicalDeductionType HierarchicalDeductionField;
    /**
     * ShaamGroup takes one of five named constants; nothing here derives it from other fields.
     */
    @XStreamAlias("ShaamGroup")
    private ShaamGroupType ShaamGroupField;
    @XStreamAlias("WithholdingTaxCertified")
    private WithholdingTaxCertifiedType WithholdingTaxCertifiedField;
    @XStreamAlias("BookkeepingCertified")
    private BookkeepingCertifiedType BookkeepingCertifiedField;
    @XStreamAlias("PlanningGroup")
    private String PlanningGroupField;
    @XStreamAlias("Affiliate")
    private AffiliateType AffiliateField;
    /**
     * Industry is a long code while IndustryType further down is a separate String; they are
     * unrelated members that happen to share a word.
     */
    @XStreamAlias("Industry")
    private long IndustryField;
    @XStreamAlias("VatIDNum")
    private String VatIDNumField;
    /**
     * DatevAccount is numeric and DatevFirstDataEntry a yes/no flag; they are stored
     * independently.
     */
    @XStreamAlias("DatevAccount")
    private long DatevAccountField;
    @XStreamAlias("DatevFirstDataEntry")
    private DatevFirstDataEntryType DatevFirstDataEntryField;
    @XStreamAlias("GTSRegNo")
    private String GTSRegNoField;
    @XStreamAlias("GTSBankAccountNo")
    private String GTSBankAccountNoField;
    @XStreamAlias("GTSBillingAddrTel")
    private String GTSBillingAddrTelField;
    /**
     * ETaxWebSite is typed long, so it holds a number and not a web address.
     */
    @XStreamAlias("ETaxWebSite")
    private long ETaxWebSiteField;
    @XStreamAlias("HouseBankIBAN")
    private String HouseBankIBANField;
    @XStreamAlias("VATRegistrationNumber")
    private String VATRegistrationNumberField;
    @XStreamAlias("RepresentativeName")
    private String RepresentativeNameField;
    @XStreamAlias("IndustryType")
    private String IndustryTypeField;
    @XStreamAlias("BusinessType")
    private String BusinessTypeField;
    /**
     * Series is a long code with the usual zero default.
     */
    @XStreamAlias("Series")
    private long SeriesField;
    /**
     * AutomaticPosting is stored apart from InterestAccount and FeeAccount; choosing
     * apInterestOnly does not clear or require FeeAccount.
     */
    @XStreamAlias("AutomaticPosting")
    private AutomaticPostingType AutomaticPostingField;
    @XStreamAlias("InterestAccount")
    private String InterestAccountField;
    @XStreamAlias("FeeAccount")
    private String FeeAccountField;
    /**
     * CampaignNumber and DefaultBlanketAgreementNumber are long codes defaulting to 0.
     */
    @XStreamAlias("CampaignNumber")
    private long CampaignNumberField;
    @XStreamAlias("AliasName")
    private String AliasNameField;
    @XStreamAlias("DefaultBlanketAgreementNumber")
    private long DefaultBlanketAgreementNumberField;
    /**
     * EffectiveDiscount uses its own enum type whose constants carry the same names as
     * DiscountRelationsType, so values cannot be assigned across without converting by name.
     */
    @XStreamAlias("EffectiveDiscount")
    private EffectiveDiscountType EffectiveDiscountField;
    /**
     * NoDiscounts is a two-state flag; setting it does not change DiscountPercent or the discount
     * enums.
     */
    @XStreamAlias("NoDiscounts")
    private NoDiscountsType NoDiscountsField;
    @XStreamAlias("GlobalLocationNumber")
    private String GlobalLocationNumberField;
    @XStreamAlias("EDISenderID")
    private String EDISenderIDField;
    @XStreamAlias("EDIRecipientID")
    private String EDIRecipientIDField;
    /**
     * ResidenNumber is an enum of six document kinds, with null as its unset state.
     */
    @XStreamAlias("ResidenNumber")
    private ResidenNumberType ResidenNumberField;
    @XStreamAlias("RelationshipCode")
    private String RelationshipCodeField;
    /**
     * RelationshipDateFrom and RelationshipDateTill are independent strings; no order between them
     * is enforced.
     */
    @XStreamAlias("RelationshipDateFrom")
    private String RelationshipDateFromField;
    @XStreamAlias("RelationshipDateTill")
    private String RelationshipDateTillField;
    @XStreamAlias("UnifiedFederalTaxID")
    private String UnifiedFederalTaxIDField;
    /**
     * AttachmentEntry is the last scalar field, a long with 0 as its default.
     */
    @XStreamAlias("AttachmentEntry")
    private long AttachmentEntryField;

    /**
     * Child collections are held by reference; their setters register the whole element name,
     * while changes made inside an object obtained from the getter do not pass through this
     * class's registerChangedField calls.
     */
    @XStreamAlias("BPAddresses")
    private BPAddresses BPAddressesField;

    /**
     * ContactEmployees is replaced as a whole by its setter; the getter returns the same object
     * this record holds, so callers share it.
     */
    @XStreamAlias("ContactEmployees")
    private ContactEmployees ContactEmployeesField;

    /**
     * The alias BPAccountReceivablePaybleCollection is the wire name and keeps this spelling in
     * the field type, alias and registered key alike.
     */
    @XStreamAlias("BPAccountReceivablePaybleCollection")
    private BPAccountReceivablePaybleCollection BPAccountReceivablePaybleCollectionField;

    @XStreamAlias("BPPaymentMethods")
    private BPPaymentMethods BPPaymentMethodsField;

    @XStreamAlias("BPWithholdingTaxCollection")
    private BPWithholdingTaxCollection BPWithholdingTaxCollectionField;

    @XStreamAlias("BPPaymentDates")
    private BPPaymentDates BPPaymentDatesField;

    @XStreamAlias("BPBranchAssignment")
    private BPBranchAssignment BPBranchAssignmentField;

    /**
     * BPBankAccounts holds bank account entries as a separate child object, unrelated to the
     * single IBAN and HouseBank fields above.
     */
    @XStreamAlias("BPBankAccounts")
    private BPBankAccounts BPBankAccountsField;

    @XStreamAlias("BPFiscalTaxIDCollection")
    private BPFiscalTaxIDCollection BPFiscalTaxIDCollectionField;

    @XStreamAlias("DiscountGroups")
    private DiscountGroups DiscountGroupsField;

    /**
     * Last member field; every child collection starts as null until its setter is called or the
     * record is read from XML.
     */
    @XStreamAlias("BPIntrastatExtension")
    private BPIntrastatExtension BPIntrastatExtensionField;

    /**
     * Constant names are the serialized text, so renaming cCustomer would change the XML written
     * and stop older documents from reading back; declaration order matters only for ordinal() and
     * compareTo.
     */
    public enum CardTypeType
    {
        cCustomer,
        cSupplier,
        cLid
    }

    /**
     * Three constants, vExempted, vLiable and vEC; getVatLiable returns null when none was set, so
     * callers switching on it must handle null first.
     */
    public enum VatLiableType
    {
        vExempted,
        vLiable,
        vEC
    }

    /**
     * Yes/no enums such as this one are separate types even with identical constants;
     * DeductibleAtSourceType.tYES and ValidType.tYES cannot be compared with == and convert only
     * through valueOf(other.name()).
     */
    public enum DeductibleAtSourceType
    {
        tNO,
        tYES
    }

    /**
     * Two constants whose underscore spelling, cPayments_sum and cDelivery_sum, is part of the XML
     * text.
     */
    public enum FatherTypeType
    {
        cPayments_sum,
        cDelivery_sum
    }

    /**
     * ValidType gives the Valid field its three states: tNO, tYES, and null when never set.
     */
    public enum ValidType
    {
        tNO,
        tYES
    }

    /**
     * FrozenType has the same two constant names as ValidType but is a distinct type, so a
     * FrozenType cannot be passed to setValid.
     */
    public enum FrozenType
    {
        tNO,
        tYES
    }

    public enum BackOrderType
    {
        tNO,
        tYES
    }

    public enum PartialDeliveryType
    {
        tNO,
        tYES
    }

    public enum BlockDunningType
    {
        tNO,
        tYES
    }

    public enum CollectionAuthorizationType
    {
        tNO,
        tYES
    }

    public enum SinglePaymentType
    {
        tNO,
        tYES
    }

    public enum PaymentBlockType
    {
        tNO,
        tYES
    }

    public enum DeferredTaxType
    {
        tNO,
        tYES
    }

    public enum EqualizationType
    {
        tNO,
        tYES
    }

    public enum SubjectToWithholdingTaxType
    {
        tNO,
        tYES
    }

    public enum AccrualCriteriaType
    {
        tNO,
        tYES
    }

    /**
     * cCompany and cPrivate are the only values; any other text in incoming XML cannot map onto
     * this enum.
     */
    public enum CompanyPrivateType
    {
        cCompany,
        cPrivate
    }

    /**
     * Four rounding choices; the trr_ prefix is part of each constant name and of the serialized
     * text.
     */
    public enum TaxRoundingRuleType
    {
        trr_RoundDown,
        trr_RoundUp,
        trr_RoundOff,
        /**
         * trr_CompanyDefault is an explicit value; storing it registers TaxRoundingRule, unlike
         * leaving the field null.
         */
        trr_CompanyDefault
    }

    /**
     * Each numbered property gets its own enum type; Properties1Type.tYES is not assignable to
     * Properties2Type, so generic code must convert by name, e.g.
     * Properties2Type.valueOf(p1.name()).
     */
    public enum Properties1Type
    {
        tNO,
        tYES
    }

    public enum Properties2Type
    {
        tNO,
        tYES
    }

    public enum Properties3Type
    {
        tNO,
        tYES
    }

    public enum Properties4Type
    {
        tNO,
        tYES
    }

    public enum Properties5Type
    {
        tNO,
        tYES
    }

    public enum Properties6Type
    {
        tNO,
        tYES
    }

    public enum Properties7Type
    {
        tNO,
        tYES
    }

    public enum Properties8Type
    {
        tNO,
        tYES
    }

    public enum Properties9Type
    {
        tNO,
        tYES
    }

    public enum Properties10Type
    {
        tNO,
        tYES
    }

    public enum Properties11Type
    {
        tNO,
        tYES
    }

    public enum Properties12Type
    {
        tNO,
        tYES
    }

    public enum Properties13Type
    {
        tNO,
        tYES
    }

    public enum Properties14Type
    {
        tNO,
        tYES
    }

    public enum Properties15Type
    {
        tNO,
        tYES
    }

    public enum Properties16Type
    {
        tNO,
        tYES
    }

    public enum Properties17Type
    {
        tNO,
        tYES
    }

    public enum Properties18Type
    {
        tNO,
        tYES
    }

    public enum Properties19Type
    {
        tNO,
        tYES
    }

    public enum Properties20Type
    {
        tNO,
        tYES
    }

    public enum Properties21Type
    {
        tNO,
        tYES
    }

    public enum Properties22Type
    {
        tNO,
        tYES
    }

    public enum Properties23Type
    {
        tNO,
        tYES
    }

    public enum Properties24Type
    {
        tNO,
        tYES
    }

    public enum Properties25Type
    {
        tNO,
        tYES
    }

    public enum Properties26Type
    {
        tNO,
        tYES
    }

    public enum Properties27Type
    {
        tNO,
        tYES
    }

    public enum Properties28Type
    {
        tNO,
        tYES
    }

    public enum Properties29Type
    {
        tNO,
        tYES
    }

    public enum Properties30Type
    {
        tNO,
        tYES
    }

    public enum Properties31Type
    {
        tNO,
        tYES
    }

    public enum Properties32Type
    {
        tNO,
        tYES
    }

    public enum Properties33Type
    {
        tNO,
        tYES
    }

    public enum Properties34Type
    {
        tNO,
        tYES
    }

    public enum Properties35Type
    {
        tNO,
        tYES
    }

    public enum Properties36Type
    {
        tNO,
        tYES
    }

    public enum Properties37Type
    {
        tNO,
        tYES
    }

    public enum Properties38Type
    {
        tNO,
        tYES
    }

    public enum Properties39Type
    {
        tNO,
        tYES
    }

    public enum Properties40Type
    {
        tNO,
        tYES
    }

    public enum Properties41Type
    {
        tNO,
        tYES
    }

    public enum Properties42Type
    {
        tNO,
        tYES
    }

    public enum Properties43Type
    {
        tNO,
        tYES
    }

    public enum Properties44Type
    {
        tNO,
        tYES
    }

    public enum Properties45Type
    {
        tNO,
        tYES
    }

    public enum Properties46Type
    {
        tNO,
        tYES
    }

    public enum Properties47Type
    {
        tNO,
        tYES
    }

    public enum Properties48Type
    {
        tNO,
        tYES
    }

    public enum Properties49Type
    {
        tNO,
        tYES
    }

    public enum Properties50Type
    {
        tNO,
        tYES
    }

    public enum Properties51Type
    {
        tNO,
        tYES
    }

    public enum Properties52Type
    {
        tNO,
        tYES
    }

    public enum Properties53Type
    {
        tNO,
        tYES
    }

    public enum Properties54Type
    {
        tNO,
        tYES
    }

    public enum Properties55Type
    {
        tNO,
        tYES
    }

    public enum Properties56Type
    {
        tNO,
        tYES
    }

    public enum Properties57Type
    {
        tNO,
        tYES
    }

    public enum Properties58Type
    {
        tNO,
        tYES
    }

    public enum Properties59Type
    {
        tNO,
        tYES
    }

    public enum Properties60Type
    {
        tNO,
        tYES
    }

    public enum Properties61Type
    {
        tNO,
        tYES
    }

    public enum Properties62Type
    {
        tNO,
        tYES
    }

    public enum Properties63Type
    {
        tNO,
        tYES
    }

    /**
     * The last of the sixty-four property enum types, identical in shape to the others.
     */
    public enum Properties64Type
    {
        tNO,
        tYES
    }

    /**
     * Five constants, including dgboNone; dgboNone is a real value and differs from a null
     * DiscountBaseObject.
     */
    public enum DiscountBaseObjectType
    {
        /**
         * Serialized as the text dgboNone; a caller wanting no base object must set this constant,
         * since null is simply left out.
         */
        dgboNone,
        dgboItemGroups,
        dgboItemProperties,
        dgboManufacturer,
        dgboItems
    }

    /**
     * Five ways of combining discounts; the same constant names recur in EffectiveDiscountType
     * below.
     */
    public enum DiscountRelationsType
    {
        dgrLowestDiscount,
        dgrHighestDiscount,
        dgrAverageDiscount,
        dgrDiscountTotals,
        dgrMultipliedDiscount
    }

    /**
     * Two constants, atCompany and atOthers, with null for never set.
     */
    public enum TypeReportType
    {
        atCompany,
        atOthers
    }

    public enum ThresholdOverlookType
    {
        tNO,
        tYES
    }

    public enum SurchargeOverlookType
    {
        tNO,
        tYES
    }

    /**
     * Six operation codes whose exact spelling, including ocGoodsOrServiciesAcquisitions, is the
     * XML text and must be kept as written.
     */
    public enum OperationCode347Type
    {
        /**
         * Renaming this constant would change the text written to XML and break reading of
         * documents that already use it.
         */
        ocGoodsOrServiciesAcquisitions,
        ocPublicEntitiesAcquisitions,
        ocTravelAgenciesPurchases,
        ocSalesOrServicesRevenues,
        ocPublicSubsidies,
        ocTravelAgenciesSales
    }

    public enum InsuranceOperation347Type
    {
        tNO,
        tYES
    }

    public enum HierarchicalDeductionType
    {
        tNO,
        tYES
    }

    /**
     * Five constants, each with the sg prefix that is part of the serialized text.
     */
    public enum ShaamGroupType
    {
        sgServicesAndAsset,
        sgAgriculturalProducts,
        sgInsuranceCommissions,
        sgWHTaxInstructions,
        sgInterestExchangeRateDiffs
    }

    public enum WithholdingTaxCertifiedType
    {
        tNO,
        tYES
    }

    public enum BookkeepingCertifiedType
    {
        tNO,
        tYES
    }

    public enum AffiliateType
    {
        tNO,
        tYES
    }

    public enum DatevFirstDataEntryType
    {
        tNO,
        tYES
    }

    /**
     * Four posting choices; apNo is an explicit value that registers the field when set, unlike a
     * null AutomaticPosting.
     */
    public enum AutomaticPostingType
    {
        /**
         * apNo is declared first, so its ordinal() is 0 and apFeeOnly's is 3, but serialization
         * goes by name, not by ordinal.
         */
        apNo,
        apInterestAndFee,
        apInterestOnly,
        apFeeOnly
    }

    /**
     * Same five constant names as DiscountRelationsType but a separate type; to copy a relation
     * into this field use EffectiveDiscountType.valueOf(relations.name()), which maps
     * dgrHighestDiscount to dgrHighestDiscount.
     */
    public enum EffectiveDiscountType
    {
        dgrLowestDiscount,
        dgrHighestDiscount,
        dgrAverageDiscount,
        dgrDiscountTotals,
        dgrMultipliedDiscount
    }

    /**
     * NoDiscountsType follows the common tNO and tYES pattern and is a type of its own.
     */
    public enum NoDiscountsType
    {
        tNO,
        tYES
    }

    /**
     * Six kinds of resident identification, from rntSpanishFiscalID to rntOtherDocument; null
     * means none was chosen.
     */
    public enum ResidenNumberType
    {
        rntSpanishFiscalID,
        rntVATRegistrationNumber,
        rntPassport,
        rntFiscalIDIssuedbytheResidenceCountry,
        rntCertificateofFiscalResidence,
        rntOtherDocument
    }

    /**
     * Only member that delegates instead of reading a field; it returns whatever the inherited
     * LazyGetFields yields and registers no change here.
     */
    public UserFields getUserFields()
    {
        return this.LazyGetFields();
    }

    /**
     * Returns the stored reference directly: null if the field was never set or was set to null,
     * and reading never registers a change.
     */
    public String getCardCode()
    {
        return this.CardCodeField;
    }

    /**
     * Registers CardCode before storing, and does so even when the new value equals the current
     * one, so setting the same code twice still marks it changed.
     */
    public void setCardCode(String value)
    {
        // Registration comes first: if registerChangedField throws, the assignment below is
        // skipped and the field keeps its old value.
        this.registerChangedField("CardCode");
        // Stores the reference as given; null is accepted and clears the field while CardCode
        // stays registered as changed.
        this.CardCodeField = value;
    }

    public String getCardName()
    {
        return this.CardNameField;
    }

    /**
     * Same two-step pattern as setCardCode, keyed by CardName; no trimming or length check is
     * applied to the value.
     */
    public void setCardName(String value)
    {
        this.registerChangedField("CardName");
        this.CardNameField = value;
    }

    /**
     * Returns null when CardType was never set, so a switch on the result must test for null
     * before switching.
     */
    public BusinessPartner.CardTypeType getCardType()
    {
        return this.CardTypeField;
    }

    /**
     * Accepts null as well as the three constants; setCardType(null) still registers CardType as
     * changed.
     */
    public void setCardType(BusinessPartner.CardTypeType value)
    {
        this.registerChangedField("CardType");
        this.CardTypeField = value;
    }

    /**
     * Returns 0 both for a never-set GroupCode and for an explicit 0, since the primitive field
     * has no unset state.
     */
    public long getGroupCode()
    {
        return this.GroupCodeField;
    }

    /**
     * Passing 0 still registers GroupCode, which is how an explicit zero is told apart from the
     * untouched default.
     */
    public void setGroupCode(long value)
    {
        this.registerChangedField("GroupCode");
        this.GroupCodeField = value;
    }

    public String getAddress()
    {
        return this.AddressField;
    }

    /**
     * Address is stored as one string; nothing splits it into street or number parts.
     */
    public void setAddress(String value)
    {
        this.registerChangedField("Address");
        this.AddressField = value;
    }

    public String getZipCode()
    {
        return this.ZipCodeField;
    }

    public void setZipCode(String value)
    {
        this.registerChangedField("ZipCode");
        this.ZipCodeField = value;
    }

    public String getMailAddress()
    {
        return this.MailAddressField;
    }

    public void setMailAddress(String value)
    {
        this.registerChangedField("MailAddress");
        this.MailAddressField = value;
    }

    public String getMailZipCode()
    {
        return this.MailZipCodeField;
    }

    public void setMailZipCode(String value)
    {
        this.registerChangedField("MailZipCode");
        this.MailZipCodeField = value;
    }

    public String getPhone1()
    {
        return this.Phone1Field;
    }

    /**
     * Each phone setter registers only its own alias, so setPhone1 leaves Phone2 unregistered and
     * unchanged.
     */
    public void setPhone1(String value)
    {
        this.registerChangedField("Phone1");
        this.Phone1Field = value;
    }

    public String getPhone2()
    {
        return this.Phone2Field;
    }

    public void setPhone2(String value)
    {
        this.registerChangedField("Phone2");
        this.Phone2Field = value;
    }

    public String getFax()
    {
        return this.FaxField;
    }

    public void setFax(String value)
    {
        this.registerChangedField("Fax");
        this.FaxField = value;
    }

    public String getContactPerson()
    {
        return this.ContactPersonField;
    }

    public void setContactPerson(String value)
    {
        this.registerChangedField("ContactPerson");
        this.ContactPersonField = value;
    }

    public String getNotes()
    {
        return this.NotesField;
    }

    /**
     * Notes is registered under its own alias only; long text is stored without truncation.
     */
    public void setNotes(String value)
    {
        this.registerChangedField("Notes");
        this.NotesField = value;
    }

    public long getPayTermsGrpCode()
    {
        return this.PayTermsGrpCodeField;
    }

    /**
     * The key registered is PayTermsGrpCode, matching the alias; the numeric value itself is not
     * checked.
     */
    public void setPayTermsGrpCode(long value)
    {
        this.registerChangedField("PayTermsGrpCode");
        this.PayTermsGrpCodeField = value;
    }

    public double getCreditLimit()
    {
        return this.CreditLimitField;
    }

    /**
     * No range check, so setCreditLimit(-1.0) stores -1.0 and registers CreditLimit like any other
     * value.
     */
    public void setCreditLimit(double value)
    {
        this.registerChangedField("CreditLimit");
        this.CreditLimitField = value;
    }

    public double getMaxCommitment()
    {
        return this.MaxCommitmentField;
    }

    /**
     * Sets MaxCommitment independently of CreditLimit; calling one setter never registers the
     * other.
     */
    public void setMaxCommitment(double value)
    {
        this.registerChangedField("MaxCommitment");
        this.MaxCommitmentField = value;
    }

    public double getDiscountPercent()
    {
        return this.DiscountPercentField;
    }

    /**
     * Stores the percentage exactly; setDiscountPercent(12.5) leaves 12.5 in the field and
     * registers DiscountPercent.
     */
    public void setDiscountPercent(double value)
    {
        this.registerChangedField("DiscountPercent");
        this.DiscountPercentField = value;
    }

    public BusinessPartner.VatLiableType getVatLiable()
    {
        return this.VatLiableField;
    }

    /**
     * Takes the nested VatLiableType; null is accepted and recorded as a change.
     */
    public void setVatLiable(BusinessPartner.VatLiableType value)
    {
        this.registerChangedField("VatLiable");
        this.VatLiableField = value;
    }

    public String getFederalTaxID()
    {
        return this.FederalTaxIDField;
    }

    public void setFederalTaxID(String value)
    {
        this.registerChangedField("FederalTaxID");
        this.FederalTaxIDField = value;
    }

    public BusinessPartner.DeductibleAtSourceType getDeductibleAtSource()
    {
        return this.DeductibleAtSourceField;
    }

    /**
     * The flag is stored as the enum constant passed in; no related deduction fields are adjusted.
     */
    public void setDeductibleAtSource(BusinessPartner.DeductibleAtSourceType value)
    {
        this.registerChangedField("DeductibleAtSource");
        this.DeductibleAtSourceField = value;
    }

    public double getDeductionPercent()
    {
        return this.DeductionPercentField;
    }

    /**
     * DeductionPercent is stored unchanged and is not tied to the DeductibleAtSource flag.
     */
    public void setDeductionPercent(double value)
    {
        this.registerChangedField("DeductionPercent");
        this.DeductionPercentField = value;
    }

    public String getDeductionValidUntil()
    {
        return this.DeductionValidUntilField;
    }

    /**
     * The date string is kept verbatim, so its format is whatever the caller supplies.
     */
    public void setDeductionValidUntil(String value)
    {
        this.registerChangedField("DeductionValidUntil");
        this.DeductionValidUntilField = value;
    }

    public long getPriceListNum()
    {
        return this.PriceListNumField;
    }

    public void setPriceListNum(long value)
    {
        this.registerChangedField("PriceListNum");
        this.PriceListNumField = value;
    }

    public double getIntrestRatePercent()
    {
        return this.IntrestRatePercentField;
    }

    /**
     * The registered key is IntrestRatePercent, the same text as the alias above.
     */
    public void setIntrestRatePercent(double value)
    {
        this.registerChangedField("IntrestRatePercent");
        this.IntrestRatePercentField = value;
    }

    public double getCommissionPercent()
    {
        return this.CommissionPercentField;
    }

    public void setCommissionPercent(double value)
    {
        this.registerChangedField("CommissionPercent");
        this.CommissionPercentField = value;
    }

    public long getCommissionGroupCode()
    {
        return this.CommissionGroupCodeField;
    }

    public void setCommissionGroupCode(long value)
    {
        this.registerChangedField("CommissionGroupCode");
        this.CommissionGroupCodeField = value;
    }

    public String getFreeText()
    {
        return this.FreeTextField;
    }

    public void setFreeText(String value)
    {
        this.registerChangedField("FreeText");
        this.FreeTextField = value;
    }

    public long getSalesPersonCode()
    {
        return this.SalesPersonCodeField;
    }

    /**
     * Registers SalesPersonCode; 0 is stored like any other value.
     */
    public void setSalesPersonCode(long value)
    {
        this.registerChangedField("SalesPersonCode");
        this.SalesPersonCodeField = value;
    }

    public String getCurrency()
    {
        return this.CurrencyField;
    }

    /**
     * No normalisation of case or whitespace; the currency text is registered and stored as
     * passed.
     */
    public void setCurrency(String value)
    {
        this.registerChangedField("Currency");
        this.CurrencyField = value;
    }

    public String getRateDiffAccount()
    {
        return this.RateDiffAccountField;
    }

    public void setRateDiffAccount(String value)
    {
        this.registerChangedField("RateDiffAccount");
        this.RateDiffAccountField = value;
    }

    public String getCellular()
    {
        return this.CellularField;
    }

    public void setCellular(String value)
    {
        this.registerChangedField("Cellular");
        this.CellularField = value;
    }

    public long getAvarageLate()
    {
        return this.AvarageLateField;
    }

    /**
     * The registered key AvarageLate must match the alias character for character.
     */
    public void setAvarageLate(long value)
    {
        this.registerChangedField("AvarageLate");
        this.AvarageLateField = value;
    }

    public String getCity()
    {
        return this.CityField;
    }

    public void setCity(String value)
    {
        this.registerChangedField("City");
        this.CityField = value;
    }

    public String getCounty()
    {
        return this.CountyField;
    }

    public void setCounty(String value)
    {
        this.registerChangedField("County");
        this.CountyField = value;
    }

    public String getCountry()
    {
        return this.CountryField;
    }

    /**
     * Country is registered alone; City and County keep whatever they held.
     */
    public void setCountry(String value)
    {
        this.registerChangedField("Country");
        this.CountryField = value;
    }

    public String getMailCity()
    {
        return this.MailCityField;
    }

    public void setMailCity(String value)
    {
        this.registerChangedField("MailCity");
        this.MailCityField = value;
    }

    public String getMailCounty()
    {
        return this.MailCountyField;
    }

    public void setMailCounty(String value)
    {
        this.registerChangedField("MailCounty");
        this.MailCountyField = value;
    }

    public String getMailCountry()
    {
        return this.MailCountryField;
    }

    /**
     * MailCountry is independent of Country; setting it never touches the non-mail address fields.
     */
    public void setMailCountry(String value)
    {
        this.registerChangedField("MailCountry");
        this.MailCountryField = value;
    }

    public String getEmailAddress()
    {
        return this.EmailAddressField;
    }

    /**
     * The address text is not checked for format; any string is accepted.
     */
    public void setEmailAddress(String value)
    {
        this.registerChangedField("EmailAddress");
        this.EmailAddressField = value;
    }

    public String getPicture()
    {
        return this.PictureField;
    }

    /**
     * Picture is stored as a String, so whatever the caller passes, a name or a path, is kept as
     * text.
     */
    public void setPicture(String value)
    {
        this.registerChangedField("Picture");
        this.PictureField = value;
    }

    public String getDefaultAccount()
    {
        return this.DefaultAccountField;
    }

    public void setDefaultAccount(String value)
    {
        this.registerChangedField("DefaultAccount");
        this.DefaultAccountField = value;
    }

    public String getDefaultBranch()
    {
        return this.DefaultBranchField;
    }

    public void setDefaultBranch(String value)
    {
        this.registerChangedField("DefaultBranch");
        this.DefaultBranchField = value;
    }

    public String getDefaultBankCode()
    {
        return this.DefaultBankCodeField;
    }

    public void setDefaultBankCode(String value)
    {
        this.registerChangedField("DefaultBankCode");
        this.DefaultBankCodeField = value;
    }

    public String getAdditionalID()
    {
        return this.AdditionalIDField;
    }

    public void setAdditionalID(String value)
    {
        this.registerChangedField("AdditionalID");
        this.AdditionalIDField = value;
    }

    public String getPager()
    {
        return this.PagerField;
    }

    public void setPager(String value)
    {
        this.registerChangedField("Pager");
        this.PagerField = value;
    }

    public String getFatherCard()
    {
        return this.FatherCardField;
    }

    /**
     * Sets FatherCard only; FatherType is not registered or changed by this call.
     */
    public void setFatherCard(String value)
    {
        this.registerChangedField("FatherCard");
        this.FatherCardField = value;
    }

    public String getCardForeignName()
    {
        return this.CardForeignNameField;
    }

    public void setCardForeignName(String value)
    {
        this.registerChangedField("CardForeignName");
        this.CardForeignNameField = value;
    }

    public BusinessPartner.FatherTypeType getFatherType()
    {
        return this.FatherTypeField;
    }

    /**
     * Sets FatherType only; pairing it with FatherCard is up to the caller.
     */
    public void setFatherType(BusinessPartner.FatherTypeType value)
    {
        this.registerChangedField("FatherType");
        this.FatherTypeField = value;
    }

    public String getDeductionOffice()
    {
        return this.DeductionOfficeField;
    }

    public void setDeductionOffice(String value)
    {
        this.registerChangedField("DeductionOffice");
        this.DeductionOfficeField = value;
    }

    public String getExportCode()
    {
        return this.ExportCodeField;
    }

    public void setExportCode(String value)
    {
        this.registerChangedField("ExportCode");
        this.ExportCodeField = value;
    }

    public double getMinIntrest()
    {
        return this.MinIntrestField;
    }

    public void setMinIntrest(double value)
    {
        this.registerChangedField("MinIntrest");
        this.MinIntrestField = value;
    }

    public double getCurrentAccountBalance()
    {
        return this.CurrentAccountBalanceField;
    }

    /**
     * Writing the balance registers CurrentAccountBalance as changed, the same as any editable
     * field.
     */
    public void setCurrentAccountBalance(double value)
    {
        this.registerChangedField("CurrentAccountBalance");
        this.CurrentAccountBalanceField = value;
    }

    public double getOpenDeliveryNotesBalance()
    {
        return this.OpenDeliveryNotesBalanceField;
    }

    public void setOpenDeliveryNotesBalance(double value)
    {
        this.registerChangedField("OpenDeliveryNotesBalance");
        this.OpenDeliveryNotesBalanceField = value;
    }

    public double getOpenOrdersBalance()
    {
        return this.OpenOrdersBalanceField;
    }

    public void setOpenOrdersBalance(double value)
    {
        this.registerChangedField("OpenOrdersBalance");
        this.OpenOrdersBalanceField = value;
    }

    public String getVatGroup()
    {
        return this.VatGroupField;
    }

    public void setVatGroup(String value)
    {
        this.registerChangedField("VatGroup");
        this.VatGroupField = value;
    }

    public long getShippingType()
    {
        return this.ShippingTypeField;
    }

    /**
     * ShippingType is stored as a long; no lookup of valid shipping types happens here.
     */
    public void setShippingType(long value)
    {
        this.registerChangedField("ShippingType");
        this.ShippingTypeField = value;
    }

    public String getPassword()
    {
        return this.PasswordField;
    }

    public void setPassword(String value)
    {
        this.registerChangedField("Password");
        this.PasswordField = value;
    }

    public String getIndicator()
    {
        return this.IndicatorField;
    }

    public void setIndicator(String value)
    {
        this.registerChangedField("Indicator");
        this.IndicatorField = value;
    }

    public String getIBAN()
    {
        return this.IBANField;
    }

    /**
     * The IBAN string is registered and stored without stripping spaces or changing case.
     */
    public void setIBAN(String value)
    {
        this.registerChangedField("IBAN");
        this.IBANField = value;
    }

    public long getCreditCardCode()
    {
        return this.CreditCardCodeField;
    }

    /**
     * A numeric code; leading zeros in a source value are lost once it becomes a long.
     */
    public void setCreditCardCode(long value)
    {
        this.registerChangedField("CreditCardCode");
        this.CreditCardCodeField = value;
    }

    public String getCreditCardNum()
    {
        return this.CreditCardNumField;
    }

    public void setCreditCardNum(String value)
    {
        this.registerChangedField("CreditCardNum");
        this.CreditCardNumField = value;
    }

    public String getCreditCardExpiration()
    {
        return this.CreditCardExpirationField;
    }

    public void setCreditCardExpiration(String value)
    {
        this.registerChangedField("CreditCardExpiration");
        this.CreditCardExpirationField = value;
    }

    public String getDebitorAccount()
    {
        return this.DebitorAccountField;
    }

    public void setDebitorAccount(String value)
    {
        this.registerChangedField("DebitorAccount");
        this.DebitorAccountField = value;
    }

    public long getOpenOpportunities()
    {
        return this.OpenOpportunitiesField;
    }

    public void setOpenOpportunities(long value)
    {
        this.registerChangedField("OpenOpportunities");
        this.OpenOpportunitiesField = value;
    }

    public BusinessPartner.ValidType getValid()
    {
        return this.ValidField;
    }

    /**
     * Setting Valid does not register ValidFrom or ValidTo; callers changing the whole validity
     * window must call each setter.
     */
    public void setValid(BusinessPartner.ValidType value)
    {
        this.registerChangedField("Valid");
        this.ValidField = value;
    }

    public String getValidFrom()
    {
        return this.ValidFromField;
    }

    /**
     * ValidFrom is stored as text, so comparing it with ValidTo would mean parsing both strings
     * outside this class.
     */
    public void setValidFrom(String value)
    {
        this.registerChangedField("ValidFrom");
        this.ValidFromField = value;
    }

    public String getValidTo()
    {
        return this.ValidToField;
    }

    public void setValidTo(String value)
    {
        this.registerChangedField("ValidTo");
        this.ValidToField = value;
    }

    public String getValidRemarks()
    {
        return this.ValidRemarksField;
    }

    public void setValidRemarks(String value)
    {
        this.registerChangedField("ValidRemarks");
        this.ValidRemarksField = value;
    }

    public BusinessPartner.FrozenType getFrozen()
    {
        return this.FrozenField;
    }

    /**
     * Setting Frozen registers only Frozen; the FrozenFrom and FrozenTo strings remain as they
     * were.
     */
    public void setFrozen(BusinessPartner.FrozenType value)
    {
        this.registerChangedField("Frozen");
        this.FrozenField = value;
    }

    public String getFrozenFrom()
    {
        return this.FrozenFromField;
    }

    public void setFrozenFrom(String value)
    {
        this.registerChangedField("FrozenFrom");
        this.FrozenFromField = value;
    }

    public String getFrozenTo()
    {
        return this.FrozenToField;
    }

    public void setFrozenTo(String value)
    {
        this.registerChangedField("FrozenTo");
        this.FrozenToField = value;
    }

    public String getFrozenRemarks()
    {
        return this.FrozenRemarksField;
    }

    public void setFrozenRemarks(String value)
    {
        this.registerChangedField("FrozenRemarks");
        this.FrozenRemarksField = value;
    }

    public String getBlock()
    {
        return this.BlockField;
    }

    /**
     * Block accepts any text, unlike the enum-typed flags around it.
     */
    public void setBlock(String value)
    {
        this.registerChangedField("Block");
        this.BlockField = value;
    }

    public String getBillToState()
    {
        return this.BillToStateField;
    }

    public void setBillToState(String value)
    {
        this.registerChangedField("BillToState");
        this.BillToStateField = value;
    }

    public String getExemptNum()
    {
        return this.ExemptNumField;
    }

    public void setExemptNum(String value)
    {
        this.registerChangedField("ExemptNum");
        this.ExemptNumField = value;
    }

    public long getPriority()
    {
        return this.PriorityField;
    }

    public void setPriority(long value)
    {
        this.registerChangedField("Priority");
        this.PriorityField = value;
    }

    public long getFormCode1099()
    {
        return this.FormCode1099Field;
    }

    /**
     * The registered key is FormCode1099, digits included.
     */
    public void setFormCode1099(long value)
    {
        this.registerChangedField("FormCode1099");
        this.FormCode1099Field = value;
    }

    public String getBox1099()
    {
        return this.Box1099Field;
    }

    public void setBox1099(String value)
    {
        this.registerChangedField("Box1099");
        this.Box1099Field = value;
    }

    public String getPeymentMethodCode()
    {
        return this.PeymentMethodCodeField;
    }

    /**
     * The registered key is PeymentMethodCode, exactly as in the alias.
     */
    public void setPeymentMethodCode(String value)
    {
        this.registerChangedField("PeymentMethodCode");
        this.PeymentMethodCodeField = value;
    }

    public BusinessPartner.BackOrderType getBackOrder()
    {
        return this.BackOrderField;
    }

    /**
     * BackOrder and PartialDelivery are registered separately; setting one leaves the other
     * untouched.
     */
    public void setBackOrder(BusinessPartner.BackOrderType value)
    {
        this.registerChangedField("BackOrder");
        this.BackOrderField = value;
    }

    public BusinessPartner.PartialDeliveryType getPartialDelivery()
    {
        return this.PartialDeliveryField;
    }

    public void setPartialDelivery(BusinessPartner.PartialDeliveryType value)
    {
        this.registerChangedField("PartialDelivery");
        this.PartialDeliveryField = value;
    }

    public BusinessPartner.BlockDunningType getBlockDunning()
    {
        return this.BlockDunningField;
    }

    public void setBlockDunning(BusinessPartner.BlockDunningType value)
    {
        this.registerChangedField("BlockDunning");
        this.BlockDunningField = value;
    }

    public String getBankCountry()
    {
        return this.BankCountryField;
    }

    public void setBankCountry(String value)
    {
        this.registerChangedField("BankCountry");
        this.BankCountryField = value;
    }

    public String getHouseBank()
    {
        return this.HouseBankField;
    }

    public void setHouseBank(String value)
    {
        this.registerChangedField("HouseBank");
        this.HouseBankField = value;
    }

    public String getHouseBankCountry()
    {
        return this.HouseBankCountryField;
    }

    public void setHouseBankCountry(String value)
    {
        this.registerChangedField("HouseBankCountry");
        this.HouseBankCountryField = value;
    }

    public String getHouseBankAccount()
    {
        return this.HouseBankAccountField;
    }

    public void setHouseBankAccount(String value)
    {
        this.registerChangedField("HouseBankAccount");
        this.HouseBankAccountField = value;
    }

    public String getShipToDefault()
    {
        return this.ShipToDefaultField;
    }

    public void setShipToDefault(String value)
    {
        this.registerChangedField("ShipToDefault");
        this.ShipToDefaultField = value;
    }

    public long getDunningLevel()
    {
        return this.DunningLevelField;
    }

    /**
     * DunningLevel is stored as given; a negative level is accepted.
     */
    public void setDunningLevel(long value)
    {
        this.registerChangedField("DunningLevel");
        this.DunningLevelField = value;
    }

    public String getDunningDate()
    {
        return this.DunningDateField;
    }

    /**
     * DunningDate is registered independently of DunningLevel.
     */
    public void setDunningDate(String value)
    {
        this.registerChangedField("DunningDate");
        this.DunningDateField = value;
    }

    public BusinessPartner.CollectionAuthorizationType getCollectionAuthorization()
    {
        return this.CollectionAuthorizationField;
    }

    public void setCollectionAuthorization(BusinessPartner.CollectionAuthorizationType value)
    {
        this.registerChangedField("CollectionAuthorization");
        this.CollectionAuthorizationField = value;
    }

    public String getDME()
    {
        return this.DMEField;
    }

    public void setDME(String value)
    {
        this.registerChangedField("DME");
        this.DMEField = value;
    }

    public String getInstructionKey()
    {
        return this.InstructionKeyField;
    }

    public void setInstructionKey(String value)
    {
        this.registerChangedField("InstructionKey");
        this.InstructionKeyField = value;
    }

    public BusinessPartner.SinglePaymentType getSinglePayment()
    {
        return this.SinglePaymentField;
    }

    /**
     * SinglePayment takes its own enum; passing another type's tYES will not compile.
     */
    public void setSinglePayment(BusinessPartner.SinglePaymentType value)
    {
        this.registerChangedField("SinglePayment");
        this.SinglePaymentField = value;
    }

    public String getISRBillerID()
    {
        return this.ISRBillerIDField;
    }

    public void setISRBillerID(String value)
    {
        this.registerChangedField("ISRBillerID");
        this.ISRBillerIDField = value;
    }

    public BusinessPartner.PaymentBlockType getPaymentBlock()
    {
        return this.PaymentBlockField;
    }

    /**
     * PaymentBlock is registered alone; the numeric PaymentBlockDescription is not touched.
     */
    public void setPaymentBlock(BusinessPartner.PaymentBlockType value)
    {
        this.registerChangedField("PaymentBlock");
        this.PaymentBlockField = value;
    }

    public String getReferenceDetails()
    {
        return this.ReferenceDetailsField;
    }

    public void setReferenceDetails(String value)
    {
        this.registerChangedField("ReferenceDetails");
        this.ReferenceDetailsField = value;
    }

    public String getHouseBankBranch()
    {
        return this.HouseBankBranchField;
    }

    public void setHouseBankBranch(String value)
    {
        this.registerChangedField("HouseBankBranch");
        this.HouseBankBranchField = value;
    }

    public String getOwnerIDNumber()
    {
        return this.OwnerIDNumberField;
    }

    public void setOwnerIDNumber(String value)
    {
        this.registerChangedField("OwnerIDNumber");
        this.OwnerIDNumberField = value;
    }

    public long getPaymentBlockDescription()
    {
        return this.PaymentBlockDescriptionField;
    }

    /**
     * The value is a long, so a description supplied as text must be mapped to a number before
     * this call.
     */
    public void setPaymentBlockDescription(long value)
    {
        this.registerChangedField("PaymentBlockDescription");
        this.PaymentBlockDescriptionField = value;
    }

    public String getTaxExemptionLetterNum()
    {
        return this.TaxExemptionLetterNumField;
    }

    public void setTaxExemptionLetterNum(String value)
    {
        this.registerChangedField("TaxExemptionLetterNum");
        this.TaxExemptionLetterNumField = value;
    }

    public double getMaxAmountOfExemption()
    {
        return this.MaxAmountOfExemptionField;
    }

    /**
     * The exemption ceiling is stored as any double, zero and negatives included.
     */
    public void setMaxAmountOfExemption(double value)
    {
        this.registerChangedField("MaxAmountOfExemption");
        this.MaxAmountOfExemptionField = value;
    }

    public String getExemptionValidityDateFrom()
    {
        return this.ExemptionValidityDateFromField;
    }

    /**
     * From is stored without comparing it to ExemptionValidityDateTo.
     */
    public void setExemptionValidityDateFrom(String value)
    {
        this.registerChangedField("ExemptionValidityDateFrom");
        this.ExemptionValidityDateFromField = value;
    }

    public String getExemptionValidityDateTo()
    {
        return this.ExemptionValidityDateToField;
    }

    public void setExemptionValidityDateTo(String value)
    {
        this.registerChangedField("ExemptionValidityDateTo");
        this.ExemptionValidityDateToField = value;
    }

    public String getLinkedBusinessPartner()
    {
        return this.LinkedBusinessPartnerField;
    }

    public void setLinkedBusinessPartner(String value)
    {
        this.registerChangedField("LinkedBusinessPartner");
        this.LinkedBusinessPartnerField = value;
    }

    public long getLastMultiReconciliationNum()
    {
        return this.LastMultiReconciliationNumField;
    }

    public void setLastMultiReconciliationNum(long value)
    {
        this.registerChangedField("LastMultiReconciliationNum");
        this.LastMultiReconciliationNumField = value;
    }

    public BusinessPartner.DeferredTaxType getDeferredTax()
    {
        return this.DeferredTaxField;
    }

    /**
     * Each tax flag setter registers only its own alias.
     */
    public void setDeferredTax(BusinessPartner.DeferredTaxType value)
    {
        this.registerChangedField("DeferredTax");
        this.DeferredTaxField = value;
    }

    public BusinessPartner.EqualizationType getEqualization()
    {
        return this.EqualizationField;
    }

    public void setEqualization(BusinessPartner.EqualizationType value)
    {
        this.registerChangedField("Equalization");
        this.EqualizationField = value;
    }

    public BusinessPartner.SubjectToWithholdingTaxType getSubjectToWithholdingTax()
    {
        return this.SubjectToWithholdingTaxField;
    }

    public void setSubjectToWithholdingTax(BusinessPartner.SubjectToWithholdingTaxType value)
    {
        this.registerChangedField("SubjectToWithholdingTax");
        this.SubjectToWithholdingTaxField = value;
    }

    public String getCertificateNumber()
    {
        return this.CertificateNumberField;
    }

    public void setCertificateNumber(String value)
    {
        this.registerChangedField("CertificateNumber");
        this.CertificateNumberField = value;
    }

    public String getExpirationDate()
    {
        return this.ExpirationDateField;
    }

    public void setExpirationDate(String value)
    {
        this.registerChangedField("ExpirationDate");
        this.ExpirationDateField = value;
    }

    public String getNationalInsuranceNum()
    {
        return this.NationalInsuranceNumField;
    }

    public void setNationalInsuranceNum(String value)
    {
        this.registerChangedField("NationalInsuranceNum");
        this.NationalInsuranceNumField = value;
    }

    public BusinessPartner.AccrualCriteriaType getAccrualCriteria()
    {
        return this.AccrualCriteriaField;
    }

    /**
     * AccrualCriteria is set through its own enum type and registered under its own alias.
     */
    public void setAccrualCriteria(BusinessPartner.AccrualCriteriaType value)
    {
        this.registerChangedField("AccrualCriteria");
        this.AccrualCriteriaField = value;
    }

    public String getWTCode()
    {
        return this.WTCodeField;
    }

    public void setWTCode(String value)
    {
        this.registerChangedField("WTCode");
        this.WTCodeField = value;
    }

    public String getBillToBuildingFloorRoom()
    {
        return this.BillToBuildingFloorRoomField;
    }

    public void setBillToBuildingFloorRoom(String value)
    {
        this.registerChangedField("BillToBuildingFloorRoom");
        this.BillToBuildingFloorRoomField = value;
    }

    public String getDownPaymentClearAct()
    {
        return this.DownPaymentClearActField;
    }

    public void setDownPaymentClearAct(String value)
    {
        this.registerChangedField("DownPaymentClearAct");
        this.DownPaymentClearActField = value;
    }

    public String getChannelBP()
    {
        return this.ChannelBPField;
    }

    public void setChannelBP(String value)
    {
        this.registerChangedField("ChannelBP");
        this.ChannelBPField = value;
    }

    public long getDefaultTechnician()
    {
        return this.DefaultTechnicianField;
    }

    public void setDefaultTechnician(long value)
    {
        this.registerChangedField("DefaultTechnician");
        this.DefaultTechnicianField = value;
    }

    public String getBilltoDefault()
    {
        return this.BilltoDefaultField;
    }

    public void setBilltoDefault(String value)
    {
        this.registerChangedField("BilltoDefault");
        this.BilltoDefaultField = value;
    }

    public String getCustomerBillofExchangDisc()
    {
        return this.CustomerBillofExchangDiscField;
    }

    public void setCustomerBillofExchangDisc(String value)
    {
        this.registerChangedField("CustomerBillofExchangDisc");
        this.CustomerBillofExchangDiscField = value;
    }

    public long getTerritory()
    {
        return this.TerritoryField;
    }

    /**
     * Territory is numeric; 0 is stored and registered like any other value.
     */
    public void setTerritory(long value)
    {
        this.registerChangedField("Territory");
        this.TerritoryField = value;
    }

    public String getShipToBuildingFloorRoom()
    {
        return this.ShipToBuildingFloorRoomField;
    }

    public void setShipToBuildingFloorRoom(String value)
    {
        this.registerChangedField("ShipToBuildingFloorRoom");
        this.ShipToBuildingFloorRoomField = value;
    }

    public String getCustomerBillofExchangPres()
    {
        return this.CustomerBillofExchangPresField;
    }

    public void setCustomerBillofExchangPres(String value)
    {
        this.registerChangedField("CustomerBillofExchangPres");
        this.CustomerBillofExchangPresField = value;
    }

    public String getProjectCode()
    {
        return this.ProjectCodeField;
    }

    public void setProjectCode(String value)
    {
        this.registerChangedField("ProjectCode");
        this.ProjectCodeField = value;
    }

    public String getVatGroupLatinAmerica()
    {
        return this.VatGroupLatinAmericaField;
    }

    public void setVatGroupLatinAmerica(String value)
    {
        this.registerChangedField("VatGroupLatinAmerica");
        this.VatGroupLatinAmericaField = value;
    }

    public String getDunningTerm()
    {
        return this.DunningTermField;
    }

    public void setDunningTerm(String value)
    {
        this.registerChangedField("DunningTerm");
        this.DunningTermField = value;
    }

    public String getWebsite()
    {
        return this.WebsiteField;
    }

    public void setWebsite(String value)
    {
        this.registerChangedField("Website");
        this.WebsiteField = value;
    }

    public String getOtherReceivablePayable()
    {
        return this.OtherReceivablePayableField;
    }

    public void setOtherReceivablePayable(String value)
    {
        this.registerChangedField("OtherReceivablePayable");
        this.OtherReceivablePayableField = value;
    }

    public String getBillofExchangeonCollection()
    {
        return this.BillofExchangeonCollectionField;
    }

    public void setBillofExchangeonCollection(String value)
    {
        this.registerChangedField("BillofExchangeonCollection");
        this.BillofExchangeonCollectionField = value;
    }

    public BusinessPartner.CompanyPrivateType getCompanyPrivate()
    {
        return this.CompanyPrivateField;
    }

    /**
     * Takes cCompany, cPrivate or null; each call registers CompanyPrivate.
     */
    public void setCompanyPrivate(BusinessPartner.CompanyPrivateType value)
    {
        this.registerChangedField("CompanyPrivate");
        this.CompanyPrivateField = value;
    }

    public long getLanguageCode()
    {
        return this.LanguageCodeField;
    }

    public void setLanguageCode(long value)
    {
        this.registerChangedField("LanguageCode");
        this.LanguageCodeField = value;
    }

    public String getUnpaidBillofExchange()
    {
        return this.UnpaidBillofExchangeField;
    }

    public void setUnpaidBillofExchange(String value)
    {
        this.registerChangedField("UnpaidBillofExchange");
        this.UnpaidBillofExchangeField = value;
    }

    public long getWithholdingTaxDeductionGroup()
    {
        return this.WithholdingTaxDeductionGroupField;
    }

    public void setWithholdingTaxDeductionGroup(long value)
    {
        this.registerChangedField("WithholdingTaxDeductionGroup");
        this.WithholdingTaxDeductionGroupField = value;
    }

    public long getClosingDateProcedureNumber()
    {
        return this.ClosingDateProcedureNumberField;
    }

    public void setClosingDateProcedureNumber(long value)
    {
        this.registerChangedField("ClosingDateProcedureNumber");
        this.ClosingDateProcedureNumberField = value;
    }

    public String getProfession()
    {
        return this.ProfessionField;
    }

    public void setProfession(String value)
    {
        this.registerChangedField("Profession");
        this.ProfessionField = value;
    }

    public String getBankChargesAllocationCode()
    {
        return this.BankChargesAllocationCodeField;
    }

    public void setBankChargesAllocationCode(String value)
    {
        this.registerChangedField("BankChargesAllocationCode");
        this.BankChargesAllocationCodeField = value;
    }

    public BusinessPartner.TaxRoundingRuleType getTaxRoundingRule()
    {
        return this.TaxRoundingRuleField;
    }

    /**
     * trr_CompanyDefault and null are different: the constant is written as an element, a null
     * field is left out under default XStream conversion.
     */
    public void setTaxRoundingRule(BusinessPartner.TaxRoundingRuleType value)
    {
        this.registerChangedField("TaxRoundingRule");
        this.TaxRoundingRuleField = value;
    }

    public BusinessPartner.Properties1Type getProperties1()
    {
        return this.Properties1Field;
    }

    /**
     * Each Properties setter registers its own numbered alias, here Properties1; setting
     * Properties1 never marks Properties2 through Properties64.
     */
    public void setProperties1(BusinessPartner.Properties1Type value)
    {
        this.registerChangedField("Properties1");
        this.Properties1Field = value;
    }

    public BusinessPartner.Properties2Type getProperties2()
    {
        return this.Properties2Field;
    }

    /**
     * Same pattern as setProperties1 with the key Properties2; the enum argument is its own type.
     */
    public void setProperties2(BusinessPartner.Properties2Type value)
    {
        this.registerChangedField("Properties2");
        this.Properties2Field = value;
    }

    public BusinessPartner.Properties3Type getProperties3()
    {
        return this.Properties3Field;
    }

    public void setProperties3(BusinessPartner.Properties3Type value)
    {
        this.registerChangedField("Properties3");
        this.Properties3Field = value;
    }

    public BusinessPartner.Properties4Type getProperties4()
    {
        return this.Properties4Field;
    }

    public void setProperties4(BusinessPartner.Properties4Type value)
    {
        this.registerChangedField("Properties4");
        this.Properties4Field = value;
    }

    public BusinessPartner.Properties5Type getProperties5()
    {
        return this.Properties5Field;
    }

    public void setProperties5(BusinessPartner.Properties5Type value)
    {
        this.registerChangedField("Properties5");
        this.Properties5Field = value;
    }

    public BusinessPartner.Properties6Type getProperties6()
    {
        return this.Properties6Field;
    }

    public void setProperties6(BusinessPartner.Properties6Type value)
    {
        this.registerChangedField("Properties6");
        this.Properties6Field = value;
    }

    public BusinessPartner.Properties7Type getProperties7()
    {
        return this.Properties7Field;
    }

    public void setProperties7(BusinessPartner.Properties7Type value)
    {
        this.registerChangedField("Properties7");
        this.Properties7Field = value;
    }

    public BusinessPartner.Properties8Type getProperties8()
    {
        return this.Properties8Field;
    }

    public void setProperties8(BusinessPartner.Properties8Type value)
    {
        this.registerChangedField("Properties8");
        this.Properties8Field = value;
    }

    public BusinessPartner.Properties9Type getProperties9()
    {
        return this.Properties9Field;
    }

    public void setProperties9(BusinessPartner.Properties9Type value)
    {
        this.registerChangedField("Properties9");
        this.Properties9Field = value;
    }

    public BusinessPartner.Properties10Type getProperties10()
    {
        return this.Properties10Field;
    }

    public void setProperties10(BusinessPartner.Properties10Type value)
    {
        this.registerChangedField("Properties10");
        this.Properties10Field = value;
    }

    public BusinessPartner.Properties11Type getProperties11()
    {
        return this.Properties11Field;
    }

    public void setProperties11(BusinessPartner.Properties11Type value)
    {
        this.registerChangedField("Properties11");
        this.Properties11Field = value;
    }

    public BusinessPartner.Properties12Type getProperties12()
    {
        return this.Properties12Field;
    }

    public void setProperties12(BusinessPartner.Properties12Type value)
    {
        this.registerChangedField("Properties12");
        this.Properties12Field = value;
    }

    public BusinessPartner.Properties13Type getProperties13()
    {
        return this.Properties13Field;
    }

    public void setProperties13(BusinessPartner.Properties13Type value)
    {
        this.registerChangedField("Properties13");
        this.Properties13Field = value;
    }

    public BusinessPartner.Properties14Type getProperties14()
    {
        return this.Properties14Field;
    }

    public void setProperties14(BusinessPartner.Properties14Type value)
    {
        this.registerChangedField("Properties14");
        this.Properties14Field = value;
    }

    public BusinessPartner.Properties15Type getProperties15()
    {
        return this.Properties15Field;
    }

    public void setProperties15(BusinessPartner.Properties15Type value)
    {
        this.registerChangedField("Properties15");
        this.Properties15Field = value;
    }

    public BusinessPartner.Properties16Type getProperties16()
    {
        return this.Properties16Field;
    }

    public void setProperties16(BusinessPartner.Properties16Type value)
    {
        this.registerChangedField("Properties16");
        this.Properties16Field = value;
    }

    public BusinessPartner.Properties17Type getProperties17()
    {
        return this.Properties17Field;
    }

    public void setProperties17(BusinessPartner.Properties17Type value)
    {
        this.registerChangedField("Properties17");
        this.Properties17Field = value;
    }

    public BusinessPartner.Properties18Type getProperties18()
    {
        return this.Properties18Field;
    }

    public void setProperties18(BusinessPartner.Properties18Type value)
    {
        this.registerChangedField("Properties18");
        this.Properties18Field = value;
    }

    public BusinessPartner.Properties19Type getProperties19()
    {
        return this.Properties19Field;
    }

    public void setProperties19(BusinessPartner.Properties19Type value)
    {
        this.registerChangedField("Properties19");
        this.Properties19Field = value;
    }

    public BusinessPartner.Properties20Type getProperties20()
    {
        return this.Properties20Field;
    }

    public void setProperties20(BusinessPartner.Properties20Type value)
    {
        this.registerChangedField("Properties20");
        this.Properties20Field = value;
    }

    public BusinessPartner.Properties21Type getProperties21()
    {
        return this.Properties21Field;
    }

    public void setProperties21(BusinessPartner.Properties21Type value)
    {
        this.registerChangedField("Properties21");
        this.Properties21Field = value;
    }

    public BusinessPartner.Properties22Type getProperties22()
    {
        return this.Properties22Field;
    }

    public void setProperties22(BusinessPartner.Properties22Type value)
    {
        this.registerChangedField("Properties22");
        this.Properties22Field = value;
    }

    public BusinessPartner.Properties23Type getProperties23()
    {
        return this.Properties23Field;
    }

    public void setProperties23(BusinessPartner.Properties23Type value)
    {
        this.registerChangedField("Properties23");
        this.Properties23Field = value;
    }

    public BusinessPartner.Properties24Type getProperties24()
    {
        return this.Properties24Field;
    }

    public void setProperties24(BusinessPartner.Properties24Type value)
    {
        this.registerChangedField("Properties24");
        this.Properties24Field = value;
    }

    public BusinessPartner.Properties25Type getProperties25()
    {
        return this.Properties25Field;
    }

    public void setProperties25(BusinessPartner.Properties25Type value)
    {
        this.registerChangedField("Properties25");
        this.Properties25Field = value;
    }

    public BusinessPartner.Properties26Type getProperties26()
    {
        return this.Properties26Field;
    }

    public void setProperties26(BusinessPartner.Properties26Type value)
    {
        this.registerChangedField("Properties26");
        this.Properties26Field = value;
    }

    public BusinessPartner.Properties27Type getProperties27()
    {
        return this.Properties27Field;
    }

    public void setProperties27(BusinessPartner.Properties27Type value)
    {
        this.registerChangedField("Properties27");
        this.Properties27Field = value;
    }

    public BusinessPartner.Properties28Type getProperties28()
    {
        return this.Properties28Field;
    }

    public void setProperties28(BusinessPartner.Properties28Type value)
    {
        this.registerChangedField("Properties28");
        this.Properties28Field = value;
    }

    public BusinessPartner.Properties29Type getProperties29()
    {
        return this.Properties29Field;
    }

    public void setProperties29(BusinessPartner.Properties29Type value)
    {
        this.registerChangedField("Properties29");
        this.Properties29Field = value;
    }

    public BusinessPartner.Properties30Type getProperties30()
    {
        return this.Properties30Field;
    }

    public void setProperties30(BusinessPartner.Properties30Type value)
    {
        this.registerChangedField("Properties30");
        this.Properties30Field = value;
    }

    public BusinessPartner.Properties31Type getProperties31()
    {
        return this.Properties31Field;
    }

    public void setProperties31(BusinessPartner.Properties31Type value)
    {
        this.registerChangedField("Properties31");
        this.Properties31Field = value;
    }

    public BusinessPartner.Properties32Type getProperties32()
    {
        return this.Properties32Field;
    }

    /**
     * Properties32 follows the shared pattern: register the numbered key, then store the constant.
     */
    public void setProperties32(BusinessPartner.Properties32Type value)
    {
        this.registerChangedField("Properties32");
        this.Properties32Field = value;
    }

    public BusinessPartner.Properties33Type getProperties33()
    {
        return this.Properties33Field;
    }

    public void setProperties33(BusinessPartner.Properties33Type value)
    {
        this.registerChangedField("Properties33");
        this.Properties33Field = value;
    }

    public BusinessPartner.Properties34Type getProperties34()
    {
        return this.Properties34Field;
    }

    public void setProperties34(BusinessPartner.Properties34Type value)
    {
        this.registerChangedField("Properties34");
        this.Properties34Field = value;
    }

    public BusinessPartner.Properties35Type getProperties35()
    {
        return this.Properties35Field;
    }

    public void setProperties35(BusinessPartner.Properties35Type value)
    {
        this.registerChangedField("Properties35");
        this.Properties35Field = value;
    }

    public BusinessPartner.Properties36Type getProperties36()
    {
        return this.Properties36Field;
    }

    public void setProperties36(BusinessPartner.Properties36Type value)
    {
        this.registerChangedField("Properties36");
        this.Properties36Field = value;
    }

    public BusinessPartner.Properties37Type getProperties37()
    {
        return this.Properties37Field;
    }

    public void setProperties37(BusinessPartner.Properties37Type value)
    {
        this.registerChangedField("Properties37");
        this.Properties37Field = value;
    }

    public BusinessPartner.Properties38Type getProperties38()
    {
        return this.Properties38Field;
    }

    public void setProperties38(BusinessPartner.Properties38Type value)
    {
        this.registerChangedField("Properties38");
        this.Properties38Field = value;
    }

    public BusinessPartner.Properties39Type getProperties39()
    {
        return this.Properties39Field;
    }

    public void setProperties39(BusinessPartner.Properties39Type value)
    {
        this.registerChangedField("Properties39");
        this.Properties39Field = value;
    }

    public BusinessPartner.Properties40Type getProperties40()
    {
        return this.Properties40Field;
    }

    public void setProperties40(BusinessPartner.Properties40Type value)
    {
        this.registerChangedField("Properties40");
        this.Properties40Field = value;
    }

    public BusinessPartner.Properties41Type getProperties41()
    {
        return this.Properties41Field;
    }

    public void setProperties41(BusinessPartner.Properties41Type value)
    {
        this.registerChangedField("Properties41");
        this.Properties41Field = value;
    }

    public BusinessPartner.Properties42Type getProperties42()
    {
        return this.Properties42Field;
    }

    public void setProperties42(BusinessPartner.Properties42Type value)
    {
        this.registerChangedField("Properties42");
        this.Properties42Field = value;
    }

    public BusinessPartner.Properties43Type getProperties43()
    {
        return this.Properties43Field;
    }

    public void setProperties43(BusinessPartner.Properties43Type value)
    {
        this.registerChangedField("Properties43");
        this.Properties43Field = value;
    }

    public BusinessPartner.Properties44Type getProperties44()
    {
        return this.Properties44Field;
    }

    public void setProperties44(BusinessPartner.Properties44Type value)
    {
        this.registerChangedField("Properties44");
        this.Properties44Field = value;
    }

    public BusinessPartner.Properties45Type getProperties45()
    {
        return this.Properties45Field;
    }

    public void setProperties45(BusinessPartner.Properties45Type value)
    {
        this.registerChangedField("Properties45");
        this.Properties45Field = value;
    }

    public BusinessPartner.Properties46Type getProperties46()
    {
        return this.Properties46Field;
    }

    public void setProperties46(BusinessPartner.Properties46Type value)
    {
        this.registerChangedField("Properties46");
        this.Properties46Field = value;
    }

    public BusinessPartner.Properties47Type getProperties47()
    {
        return this.Properties47Field;
    }

    public void setProperties47(BusinessPartner.Properties47Type value)
    {
        this.registerChangedField("Properties47");
        this.Properties47Field = value;
    }

    public BusinessPartner.Properties48Type getProperties48()
    {
        return this.Properties48Field;
    }

    public void setProperties48(BusinessPartner.Properties48Type value)
    {
        this.registerChangedField("Properties48");
        this.Properties48Field = value;
    }

    public BusinessPartner.Properties49Type getProperties49()
    {
        return this.Properties49Field;
    }

    public void setProperties49(BusinessPartner.Properties49Type value)
    {
        this.registerChangedField("Properties49");
        this.Properties49Field = value;
    }

    public BusinessPartner.Properties50Type getProperties50()
    {
        return this.Properties50Field;
    }

    public void setProperties50(BusinessPartner.Properties50Type value)
    {
        this.registerChangedField("Properties50");
        this.Properties50Field = value;
    }

    public BusinessPartner.Properties51Type getProperties51()
    {
        return this.Properties51Field;
    }

    public void setProperties51(BusinessPartner.Properties51Type value)
    {
        this.registerChangedField("Properties51");
        this.Properties51Field = value;
    }

    public BusinessPartner.Properties52Type getProperties52()
    {
        return this.Properties52Field;
    }

    public void setProperties52(BusinessPartner.Properties52Type value)
    {
        this.registerChangedField("Properties52");
        this.Properties52Field = value;
    }

    public BusinessPartner.Properties53Type getProperties53()
    {
        return this.Properties53Field;
    }

    public void setProperties53(BusinessPartner.Properties53Type value)
    {
        this.registerChangedField("Properties53");
        this.Properties53Field = value;
    }

    public BusinessPartner.Properties54Type getProperties54()
    {
        return this.Properties54Field;
    }

    public void setProperties54(BusinessPartner.Properties54Type value)
    {
        this.registerChangedField("Properties54");
        this.Properties54Field = value;
    }

    public BusinessPartner.Properties55Type getProperties55()
    {
        return this.Properties55Field;
    }

    public void setProperties55(BusinessPartner.Properties55Type value)
    {
        this.registerChangedField("Properties55");
        this.Properties55Field = value;
    }

    public BusinessPartner.Properties56Type getProperties56()
    {
        return this.Properties56Field;
    }

    public void setProperties56(BusinessPartner.Properties56Type value)
    {
        this.registerChangedField("Properties56");
        this.Properties56Field = value;
    }

    public BusinessPartner.Properties57Type getProperties57()
    {
        return this.Properties57Field;
    }

    public void setProperties57(BusinessPartner.Properties57Type value)
    {
        this.registerChangedField("Properties57");
        this.Properties57Field = value;
    }

    public BusinessPartner.Properties58Type getProperties58()
    {
        return this.Properties58Field;
    }

    public void setProperties58(BusinessPartner.Properties58Type value)
    {
        this.registerChangedField("Properties58");
        this.Properties58Field = value;
    }

    public BusinessPartner.Properties59Type getProperties59()
    {
        return this.Properties59Field;
    }

    public void setProperties59(BusinessPartner.Properties59Type value)
    {
        this.registerChangedField("Properties59");
        this.Properties59Field = value;
    }

    public BusinessPartner.Properties60Type getProperties60()
    {
        return this.Properties60Field;
    }

    public void setProperties60(BusinessPartner.Properties60Type value)
    {
        this.registerChangedField("Properties60");
        this.Properties60Field = value;
    }

    public BusinessPartner.Properties61Type getProperties61()
    {
        return this.Properties61Field;
    }

    public void setProperties61(BusinessPartner.Properties61Type value)
    {
        this.registerChangedField("Properties61");
        this.Properties61Field = value;
    }

    public BusinessPartner.Properties62Type getProperties62()
    {
        return this.Properties62Field;
    }

    public void setProperties62(BusinessPartner.Properties62Type value)
    {
        this.registerChangedField("Properties62");
        this.Properties62Field = value;
    }

    public BusinessPartner.Properties63Type getProperties63()
    {
        return this.Properties63Field;
    }

    public void setProperties63(BusinessPartner.Properties63Type value)
    {
        this.registerChangedField("Properties63");
        this.Properties63Field = value;
    }

    public BusinessPartner.Properties64Type getProperties64()
    {
        return this.Properties64Field;
    }

    /**
     * Final numbered property setter; its registered key is Properties64, matching the alias.
     */
    public void setProperties64(BusinessPartner.Properties64Type value)
    {
        this.registerChangedField("Properties64");
        this.Properties64Field = value;
    }

    public String getCompanyRegistrationNumber()
    {
        return this.CompanyRegistrationNumberField;
    }

    public void setCompanyRegistrationNumber(String value)
    {
        this.registerChangedField("CompanyRegistrationNumber");
        this.CompanyRegistrationNumberField = value;
    }

    public String getVerificationNumber()
    {
        return this.VerificationNumberField;
    }

    public void setVerificationNumber(String value)
    {
        this.registerChangedField("VerificationNumber");
        this.VerificationNumberField = value;
    }

    public BusinessPartner.DiscountBaseObjectType getDiscountBaseObject()
    {
        return this.DiscountBaseObjectField;
    }

    /**
     * DiscountBaseObject is set alone; DiscountRelations and EffectiveDiscount keep their values.
     */
    public void setDiscountBaseObject(BusinessPartner.DiscountBaseObjectType value)
    {
        this.registerChangedField("DiscountBaseObject");
        this.DiscountBaseObjectField = value;
    }

    public BusinessPartner.DiscountRelationsType getDiscountRelations()
    {
        return this.DiscountRelationsField;
    }

    /**
     * Registers DiscountRelations; the value cannot be assigned from EffectiveDiscountType
     * directly.
     */
    public void setDiscountRelations(BusinessPartner.DiscountRelationsType value)
    {
        this.registerChangedField("DiscountRelations");
        this.DiscountRelationsField = value;
    }

    public BusinessPartner.TypeReportType getTypeReport()
    {
        return this.TypeReportField;
    }

    public void setTypeReport(BusinessPartner.TypeReportType value)
    {
        this.registerChangedField("TypeReport");
        this.TypeReportField = value;
    }

    public BusinessPartner.ThresholdOverlookType getThresholdOverlook()
    {
        return this.ThresholdOverlookField;
    }

    public void setThresholdOverlook(BusinessPartner.ThresholdOverlookType value)
    {
        this.registerChangedField("ThresholdOverlook");
        this.ThresholdOverlookField = value;
    }

    public BusinessPartner.SurchargeOverlookType getSurchargeOverlook()
    {
        return this.SurchargeOverlookField;
    }

    public void setSurchargeOverlook(BusinessPartner.SurchargeOverlookType value)
    {
        this.registerChangedField("SurchargeOverlook");
        this.SurchargeOverlookField = value;
    }

    public String getDownPaymentInterimAccount()
    {
        return this.DownPaymentInterimAccountField;
    }

    public void setDownPaymentInterimAccount(String value)
    {
        this.registerChangedField("DownPaymentInterimAccount");
        this.DownPaymentInterimAccountField = value;
    }

    public BusinessPartner.OperationCode347Type getOperationCode347()
    {
        return this.OperationCode347Field;
    }

    /**
     * The registered key is OperationCode347, digits included.
     */
    public void setOperationCode347(BusinessPartner.OperationCode347Type value)
    {
        this.registerChangedField("OperationCode347");
        this.OperationCode347Field = value;
    }

    public BusinessPartner.InsuranceOperation347Type getInsuranceOperation347()
    {
        return this.InsuranceOperation347Field;
    }

    public void setInsuranceOperation347(BusinessPartner.InsuranceOperation347Type value)
    {
        this.registerChangedField("InsuranceOperation347");
        this.InsuranceOperation347Field = value;
    }

    public BusinessPartner.HierarchicalDeductionType getHierarchicalDeduction()
    {
        return this.HierarchicalDeductionField;
    }

    public void setHierarchicalDeduction(BusinessPartner.HierarchicalDeductionType value)
    {
        this.registerChangedField("HierarchicalDeduction");
        this.HierarchicalDeductionField = value;
    }

    public BusinessPartner.ShaamGroupType getShaamGroup()
    {
        return this.ShaamGroupField;
    }

    /**
     * ShaamGroup is stored as the enum constant passed in, or null.
     */
    public void setShaamGroup(BusinessPartner.ShaamGroupType value)
    {
        this.registerChangedField("ShaamGroup");
        this.ShaamGroupField = value;
    }

    public BusinessPartner.WithholdingTaxCertifiedType getWithholdingTaxCertified()
    {
        return this.WithholdingTaxCertifiedField;
    }

    public void setWithholdingTaxCertified(BusinessPartner.WithholdingTaxCertifiedType value)
    {
        this.registerChangedField("WithholdingTaxCertified");
        this.WithholdingTaxCertifiedField = value;
    }

    public BusinessPartner.BookkeepingCertifiedType getBookkeepingCertified()
    {
        return this.BookkeepingCertifiedField;
    }

    public void setBookkeepingCertified(BusinessPartner.BookkeepingCertifiedType value)
    {
        this.registerChangedField("BookkeepingCertified");
        this.BookkeepingCertifiedField = value;
    }

    public String getPlanningGroup()
    {
        return this.PlanningGroupField;
    }

    public void setPlanningGroup(String value)
    {
        this.registerChangedField("PlanningGroup");
        this.PlanningGroupField = value;
    }

    public BusinessPartner.AffiliateType getAffiliate()
    {
        return this.AffiliateField;
    }

    public void setAffiliate(BusinessPartner.AffiliateType value)
    {
        this.registerChangedField("Affiliate");
        this.AffiliateField = value;
    }

    public long getIndustry()
    {
        return this.IndustryField;
    }

    /**
     * Industry is a long; the String IndustryType has its own setter and is not affected.
     */
    public void setIndustry(long value)
    {
        this.registerChangedField("Industry");
        this.IndustryField = value;
    }

    public String getVatIDNum()
    {
        return this.VatIDNumField;
    }

    public void setVatIDNum(String value)
    {
        this.registerChangedField("VatIDNum");
        this.VatIDNumField = value;
    }

    public long getDatevAccount()
    {
        return this.DatevAccountField;
    }

    /**
     * DatevAccount is a long code with no range check.
     */
    public void setDatevAccount(long value)
    {
        this.registerChangedField("DatevAccount");
        this.DatevAccountField = value;
    }

    public BusinessPartner.DatevFirstDataEntryType getDatevFirstDataEntry()
    {
        return this.DatevFirstDataEntryField;
    }

    public void setDatevFirstDataEntry(BusinessPartner.DatevFirstDataEntryType value)
    {
        this.registerChangedField("DatevFirstDataEntry");
        this.DatevFirstDataEntryField = value;
    }

    public String getGTSRegNo()
    {
        return this.GTSRegNoField;
    }

    public void setGTSRegNo(String value)
    {
        this.registerChangedField("GTSRegNo");
        this.GTSRegNoField = value;
    }

    public String getGTSBankAccountNo()
    {
        return this.GTSBankAccountNoField;
    }

    public void setGTSBankAccountNo(String value)
    {
        this.registerChangedField("GTSBankAccountNo");
        this.GTSBankAccountNoField = value;
    }

    public String getGTSBillingAddrTel()
    {
        return this.GTSBillingAddrTelField;
    }

    public void setGTSBillingAddrTel(String value)
    {
        this.registerChangedField("GTSBillingAddrTel");
        this.GTSBillingAddrTelField = value;
    }

    public long getETaxWebSite()
    {
        return this.ETaxWebSiteField;
    }

    /**
     * ETaxWebSite takes a number; text cannot be stored in this field.
     */
    public void setETaxWebSite(long value)
    {
        this.registerChangedField("ETaxWebSite");
        this.ETaxWebSiteField = value;
    }

    public String getHouseBankIBAN()
    {
        return this.HouseBankIBANField;
    }

    public void setHouseBankIBAN(String value)
    {
        this.registerChangedField("HouseBankIBAN");
        this.HouseBankIBANField = value;
    }

    public String getVATRegistrationNumber()
    {
        return this.VATRegistrationNumberField;
    }

    public void setVATRegistrationNumber(String value)
    {
        this.registerChangedField("VATRegistrationNumber");
        this.VATRegistrationNumberField = value;
    }

    public String getRepresentativeName()
    {
        return this.RepresentativeNameField;
    }

    public void setRepresentativeName(String value)
    {
        this.registerChangedField("RepresentativeName");
        this.RepresentativeNameField = value;
    }

    public String getIndustryType()
    {
        return this.IndustryTypeField;
    }

    public void setIndustryType(String value)
    {
        this.registerChangedField("IndustryType");
        this.IndustryTypeField = value;
    }

    public String getBusinessType()
    {
        return this.BusinessTypeField;
    }

    public void setBusinessType(String value)
    {
        this.registerChangedField("BusinessType");
        this.BusinessTypeField = value;
    }

    public long getSeries()
    {
        return this.SeriesField;
    }

    /**
     * Series is stored as given; 0 registers the field like any other number.
     */
    public void setSeries(long value)
    {
        this.registerChangedField("Series");
        this.SeriesField = value;
    }

    public BusinessPartner.AutomaticPostingType getAutomaticPosting()
    {
        return this.AutomaticPostingField;
    }

    /**
     * AutomaticPosting is registered alone; InterestAccount and FeeAccount are set by their own
     * setters.
     */
    public void setAutomaticPosting(BusinessPartner.AutomaticPostingType value)
    {
        this.registerChangedField("AutomaticPosting");
        this.AutomaticPostingField = value;
    }

    public String getInterestAccount()
    {
        return this.InterestAccountField;
    }

    public void setInterestAccount(String value)
    {
        this.registerChangedField("InterestAccount");
        this.InterestAccountField = value;
    }

    public String getFeeAccount()
    {
        return this.FeeAccountField;
    }

    public void setFeeAccount(String value)
    {
        this.registerChangedField("FeeAccount");
        this.FeeAccountField = value;
    }

    public long getCampaignNumber()
    {
        return this.CampaignNumberField;
    }

    public void setCampaignNumber(long value)
    {
        this.registerChangedField("CampaignNumber");
        this.CampaignNumberField = value;
    }

    public String getAliasName()
    {
        return this.AliasNameField;
    }

    public void setAliasName(String value)
    {
        this.registerChangedField("AliasName");
        this.AliasNameField = value;
    }

    public long getDefaultBlanketAgreementNumber()
    {
        return this.DefaultBlanketAgreementNumberField;
    }

    public void setDefaultBlanketAgreementNumber(long value)
    {
        this.registerChangedField("DefaultBlanketAgreementNumber");
        this.DefaultBlanketAgreementNumberField = value;
    }

    public BusinessPartner.EffectiveDiscountType getEffectiveDiscount()
    {
        return this.EffectiveDiscountField;
    }

    /**
     * Takes EffectiveDiscountType, not DiscountRelationsType, despite the shared constant names.
     */
    public void setEffectiveDiscount(BusinessPartner.EffectiveDiscountType value)
    {
        this.registerChangedField("EffectiveDiscount");
        this.EffectiveDiscountField = value;
    }

    public BusinessPartner.NoDiscountsType getNoDiscounts()
    {
        return this.NoDiscountsField;
    }

    /**
     * NoDiscounts is registered without changing any discount percentage or discount enum.
     */
    public void setNoDiscounts(BusinessPartner.NoDiscountsType value)
    {
        this.registerChangedField("NoDiscounts");
        this.NoDiscountsField = value;
    }

    public String getGlobalLocationNumber()
    {
        return this.GlobalLocationNumberField;
    }

    public void setGlobalLocationNumber(String value)
    {
        this.registerChangedField("GlobalLocationNumber");
        this.GlobalLocationNumberField = value;
    }

    public String getEDISenderID()
    {
        return this.EDISenderIDField;
    }

    public void setEDISenderID(String value)
    {
        this.registerChangedField("EDISenderID");
        this.EDISenderIDField = value;
    }

    public String getEDIRecipientID()
    {
        return this.EDIRecipientIDField;
    }

    public void setEDIRecipientID(String value)
    {
        this.registerChangedField("EDIRecipientID");
        this.EDIRecipientIDField = value;
    }

    public BusinessPartner.ResidenNumberType getResidenNumber()
    {
        return this.ResidenNumberField;
    }

    /**
     * Takes one of six ResidenNumberType constants or null.
     */
    public void setResidenNumber(BusinessPartner.ResidenNumberType value)
    {
        this.registerChangedField("ResidenNumber");
        this.ResidenNumberField = value;
    }

    public String getRelationshipCode()
    {
        return this.RelationshipCodeField;
    }

    public void setRelationshipCode(String value)
    {
        this.registerChangedField("RelationshipCode");
        this.RelationshipCodeField = value;
    }

    public String getRelationshipDateFrom()
    {
        return this.RelationshipDateFromField;
    }

    public void setRelationshipDateFrom(String value)
    {
        this.registerChangedField("RelationshipDateFrom");
        this.RelationshipDateFromField = value;
    }

    public String getRelationshipDateTill()
    {
        return this.RelationshipDateTillField;
    }

    /**
     * RelationshipDateTill is registered independently of RelationshipDateFrom.
     */
    public void setRelationshipDateTill(String value)
    {
        this.registerChangedField("RelationshipDateTill");
        this.RelationshipDateTillField = value;
    }

    public String getUnifiedFederalTaxID()
    {
        return this.UnifiedFederalTaxIDField;
    }

    public void setUnifiedFederalTaxID(String value)
    {
        this.registerChangedField("UnifiedFederalTaxID");
        this.UnifiedFederalTaxIDField = value;
    }

    public long getAttachmentEntry()
    {
        return this.AttachmentEntryField;
    }

    /**
     * Last scalar setter; AttachmentEntry 0 is stored and registered like any other value.
     */
    public void setAttachmentEntry(long value)
    {
        this.registerChangedField("AttachmentEntry");
        this.AttachmentEntryField = value;
    }

    /**
     * Returns the held collection object itself, or null if none was set or read in.
     */
    public BPAddresses getBPAddresses()
    {
        return this.BPAddressesField;
    }

    /**
     * Replaces the whole collection reference and registers BPAddresses; passing null drops it and
     * still registers the change.
     */
    public void setBPAddresses(BPAddresses value)
    {
        this.registerChangedField("BPAddresses");
        this.BPAddressesField = value;
    }

    /**
     * Returns the shared ContactEmployees object; edits made through it do not call this class's
     * registerChangedField.
     */
    public ContactEmployees getContactEmployees()
    {
        return this.ContactEmployeesField;
    }

    /**
     * Registers ContactEmployees on every call, even when the same object is passed back in.
     */
    public void setContactEmployees(ContactEmployees value)
    {
        this.registerChangedField("ContactEmployees");
        this.ContactEmployeesField = value;
    }

    public BPAccountReceivablePaybleCollection getBPAccountReceivablePaybleCollection()
    {
        return this.BPAccountReceivablePaybleCollectionField;
    }

    /**
     * The registered key keeps the spelling BPAccountReceivablePaybleCollection, matching the
     * alias.
     */
    public void setBPAccountReceivablePaybleCollection(BPAccountReceivablePaybleCollection value)
    {
        this.registerChangedField("BPAccountReceivablePaybleCollection");
        this.BPAccountReceivablePaybleCollectionField = value;
    }

    public BPPaymentMethods getBPPaymentMethods()
    {
        return this.BPPaymentMethodsField;
    }

    /**
     * Replaces the payment-methods collection as a whole; no merge with the old object takes
     * place.
     */
    public void setBPPaymentMethods(BPPaymentMethods value)
    {
        this.registerChangedField("BPPaymentMethods");
        this.BPPaymentMethodsField = value;
    }

    public BPWithholdingTaxCollection getBPWithholdingTaxCollection()
    {
        return this.BPWithholdingTaxCollectionField;
    }

    public void setBPWithholdingTaxCollection(BPWithholdingTaxCollection value)
    {
        this.registerChangedField("BPWithholdingTaxCollection");
        this.BPWithholdingTaxCollectionField = value;
    }

    public BPPaymentDates getBPPaymentDates()
    {
        return this.BPPaymentDatesField;
    }

    public void setBPPaymentDates(BPPaymentDates value)
    {
        this.registerChangedField("BPPaymentDates");
        this.BPPaymentDatesField = value;
    }

    public BPBranchAssignment getBPBranchAssignment()
    {
        return this.BPBranchAssignmentField;
    }

    public void setBPBranchAssignment(BPBranchAssignment value)
    {
        this.registerChangedField("BPBranchAssignment");
        this.BPBranchAssignmentField = value;
    }

    public BPBankAccounts getBPBankAccounts()
    {
        return this.BPBankAccountsField;
    }

    /**
     * Registers BPBankAccounts and stores the new reference; the previous object is no longer held
     * by this record.
     */
    public void setBPBankAccounts(BPBankAccounts value)
    {
        this.registerChangedField("BPBankAccounts");
        this.BPBankAccountsField = value;
    }

    public BPFiscalTaxIDCollection getBPFiscalTaxIDCollection()
    {
        return this.BPFiscalTaxIDCollectionField;
    }

    public void setBPFiscalTaxIDCollection(BPFiscalTaxIDCollection value)
    {
        this.registerChangedField("BPFiscalTaxIDCollection");
        this.BPFiscalTaxIDCollectionField = value;
    }

    public DiscountGroups getDiscountGroups()
    {
        return this.DiscountGroupsField;
    }

    /**
     * DiscountGroups is replaced by reference; changes to the discount enums are made through
     * their own setters.
     */
    public void setDiscountGroups(DiscountGroups value)
    {
        this.registerChangedField("DiscountGroups");
        this.DiscountGroupsField = value;
    }

    public BPIntrastatExtension getBPIntrastatExtension()
    {
        return this.BPIntrastatExtensionField;
    }

    /**
     * Last setter in the class; like every other one it registers its alias, BPIntrastatExtension,
     * before storing the value.
     */
    public void setBPIntrastatExtension(BPIntrastatExtension value)
    {
        this.registerChangedField("BPIntrastatExtension");
        this.BPIntrastatExtensionField = value;
    }
}
