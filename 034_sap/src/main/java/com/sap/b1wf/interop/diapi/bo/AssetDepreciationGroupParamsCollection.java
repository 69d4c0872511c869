/*
 * Each child element becomes one AssetDepreciationGroupParams item, since the item class is
 * concrete.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.util.ArrayList;

@XStreamAlias("AssetDepreciationGroupParamsCollection")
public class AssetDepreciationGroupParamsCollection extends ArrayList<AssetDepreciationGroupParams> {
}
