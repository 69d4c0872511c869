/*
 * Holds one withholding-tax line as plain fields that XStream maps to XML elements named by each
 * @XStreamAlias. It carries the same fields as WithholdingTaxData plus two CST code strings, and
 * it also exposes user fields through the inherited LazyGetFields. Each setter hands its element
 * name to the inherited registerChangedField before it stores the value, while getters only read.
 * The line keeps no other state, so its accessors can be called in any order.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.sap.b1wf.interop.diapi.bo.impl.UserFields;
import com.thoughtworks.xstream.annotations.XStreamAlias;

/**
 * With the class alias, XStream uses WithholdingTaxLine as the element name for this type,
 * independent of its package or class name.
 */
@SuppressWarnings("serial")
@XStreamAlias("WithholdingTaxLine")
public class WithholdingTaxLine extends DIData{
	/**
	 * This enum is a separate type from WithholdingTaxData.StatusType even though the constants
	 * match, so a status cannot be copied between the two classes without mapping it by name, for
	 * example through valueOf(other.name()).
	 */
	public static enum StatusType { 

		bost_Open, 
		bost_Close, 
		bost_Paid, 
		bost_Delivered; 

	}
	/**
	 * Each alias string doubles as the name passed to registerChangedField in the matching setter;
	 * the two must stay identical for a field's changes to line up with its element.
	 */
	@XStreamAlias("WTCode")
	private String WTCodeField;
	/**
	 * Amount fields are primitive doubles that read 0.0 until set, so a zero returned by a getter
	 * may mean either an explicit zero or no value at all.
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
	 * LineNum and the base and target references are longs that default to 0 when absent from the
	 * XML.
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
	 * Status, like the String fields, is null until assigned, so callers that switch on it must
	 * handle null first.
	 */
	@XStreamAlias("Status")
	private StatusType StatusField;
	@XStreamAlias("TargetAbsEntry")
	private long TargetAbsEntryField;
	@XStreamAlias("TargetDocumentType")
	private long TargetDocumentTypeField;
	/**
	 * The two CST code strings exist only on this line type and not on WithholdingTaxData; copying
	 * between the two types drops or leaves them null.
	 */
	@XStreamAlias("CSTCodeIncoming")
	private String CSTCodeIncomingField;
	@XStreamAlias("CSTCodeOutgoing")
	private String CSTCodeOutgoingField;
	/**
	 * User fields are not a declared field here; the getter returns whatever the inherited
	 * LazyGetFields supplies and registers no change.
	 */
	public UserFields getUserFields(){ return LazyGetFields(); }
	/**
	 * Getters return the field as stored and leave the changed-field record alone.
	 */
	public String getWTCode(){ return WTCodeField; }
	/**
	 * The alias is registered before assignment on every call, even when the value is unchanged,
	 * so setting the same code twice still registers WTCode twice.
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
	 * A null argument is stored as is and still registers Status.
	 */
	public void setStatus(StatusType value) { registerChangedField("Status"); StatusField = value; }
	public long getTargetAbsEntry(){ return TargetAbsEntryField; }
	public void setTargetAbsEntry(long value) { registerChangedField("TargetAbsEntry"); TargetAbsEntryField = value; }
	public long getTargetDocumentType(){ return TargetDocumentTypeField; }
	public void setTargetDocumentType(long value) { registerChangedField("TargetDocumentType"); TargetDocumentTypeField = value; }
	/**
	 * The CST getters and setters follow the same pattern as the shared fields, registering
	 * CSTCodeIncoming or CSTCodeOutgoing by alias.
	 */
	public String getCSTCodeIncoming(){ return CSTCodeIncomingField; }
	public void setCSTCodeIncoming(String value) { registerChangedField("CSTCodeIncoming"); CSTCodeIncomingField = value; }
	public String getCSTCodeOutgoing(){ return CSTCodeOutgoingField; }
	/**
	 * New accessors added after this one must pass their own alias to registerChangedField to keep
	 * the changed-field record complete.
	 */
	public void setCSTCodeOutgoing(String value) { registerChangedField("CSTCodeOutgoing"); CSTCodeOutgoingField = value; }
}
