/*
 * Typed list of ItemCycleCount entries, written by XStream under the ItemCycleCounts alias.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.util.ArrayList;

@XStreamAlias("ItemCycleCounts")
public class ItemCycleCounts extends ArrayList<ItemCycleCount>
{
}
