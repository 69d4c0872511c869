/*
 * Holds the header of a material revaluation as a mutable bean that XStream maps to and from XML,
 * with each field's element name given by its XStreamAlias. Every setter first passes that same
 * name to the inherited registerChangedField and then stores the value, so the strings in the
 * setters must stay identical to the aliases. XStream fills fields directly when reading, so
 * values read from XML do not go through registerChangedField. Lines hang off the header as a
 * MaterialRevaluationLines list, and user-defined fields come from the inherited LazyGetFields
 * rather than from a field of this class.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.sap.b1wf.interop.diapi.bo.impl.UserFields;
import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("MaterialRevaluation")
public class MaterialRevaluation extends DIData {
	/**
	 * A two-valued flag used for InflationRevaluation. XStream writes enum constants by name, so
	 * renaming tNO or tYES changes the XML text.
	 */
	public static enum InflationRevaluationType
	{
		tNO,
		/**
		 * Yes
		 * 
		 */
		tYES
	}

	// fields
	@XStreamAlias("DocNum")
	private long DocNumField;

	/**
	 * Dates and times are kept as plain strings. This class does no parsing or format check, so
	 * whatever text is set is what gets stored.
	 */
	@XStreamAlias("DocDate")
	private String DocDateField;

	@XStreamAlias("Reference1")
	private String Reference1Field;

	@XStreamAlias("Reference2")
	private String Reference2Field;

	@XStreamAlias("Comments")
	private String CommentsField;

	@XStreamAlias("JournalMemo")
	private String JournalMemoField;

	@XStreamAlias("DocTime")
	private String DocTimeField;

	/**
	 * Numeric fields are primitives, so an unset value reads as 0 rather than null, and no setter
	 * checks the range.
	 */
	@XStreamAlias("Series")
	private long SeriesField;

	@XStreamAlias("TaxDate")
	private String TaxDateField;

	@XStreamAlias("DocEntry")
	private long DocEntryField;

	@XStreamAlias("CreationDate")
	private String CreationDateField;

	@XStreamAlias("UpdateDate")
	private String UpdateDateField;

	@XStreamAlias("TransNum")
	private long TransNumField;

	/**
	 * Kept as free text rather than an enum, so any string is accepted here.
	 */
	@XStreamAlias("RevalType")
	private String RevalTypeField;

	@XStreamAlias("RevaluationIncomeAccount")
	private String RevaluationIncomeAccountField;

	@XStreamAlias("RevaluationExpenseAccount")
	private String RevaluationExpenseAccountField;

	@XStreamAlias("DataSource")
	private String DataSourceField;

	@XStreamAlias("UserSignature")
	private long UserSignatureField;

	/**
	 * Stays null until it is set or read from XML, unlike the primitive fields.
	 */
	@XStreamAlias("InflationRevaluation")
	private InflationRevaluationType InflationRevaluationField;


	/**
	 * The setter stores the caller's list reference. Lines added later through the list returned
	 * by the getter are not passed to this object's registerChangedField.
	 */
	@XStreamAlias("MaterialRevaluationLines")
	private MaterialRevaluationLines MaterialRevaluationLinesField;
	
	
	/**
	 * Has no backing field and registers no change; the object comes entirely from the inherited
	 * LazyGetFields.
	 */
	public UserFields getUserFields() {
			return LazyGetFields();
	}

	
	public long getDocNum() {
		return DocNumField;
	}

	
	/**
	 * The name passed to registerChangedField is the field's XStreamAlias. The call runs before
	 * the assignment and even when the new value equals the old one, so setting DocNum twice to 5
	 * registers "DocNum" both times.
	 */
	public void setDocNum(long value) {
		registerChangedField("DocNum");
		this.DocNumField = value;
	}

	public String getDocDate() {
		return DocDateField;
	}

	
	/**
	 * Text is taken as given, so an empty or malformed date still goes through
	 * registerChangedField and is stored.
	 */
	public void setDocDate(String value) {
		registerChangedField("DocDate");
		this.DocDateField = value;
	}


	public String getReference1() {
		return Reference1Field;
	}

	
	public void setReference1(String value) {
		registerChangedField("Reference1");
		this.Reference1Field = value;
	}

	
	public String getReference2() {
		return Reference2Field;
	}

	
	public void setReference2(String value) {
		registerChangedField("Reference2");
		this.Reference2Field = value;
	}

	
	public String getComments() {
		return CommentsField;
	}

	
	public void setComments(String value) {
		registerChangedField("Comments");
		this.CommentsField = value;
	}

	
	public String getJournalMemo() {
		return JournalMemoField;
	}

	
	public void setJournalMemo(String value) {
		registerChangedField("JournalMemo");
		this.JournalMemoField = value;
	}

	
	public String getDocTime() {
		return DocTimeField;
	}

	
	public void setDocTime(String value) {
		registerChangedField("DocTime");
		this.DocTimeField = value;
	}

	
	public long getSeries() {
		return SeriesField;
	}

	
	public void setSeries(long value) {
		registerChangedField("Series");
		this.SeriesField = value;
	}

	
	public String getTaxDate() {
		return TaxDateField;
	}

	
	public void setTaxDate(String value) {
		registerChangedField("TaxDate");
		this.TaxDateField = value;
	}

	
	public long getDocEntry() {
		return DocEntryField;
	}

	
	public void setDocEntry(long value) {
		registerChangedField("DocEntry");
		this.DocEntryField = value;
	}

	
	public String getCreationDate() {
		return CreationDateField;
	}

	
	public void setCreationDate(String value) {
		registerChangedField("CreationDate");
		this.CreationDateField = value;
	}

	
	public String getUpdateDate() {
		return UpdateDateField;
	}

	
	public void setUpdateDate(String value) {
		registerChangedField("UpdateDate");
		this.UpdateDateField = value;
	}

	
	public long getTransNum() {
		return TransNumField;
	}

	
	public void setTransNum(long value) {
		registerChangedField("TransNum");
		this.TransNumField = value;
	}

	
	public String getRevalType() {
		return RevalTypeField;
	}

	
	public void setRevalType(String value) {
		registerChangedField("RevalType");
		this.RevalTypeField = value;
	}

	
	public String getRevaluationIncomeAccount() {
		return RevaluationIncomeAccountField;
	}

	
	public void setRevaluationIncomeAccount(String value) {
		registerChangedField("RevaluationIncomeAccount");
		this.RevaluationIncomeAccountField = value;
	}

	
	public String getRevaluationExpenseAccount() {
		return RevaluationExpenseAccountField;
	}

	
	public void setRevaluationExpenseAccount(String value) {
		registerChangedField("RevaluationExpenseAccount");
		this.RevaluationExpenseAccountField = value;
	}

	
	public String getDataSource() {
		return DataSourceField;
	}

	
	public void setDataSource(String value) {
		registerChangedField("DataSource");
		this.DataSourceField = value;
	}

	
	public long getUserSignature() {
		return UserSignatureField;
	}

	
	public void setUserSignature(long value) {
		registerChangedField("UserSignature");
		this.UserSignatureField = value;
	}

	
	public InflationRevaluationType getInflationRevaluation() {
		return InflationRevaluationField;
	}

	
	/**
	 * Nothing here checks the argument, so a null is stored and still registered.
	 */
	public void setInflationRevaluation(InflationRevaluationType value) {
		registerChangedField("InflationRevaluation");
		this.InflationRevaluationField = value;
	}


	public MaterialRevaluationLines getMaterialRevaluationLines() {
		return MaterialRevaluationLinesField;
	}

	
	/**
	 * Replacing the list registers one change for MaterialRevaluationLines as a whole. Edits to
	 * individual lines register on each line object, not on this header.
	 */
	public void setMaterialRevaluationLines(MaterialRevaluationLines value) {
		registerChangedField("MaterialRevaluationLines");
		this.MaterialRevaluationLinesField = value;
	}

}
