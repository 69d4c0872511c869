/*
 * List of CertificateSeriesParams mapped to one XML element, adding nothing to ArrayList.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.util.ArrayList;

@XStreamAlias("CertificateSeriesParamsCollection")
public class CertificateSeriesParamsCollection extends ArrayList<CertificateSeriesParams> {
}
