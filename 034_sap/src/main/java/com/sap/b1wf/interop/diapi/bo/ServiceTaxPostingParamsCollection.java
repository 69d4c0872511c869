/*
 * Typed list of DocEntry records, with the XML element name ServiceTaxPostingParamsCollection.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.util.ArrayList;

@XStreamAlias("ServiceTaxPostingParamsCollection")
public class ServiceTaxPostingParamsCollection extends ArrayList<ServiceTaxPostingParams> {
}
