/*
 * Holds one warehouse row of an item group as an XStream-aliased bean. Each setter reports its
 * alias to the inherited registerChangedField before storing the value. The getters only return
 * the stored values.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("ItemGroupsWarehouseInfo")
public class ItemGroupsWarehouseInfo extends DIData {

	/**
	 * These constant names are written to XML as they stand. An unset field of this type is null.
	 */
	public enum DefaultBinEnforcedType {
		tNO,
		tYES
	}

	/**
	 * Primitive longs here default to 0, so an unset value reads the same as an explicit 0.
	 */
	@XStreamAlias("ItmsGrpCod")
	private long ItmsGrpCodField;

	public long getItmsGrpCod() {
		return ItmsGrpCodField;
	}

	public void setItmsGrpCod(long value) {
		registerChangedField("ItmsGrpCod");
		ItmsGrpCodField = value;
	}

	@XStreamAlias("WarehouseCode")
	private String WarehouseCodeField;

	public String getWarehouseCode() {
		return WarehouseCodeField;
	}

	public void setWarehouseCode(String value) {
		registerChangedField("WarehouseCode");
		WarehouseCodeField = value;
	}

	@XStreamAlias("DefaultBin")
	private long DefaultBinField;

	public long getDefaultBin() {
		return DefaultBinField;
	}

	public void setDefaultBin(long value) {
		registerChangedField("DefaultBin");
		DefaultBinField = value;
	}

	@XStreamAlias("DefaultBinEnforced")
	private DefaultBinEnforcedType DefaultBinEnforcedField;

	public DefaultBinEnforcedType getDefaultBinEnforced() {
		return DefaultBinEnforcedField;
	}

	public void setDefaultBinEnforced(DefaultBinEnforcedType value) {
		registerChangedField("DefaultBinEnforced");
		DefaultBinEnforcedField = value;
	}

}
