/*
 * Plain ArrayList of InventoryPostingParams objects, named InventoryPostingParamsCollection for
 * XStream by its alias.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.util.ArrayList;

@XStreamAlias ("InventoryPostingParamsCollection")
public class InventoryPostingParamsCollection
	extends ArrayList<InventoryPostingParams>

{

}
