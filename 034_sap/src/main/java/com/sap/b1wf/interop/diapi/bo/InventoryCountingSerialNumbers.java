/*
 * Plain ArrayList of serial-number entries, aliased for XStream, adding no behavior beyond
 * ArrayList.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.util.ArrayList;

@XStreamAlias("InventoryCountingSerialNumbers")
public class InventoryCountingSerialNumbers extends ArrayList<InventoryCountingSerialNumber> {

	public InventoryCountingSerialNumbers() {
	}
}
