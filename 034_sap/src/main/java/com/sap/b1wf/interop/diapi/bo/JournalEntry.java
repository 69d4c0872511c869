/*
 * Holds the header data of a journal entry as a plain bean that XStream maps to and from XML, with
 * each field written under the element name given by its XStreamAlias. Every setter first passes
 * that element name to registerChangedField, inherited from DIData, and only then stores the
 * value, so each assignment goes through the change path as well as updating the field. Getters
 * only read. Dates are kept as unparsed strings, counts and keys as long, sums as double, and
 * yes/no or coded choices as the nested enums declared at the end. Line detail and withholding
 * data hang off two child objects held by reference.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.thoughtworks.xstream.annotations.XStreamAlias;

/**
 * The alias fixes the XML element name for this class, so renaming the Java class leaves the
 * serialized form unchanged, while changing the alias changes it.
 */
@XStreamAlias("JournalEntry")
public class JournalEntry extends DIData {

    /**
     * ReferenceDate and the other date fields (TaxDate, StornoDate, VatDate, DueDate) are plain
     * strings; nothing here parses or checks their format, so whatever text the caller sets is the
     * text that gets written.
     */
    @XStreamAlias("ReferenceDate")
    private String ReferenceDateField;
    @XStreamAlias("Memo")
    private String MemoField;
    @XStreamAlias("Reference")
    private String ReferenceField;
    @XStreamAlias("Reference2")
    private String Reference2Field;
    @XStreamAlias("TransactionCode")
    private String TransactionCodeField;
    @XStreamAlias("ProjectCode")
    private String ProjectCodeField;
    @XStreamAlias("TaxDate")
    private String TaxDateField;
    /**
     * JdtNum and the other long fields start at 0 and can never be null, so a getter cannot tell
     * an unset number from an explicit setJdtNum(0); the only visible difference is that the
     * setter call has gone through registerChangedField.
     */
    @XStreamAlias("JdtNum")
    private long JdtNumField;
    @XStreamAlias("Indicator")
    private String IndicatorField;
    /**
     * Enum-typed fields such as this one stay null until set, and XStream leaves null fields out
     * of the XML it writes; once set, XStream's default enum handling writes the constant name,
     * for example tYES.
     */
    @XStreamAlias("UseAutoStorno")
    private UseAutoStornoType UseAutoStornoField;
    @XStreamAlias("StornoDate")
    private String StornoDateField;
    @XStreamAlias("VatDate")
    private String VatDateField;
    /**
     * Series, Number, FolioNumber, LocationCode, Original, PrivateKeyVersion and
     * BlanketAgreementNumber are long as well, so the zero-default rule noted for JdtNum applies
     * to each of them.
     */
    @XStreamAlias("Series")
    private long SeriesField;
    @XStreamAlias("StampTax")
    private StampTaxType StampTaxField;
    @XStreamAlias("DueDate")
    private String DueDateField;
    @XStreamAlias("AutoVAT")
    private AutoVATType AutoVATField;
    @XStreamAlias("Number")
    private long NumberField;
    @XStreamAlias("FolioNumber")
    private long FolioNumberField;
    @XStreamAlias("FolioPrefixString")
    private String FolioPrefixStringField;
    @XStreamAlias("ReportEU")
    private ReportEUType ReportEUField;
    @XStreamAlias("Report347")
    private Report347Type Report347Field;
    @XStreamAlias("Printed")
    private PrintedType PrintedField;
    @XStreamAlias("LocationCode")
    private long LocationCodeField;
    @XStreamAlias("OriginalJournal")
    private OriginalJournalType OriginalJournalField;
    @XStreamAlias("Original")
    private long OriginalField;
    @XStreamAlias("BaseReference")
    private String BaseReferenceField;
    @XStreamAlias("BlockDunningLetter")
    private BlockDunningLetterType BlockDunningLetterField;
    @XStreamAlias("AutomaticWT")
    private AutomaticWTType AutomaticWTField;
    /**
     * The three withholding sums are binary doubles, so a value such as 0.1 is held only
     * approximately; nothing in this class rounds them to currency precision or checks their sign.
     */
    @XStreamAlias("WTSum")
    private double WTSumField;
    @XStreamAlias("WTSumSC")
    private double WTSumSCField;
    @XStreamAlias("WTSumFC")
    private double WTSumFCField;
    /**
     * SignatureInputMessage, SignatureDigest and CertificationNumber are stored as opaque strings;
     * this class applies no encoding, length limit or format check to them.
     */
    @XStreamAlias("SignatureInputMessage")
    private String SignatureInputMessageField;
    @XStreamAlias("SignatureDigest")
    private String SignatureDigestField;
    @XStreamAlias("CertificationNumber")
    private String CertificationNumberField;
    @XStreamAlias("PrivateKeyVersion")
    private long PrivateKeyVersionField;
    /**
     * Field, alias and registered change name all use the spelling Corisptivi; changing any one of
     * them alone would make the name the setter registers differ from the element name XStream
     * writes.
     */
    @XStreamAlias("Corisptivi")
    private CorisptiviType CorisptiviField;
    @XStreamAlias("Reference3")
    private String Reference3Field;
    @XStreamAlias("DocumentType")
    private String DocumentTypeField;
    @XStreamAlias("DeferredTax")
    private DeferredTaxType DeferredTaxField;
    @XStreamAlias("BlanketAgreementNumber")
    private long BlanketAgreementNumberField;
    @XStreamAlias("OperationCode")
    private OperationCodeType OperationCodeField;
    @XStreamAlias("ResidenceNumberType")
    private ResidenceNumberTypeType ResidenceNumberTypeField;
    @XStreamAlias("ECDPostingType")
    private ECDPostingTypeType ECDPostingTypeField;
    /**
     * Holds a reference to a JournalEntryLines object rather than a copy, so changes made later
     * through the caller's own reference show up here without another call to
     * setJournalEntryLines.
     */
    @XStreamAlias("JournalEntryLines")
    private JournalEntryLines JournalEntryLinesField;
    @XStreamAlias("WithholdingTaxDataCollection")
    private WithholdingTaxDataCollection WithholdingTaxDataCollectionField;
    
    /**
     * Getters return the stored value directly and never call registerChangedField, so reading a
     * field has no effect on the change path.
     */
    public String getReferenceDate() {
        return ReferenceDateField;
    }

    
    /**
     * Each setter calls registerChangedField with the same string as the field's alias before
     * assigning, on every call, even when the new value equals the old one or is null; if that
     * call throws, the assignment is skipped and the field keeps its previous value.
     */
    public void setReferenceDate(String value) {
        registerChangedField("ReferenceDate");
        this.ReferenceDateField = value;
    }

    
    public String getMemo() {
        return MemoField;
    }

    
    public void setMemo(String value) {
        registerChangedField("Memo");
        this.MemoField = value;
    }

    
    public String getReference() {
        return ReferenceField;
    }

    
    public void setReference(String value) {
        registerChangedField("Reference");
        this.ReferenceField = value;
    }

    
    public String getReference2() {
        return Reference2Field;
    }

    
    public void setReference2(String value) {
        registerChangedField("Reference2");
        this.Reference2Field = value;
    }

    
    public String getTransactionCode() {
        return TransactionCodeField;
    }

    
    public void setTransactionCode(String value) {
        registerChangedField("TransactionCode");
        this.TransactionCodeField = value;
    }

    
    public String getProjectCode() {
        return ProjectCodeField;
    }

    
    public void setProjectCode(String value) {
        registerChangedField("ProjectCode");
        this.ProjectCodeField = value;
    }

    
    public String getTaxDate() {
        return TaxDateField;
    }

    
    public void setTaxDate(String value) {
        registerChangedField("TaxDate");
        this.TaxDateField = value;
    }

    
    public long getJdtNum() {
        return JdtNumField;
    }

    
    /**
     * setJdtNum(0) still goes through registerChangedField even though 0 is also the default,
     * which is the one way a deliberate zero differs from a field left untouched.
     */
    public void setJdtNum(long value) {
        registerChangedField("JdtNum");
        this.JdtNumField = value;
    }

    
    public String getIndicator() {
        return IndicatorField;
    }

    
    public void setIndicator(String value) {
        registerChangedField("Indicator");
        this.IndicatorField = value;
    }

    
    public UseAutoStornoType getUseAutoStorno() {
        return UseAutoStornoField;
    }

    
    /**
     * Passing null here still registers UseAutoStorno and then clears the field, so XStream leaves
     * the element out of the output although the name has gone through registerChangedField.
     */
    public void setUseAutoStorno(UseAutoStornoType value) {
        registerChangedField("UseAutoStorno");
        this.UseAutoStornoField = value;
    }

    
    public String getStornoDate() {
        return StornoDateField;
    }

    
    /**
     * StornoDate is independent of UseAutoStorno in this class; setting one does not set, clear or
     * check the other.
     */
    public void setStornoDate(String value) {
        registerChangedField("StornoDate");
        this.StornoDateField = value;
    }

    
    public String getVatDate() {
        return VatDateField;
    }

    
    public void setVatDate(String value) {
        registerChangedField("VatDate");
        this.VatDateField = value;
    }

    
    public long getSeries() {
        return SeriesField;
    }

    
    public void setSeries(long value) {
        registerChangedField("Series");
        this.SeriesField = value;
    }

    
    public StampTaxType getStampTax() {
        return StampTaxField;
    }

    
    public void setStampTax(StampTaxType value) {
        registerChangedField("StampTax");
        this.StampTaxField = value;
    }

    
    public String getDueDate() {
        return DueDateField;
    }

    
    public void setDueDate(String value) {
        registerChangedField("DueDate");
        this.DueDateField = value;
    }

    
    public AutoVATType getAutoVAT() {
        return AutoVATField;
    }

    
    public void setAutoVAT(AutoVATType value) {
        registerChangedField("AutoVAT");
        this.AutoVATField = value;
    }

    
    public long getNumber() {
        return NumberField;
    }

    
    /**
     * Number and JdtNum are separate fields with separate change names; setting one never touches
     * the other.
     */
    public void setNumber(long value) {
        registerChangedField("Number");
        this.NumberField = value;
    }

    
    public long getFolioNumber() {
        return FolioNumberField;
    }

    
    public void setFolioNumber(long value) {
        registerChangedField("FolioNumber");
        this.FolioNumberField = value;
    }

    
    public String getFolioPrefixString() {
        return FolioPrefixStringField;
    }

    
    public void setFolioPrefixString(String value) {
        registerChangedField("FolioPrefixString");
        this.FolioPrefixStringField = value;
    }

    
    public ReportEUType getReportEU() {
        return ReportEUField;
    }

    
    public void setReportEU(ReportEUType value) {
        registerChangedField("ReportEU");
        this.ReportEUField = value;
    }

    
    public Report347Type getReport347() {
        return Report347Field;
    }

    
    public void setReport347(Report347Type value) {
        registerChangedField("Report347");
        this.Report347Field = value;
    }

    
    public PrintedType getPrinted() {
        return PrintedField;
    }

    
    public void setPrinted(PrintedType value) {
        registerChangedField("Printed");
        this.PrintedField = value;
    }

    
    public long getLocationCode() {
        return LocationCodeField;
    }

    
    public void setLocationCode(long value) {
        registerChangedField("LocationCode");
        this.LocationCodeField = value;
    }

    
    public OriginalJournalType getOriginalJournal() {
        return OriginalJournalField;
    }

    
    public void setOriginalJournal(OriginalJournalType value) {
        registerChangedField("OriginalJournal");
        this.OriginalJournalField = value;
    }

    
    public long getOriginal() {
        return OriginalField;
    }

    
    public void setOriginal(long value) {
        registerChangedField("Original");
        this.OriginalField = value;
    }

    
    public String getBaseReference() {
        return BaseReferenceField;
    }

    
    public void setBaseReference(String value) {
        registerChangedField("BaseReference");
        this.BaseReferenceField = value;
    }

    
    public BlockDunningLetterType getBlockDunningLetter() {
        return BlockDunningLetterField;
    }

    
    public void setBlockDunningLetter(BlockDunningLetterType value) {
        registerChangedField("BlockDunningLetter");
        this.BlockDunningLetterField = value;
    }

    
    public AutomaticWTType getAutomaticWT() {
        return AutomaticWTField;
    }

    
    public void setAutomaticWT(AutomaticWTType value) {
        registerChangedField("AutomaticWT");
        this.AutomaticWTField = value;
    }

    
    public double getWTSum() {
        return WTSumField;
    }

    
    /**
     * Accepts any double, including negative values, NaN or infinity, and stores it without a
     * range check.
     */
    public void setWTSum(double value) {
        registerChangedField("WTSum");
        this.WTSumField = value;
    }

    
    public double getWTSumSC() {
        return WTSumSCField;
    }

    
    public void setWTSumSC(double value) {
        registerChangedField("WTSumSC");
        this.WTSumSCField = value;
    }

    
    public double getWTSumFC() {
        return WTSumFCField;
    }

    
    public void setWTSumFC(double value) {
        registerChangedField("WTSumFC");
        this.WTSumFCField = value;
    }

    
    public String getSignatureInputMessage() {
        return SignatureInputMessageField;
    }

    
    public void setSignatureInputMessage(String value) {
        registerChangedField("SignatureInputMessage");
        this.SignatureInputMessageField = value;
    }

    
    public String getSignatureDigest() {
        return SignatureDigestField;
    }

    
    public void setSignatureDigest(String value) {
        registerChangedField("SignatureDigest");
        this.SignatureDigestField = value;
    }

    
    public String getCertificationNumber() {
        return CertificationNumberField;
    }

    
    public void setCertificationNumber(String value) {
        registerChangedField("CertificationNumber");
        this.CertificationNumberField = value;
    }

    
    public long getPrivateKeyVersion() {
        return PrivateKeyVersionField;
    }

    
    public void setPrivateKeyVersion(long value) {
        registerChangedField("PrivateKeyVersion");
        this.PrivateKeyVersionField = value;
    }

    
    public CorisptiviType getCorisptivi() {
        return CorisptiviField;
    }

    
    public void setCorisptivi(CorisptiviType value) {
        registerChangedField("Corisptivi");
        this.CorisptiviField = value;
    }

    
    public String getReference3() {
        return Reference3Field;
    }

    
    public void setReference3(String value) {
        registerChangedField("Reference3");
        this.Reference3Field = value;
    }

    
    public String getDocumentType() {
        return DocumentTypeField;
    }

    
    public void setDocumentType(String value) {
        registerChangedField("DocumentType");
        this.DocumentTypeField = value;
    }

    
    public DeferredTaxType getDeferredTax() {
        return DeferredTaxField;
    }

    
    public void setDeferredTax(DeferredTaxType value) {
        registerChangedField("DeferredTax");
        this.DeferredTaxField = value;
    }

    
    public long getBlanketAgreementNumber() {
        return BlanketAgreementNumberField;
    }

    
    public void setBlanketAgreementNumber(long value) {
        registerChangedField("BlanketAgreementNumber");
        this.BlanketAgreementNumberField = value;
    }

    
    public OperationCodeType getOperationCode() {
        return OperationCodeField;
    }

    
    public void setOperationCode(OperationCodeType value) {
        registerChangedField("OperationCode");
        this.OperationCodeField = value;
    }

    
    public ResidenceNumberTypeType getResidenceNumberType() {
        return ResidenceNumberTypeField;
    }

    
    public void setResidenceNumberType(ResidenceNumberTypeType value) {
        registerChangedField("ResidenceNumberType");
        this.ResidenceNumberTypeField = value;
    }

    
    public ECDPostingTypeType getECDPostingType() {
        return ECDPostingTypeField;
    }

    
    public void setECDPostingType(ECDPostingTypeType value) {
        registerChangedField("ECDPostingType");
        this.ECDPostingTypeField = value;
    }

    
    public JournalEntryLines getJournalEntryLines() {
        return JournalEntryLinesField;
    }

    
    /**
     * Replacing the lines object registers only the name JournalEntryLines; the contents of the
     * new object are not inspected or registered here.
     */
    public void setJournalEntryLines(JournalEntryLines value) {
        registerChangedField("JournalEntryLines");
        this.JournalEntryLinesField = value;
    }

    
    public WithholdingTaxDataCollection getWithholdingTaxDataCollection() {
        return WithholdingTaxDataCollectionField;
    }

    
    /**
     * Like the lines, the withholding collection is stored by reference, and passing null
     * registers the name and removes the collection from the XML output.
     */
    public void setWithholdingTaxDataCollection(WithholdingTaxDataCollection value) {
        registerChangedField("WithholdingTaxDataCollection");
        this.WithholdingTaxDataCollectionField = value;
    }
    
    /**
     * The two-valued enums use tNO and tYES instead of boolean, so each field of these types has
     * three states: null when never set, tNO and tYES.
     */
    public enum UseAutoStornoType {
        tNO, tYES
    }

    
    public enum StampTaxType {
        tNO, tYES
    }

    
    public enum AutoVATType {
        tNO, tYES
    }

    
    public enum ReportEUType {
        tNO, tYES
    }

    
    public enum Report347Type {
        tNO, tYES
    }

    
    /**
     * PrintedType has a third value, psAmended, besides psNo and psYes, so code that reads it
     * should not treat it as a yes/no flag.
     */
    public enum PrintedType {
        psNo, psYes, psAmended
    }

    
    /**
     * Constant names are what XStream writes by default, so they must stay exactly as spelled,
     * including the casing of ttARCredItnote; reordering the list leaves the name-based XML
     * unchanged but shifts every ordinal() value.
     */
    public enum OriginalJournalType {
        ttAllTransactions, ttOpeningBalance, ttClosingBalance, ttARInvoice, 
        ttARCredItnote, ttDelivery, ttReturn, ttAPInvoice, ttAPCreditNote, 
        ttPurchaseDeliveryNote, ttPurchaseReturn, ttReceipt, ttDeposit, ttJournalEntry, 
        ttVendorPayment, ttChequesForPayment, ttStockList, ttGeneralReceiptToStock, 
        ttGeneralReleaseFromStock, ttTransferBetweenWarehouses, ttWorkInstructions, ttLandedCosts, 
        ttDeferredDeposit, ttCorrectionInvoice, ttInventoryValuation, ttAPCorrectionInvoice, 
        ttAPCorrectionInvoiceReversal, ttARCorrectionInvoice, ttARCorrectionInvoiceReversal, 
        ttBoETransaction, ttProductionOrder, ttDownPayment, ttPurchaseDownPayment, 
        ttInternalReconciliation;
    }

    
    public enum BlockDunningLetterType {
        tNO, tYES
    }

    
    public enum AutomaticWTType {
        tNO, tYES
    }

    
    public enum CorisptiviType {
        tNO, tYES
    }

    
    public enum DeferredTaxType {
        tNO, tYES
    }

    
    /**
     * As with the other enums, these long constant names are the serialized values, so shortening
     * or re-casing any of them changes the XML text.
     */
    public enum OperationCodeType {
        octSummaryInvoicesEntry, octSummaryReceiptsEntry, octInvoicewithSeveralVATRates, 
        octCorrectionInvoice, octDueVATPendingInvoiceIssuance, octExpensesIncurredbyTravelAgentforCustomers, 
        octSpecialRegulationforVATGroup, octSpecialRegulationforGoldInvestment, 
        octReverseChargeProcedure, octUnsummarizedReceipts, octIdentificationofErrorTransactions, 
        octTransactionswithEntrepreneursIssuingReceiptsforAgriculturalCompensation, 
        octServiceInvoicingbyTravelAgenciesonBehalfofThirdParties, octBusinessOfficeRental, 
        octSubsidies, octIncomingPaymentsforIndustrialandIntellectualPropertyRights, 
        octInsuranceTransactions, octPurchasesfromTravelAgencies, octTransactionsSubjecttoProductionServiceandImportTaxesinCeutaandMelilla;
    }

    
    /**
     * Enum names follow the pattern of element name plus Type, which doubles the suffix here
     * because the element is itself called ResidenceNumberType.
     */
    public enum ResidenceNumberTypeType {
        rntSpanishFiscalID, rntVATRegistrationNumber, rntPassport, rntFiscalIDIssuedbytheResidenceCountry, 
        rntCertificateofFiscalResidence, rntOtherDocument;
    }

    
    /**
     * ECDPostingTypeType follows the same element-plus-Type naming and, like the other enums, must
     * keep its constant spelling to match the XML.
     */
    public enum ECDPostingTypeType {
        ecdNormal, ecdStatement;
    }    
  
    
}
