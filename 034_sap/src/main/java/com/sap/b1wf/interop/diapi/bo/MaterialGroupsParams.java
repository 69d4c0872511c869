/*
 * Plain ArrayList of MaterialGroupParams items, aliased as MaterialGroupsParams for XStream, that
 * adds no members.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.util.ArrayList;

@XStreamAlias("MaterialGroupsParams")
public class MaterialGroupsParams extends ArrayList<MaterialGroupParams> {
}
