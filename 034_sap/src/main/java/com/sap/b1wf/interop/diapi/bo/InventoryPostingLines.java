/*
 * Typed list of InventoryPostingLine objects, given the XStream alias InventoryPostingLines.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.util.ArrayList;

@XStreamAlias ("InventoryPostingLines")
public class InventoryPostingLines extends ArrayList<InventoryPostingLine> {

}
