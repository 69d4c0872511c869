/*
 * Wraps a single long Number as an XML-mapped object. setNumber registers the Number alias as
 * changed before storing the value, and Number reads 0 until it is set.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("ItemGroupParams")
public class ItemGroupParams extends DIData {

	@XStreamAlias("Number")
	private long NumberField;


	 // Number  

	public long getNumber() { 
 return NumberField; 
	}

	public void setNumber(long val) { 
 registerChangedField("Number"); 
 this.NumberField = val; 
	}
}
