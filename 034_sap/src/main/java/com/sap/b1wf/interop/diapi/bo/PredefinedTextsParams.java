/*
 * A list of PredefinedTextParams that XStream writes under a PredefinedTextsParams element.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.util.ArrayList;

@XStreamAlias("PredefinedTextsParams")
public class PredefinedTextsParams extends ArrayList<PredefinedTextParams> {
}
