/*
 * Holds one document's header values and its child collections as a flat bean that XStream maps to
 * and from XML, with each element name fixed by the XStreamAlias on its field. Every setter first
 * passes that element name to the inherited registerChangedField and only then stores the value.
 * Calls made through setters therefore leave a per-name trace, while XStream unmarshalling writes
 * fields by reflection and leaves none. Getters return the fields as stored, with no copying and
 * no defaults, and user fields come only from the inherited LazyGetFields. The nested enums give
 * the fixed value sets, which XStream writes to XML by constant name.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.sap.b1wf.interop.diapi.bo.impl.UserFields;

/**
 * The class is written as a Document element only after XStream has processed this class's
 * annotations, through processAnnotations or autodetection. Without that, XStream uses the class
 * name and the raw field names such as DocEntryField, and none of the aliases below apply.
 */
@com.thoughtworks.xstream.annotations.XStreamAlias(value = "Document")
public class Document extends DIData {
    // region Nested Enums
    public static enum DocTypeType {
        /**
         * XStream's default enum handling writes the constant name, here dDocument_Items or
         * dDocument_Service, as element text and reads it back by exact, case-sensitive name.
         * Renaming a constant therefore changes the XML and breaks reading older XML. Reordering
         * constants changes only ordinals, which neither the XML nor this class uses.
         */
        dDocument_Items,
        dDocument_Service
    }

    /**
     * One of many two-value enums with the same constants tNO and tYES. They are separate types,
     * so a HandWrittenType value cannot be passed to setConfirmed or any other setter even though
     * the names match. Converting between them takes name() and valueOf, for example
     * ConfirmedType.valueOf(h.name()).
     */
    public static enum HandWrittenType {
        tNO,
        tYES
    }

    /**
     * Three states rather than two. A field of this type is null until it is set or unmarshalled,
     * so code that switches on getPrinted must check for null first, because a switch on a null
     * enum throws NullPointerException.
     */
    public static enum PrintedType {
        psNo,
        psYes,
        psAmended
    }

    /**
     * Has the same constant names as HandWrittenType. XML text tYES unmarshals to whichever enum
     * the target field declares, so the field's type, not the text, decides which Java constant
     * results.
     */
    public static enum ConfirmedType {
        tNO,
        tYES
    }

    /**
     * dNoSummary is an ordinary constant, not a default. A freshly built Document holds null here,
     * not dNoSummary, until setSummeryType or unmarshalling supplies a value.
     */
    public static enum SummeryTypeType {
        dNoSummary,
        dByItems,
        dByDocuments
    }

    /**
     * Holds no fields or behaviour. The stored constant has meaning only in how other code reads
     * getShowSCN, and this class never inspects it.
     */
    public static enum ShowSCNType {
        tNO,
        tYES
    }

    /**
     * XML text must match tNO or tYES exactly. For example, text tyes or TYES matches no constant,
     * so unmarshalling a document that carries it fails instead of falling back to either value.
     */
    public static enum PartialSupplyType {
        tNO,
        tYES
    }

    public static enum NetProcedureType {
        tNO,
        tYES
    }

    /**
     * Like every tNO/tYES enum here, neither constant is chosen automatically. A document that
     * never had setRevisionPo called and was not read from XML with a RevisionPo element returns
     * null from getRevisionPo.
     */
    public static enum RevisionPoType {
        tNO,
        tYES
    }

    public static enum BlockDunningType {
        tNO,
        tYES
    }

    public static enum SubmittedType {
        tNO,
        tYES
    }

    /**
     * PickStatusType and PickType below are distinct enums with identical constants. setPickStatus
     * and setPick each register only their own name, so changing one never marks the other as
     * changed.
     */
    public static enum PickStatusType {
        tNO,
        tYES
    }

    public static enum PickType {
        tNO,
        tYES
    }

    public static enum PaymentBlockType {
        tNO,
        tYES
    }

    public static enum MaximumCashDiscountType {
        tNO,
        tYES
    }

    public static enum ReserveType {
        tNO,
        tYES
    }

    /**
     * Five constants. Because the XML holds names, a new value arriving in XML must be added here
     * before that XML can be read. Removing a constant makes any XML still using it fail to
     * unmarshal.
     */
    public static enum WareHouseUpdateTypeType {
        dwh_No,
        dwh_OrdersFromVendors,
        dwh_CustomerOrders,
        dwh_Consignment,
        dwh_Stock
    }

    public static enum RoundingType {
        tNO,
        tYES
    }

    public static enum DeferredTaxType {
        tNO,
        tYES
    }

    public static enum BillOfExchangeReservedType {
        tNO,
        tYES
    }

    public static enum ApplyTaxOnFirstInstallmentType {
        tNO,
        tYES
    }

    /**
     * bod_None is just the first constant, with ordinal 0. Nothing in this class falls back to it,
     * so an unset DocumentSubType field is null, not bod_None.
     */
    public static enum DocumentSubTypeType {
        bod_None,
        bod_InvoiceExempt,
        bod_DebitMemo,
        bod_Bill,
        bod_ExemptBill,
        bod_PurchaseDebitMemo,
        bod_ExportInvoice
    }

    /**
     * This class never derives DocumentStatus from CancelStatus or Cancelled. The three can hold
     * combinations that contradict each other, and each is returned exactly as stored.
     */
    public static enum DocumentStatusType {
        bost_Open,
        bost_Close,
        bost_Paid,
        bost_Delivered
    }

    public static enum UseShpdGoodsActType {
        tNO,
        tYES
    }

    public static enum IsPayToBankType {
        tNO,
        tYES
    }

    public static enum ReserveInvoiceType {
        tNO,
        tYES
    }

    public static enum UseCorrectionVATGroupType {
        tNO,
        tYES
    }

    /**
     * Stored independently of DownPaymentAmount and DownPaymentPercentage. No setter here reads or
     * adjusts the others when this value changes.
     */
    public static enum DownPaymentTypeType {
        dptRequest,
        dptInvoice
    }

    public static enum CancelledType {
        tNO,
        tYES
    }

    public static enum InsuranceOperation347Type {
        tNO,
        tYES
    }

    public static enum ArchiveNonremovableSalesQuotationType {
        tNO,
        tYES
    }

    /**
     * pdt_None is the last constant, with ordinal 3, not the first. Code that treats ordinal 0 as
     * a neutral value would get pdt_MonthEnd, so compare constants by identity rather than by
     * ordinal.
     */
    public static enum StartFromType {
        pdt_MonthEnd,
        pdt_HalfMonth,
        pdt_MonthStart,
        pdt_None
    }

    public static enum NTSApprovedType {
        tNO,
        tYES
    }

    /**
     * Three constants written by name. The class does not tie this choice to EDocStatus,
     * EDocSeries or EDocNum, which are all set separately.
     */
    public static enum EDocGenerationTypeType {
        edocGenerate,
        edocGenerateLater,
        edocNotRelevant
    }

    /**
     * The class keeps no transitions between these five states. setEDocStatus accepts any constant
     * at any time, including a move from edoc_Ok back to edoc_New.
     */
    public static enum EDocStatusType {
        edoc_New,
        edoc_Pending,
        edoc_Sent,
        edoc_Error,
        edoc_Ok
    }

    /**
     * Paired with the numeric DownPayment fields only by name. Setting so_Closed changes no
     * amount, and no amount setter changes this status.
     */
    public static enum DownPaymentStatusType {
        so_Open,
        so_Closed
    }

    public static enum GroupHandWrittenType {
        tNO,
        tYES
    }

    public static enum ReopenOriginalDocumentType {
        tNO,
        tYES
    }

    public static enum ReopenManuallyClosedOrCanceledDocumentType {
        tNO,
        tYES
    }

    public static enum CreateOnlineQuotationType {
        tNO,
        tYES
    }

    public static enum ApplyCurrentVATRatesForDownPaymentsToDrawType {
        tNO,
        tYES
    }

    /**
     * coBySpecifiedDate sits beside SpecifiedClosingDate, which is a separate String field.
     * Choosing that option neither requires nor fills the date, and setting the date does not
     * change the option.
     */
    public static enum ClosingOptionType {
        coByCurrentSystemDate,
        coByOriginalDocumentDate,
        coBySpecifiedDate
    }

    public static enum OpenForLandedCostsType {
        tNO,
        tYES
    }

    /**
     * Seven constants. A switch over this enum without a default branch must list all seven to
     * cover every value a document can carry.
     */
    public static enum AuthorizationStatusType {
        dasWithout,
        dasPending,
        dasApproved,
        dasRejected,
        dasGenerated,
        dasGeneratedbyAuthorizer,
        dasCancelled
    }

    public static enum RelevantToGTSType {
        tNO,
        tYES
    }

    public static enum IsAlterationType {
        tNO,
        tYES
    }

    /**
     * Unlike the tNO/tYES enums, the constants are csYes, csNo and csCancellation, with csYes
     * first. A check such as ordinal() == 0 would mean csYes here but tNO in the two-value enums.
     */
    public static enum CancelStatusType {
        csYes,
        csNo,
        csCancellation
    }

    public static enum SendNotificationType {
        tNO,
        tYES
    }

    /**
     * Three constants written to XML exactly as spelled here. Any XML that carries this element
     * must use the same spelling to be read back.
     */
    public static enum DocumentDeliveryType {
        ddtNoneSeleted,
        ddtCreateOnlineDocument,
        ddtPostToAribaNetwork
    }

    /**
     * Paired with the free-text ElecCommMessage field. The class sets neither from the other, so a
     * rejected status can sit beside an empty or null message.
     */
    public static enum ElecCommStatusType {
        ecsApproved,
        ecsPendingApproval,
        ecsRejected
    }

    /**
     * ReuseDocumentNumType and ReuseNotaFiscalNumType below have identical constants but are
     * separate types backing separate fields, each with its own registered name.
     */
    public static enum ReuseDocumentNumType {
        tNO,
        tYES
    }

    public static enum ReuseNotaFiscalNumType {
        tNO,
        tYES
    }
    // endregion

    @com.thoughtworks.xstream.annotations.XStreamAlias(value = "DocEntry")
    private long DocEntryField;

    /**
     * Held as long, not int. A value above Integer.MAX_VALUE (2147483647) is kept intact, but a
     * caller that copies it into an int truncates it. Being primitive, it reads 0 before any set,
     * and XStream writes that 0, unlike null reference fields, which it omits.
     */
    @com.thoughtworks.xstream.annotations.XStreamAlias(value = "DocNum")
    private long DocNumField;

    /**
     * A reference type, so it is null until set. XStream leaves null fields out of the XML
     * entirely, so an unset DocType produces no DocType element at all.
     */
    @com.thoughtworks.xstream.annotations.XStreamAlias(value = "DocType")
    private Document.DocTypeType DocTypeField;

    @com.thoughtworks.xstream.annotations.XStreamAlias(value = "HandWritten")
    private Document.HandWrittenType HandWrittenField;

    @com.thoughtworks.xstream.annotations.XStreamAlias(value = "Printed")
    private Document.PrintedType PrintedField;

    /**
     * Dates are plain Strings. No parsing, format check or time-zone handling happens in this
     * class, so the text passed to setDocDate is exactly the text written as the DocDate element.
     */
    @com.thoughtworks.xstream.annotations.XStreamAlias(value = "DocDate")
    private String DocDateField;

    @com.thoughtworks.xstream.annotations.XStreamAlias(value = "DocDueDate")
    private String DocDueDateField;

    /**
     * An empty string and null behave differently on output. XStream writes an empty CardCode
     * element for the empty string and omits the element for null.
     */
    @com.thoughtworks.xstream.annotations.XStreamAlias(value = "CardCode")
    private String CardCodeField;

    @com.thoughtworks.xstream.annotations.XStreamAlias(value = "CardName")
    private String CardNameField;

    @com.thoughtworks.xstream.annotations.XStreamAlias(value = "Address")
    private String AddressField;

    @com.thoughtworks.xstream.annotations.XStreamAlias(value = "NumAtCard")
    private String NumAtCardField;

    /**
     * Amounts are binary floating-point doubles. For example, 0.1 + 0.2 stored here becomes
     * 0.30000000000000004, and XStream writes that full text. Callers needing exact cents must
     * round before calling setDocTotal.
     */
    @com.thoughtworks.xstream.annotations.XStreamAlias(value = "DocTotal")
    private double DocTotalField;

    @com.thoughtworks.xstream.annotations.XStreamAlias(value = "AttachmentEntry")
    private long AttachmentEntryField;

    @com.thoughtworks.xstream.annotations.XStreamAlias(value = "DocCurrency")
    private String DocCurrencyField;

    /**
     * Kept separately from DocTotal, DocTotalFc and DocTotalSys. No setter multiplies or divides
     * by the rate, so changing it leaves every stored total as it was.
     */
    @com.thoughtworks.xstream.annotations.XStreamAlias(value = "DocRate")
    private double DocRateField;

    @com.thoughtworks.xstream.annotations.XStreamAlias(value = "Reference1")
    private String Reference1Field;

    @com.thoughtworks.xstream.annotations.XStreamAlias(value = "Reference2")
    private String Reference2Field;

    @com.thoughtworks.xstream.annotations.XStreamAlias(value = "Comments")
    private String CommentsField;

    @com.thoughtworks.xstream.annotations.XStreamAlias(value = "JournalMemo")
    private String JournalMemoField;

    /**
     * Codes held as long default to 0 rather than null. An instance that never had
     * setPaymentGroupCode called still marshals PaymentGroupCode as 0. The only trace this class
     * leaves of an explicit setPaymentGroupCode(0) is the name passed to registerChangedField.
     */
    @com.thoughtworks.xstream.annotations.XStreamAlias(value = "PaymentGroupCode")
    private long PaymentGroupCodeField;

    /**
     * A time held as text next to the DocDate text. The two are never combined or checked against
     * each other.
     */
    @com.thoughtworks.xstream.annotations.XStreamAlias(value = "DocTime")
    private String DocTimeField;

    @com.thoughtworks.xstream.annotations.XStreamAlias(value = "SalesPersonCode")
    private long SalesPersonCodeField;

    @com.thoughtworks.xstream.annotations.XStreamAlias(value = "TransportationCode")
    private long TransportationCodeField;

    @com.thoughtworks.xstream.annotations.XStreamAlias(value = "Confirmed")
    private Document.ConfirmedType ConfirmedField;

    @com.thoughtworks.xstream.annotations.XStreamAlias(value = "ImportFileNum")
    private long ImportFileNumField;

    @com.thoughtworks.xstream.annotations.XStreamAlias(value = "SummeryType")
    private Document.SummeryTypeType SummeryTypeField;

    @com.thoughtworks.xstream.annotations.XStreamAlias(value = "ContactPersonCode")
    private long ContactPersonCodeField;

    @com.thoughtworks.xstream.annotations.XStreamAlias(value = "ShowSCN")
    private Document.ShowSCNType ShowSCNField;

    /**
     * When XML lacks a Series element, unmarshalling leaves this field at its default 0, because
     * XStream assigns only the elements it finds.
     */
    @com.thoughtworks.xstream.annotations.XStreamAlias(value = "Series")
    private long SeriesField;

    @com.thoughtworks.xstream.annotations.XStreamAlias(value = "TaxDate")
    private String TaxDateField;

    @com.thoughtworks.xstream.annotations.XStreamAlias(value = "PartialSupply")
    private Document.PartialSupplyType PartialSupplyField;

    /**
     * Free text, unrelated to DocType. The class does not check that the object code agrees with
     * the document type.
     */
    @com.thoughtworks.xstream.annotations.XStreamAlias(value = "DocObjectCode")
    private String DocObjectCodeField;

    @com.thoughtworks.xstream.annotations.XStreamAlias(value = "ShipToCode")
    private String ShipToCodeField;

    @com.thoughtworks.xstream.annotations.XStreamAlias(value = "Indicator")
    private String IndicatorField;

    @com.thoughtworks.xstream.annotations.XStreamAlias(value = "FederalTaxID")
    private String FederalTaxIDField;

    /**
     * A percentage held as a raw double. No range is enforced, so a value such as 150.0 or -5.0 is
     * stored and written as given.
     */
    @com.thoughtworks.xstream.annotations.XStreamAlias(value = "DiscountPercent")
    private double DiscountPercentField;

    @com.thoughtworks.xstream.annotations.XStreamAlias(value = "PaymentReference")
    private String PaymentReferenceField;

    @com.thoughtworks.xstream.annotations.XStreamAlias(value = "CreationDate")
    private String CreationDateField;

    @com.thoughtworks.xstream.annotations.XStreamAlias(value = "UpdateDate")
    private String UpdateDateField;

    @com.thoughtworks.xstream.annotations.XStreamAlias(value = "FinancialPeriod")
    private long FinancialPeriodField;

    @com.thoughtworks.xstream.annotations.XStreamAlias(value = "TransNum")
    private long TransNumField;

    /**
     * VatSum, VatSumSys and VatSumFc are three unrelated fields as far as this class is concerned.
     * For example, setVatSum(19.0) after setVatSumFc(5.0) leaves VatSumFc at 5.0.
     */
    @com.thoughtworks.xstream.annotations.XStreamAlias(value = "VatSum")
    private double VatSumField;

    @com.thoughtworks.xstream.annotations.XStreamAlias(value = "VatSumSys")
    private double VatSumSysField;

    @com.thoughtworks.xstream.annotations.XStreamAlias(value = "VatSumFc")
    private double VatSumFcField;

    @com.thoughtworks.xstream.annotations.XStreamAlias(value = "NetProcedure")
    private Document.NetProcedureType NetProcedureField;

    @com.thoughtworks.xstream.annotations.XStreamAlias(value = "DocTotalFc")
    private double DocTotalFcField;

    @com.thoughtworks.xstream.annotations.XStreamAlias(value = "DocTotalSys")
    private double DocTotalSysField;

    /**
     * Form1099 is a long while Box1099 below is a String. The two are set and written
     * independently, with no check that they belong together.
     */
    @com.thoughtworks.xstream.annotations.XStreamAlias(value = "Form1099")
    private long Form1099Field;

    @com.thoughtworks.xstream.annotations.XStreamAlias(value = "Box1099")
    private String Box1099Field;

    @com.thoughtworks.xstream.annotations.XStreamAlias(value = "RevisionPo")
    private Document.RevisionPoType RevisionPoField;

    /**
     * As with every field, the alias text and the literal in setRequriedDate are separate strings.
     * Both must be edited together so the XML element name and the registered name stay identical.
     */
    @com.thoughtworks.xstream.annotations.XStreamAlias(value = "RequriedDate")
    private String RequriedDateField;

    @com.thoughtworks.xstream.annotations.XStreamAlias(value = "CancelDate")
    private String CancelDateField;

    @com.thoughtworks.xstream.annotations.XStreamAlias(value = "BlockDunning")
    private Document.BlockDunningType BlockDunningField;

    @com.thoughtworks.xstream.annotations.XStreamAlias(value = "Submitted")
    private Document.SubmittedType SubmittedField;

    /**
     * An XML Segment element whose text is not a whole number cannot be converted to this long, so
     * unmarshalling fails rather than leaving 0.
     */
    @com.thoughtworks.xstream.annotations.XStreamAlias(value = "Segment")
    private long SegmentField;

    @com.thoughtworks.xstream.annotations.XStreamAlias(value = "PickStatus")
    private Document.PickStatusType PickStatusField;

    @com.thoughtworks.xstream.annotations.XStreamAlias(value = "Pick")
    private Document.PickType PickField;

    /**
     * PaymentMethod is a String while PaymentGroupCode is a long. The two are unrelated in this
     * class and are not checked against each other.
     */
    @com.thoughtworks.xstream.annotations.XStreamAlias(value = "PaymentMethod")
    private String PaymentMethodField;

    @com.thoughtworks.xstream.annotations.XStreamAlias(value = "PaymentBlock")
    private Document.PaymentBlockType PaymentBlockField;

    /**
     * Independent of PaymentBlock. Setting the entry does not switch PaymentBlock to tYES, and
     * setting PaymentBlock to tNO does not reset the entry to 0.
     */
    @com.thoughtworks.xstream.annotations.XStreamAlias(value = "PaymentBlockEntry")
    private long PaymentBlockEntryField;

    @com.thoughtworks.xstream.annotations.XStreamAlias(value = "CentralBankIndicator")
    private String CentralBankIndicatorField;

    @com.thoughtworks.xstream.annotations.XStreamAlias(value = "MaximumCashDiscount")
    private Document.MaximumCashDiscountType MaximumCashDiscountField;

    @com.thoughtworks.xstream.annotations.XStreamAlias(value = "Reserve")
    private Document.ReserveType ReserveField;

    @com.thoughtworks.xstream.annotations.XStreamAlias(value = "Project")
    private String ProjectField;

    /**
     * The From and To texts are never compared. A To value earlier than From is stored and written
     * as given.
     */
    @com.thoughtworks.xstream.annotations.XStreamAlias(value = "ExemptionValidityDateFrom")
    private String ExemptionValidityDateFromField;

    @com.thoughtworks.xstream.annotations.XStreamAlias(value = "ExemptionValidityDateTo")
    private String ExemptionValidityDateToField;

    @com.thoughtworks.xstream.annotations.XStreamAlias(value = "WareHouseUpdateType")
    private Document.WareHouseUpdateTypeType WareHouseUpdateTypeField;

    @com.thoughtworks.xstream.annotations.XStreamAlias(value = "Rounding")
    private Document.RoundingType RoundingField;

    /**
     * The external number is free text while InternalCorrectedDocNum below is a long. Comparing
     * the two needs explicit parsing by the caller.
     */
    @com.thoughtworks.xstream.annotations.XStreamAlias(value = "ExternalCorrectedDocNum")
    private String ExternalCorrectedDocNumField;

    @com.thoughtworks.xstream.annotations.XStreamAlias(value = "InternalCorrectedDocNum")
    private long InternalCorrectedDocNumField;

    /**
     * A long that defaults to 0. It is not linked to InternalCorrectedDocNum, and setting one
     * leaves the other unchanged.
     */
    @com.thoughtworks.xstream.annotations.XStreamAlias(value = "NextCorrectingDocument")
    private long NextCorrectingDocumentField;

    @com.thoughtworks.xstream.annotations.XStreamAlias(value = "DeferredTax")
    private Document.DeferredTaxType DeferredTaxField;

    @com.thoughtworks.xstream.annotations.XStreamAlias(value = "TaxExemptionLetterNum")
    private String TaxExemptionLetterNumField;

    /**
     * WTApplied, WTAppliedFC and WTAppliedSC form a trio the class never reconciles. Each keeps
     * whatever its own setter or the XML supplied.
     */
    @com.thoughtworks.xstream.annotations.XStreamAlias(value = "WTApplied")
    private double WTAppliedField;

    @com.thoughtworks.xstream.annotations.XStreamAlias(value = "WTAppliedFC")
    private double WTAppliedFCField;

    @com.thoughtworks.xstream.annotations.XStreamAlias(value = "BillOfExchangeReserved")
    private Document.BillOfExchangeReservedType BillOfExchangeReservedField;

    @com.thoughtworks.xstream.annotations.XStreamAlias(value = "AgentCode")
    private String AgentCodeField;

    @com.thoughtworks.xstream.annotations.XStreamAlias(value = "WTAppliedSC")
    private double WTAppliedSCField;

    /**
     * The three equalization-tax totals are stored apart from VatSum and DocTotal. None of them is
     * summed into any other field here.
     */
    @com.thoughtworks.xstream.annotations.XStreamAlias(value = "TotalEqualizationTax")
    private double TotalEqualizationTaxField;

    @com.thoughtworks.xstream.annotations.XStreamAlias(value = "TotalEqualizationTaxFC")
    private double TotalEqualizationTaxFCField;

    @com.thoughtworks.xstream.annotations.XStreamAlias(value = "TotalEqualizationTaxSC")
    private double TotalEqualizationTaxSCField;

    /**
     * Held apart from the DocumentInstallments collection. Setting 3 here neither creates nor
     * checks three installment entries, and replacing the collection does not update this count.
     */
    @com.thoughtworks.xstream.annotations.XStreamAlias(value = "NumberOfInstallments")
    private long NumberOfInstallmentsField;

    @com.thoughtworks.xstream.annotations.XStreamAlias(value = "ApplyTaxOnFirstInstallment")
    private Document.ApplyTaxOnFirstInstallmentType ApplyTaxOnFirstInstallmentField;

    /**
     * The non-subject, exempted, base and withholding amounts that follow each come as plain, SC
     * and FC doubles, and each has its own setter and registered name. No arithmetic links them,
     * so, for example, BaseAmount is not recomputed when WTAmount changes.
     */
    @com.thoughtworks.xstream.annotations.XStreamAlias(value = "WTNonSubjectAmount")
    private double WTNonSubjectAmountField;

    @com.thoughtworks.xstream.annotations.XStreamAlias(value = "WTNonSubjectAmountSC")
    private double WTNonSubjectAmountSCField;

    @com.thoughtworks.xstream.annotations.XStreamAlias(value = "WTNonSubjectAmountFC")
    private double WTNonSubjectAmountFCField;

    @com.thoughtworks.xstream.annotations.XStreamAlias(value = "WTExemptedAmount")
    private double WTExemptedAmountField;

    @com.thoughtworks.xstream.annotations.XStreamAlias(value = "WTExemptedAmountSC")
    private double WTExemptedAmountSCField;

    @com.thoughtworks.xstream.annotations.XStreamAlias(value = "WTExemptedAmountFC")
    private double WTExemptedAmountFCField;

    @com.thoughtworks.xstream.annotations.XStreamAlias(value = "BaseAmount")
    private double BaseAmountField;

    @com.thoughtworks.xstream.annotations.XStreamAlias(value = "BaseAmountSC")
    private double BaseAmountSCField;

    @com.thoughtworks.xstream.annotations.XStreamAlias(value = "BaseAmountFC")
    private double BaseAmountFCField;

    @com.thoughtworks.xstream.annotations.XStreamAlias(value = "WTAmount")
    private double WTAmountField;

    @com.thoughtworks.xstream.annotations.XStreamAlias(value = "WTAmountSC")
    private double WTAmountSCField;

    @com.thoughtworks.xstream.annotations.XStreamAlias(value = "WTAmountFC")
    private double WTAmountFCField;

    /**
     * VatDate is a String like the other dates. It is independent of TaxDate and DocDate, and none
     * of the three is filled from another.
     */
    @com.thoughtworks.xstream.annotations.XStreamAlias(value = "VatDate")
    private String VatDateField;

    @com.thoughtworks.xstream.annotations.XStreamAlias(value = "DocumentsOwner")
    private long DocumentsOwnerField;

    @com.thoughtworks.xstream.annotations.XStreamAlias(value = "FolioPrefixString")
    private String FolioPrefixStringField;

    /**
     * The folio number is a long and the prefix above is a String. They are kept apart, and this
     * class never joins them into one identifier.
     */
    @com.thoughtworks.xstream.annotations.XStreamAlias(value = "FolioNumber")
    private long FolioNumberField;

    @com.thoughtworks.xstream.annotations.XStreamAlias(value = "DocumentSubType")
    private Document.DocumentSubTypeType DocumentSubTypeField;

    @com.thoughtworks.xstream.annotations.XStreamAlias(value = "BPChannelCode")
    private String BPChannelCodeField;

    @com.thoughtworks.xstream.annotations.XStreamAlias(value = "BPChannelContact")
    private long BPChannelContactField;

    @com.thoughtworks.xstream.annotations.XStreamAlias(value = "Address2")
    private String Address2Field;

    /**
     * Null until set. Unmarshalling XML without a DocumentStatus element keeps it null, so readers
     * of getDocumentStatus must allow for a missing status.
     */
    @com.thoughtworks.xstream.annotations.XStreamAlias(value = "DocumentStatus")
    private Document.DocumentStatusType DocumentStatusField;

    @com.thoughtworks.xstream.annotations.XStreamAlias(value = "PeriodIndicator")
    private String PeriodIndicatorField;

    @com.thoughtworks.xstream.annotations.XStreamAlias(value = "PayToCode")
    private String PayToCodeField;

    @com.thoughtworks.xstream.annotations.XStreamAlias(value = "ManualNumber")
    private String ManualNumberField;

    @com.thoughtworks.xstream.annotations.XStreamAlias(value = "UseShpdGoodsAct")
    private Document.UseShpdGoodsActType UseShpdGoodsActField;

    /**
     * The IsPayToBank flag and the PayToBank country, code, account and branch texts below are
     * independent. Setting tNO clears none of the bank texts, and filling them does not set the
     * flag.
     */
    @com.thoughtworks.xstream.annotations.XStreamAlias(value = "IsPayToBank")
    private Document.IsPayToBankType IsPayToBankField;

    @com.thoughtworks.xstream.annotations.XStreamAlias(value = "PayToBankCountry")
    private String PayToBankCountryField;

    @com.thoughtworks.xstream.annotations.XStreamAlias(value = "PayToBankCode")
    private String PayToBankCodeField;

    @com.thoughtworks.xstream.annotations.XStreamAlias(value = "PayToBankAccountNo")
    private String PayToBankAccountNoField;

    @com.thoughtworks.xstream.annotations.XStreamAlias(value = "PayToBankBranch")
    private String PayToBankBranchField;

    /**
     * A long identifier that defaults to 0. BPLName below is a separate String, and neither is
     * looked up from the other.
     */
    @com.thoughtworks.xstream.annotations.XStreamAlias(value = "BPL_IDAssignedToInvoice")
    private long BPL_IDAssignedToInvoiceField;

    /**
     * DownPayment is a separate double from DownPaymentAmount and its FC and SC variants. All four
     * are stored without any relation enforced here.
     */
    @com.thoughtworks.xstream.annotations.XStreamAlias(value = "DownPayment")
    private double DownPaymentField;

    @com.thoughtworks.xstream.annotations.XStreamAlias(value = "ReserveInvoice")
    private Document.ReserveInvoiceType ReserveInvoiceField;

    @com.thoughtworks.xstream.annotations.XStreamAlias(value = "LanguageCode")
    private long LanguageCodeField;

    @com.thoughtworks.xstream.annotations.XStreamAlias(value = "TrackingNumber")
    private String TrackingNumberField;

    @com.thoughtworks.xstream.annotations.XStreamAlias(value = "PickRemark")
    private String PickRemarkField;

    @com.thoughtworks.xstream.annotations.XStreamAlias(value = "ClosingDate")
    private String ClosingDateField;

    /**
     * SequenceCode and SequenceSerial are longs, while SeriesString, SubSeriesString and
     * SequenceModel are Strings. The class composes no combined number from them.
     */
    @com.thoughtworks.xstream.annotations.XStreamAlias(value = "SequenceCode")
    private long SequenceCodeField;

    @com.thoughtworks.xstream.annotations.XStreamAlias(value = "SequenceSerial")
    private long SequenceSerialField;

    @com.thoughtworks.xstream.annotations.XStreamAlias(value = "SeriesString")
    private String SeriesStringField;

    @com.thoughtworks.xstream.annotations.XStreamAlias(value = "SubSeriesString")
    private String SubSeriesStringField;

    @com.thoughtworks.xstream.annotations.XStreamAlias(value = "SequenceModel")
    private String SequenceModelField;

    @com.thoughtworks.xstream.annotations.XStreamAlias(value = "UseCorrectionVATGroup")
    private Document.UseCorrectionVATGroupType UseCorrectionVATGroupField;

    @com.thoughtworks.xstream.annotations.XStreamAlias(value = "TotalDiscount")
    private double TotalDiscountField;

    @com.thoughtworks.xstream.annotations.XStreamAlias(value = "DownPaymentAmount")
    private double DownPaymentAmountField;

    /**
     * Not derived from DownPaymentAmount. Storing 10.0 here with DownPaymentAmount 50.0 and
     * DocTotal 100.0 keeps all three as given, even though 50 of 100 is 50 percent.
     */
    @com.thoughtworks.xstream.annotations.XStreamAlias(value = "DownPaymentPercentage")
    private double DownPaymentPercentageField;

    @com.thoughtworks.xstream.annotations.XStreamAlias(value = "DownPaymentType")
    private Document.DownPaymentTypeType DownPaymentTypeField;

    @com.thoughtworks.xstream.annotations.XStreamAlias(value = "DownPaymentAmountSC")
    private double DownPaymentAmountSCField;

    @com.thoughtworks.xstream.annotations.XStreamAlias(value = "DownPaymentAmountFC")
    private double DownPaymentAmountFCField;

    @com.thoughtworks.xstream.annotations.XStreamAlias(value = "VatPercent")
    private double VatPercentField;

    @com.thoughtworks.xstream.annotations.XStreamAlias(value = "ServiceGrossProfitPercent")
    private double ServiceGrossProfitPercentField;

    @com.thoughtworks.xstream.annotations.XStreamAlias(value = "OpeningRemarks")
    private String OpeningRemarksField;

    @com.thoughtworks.xstream.annotations.XStreamAlias(value = "ClosingRemarks")
    private String ClosingRemarksField;

    /**
     * RoundingDiffAmount and its FC and SC variants are stored as supplied. The Rounding flag does
     * not gate them, so a nonzero difference can sit beside Rounding tNO.
     */
    @com.thoughtworks.xstream.annotations.XStreamAlias(value = "RoundingDiffAmount")
    private double RoundingDiffAmountField;

    @com.thoughtworks.xstream.annotations.XStreamAlias(value = "RoundingDiffAmountFC")
    private double RoundingDiffAmountFCField;

    @com.thoughtworks.xstream.annotations.XStreamAlias(value = "RoundingDiffAmountSC")
    private double RoundingDiffAmountSCField;

    /**
     * Cancelled is a two-value enum and CancelStatus is a three-value enum. They are stored apart
     * and never synchronized by this class.
     */
    @com.thoughtworks.xstream.annotations.XStreamAlias(value = "Cancelled")
    private Document.CancelledType CancelledField;

    /**
     * The signature texts and certification number are opaque to this class: stored and written
     * verbatim, with no length or encoding check.
     */
    @com.thoughtworks.xstream.annotations.XStreamAlias(value = "SignatureInputMessage")
    private String SignatureInputMessageField;

    @com.thoughtworks.xstream.annotations.XStreamAlias(value = "SignatureDigest")
    private String SignatureDigestField;

    @com.thoughtworks.xstream.annotations.XStreamAlias(value = "CertificationNumber")
    private String CertificationNumberField;

    @com.thoughtworks.xstream.annotations.XStreamAlias(value = "PrivateKeyVersion")
    private long PrivateKeyVersionField;

    @com.thoughtworks.xstream.annotations.XStreamAlias(value = "ControlAccount")
    private String ControlAccountField;

    @com.thoughtworks.xstream.annotations.XStreamAlias(value = "InsuranceOperation347")
    private Document.InsuranceOperation347Type InsuranceOperation347Field;

    @com.thoughtworks.xstream.annotations.XStreamAlias(value = "ArchiveNonremovableSalesQuotation")
    private Document.ArchiveNonremovableSalesQuotationType ArchiveNonremovableSalesQuotationField;

    @com.thoughtworks.xstream.annotations.XStreamAlias(value = "GTSChecker")
    private long GTSCheckerField;

    @com.thoughtworks.xstream.annotations.XStreamAlias(value = "GTSPayee")
    private long GTSPayeeField;

    /**
     * ExtraMonth, ExtraDays and CashDiscountDateOffset are longs with no sign or range check.
     * Negative values are stored and written as given.
     */
    @com.thoughtworks.xstream.annotations.XStreamAlias(value = "ExtraMonth")
    private long ExtraMonthField;

    @com.thoughtworks.xstream.annotations.XStreamAlias(value = "ExtraDays")
    private long ExtraDaysField;

    @com.thoughtworks.xstream.annotations.XStreamAlias(value = "CashDiscountDateOffset")
    private long CashDiscountDateOffsetField;

    @com.thoughtworks.xstream.annotations.XStreamAlias(value = "StartFrom")
    private Document.StartFromType StartFromField;

    @com.thoughtworks.xstream.annotations.XStreamAlias(value = "NTSApproved")
    private Document.NTSApprovedType NTSApprovedField;

    /**
     * A long, while ETaxNumber and NTSApprovedNumber below are Strings. Each is written under its
     * own alias.
     */
    @com.thoughtworks.xstream.annotations.XStreamAlias(value = "ETaxWebSite")
    private long ETaxWebSiteField;

    @com.thoughtworks.xstream.annotations.XStreamAlias(value = "ETaxNumber")
    private String ETaxNumberField;

    @com.thoughtworks.xstream.annotations.XStreamAlias(value = "NTSApprovedNumber")
    private String NTSApprovedNumberField;

    @com.thoughtworks.xstream.annotations.XStreamAlias(value = "EDocGenerationType")
    private Document.EDocGenerationTypeType EDocGenerationTypeField;

    @com.thoughtworks.xstream.annotations.XStreamAlias(value = "EDocSeries")
    private long EDocSeriesField;

    /**
     * EDocNum is text while EDocSeries and EDocExportFormat are longs. The three are not validated
     * together.
     */
    @com.thoughtworks.xstream.annotations.XStreamAlias(value = "EDocNum")
    private String EDocNumField;

    @com.thoughtworks.xstream.annotations.XStreamAlias(value = "EDocExportFormat")
    private long EDocExportFormatField;

    @com.thoughtworks.xstream.annotations.XStreamAlias(value = "EDocStatus")
    private Document.EDocStatusType EDocStatusField;

    /**
     * The error code and message are plain texts that the class never ties to EDocStatus. A status
     * of edoc_Ok can still carry an old error text.
     */
    @com.thoughtworks.xstream.annotations.XStreamAlias(value = "EDocErrorCode")
    private String EDocErrorCodeField;

    @com.thoughtworks.xstream.annotations.XStreamAlias(value = "EDocErrorMessage")
    private String EDocErrorMessageField;

    @com.thoughtworks.xstream.annotations.XStreamAlias(value = "DownPaymentStatus")
    private Document.DownPaymentStatusType DownPaymentStatusField;

    /**
     * GroupSeries and GroupNumber are longs beside the GroupHandWritten enum. Setting one never
     * changes the others.
     */
    @com.thoughtworks.xstream.annotations.XStreamAlias(value = "GroupSeries")
    private long GroupSeriesField;

    @com.thoughtworks.xstream.annotations.XStreamAlias(value = "GroupNumber")
    private long GroupNumberField;

    @com.thoughtworks.xstream.annotations.XStreamAlias(value = "GroupHandWritten")
    private Document.GroupHandWrittenType GroupHandWrittenField;

    @com.thoughtworks.xstream.annotations.XStreamAlias(value = "ReopenOriginalDocument")
    private Document.ReopenOriginalDocumentType ReopenOriginalDocumentField;

    @com.thoughtworks.xstream.annotations.XStreamAlias(value = "ReopenManuallyClosedOrCanceledDocument")
    private Document.ReopenManuallyClosedOrCanceledDocumentType ReopenManuallyClosedOrCanceledDocumentField;

    @com.thoughtworks.xstream.annotations.XStreamAlias(value = "CreateOnlineQuotation")
    private Document.CreateOnlineQuotationType CreateOnlineQuotationField;

    @com.thoughtworks.xstream.annotations.XStreamAlias(value = "POSEquipmentNumber")
    private String POSEquipmentNumberField;

    @com.thoughtworks.xstream.annotations.XStreamAlias(value = "POSManufacturerSerialNumber")
    private String POSManufacturerSerialNumberField;

    /**
     * The cashier number is a long while the POS equipment and serial numbers above are Strings.
     * Leading zeros survive only in the String fields.
     */
    @com.thoughtworks.xstream.annotations.XStreamAlias(value = "POSCashierNumber")
    private long POSCashierNumberField;

    @com.thoughtworks.xstream.annotations.XStreamAlias(value = "ApplyCurrentVATRatesForDownPaymentsToDraw")
    private Document.ApplyCurrentVATRatesForDownPaymentsToDrawType ApplyCurrentVATRatesForDownPaymentsToDrawField;

    @com.thoughtworks.xstream.annotations.XStreamAlias(value = "ClosingOption")
    private Document.ClosingOptionType ClosingOptionField;

    /**
     * Used alongside ClosingOption, but stored with no dependency. Text is kept even when
     * ClosingOption is not coBySpecifiedDate.
     */
    @com.thoughtworks.xstream.annotations.XStreamAlias(value = "SpecifiedClosingDate")
    private String SpecifiedClosingDateField;

    @com.thoughtworks.xstream.annotations.XStreamAlias(value = "OpenForLandedCosts")
    private Document.OpenForLandedCostsType OpenForLandedCostsField;

    @com.thoughtworks.xstream.annotations.XStreamAlias(value = "AuthorizationStatus")
    private Document.AuthorizationStatusType AuthorizationStatusField;

    /**
     * The FC and SC discount totals are independent of TotalDiscount. Each setter updates only its
     * own field.
     */
    @com.thoughtworks.xstream.annotations.XStreamAlias(value = "TotalDiscountFC")
    private double TotalDiscountFCField;

    @com.thoughtworks.xstream.annotations.XStreamAlias(value = "TotalDiscountSC")
    private double TotalDiscountSCField;

    @com.thoughtworks.xstream.annotations.XStreamAlias(value = "RelevantToGTS")
    private Document.RelevantToGTSType RelevantToGTSField;

    @com.thoughtworks.xstream.annotations.XStreamAlias(value = "BPLName")
    private String BPLNameField;

    @com.thoughtworks.xstream.annotations.XStreamAlias(value = "VATRegNum")
    private String VATRegNumField;

    @com.thoughtworks.xstream.annotations.XStreamAlias(value = "AnnualInvoiceDeclarationReference")
    private long AnnualInvoiceDeclarationReferenceField;

    /**
     * Supplier is a String while Releaser and Receiver below are longs. Each defaults to null or 0
     * respectively until set.
     */
    @com.thoughtworks.xstream.annotations.XStreamAlias(value = "Supplier")
    private String SupplierField;

    @com.thoughtworks.xstream.annotations.XStreamAlias(value = "Releaser")
    private long ReleaserField;

    @com.thoughtworks.xstream.annotations.XStreamAlias(value = "Receiver")
    private long ReceiverField;

    @com.thoughtworks.xstream.annotations.XStreamAlias(value = "BlanketAgreementNumber")
    private long BlanketAgreementNumberField;

    @com.thoughtworks.xstream.annotations.XStreamAlias(value = "IsAlteration")
    private Document.IsAlterationType IsAlterationField;

    @com.thoughtworks.xstream.annotations.XStreamAlias(value = "CancelStatus")
    private Document.CancelStatusType CancelStatusField;

    @com.thoughtworks.xstream.annotations.XStreamAlias(value = "AssetValueDate")
    private String AssetValueDateField;

    /**
     * The requester text fields and the branch and department longs are stored without
     * cross-checks, and the email text is not format-checked.
     */
    @com.thoughtworks.xstream.annotations.XStreamAlias(value = "Requester")
    private String RequesterField;

    @com.thoughtworks.xstream.annotations.XStreamAlias(value = "RequesterName")
    private String RequesterNameField;

    @com.thoughtworks.xstream.annotations.XStreamAlias(value = "RequesterBranch")
    private long RequesterBranchField;

    @com.thoughtworks.xstream.annotations.XStreamAlias(value = "RequesterDepartment")
    private long RequesterDepartmentField;

    @com.thoughtworks.xstream.annotations.XStreamAlias(value = "RequesterEmail")
    private String RequesterEmailField;

    @com.thoughtworks.xstream.annotations.XStreamAlias(value = "SendNotification")
    private Document.SendNotificationType SendNotificationField;

    /**
     * A long code defaulting to 0. Like every primitive here, it is always present in marshalled
     * output.
     */
    @com.thoughtworks.xstream.annotations.XStreamAlias(value = "ReqType")
    private long ReqTypeField;

    @com.thoughtworks.xstream.annotations.XStreamAlias(value = "DocumentDelivery")
    private Document.DocumentDeliveryType DocumentDeliveryField;

    @com.thoughtworks.xstream.annotations.XStreamAlias(value = "AuthorizationCode")
    private String AuthorizationCodeField;

    /**
     * The delivery start and end dates and times are four separate Strings. No ordering check
     * ensures the end follows the start.
     */
    @com.thoughtworks.xstream.annotations.XStreamAlias(value = "StartDeliveryDate")
    private String StartDeliveryDateField;

    @com.thoughtworks.xstream.annotations.XStreamAlias(value = "StartDeliveryTime")
    private String StartDeliveryTimeField;

    @com.thoughtworks.xstream.annotations.XStreamAlias(value = "EndDeliveryDate")
    private String EndDeliveryDateField;

    @com.thoughtworks.xstream.annotations.XStreamAlias(value = "EndDeliveryTime")
    private String EndDeliveryTimeField;

    @com.thoughtworks.xstream.annotations.XStreamAlias(value = "VehiclePlate")
    private String VehiclePlateField;

    @com.thoughtworks.xstream.annotations.XStreamAlias(value = "ATDocumentType")
    private String ATDocumentTypeField;

    /**
     * Null until set, so no ElecCommStatus element is written for a document that never received
     * one.
     */
    @com.thoughtworks.xstream.annotations.XStreamAlias(value = "ElecCommStatus")
    private Document.ElecCommStatusType ElecCommStatusField;

    @com.thoughtworks.xstream.annotations.XStreamAlias(value = "ElecCommMessage")
    private String ElecCommMessageField;

    @com.thoughtworks.xstream.annotations.XStreamAlias(value = "ReuseDocumentNum")
    private Document.ReuseDocumentNumType ReuseDocumentNumField;

    @com.thoughtworks.xstream.annotations.XStreamAlias(value = "ReuseNotaFiscalNum")
    private Document.ReuseNotaFiscalNumType ReuseNotaFiscalNumField;

    /**
     * Child objects are held by reference. The default null means XStream writes no
     * Document_ApprovalRequests element, and a missing element on input leaves the field null.
     */
    @com.thoughtworks.xstream.annotations.XStreamAlias(value = "Document_ApprovalRequests")
    private Document_ApprovalRequests Document_ApprovalRequestsField;

    /**
     * Holds a single DocumentLines object, not a Java list. Its content is marshalled as nested
     * elements under the DocumentLines element.
     */
    @com.thoughtworks.xstream.annotations.XStreamAlias(value = "DocumentLines")
    private DocumentLines DocumentLinesField;

    @com.thoughtworks.xstream.annotations.XStreamAlias(value = "DocumentAdditionalExpenses")
    private DocumentAdditionalExpenses DocumentAdditionalExpensesField;

    @com.thoughtworks.xstream.annotations.XStreamAlias(value = "WithholdingTaxDataCollection")
    private WithholdingTaxDataCollection WithholdingTaxDataCollectionField;

    @com.thoughtworks.xstream.annotations.XStreamAlias(value = "DocumentPackages")
    private DocumentPackages DocumentPackagesField;

    @com.thoughtworks.xstream.annotations.XStreamAlias(value = "DocumentSpecialLines")
    private DocumentSpecialLines DocumentSpecialLinesField;

    /**
     * Separate from NumberOfInstallments. Neither the count nor this object is adjusted when the
     * other changes.
     */
    @com.thoughtworks.xstream.annotations.XStreamAlias(value = "DocumentInstallments")
    private DocumentInstallments DocumentInstallmentsField;

    /**
     * Held apart from the ApplyCurrentVATRatesForDownPaymentsToDraw flag. The flag is stored
     * whether or not this object is present.
     */
    @com.thoughtworks.xstream.annotations.XStreamAlias(value = "DownPaymentsToDraw")
    private DownPaymentsToDraw DownPaymentsToDrawField;

    @com.thoughtworks.xstream.annotations.XStreamAlias(value = "TaxExtension")
    private TaxExtension TaxExtensionField;

    /**
     * The last field. Together with TaxExtension it is a nested object written only when non-null.
     */
    @com.thoughtworks.xstream.annotations.XStreamAlias(value = "AddressExtension")
    private AddressExtension AddressExtensionField;

    /**
     * No backing field, alias or setter exists for user fields in this class. Each call returns
     * whatever the inherited LazyGetFields returns, and nothing here registers a changed name when
     * user fields are used.
     */
    public UserFields getUserFields() {
        return LazyGetFields();
    }

    // region Properties getters and setters
    public long getDocEntry() {
        // Getters return the stored field directly with no defaulting, so this reads 0 both before
        // any set and after an explicit setDocEntry(0).
        return this.DocEntryField;
    }

    public void setDocEntry(long value) {
        // The name is registered before the assignment, so if registerChangedField throws, the
        // field keeps its old value. The call happens on every invocation, even when the value
        // equals the current one: calling setDocEntry(5) twice passes DocEntry twice.
        registerChangedField("DocEntry");

        // A plain assignment with no range check, so negative numbers and 0 are stored as given.
        this.DocEntryField = value;
    }

    public long getDocNum() {
        return this.DocNumField;
    }

    public void setDocNum(long value) {
        // Every setter passes the alias text as a literal, so renaming the Java property without
        // changing this literal keeps registering the old element name.
        registerChangedField("DocNum");

        this.DocNumField = value;
    }

    public DocTypeType getDocType() {
        return this.DocTypeField;
    }

    public void setDocType(DocTypeType value) {
        // null is accepted and stored. It removes DocType from later XStream output while DocType
        // is still registered as changed.
        registerChangedField("DocType");

        this.DocTypeField = value;
    }

    public HandWrittenType getHandWritten() {
        return this.HandWrittenField;
    }

    public void setHandWritten(HandWrittenType value) {
        registerChangedField("HandWritten");

        this.HandWrittenField = value;
    }

    public PrintedType getPrinted() {
        return this.PrintedField;
    }

    public void setPrinted(PrintedType value) {
        registerChangedField("Printed");

        this.PrintedField = value;
    }

    public String getDocDate() {
        return this.DocDateField;
    }

    public void setDocDate(String value) {
        // The text is stored unvalidated. An empty string is kept as empty and, unlike null, still
        // produces a DocDate element.
        registerChangedField("DocDate");

        this.DocDateField = value;
    }

    public String getDocDueDate() {
        return this.DocDueDateField;
    }

    public void setDocDueDate(String value) {
        registerChangedField("DocDueDate");

        this.DocDueDateField = value;
    }

    public String getCardCode() {
        return this.CardCodeField;
    }

    public void setCardCode(String value) {
        registerChangedField("CardCode");

        this.CardCodeField = value;
    }

    public String getCardName() {
        return this.CardNameField;
    }

    public void setCardName(String value) {
        registerChangedField("CardName");

        this.CardNameField = value;
    }

    public String getAddress() {
        return this.AddressField;
    }

    public void setAddress(String value) {
        registerChangedField("Address");

        this.AddressField = value;
    }

    public String getNumAtCard() {
        return this.NumAtCardField;
    }

    public void setNumAtCard(String value) {
        registerChangedField("NumAtCard");

        this.NumAtCardField = value;
    }

    public double getDocTotal() {
        return this.DocTotalField;
    }

    public void setDocTotal(double value) {
        // Only DocTotal changes. For example, after setDocTotalFc(80.0) followed by
        // setDocTotal(100.0), getDocTotalFc still returns 80.0.
        registerChangedField("DocTotal");

        this.DocTotalField = value;
    }

    public long getAttachmentEntry() {
        return this.AttachmentEntryField;
    }

    public void setAttachmentEntry(long value) {
        registerChangedField("AttachmentEntry");

        this.AttachmentEntryField = value;
    }

    public String getDocCurrency() {
        return this.DocCurrencyField;
    }

    public void setDocCurrency(String value) {
        registerChangedField("DocCurrency");

        this.DocCurrencyField = value;
    }

    public double getDocRate() {
        return this.DocRateField;
    }

    public void setDocRate(double value) {
        // Setting the rate leaves all totals untouched. A caller that needs a converted total must
        // compute and set it separately.
        registerChangedField("DocRate");

        this.DocRateField = value;
    }

    public String getReference1() {
        return this.Reference1Field;
    }

    public void setReference1(String value) {
        registerChangedField("Reference1");

        this.Reference1Field = value;
    }

    public String getReference2() {
        return this.Reference2Field;
    }

    public void setReference2(String value) {
        registerChangedField("Reference2");

        this.Reference2Field = value;
    }

    public String getComments() {
        return this.CommentsField;
    }

    public void setComments(String value) {
        registerChangedField("Comments");

        this.CommentsField = value;
    }

    public String getJournalMemo() {
        return this.JournalMemoField;
    }

    public void setJournalMemo(String value) {
        registerChangedField("JournalMemo");

        this.JournalMemoField = value;
    }

    public long getPaymentGroupCode() {
        return this.PaymentGroupCodeField;
    }

    public void setPaymentGroupCode(long value) {
        // The registered name is PaymentGroupCode, the same text as the alias. It is not the Java
        // field name PaymentGroupCodeField.
        registerChangedField("PaymentGroupCode");

        this.PaymentGroupCodeField = value;
    }

    public String getDocTime() {
        return this.DocTimeField;
    }

    public void setDocTime(String value) {
        registerChangedField("DocTime");

        this.DocTimeField = value;
    }

    public long getSalesPersonCode() {
        return this.SalesPersonCodeField;
    }

    public void setSalesPersonCode(long value) {
        registerChangedField("SalesPersonCode");

        this.SalesPersonCodeField = value;
    }

    public long getTransportationCode() {
        return this.TransportationCodeField;
    }

    public void setTransportationCode(long value) {
        registerChangedField("TransportationCode");

        this.TransportationCodeField = value;
    }

    public ConfirmedType getConfirmed() {
        return this.ConfirmedField;
    }

    public void setConfirmed(ConfirmedType value) {
        registerChangedField("Confirmed");

        this.ConfirmedField = value;
    }

    public long getImportFileNum() {
        return this.ImportFileNumField;
    }

    public void setImportFileNum(long value) {
        registerChangedField("ImportFileNum");

        this.ImportFileNumField = value;
    }

    public SummeryTypeType getSummeryType() {
        return this.SummeryTypeField;
    }

    public void setSummeryType(SummeryTypeType value) {
        registerChangedField("SummeryType");

        this.SummeryTypeField = value;
    }

    public long getContactPersonCode() {
        return this.ContactPersonCodeField;
    }

    public void setContactPersonCode(long value) {
        registerChangedField("ContactPersonCode");

        this.ContactPersonCodeField = value;
    }

    public ShowSCNType getShowSCN() {
        return this.ShowSCNField;
    }

    public void setShowSCN(ShowSCNType value) {
        registerChangedField("ShowSCN");

        this.ShowSCNField = value;
    }

    public long getSeries() {
        return this.SeriesField;
    }

    public void setSeries(long value) {
        // Any long is accepted, including 0 and negatives, with no lookup against existing series.
        registerChangedField("Series");

        this.SeriesField = value;
    }

    public String getTaxDate() {
        return this.TaxDateField;
    }

    public void setTaxDate(String value) {
        registerChangedField("TaxDate");

        this.TaxDateField = value;
    }

    public PartialSupplyType getPartialSupply() {
        return this.PartialSupplyField;
    }

    public void setPartialSupply(PartialSupplyType value) {
        registerChangedField("PartialSupply");

        this.PartialSupplyField = value;
    }

    public String getDocObjectCode() {
        return this.DocObjectCodeField;
    }

    public void setDocObjectCode(String value) {
        registerChangedField("DocObjectCode");

        this.DocObjectCodeField = value;
    }

    public String getShipToCode() {
        return this.ShipToCodeField;
    }

    public void setShipToCode(String value) {
        registerChangedField("ShipToCode");

        this.ShipToCodeField = value;
    }

    public String getIndicator() {
        return this.IndicatorField;
    }

    public void setIndicator(String value) {
        registerChangedField("Indicator");

        this.IndicatorField = value;
    }

    public String getFederalTaxID() {
        return this.FederalTaxIDField;
    }

    public void setFederalTaxID(String value) {
        registerChangedField("FederalTaxID");

        this.FederalTaxIDField = value;
    }

    public double getDiscountPercent() {
        return this.DiscountPercentField;
    }

    public void setDiscountPercent(double value) {
        // There is no check against TotalDiscount either. setDiscountPercent(10.0) leaves
        // TotalDiscount at whatever it held, for example 0.0.
        registerChangedField("DiscountPercent");

        this.DiscountPercentField = value;
    }

    public String getPaymentReference() {
        return this.PaymentReferenceField;
    }

    public void setPaymentReference(String value) {
        registerChangedField("PaymentReference");

        this.PaymentReferenceField = value;
    }

    public String getCreationDate() {
        return this.CreationDateField;
    }

    public void setCreationDate(String value) {
        registerChangedField("CreationDate");

        this.CreationDateField = value;
    }

    public String getUpdateDate() {
        return this.UpdateDateField;
    }

    public void setUpdateDate(String value) {
        registerChangedField("UpdateDate");

        this.UpdateDateField = value;
    }

    public long getFinancialPeriod() {
        return this.FinancialPeriodField;
    }

    public void setFinancialPeriod(long value) {
        registerChangedField("FinancialPeriod");

        this.FinancialPeriodField = value;
    }

    public long getTransNum() {
        return this.TransNumField;
    }

    public void setTransNum(long value) {
        registerChangedField("TransNum");

        this.TransNumField = value;
    }

    public double getVatSum() {
        return this.VatSumField;
    }

    public void setVatSum(double value) {
        // Updates VatSum alone. VatSumSys and VatSumFc are registered and changed only by their
        // own setters.
        registerChangedField("VatSum");

        this.VatSumField = value;
    }

    public double getVatSumSys() {
        return this.VatSumSysField;
    }

    public void setVatSumSys(double value) {
        registerChangedField("VatSumSys");

        this.VatSumSysField = value;
    }

    public double getVatSumFc() {
        return this.VatSumFcField;
    }

    public void setVatSumFc(double value) {
        registerChangedField("VatSumFc");

        this.VatSumFcField = value;
    }

    public NetProcedureType getNetProcedure() {
        return this.NetProcedureField;
    }

    public void setNetProcedure(NetProcedureType value) {
        registerChangedField("NetProcedure");

        this.NetProcedureField = value;
    }

    public double getDocTotalFc() {
        return this.DocTotalFcField;
    }

    public void setDocTotalFc(double value) {
        registerChangedField("DocTotalFc");

        this.DocTotalFcField = value;
    }

    public double getDocTotalSys() {
        return this.DocTotalSysField;
    }

    public void setDocTotalSys(double value) {
        registerChangedField("DocTotalSys");

        this.DocTotalSysField = value;
    }

    public long getForm1099() {
        return this.Form1099Field;
    }

    public void setForm1099(long value) {
        // Registers Form1099 only. Box1099 must be set by its own call if both are to be marked.
        registerChangedField("Form1099");

        this.Form1099Field = value;
    }

    public String getBox1099() {
        return this.Box1099Field;
    }

    public void setBox1099(String value) {
        registerChangedField("Box1099");

        this.Box1099Field = value;
    }

    public RevisionPoType getRevisionPo() {
        return this.RevisionPoField;
    }

    public void setRevisionPo(RevisionPoType value) {
        registerChangedField("RevisionPo");

        this.RevisionPoField = value;
    }

    public String getRequriedDate() {
        return this.RequriedDateField;
    }

    public void setRequriedDate(String value) {
        registerChangedField("RequriedDate");

        this.RequriedDateField = value;
    }

    public String getCancelDate() {
        return this.CancelDateField;
    }

    public void setCancelDate(String value) {
        registerChangedField("CancelDate");

        this.CancelDateField = value;
    }

    public BlockDunningType getBlockDunning() {
        return this.BlockDunningField;
    }

    public void setBlockDunning(BlockDunningType value) {
        registerChangedField("BlockDunning");

        this.BlockDunningField = value;
    }

    public SubmittedType getSubmitted() {
        return this.SubmittedField;
    }

    public void setSubmitted(SubmittedType value) {
        registerChangedField("Submitted");

        this.SubmittedField = value;
    }

    public long getSegment() {
        return this.SegmentField;
    }

    public void setSegment(long value) {
        registerChangedField("Segment");

        this.SegmentField = value;
    }

    public PickStatusType getPickStatus() {
        return this.PickStatusField;
    }

    public void setPickStatus(PickStatusType value) {
        // Stores the constant as given, null included. A later marshal writes its name, or omits
        // the element when null.
        registerChangedField("PickStatus");

        this.PickStatusField = value;
    }

    public PickType getPick() {
        return this.PickField;
    }

    public void setPick(PickType value) {
        registerChangedField("Pick");

        this.PickField = value;
    }

    public String getPaymentMethod() {
        return this.PaymentMethodField;
    }

    public void setPaymentMethod(String value) {
        registerChangedField("PaymentMethod");

        this.PaymentMethodField = value;
    }

    public PaymentBlockType getPaymentBlock() {
        return this.PaymentBlockField;
    }

    public void setPaymentBlock(PaymentBlockType value) {
        // Changing the block flag does not touch PaymentBlockEntry, which keeps its previous
        // number.
        registerChangedField("PaymentBlock");

        this.PaymentBlockField = value;
    }

    public long getPaymentBlockEntry() {
        return this.PaymentBlockEntryField;
    }

    public void setPaymentBlockEntry(long value) {
        registerChangedField("PaymentBlockEntry");

        this.PaymentBlockEntryField = value;
    }

    public String getCentralBankIndicator() {
        return this.CentralBankIndicatorField;
    }

    public void setCentralBankIndicator(String value) {
        registerChangedField("CentralBankIndicator");

        this.CentralBankIndicatorField = value;
    }

    public MaximumCashDiscountType getMaximumCashDiscount() {
        return this.MaximumCashDiscountField;
    }

    public void setMaximumCashDiscount(MaximumCashDiscountType value) {
        registerChangedField("MaximumCashDiscount");

        this.MaximumCashDiscountField = value;
    }

    public ReserveType getReserve() {
        return this.ReserveField;
    }

    public void setReserve(ReserveType value) {
        registerChangedField("Reserve");

        this.ReserveField = value;
    }

    public String getProject() {
        return this.ProjectField;
    }

    public void setProject(String value) {
        registerChangedField("Project");

        this.ProjectField = value;
    }

    public String getExemptionValidityDateFrom() {
        return this.ExemptionValidityDateFromField;
    }

    public void setExemptionValidityDateFrom(String value) {
        registerChangedField("ExemptionValidityDateFrom");

        this.ExemptionValidityDateFromField = value;
    }

    public String getExemptionValidityDateTo() {
        return this.ExemptionValidityDateToField;
    }

    public void setExemptionValidityDateTo(String value) {
        registerChangedField("ExemptionValidityDateTo");

        this.ExemptionValidityDateToField = value;
    }

    public WareHouseUpdateTypeType getWareHouseUpdateType() {
        return this.WareHouseUpdateTypeField;
    }

    public void setWareHouseUpdateType(WareHouseUpdateTypeType value) {
        // The enum reference is stored as is. Enums are singletons, so no copying question arises,
        // unlike the child objects set at the end of the class.
        registerChangedField("WareHouseUpdateType");

        this.WareHouseUpdateTypeField = value;
    }

    public RoundingType getRounding() {
        return this.RoundingField;
    }

    public void setRounding(RoundingType value) {
        registerChangedField("Rounding");

        this.RoundingField = value;
    }

    public String getExternalCorrectedDocNum() {
        return this.ExternalCorrectedDocNumField;
    }

    public void setExternalCorrectedDocNum(String value) {
        registerChangedField("ExternalCorrectedDocNum");

        this.ExternalCorrectedDocNumField = value;
    }

    public long getInternalCorrectedDocNum() {
        return this.InternalCorrectedDocNumField;
    }

    public void setInternalCorrectedDocNum(long value) {
        registerChangedField("InternalCorrectedDocNum");

        this.InternalCorrectedDocNumField = value;
    }

    public long getNextCorrectingDocument() {
        return this.NextCorrectingDocumentField;
    }

    public void setNextCorrectingDocument(long value) {
        registerChangedField("NextCorrectingDocument");

        this.NextCorrectingDocumentField = value;
    }

    public DeferredTaxType getDeferredTax() {
        return this.DeferredTaxField;
    }

    public void setDeferredTax(DeferredTaxType value) {
        registerChangedField("DeferredTax");

        this.DeferredTaxField = value;
    }

    public String getTaxExemptionLetterNum() {
        return this.TaxExemptionLetterNumField;
    }

    public void setTaxExemptionLetterNum(String value) {
        registerChangedField("TaxExemptionLetterNum");

        this.TaxExemptionLetterNumField = value;
    }

    public double getWTApplied() {
        return this.WTAppliedField;
    }

    public void setWTApplied(double value) {
        // One of the withholding setters. Each touches exactly one field and one registered name,
        // so updating a trio takes three calls.
        registerChangedField("WTApplied");

        this.WTAppliedField = value;
    }

    public double getWTAppliedFC() {
        return this.WTAppliedFCField;
    }

    public void setWTAppliedFC(double value) {
        registerChangedField("WTAppliedFC");

        this.WTAppliedFCField = value;
    }

    public BillOfExchangeReservedType getBillOfExchangeReserved() {
        return this.BillOfExchangeReservedField;
    }

    public void setBillOfExchangeReserved(BillOfExchangeReservedType value) {
        registerChangedField("BillOfExchangeReserved");

        this.BillOfExchangeReservedField = value;
    }

    public String getAgentCode() {
        return this.AgentCodeField;
    }

    public void setAgentCode(String value) {
        registerChangedField("AgentCode");

        this.AgentCodeField = value;
    }

    public double getWTAppliedSC() {
        return this.WTAppliedSCField;
    }

    public void setWTAppliedSC(double value) {
        registerChangedField("WTAppliedSC");

        this.WTAppliedSCField = value;
    }

    public double getTotalEqualizationTax() {
        return this.TotalEqualizationTaxField;
    }

    public void setTotalEqualizationTax(double value) {
        registerChangedField("TotalEqualizationTax");

        this.TotalEqualizationTaxField = value;
    }

    public double getTotalEqualizationTaxFC() {
        return this.TotalEqualizationTaxFCField;
    }

    public void setTotalEqualizationTaxFC(double value) {
        registerChangedField("TotalEqualizationTaxFC");

        this.TotalEqualizationTaxFCField = value;
    }

    public double getTotalEqualizationTaxSC() {
        return this.TotalEqualizationTaxSCField;
    }

    public void setTotalEqualizationTaxSC(double value) {
        registerChangedField("TotalEqualizationTaxSC");

        this.TotalEqualizationTaxSCField = value;
    }

    public long getNumberOfInstallments() {
        return this.NumberOfInstallmentsField;
    }

    public void setNumberOfInstallments(long value) {
        // No check that the value is positive, and the DocumentInstallments object is not resized
        // to match.
        registerChangedField("NumberOfInstallments");

        this.NumberOfInstallmentsField = value;
    }

    public ApplyTaxOnFirstInstallmentType getApplyTaxOnFirstInstallment() {
        return this.ApplyTaxOnFirstInstallmentField;
    }

    public void setApplyTaxOnFirstInstallment(ApplyTaxOnFirstInstallmentType value) {
        registerChangedField("ApplyTaxOnFirstInstallment");

        this.ApplyTaxOnFirstInstallmentField = value;
    }

    public double getWTNonSubjectAmount() {
        return this.WTNonSubjectAmountField;
    }

    public void setWTNonSubjectAmount(double value) {
        registerChangedField("WTNonSubjectAmount");

        this.WTNonSubjectAmountField = value;
    }

    public double getWTNonSubjectAmountSC() {
        return this.WTNonSubjectAmountSCField;
    }

    public void setWTNonSubjectAmountSC(double value) {
        registerChangedField("WTNonSubjectAmountSC");

        this.WTNonSubjectAmountSCField = value;
    }

    public double getWTNonSubjectAmountFC() {
        return this.WTNonSubjectAmountFCField;
    }

    public void setWTNonSubjectAmountFC(double value) {
        registerChangedField("WTNonSubjectAmountFC");

        this.WTNonSubjectAmountFCField = value;
    }

    public double getWTExemptedAmount() {
        return this.WTExemptedAmountField;
    }

    public void setWTExemptedAmount(double value) {
        registerChangedField("WTExemptedAmount");

        this.WTExemptedAmountField = value;
    }

    public double getWTExemptedAmountSC() {
        return this.WTExemptedAmountSCField;
    }

    public void setWTExemptedAmountSC(double value) {
        registerChangedField("WTExemptedAmountSC");

        this.WTExemptedAmountSCField = value;
    }

    public double getWTExemptedAmountFC() {
        return this.WTExemptedAmountFCField;
    }

    public void setWTExemptedAmountFC(double value) {
        registerChangedField("WTExemptedAmountFC");

        this.WTExemptedAmountFCField = value;
    }

    public double getBaseAmount() {
        return this.BaseAmountField;
    }

    public void setBaseAmount(double value) {
        // BaseAmountSC and BaseAmountFC are left as they were. Only BaseAmount is registered.
        registerChangedField("BaseAmount");

        this.BaseAmountField = value;
    }

    public double getBaseAmountSC() {
        return this.BaseAmountSCField;
    }

    public void setBaseAmountSC(double value) {
        registerChangedField("BaseAmountSC");

        this.BaseAmountSCField = value;
    }

    public double getBaseAmountFC() {
        return this.BaseAmountFCField;
    }

    public void setBaseAmountFC(double value) {
        registerChangedField("BaseAmountFC");

        this.BaseAmountFCField = value;
    }

    public double getWTAmount() {
        return this.WTAmountField;
    }

    public void setWTAmount(double value) {
        registerChangedField("WTAmount");

        this.WTAmountField = value;
    }

    public double getWTAmountSC() {
        return this.WTAmountSCField;
    }

    public void setWTAmountSC(double value) {
        registerChangedField("WTAmountSC");

        this.WTAmountSCField = value;
    }

    public double getWTAmountFC() {
        return this.WTAmountFCField;
    }

    public void setWTAmountFC(double value) {
        registerChangedField("WTAmountFC");

        this.WTAmountFCField = value;
    }

    public String getVatDate() {
        return this.VatDateField;
    }

    public void setVatDate(String value) {
        registerChangedField("VatDate");

        this.VatDateField = value;
    }

    public long getDocumentsOwner() {
        return this.DocumentsOwnerField;
    }

    public void setDocumentsOwner(long value) {
        // A long owner code stored as given. The default 0 is indistinguishable in output from an
        // explicit 0.
        registerChangedField("DocumentsOwner");

        this.DocumentsOwnerField = value;
    }

    public String getFolioPrefixString() {
        return this.FolioPrefixStringField;
    }

    public void setFolioPrefixString(String value) {
        registerChangedField("FolioPrefixString");

        this.FolioPrefixStringField = value;
    }

    public long getFolioNumber() {
        return this.FolioNumberField;
    }

    public void setFolioNumber(long value) {
        registerChangedField("FolioNumber");

        this.FolioNumberField = value;
    }

    public DocumentSubTypeType getDocumentSubType() {
        return this.DocumentSubTypeField;
    }

    public void setDocumentSubType(DocumentSubTypeType value) {
        // Accepts any DocumentSubTypeType constant regardless of DocType or DocObjectCode, which
        // this setter does not read.
        registerChangedField("DocumentSubType");

        this.DocumentSubTypeField = value;
    }

    public String getBPChannelCode() {
        return this.BPChannelCodeField;
    }

    public void setBPChannelCode(String value) {
        registerChangedField("BPChannelCode");

        this.BPChannelCodeField = value;
    }

    public long getBPChannelContact() {
        return this.BPChannelContactField;
    }

    public void setBPChannelContact(long value) {
        registerChangedField("BPChannelContact");

        this.BPChannelContactField = value;
    }

    public String getAddress2() {
        return this.Address2Field;
    }

    public void setAddress2(String value) {
        registerChangedField("Address2");

        this.Address2Field = value;
    }

    public DocumentStatusType getDocumentStatus() {
        return this.DocumentStatusField;
    }

    public void setDocumentStatus(DocumentStatusType value) {
        // The status is stored with no transition rule. Moving from bost_Close to bost_Open is
        // accepted like any other change.
        registerChangedField("DocumentStatus");

        this.DocumentStatusField = value;
    }

    public String getPeriodIndicator() {
        return this.PeriodIndicatorField;
    }

    public void setPeriodIndicator(String value) {
        registerChangedField("PeriodIndicator");

        this.PeriodIndicatorField = value;
    }

    public String getPayToCode() {
        return this.PayToCodeField;
    }

    public void setPayToCode(String value) {
        registerChangedField("PayToCode");

        this.PayToCodeField = value;
    }

    public String getManualNumber() {
        return this.ManualNumberField;
    }

    public void setManualNumber(String value) {
        registerChangedField("ManualNumber");

        this.ManualNumberField = value;
    }

    public UseShpdGoodsActType getUseShpdGoodsAct() {
        return this.UseShpdGoodsActField;
    }

    public void setUseShpdGoodsAct(UseShpdGoodsActType value) {
        registerChangedField("UseShpdGoodsAct");

        this.UseShpdGoodsActField = value;
    }

    public IsPayToBankType getIsPayToBank() {
        return this.IsPayToBankField;
    }

    public void setIsPayToBank(IsPayToBankType value) {
        // Only the flag is stored and registered. The PayToBank texts keep their values whichever
        // constant is passed.
        registerChangedField("IsPayToBank");

        this.IsPayToBankField = value;
    }

    public String getPayToBankCountry() {
        return this.PayToBankCountryField;
    }

    public void setPayToBankCountry(String value) {
        registerChangedField("PayToBankCountry");

        this.PayToBankCountryField = value;
    }

    public String getPayToBankCode() {
        return this.PayToBankCodeField;
    }

    public void setPayToBankCode(String value) {
        registerChangedField("PayToBankCode");

        this.PayToBankCodeField = value;
    }

    public String getPayToBankAccountNo() {
        return this.PayToBankAccountNoField;
    }

    public void setPayToBankAccountNo(String value) {
        registerChangedField("PayToBankAccountNo");

        this.PayToBankAccountNoField = value;
    }

    public String getPayToBankBranch() {
        return this.PayToBankBranchField;
    }

    public void setPayToBankBranch(String value) {
        registerChangedField("PayToBankBranch");

        this.PayToBankBranchField = value;
    }

    public long getBPL_IDAssignedToInvoice() {
        return this.BPL_IDAssignedToInvoiceField;
    }

    public void setBPL_IDAssignedToInvoice(long value) {
        registerChangedField("BPL_IDAssignedToInvoice");

        this.BPL_IDAssignedToInvoiceField = value;
    }

    public double getDownPayment() {
        return this.DownPaymentField;
    }

    public void setDownPayment(double value) {
        // DownPayment changes alone. DownPaymentAmount and DownPaymentPercentage are not
        // recalculated.
        registerChangedField("DownPayment");

        this.DownPaymentField = value;
    }

    public ReserveInvoiceType getReserveInvoice() {
        return this.ReserveInvoiceField;
    }

    public void setReserveInvoice(ReserveInvoiceType value) {
        registerChangedField("ReserveInvoice");

        this.ReserveInvoiceField = value;
    }

    public long getLanguageCode() {
        return this.LanguageCodeField;
    }

    public void setLanguageCode(long value) {
        registerChangedField("LanguageCode");

        this.LanguageCodeField = value;
    }

    public String getTrackingNumber() {
        return this.TrackingNumberField;
    }

    public void setTrackingNumber(String value) {
        registerChangedField("TrackingNumber");

        this.TrackingNumberField = value;
    }

    public String getPickRemark() {
        return this.PickRemarkField;
    }

    public void setPickRemark(String value) {
        registerChangedField("PickRemark");

        this.PickRemarkField = value;
    }

    public String getClosingDate() {
        return this.ClosingDateField;
    }

    public void setClosingDate(String value) {
        // The text is stored verbatim. ClosingOption and SpecifiedClosingDate are unaffected.
        registerChangedField("ClosingDate");

        this.ClosingDateField = value;
    }

    public long getSequenceCode() {
        return this.SequenceCodeField;
    }

    public void setSequenceCode(long value) {
        registerChangedField("SequenceCode");

        this.SequenceCodeField = value;
    }

    public long getSequenceSerial() {
        return this.SequenceSerialField;
    }

    public void setSequenceSerial(long value) {
        registerChangedField("SequenceSerial");

        this.SequenceSerialField = value;
    }

    public String getSeriesString() {
        return this.SeriesStringField;
    }

    public void setSeriesString(String value) {
        registerChangedField("SeriesString");

        this.SeriesStringField = value;
    }

    public String getSubSeriesString() {
        return this.SubSeriesStringField;
    }

    public void setSubSeriesString(String value) {
        registerChangedField("SubSeriesString");

        this.SubSeriesStringField = value;
    }

    public String getSequenceModel() {
        return this.SequenceModelField;
    }

    public void setSequenceModel(String value) {
        registerChangedField("SequenceModel");

        this.SequenceModelField = value;
    }

    public UseCorrectionVATGroupType getUseCorrectionVATGroup() {
        return this.UseCorrectionVATGroupField;
    }

    public void setUseCorrectionVATGroup(UseCorrectionVATGroupType value) {
        registerChangedField("UseCorrectionVATGroup");

        this.UseCorrectionVATGroupField = value;
    }

    public double getTotalDiscount() {
        return this.TotalDiscountField;
    }

    public void setTotalDiscount(double value) {
        registerChangedField("TotalDiscount");

        this.TotalDiscountField = value;
    }

    public double getDownPaymentAmount() {
        return this.DownPaymentAmountField;
    }

    public void setDownPaymentAmount(double value) {
        // Stores only the plain amount. The FC and SC variants need their own setters, and
        // DownPaymentPercentage is not derived from it.
        registerChangedField("DownPaymentAmount");

        this.DownPaymentAmountField = value;
    }

    public double getDownPaymentPercentage() {
        return this.DownPaymentPercentageField;
    }

    public void setDownPaymentPercentage(double value) {
        registerChangedField("DownPaymentPercentage");

        this.DownPaymentPercentageField = value;
    }

    public DownPaymentTypeType getDownPaymentType() {
        return this.DownPaymentTypeField;
    }

    public void setDownPaymentType(DownPaymentTypeType value) {
        registerChangedField("DownPaymentType");

        this.DownPaymentTypeField = value;
    }

    public double getDownPaymentAmountSC() {
        return this.DownPaymentAmountSCField;
    }

    public void setDownPaymentAmountSC(double value) {
        registerChangedField("DownPaymentAmountSC");

        this.DownPaymentAmountSCField = value;
    }

    public double getDownPaymentAmountFC() {
        return this.DownPaymentAmountFCField;
    }

    public void setDownPaymentAmountFC(double value) {
        registerChangedField("DownPaymentAmountFC");

        this.DownPaymentAmountFCField = value;
    }

    public double getVatPercent() {
        return this.VatPercentField;
    }

    public void setVatPercent(double value) {
        // No range check: a VAT percent of -1.0 or 300.0 is stored and written as given.
        registerChangedField("VatPercent");

        this.VatPercentField = value;
    }

    public double getServiceGrossProfitPercent() {
        return this.ServiceGrossProfitPercentField;
    }

    public void setServiceGrossProfitPercent(double value) {
        registerChangedField("ServiceGrossProfitPercent");

        this.ServiceGrossProfitPercentField = value;
    }

    public String getOpeningRemarks() {
        return this.OpeningRemarksField;
    }

    public void setOpeningRemarks(String value) {
        registerChangedField("OpeningRemarks");

        this.OpeningRemarksField = value;
    }

    public String getClosingRemarks() {
        return this.ClosingRemarksField;
    }

    public void setClosingRemarks(String value) {
        registerChangedField("ClosingRemarks");

        this.ClosingRemarksField = value;
    }

    public double getRoundingDiffAmount() {
        return this.RoundingDiffAmountField;
    }

    public void setRoundingDiffAmount(double value) {
        // Rounding differences are stored as supplied. No rounding of DocTotal or other amounts
        // takes place here.
        registerChangedField("RoundingDiffAmount");

        this.RoundingDiffAmountField = value;
    }

    public double getRoundingDiffAmountFC() {
        return this.RoundingDiffAmountFCField;
    }

    public void setRoundingDiffAmountFC(double value) {
        registerChangedField("RoundingDiffAmountFC");

        this.RoundingDiffAmountFCField = value;
    }

    public double getRoundingDiffAmountSC() {
        return this.RoundingDiffAmountSCField;
    }

    public void setRoundingDiffAmountSC(double value) {
        registerChangedField("RoundingDiffAmountSC");

        this.RoundingDiffAmountSCField = value;
    }

    public CancelledType getCancelled() {
        return this.CancelledField;
    }

    public void setCancelled(CancelledType value) {
        // CancelStatus is not updated to match. Callers wanting both to agree must set each one.
        registerChangedField("Cancelled");

        this.CancelledField = value;
    }

    public String getSignatureInputMessage() {
        return this.SignatureInputMessageField;
    }

    public void setSignatureInputMessage(String value) {
        registerChangedField("SignatureInputMessage");

        this.SignatureInputMessageField = value;
    }

    public String getSignatureDigest() {
        return this.SignatureDigestField;
    }

    public void setSignatureDigest(String value) {
        registerChangedField("SignatureDigest");

        this.SignatureDigestField = value;
    }

    public String getCertificationNumber() {
        return this.CertificationNumberField;
    }

    public void setCertificationNumber(String value) {
        registerChangedField("CertificationNumber");

        this.CertificationNumberField = value;
    }

    public long getPrivateKeyVersion() {
        return this.PrivateKeyVersionField;
    }

    public void setPrivateKeyVersion(long value) {
        // The version is just a stored long. The class never reads it back when handling the
        // signature texts.
        registerChangedField("PrivateKeyVersion");

        this.PrivateKeyVersionField = value;
    }

    public String getControlAccount() {
        return this.ControlAccountField;
    }

    public void setControlAccount(String value) {
        registerChangedField("ControlAccount");

        this.ControlAccountField = value;
    }

    public InsuranceOperation347Type getInsuranceOperation347() {
        return this.InsuranceOperation347Field;
    }

    public void setInsuranceOperation347(InsuranceOperation347Type value) {
        registerChangedField("InsuranceOperation347");

        this.InsuranceOperation347Field = value;
    }

    public ArchiveNonremovableSalesQuotationType getArchiveNonremovableSalesQuotation() {
        return this.ArchiveNonremovableSalesQuotationField;
    }

    public void setArchiveNonremovableSalesQuotation(ArchiveNonremovableSalesQuotationType value) {
        registerChangedField("ArchiveNonremovableSalesQuotation");

        this.ArchiveNonremovableSalesQuotationField = value;
    }

    public long getGTSChecker() {
        return this.GTSCheckerField;
    }

    public void setGTSChecker(long value) {
        registerChangedField("GTSChecker");

        this.GTSCheckerField = value;
    }

    public long getGTSPayee() {
        return this.GTSPayeeField;
    }

    public void setGTSPayee(long value) {
        registerChangedField("GTSPayee");

        this.GTSPayeeField = value;
    }

    public long getExtraMonth() {
        return this.ExtraMonthField;
    }

    public void setExtraMonth(long value) {
        registerChangedField("ExtraMonth");

        this.ExtraMonthField = value;
    }

    public long getExtraDays() {
        return this.ExtraDaysField;
    }

    public void setExtraDays(long value) {
        registerChangedField("ExtraDays");

        this.ExtraDaysField = value;
    }

    public long getCashDiscountDateOffset() {
        return this.CashDiscountDateOffsetField;
    }

    public void setCashDiscountDateOffset(long value) {
        // A negative offset is kept as is, and nothing here combines it with ExtraMonth or
        // ExtraDays.
        registerChangedField("CashDiscountDateOffset");

        this.CashDiscountDateOffsetField = value;
    }

    public StartFromType getStartFrom() {
        return this.StartFromField;
    }

    public void setStartFrom(StartFromType value) {
        registerChangedField("StartFrom");

        this.StartFromField = value;
    }

    public NTSApprovedType getNTSApproved() {
        return this.NTSApprovedField;
    }

    public void setNTSApproved(NTSApprovedType value) {
        registerChangedField("NTSApproved");

        this.NTSApprovedField = value;
    }

    public long getETaxWebSite() {
        return this.ETaxWebSiteField;
    }

    public void setETaxWebSite(long value) {
        registerChangedField("ETaxWebSite");

        this.ETaxWebSiteField = value;
    }

    public String getETaxNumber() {
        return this.ETaxNumberField;
    }

    public void setETaxNumber(String value) {
        registerChangedField("ETaxNumber");

        this.ETaxNumberField = value;
    }

    public String getNTSApprovedNumber() {
        return this.NTSApprovedNumberField;
    }

    public void setNTSApprovedNumber(String value) {
        registerChangedField("NTSApprovedNumber");

        this.NTSApprovedNumberField = value;
    }

    public EDocGenerationTypeType getEDocGenerationType() {
        return this.EDocGenerationTypeField;
    }

    public void setEDocGenerationType(EDocGenerationTypeType value) {
        // Independent of EDocStatus. Choosing edocNotRelevant leaves any stored EDoc status,
        // number and error texts in place.
        registerChangedField("EDocGenerationType");

        this.EDocGenerationTypeField = value;
    }

    public long getEDocSeries() {
        return this.EDocSeriesField;
    }

    public void setEDocSeries(long value) {
        registerChangedField("EDocSeries");

        this.EDocSeriesField = value;
    }

    public String getEDocNum() {
        return this.EDocNumField;
    }

    public void setEDocNum(String value) {
        registerChangedField("EDocNum");

        this.EDocNumField = value;
    }

    public long getEDocExportFormat() {
        return this.EDocExportFormatField;
    }

    public void setEDocExportFormat(long value) {
        registerChangedField("EDocExportFormat");

        this.EDocExportFormatField = value;
    }

    public EDocStatusType getEDocStatus() {
        return this.EDocStatusField;
    }

    public void setEDocStatus(EDocStatusType value) {
        // Any constant is accepted at any time, so callers that need an ordered progression must
        // enforce it themselves.
        registerChangedField("EDocStatus");

        this.EDocStatusField = value;
    }

    public String getEDocErrorCode() {
        return this.EDocErrorCodeField;
    }

    public void setEDocErrorCode(String value) {
        registerChangedField("EDocErrorCode");

        this.EDocErrorCodeField = value;
    }

    public String getEDocErrorMessage() {
        return this.EDocErrorMessageField;
    }

    public void setEDocErrorMessage(String value) {
        registerChangedField("EDocErrorMessage");

        this.EDocErrorMessageField = value;
    }

    public DownPaymentStatusType getDownPaymentStatus() {
        return this.DownPaymentStatusField;
    }

    public void setDownPaymentStatus(DownPaymentStatusType value) {
        // Stored alone. The numeric down-payment fields and DownPaymentType do not change.
        registerChangedField("DownPaymentStatus");

        this.DownPaymentStatusField = value;
    }

    public long getGroupSeries() {
        return this.GroupSeriesField;
    }

    public void setGroupSeries(long value) {
        registerChangedField("GroupSeries");

        this.GroupSeriesField = value;
    }

    public long getGroupNumber() {
        return this.GroupNumberField;
    }

    public void setGroupNumber(long value) {
        registerChangedField("GroupNumber");

        this.GroupNumberField = value;
    }

    public GroupHandWrittenType getGroupHandWritten() {
        return this.GroupHandWrittenField;
    }

    public void setGroupHandWritten(GroupHandWrittenType value) {
        registerChangedField("GroupHandWritten");

        this.GroupHandWrittenField = value;
    }

    public ReopenOriginalDocumentType getReopenOriginalDocument() {
        return this.ReopenOriginalDocumentField;
    }

    public void setReopenOriginalDocument(ReopenOriginalDocumentType value) {
        registerChangedField("ReopenOriginalDocument");

        this.ReopenOriginalDocumentField = value;
    }

    public ReopenManuallyClosedOrCanceledDocumentType getReopenManuallyClosedOrCanceledDocument() {
        return this.ReopenManuallyClosedOrCanceledDocumentField;
    }

    public void setReopenManuallyClosedOrCanceledDocument(ReopenManuallyClosedOrCanceledDocumentType value) {
        // The longest registered literal in the class, and it must stay identical to the alias
        // text to keep the XML name and the registered name the same.
        registerChangedField("ReopenManuallyClosedOrCanceledDocument");

        this.ReopenManuallyClosedOrCanceledDocumentField = value;
    }

    public CreateOnlineQuotationType getCreateOnlineQuotation() {
        return this.CreateOnlineQuotationField;
    }

    public void setCreateOnlineQuotation(CreateOnlineQuotationType value) {
        registerChangedField("CreateOnlineQuotation");

        this.CreateOnlineQuotationField = value;
    }

    public String getPOSEquipmentNumber() {
        return this.POSEquipmentNumberField;
    }

    public void setPOSEquipmentNumber(String value) {
        registerChangedField("POSEquipmentNumber");

        this.POSEquipmentNumberField = value;
    }

    public String getPOSManufacturerSerialNumber() {
        return this.POSManufacturerSerialNumberField;
    }

    public void setPOSManufacturerSerialNumber(String value) {
        registerChangedField("POSManufacturerSerialNumber");

        this.POSManufacturerSerialNumberField = value;
    }

    public long getPOSCashierNumber() {
        return this.POSCashierNumberField;
    }

    public void setPOSCashierNumber(long value) {
        registerChangedField("POSCashierNumber");

        this.POSCashierNumberField = value;
    }

    public ApplyCurrentVATRatesForDownPaymentsToDrawType getApplyCurrentVATRatesForDownPaymentsToDraw() {
        return this.ApplyCurrentVATRatesForDownPaymentsToDrawField;
    }

    public void setApplyCurrentVATRatesForDownPaymentsToDraw(ApplyCurrentVATRatesForDownPaymentsToDrawType value) {
        registerChangedField("ApplyCurrentVATRatesForDownPaymentsToDraw");

        this.ApplyCurrentVATRatesForDownPaymentsToDrawField = value;
    }

    public ClosingOptionType getClosingOption() {
        return this.ClosingOptionField;
    }

    public void setClosingOption(ClosingOptionType value) {
        // Choosing coBySpecifiedDate does not check that SpecifiedClosingDate is set, and choosing
        // another option does not clear it.
        registerChangedField("ClosingOption");

        this.ClosingOptionField = value;
    }

    public String getSpecifiedClosingDate() {
        return this.SpecifiedClosingDateField;
    }

    public void setSpecifiedClosingDate(String value) {
        registerChangedField("SpecifiedClosingDate");

        this.SpecifiedClosingDateField = value;
    }

    public OpenForLandedCostsType getOpenForLandedCosts() {
        return this.OpenForLandedCostsField;
    }

    public void setOpenForLandedCosts(OpenForLandedCostsType value) {
        registerChangedField("OpenForLandedCosts");

        this.OpenForLandedCostsField = value;
    }

    public AuthorizationStatusType getAuthorizationStatus() {
        return this.AuthorizationStatusField;
    }

    public void setAuthorizationStatus(AuthorizationStatusType value) {
        // Accepts any of the seven constants or null. null drops AuthorizationStatus from later
        // output.
        registerChangedField("AuthorizationStatus");

        this.AuthorizationStatusField = value;
    }

    public double getTotalDiscountFC() {
        return this.TotalDiscountFCField;
    }

    public void setTotalDiscountFC(double value) {
        registerChangedField("TotalDiscountFC");

        this.TotalDiscountFCField = value;
    }

    public double getTotalDiscountSC() {
        return this.TotalDiscountSCField;
    }

    public void setTotalDiscountSC(double value) {
        registerChangedField("TotalDiscountSC");

        this.TotalDiscountSCField = value;
    }

    public RelevantToGTSType getRelevantToGTS() {
        return this.RelevantToGTSField;
    }

    public void setRelevantToGTS(RelevantToGTSType value) {
        registerChangedField("RelevantToGTS");

        this.RelevantToGTSField = value;
    }

    public String getBPLName() {
        return this.BPLNameField;
    }

    public void setBPLName(String value) {
        registerChangedField("BPLName");

        this.BPLNameField = value;
    }

    public String getVATRegNum() {
        return this.VATRegNumField;
    }

    public void setVATRegNum(String value) {
        registerChangedField("VATRegNum");

        this.VATRegNumField = value;
    }

    public long getAnnualInvoiceDeclarationReference() {
        return this.AnnualInvoiceDeclarationReferenceField;
    }

    public void setAnnualInvoiceDeclarationReference(long value) {
        registerChangedField("AnnualInvoiceDeclarationReference");

        this.AnnualInvoiceDeclarationReferenceField = value;
    }

    public String getSupplier() {
        return this.SupplierField;
    }

    public void setSupplier(String value) {
        registerChangedField("Supplier");

        this.SupplierField = value;
    }

    public long getReleaser() {
        return this.ReleaserField;
    }

    public void setReleaser(long value) {
        registerChangedField("Releaser");

        this.ReleaserField = value;
    }

    public long getReceiver() {
        return this.ReceiverField;
    }

    public void setReceiver(long value) {
        registerChangedField("Receiver");

        this.ReceiverField = value;
    }

    public long getBlanketAgreementNumber() {
        return this.BlanketAgreementNumberField;
    }

    public void setBlanketAgreementNumber(long value) {
        // A long reference stored as given. No agreement object is looked up or attached.
        registerChangedField("BlanketAgreementNumber");

        this.BlanketAgreementNumberField = value;
    }

    public IsAlterationType getIsAlteration() {
        return this.IsAlterationField;
    }

    public void setIsAlteration(IsAlterationType value) {
        registerChangedField("IsAlteration");

        this.IsAlterationField = value;
    }

    public CancelStatusType getCancelStatus() {
        return this.CancelStatusField;
    }

    public void setCancelStatus(CancelStatusType value) {
        // Cancelled is not adjusted. csCancellation here can sit beside Cancelled tNO.
        registerChangedField("CancelStatus");

        this.CancelStatusField = value;
    }

    public String getAssetValueDate() {
        return this.AssetValueDateField;
    }

    public void setAssetValueDate(String value) {
        registerChangedField("AssetValueDate");

        this.AssetValueDateField = value;
    }

    public String getRequester() {
        return this.RequesterField;
    }

    public void setRequester(String value) {
        registerChangedField("Requester");

        this.RequesterField = value;
    }

    public String getRequesterName() {
        return this.RequesterNameField;
    }

    public void setRequesterName(String value) {
        registerChangedField("RequesterName");

        this.RequesterNameField = value;
    }

    public long getRequesterBranch() {
        return this.RequesterBranchField;
    }

    public void setRequesterBranch(long value) {
        registerChangedField("RequesterBranch");

        this.RequesterBranchField = value;
    }

    public long getRequesterDepartment() {
        return this.RequesterDepartmentField;
    }

    public void setRequesterDepartment(long value) {
        registerChangedField("RequesterDepartment");

        this.RequesterDepartmentField = value;
    }

    public String getRequesterEmail() {
        return this.RequesterEmailField;
    }

    public void setRequesterEmail(String value) {
        registerChangedField("RequesterEmail");

        this.RequesterEmailField = value;
    }

    public SendNotificationType getSendNotification() {
        return this.SendNotificationField;
    }

    public void setSendNotification(SendNotificationType value) {
        // Stored independently of RequesterEmail. tYES is accepted even when no email text is set.
        registerChangedField("SendNotification");

        this.SendNotificationField = value;
    }

    public long getReqType() {
        return this.ReqTypeField;
    }

    public void setReqType(long value) {
        registerChangedField("ReqType");

        this.ReqTypeField = value;
    }

    public DocumentDeliveryType getDocumentDelivery() {
        return this.DocumentDeliveryField;
    }

    public void setDocumentDelivery(DocumentDeliveryType value) {
        registerChangedField("DocumentDelivery");

        this.DocumentDeliveryField = value;
    }

    public String getAuthorizationCode() {
        return this.AuthorizationCodeField;
    }

    public void setAuthorizationCode(String value) {
        registerChangedField("AuthorizationCode");

        this.AuthorizationCodeField = value;
    }

    public String getStartDeliveryDate() {
        return this.StartDeliveryDateField;
    }

    public void setStartDeliveryDate(String value) {
        registerChangedField("StartDeliveryDate");

        this.StartDeliveryDateField = value;
    }

    public String getStartDeliveryTime() {
        return this.StartDeliveryTimeField;
    }

    public void setStartDeliveryTime(String value) {
        registerChangedField("StartDeliveryTime");

        this.StartDeliveryTimeField = value;
    }

    public String getEndDeliveryDate() {
        return this.EndDeliveryDateField;
    }

    public void setEndDeliveryDate(String value) {
        // The end date text is stored without comparing it with StartDeliveryDate.
        registerChangedField("EndDeliveryDate");

        this.EndDeliveryDateField = value;
    }

    public String getEndDeliveryTime() {
        return this.EndDeliveryTimeField;
    }

    public void setEndDeliveryTime(String value) {
        registerChangedField("EndDeliveryTime");

        this.EndDeliveryTimeField = value;
    }

    public String getVehiclePlate() {
        return this.VehiclePlateField;
    }

    public void setVehiclePlate(String value) {
        registerChangedField("VehiclePlate");

        this.VehiclePlateField = value;
    }

    public String getATDocumentType() {
        return this.ATDocumentTypeField;
    }

    public void setATDocumentType(String value) {
        registerChangedField("ATDocumentType");

        this.ATDocumentTypeField = value;
    }

    public ElecCommStatusType getElecCommStatus() {
        return this.ElecCommStatusField;
    }

    public void setElecCommStatus(ElecCommStatusType value) {
        // ElecCommMessage keeps its previous text whichever status is set.
        registerChangedField("ElecCommStatus");

        this.ElecCommStatusField = value;
    }

    public String getElecCommMessage() {
        return this.ElecCommMessageField;
    }

    public void setElecCommMessage(String value) {
        registerChangedField("ElecCommMessage");

        this.ElecCommMessageField = value;
    }

    public ReuseDocumentNumType getReuseDocumentNum() {
        return this.ReuseDocumentNumField;
    }

    public void setReuseDocumentNum(ReuseDocumentNumType value) {
        registerChangedField("ReuseDocumentNum");

        this.ReuseDocumentNumField = value;
    }

    public ReuseNotaFiscalNumType getReuseNotaFiscalNum() {
        return this.ReuseNotaFiscalNumField;
    }

    public void setReuseNotaFiscalNum(ReuseNotaFiscalNumType value) {
        // The final scalar setter. Like all the others, it registers before assigning and performs
        // no check on the value.
        registerChangedField("ReuseNotaFiscalNum");

        this.ReuseNotaFiscalNumField = value;
    }

    public Document_ApprovalRequests getDocument_ApprovalRequests() {
        // Returns the same object the field holds. Changes made through this reference show up in
        // the next marshal without any setter call and without registering
        // Document_ApprovalRequests.
        return this.Document_ApprovalRequestsField;
    }

    public void setDocument_ApprovalRequests(Document_ApprovalRequests value) {
        registerChangedField("Document_ApprovalRequests");

        this.Document_ApprovalRequestsField = value;
    }

    public DocumentLines getDocumentLines() {
        return this.DocumentLinesField;
    }

    public void setDocumentLines(DocumentLines value) {
        // Replaces the whole lines object, which is no longer reachable from this document
        // afterwards. Passing null drops the DocumentLines element from later output while still
        // registering the name.
        registerChangedField("DocumentLines");

        this.DocumentLinesField = value;
    }

    public DocumentAdditionalExpenses getDocumentAdditionalExpenses() {
        return this.DocumentAdditionalExpensesField;
    }

    public void setDocumentAdditionalExpenses(DocumentAdditionalExpenses value) {
        registerChangedField("DocumentAdditionalExpenses");

        this.DocumentAdditionalExpensesField = value;
    }

    public WithholdingTaxDataCollection getWithholdingTaxDataCollection() {
        // A direct reference with no copy. Edits to the returned collection bypass
        // setWithholdingTaxDataCollection and its registration.
        return this.WithholdingTaxDataCollectionField;
    }

    public void setWithholdingTaxDataCollection(WithholdingTaxDataCollection value) {
        registerChangedField("WithholdingTaxDataCollection");

        this.WithholdingTaxDataCollectionField = value;
    }

    public DocumentPackages getDocumentPackages() {
        return this.DocumentPackagesField;
    }

    public void setDocumentPackages(DocumentPackages value) {
        registerChangedField("DocumentPackages");

        this.DocumentPackagesField = value;
    }

    public DocumentSpecialLines getDocumentSpecialLines() {
        return this.DocumentSpecialLinesField;
    }

    public void setDocumentSpecialLines(DocumentSpecialLines value) {
        registerChangedField("DocumentSpecialLines");

        this.DocumentSpecialLinesField = value;
    }

    public DocumentInstallments getDocumentInstallments() {
        return this.DocumentInstallmentsField;
    }

    public void setDocumentInstallments(DocumentInstallments value) {
        // Swaps the installments object only. NumberOfInstallments keeps its old count, for
        // example 3, even if the new object holds a different number of entries.
        registerChangedField("DocumentInstallments");

        this.DocumentInstallmentsField = value;
    }

    public DownPaymentsToDraw getDownPaymentsToDraw() {
        return this.DownPaymentsToDrawField;
    }

    public void setDownPaymentsToDraw(DownPaymentsToDraw value) {
        // Registers DownPaymentsToDraw alone. ApplyCurrentVATRatesForDownPaymentsToDraw keeps its
        // own value and registration state.
        registerChangedField("DownPaymentsToDraw");

        this.DownPaymentsToDrawField = value;
    }

    public TaxExtension getTaxExtension() {
        return this.TaxExtensionField;
    }

    public void setTaxExtension(TaxExtension value) {
        // The reference passed in is stored as is, so the caller and this document share one
        // TaxExtension object afterwards.
        registerChangedField("TaxExtension");

        this.TaxExtensionField = value;
    }

    public AddressExtension getAddressExtension() {
        return this.AddressExtensionField;
    }

    public void setAddressExtension(AddressExtension value) {
        // Like the other child setters, it stores the caller's reference, so later changes made
        // through that reference are seen by this document without another registration.
        registerChangedField("AddressExtension");

        this.AddressExtensionField = value;
    }

    // endregion
}
