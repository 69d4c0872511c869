/*
 * Carries only the BOEKey of a BOE line as XStream-mapped data. The setter registers the Code
 * alias and then assigns.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("BOELineParams")
public class BOELineParams extends DIData
{
	@XStreamAlias("BOEKey")
	private long BOEKeyField;

	public long getBOEKey()
	{
		return (BOEKeyField);
	}
	public void setBOEKey(long value)
	{
		registerChangedField("BOEKey");
		this.BOEKeyField = value;
	}

}
