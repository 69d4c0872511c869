/*
 * A plain ArrayList of SpecialPriceQuantityArea rows, which XStream names
 * SpecialPriceQuantityAreas. It adds no members.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.util.ArrayList;

@XStreamAlias("SpecialPriceQuantityAreas")
public class SpecialPriceQuantityAreas extends ArrayList<SpecialPriceQuantityArea>{
}
