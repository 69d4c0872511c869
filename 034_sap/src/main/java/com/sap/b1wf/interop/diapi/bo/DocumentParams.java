/*
 * Carries only a DocEntry key as an XStream-mapped DIData bean. setDocEntry registers the DocEntry
 * element name before storing the value, and an unset key reads as 0.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("DocumentParams")
public class DocumentParams extends DIData {

    @XStreamAlias("DocEntry")
    private long DocEntryField;

    public long getDocEntry() {
        return DocEntryField;
    }

    public void setDocEntry(long value) {
        registerChangedField("DocEntry");
        DocEntryField = value;
    }
}
