/*
 * Holds a numbering series record as a data object: document identifiers, initial, last and next
 * numbers, prefix and suffix, several enum-valued flags and group, plus branch and type fields.
 * XStream aliases fix each element name, and every setter registers a name with the inherited
 * registerChangedField before assigning. The nested enums at the end give the allowed values for
 * the enum-typed fields. None of the setters checks values against one another.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("Series")
public class Series extends DIData
{
	@XStreamAlias("Document")
	private String DocumentField;
	@XStreamAlias("DocumentSubType")
	private String DocumentSubTypeField;
	/**
	 * InitialNumber, LastNumber and NextNumber are independent longs. No setter checks that they
	 * are ordered or that NextNumber stays between the other two, so any combination can be
	 * stored.
	 */
	@XStreamAlias("InitialNumber")
	private long InitialNumberField;
	@XStreamAlias("LastNumber")
	private long LastNumberField;
	@XStreamAlias("NextNumber")
	private long NextNumberField;
	@XStreamAlias("Prefix")
	private String PrefixField;
	@XStreamAlias("Suffix")
	private String SuffixField;
	@XStreamAlias("Remarks")
	private String RemarksField;
	/**
	 * Enum-typed fields read as null until set, unlike the long fields, which read as 0, so
	 * callers of the enum getters must allow for null.
	 */
	@XStreamAlias("GroupCode")
	private GroupCodeType GroupCodeField;
	@XStreamAlias("Locked")
	private LockedType LockedField;
	@XStreamAlias("PeriodIndicator")
	private String PeriodIndicatorField;
	@XStreamAlias("Name")
	private String NameField;
	/**
	 * This long has the element name Series, the same as the class alias, and is reached through
	 * getSeriesEnumType and setSeriesEnumType rather than through a getSeries method.
	 */
	@XStreamAlias("Series")
	private long SeriesField;
	@XStreamAlias("IsDigitalSeries")
	private IsDigitalSeriesType IsDigitalSeriesField;
	@XStreamAlias("DigitNumber")
	private long DigitNumberField;
	@XStreamAlias("SeriesType")
	private SeriesTypeType SeriesTypeField;
	@XStreamAlias("BPLID")
	private long BPLIDField;
	@XStreamAlias("ATDocumentType")
	private String ATDocumentTypeField;
	@XStreamAlias("IsElectronicCommEnabled")
	private IsElectronicCommEnabledType IsElectronicCommEnabledField;

	public String getDocument()
	{
		return DocumentField;
	}

	public void setDocument(String value)
	{
		this.registerChangedField("Document");
		DocumentField = value;
	}

	public String getDocumentSubType()
	{
		return DocumentSubTypeField;
	}

	public void setDocumentSubType(String value)
	{
		this.registerChangedField("DocumentSubType");
		DocumentSubTypeField = value;
	}

	public long getInitialNumber()
	{
		return InitialNumberField;
	}

	public void setInitialNumber(long value)
	{
		this.registerChangedField("InitialNumber");
		InitialNumberField = value;
	}

	public long getLastNumber()
	{
		return LastNumberField;
	}

	public void setLastNumber(long value)
	{
		this.registerChangedField("LastNumber");
		LastNumberField = value;
	}

	public long getNextNumber()
	{
		return NextNumberField;
	}

	public void setNextNumber(long value)
	{
		this.registerChangedField("NextNumber");
		NextNumberField = value;
	}

	public String getPrefix()
	{
		return PrefixField;
	}

	public void setPrefix(String value)
	{
		this.registerChangedField("Prefix");
		PrefixField = value;
	}

	public String getSuffix()
	{
		return SuffixField;
	}

	public void setSuffix(String value)
	{
		this.registerChangedField("Suffix");
		SuffixField = value;
	}

	public String getRemarks()
	{
		return RemarksField;
	}

	public void setRemarks(String value)
	{
		this.registerChangedField("Remarks");
		RemarksField = value;
	}

	public GroupCodeType getGroupCode()
	{
		return GroupCodeField;
	}

	public void setGroupCode(GroupCodeType value)
	{
		this.registerChangedField("GroupCode");
		GroupCodeField = value;
	}

	public LockedType getLocked()
	{
		return LockedField;
	}

	public void setLocked(LockedType value)
	{
		this.registerChangedField("Locked");
		LockedField = value;
	}

	public String getPeriodIndicator()
	{
		return PeriodIndicatorField;
	}

	public void setPeriodIndicator(String value)
	{
		this.registerChangedField("PeriodIndicator");
		PeriodIndicatorField = value;
	}

	public String getName()
	{
		return NameField;
	}

	public void setName(String value)
	{
		this.registerChangedField("Name");
		NameField = value;
	}

	public long getSeriesEnumType()
	{
		return SeriesField;
	}

	public void setSeriesEnumType(long value)
	{
		this.registerChangedField("Series");
		SeriesField = value;
	}

	public IsDigitalSeriesType getIsDigitalSeries()
	{
		return IsDigitalSeriesField;
	}

	public void setIsDigitalSeries(IsDigitalSeriesType value)
	{
		this.registerChangedField("IsDigitalSeries");
		IsDigitalSeriesField = value;
	}

	public long getDigitNumber()
	{
		return DigitNumberField;
	}

	public void setDigitNumber(long value)
	{
		this.registerChangedField("DigitNumber");
		DigitNumberField = value;
	}

	public SeriesTypeType getSeriesType()
	{
		return SeriesTypeField;
	}

	public void setSeriesType(SeriesTypeType value)
	{
		this.registerChangedField("SeriesType");
		SeriesTypeField = value;
	}

	public long getBPLID()
	{
		return BPLIDField;
	}

	public void setBPLID(long value)
	{
		this.registerChangedField("BPLID");
		BPLIDField = value;
	}

	public String getATDocumentType()
	{
		return ATDocumentTypeField;
	}

	public void setATDocumentType(String value)
	{
		this.registerChangedField("ATDocumentType");
		ATDocumentTypeField = value;
	}

	public IsElectronicCommEnabledType getIsElectronicCommEnabled()
	{
		return IsElectronicCommEnabledField;
	}

	public void setIsElectronicCommEnabled(IsElectronicCommEnabledType value)
	{
		this.registerChangedField("IsElectronicCommEnabled");
		IsElectronicCommEnabledField = value;
	}

	/**
	 * XStream writes enum values by constant name, so the spellings sg_Group1 to sg_Group10 are
	 * what appears in XML. Renaming a constant changes the serialized text.
	 */
	public enum GroupCodeType
	{
		sg_Group1,
		sg_Group2,
		sg_Group3,
		sg_Group4,
		sg_Group5,
		sg_Group6,
		sg_Group7,
		sg_Group8,
		sg_Group9,
		sg_Group10
	}

	/**
	 * Locked, IsDigitalSeries and IsElectronicCommEnabled each use their own enum with identical
	 * constants tNO and tYES. Because they are separate types, a value of one cannot be assigned
	 * to another field without mapping by name.
	 */
	public enum LockedType
	{
		tNO,
		tYES
	}

	public enum IsDigitalSeriesType
	{
		tNO,
		tYES
	}

	/**
	 * Each value is written by its name, stDocument, stBusinessPartner or stItem, and the field
	 * holding it stays null until setSeriesType is called.
	 */
	public enum SeriesTypeType
	{
		stDocument,
		stBusinessPartner,
		stItem
	}

	public enum IsElectronicCommEnabledType
	{
		tNO,
		tYES
	}
}
