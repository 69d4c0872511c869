/*
 * Holds one row of a material revaluation as an XStream-mapped bean. A row has item, quantity and
 * price figures, account and distribution-rule strings, and nested FIFOLayers and
 * SNBLinesCollection objects. Each setter passes the field's alias to registerChangedField and
 * then assigns. The changed names therefore grow only through setters, not through XStream filling
 * fields on read or through changes inside the nested objects. Rows are grouped under
 * MaterialRevaluation by the MaterialRevaluationLines list.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("MaterialRevaluationLine")
public class MaterialRevaluationLine extends DIData {
	// fields
	@XStreamAlias("LineNum")
	private long LineNumField;

	/**
	 * ItemCode is not compared with any other line, so two rows may carry the same code.
	 */
	@XStreamAlias("ItemCode")
	private String ItemCodeField;

	@XStreamAlias("ItemDescription")
	private String ItemDescriptionField;

	/**
	 * Amounts are doubles, so decimal figures carry binary rounding; for example, 0.1 plus 0.2
	 * gives 0.30000000000000004 rather than 0.3.
	 */
	@XStreamAlias("Quantity")
	private double QuantityField;

	/**
	 * Price, ActualPrice, OnHand, DebitCredit and RevalAmountToStock are independent values.
	 * Nothing in this class derives one from another or keeps them consistent.
	 */
	@XStreamAlias("Price")
	private double PriceField;

	@XStreamAlias("WarehouseCode")
	private String WarehouseCodeField;

	@XStreamAlias("ActualPrice")
	private double ActualPriceField;

	@XStreamAlias("OnHand")
	private double OnHandField;

	@XStreamAlias("DebitCredit")
	private double DebitCreditField;

	/**
	 * This is separate from the header's DocEntry. No code here copies the header value into
	 * lines, so the two can differ.
	 */
	@XStreamAlias("DocEntry")
	private long DocEntryField;

	/**
	 * Account codes are plain strings, with no lookup or validation in this class.
	 */
	@XStreamAlias("RevaluationDecrementAccount")
	private String RevaluationDecrementAccountField;

	@XStreamAlias("RevaluationIncrementAccount")
	private String RevaluationIncrementAccountField;

	@XStreamAlias("RevalAmountToStock")
	private double RevalAmountToStockField;

	@XStreamAlias("Project")
	private String ProjectField;

	/**
	 * The five DistributionRule fields are independent strings, each registered under its own
	 * alias, so setting one does not mark the others as changed.
	 */
	@XStreamAlias("DistributionRule")
	private String DistributionRuleField;

	@XStreamAlias("DistributionRule2")
	private String DistributionRule2Field;

	@XStreamAlias("DistributionRule3")
	private String DistributionRule3Field;

	@XStreamAlias("DistributionRule4")
	private String DistributionRule4Field;

	@XStreamAlias("DistributionRule5")
	private String DistributionRule5Field;

	/**
	 * Stays null until it is set or read from XML. Changes to its contents never reach this line's
	 * registerChangedField.
	 */
	@XStreamAlias("FIFOLayers")
	private FIFOLayers FIFOLayersField;

	/**
	 * Holds exactly the reference passed to the setter; later edits made through either reference
	 * are shared.
	 */
	@XStreamAlias("SNBLinesCollection")
	private SNBLinesCollection SNBLinesCollectionField;


	public long getLineNum() {
		return LineNumField;
	}

	
	/**
	 * Any long is accepted, including a negative number or one already used by another line.
	 * Nothing here checks order or uniqueness.
	 */
	public void setLineNum(long value) {
		registerChangedField("LineNum");
		this.LineNumField = value;
	}

	
	public String getItemCode() {
		return ItemCodeField;
	}

	
	public void setItemCode(String value) {
		registerChangedField("ItemCode");
		this.ItemCodeField = value;
	}

	
	public String getItemDescription() {
		return ItemDescriptionField;
	}

	
	public void setItemDescription(String value) {
		registerChangedField("ItemDescription");
		this.ItemDescriptionField = value;
	}

	
	public double getQuantity() {
		return QuantityField;
	}

	
	/**
	 * NaN and the infinities are stored like any other double, and a zero or negative quantity is
	 * not rejected.
	 */
	public void setQuantity(double value) {
		registerChangedField("Quantity");
		this.QuantityField = value;
	}

	
	public double getPrice() {
		return PriceField;
	}

	
	public void setPrice(double value) {
		registerChangedField("Price");
		this.PriceField = value;
	}

	
	public String getWarehouseCode() {
		return WarehouseCodeField;
	}

	
	public void setWarehouseCode(String value) {
		registerChangedField("WarehouseCode");
		this.WarehouseCodeField = value;
	}

	
	public double getActualPrice() {
		return ActualPriceField;
	}

	
	public void setActualPrice(double value) {
		registerChangedField("ActualPrice");
		this.ActualPriceField = value;
	}

	
	public double getOnHand() {
		return OnHandField;
	}

	
	public void setOnHand(double value) {
		registerChangedField("OnHand");
		this.OnHandField = value;
	}

	
	public double getDebitCredit() {
		return DebitCreditField;
	}

	
	/**
	 * The sign is not read or checked here, so a negative value is stored as given.
	 */
	public void setDebitCredit(double value) {
		registerChangedField("DebitCredit");
		this.DebitCreditField = value;
	}

	
	public long getDocEntry() {
		return DocEntryField;
	}

	
	public void setDocEntry(long value) {
		registerChangedField("DocEntry");
		this.DocEntryField = value;
	}

	
	public String getRevaluationDecrementAccount() {
		return RevaluationDecrementAccountField;
	}

	
	public void setRevaluationDecrementAccount(String value) {
		registerChangedField("RevaluationDecrementAccount");
		this.RevaluationDecrementAccountField = value;
	}

	
	public String getRevaluationIncrementAccount() {
		return RevaluationIncrementAccountField;
	}

	
	public void setRevaluationIncrementAccount(String value) {
		registerChangedField("RevaluationIncrementAccount");
		this.RevaluationIncrementAccountField = value;
	}

	
	public double getRevalAmountToStock() {
		return RevalAmountToStockField;
	}

	
	public void setRevalAmountToStock(double value) {
		registerChangedField("RevalAmountToStock");
		this.RevalAmountToStockField = value;
	}

	
	public String getProject() {
		return ProjectField;
	}

	
	public void setProject(String value) {
		registerChangedField("Project");
		this.ProjectField = value;
	}

	
	public String getDistributionRule() {
		return DistributionRuleField;
	}

	
	public void setDistributionRule(String value) {
		registerChangedField("DistributionRule");
		this.DistributionRuleField = value;
	}

	
	public String getDistributionRule2() {
		return DistributionRule2Field;
	}

	
	public void setDistributionRule2(String value) {
		registerChangedField("DistributionRule2");
		this.DistributionRule2Field = value;
	}

	
	public String getDistributionRule3() {
		return DistributionRule3Field;
	}

	
	public void setDistributionRule3(String value) {
		registerChangedField("DistributionRule3");
		this.DistributionRule3Field = value;
	}

	
	public String getDistributionRule4() {
		return DistributionRule4Field;
	}

	
	public void setDistributionRule4(String value) {
		registerChangedField("DistributionRule4");
		this.DistributionRule4Field = value;
	}

	
	public String getDistributionRule5() {
		return DistributionRule5Field;
	}

	
	public void setDistributionRule5(String value) {
		registerChangedField("DistributionRule5");
		this.DistributionRule5Field = value;
	}

	
	public FIFOLayers getFIFOLayers() {
		return FIFOLayersField;
	}

	
	/**
	 * Replacing the layers object registers "FIFOLayers" once, and the old object is simply
	 * dropped from this line.
	 */
	public void setFIFOLayers(FIFOLayers value) {
		registerChangedField("FIFOLayers");
		this.FIFOLayersField = value;
	}

	
	public SNBLinesCollection getSNBLinesCollection() {
		return SNBLinesCollectionField;
	}

	
	/**
	 * A null argument clears the collection and is still registered as a change.
	 */
	public void setSNBLinesCollection(SNBLinesCollection value) {
		registerChangedField("SNBLinesCollection");
		this.SNBLinesCollectionField = value;
	}

}
