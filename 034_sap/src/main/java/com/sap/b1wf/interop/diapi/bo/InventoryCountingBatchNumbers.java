/*
 * Typed ArrayList of batch entries whose XStream alias names the list element; it adds no behavior
 * of its own.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.util.ArrayList;

@XStreamAlias("InventoryCountingBatchNumbers")
public class InventoryCountingBatchNumbers extends ArrayList<InventoryCountingBatchNumber> {

	public InventoryCountingBatchNumbers() {
	}
}
