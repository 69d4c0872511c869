/*
 * Holds the fields of a profit center as XStream-mapped values, and each setter reports the
 * field's alias to registerChangedField before it stores the value. Dates are kept as plain
 * Strings with no parsing or format check. User-defined fields are not stored in this class; they
 * are obtained from the inherited LazyGetFields.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.sap.b1wf.interop.diapi.bo.impl.UserFields;
import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("ProfitCenter")
public class ProfitCenter extends DIData {
	
	/**
	 * Active is a two-valued enum rather than a boolean, so an unset field is null, which is
	 * distinct from both tNO and tYES.
	 */
	public enum ActiveType {
		
		tNO,
		tYES,
	}
	
	@XStreamAlias("CenterCode")
	private String CenterCodeField;
	
	public String getCenterCode() {
		return CenterCodeField;
	}
	
	public void setCenterCode(String value) {
		registerChangedField("CenterCode");
		CenterCodeField = value;
	}
	
	@XStreamAlias("CenterName")
	private String CenterNameField;
	
	public String getCenterName() {
		return CenterNameField;
	}
	
	public void setCenterName(String value) {
		registerChangedField("CenterName");
		CenterNameField = value;
	}
	
	@XStreamAlias("GroupCode")
	private String GroupCodeField;
	
	public String getGroupCode() {
		return GroupCodeField;
	}
	
	public void setGroupCode(String value) {
		registerChangedField("GroupCode");
		GroupCodeField = value;
	}
	
	/**
	 * InWhichDimension is a long with no range check, and an unset value reads as 0.
	 */
	@XStreamAlias("InWhichDimension")
	private long InWhichDimensionField;
	
	public long getInWhichDimension() {
		return InWhichDimensionField;
	}
	
	public void setInWhichDimension(long value) {
		registerChangedField("InWhichDimension");
		InWhichDimensionField = value;
	}
	
	@XStreamAlias("CostCenterType")
	private String CostCenterTypeField;
	
	public String getCostCenterType() {
		return CostCenterTypeField;
	}
	
	public void setCostCenterType(String value) {
		registerChangedField("CostCenterType");
		CostCenterTypeField = value;
	}
	
	/**
	 * Nothing here checks that EffectiveFrom comes before EffectiveTo; both are stored exactly as
	 * given.
	 */
	@XStreamAlias("EffectiveFrom")
	private String EffectiveFromField;
	
	public String getEffectiveFrom() {
		return EffectiveFromField;
	}
	
	public void setEffectiveFrom(String value) {
		registerChangedField("EffectiveFrom");
		EffectiveFromField = value;
	}
	
	@XStreamAlias("EffectiveTo")
	private String EffectiveToField;
	
	public String getEffectiveTo() {
		return EffectiveToField;
	}
	
	public void setEffectiveTo(String value) {
		registerChangedField("EffectiveTo");
		EffectiveToField = value;
	}
	
	@XStreamAlias("Active")
	private ActiveType ActiveField;
	
	public ActiveType getActive() {
		return ActiveField;
	}
	
	public void setActive(ActiveType value) {
		registerChangedField("Active");
		ActiveField = value;
	}
	
	/**
	 * No field or alias backs this getter, and it has no setter, so it reports nothing to
	 * registerChangedField.
	 */
	public UserFields getUserFields() {
		return LazyGetFields();
	}
}
