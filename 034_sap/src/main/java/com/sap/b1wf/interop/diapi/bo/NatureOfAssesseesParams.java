/*
 * Typed list of NatureOfAssesseeParams entries, mapped by XStream to a NatureOfAssesseesParams
 * element.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.util.ArrayList;

@XStreamAlias("NatureOfAssesseesParams")
public class NatureOfAssesseesParams extends ArrayList<NatureOfAssesseeParams> {	
}
