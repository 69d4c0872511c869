/*
 * Ordered list of ValidValueMD pairs for the "ValidValuesMD" element; duplicate values are not
 * rejected.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.util.ArrayList;

@XStreamAlias("ValidValuesMD")
public class ValidValuesMD extends ArrayList<ValidValueMD> {
}
