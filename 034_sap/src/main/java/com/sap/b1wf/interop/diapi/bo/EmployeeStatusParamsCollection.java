package com.sap.b1wf.interop.diapi.bo;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.util.ArrayList;

/******************************************************************************
** EmployeeStatusParamsCollection 
	Class representing a SAP object
*******************************************************************************/
@XStreamAlias("EmployeeStatusParamsCollection") 
public class EmployeeStatusParamsCollection extends ArrayList<EmployeeStatusParams> {

}
