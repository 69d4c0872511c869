package com.sap.b1wf.interop.diapi.bo;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.util.ArrayList;

/******************************************************************************
** EmployeePositionParamsCollection 
	Class representing a SAP object
*******************************************************************************/
@XStreamAlias("EmployeePositionParamsCollection")
public class EmployeePositionParamsCollection extends ArrayList<EmployeePositionParams> {

}
