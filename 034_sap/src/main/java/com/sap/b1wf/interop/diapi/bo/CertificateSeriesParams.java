/*
 * Carries the AbsEntry, Code, Section and Location of a certificate series. These are the same
 * four aliased fields as in CertificateSeries, without DefaultSeries or SeriesLines. Setters
 * register their alias before storing; long fields read 0 and Code reads null until set.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("CertificateSeriesParams")
public class CertificateSeriesParams extends DIData  {

	/**
	 * Nothing here ties AbsEntry to Code, so either may be set without the other.
	 */
	@XStreamAlias("AbsEntry")
	private long AbsEntryField;

	public long getAbsEntry() {
		return AbsEntryField;
	}

	public void setAbsEntry(long value) {
		registerChangedField("AbsEntry");
		AbsEntryField = value;
	}

	@XStreamAlias("Code")
	private String CodeField;

	public String getCode() {
		return CodeField;
	}

	public void setCode(String value) {
		registerChangedField("Code");
		CodeField = value;
	}

	@XStreamAlias("Section")
	private long SectionField;

	public long getSection() {
		return SectionField;
	}

	public void setSection(long value) {
		registerChangedField("Section");
		SectionField = value;
	}

	@XStreamAlias("Location")
	private long LocationField;

	public long getLocation() {
		return LocationField;
	}

	public void setLocation(long value) {
		registerChangedField("Location");
		LocationField = value;
	}

}
