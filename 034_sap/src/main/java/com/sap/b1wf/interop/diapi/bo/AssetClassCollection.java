/*
 * An ArrayList of AssetClassLine entries, aliased as AssetClassCollection, the list that
 * AssetClass nests.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.util.ArrayList;

@XStreamAlias("AssetClassCollection")
@SuppressWarnings("serial")
public class AssetClassCollection extends ArrayList<AssetClassLine> {

	public AssetClassCollection() {
	}
}
