/*
 * Carries only the CheckKey of a check as an XStream-mapped DIData. setCheckKey registers the
 * alias before storing, and the key reads 0 until set.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("CheckLineParams")
public class CheckLineParams extends DIData  {

	@XStreamAlias("CheckKey")
	private long CheckKeyField;

	public long getCheckKey() {
		return CheckKeyField;
	}

	public void setCheckKey(long value) {
		registerChangedField("CheckKey");
		CheckKeyField = value;
	}

}
