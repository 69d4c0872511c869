/*
 * A plain ArrayList of UoMGroupDefinition with no added members, serialized by XStream under its
 * own alias.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("UoMGroupDefinitionCollection")
public class UoMGroupDefinitionCollection extends java.util.ArrayList<UoMGroupDefinition>
{
	/**
	 * Creates a new instance.
	 */
	public UoMGroupDefinitionCollection()
	{
	}
}
