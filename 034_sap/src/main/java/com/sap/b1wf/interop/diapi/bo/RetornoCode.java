/*
 * Models one retorno code entry as serializable data: numeric entry, occurrence and movement
 * codes, a status from the nested BoeStatusType enum, a description, a color value, a file format
 * and a bank code. Each setter registers the property's XML alias with DIData and then assigns;
 * getters only return. The enum is declared inside this class, so it is a separate type from the
 * one in RetornoCodeParams even though the constants match.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("RetornoCode")
public class RetornoCode extends DIData {

    /**
     * Seven statuses in a fixed order. XStream writes enum values by constant name by default, so
     * renaming a constant changes the serialized text.
     */
    public enum BoeStatusType {

        boes_Created,

        boes_Sent,

        boes_Deposited,

        boes_Paid,

        boes_Cancelled,

        boes_Closed,

        boes_Failed;
    }

    @XStreamAlias("AbsEntry")
    private long AbsEntryField;

    public long getAbsEntry() {
        return this.AbsEntryField;
    }

    public void setAbsEntry(long value) {
        registerChangedField("AbsEntry");
        this.AbsEntryField = value;
    }

    @XStreamAlias("OccurenceCode")
    private long OccurenceCodeField;

    public long getOccurenceCode() {
        return this.OccurenceCodeField;
    }

    public void setOccurenceCode(long value) {
        registerChangedField("OccurenceCode");
        this.OccurenceCodeField = value;
    }

    @XStreamAlias("MovementCode")
    private long MovementCodeField;

    public long getMovementCode() {
        return this.MovementCodeField;
    }

    public void setMovementCode(long value) {
        registerChangedField("MovementCode");
        this.MovementCodeField = value;
    }

    @XStreamAlias("BoeStatus")
    private BoeStatusType BoeStatusField;

    public BoeStatusType getBoeStatus() {
        return this.BoeStatusField;
    }

    public void setBoeStatus(BoeStatusType value) {
        registerChangedField("BoeStatus");
        this.BoeStatusField = value;
    }

    @XStreamAlias("Description")
    private String DescriptionField;

    public String getDescription() {
        return this.DescriptionField;
    }

    public void setDescription(String value) {
        registerChangedField("Description");
        this.DescriptionField = value;
    }

    @XStreamAlias("Color")
    private long ColorField;

    public long getColor() {
        return this.ColorField;
    }

    public void setColor(long value) {
        registerChangedField("Color");
        this.ColorField = value;
    }

    @XStreamAlias("FileFormat")
    private String FileFormatField;

    public String getFileFormat() {
        return this.FileFormatField;
    }

    public void setFileFormat(String value) {
        registerChangedField("FileFormat");
        this.FileFormatField = value;
    }

    @XStreamAlias("BankCode")
    private String BankCodeField;

    public String getBankCode() {
        return this.BankCodeField;
    }

    public void setBankCode(String value) {
        registerChangedField("BankCode");
        this.BankCodeField = value;
    }

}
