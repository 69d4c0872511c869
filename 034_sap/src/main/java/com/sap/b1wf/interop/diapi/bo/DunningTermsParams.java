/*
 * Holds an ArrayList of DunningTermParams entries, written by XStream under the DunningTermsParams
 * element name.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.util.ArrayList;

@XStreamAlias("DunningTermsParams")
public class DunningTermsParams extends ArrayList<DunningTermParams> {

}
