/*
 * Holds a message as an XStream-mapped bean with a user number, priority, subject, text and
 * attachment number, plus a table of data columns and a collection of recipients. Setters pass
 * each alias to registerChangedField before assigning. The two nested collections are stored by
 * reference, so entries added to them later are not registered on this object.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("Message")
public class Message extends DIData {

	/**
	 * Three priority levels are written to XML by constant name, in ordinal order pr_Low,
	 * pr_Normal, pr_High. An unset priority stays null.
	 */
	public static enum PriorityType
	{
		pr_Low,
		pr_Normal,
		pr_High
	}

	@XStreamAlias("User")
	private long UserField;

	@XStreamAlias("Priority")
	private PriorityType PriorityField;

	@XStreamAlias("Subject")
	private String SubjectField;

	@XStreamAlias("Text")
	private String TextField;

	/**
	 * Attachment is held as a number rather than content, and it is 0 when unset.
	 */
	@XStreamAlias("Attachment")
	private long AttachmentField;

	/**
	 * Table data is grouped by column: each MessageDataColumn holds its own MessageDataLines list
	 * of values.
	 */
	@XStreamAlias("MessageDataColumns")
	private MessageDataColumns MessageDataColumnsField;

	@XStreamAlias("RecipientCollection")
	private RecipientCollection RecipientCollectionField;

	
	public long getUser() {
		return UserField;
	}

	
	public void setUser(long value) {
		registerChangedField("User");
		this.UserField = value;
	}

	
	public PriorityType getPriority() {
		return PriorityField;
	}

	
	public void setPriority(PriorityType value) {
		registerChangedField("Priority");
		this.PriorityField = value;
	}

	
	public String getSubject() {
		return SubjectField;
	}

	
	public void setSubject(String value) {
		registerChangedField("Subject");
		this.SubjectField = value;
	}

	
	public String getText() {
		return TextField;
	}

	
	public void setText(String value) {
		registerChangedField("Text");
		this.TextField = value;
	}

	
	public long getAttachment() {
		return AttachmentField;
	}

	
	public void setAttachment(long value) {
		registerChangedField("Attachment");
		this.AttachmentField = value;
	}

	
	public MessageDataColumns getMessageDataColumns() {
		return MessageDataColumnsField;
	}

	
	public void setMessageDataColumns(MessageDataColumns value) {
		registerChangedField("MessageDataColumns");
		this.MessageDataColumnsField = value;
	}

	
	public RecipientCollection getRecipientCollection() {
		return RecipientCollectionField;
	}

	
	/**
	 * The recipients list is stored as given. A null argument clears it and is still registered.
	 */
	public void setRecipientCollection(RecipientCollection value) {
		registerChangedField("RecipientCollection");
		this.RecipientCollectionField = value;
	}

}
