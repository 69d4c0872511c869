/*
 * List of BPFiscalTaxID entries, serialized by XStream as the BPFiscalTaxIDCollection element.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.util.ArrayList;

@XStreamAlias("BPFiscalTaxIDCollection")
public class BPFiscalTaxIDCollection extends ArrayList<BPFiscalTaxID> {

}
