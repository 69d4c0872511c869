/*
 * An XStream-aliased list of UoMPrice entries that adds no members of its own.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.util.ArrayList;

@XStreamAlias("UoMPrices")	
public class UoMPrices extends ArrayList<UoMPrice>
{
}
