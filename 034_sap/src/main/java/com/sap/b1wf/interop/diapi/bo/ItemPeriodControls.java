/*
 * An ArrayList of ItemPeriodControl rows that adds only its XStream element name.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.util.ArrayList;

@XStreamAlias("ItemPeriodControls")
public class ItemPeriodControls extends ArrayList<ItemPeriodControl>
{
	
}
