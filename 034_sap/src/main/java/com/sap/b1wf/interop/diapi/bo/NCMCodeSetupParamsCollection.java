/*
 * Typed list of NCMCodeSetupParams entries, mapped by XStream to an NCMCodeSetupParamsCollection
 * element.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.util.ArrayList;

@XStreamAlias("NCMCodeSetupParamsCollection")
public class NCMCodeSetupParamsCollection extends ArrayList<NCMCodeSetupParams> {	
}
