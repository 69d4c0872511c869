/*
 * A plain ArrayList of SpecialPriceDataArea rows, which XStream names SpecialPriceDataAreas.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.util.ArrayList;

@XStreamAlias("SpecialPriceDataAreas")
public class SpecialPriceDataAreas extends ArrayList<SpecialPriceDataArea>  {

}
