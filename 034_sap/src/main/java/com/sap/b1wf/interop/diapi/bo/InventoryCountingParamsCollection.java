/*
 * Plain ArrayList of document key pairs, aliased for XStream, with no check for duplicates or
 * nulls.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.util.ArrayList;

@XStreamAlias("InventoryCountingParamsCollection")
public class InventoryCountingParamsCollection extends ArrayList<InventoryCountingParams> {

	public InventoryCountingParamsCollection() {
	}
}
