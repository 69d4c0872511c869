/*
 * An ArrayList of BrazilNumericIndexerParams, written by XStream under the
 * BrazilNumericIndexersParams alias.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.util.ArrayList;

@XStreamAlias("BrazilNumericIndexersParams")
public class BrazilNumericIndexersParams extends ArrayList<BrazilNumericIndexerParams> {

}
