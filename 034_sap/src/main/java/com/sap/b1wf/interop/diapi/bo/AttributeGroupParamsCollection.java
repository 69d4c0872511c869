/*
 * An XStream-aliased ArrayList of AttributeGroupParams with no added behavior.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.util.ArrayList;

@XStreamAlias("AttributeGroupParamsCollection")
public class AttributeGroupParamsCollection extends ArrayList<AttributeGroupParams>
{

}
