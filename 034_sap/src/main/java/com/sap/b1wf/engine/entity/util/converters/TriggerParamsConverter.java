/*
 * Maps B1MessageParams to an XML string and back, delegating entirely to its own toXml and static
 * fromXml methods.
 */
package com.sap.b1wf.engine.entity.util.converters;

import com.sap.b1wf.engine.entity.msg.B1MessageParams;
import com.sap.b1wf.engine.entity.util.Convertable;

public final class TriggerParamsConverter implements
	Convertable<B1MessageParams, String> {

	@Override
	public String convertTo(B1MessageParams t) {
		return t.toXml();
	}

	@Override
	public B1MessageParams convertFrom(String s) {
		return B1MessageParams.fromXml(s);
	}

}
