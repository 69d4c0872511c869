/*
 * Ordered list of WarehouseSublevelCodeParams entries under one XStream element; it is empty until
 * items are added.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.util.ArrayList;

@XStreamAlias("WarehouseSublevelCodeCollectionParams")
public class WarehouseSublevelCodeCollectionParams extends ArrayList<WarehouseSublevelCodeParams> {
}
