/*
 * Carries a single user ID under the "UserMenuParams" element. The setter registers "UserID" with
 * DIData before storing it, and the ID reads 0 until set.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("UserMenuParams")
public class UserMenuParams extends DIData {

    @XStreamAlias("UserID")
    private long UserIDField;

    public long getUserID() {
        return UserIDField;
    }

    public void setUserID(long value) {
        registerChangedField("UserID");
        UserIDField = value;
    }
}
