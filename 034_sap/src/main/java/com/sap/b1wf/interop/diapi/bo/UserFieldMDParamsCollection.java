/*
 * An XStream-aliased list of UserFieldMDParams entries; it adds no members and registers no
 * changes.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.util.ArrayList;

@XStreamAlias("UserFieldMDParamsCollection")	
public class UserFieldMDParamsCollection extends ArrayList<UserFieldMDParams>
{
}
