/*
 * A plain ArrayList of ItemLocalizationInfo whose only addition is its XStream element name.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.util.ArrayList;

@XStreamAlias("ItemLocalizationInfos")
public class ItemLocalizationInfos extends ArrayList<ItemLocalizationInfo>
{
	
}
