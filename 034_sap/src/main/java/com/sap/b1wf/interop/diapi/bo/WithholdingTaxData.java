/*
 * Holds one withholding-tax record as plain fields that XStream maps to and from XML elements,
 * each named by its @XStreamAlias. Every setter first passes that element name to the inherited
 * registerChangedField and only then stores the value, so changes made through setters leave a
 * record of which elements were touched. Getters only read the field and record nothing. The class
 * keeps no other state and needs no particular order of calls.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.thoughtworks.xstream.annotations.XStreamAlias;

/**
 * The class-level alias makes XStream read and write this object under the element
 * WithholdingTaxData instead of the fully qualified class name, so renaming or moving the class
 * does not change its XML.
 */
@SuppressWarnings("serial")
@XStreamAlias("WithholdingTaxData")
public class WithholdingTaxData extends DIData{
	/**
	 * XStream writes an enum by its constant name, so the Status element carries text such as
	 * bost_Open; renaming, reordering by name or removing a constant changes which XML text is
	 * produced or accepted.
	 */
	public static enum StatusType { 

		bost_Open, 
		bost_Close, 
		bost_Paid, 
		bost_Delivered; 

	}
	/**
	 * The alias, not the Java field name, becomes the XML element name, and the matching setter
	 * passes the same string to registerChangedField; a new field needs both spelled identically
	 * or the recorded name will not match any element.
	 */
	@XStreamAlias("WTCode")
	private String WTCodeField;
	/**
	 * Amounts are primitive doubles, so a record never filled in reads 0.0 rather than null, and a
	 * getter cannot tell a real zero from a value that was never set.
	 */
	@XStreamAlias("WTAmountSys")
	private double WTAmountSysField;
	@XStreamAlias("WTAmountFC")
	private double WTAmountFCField;
	@XStreamAlias("WTAmount")
	private double WTAmountField;
	@XStreamAlias("WithholdingType")
	private String WithholdingTypeField;
	@XStreamAlias("TaxableAmountinSys")
	private double TaxableAmountinSysField;
	@XStreamAlias("TaxableAmountFC")
	private double TaxableAmountFCField;
	@XStreamAlias("TaxableAmount")
	private double TaxableAmountField;
	@XStreamAlias("RoundingType")
	private String RoundingTypeField;
	@XStreamAlias("Rate")
	private double RateField;
	@XStreamAlias("Criteria")
	private String CriteriaField;
	@XStreamAlias("Category")
	private String CategoryField;
	@XStreamAlias("BaseType")
	private String BaseTypeField;
	@XStreamAlias("AppliedWTAmountSys")
	private double AppliedWTAmountSysField;
	@XStreamAlias("AppliedWTAmountFC")
	private double AppliedWTAmountFCField;
	@XStreamAlias("AppliedWTAmount")
	private double AppliedWTAmountField;
	@XStreamAlias("GLAccount")
	private String GLAccountField;
	/**
	 * Line and document numbers are held as long; like the amounts, they read 0 until a setter or
	 * deserialization fills them.
	 */
	@XStreamAlias("LineNum")
	private long LineNumField;
	@XStreamAlias("BaseDocEntry")
	private long BaseDocEntryField;
	@XStreamAlias("BaseDocLine")
	private long BaseDocLineField;
	@XStreamAlias("BaseDocType")
	private long BaseDocTypeField;
	@XStreamAlias("BaseDocumentReference")
	private long BaseDocumentReferenceField;
	/**
	 * Status is the only enum field and, being a reference, stays null until it is set or read
	 * from XML.
	 */
	@XStreamAlias("Status")
	private StatusType StatusField;
	@XStreamAlias("TargetAbsEntry")
	private long TargetAbsEntryField;
	@XStreamAlias("TargetDocumentType")
	private long TargetDocumentTypeField;
	/**
	 * Getters return the stored value directly and do not touch the changed-field record.
	 */
	public String getWTCode(){ return WTCodeField; }
	/**
	 * The alias is registered before the assignment on every call, even when the new value equals
	 * the old one, so calling setWTCode twice with the same code calls
	 * registerChangedField("WTCode") twice.
	 */
	public void setWTCode(String value) { registerChangedField("WTCode"); WTCodeField = value; }
	public double getWTAmountSys(){ return WTAmountSysField; }
	public void setWTAmountSys(double value) { registerChangedField("WTAmountSys"); WTAmountSysField = value; }
	public double getWTAmountFC(){ return WTAmountFCField; }
	public void setWTAmountFC(double value) { registerChangedField("WTAmountFC"); WTAmountFCField = value; }
	public double getWTAmount(){ return WTAmountField; }
	public void setWTAmount(double value) { registerChangedField("WTAmount"); WTAmountField = value; }
	public String getWithholdingType(){ return WithholdingTypeField; }
	public void setWithholdingType(String value) { registerChangedField("WithholdingType"); WithholdingTypeField = value; }
	public double getTaxableAmountinSys(){ return TaxableAmountinSysField; }
	public void setTaxableAmountinSys(double value) { registerChangedField("TaxableAmountinSys"); TaxableAmountinSysField = value; }
	public double getTaxableAmountFC(){ return TaxableAmountFCField; }
	public void setTaxableAmountFC(double value) { registerChangedField("TaxableAmountFC"); TaxableAmountFCField = value; }
	public double getTaxableAmount(){ return TaxableAmountField; }
	public void setTaxableAmount(double value) { registerChangedField("TaxableAmount"); TaxableAmountField = value; }
	public String getRoundingType(){ return RoundingTypeField; }
	public void setRoundingType(String value) { registerChangedField("RoundingType"); RoundingTypeField = value; }
	public double getRate(){ return RateField; }
	public void setRate(double value) { registerChangedField("Rate"); RateField = value; }
	public String getCriteria(){ return CriteriaField; }
	public void setCriteria(String value) { registerChangedField("Criteria"); CriteriaField = value; }
	public String getCategory(){ return CategoryField; }
	public void setCategory(String value) { registerChangedField("Category"); CategoryField = value; }
	public String getBaseType(){ return BaseTypeField; }
	public void setBaseType(String value) { registerChangedField("BaseType"); BaseTypeField = value; }
	public double getAppliedWTAmountSys(){ return AppliedWTAmountSysField; }
	public void setAppliedWTAmountSys(double value) { registerChangedField("AppliedWTAmountSys"); AppliedWTAmountSysField = value; }
	public double getAppliedWTAmountFC(){ return AppliedWTAmountFCField; }
	public void setAppliedWTAmountFC(double value) { registerChangedField("AppliedWTAmountFC"); AppliedWTAmountFCField = value; }
	public double getAppliedWTAmount(){ return AppliedWTAmountField; }
	public void setAppliedWTAmount(double value) { registerChangedField("AppliedWTAmount"); AppliedWTAmountField = value; }
	public String getGLAccount(){ return GLAccountField; }
	public void setGLAccount(String value) { registerChangedField("GLAccount"); GLAccountField = value; }
	public long getLineNum(){ return LineNumField; }
	public void setLineNum(long value) { registerChangedField("LineNum"); LineNumField = value; }
	public long getBaseDocEntry(){ return BaseDocEntryField; }
	public void setBaseDocEntry(long value) { registerChangedField("BaseDocEntry"); BaseDocEntryField = value; }
	public long getBaseDocLine(){ return BaseDocLineField; }
	public void setBaseDocLine(long value) { registerChangedField("BaseDocLine"); BaseDocLineField = value; }
	public long getBaseDocType(){ return BaseDocTypeField; }
	public void setBaseDocType(long value) { registerChangedField("BaseDocType"); BaseDocTypeField = value; }
	public long getBaseDocumentReference(){ return BaseDocumentReferenceField; }
	public void setBaseDocumentReference(long value) { registerChangedField("BaseDocumentReference"); BaseDocumentReferenceField = value; }
	public StatusType getStatus(){ return StatusField; }
	/**
	 * Passing null clears the status and still registers Status as changed.
	 */
	public void setStatus(StatusType value) { registerChangedField("Status"); StatusField = value; }
	public long getTargetAbsEntry(){ return TargetAbsEntryField; }
	public void setTargetAbsEntry(long value) { registerChangedField("TargetAbsEntry"); TargetAbsEntryField = value; }
	public long getTargetDocumentType(){ return TargetDocumentTypeField; }
	/**
	 * Any setter added after this one must register its own alias the same way, or its changes
	 * will not appear in the changed-field record.
	 */
	public void setTargetDocumentType(long value) { registerChangedField("TargetDocumentType"); TargetDocumentTypeField = value; }
}
