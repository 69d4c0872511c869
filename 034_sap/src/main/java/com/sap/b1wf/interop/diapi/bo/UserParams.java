/*
 * Wraps one internal key under the "UserParams" element. setInternalKey registers "InternalKey"
 * with the inherited change tracking before storing, and the key reads 0 until set.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("UserParams")
public class UserParams extends DIData {

    @XStreamAlias("InternalKey")
    private long InternalKeyField;

    public long getInternalKey() {
        return InternalKeyField;
    }

    public void setInternalKey(long value) {
        registerChangedField("InternalKey");
        InternalKeyField = value;
    }
}
