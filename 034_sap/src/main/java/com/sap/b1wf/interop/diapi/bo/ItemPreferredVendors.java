/*
 * An ArrayList of ItemPreferredVendor entries whose only addition is its XStream element name.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.util.ArrayList;

@XStreamAlias("ItemPreferredVendors")
public class ItemPreferredVendors extends ArrayList<ItemPreferredVendor>
{
	
}
