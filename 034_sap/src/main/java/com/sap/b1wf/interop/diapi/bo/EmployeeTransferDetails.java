package com.sap.b1wf.interop.diapi.bo;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.util.ArrayList;

/******************************************************************************
** EmployeeTransferDetails 
	Class representing a SAP object
*******************************************************************************/
@XStreamAlias("EmployeeTransferDetails") 
public class EmployeeTransferDetails extends ArrayList<EmployeeTransferDetail> {

}
