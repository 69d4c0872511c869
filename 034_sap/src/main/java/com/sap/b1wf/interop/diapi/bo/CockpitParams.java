/*
 * Carries an entry number and a cockpit type as an XStream-mapped DIData object; each setter
 * passes the property's name to registerChangedField before storing the value.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("CockpitParams")
public class CockpitParams extends DIData {

	public long getAbsEntry() {
		return AbsEntryField;
	}

	public void setAbsEntry(long AbsEntry) {
		registerChangedField("AbsEntry");
		this.AbsEntryField = AbsEntry;
	}
	@XStreamAlias("AbsEntry")
	private  long AbsEntryField;

	public CockpitTypeType getCockpitType() {
		return CockpitTypeField;
	}

	public void setCockpitType(CockpitTypeType CockpitType) {
		registerChangedField("CockpitType");
		this.CockpitTypeField = CockpitType;
	}
	/**
	 * XStream writes enum constants by name, so the constant names themselves appear in the XML.
	 */
	public enum CockpitTypeType {

		cptt_UserCockpit,
		cptt_TemplateCockpit;

	}
	@XStreamAlias("CockpitType")
	private  CockpitTypeType CockpitTypeField;

}
