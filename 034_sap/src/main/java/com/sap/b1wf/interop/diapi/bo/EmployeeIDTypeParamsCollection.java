/*
 * Holds an ArrayList of EmployeeIDTypeParams entries, written by XStream under the
 * EmployeeIDTypeParamsCollection element name.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.util.ArrayList;

@XStreamAlias("EmployeeIDTypeParamsCollection")
public class EmployeeIDTypeParamsCollection extends
		ArrayList<EmployeeIDTypeParams> {

}
