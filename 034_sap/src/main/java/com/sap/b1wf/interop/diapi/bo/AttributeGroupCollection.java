/*
 * An XStream-aliased ArrayList holding the AttributeGroupLine entries of one attribute group.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.util.ArrayList;

@XStreamAlias("AttributeGroupCollection")
public class AttributeGroupCollection extends ArrayList<AttributeGroupLine>
{

}
