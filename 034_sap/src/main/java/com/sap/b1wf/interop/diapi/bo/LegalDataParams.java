/*
 * Holds the three key values of a legal-data record, DocEntry, SourceObjectType and
 * SourceObjectEntry, as an XStream-mapped object whose setters register each alias before
 * assigning.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("LegalDataParams")
public class LegalDataParams extends DIData {
	@XStreamAlias("DocEntry")
	private long DocEntryField;
	/**
	 * Unlike in LegalData, the source type is a free String here, so any text is accepted and no
	 * enum name check applies.
	 */
	@XStreamAlias("SourceObjectType")
	private String SourceObjectTypeField;
	@XStreamAlias("SourceObjectEntry")
	private long SourceObjectEntryField;

	public long getDocEntry() {
		return DocEntryField;
	}
	public void setDocEntry(long value) {
		registerChangedField("DocEntry");
		DocEntryField = value;
	}
	public String getSourceObjectType() {
		return SourceObjectTypeField;
	}
	public void setSourceObjectType(String value) {
		registerChangedField("SourceObjectType");
		SourceObjectTypeField = value;
	}
	public long getSourceObjectEntry() {
		return SourceObjectEntryField;
	}
	public void setSourceObjectEntry(long value) {
		registerChangedField("SourceObjectEntry");
		SourceObjectEntryField = value;
	}
}
