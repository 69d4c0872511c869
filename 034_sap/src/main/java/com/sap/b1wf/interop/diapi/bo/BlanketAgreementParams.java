/*
 * Wraps a single agreement number as an XStream-mapped DIData object. Its setter passes the
 * AgreementNo element name to registerChangedField before storing the value, which defaults to 0.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("BlanketAgreementParams")
public class BlanketAgreementParams extends DIData {

    public BlanketAgreementParams() {
    }

    @XStreamAlias("AgreementNo")
    private long AgreementNoField;

    public long getAgreementNo() {
        return AgreementNoField;
    }

    public void setAgreementNo(long value) {
        registerChangedField("AgreementNo");
        AgreementNoField = value;
    }
}
