/*
 * Ordered list of WithholdingTaxCodes_Line rows that WithholdingTaxCode holds as its nested
 * "WithholdingTaxCodes_Lines" element.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.util.ArrayList;

@XStreamAlias("WithholdingTaxCodes_Lines")
public class WithholdingTaxCodes_Lines extends ArrayList<WithholdingTaxCodes_Line> {
}
