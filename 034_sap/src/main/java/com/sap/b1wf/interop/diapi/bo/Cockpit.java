/*
 * Holds a cockpit definition as an XStream-mapped DIData. It has numeric AbsEntry, Code and
 * UserSignature; text name, description, date, time, manufacturer and publisher; and a type enum
 * that tells user cockpits from template ones. Each setter passes its alias name to
 * registerChangedField, then assigns. Nothing parses the date or time or checks one field against
 * another.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("Cockpit")
public class Cockpit extends DIData  {

	/**
	 * Two kinds; an unset CockpitType reads null, which is neither constant.
	 */
	public enum CockpitTypeType {
		cptt_UserCockpit, cptt_TemplateCockpit
	}

	@XStreamAlias("AbsEntry")
	private long AbsEntryField;

	public long getAbsEntry() {
		return AbsEntryField;
	}

	public void setAbsEntry(long value) {
		registerChangedField("AbsEntry");
		AbsEntryField = value;
	}

	/**
	 * Code is a long here, unlike the String Code of CashDiscount and CertificateSeries, so it
	 * reads 0 until set.
	 */
	@XStreamAlias("Code")
	private long CodeField;

	public long getCode() {
		return CodeField;
	}

	public void setCode(long value) {
		registerChangedField("Code");
		CodeField = value;
	}

	@XStreamAlias("Name")
	private String NameField;

	public String getName() {
		return NameField;
	}

	public void setName(String value) {
		registerChangedField("Name");
		NameField = value;
	}

	@XStreamAlias("Description")
	private String DescriptionField;

	public String getDescription() {
		return DescriptionField;
	}

	public void setDescription(String value) {
		registerChangedField("Description");
		DescriptionField = value;
	}

	/**
	 * UserSignature is a plain long; nothing here resolves it to a user.
	 */
	@XStreamAlias("UserSignature")
	private long UserSignatureField;

	public long getUserSignature() {
		return UserSignatureField;
	}

	public void setUserSignature(long value) {
		registerChangedField("UserSignature");
		UserSignatureField = value;
	}

	@XStreamAlias("Date")
	private String DateField;

	public String getDate() {
		return DateField;
	}

	public void setDate(String value) {
		registerChangedField("Date");
		DateField = value;
	}

	/**
	 * Date and Time are separate strings; combining them is left to the caller.
	 */
	@XStreamAlias("Time")
	private String TimeField;

	public String getTime() {
		return TimeField;
	}

	public void setTime(String value) {
		registerChangedField("Time");
		TimeField = value;
	}

	@XStreamAlias("Manufacturer")
	private String ManufacturerField;

	public String getManufacturer() {
		return ManufacturerField;
	}

	public void setManufacturer(String value) {
		registerChangedField("Manufacturer");
		ManufacturerField = value;
	}

	@XStreamAlias("Publisher")
	private String PublisherField;

	public String getPublisher() {
		return PublisherField;
	}

	public void setPublisher(String value) {
		registerChangedField("Publisher");
		PublisherField = value;
	}

	@XStreamAlias("CockpitType")
	private CockpitTypeType CockpitTypeField;

	public CockpitTypeType getCockpitType() {
		return CockpitTypeField;
	}

	/**
	 * As in every setter here, the alias is registered before the value is stored, even when the
	 * value is null.
	 */
	public void setCockpitType(CockpitTypeType value) {
		registerChangedField("CockpitType");
		CockpitTypeField = value;
	}

}
