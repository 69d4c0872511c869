/*
 * Holds one vendor's BPCode under the ItemPreferredVendor element; setBPCode registers the BPCode
 * alias before storing the value, which stays null until set.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("ItemPreferredVendor")
public class ItemPreferredVendor extends DIData
{
	
	@XStreamAlias("BPCode")
	private java.lang.String BPCodeField;
	
	public ItemPreferredVendor()
	{
	}
public java.lang.String getBPCode()
{
			return BPCodeField;
		}
	public void setBPCode(java.lang.String value)
	{
		registerChangedField("BPCode");
		BPCodeField = value;
	}

}
