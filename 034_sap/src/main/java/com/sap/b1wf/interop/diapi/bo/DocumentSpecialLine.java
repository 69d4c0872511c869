/*
 * Holds one special line of a document as a mutable bean: three long position fields, a
 * LineTypeType kind, free text, and amounts for subtotal, tax, three freights and gross total,
 * each in a plain, FC and SC variant. XStream maps each field to and from XML through its
 * XStreamAlias. Every setter passes that same alias to registerChangedField, inherited from
 * DIData, and only then stores the value. Getters just read. No field is ever computed from
 * another. Instances are collected in DocumentSpecialLines.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("DocumentSpecialLine")
public class DocumentSpecialLine extends DIData {

	/**
	 * Calls no setter, so nothing is passed to registerChangedField here; longs and doubles start
	 * at 0, and LineType and LineText start at null.
	 */
	public DocumentSpecialLine() {}
	
	/**
	 * LineNum, AfterLineNumber and OrderNumber are plain longs with a default of 0, so reading
	 * back 0 does not show whether one was ever set.
	 */
	@XStreamAlias("LineNum")
	private long LineNumField;

	@XStreamAlias("AfterLineNumber")
	private long AfterLineNumberField;

	@XStreamAlias("OrderNumber")
	private long OrderNumberField;

	/**
	 * Null until it is set or read from XML; XStream writes enum values by constant name, so
	 * renaming dslt_Text or dslt_Subtotal changes the XML.
	 */
	@XStreamAlias("LineType")
	private LineTypeType LineTypeField;

	/**
	 * Amounts come in triples: the plain field plus its FC and SC variants. Each is set on its
	 * own, and nothing here converts one into another or keeps them consistent.
	 */
	@XStreamAlias("Subtotal")
	private double SubtotalField;

	@XStreamAlias("LineText")
	private String LineTextField;

	@XStreamAlias("SubtotalFC")
	private double SubtotalFCField;

	@XStreamAlias("SubtotalSC")
	private double SubtotalSCField;

	@XStreamAlias("TaxAmount")
	private double TaxAmountField;

	@XStreamAlias("TaxAmountFC")
	private double TaxAmountFCField;

	@XStreamAlias("TaxAmountSC")
	private double TaxAmountSCField;

	/**
	 * Three separate freight slots, each again with FC and SC variants; they are never summed
	 * here.
	 */
	@XStreamAlias("Freight1")
	private double Freight1Field;

	@XStreamAlias("Freight1FC")
	private double Freight1FCField;

	@XStreamAlias("Freight1SC")
	private double Freight1SCField;

	@XStreamAlias("Freight2")
	private double Freight2Field;

	@XStreamAlias("Freight2FC")
	private double Freight2FCField;

	@XStreamAlias("Freight2SC")
	private double Freight2SCField;

	@XStreamAlias("Freight3")
	private double Freight3Field;

	@XStreamAlias("Freight3FC")
	private double Freight3FCField;

	@XStreamAlias("Freight3SC")
	private double Freight3SCField;

	/**
	 * GrossTotal is set directly, not derived: with Subtotal 100, TaxAmount 20 and Freight1 5 it
	 * still reads whatever was last set, 0 by default.
	 */
	@XStreamAlias("GrossTotal")
	private double GrossTotalField;

	@XStreamAlias("GrossTotalFC")
	private double GrossTotalFCField;

	@XStreamAlias("GrossTotalSC")
	private double GrossTotalSCField;

	public long getLineNum() {
		return LineNumField;
	}

	/**
	 * Registers before assigning, so if registerChangedField throws, the old value stays. It
	 * registers on every call, even when value equals the current one, because no comparison is
	 * made. The name passed is the field's XML alias, and every setter below keeps this order and
	 * naming.
	 */
	public void setLineNum(long value) {
		this.registerChangedField("LineNum");		
		LineNumField = value;
	}

	public long getAfterLineNumber() {
		return AfterLineNumberField;
	}

	public void setAfterLineNumber(long value) {
		this.registerChangedField("AfterLineNumber");		
		AfterLineNumberField = value;
	}

	public long getOrderNumber() {
		return OrderNumberField;
	}

	public void setOrderNumber(long value) {
		this.registerChangedField("OrderNumber");		
		OrderNumberField = value;
	}

	public LineTypeType getLineType() {
		return LineTypeField;
	}

	public void setLineType(LineTypeType value) {
		this.registerChangedField("LineType");		
		LineTypeField = value;
	}

	public double getSubtotal() {
		return SubtotalField;
	}

	public void setSubtotal(double value) {
		this.registerChangedField("Subtotal");		
		SubtotalField = value;
	}

	public String getLineText() {
		return LineTextField;
	}

	/**
	 * Stores the reference as given; null and empty text are accepted.
	 */
	public void setLineText(String value) {
		this.registerChangedField("LineText");		
		LineTextField = value;
	}

	public double getSubtotalFC() {
		return SubtotalFCField;
	}

	public void setSubtotalFC(double value) {
		this.registerChangedField("SubtotalFC");		
		SubtotalFCField = value;
	}

	public double getSubtotalSC() {
		return SubtotalSCField;
	}

	public void setSubtotalSC(double value) {
		this.registerChangedField("SubtotalSC");		
		SubtotalSCField = value;
	}

	public double getTaxAmount() {
		return TaxAmountField;
	}

	public void setTaxAmount(double value) {
		this.registerChangedField("TaxAmount");		
		TaxAmountField = value;
	}

	public double getTaxAmountFC() {
		return TaxAmountFCField;
	}

	public void setTaxAmountFC(double value) {
		this.registerChangedField("TaxAmountFC");		
		TaxAmountFCField = value;
	}

	public double getTaxAmountSC() {
		return TaxAmountSCField;
	}

	public void setTaxAmountSC(double value) {
		this.registerChangedField("TaxAmountSC");		
		TaxAmountSCField = value;
	}

	public double getFreight1() {
		return Freight1Field;
	}

	public void setFreight1(double value) {
		this.registerChangedField("Freight1");		
		Freight1Field = value;
	}

	public double getFreight1FC() {
		return Freight1FCField;
	}

	public void setFreight1FC(double value) {
		this.registerChangedField("Freight1FC");		
		Freight1FCField = value;
	}

	public double getFreight1SC() {
		return Freight1SCField;
	}

	public void setFreight1SC(double value) {
		this.registerChangedField("Freight1SC");		
		Freight1SCField = value;
	}

	public double getFreight2() {
		return Freight2Field;
	}

	public void setFreight2(double value) {
		this.registerChangedField("Freight2");		
		Freight2Field = value;
	}

	public double getFreight2FC() {
		return Freight2FCField;
	}

	public void setFreight2FC(double value) {
		this.registerChangedField("Freight2FC");		
		Freight2FCField = value;
	}

	public double getFreight2SC() {
		return Freight2SCField;
	}

	public void setFreight2SC(double value) {
		this.registerChangedField("Freight2SC");		
		Freight2SCField = value;
	}

	public double getFreight3() {
		return Freight3Field;
	}

	public void setFreight3(double value) {
		this.registerChangedField("Freight3");		
		Freight3Field = value;
	}

	public double getFreight3FC() {
		return Freight3FCField;
	}

	public void setFreight3FC(double value) {
		this.registerChangedField("Freight3FC");		
		Freight3FCField = value;
	}

	public double getFreight3SC() {
		return Freight3SCField;
	}

	public void setFreight3SC(double value) {
		this.registerChangedField("Freight3SC");		
		Freight3SCField = value;
	}

	public double getGrossTotal() {
		return GrossTotalField;
	}

	public void setGrossTotal(double value) {
		this.registerChangedField("GrossTotal");		
		GrossTotalField = value;
	}

	public double getGrossTotalFC() {
		return GrossTotalFCField;
	}

	public void setGrossTotalFC(double value) {
		this.registerChangedField("GrossTotalFC");		
		GrossTotalFCField = value;
	}

	public double getGrossTotalSC() {
		return GrossTotalSCField;
	}

	public void setGrossTotalSC(double value) {
		this.registerChangedField("GrossTotalSC");		
		GrossTotalSCField = value;
	}

/**
 * Nested type, so outside code names it DocumentSpecialLine.LineTypeType; it is distinct from the
 * LineTypeType inside DownPaymentToDrawDetails despite the shared simple name.
 */
public enum LineTypeType {
		dslt_Text, dslt_Subtotal
	}
}
