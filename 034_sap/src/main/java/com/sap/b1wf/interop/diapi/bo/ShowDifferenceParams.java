/*
 * Gathers the arguments for a difference view into a DIData record that XStream maps to a
 * ShowDifferenceParams element. It holds a primary key and a UDO object code as text, an object
 * kind from the ObjectType enum, and two log instance numbers. As in the other records, each
 * setter registers its field's XML name and then stores the value. A field left at its default
 * (null for the texts and the enum, 0 for the numbers) is therefore never registered.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("ShowDifferenceParams")
public class ShowDifferenceParams extends DIData {

    @XStreamAlias("PrimaryKey")
    private String PrimaryKeyField;

    @XStreamAlias("UDOObjectCode")
    private String UDOObjectCodeField;

    @XStreamAlias("Object")
    private ObjectType ObjectField;

    /**
     * LogInstance2 and LogInstance are separate fields with separate XML names. Setting one leaves
     * the other at 0 and unregistered.
     */
    @XStreamAlias("LogInstance2")
    private long LogInstance2Field;

    @XStreamAlias("LogInstance")
    private long LogInstanceField;

    public ShowDifferenceParams() {}

    public String getPrimaryKey() {
        return PrimaryKeyField;
    }

    /**
     * The key is kept as text whatever the object kind; nothing here parses or checks it.
     */
    public void setPrimaryKey(String value) {
        registerChangedField("PrimaryKey");
        PrimaryKeyField = value;
    }

    public String getUDOObjectCode() {
        return UDOObjectCodeField;
    }

    public void setUDOObjectCode(String value) {
        registerChangedField("UDOObjectCode");
        UDOObjectCodeField = value;
    }

    public ObjectType getObject() {
        return ObjectField;
    }

    /**
     * Stores one ObjectType constant; null is accepted and still registers the field.
     */
    public void setObject(ObjectType value) {
        registerChangedField("Object");
        ObjectField = value;
    }

    public long getLogInstance2() {
        return LogInstance2Field;
    }

    public void setLogInstance2(long value) {
        registerChangedField("LogInstance2");
        LogInstance2Field = value;
    }

    public long getLogInstance() {
        return LogInstanceField;
    }

    public void setLogInstance(long value) {
        registerChangedField("LogInstance");
        LogInstanceField = value;
    }

    /**
     * XStream writes this field as the constant's name. Reordering the constants does not change
     * that text, but renaming a constant changes what is written and what can be read back.
     */
    public enum ObjectType {
        clChartOfAccounts,
        clBusinessPartners,
        clItems,
        clVatGroups,
        clUsers,
        clInvoices,
        clCreditNotes,
        clDeliveryNotes,
        clReturns,
        clOrders,
        clPurchaseInvoices,
        clPurchaseCreditNotes,
        clPurchaseDeliveryNotes,
        clPurchaseReturns,
        clPurchaseOrders,
        clQuotations,
        clIncomingPayments,
        clJournalEntries,
        clCreditCards,
        clAdminInfo,
        clVendorPayments,
        clItemGroups,
        clInventoryGeneralEntry,
        clInventoryGeneralExit,
        clWarehouses,
        clProductTrees,
        clStockTransfers,
        clFinancePeriods,
        clAdditionalExpenses,
        clPickLists,
        clMaterialRevaluation,
        clCorrectionPurchaseInvoice,
        clCorrectionPurchaseInvoiceReversal,
        clCorrectionInvoice,
        clCorrectionInvoiceReversal,
        clEmployeesInfo,
        clCustomerEquipmentCards,
        clWithholdingTaxCodes,
        clBillOfExchange,
        clServiceCalls,
        clProductionOrders,
        clDownPayments,
        clPurchaseDownPayments,
        clPeriodCategory,
        clHouseBankAccounts,
        clSalesTaxInvoice,
        clPurchaseTaxInvoice,
        clExternalBankOperationCodes,
        clInternalBankOperationCodes,
        clOutgoingExciseInvoice,
        clIncomingExciseInvoice,
        clInventoryTransferRequests,
        clPurchaseQuotation,
        clUDO
    }
}
