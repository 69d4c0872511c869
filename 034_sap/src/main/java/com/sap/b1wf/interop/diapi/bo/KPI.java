/*
 * Holds a KPI definition that XStream maps to XML: a code, name, type, column count and a nested
 * item-lines object. Each setter records the changed field name through DIData's
 * registerChangedField before storing the value.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("KPI")
public class KPI extends DIData {
	@XStreamAlias("KPICode")
	private String KPICodeField;

	@XStreamAlias("KPIName")
	private String KPINameField;

	@XStreamAlias("KPIType")
	private KPITypeType KPITypeField;

	@XStreamAlias("NumberOfColumns")
	private long NumberOfColumnsField;

	/**
	 * Item lines are held as one nested object and stay null until set.
	 */
	@XStreamAlias("KPI_ItemLines")
	private KPI_ItemLines KPI_ItemLinesField;

	public String getKPICode() {
		return this.KPICodeField;
	}

	public void setKPICode(String value) {
		this.registerChangedField("KPICode");
		this.KPICodeField = value;
	}

	public String getKPIName() {
		return this.KPINameField;
	}

	public void setKPIName(String value) {
		this.registerChangedField("KPIName");
		this.KPINameField = value;
	}

	public KPITypeType getKPIType() {
		return this.KPITypeField;
	}

	public void setKPIType(KPITypeType value) {
		this.registerChangedField("KPIType");
		this.KPITypeField = value;
	}

	public long getNumberOfColumns() {
		return this.NumberOfColumnsField;
	}

	public void setNumberOfColumns(long value) {
		this.registerChangedField("NumberOfColumns");
		this.NumberOfColumnsField = value;
	}

	public KPI_ItemLines getKPI_ItemLines() {
		return this.KPI_ItemLinesField;
	}

	public void setKPI_ItemLines(KPI_ItemLines value) {
		this.registerChangedField("KPI_ItemLines");
		this.KPI_ItemLinesField = value;
	}

	/**
	 * XStream writes enum values by their constant names by default, so renaming a constant
	 * changes the serialized KPIType text.
	 */
	public static enum KPITypeType {
		asSingle, asQuarterly, asMonthly, asMultiple;
	}

}
