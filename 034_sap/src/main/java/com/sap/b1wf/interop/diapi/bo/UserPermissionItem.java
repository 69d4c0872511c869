/*
 * Represents one permission entry that pairs a user code and a permission ID with a PermissionType
 * level, serialized as "UserPermissionItem". Setters register the alias name before assigning.
 * User-defined fields come from the inherited LazyGetFields, not from a field of this class.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.sap.b1wf.interop.diapi.bo.impl.UserFields;
import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("UserPermissionItem")
public class UserPermissionItem extends DIData {

    @XStreamAlias("UserCode")
    private long UserCodeField;
    @XStreamAlias("PermissionID")
    private String PermissionIDField;
    @XStreamAlias("Permission")
    private PermissionType PermissionField;

    /**
     * This class has no field behind this getter; each call returns whatever LazyGetFields in
     * DIData yields.
     */
    public UserFields getUserFields() {
        return LazyGetFields();
    }

    public long getUserCode() {
        return UserCodeField;
    }

    public void setUserCode(long value) {
        registerChangedField("UserCode");
        UserCodeField = value;
    }

    public String getPermissionID() {
        return PermissionIDField;
    }

    public void setPermissionID(String value) {
        registerChangedField("PermissionID");
        PermissionIDField = value;
    }

    public PermissionType getPermission() {
        return PermissionField;
    }

    public void setPermission(PermissionType value) {
        registerChangedField("Permission");
        PermissionField = value;
    }

    /**
     * XStream writes Permission using these constant names, so renaming a constant changes the
     * stored text.
     */
    public enum PermissionType {

        boper_Full,
        boper_ReadOnly,
        boper_None,
        boper_Various,
        boper_Undefined;
    }
}
