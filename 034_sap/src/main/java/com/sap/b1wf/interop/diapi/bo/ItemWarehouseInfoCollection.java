/*
 * Gives a list of ItemWarehouseInfo its own XML element name while keeping all ArrayList behaviour
 * unchanged.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.util.ArrayList;

@XStreamAlias("ItemWarehouseInfoCollection")
public class ItemWarehouseInfoCollection extends ArrayList<ItemWarehouseInfo> {
	
}
