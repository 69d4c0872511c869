/*
 * An ArrayList of WithholdingTaxLine that XStream serializes under the WithholdingTaxLines
 * element; it declares nothing else.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.util.ArrayList;

@SuppressWarnings("serial")
@XStreamAlias("WithholdingTaxLines")
public class WithholdingTaxLines  extends ArrayList<WithholdingTaxLine>{
	
}
