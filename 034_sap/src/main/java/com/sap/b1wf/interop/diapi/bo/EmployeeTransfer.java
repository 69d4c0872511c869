/*
 * Holds a transfer header: an id, start and end dates and times kept as plain strings, a status
 * from the nested StatusType, a comment, and the per-employee lines in EmployeeTransferDetails.
 * XStream maps each field to the element named by its alias and nests the detail items inside the
 * details list. Setters report the element name to registerChangedField before assigning.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.thoughtworks.xstream.annotations.XStreamAlias;

/******************************************************************************
** EmployeeTransfer 
	Class representing a SAP object
*******************************************************************************/
@XStreamAlias("EmployeeTransfer") 
public class EmployeeTransfer extends DIData 
{
	@XStreamAlias("TransferID")
	private long TransferIDField;
	/**
	 * Dates and times are stored as strings with no parsing or checks here, so any text, null
	 * included, is accepted and returned as given.
	 */
	@XStreamAlias("TransStartDate")
	private String TransStartDateField;
	@XStreamAlias("TransStartTime")
	private String TransStartTimeField;
	@XStreamAlias("TransEndDate")
	private String TransEndDateField;
	@XStreamAlias("TransEndTime")
	private String TransEndTimeField;
	@XStreamAlias("Status")
	private StatusType StatusField;
	@XStreamAlias("Comment")
	private String CommentField;
	/**
	 * The setter keeps the list reference itself, and the list class adds no behaviour of its own.
	 * Items added later through the getter are therefore not passed to registerChangedField; only
	 * replacing the whole list is.
	 */
	@XStreamAlias("EmployeeTransferDetails")
	private EmployeeTransferDetails EmployeeTransferDetailsField;
	
	public long getTransferID() {
		return TransferIDField;
	}
	public void setTransferID(long value) {
		registerChangedField("TransferID");
		this.TransferIDField = value;
	}
	public String getTransStartDate() {
		return TransStartDateField;
	}
	public void setTransStartDate(String value) {
		registerChangedField("TransStartDate");
		this.TransStartDateField = value;
	}
	public String getTransStartTime() {
		return TransStartTimeField;
	}
	public void setTransStartTime(String value) {
		registerChangedField("TransStartTime");
		this.TransStartTimeField = value;
	}
	public String getTransEndDate() {
		return TransEndDateField;
	}
	public void setTransEndDate(String value) {
		registerChangedField("TransEndDate");
		this.TransEndDateField = value;
	}
	public String getTransEndTime() {
		return TransEndTimeField;
	}
	public void setTransEndTime(String value) {
		registerChangedField("TransEndTime");
		this.TransEndTimeField = value;
	}
	public StatusType getStatus() {
		return StatusField;
	}
	/**
	 * A null status is stored and still registered as a changed field.
	 */
	public void setStatus(StatusType value) {
		registerChangedField("Status");
		this.StatusField = value;
	}
	public String getComment() {
		return CommentField;
	}
	public void setComment(String value) {
		registerChangedField("Comment");
		this.CommentField = value;
	}
	public EmployeeTransferDetails getEmployeeTransferDetails() {
		return EmployeeTransferDetailsField;
	}
	public void setEmployeeTransferDetails(EmployeeTransferDetails value) {
		registerChangedField("EmployeeTransferDetails");
		this.EmployeeTransferDetailsField = value;
	}
	
	
	/**
	 * XStream writes enum values by constant name, so renaming a constant changes the XML while
	 * reordering them does not. This StatusType is separate from the one in
	 * EmployeeTransferDetail, whose constants carry the etps_ prefix.
	 */
	public enum StatusType 	{
	    ets_New,
	    ets_Processing,
	    ets_Sent,
	    ets_Received,
	    ets_Accepted,
	    ets_Error;
	}
}
