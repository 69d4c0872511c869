/*
 * An ArrayList of batch entries under an XStream alias, with no behavior of its own.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.util.ArrayList;

@XStreamAlias("InventoryPostingBatchNumbers")
public class InventoryPostingBatchNumbers extends ArrayList<InventoryPostingBatchNumber> {
}
