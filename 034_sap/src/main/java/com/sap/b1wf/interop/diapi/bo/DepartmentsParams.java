/*
 * An ArrayList of DepartmentParams with its own XStream alias, adding no behavior.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.util.ArrayList;

@XStreamAlias("DepartmentsParams")
public class DepartmentsParams extends ArrayList<DepartmentParams>
{
}
