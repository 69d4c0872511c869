/*
 * An ArrayList of ItemPrice entries that carries only its XStream element name.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.util.ArrayList;

@XStreamAlias("ItemPrices")
public class ItemPrices extends ArrayList<ItemPrice>
{
	
}
