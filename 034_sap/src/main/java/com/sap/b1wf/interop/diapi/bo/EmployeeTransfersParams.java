package com.sap.b1wf.interop.diapi.bo;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.util.ArrayList;

/******************************************************************************
** EmployeeTransfersParams 
	Class representing a SAP object
*******************************************************************************/
@XStreamAlias("EmployeeTransfersParams") 
public class EmployeeTransfersParams extends ArrayList<EmployeeTransferParams> {

}
