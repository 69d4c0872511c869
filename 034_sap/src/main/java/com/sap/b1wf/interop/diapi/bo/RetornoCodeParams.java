/*
 * Holds the parameters for a retorno code, with the same eight properties as RetornoCode,
 * serialized under the RetornoCodeParams element. Setters register the alias with DIData before
 * assigning. Its BoeStatusType is its own nested enum, so moving a status between this class and
 * RetornoCode needs a name-based conversion such as
 * RetornoCode.BoeStatusType.valueOf(status.name()).
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("RetornoCodeParams")
public class RetornoCodeParams extends DIData {

    /**
     * The constants and their order match RetornoCode.BoeStatusType, and the name-based conversion
     * depends on that. For example, boes_Paid maps to boes_Paid, but a constant missing on one
     * side makes valueOf throw IllegalArgumentException.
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
        // Null is accepted; it clears the status after the field has been registered as changed.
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
