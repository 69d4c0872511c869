/*
 * A typed ArrayList of bin allocations. Its XStream alias names the list element, and it adds no
 * behaviour of its own.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.util.ArrayList;

@XStreamAlias("StockTransferLinesBinAllocations")
public class StockTransferLinesBinAllocations extends ArrayList<StockTransferLinesBinAllocation> {
}
