/*
 * Plain ArrayList of unit-of-measure entries, aliased for XStream, adding no behavior of its own.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.util.ArrayList;

@XStreamAlias("InventoryCountingLineUoMs")
public class InventoryCountingLineUoMs extends ArrayList<InventoryCountingLineUoM> {

	public InventoryCountingLineUoMs() {
	}
}
