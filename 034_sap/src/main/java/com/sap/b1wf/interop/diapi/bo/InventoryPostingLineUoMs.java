/*
 * An ArrayList of UoM rows under an XStream alias, with no behavior of its own.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.util.ArrayList;

@XStreamAlias("InventoryPostingLineUoMs")
public class InventoryPostingLineUoMs extends ArrayList<InventoryPostingLineUoM> {
}
