/*
 * Carries only the numerator of an account segmentation, mapped to XML by XStream. Its setter
 * records Numerator as changed and then stores the value.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("AccountSegmentationParams")
public class AccountSegmentationParams extends DIData {

    @XStreamAlias("Numerator")	
    private long NumeratorField;

	public long getNumerator() {
		return NumeratorField;
	}

	public void setNumerator(long value) {
		this.registerChangedField("Numerator");
		this.NumeratorField = value;
	}
}
