/*
 * Holds one SNBLines row as serializable data: an SnbAbsEntry reference, new cost and debit/credit
 * amounts, a system number, lot and manufacture numbers, admission and expiration dates, and a
 * base line. Every setter registers its XML alias with DIData before storing the value. The
 * getters return fields as stored, without conversion.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("SNBLines")
public class SNBLines extends DIData {
    @XStreamAlias("SnbAbsEntry")
    private long SnbAbsEntryField;

    public long getSnbAbsEntry() {
        return this.SnbAbsEntryField;
    }

    public void setSnbAbsEntry(long value) {
        registerChangedField("SnbAbsEntry");
        this.SnbAbsEntryField = value;
    }

    @XStreamAlias("NewCost")
    private double NewCostField;

    public double getNewCost() {
        return this.NewCostField;
    }

    public void setNewCost(double value) {
        registerChangedField("NewCost");
        this.NewCostField = value;
    }

    @XStreamAlias("DebitCredit")
    private double DebitCreditField;

    public double getDebitCredit() {
        return this.DebitCreditField;
    }

    public void setDebitCredit(double value) {
        registerChangedField("DebitCredit");
        this.DebitCreditField = value;
    }

    @XStreamAlias("SystemNumber")
    private long SystemNumberField;

    public long getSystemNumber() {
        return this.SystemNumberField;
    }

    public void setSystemNumber(long value) {
        registerChangedField("SystemNumber");
        this.SystemNumberField = value;
    }

    @XStreamAlias("LotNumber")
    private String LotNumberField;

    public String getLotNumber() {
        return this.LotNumberField;
    }

    public void setLotNumber(String value) {
        registerChangedField("LotNumber");
        this.LotNumberField = value;
    }

    @XStreamAlias("ManufactureNumber")
    private String ManufactureNumberField;

    public String getManufactureNumber() {
        return this.ManufactureNumberField;
    }

    public void setManufactureNumber(String value) {
        registerChangedField("ManufactureNumber");
        this.ManufactureNumberField = value;
    }

    @XStreamAlias("AdmissionDate")
    private String AdmissionDateField;

    public String getAdmissionDate() {
        return this.AdmissionDateField;
    }

    public void setAdmissionDate(String value) {
        registerChangedField("AdmissionDate");
        this.AdmissionDateField = value;
    }

    @XStreamAlias("ExpirationDate")
    private String ExpirationDateField;

    public String getExpirationDate() {
        return this.ExpirationDateField;
    }

    public void setExpirationDate(String value) {
        registerChangedField("ExpirationDate");
        this.ExpirationDateField = value;
    }

    @XStreamAlias("BaseLine")
    private long BaseLineField;

    public long getBaseLine() {
        return this.BaseLineField;
    }

    public void setBaseLine(long value) {
        registerChangedField("BaseLine");
        this.BaseLineField = value;
    }

}
