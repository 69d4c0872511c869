/*
 * Holds one installment of a document as an XStream-mapped DIData object: a due date, percentage,
 * totals, dunning data, an id and a payment-ordered flag. Setters register the field's alias with
 * registerChangedField before assigning, and getters only read. Dates are kept as strings with no
 * parsing. Percentage, Total and TotalFC are stored independently, so setting Percentage to 50.0
 * does not recompute Total. User fields are reached through the inherited LazyGetFields rather
 * than a stored field.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.sap.b1wf.interop.diapi.bo.impl.UserFields;
import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("DocumentInstallment")
public class DocumentInstallment extends DIData 
{
	/**
	 * Distinct from the tNO/tYES enums of other classes, so values are not interchangeable with
	 * them at compile time.
	 */
	public enum PaymentOrderedType
    {
        tNO,
        tYES
    	}
	    
	@XStreamAlias("DueDate")	
    private String DueDateField;
    @XStreamAlias("Percentage")
    private double PercentageField;
    @XStreamAlias("Total")
    private double TotalField;
    @XStreamAlias("LastDunningDate")
    private String LastDunningDateField;    
    @XStreamAlias("DunningLevel")
    private long DunningLevelField;
    @XStreamAlias("TotalFC")
    private double TotalFCField;
    @XStreamAlias("InstallmentId")
    private long InstallmentIdField;    
    @XStreamAlias("PaymentOrdered")
    private PaymentOrderedType PaymentOrderedField;
    
    /**
     * Delegates to the inherited LazyGetFields and calls no registerChangedField itself.
     */
    public UserFields getUserFields()
    {
    	return(LazyGetFields());
    	}
    
    public String getDueDate(){
        return (DueDateField);
    }

    /**
     * Any string is accepted, null included; its format is whatever the caller supplies.
     */
    public void setDueDate(String dueDate) {
        this.registerChangedField("DueDate");
        this.DueDateField = dueDate;
    	}
    
    public double getPercentage(){
        return (PercentageField);
    }

    public void setPercentage(double percentage) {
        this.registerChangedField("Percentage");
        this.PercentageField = percentage;
    	}
    
    public double getTotal(){
        return (TotalField);
    }

    public void setTotal(double total) {
        this.registerChangedField("Total");
        this.TotalField = total;
    	}
    
    public String getLastDunningDate(){
        return (LastDunningDateField);
    }

    public void setLastDunningDate(String lastDunningDate) {
        this.registerChangedField("LastDunningDate");
        this.LastDunningDateField = lastDunningDate;
    	}
    
    public long getDunningLevel(){
        return (DunningLevelField);
    }

    /**
     * DunningLevel accepts any long, negative values included.
     */
    public void setDunningLevel(long dunningLevel) {
        this.registerChangedField("DunningLevel");
        this.DunningLevelField = dunningLevel;
    	}
    
    public double getTotalFC(){
        return (TotalFCField);
    }

    public void setTotalFC(double totalFC) {
        this.registerChangedField("TotalFC");
        this.TotalFCField = totalFC;
    	}
    
    public long getInstallmentId(){
        return (InstallmentIdField);
    }

    public void setInstallmentId(long installmentId) {
        this.registerChangedField("InstallmentId");
        this.InstallmentIdField = installmentId;
    	}
    
    public PaymentOrderedType getPaymentOrdered(){
        return (PaymentOrderedField);
    }

    public void setPaymentOrdered(PaymentOrderedType paymentOrdered) {
        this.registerChangedField("PaymentOrdered");
        this.PaymentOrderedField = paymentOrdered;
    	}   
	    
	    
}
