/*
 * An XStream-aliased ArrayList of AssetDocumentParams that adds no behavior of its own.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.util.ArrayList;

@XStreamAlias("AssetDocumentParamsCollection")
public class AssetDocumentParamsCollection extends ArrayList<AssetDocumentParams>
{

}
