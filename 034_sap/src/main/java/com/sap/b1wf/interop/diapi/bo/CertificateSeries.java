/*
 * Holds a certificate series as an XStream-mapped DIData: four long values, a text Code and a
 * nested SeriesLines object. Each setter passes its alias name to registerChangedField, then
 * assigns. Nothing validates ranges or links between the values.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("CertificateSeries")
public class CertificateSeries extends DIData  {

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

	/**
	 * DefaultSeries is a long here, not a flag, and reads 0 until set.
	 */
	@XStreamAlias("DefaultSeries")
	private long DefaultSeriesField;

	public long getDefaultSeries() {
		return DefaultSeriesField;
	}

	public void setDefaultSeries(long value) {
		registerChangedField("DefaultSeries");
		DefaultSeriesField = value;
	}

	/**
	 * The setter keeps the given reference, so the caller and this object share one SeriesLines
	 * instance.
	 */
	@XStreamAlias("SeriesLines")
	private SeriesLines SeriesLinesField;

	public SeriesLines getSeriesLines() {
		return SeriesLinesField;
	}

	public void setSeriesLines(SeriesLines value) {
		registerChangedField("SeriesLines");
		SeriesLinesField = value;
	}

}
