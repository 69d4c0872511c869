package com.sap.b1wf.interop.diapi.bo;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.util.ArrayList;

/******************************************************************************
** EmployeeRoleSetupParamsCollection 
	Class representing a SAP object
*******************************************************************************/
@XStreamAlias("EmployeeRoleSetupParamsCollection") 
public class EmployeeRoleSetupParamsCollection extends ArrayList<EmployeeRoleSetupParams> {

}
