/*
 * Holds tax-extension settings for a stock transfer: a two-valued VAT flag and two free-text
 * strings, each mapped to an XML alias. Every setter reports the alias name to
 * registerChangedField before storing the value. User fields are reached separately through the
 * inherited LazyGetFields.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.sap.b1wf.interop.diapi.bo.impl.UserFields;
import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("StockTransferTaxExtension")
public class StockTransferTaxExtension extends DIData {
    /**
     * Enum names are what XStream writes by default, so the constant names themselves form part of
     * the XML.
     */
    public enum SupportVATType {
        
        tNO,
        tYES,
        ;
    }
    
    /**
     * Returns whatever the inherited LazyGetFields gives. There is no matching setter, and this
     * path never calls registerChangedField.
     */
    public UserFields getUserFields() {
        return LazyGetFields();
    }
    
    @XStreamAlias("SupportVAT")
    private SupportVATType SupportVATField;
    
    @XStreamAlias("FormNumber")
    private String FormNumberField;
    
    @XStreamAlias("TransactionCategory")
    private String TransactionCategoryField;
    
    public SupportVATType getSupportVAT() {
        return SupportVATField;
    }
    
    public void setSupportVAT(SupportVATType value) {
        registerChangedField("SupportVAT");
        SupportVATField = value;
    }
    
    public String getFormNumber() {
        return FormNumberField;
    }
    
    /**
     * Null or empty strings are stored as given, with no check.
     */
    public void setFormNumber(String value) {
        registerChangedField("FormNumber");
        FormNumberField = value;
    }
    
    public String getTransactionCategory() {
        return TransactionCategoryField;
    }
    
    public void setTransactionCategory(String value) {
        registerChangedField("TransactionCategory");
        TransactionCategoryField = value;
    }
    
}
