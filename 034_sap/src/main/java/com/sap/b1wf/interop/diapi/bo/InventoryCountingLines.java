/*
 * Plain ArrayList of counting lines, aliased for XStream; it adds nothing to ArrayList.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.util.ArrayList;

@XStreamAlias("InventoryCountingLines")
public class InventoryCountingLines extends ArrayList<InventoryCountingLine> {

	public InventoryCountingLines() {
	}
}
