/*
 * Reads each child element as an AssetClassParams item and ignores the element's name.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.util.ArrayList;

@XStreamAlias("AssetClassParamsCollection")
public class AssetClassParamsCollection extends ArrayList<AssetClassParams> {
}
