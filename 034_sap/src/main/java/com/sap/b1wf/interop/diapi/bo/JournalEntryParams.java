/*
 * Carries a single JdtNum value mapped to the JdtNum element; its setter passes that name to
 * registerChangedField before storing it.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("JournalEntryParams")
public class JournalEntryParams extends DIData {

    @XStreamAlias("JdtNum")
    private long JdtNumField;

    public long getJdtNum() {
        return JdtNumField;
    }

    public void setJdtNum(long value) {
        this.registerChangedField("JdtNum");
        this.JdtNumField = value;
    }

}
