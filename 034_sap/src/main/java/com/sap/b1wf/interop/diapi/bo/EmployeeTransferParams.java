/*
 * Carries only a TransferID under the root alias EmployeeTransferParams, and is the element type
 * of EmployeeTransfersParams. The setter registers TransferID with registerChangedField before
 * storing the value.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.thoughtworks.xstream.annotations.XStreamAlias;

/******************************************************************************
** EmployeeTransferParams 
	Class representing a SAP object
*******************************************************************************/
@XStreamAlias("EmployeeTransferParams") 
public class EmployeeTransferParams extends DIData 
{
	@XStreamAlias("TransferID")
	private long TransferIDField;
	
	public long getTransferID() {
		return TransferIDField;
	}
	public void setTransferID(long value) {
		registerChangedField("TransferID");
		this.TransferIDField = value;
	}
}
