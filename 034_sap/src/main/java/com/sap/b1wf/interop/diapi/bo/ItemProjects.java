/*
 * An ArrayList of ItemProject entries that adds only its XStream element name.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.util.ArrayList;

@XStreamAlias("ItemProjects")
public class ItemProjects extends ArrayList<ItemProject>
{
	
}
