/*
 * Describes which record's change log to fetch, using a primary key string, a UDO object code and
 * an ObjectType constant, all mapped to XML by XStream aliases. The setters register the alias
 * name with DIData's registerChangedField and then store the value, and the getters return it
 * unchanged. Nothing in this class links the three values, so any check that UDOObjectCode fits
 * the chosen ObjectType is left to whatever code reads them.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias(value = "GetChangeLogParams")
public class GetChangeLogParams extends DIData {

    @XStreamAlias(value = "PrimaryKey")
	private String PrimaryKeyField;

    @XStreamAlias(value = "UDOObjectCode")
	private String UDOObjectCodeField;

    /**
     * The Java field is ObjectField but the XML element is Object, and an unset value reads as
     * null.
     */
    @XStreamAlias(value = "Object")
	private ObjectType ObjectField;

    
	public GetChangeLogParams() {
		super();
	}


	/**
	 * XStream writes these constants by name, so renaming one stops older XML that used the old
	 * name from reading back into this enum.
	 */
	public enum ObjectType {
		clChartOfAccounts, // Chart Of Accounts
		clBusinessPartners, // Business Partners
		clItems, // Items
		clVatGroups, // VAT Groups
		clUsers, // Users
		clInvoices, // Invoices
		clCreditNotes, // Credit Notes
		clDeliveryNotes, // Delivery Notes
		clReturns, // Returns
		clOrders, // Orders
		clPurchaseInvoices, // Purchase Invoices
		clPurchaseCreditNotes, // Purchase Credit Notes
		clPurchaseDeliveryNotes, // Purchase Delivery Notes
		clPurchaseReturns, // Purchase Returns
		clPurchaseOrders, // Purchase Orders
		clQuotations, // Quotations
		clIncomingPayments, // Incoming Payments
		clJournalEntries, // Journal Entries
		clCreditCards, // Credit Cards
		/**
		 * clAdminInfo, clCorrectionPurchaseInvoice, clCorrectionPurchaseInvoiceReversal,
		 * clBillOfExchange, clDownPayments and clPurchaseQuotation have no label comment, but they
		 * are ordinary constants like the rest.
		 */
		clAdminInfo,
		clVendorPayments, // Vendor Payments
		clItemGroups, // Item Groups
		clInventoryGeneralEntry, // Inventory Entry
		clInventoryGeneralExit, // Inventory Exit
		clWarehouses, // Warehouses
		clProductTrees, // Product Trees
		clStockTransfers, // Stock Transfers
		clFinancePeriods, // Financial Periods
		clAdditionalExpenses, // Additional Expenses
		clPickLists, // Pick Lists
		clMaterialRevaluation, // Material Revaluation
		clCorrectionPurchaseInvoice,
		clCorrectionPurchaseInvoiceReversal,
		clCorrectionInvoice, // Correction Invoice
		clCorrectionInvoiceReversal, // Correction Invoice Reversal
		clEmployeesInfo, // Employees
		clCustomerEquipmentCards, // Customer Equipment Card
		clWithholdingTaxCodes, // Withholding Tax Codes
		clBillOfExchange,
		clServiceCalls, // Service Calls
		clProductionOrders, // Production Orders
		clDownPayments,
		clPurchaseDownPayments, // Purchase Downpayments
		clPeriodCategory, // Period Category
		clHouseBankAccounts, // House Bank Accounts
		clSalesTaxInvoice, // Sales Tax Invoice
		clPurchaseTaxInvoice, // Purchase Tax Invoice
		clExternalBankOperationCodes, // External Bank Operation Codes
		clInternalBankOperationCodes, // Internal Bank Operation Codes
		clOutgoingExciseInvoice, // Outgoing Excise Invoice
		clIncomingExciseInvoice, // Incoming Excise Invoice
		clInventoryTransferRequests, // Inventory Transfer Request
		clPurchaseQuotation,
		clUDO; // UDO
	};

	public String getPrimaryKey() {
		return PrimaryKeyField;
	}
	
	public void setPrimaryKey(String value) {
		registerChangedField("PrimaryKey");
		this.PrimaryKeyField = value;
	}


	public String getUDOObjectCode() {
		return UDOObjectCodeField;
	}
	
	public void setUDOObjectCode(String value) {
		registerChangedField("UDOObjectCode");
		this.UDOObjectCodeField = value;
	}


	public ObjectType getObject() {
		return ObjectField;
	}
	
	/**
	 * Passing null stores null and still registers the name, because the setter does no checking.
	 */
	public void setObject(ObjectType value) {
		registerChangedField("Object");
		this.ObjectField = value;
	}

}
