/*
 * An XStream-aliased ArrayList of AssetGroupParams with no behavior beyond the list's own.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.util.ArrayList;

@XStreamAlias("AssetGroupParamsCollection")
public class AssetGroupParamsCollection extends ArrayList<AssetGroupParams>
{

}
