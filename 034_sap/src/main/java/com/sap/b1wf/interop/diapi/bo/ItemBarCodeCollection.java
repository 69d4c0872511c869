/*
 * ArrayList holding ItemBarCode entries, named ItemBarCodeCollection by its XStream alias
 * annotation.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.util.ArrayList;

@XStreamAlias ("ItemBarCodeCollection")
public class ItemBarCodeCollection extends ArrayList<ItemBarCode>{

}
