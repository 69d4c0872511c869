/*
 * Holds one set of values keyed by SnbAbsEntry and SystemNumber in an XStream-mapped bean. The set
 * includes NewCost and DebitCredit amounts, lot and manufacture numbers, and two dates kept as
 * text. As in the other DIData beans, every setter passes its field's alias to
 * registerChangedField and then assigns, so fields that XStream fills on read are not registered.
 * Instances are grouped in MaterialRevaluationSNBParamsCollection.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("MaterialRevaluationSNBParams")
public class MaterialRevaluationSNBParams extends DIData {

    /**
     * Both numeric keys are 0 when unset. Nothing here links SnbAbsEntry to SystemNumber or checks
     * either one.
     */
    @XStreamAlias("SnbAbsEntry")
    private long SnbAbsEntryField;

    /**
     * NewCost and DebitCredit are stored separately, and this class never computes one from the
     * other.
     */
    @XStreamAlias("NewCost")
    private double NewCostField;

    @XStreamAlias("DebitCredit")
    private double DebitCreditField;

    @XStreamAlias("SystemNumber")
    private long SystemNumberField;

    @XStreamAlias("LotNumber")
    private String LotNumberField;

    @XStreamAlias("ManufactureNumber")
    private String ManufactureNumberField;

    /**
     * Dates are plain strings, so nothing here checks an order such as admission before
     * expiration.
     */
    @XStreamAlias("AdmissionDate")
    private String AdmissionDateField;

    @XStreamAlias("ExpirationDate")
    private String ExpirationDateField;

	
	public long getSnbAbsEntry() {
		return SnbAbsEntryField;
	}

	
	public void setSnbAbsEntry(long value) {
		registerChangedField("SnbAbsEntry");
		this.SnbAbsEntryField = value;
	}

	
	public double getNewCost() {
		return NewCostField;
	}

	
	/**
	 * Negative, zero or NaN costs are accepted unchanged and registered.
	 */
	public void setNewCost(double value) {
		registerChangedField("NewCost");
		this.NewCostField = value;
	}

	
	public double getDebitCredit() {
		return DebitCreditField;
	}

	
	public void setDebitCredit(double value) {
		registerChangedField("DebitCredit");
		this.DebitCreditField = value;
	}

	
	public long getSystemNumber() {
		return SystemNumberField;
	}

	
	public void setSystemNumber(long value) {
		registerChangedField("SystemNumber");
		this.SystemNumberField = value;
	}

	
	public String getLotNumber() {
		return LotNumberField;
	}

	
	public void setLotNumber(String value) {
		registerChangedField("LotNumber");
		this.LotNumberField = value;
	}

	
	public String getManufactureNumber() {
		return ManufactureNumberField;
	}

	
	public void setManufactureNumber(String value) {
		registerChangedField("ManufactureNumber");
		this.ManufactureNumberField = value;
	}

	
	public String getAdmissionDate() {
		return AdmissionDateField;
	}

	
	public void setAdmissionDate(String value) {
		registerChangedField("AdmissionDate");
		this.AdmissionDateField = value;
	}

	
	public String getExpirationDate() {
		return ExpirationDateField;
	}

	
	public void setExpirationDate(String value) {
		registerChangedField("ExpirationDate");
		this.ExpirationDateField = value;
	}

}
