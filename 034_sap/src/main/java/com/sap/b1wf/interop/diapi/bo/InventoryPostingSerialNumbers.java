/*
 * Ordered ArrayList of InventoryPostingSerialNumber items, aliased for XStream as
 * InventoryPostingSerialNumbers.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.util.ArrayList;

@XStreamAlias ("InventoryPostingSerialNumbers")
public class InventoryPostingSerialNumbers
	extends ArrayList<InventoryPostingSerialNumber> {

}
