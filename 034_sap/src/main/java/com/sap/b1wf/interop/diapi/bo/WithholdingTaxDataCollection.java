/*
 * An ArrayList of WithholdingTaxData that XStream reads and writes under the
 * WithholdingTaxDataCollection element; it adds no members.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.util.ArrayList;

@SuppressWarnings("serial")
@XStreamAlias("WithholdingTaxDataCollection")
public class WithholdingTaxDataCollection  extends ArrayList<WithholdingTaxData>{
	
}
