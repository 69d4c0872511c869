/*
 * An ArrayList of FixedAssetValues objects that XStream aliases as
 * FixedAssetValuesParamsCollection. It declares no members of its own.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.util.ArrayList;

@XStreamAlias("FixedAssetValuesParamsCollection")
public class FixedAssetValuesParamsCollection extends ArrayList<FixedAssetValues> {

}
