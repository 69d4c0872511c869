/*
 * Holds one unit-of-measure count entry under an inventory counting line, keyed by DocumentEntry,
 * LineNumber and ChildNumber, with three quantities, a UoM code and a barcode. Each setter records
 * the field's XML alias through registerChangedField, inherited from DIData, before storing the
 * value. Getters only read, and XStream unmarshalling bypasses the setters.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("InventoryCountingLineUoM")
public class InventoryCountingLineUoM extends DIData {

	@XStreamAlias("DocumentEntry")
	private long DocumentEntryField;
	@XStreamAlias("LineNumber")
	private long LineNumberField;
	/**
	 * ChildNumber is a primitive long that reads 0 until set; nothing here keeps it unique within
	 * a line's UoM list or checks LineNumber against the parent line.
	 */
	@XStreamAlias("ChildNumber")
	private long ChildNumberField;
	/**
	 * The three doubles are stored independently: setting UoMCountedQuantity or ItemsPerUnit does
	 * not update CountedQuantity, and each defaults to 0.0.
	 */
	@XStreamAlias("UoMCountedQuantity")
	private double UoMCountedQuantityField;
	@XStreamAlias("ItemsPerUnit")
	private double ItemsPerUnitField;
	@XStreamAlias("CountedQuantity")
	private double CountedQuantityField;
	@XStreamAlias("UoMCode")
	private String UoMCodeField;
	@XStreamAlias("BarCode")
	private String BarCodeField;
	
	
	public InventoryCountingLineUoM() {
	}

	public long getDocumentEntry() {
		return DocumentEntryField;
	}

	public void setDocumentEntry(long value) {
		registerChangedField("DocumentEntry");
		this.DocumentEntryField = value;
	}

	public long getLineNumber() {
		return LineNumberField;
	}

	public void setLineNumber(long value) {
		registerChangedField("LineNumber");
		this.LineNumberField = value;
	}

	public long getChildNumber() {
		return ChildNumberField;
	}

	public void setChildNumber(long value) {
		registerChangedField("ChildNumber");
		this.ChildNumberField = value;
	}

	public double getUoMCountedQuantity() {
		return UoMCountedQuantityField;
	}

	public void setUoMCountedQuantity(double value) {
		registerChangedField("UoMCountedQuantity");
		this.UoMCountedQuantityField = value;
	}

	public double getItemsPerUnit() {
		return ItemsPerUnitField;
	}

	public void setItemsPerUnit(double value) {
		registerChangedField("ItemsPerUnit");
		this.ItemsPerUnitField = value;
	}

	public double getCountedQuantity() {
		return CountedQuantityField;
	}

	public void setCountedQuantity(double value) {
		registerChangedField("CountedQuantity");
		this.CountedQuantityField = value;
	}

	public String getUoMCode() {
		return UoMCodeField;
	}

	public void setUoMCode(String value) {
		registerChangedField("UoMCode");
		this.UoMCodeField = value;
	}

	public String getBarCode() {
		return BarCodeField;
	}

	public void setBarCode(String value) {
		registerChangedField("BarCode");
		this.BarCodeField = value;
	}
}
