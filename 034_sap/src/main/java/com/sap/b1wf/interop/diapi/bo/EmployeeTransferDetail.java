/*
 * Holds one employee's line within a transfer: the TransferID of its header, the employee id, the
 * transfer date and time as strings, a line status and a comment. Lines are gathered in
 * EmployeeTransferDetails and attached to EmployeeTransfer. The TransferID here is stored
 * separately, and nothing in this class ties it to the header's own id.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.thoughtworks.xstream.annotations.XStreamAlias;

/******************************************************************************
** EmployeeTransferDetail 
	Class representing a SAP object
*******************************************************************************/
@XStreamAlias("EmployeeTransferDetail") 
public class EmployeeTransferDetail extends DIData 
{
	@XStreamAlias("TransferID")
	private long TransferIDField;
	@XStreamAlias("EmployeeID")
	private long EmployeeIDField;
	/**
	 * The alias, the accessors and the registered name all use the spelling Transfered, so they
	 * stay consistent with one another.
	 */
	@XStreamAlias("TransferedDate")
	private String TransferedDateField;
	@XStreamAlias("TransferedTime")
	private String TransferedTimeField;
	@XStreamAlias("Status")
	private StatusType StatusField;
	@XStreamAlias("Comment")
	private String CommentField;

	public long getTransferID() {
		return TransferIDField;
	}
	public void setTransferID(long value) {
		registerChangedField("TransferID");
		this.TransferIDField = value;
	}
	public long getEmployeeID() {
		return EmployeeIDField;
	}
	public void setEmployeeID(long value) {
		registerChangedField("EmployeeID");
		this.EmployeeIDField = value;
	}
	public String getTransferedDate() {
		return TransferedDateField;
	}
	public void setTransferedDate(String value) {
		registerChangedField("TransferedDate");
		this.TransferedDateField = value;
	}
	public String getTransferedTime() {
		return TransferedTimeField;
	}
	public void setTransferedTime(String value) {
		registerChangedField("TransferedTime");
		this.TransferedTimeField = value;
	}
	public StatusType getStatus() {
		return StatusField;
	}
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
	
	/**
	 * The trailing comma after etps_Error is legal Java and adds no constant, so this enum has
	 * four values, fewer than the header's StatusType.
	 */
	public enum StatusType {
	    etps_New,
	    etps_Sent,
	    etps_Accepted,
	    etps_Error, 
	}
}
