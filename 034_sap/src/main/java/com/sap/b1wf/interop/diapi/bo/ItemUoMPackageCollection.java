/*
 * A typed ArrayList of ItemUoMPackage, serialized by XStream under this name.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.util.ArrayList;

@XStreamAlias("ItemUoMPackageCollection")
public class ItemUoMPackageCollection extends ArrayList<ItemUoMPackage> {

}
