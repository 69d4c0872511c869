/*
 * Wraps one JournalEntries reference mapped under the JournalVoucher element.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("JournalVoucher")
public class JournalVoucher extends DIData {

    @XStreamAlias("JournalEntries")
    private JournalEntries JournalEntriesField;

    public JournalEntries getJournalEntries() {
        return JournalEntriesField;
    }

    /**
     * Only the reference assignment is registered; later changes made inside the passed object are
     * not seen by this setter.
     */
    public void setJournalEntries(JournalEntries value) {
        this.registerChangedField("JournalEntries");
        this.JournalEntriesField = value;
    }

}
