/*
 * Holds one set of parameters as an XStream-mapped data object, where each private field is
 * written under the XML element name in its alias rather than its Java name. Every setter first
 * passes that same element name to registerChangedField, inherited from DIData, and then stores
 * the value. The getters only return the stored value. The numeric fields are primitive longs, so
 * they read as 0 until set, while the String fields read as null.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.thoughtworks.xstream.annotations.XStreamAlias;

/**
 * XStream reads and writes this alias, not the Java class name, as the element name, so it must
 * stay unchanged for existing XML to map back to this class.
 */
@XStreamAlias(value = "GLAccountAdvancedRuleParams")
public class GLAccountAdvancedRuleParams extends DIData {

    @XStreamAlias(value = "AbsoluteEntry")
	private long AbsoluteEntryField;

    @XStreamAlias(value = "Period")
	private String PeriodField;

    @XStreamAlias(value = "Code")
	private String CodeField;

    @XStreamAlias(value = "ItemCode")
	private String ItemCodeField;

    /**
     * ItemGroup, like AbsoluteEntry and BPGroup, is a long, so an unset group reads as 0 and the
     * getter cannot tell it apart from an explicit 0.
     */
    @XStreamAlias(value = "ItemGroup")
	private long ItemGroupField;

    @XStreamAlias(value = "Warehouse")
	private String WarehouseField;

    @XStreamAlias(value = "BPGroup")
	private long BPGroupField;

    @XStreamAlias(value = "FederalTaxID")
	private String FederalTaxIDField;

    @XStreamAlias(value = "ShipToCountry")
	private String ShipToCountryField;

    @XStreamAlias(value = "ShipToState")
	private String ShipToStateField;

    
	public GLAccountAdvancedRuleParams() {
		super();
	}


	public long getAbsoluteEntry() {
		return AbsoluteEntryField;
	}
	
	/**
	 * The name passed here must match the field's alias. Registration happens before the
	 * assignment and with no comparison, so setting the current value again still registers the
	 * name, and the field stays unchanged if the call throws.
	 */
	public void setAbsoluteEntry(long value) {
		registerChangedField("AbsoluteEntry");
		this.AbsoluteEntryField = value;
	}


	public String getPeriod() {
		return PeriodField;
	}
	
	public void setPeriod(String value) {
		registerChangedField("Period");
		this.PeriodField = value;
	}


	public String getCode() {
		return CodeField;
	}
	
	public void setCode(String value) {
		registerChangedField("Code");
		this.CodeField = value;
	}


	public String getItemCode() {
		return ItemCodeField;
	}
	
	public void setItemCode(String value) {
		registerChangedField("ItemCode");
		this.ItemCodeField = value;
	}


	public long getItemGroup() {
		return ItemGroupField;
	}
	
	public void setItemGroup(long value) {
		registerChangedField("ItemGroup");
		this.ItemGroupField = value;
	}


	public String getWarehouse() {
		return WarehouseField;
	}
	
	public void setWarehouse(String value) {
		registerChangedField("Warehouse");
		this.WarehouseField = value;
	}


	public long getBPGroup() {
		return BPGroupField;
	}
	
	public void setBPGroup(long value) {
		registerChangedField("BPGroup");
		this.BPGroupField = value;
	}


	public String getFederalTaxID() {
		return FederalTaxIDField;
	}
	
	public void setFederalTaxID(String value) {
		registerChangedField("FederalTaxID");
		this.FederalTaxIDField = value;
	}


	public String getShipToCountry() {
		return ShipToCountryField;
	}
	
	public void setShipToCountry(String value) {
		registerChangedField("ShipToCountry");
		this.ShipToCountryField = value;
	}


	public String getShipToState() {
		return ShipToStateField;
	}
	
	public void setShipToState(String value) {
		registerChangedField("ShipToState");
		this.ShipToStateField = value;
	}

}
