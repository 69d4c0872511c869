/*
 * An XStream-aliased list of UserActionRecordItem entries that adds no members.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.util.ArrayList;

@XStreamAlias("UserActionRecord")	
public class UserActionRecord extends ArrayList<UserActionRecordItem>
{
}
