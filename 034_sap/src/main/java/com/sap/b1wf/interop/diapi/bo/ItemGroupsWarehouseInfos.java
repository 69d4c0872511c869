/*
 * A typed ArrayList of warehouse rows that XStream aliases as ItemGroupsWarehouseInfos. It adds no
 * behaviour of its own.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.util.ArrayList;

@XStreamAlias("ItemGroupsWarehouseInfos")
public class ItemGroupsWarehouseInfos extends ArrayList<ItemGroupsWarehouseInfo> {

}
