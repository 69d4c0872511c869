/*
 * Holds an electronic file format's numeric identifier, descriptive strings, output path and menu
 * placement as an XStream-aliased object. Each setter registers its property name before storing
 * the value. FormatID and Name are also the two fields of ElectronicFileFormatParams, where they
 * carry the same aliases.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.thoughtworks.xstream.annotations.XStreamAlias;

/*
 * Represents an electronic file format property.
 */
@XStreamAlias("ElectronicFileFormat")
public class ElectronicFileFormat extends DIData {

	/**
	 * This is a primitive long, so it reads 0 until setFormatID is called.
	 */
	@XStreamAlias("FormatID")
	private long FormatIDField;

	@XStreamAlias("Name")
	private java.lang.String NameField;

	@XStreamAlias("Description")
	private java.lang.String DescriptionField;

	/**
	 * Version and SchemaVersion are strings, so no numeric comparison or format check happens on
	 * them here.
	 */
	@XStreamAlias("Version")
	private java.lang.String VersionField;

	@XStreamAlias("SchemaVersion")
	private java.lang.String SchemaVersionField;

	/**
	 * The path is stored exactly as given, and nothing here checks that it exists or can be
	 * written.
	 */
	@XStreamAlias("OutputFilePath")
	private java.lang.String OutputFilePathField;

	@XStreamAlias("MenuName")
	private java.lang.String MenuNameField;

	/**
	 * MenuName and MenuPath are independent strings, and nothing here requires one when the other
	 * is set.
	 */
	@XStreamAlias("MenuPath")
	private java.lang.String MenuPathField;

	public long getFormatID() {
		return FormatIDField;
	}

	public void setFormatID(long value) {
		registerChangedField("FormatID");
		FormatIDField = value;
	}

	public java.lang.String getName() {
		return NameField;
	}

	public void setName(java.lang.String value) {
		registerChangedField("Name");
		NameField = value;
	}

	public java.lang.String getDescription() {
		return DescriptionField;
	}

	public void setDescription(java.lang.String value) {
		registerChangedField("Description");
		DescriptionField = value;
	}

	public java.lang.String getVersion() {
		return VersionField;
	}

	public void setVersion(java.lang.String value) {
		registerChangedField("Version");
		VersionField = value;
	}

	public java.lang.String getSchemaVersion() {
		return SchemaVersionField;
	}

	public void setSchemaVersion(java.lang.String value) {
		registerChangedField("SchemaVersion");
		SchemaVersionField = value;
	}

	public java.lang.String getOutputFilePath() {
		return OutputFilePathField;
	}

	public void setOutputFilePath(java.lang.String value) {
		registerChangedField("OutputFilePath");
		OutputFilePathField = value;
	}

	public java.lang.String getMenuName() {
		return MenuNameField;
	}

	public void setMenuName(java.lang.String value) {
		registerChangedField("MenuName");
		MenuNameField = value;
	}

	public java.lang.String getMenuPath() {
		return MenuPathField;
	}

	public void setMenuPath(java.lang.String value) {
		registerChangedField("MenuPath");
		MenuPathField = value;
	}

}
