/*
 * An ArrayList of BrazilStringIndexerParams, written by XStream under the
 * BrazilStringIndexersParams alias.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.util.ArrayList;

@XStreamAlias("BrazilStringIndexersParams")
public class BrazilStringIndexersParams extends ArrayList<BrazilStringIndexerParams> {

}
