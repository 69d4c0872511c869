/*
 * Holds the header of an inventory posting document as a mutable bean whose class and fields carry
 * XStream aliases, each alias matching its accessor name. Every setter first passes that alias
 * string to the inherited registerChangedField and then stores the value. Getters only read and
 * never register anything. Lines hang off the header through the InventoryPostingLines field. Each
 * line in turn carries its own UoM, serial-number and batch-number lists, so one object graph
 * describes the whole document.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.thoughtworks.xstream.annotations.XStreamAlias;

/**
 * This alias gives the class the element name InventoryPosting when XStream processes its
 * annotations. Moving or renaming the Java class therefore leaves the XML name unchanged, while
 * editing this string does change it.
 */
@XStreamAlias("InventoryPosting")
public class InventoryPosting extends DIData {
    /**
     * The long fields default to 0 until they are set or filled from XML. A getter therefore
     * cannot tell an unset entry, number, series, branch, price list or period from a real zero.
     */
    @XStreamAlias("DocumentEntry")
    private long DocumentEntryField;
    @XStreamAlias("DocumentNumber")
    private long DocumentNumberField;
    @XStreamAlias("Series")
    private long SeriesField;
    /**
     * Dates and times are plain strings with no parsing or format check here, so whatever text is
     * set is stored and returned unchanged, including null.
     */
    @XStreamAlias("PostingDate")
    private String PostingDateField;
    @XStreamAlias("CountDate")
    private String CountDateField;
    @XStreamAlias("CountTime")
    private String CountTimeField;
    @XStreamAlias("Remarks")
    private String RemarksField;
    @XStreamAlias("Reference2")
    private String Reference2Field;
    @XStreamAlias("BranchID")
    private long BranchIDField;
    /**
     * PriceSourceField stays null until set. XStream writes an enum by its constant name, so
     * renaming a PriceSourceType constant changes the serialized text.
     */
    @XStreamAlias("PriceSource")
    private PriceSourceType PriceSourceField;
    @XStreamAlias("PriceList")
    private long PriceListField;
    @XStreamAlias("JournalRemark")
    private String JournalRemarkField;
    @XStreamAlias("DocObjectCodeEx")
    private String DocObjectCodeExField;
    @XStreamAlias("FinancialPeriod")
    private long FinancialPeriodField;
    @XStreamAlias("PeriodIndicator")
    private String PeriodIndicatorField;
    /**
     * The lines collection starts null and is held by reference, not copied.
     */
    @XStreamAlias("InventoryPostingLines")
    private InventoryPostingLines InventoryPostingLinesField;

    /**
     * These are the three price sources the header can carry. This class only stores the choice
     * and never acts on it.
     */
    public enum PriceSourceType {
        ippsByPriceList,

        ippsLastEvaluatedPrice,

        ippsItemCost,
    }

    /**
     * @return Entry that serves as the key of the inventory posting.
     */
    public long getDocumentEntry() {
        return DocumentEntryField;
    }

    public void setDocumentEntry(long value) {
        // The name passed is the XML alias, not the Java field name DocumentEntryField, and every
        // setter follows this pattern. A new property must pass its alias string exactly. The call
        // comes before the assignment and runs even when the new value equals the old one.
        registerChangedField("DocumentEntry");
        this.DocumentEntryField = value;
    }

    /**
     * @return Identifies the document number.
     */
    public long getDocumentNumber() {
        return DocumentNumberField;
    }

    public void setDocumentNumber(long value) {
        registerChangedField("DocumentNumber");
        this.DocumentNumberField = value;
    }

    /**
     * @return Series of the document.
     */
    public long getSeries() {
        return SeriesField;
    }

    public void setSeries(long value) {
        registerChangedField("Series");
        this.SeriesField = value;
    }

    /**
     * @return Posting date of the document.
     */
    public String getPostingDate() {
        return PostingDateField;
    }

    public void setPostingDate(String value) {
        registerChangedField("PostingDate");
        this.PostingDateField = value;
    }

    /**
     * @return Counting date.
     */
    public String getCountDate() {
        return CountDateField;
    }

    public void setCountDate(String value) {
        registerChangedField("CountDate");
        this.CountDateField = value;
    }

    /**
     * @return Counting time.
     */
    public String getCountTime() {
        return CountTimeField;
    }

    public void setCountTime(String value) {
        registerChangedField("CountTime");
        this.CountTimeField = value;
    }

    /**
     * @return Comments of user.
     */
    public String getRemarks() {
        return RemarksField;
    }

    public void setRemarks(String value) {
        registerChangedField("Remarks");
        this.RemarksField = value;
    }

    /**
     * @return The second reference number.
     */
    public String getReference2() {
        return Reference2Field;
    }

    public void setReference2(String value) {
        registerChangedField("Reference2");
        this.Reference2Field = value;
    }

    /**
     * @return Identifies the branch.
     */
    public long getBranchID() {
        return BranchIDField;
    }

    public void setBranchID(long value) {
        registerChangedField("BranchID");
        this.BranchIDField = value;
    }

    /**
     * @return Indicates the price source type.
     */
    public PriceSourceType getPriceSource() {
        return PriceSourceField;
    }

    public void setPriceSource(PriceSourceType value) {
        registerChangedField("PriceSource");
        this.PriceSourceField = value;
    }

    /**
     * @return Indicates the price list.
     */
    public long getPriceList() {
        return PriceListField;
    }

    public void setPriceList(long value) {
        registerChangedField("PriceList");
        this.PriceListField = value;
    }

    /**
     * Returns the value last set or read from XML, or null if neither happened.
     */
    public String getJournalRemark() {
        return JournalRemarkField;
    }

    public void setJournalRemark(String value) {
        registerChangedField("JournalRemark");
        this.JournalRemarkField = value;
    }

    /**
     * @return Specifies the external code for a source document.
     */
    public String getDocObjectCodeEx() {
        return DocObjectCodeExField;
    }

    public void setDocObjectCodeEx(String value) {
        registerChangedField("DocObjectCodeEx");
        this.DocObjectCodeExField = value;
    }

    /**
     * @return Identifies the financial period.
     */
    public long getFinancialPeriod() {
        return FinancialPeriodField;
    }

    public void setFinancialPeriod(long value) {
        registerChangedField("FinancialPeriod");
        this.FinancialPeriodField = value;
    }

    /**
     * @return Identifies the posting period indicator for the document.
     */
    public String getPeriodIndicator() {
        return PeriodIndicatorField;
    }

    public void setPeriodIndicator(String value) {
        registerChangedField("PeriodIndicator");
        this.PeriodIndicatorField = value;
    }

    /**
     * @return Inventory Posting Lines collection.
     */
    public InventoryPostingLines getInventoryPostingLines() {
        // Returns the live list reference, or null. Adding lines to it does not call
        // registerChangedField; only passing a list to setInventoryPostingLines does.
        return InventoryPostingLinesField;
    }

    public void setInventoryPostingLines(InventoryPostingLines value) {
        // Replacing the collection registers it under one name, whether or not its contents differ
        // from the old list.
        registerChangedField("InventoryPostingLines");
        this.InventoryPostingLinesField = value;
    }
}
