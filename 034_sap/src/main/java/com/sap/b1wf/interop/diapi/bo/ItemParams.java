/*
 * Wraps a single item code under the ItemParams element; setItemCode registers the ItemCode alias
 * through registerChangedField before storing, and getItemCode returns null until then.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("ItemParams")
public class ItemParams extends DIData
{
	
	@XStreamAlias("ItemCode")
	private java.lang.String ItemCodeField;
	
	public ItemParams()
	{
	}
public java.lang.String getItemCode()
{
			return ItemCodeField;
		}
	public void setItemCode(java.lang.String value)
	{
		registerChangedField("ItemCode");
		ItemCodeField = value;
	}

}
