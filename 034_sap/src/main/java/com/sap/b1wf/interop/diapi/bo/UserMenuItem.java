/*
 * Holds one user menu entry as a bean that XStream maps to and from a "UserMenuItem" element, with
 * each field using the element name given in its alias. Every setter first passes its alias string
 * to the inherited registerChangedField and then stores the value, so the recorded name and the
 * XML name are the same text. Getters just read the fields back.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("UserMenuItem")
public class UserMenuItem extends DIData {

    /**
     * String fields start as null and long fields start at 0 until they are set or filled in by
     * XStream, so a position of 0 cannot be told apart from one that was never set.
     */
    @XStreamAlias("Name")
    private String NameField;
    @XStreamAlias("Position")
    private long PositionField;
    @XStreamAlias("Type")
    private TypeType TypeField;
    @XStreamAlias("LinkedObjType")
    private String LinkedObjTypeField;
    @XStreamAlias("LinkedObjKey")
    private String LinkedObjKeyField;
    @XStreamAlias("LinkedFormMenuID")
    private long LinkedFormMenuIDField;
    @XStreamAlias("LinkedFormNum")
    private long LinkedFormNumField;
    @XStreamAlias("ReportPath")
    private String ReportPathField;

    public String getName() {
        return NameField;
    }

    /**
     * The literal passed to registerChangedField must match the alias on the field. Renaming one
     * without the other would record a name that no element carries.
     */
    public void setName(String value) {
        registerChangedField("Name");
        NameField = value;
    }

    public long getPosition() {
        return PositionField;
    }

    public void setPosition(long value) {
        registerChangedField("Position");
        PositionField = value;
    }

    public TypeType getType() {
        return TypeField;
    }

    /**
     * A null type is accepted and is registered as a change like any other value.
     */
    public void setType(TypeType value) {
        registerChangedField("Type");
        TypeField = value;
    }

    public String getLinkedObjType() {
        return LinkedObjTypeField;
    }

    public void setLinkedObjType(String value) {
        registerChangedField("LinkedObjType");
        LinkedObjTypeField = value;
    }

    public String getLinkedObjKey() {
        return LinkedObjKeyField;
    }

    public void setLinkedObjKey(String value) {
        registerChangedField("LinkedObjKey");
        LinkedObjKeyField = value;
    }

    public long getLinkedFormMenuID() {
        return LinkedFormMenuIDField;
    }

    public void setLinkedFormMenuID(long value) {
        registerChangedField("LinkedFormMenuID");
        LinkedFormMenuIDField = value;
    }

    public long getLinkedFormNum() {
        return LinkedFormNumField;
    }

    public void setLinkedFormNum(long value) {
        registerChangedField("LinkedFormNum");
        LinkedFormNumField = value;
    }

    public String getReportPath() {
        return ReportPathField;
    }

    public void setReportPath(String value) {
        registerChangedField("ReportPath");
        ReportPathField = value;
    }


    /**
     * XStream writes Type using these constant names, so renaming a constant changes the
     * serialized text.
     */
    public enum TypeType {

        umitForm,
        umitQuery,
        umitFolder,
        umitReport,
        umitLink;
    }
}
