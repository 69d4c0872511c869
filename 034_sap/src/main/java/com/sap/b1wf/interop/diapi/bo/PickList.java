/*
 * Models a pick list header as a PickList element: its entry number, name, owner, date, remarks,
 * status and object type, plus a nested PickListsLines collection. Each setter registers the
 * field's alias with DIData and then stores the value. getUserFields is handed straight to the
 * inherited LazyGetFields and has no field in this class. Dates and the object type are kept as
 * plain strings, and status uses the nested StatusType enum.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.sap.b1wf.interop.diapi.bo.impl.UserFields;
import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("PickList")
public class PickList extends DIData {
    /**
     * The alias here is "Absoluteentry" with a lowercase e. Its setter registers that exact
     * string.
     */
    @XStreamAlias("Absoluteentry")
    private long AbsoluteentryField;
    @XStreamAlias("Name")
    private String NameField;
    @XStreamAlias("OwnerCode")
    private long OwnerCodeField;
    @XStreamAlias("OwnerName")
    private String OwnerNameField;
    @XStreamAlias("PickDate")
    private String PickDateField;
    @XStreamAlias("Remarks")
    private String RemarksField;
    @XStreamAlias("Status")
    private StatusType StatusField;
    @XStreamAlias("ObjectType")
    private String ObjectTypeField;
    /**
     * Stays null until setPickListsLines runs. A caller adding lines must first create and set a
     * PickListsLines list.
     */
    @XStreamAlias("PickListsLines")
    private PickListsLines PickListsLinesField;

    /**
     * Returns whatever the inherited LazyGetFields gives. It neither registers a changed field nor
     * touches any field declared in this class.
     */
    public UserFields getUserFields(){
        return LazyGetFields();
    }

    public long getAbsoluteentry(){
        return AbsoluteentryField;
    }
    public void setAbsoluteentry(long value){
        registerChangedField("Absoluteentry");
        AbsoluteentryField = value;
    }

    public String getName(){
        return NameField;
    }
    public void setName(String value){
        registerChangedField("Name");
        NameField = value;
    }

    public long getOwnerCode(){
        return OwnerCodeField;
    }
    public void setOwnerCode(long value){
        registerChangedField("OwnerCode");
        OwnerCodeField = value;
    }

    public String getOwnerName(){
        return OwnerNameField;
    }
    public void setOwnerName(String value){
        registerChangedField("OwnerName");
        OwnerNameField = value;
    }

    public String getPickDate(){
        return PickDateField;
    }
    /**
     * The pick date is stored as the given text, with no parsing.
     */
    public void setPickDate(String value){
        registerChangedField("PickDate");
        PickDateField = value;
    }

    public String getRemarks(){
        return RemarksField;
    }
    public void setRemarks(String value){
        registerChangedField("Remarks");
        RemarksField = value;
    }

    public StatusType getStatus(){
        return StatusField;
    }
    public void setStatus(StatusType value){
        registerChangedField("Status");
        StatusField = value;
    }

    public String getObjectType(){
        return ObjectTypeField;
    }
    public void setObjectType(String value){
        registerChangedField("ObjectType");
        ObjectTypeField = value;
    }

    public PickListsLines getPickListsLines(){
        return PickListsLinesField;
    }
    /**
     * Only replacing the whole list is registered. PickListsLines adds nothing to ArrayList, so a
     * later add or remove on the stored list makes no registerChangedField call.
     */
    public void setPickListsLines(PickListsLines value){
        registerChangedField("PickListsLines");
        PickListsLinesField = value;
    }



    /**
     * XStream writes these constants by name. PickListsLine.PickStatusType has the same names but
     * is a separate type, so moving a value between the two needs a by-name mapping such as
     * valueOf(name()).
     */
    public enum StatusType {
        ps_Released,
        ps_Picked,
        ps_PartiallyPicked,
        ps_PartiallyDelivered,
        ps_Closed,
    }
}
