/*
 * Models a service call as a flat record of XStream-aliased fields on a DIData, with nested enum
 * types for its yes/no flags, priority, duration and reminder units, and address kind. Every
 * setter first passes the field's alias string to the inherited registerChangedField and then
 * assigns, including when it stores the same value again. Getters never register. Dates and times
 * are kept as plain strings and codes as long values, with no parsing or range checks. Three child
 * collections (activities, inventory expenses and solutions) are held by reference and registered
 * only when replaced through their setters.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.sap.b1wf.interop.diapi.bo.impl.UserFields;
import com.thoughtworks.xstream.annotations.XStreamAlias;

/** ServiceCall Object Class
 * 
 */
@XStreamAlias("ServiceCall")
public class ServiceCall extends DIData {
    // User Fields Data
    /** the user fields of IDs codes and values */
    public UserFields getUserFields() {
        // Returns whatever the inherited LazyGetFields yields; it is not an aliased field here,
        // and no name is registered on this path.
        return this.LazyGetFields();
    }

    // Public Enum

    /** The predefined priorities of a service call.  */
    @SuppressWarnings("unused")
    public enum PriorityType {
        /**
         * XStream writes enum values by constant name by default, so renaming scp_Low, scp_Medium
         * or scp_High changes the serialized text.
         */
        scp_Low,
        scp_Medium,
        scp_High
    } // PriorityType

    /** The options indicates if a service call belongs to a queue or not.  */
    @SuppressWarnings("unused")
    public enum BelongsToAQueueType {
        /**
         * tNO and tYES recur in several enums below as separate types, so a value of one cannot be
         * assigned to a field of another without mapping by name.
         */
        tNO,
        tYES
    } // BelongsToAQueueType

    /** The predefined service call entitlement options */
    @SuppressWarnings("unused")
    public enum EntitledforServiceType {
        /**
         * Same tNO/tYES shape as BelongsToAQueueType but a distinct type, used only by
         * EntitledforServiceField.
         */
        tNO,
        tYES
    } // EntitledforServiceType

    /** The predefined service call’s document preparations options. */
    @SuppressWarnings("unused")
    public enum HandWrittenType {
        /**
         * Used only by HandWrittenField; its constant names are what the serialized form carries.
         */
        tNO,
        tYES
    } // HandWrittenType

    /** The predefined document duration options of a service call. */
    @SuppressWarnings("unused")
    public enum DurationTypeType {
        /**
         * Names the unit of DurationField; the spelling du_Minuts is part of the serialized value,
         * so it must stay as written.
         */
        du_Minuts,
        du_Hours,
        du_Days
    } // DurationTypeType

    /** The predefined service call activity reminder options. */
    @SuppressWarnings("unused")
    public enum ReminderType {
        /**
         * Flag for ReminderField; ReminderPeriodField is stored independently, even when this is
         * tNO.
         */
        tNO,
        tYES
    } // ReminderType

    /** The predefined service call activity reminder period options. */
    @SuppressWarnings("unused")
    public enum ReminderTypeType {
        /**
         * Same constants as DurationTypeType yet a separate type, so a duration unit cannot be
         * passed straight to setReminderType.
         */
        du_Minuts,
        du_Hours,
        du_Days
    } // ReminderTypeType

    /** The predefined options of a service call activity’s address type. */
    @SuppressWarnings("unused")
    public enum AddressTypeType {
        /**
         * Stored in AddressTypeField; the class does not relate it to the address fields, which
         * are set independently.
         */
        bo_ShipTo,
        bo_BillTo
    } // AddressTypeType

    /** The predefined options of a service call display in calendar. */
    @SuppressWarnings("unused")
    public enum DisplayInCalendarType {
        /**
         * Backs DisplayInCalendarField, which is null until setDisplayInCalendar is called, like
         * every enum field here.
         */
        tNO,
        tYES
    } // DisplayInCalendarType

    // Public Properties
    /** the unique ID that identifies a particular service call */
    @XStreamAlias("ServiceCallID")
    private long ServiceCallIDField;
    /**
     * Returns 0 until set, since the field is a primitive long, so 0 is also what a call with no
     * ID reports.
     */
    @SuppressWarnings("unused")
    public long getServiceCallID() {
        return this.ServiceCallIDField;
    }

    @SuppressWarnings("unused")
    public void setServiceCallID(long serviceCallID) {
        // Registers before assigning. The string equals the field's XStreamAlias, and every setter
        // below keeps that same pairing, so a rename must change both.
        this.registerChangedField("ServiceCallID");
        this.ServiceCallIDField = serviceCallID;
    }

    /** the subject of a particular service call */
    @XStreamAlias("Subject")
    private String SubjectField;
    /**
     * Returns null until setSubject runs; String fields here have no default text.
     */
    @SuppressWarnings("unused")
    public String getSubject() {
        return this.SubjectField;
    }

    @SuppressWarnings("unused")
    public void setSubject(String subject) {
        this.registerChangedField("Subject");
        this.SubjectField = subject;
    }

    /** the customer’s/vendor’s code to which the service call is related. 
     * If it is populated then the contact person’s code must also be populated */
    @XStreamAlias("CustomerCode")
    private String CustomerCodeField;
    @SuppressWarnings("unused")
    public String getCustomerCode() {
        return this.CustomerCodeField;
    }

    @SuppressWarnings("unused")
    public void setCustomerCode(String customerCode) {
        // Only this field is stored. The ContactCode pairing described above is not checked, so a
        // code may be set without a contact and the other way round.
        this.registerChangedField("CustomerCode");
        this.CustomerCodeField = customerCode;
    }

    /** the customer’s/vendor’s name to which the service call is related. */
    @XStreamAlias("CustomerName")
    private String CustomerNameField;
    @SuppressWarnings("unused")
    public String getCustomerName() {
        return this.CustomerNameField;
    }

    @SuppressWarnings("unused")
    public void setCustomerName(String customerName) {
        // The name is stored as given and never filled from CustomerCodeField.
        this.registerChangedField("CustomerName");
        this.CustomerNameField = customerName;
    }

    /** the contact person’s code in case the service call is created for a business partner in the selected customer/supplier. 
     * If it is populated then the customer’s/supplier’s code must also be populated */
    @XStreamAlias("ContactCode")
    private long ContactCodeField;
    /**
     * 0 is both the default and a storable value, so the value alone cannot show whether
     * ContactCode was set.
     */
    @SuppressWarnings("unused")
    public long getContactCode() {
        return this.ContactCodeField;
    }

    @SuppressWarnings("unused")
    public void setContactCode(long contactCode) {
        this.registerChangedField("ContactCode");
        this.ContactCodeField = contactCode;
    }

    /** the device’s manufacturer serial number for which the service call is created */
    @XStreamAlias("ManufacturerSerialNum")
    private String ManufacturerSerialNumField;
    @SuppressWarnings("unused")
    public String getManufacturerSerialNum() {
        return this.ManufacturerSerialNumField;
    }

    @SuppressWarnings("unused")
    public void setManufacturerSerialNum(String manufacturerSerialNum) {
        // Stored independently of InternalSerialNumField; either, both or neither may be set.
        this.registerChangedField("ManufacturerSerialNum");
        this.ManufacturerSerialNumField = manufacturerSerialNum;
    }

    /** the device’s internal serial number for which the service call is created */
    @XStreamAlias("InternalSerialNum")
    private String InternalSerialNumField;
    @SuppressWarnings("unused")
    public String getInternalSerialNum() {
        return this.InternalSerialNumField;
    }

    @SuppressWarnings("unused")
    public void setInternalSerialNum(String internalSerialNum) {
        // The internal serial number is stored as text exactly as passed, null included.
        this.registerChangedField("InternalSerialNum");
        this.InternalSerialNumField = internalSerialNum;
    }

    /** related service contract */
    @XStreamAlias("ContractID")
    private long ContractIDField;
    @SuppressWarnings("unused")
    public long getContractID() {
        return this.ContractIDField;
    }

    @SuppressWarnings("unused")
    public void setContractID(long contractID) {
        // Stores the ID as given; ContractEndDateField is not derived or updated from it.
        this.registerChangedField("ContractID");
        this.ContractIDField = contractID;
    }

    /** the end date of the contract to which the service call is linked. */
    @XStreamAlias("ContractEndDate")
    private String ContractEndDateField;
    @SuppressWarnings("unused")
    public String getContractEndDate() {
        return this.ContractEndDateField;
    }

    @SuppressWarnings("unused")
    public void setContractEndDate(String contractEndDate) {
        // The date stays a String in whatever format the caller supplies; no parsing or validation
        // happens here.
        this.registerChangedField("ContractEndDate");
        this.ContractEndDateField = contractEndDate;
    }

    /** the resolution date of the service call. */
    @XStreamAlias("ResolutionDate")
    private String ResolutionDateField;
    @SuppressWarnings("unused")
    public String getResolutionDate() {
        return this.ResolutionDateField;
    }

    @SuppressWarnings("unused")
    public void setResolutionDate(String resolutionDate) {
        // Date and time of resolution are separate strings, so setting one leaves the other as it
        // was.
        this.registerChangedField("ResolutionDate");
        this.ResolutionDateField = resolutionDate;
    }

    /** the resolution time of the service call. */
    @XStreamAlias("ResolutionTime")
    private String ResolutionTimeField;
    @SuppressWarnings("unused")
    public String getResolutionTime() {
        return this.ResolutionTimeField;
    }

    @SuppressWarnings("unused")
    public void setResolutionTime(String resolutionTime) {
        // Resolution time is a String like the date, so any text is stored without a time format
        // check.
        this.registerChangedField("ResolutionTime");
        this.ResolutionTimeField = resolutionTime;
    }

    /** a selected ID indicating the service call’s origin.  */
    @XStreamAlias("Origin")
    private long OriginField;
    @SuppressWarnings("unused")
    public long getOrigin() {
        return this.OriginField;
    }

    @SuppressWarnings("unused")
    public void setOrigin(long origin) {
        // Origin is an ID, not an enum, so any long, including negative values, is accepted.
        this.registerChangedField("Origin");
        this.OriginField = origin;
    }

    /** the item’s code for which the service call is created */
    @XStreamAlias("ItemCode")
    private String ItemCodeField;
    @SuppressWarnings("unused")
    public String getItemCode() {
        return this.ItemCodeField;
    }

    @SuppressWarnings("unused")
    public void setItemCode(String itemCode) {
        // ItemDescriptionField and ItemGroupCodeField are not looked up from the code; each must
        // be set on its own if needed.
        this.registerChangedField("ItemCode");
        this.ItemCodeField = itemCode;
    }

    /** the short description of the item */
    @XStreamAlias("ItemDescription")
    private String ItemDescriptionField;
    @SuppressWarnings("unused")
    public String getItemDescription() {
        return this.ItemDescriptionField;
    }

    @SuppressWarnings("unused")
    public void setItemDescription(String itemDescription) {
        // The description is stored as given, even if it does not match the item named by
        // ItemCodeField.
        this.registerChangedField("ItemDescription");
        this.ItemDescriptionField = itemDescription;
    }

    /** the item’s item group code */
    @XStreamAlias("ItemGroupCode")
    private long ItemGroupCodeField;
    @SuppressWarnings("unused")
    public long getItemGroupCode() {
        return this.ItemGroupCodeField;
    }

    @SuppressWarnings("unused")
    public void setItemGroupCode(long itemGroupCode) {
        // Item group is a long ID and defaults to 0 before this setter runs.
        this.registerChangedField("ItemGroupCode");
        this.ItemGroupCodeField = itemGroupCode;
    }

    /** the service call’s current status ID */
    @XStreamAlias("Status")
    private long StatusField;
    @SuppressWarnings("unused")
    public long getStatus() {
        return this.StatusField;
    }

    @SuppressWarnings("unused")
    public void setStatus(long status) {
        // Status is a raw long ID rather than an enum, so no set of allowed values is enforced
        // here.
        this.registerChangedField("Status");
        this.StatusField = status;
    }

    /** the service call’s priority.  */
    @XStreamAlias("Priority")
    private PriorityType PriorityField;
    /**
     * Returns null until a priority is set, so callers switching on it must handle null.
     */
    @SuppressWarnings("unused")
    public PriorityType getPriority() {
        return this.PriorityField;
    }

    @SuppressWarnings("unused")
    public void setPriority(PriorityType priority) {
        // A null argument is stored as is and still registers Priority.
        this.registerChangedField("Priority");
        this.PriorityField = priority;
    }

    /** an ID of a particular call type selected from the service call type table. */
    @XStreamAlias("CallType")
    private long CallTypeField;
    @SuppressWarnings("unused")
    public long getCallType() {
        return this.CallTypeField;
    }

    @SuppressWarnings("unused")
    public void setCallType(long callType) {
        // Any long is accepted; the ID is not checked against a call type table here.
        this.registerChangedField("CallType");
        this.CallTypeField = callType;
    }

    /** a particular problem type selected from the table of problem types. */
    @XStreamAlias("ProblemType")
    private long ProblemTypeField;
    @SuppressWarnings("unused")
    public long getProblemType() {
        return this.ProblemTypeField;
    }

    @SuppressWarnings("unused")
    public void setProblemType(long problemType) {
        // Like CallType, the problem type is a bare long and is not validated against any table
        // here.
        this.registerChangedField("ProblemType");
        this.ProblemTypeField = problemType;
    }

    /** the unique internal ID of the user to which the service call will be assigned. */
    @XStreamAlias("AssigneeCode")
    private long AssigneeCodeField;
    @SuppressWarnings("unused")
    public long getAssigneeCode() {
        return this.AssigneeCodeField;
    }

    @SuppressWarnings("unused")
    public void setAssigneeCode(long assigneeCode) {
        // AssigneeCode, TechnicianCode, Responder and ResponseAssignee are four independent longs;
        // setting one never changes another.
        this.registerChangedField("AssigneeCode");
        this.AssigneeCodeField = assigneeCode;
    }

    /** The description of problem. */
    @XStreamAlias("Description")
    private String DescriptionField;
    @SuppressWarnings("unused")
    public String getDescription() {
        return this.DescriptionField;
    }

    @SuppressWarnings("unused")
    public void setDescription(String description) {
        // Stores the text as given, null included; no length limit is applied here.
        this.registerChangedField("Description");
        this.DescriptionField = description;
    }

    /** the unique ID of the employee gets the assignment when the service call is open. */
    @XStreamAlias("TechnicianCode")
    private long TechnicianCodeField;
    @SuppressWarnings("unused")
    public long getTechnicianCode() {
        return this.TechnicianCodeField;
    }

    @SuppressWarnings("unused")
    public void setTechnicianCode(long technicianCode) {
        // Registers TechnicianCode only; AssigneeCode keeps its own value whatever is set here.
        this.registerChangedField("TechnicianCode");
        this.TechnicianCodeField = technicianCode;
    }

    /** the resolution of service call. */
    @XStreamAlias("Resolution")
    private String ResolutionField;
    @SuppressWarnings("unused")
    public String getResolution() {
        return this.ResolutionField;
    }

    @SuppressWarnings("unused")
    public void setResolution(String resolution) {
        // ResolutionField holds the text; ResolutionDateField and ResolutionTimeField are not
        // filled in by this setter.
        this.registerChangedField("Resolution");
        this.ResolutionField = resolution;
    }

    /** date of service call’s creation */
    @XStreamAlias("CreationDate")
    private String CreationDateField;
    @SuppressWarnings("unused")
    public String getCreationDate() {
        return this.CreationDateField;
    }

    @SuppressWarnings("unused")
    public void setCreationDate(String creationDate) {
        // Creation date and time are settable like any other field and are registered when set;
        // nothing here fills them automatically.
        this.registerChangedField("CreationDate");
        this.CreationDateField = creationDate;
    }

    /** time of service call’s creation */
    @XStreamAlias("CreationTime")
    private String CreationTimeField;
    @SuppressWarnings("unused")
    public String getCreationTime() {
        return this.CreationTimeField;
    }

    @SuppressWarnings("unused")
    public void setCreationTime(String creationTime) {
        // CreationTime is kept apart from CreationDateField, so a caller setting a full timestamp
        // must call both setters.
        this.registerChangedField("CreationTime");
        this.CreationTimeField = creationTime;
    }

    /** the user code of the responsible, and listed in the Queue. */
    @XStreamAlias("Responder")
    private long ResponderField;
    @SuppressWarnings("unused")
    public long getResponder() {
        return this.ResponderField;
    }

    @SuppressWarnings("unused")
    public void setResponder(long responder) {
        // Responder is a long code, whereas the related QueueField is a String; the two are not
        // linked by this class.
        this.registerChangedField("Responder");
        this.ResponderField = responder;
    }

    /** the time of the last service call’s update.  */
    @XStreamAlias("UpdatedTime")
    private String UpdatedTimeField;
    @SuppressWarnings("unused")
    public String getUpdatedTime() {
        return this.UpdatedTimeField;
    }

    @SuppressWarnings("unused")
    public void setUpdatedTime(String updatedTime) {
        // Not refreshed by the other setters; it changes only when this setter is called.
        this.registerChangedField("UpdatedTime");
        this.UpdatedTimeField = updatedTime;
    }

    /** the options indicates if a service call belongs to a queue or not. */
    @XStreamAlias("BelongsToAQueue")
    private BelongsToAQueueType BelongsToAQueueField;
    @SuppressWarnings("unused")
    public BelongsToAQueueType getBelongsToAQueue() {
        return this.BelongsToAQueueField;
    }

    @SuppressWarnings("unused")
    public void setBelongsToAQueue(BelongsToAQueueType belongsToAQueue) {
        // Stored apart from QueueField, so tYES here with no queue name, or the reverse, is
        // accepted.
        this.registerChangedField("BelongsToAQueue");
        this.BelongsToAQueueField = belongsToAQueue;
    }

    /** the due time of the response */
    @XStreamAlias("ResponseByTime")
    private String ResponseByTimeField;
    @SuppressWarnings("unused")
    public String getResponseByTime() {
        return this.ResponseByTimeField;
    }

    @SuppressWarnings("unused")
    public void setResponseByTime(String responseByTime) {
        // ResponseByTime, ResponseByDate, ResponseOnTime and ResponseOnDate are four separate
        // strings; none is computed from another.
        this.registerChangedField("ResponseByTime");
        this.ResponseByTimeField = responseByTime;
    }

    /** the due date of the response */
    @XStreamAlias("ResponseByDate")
    private String ResponseByDateField;
    @SuppressWarnings("unused")
    public String getResponseByDate() {
        return this.ResponseByDateField;
    }

    @SuppressWarnings("unused")
    public void setResponseByDate(String responseByDate) {
        // The due date and due time of the response go through separate setters, and each
        // registers only its own name.
        this.registerChangedField("ResponseByDate");
        this.ResponseByDateField = responseByDate;
    }

    /** the due date to the call resolution */
    @XStreamAlias("ResolutionOnDate")
    private String ResolutionOnDateField;
    @SuppressWarnings("unused")
    public String getResolutionOnDate() {
        return this.ResolutionOnDateField;
    }

    @SuppressWarnings("unused")
    public void setResolutionOnDate(String resolutionOnDate) {
        // Pairs with ResolutionOnTimeField further down, which is set by its own setter, so the
        // two can disagree.
        this.registerChangedField("ResolutionOnDate");
        this.ResolutionOnDateField = resolutionOnDate;
    }

    /** the due time to the service call’s response */
    @XStreamAlias("ResponseOnTime")
    private String ResponseOnTimeField;
    @SuppressWarnings("unused")
    public String getResponseOnTime() {
        return this.ResponseOnTimeField;
    }

    @SuppressWarnings("unused")
    public void setResponseOnTime(String responseOnTime) {
        // A null argument clears the stored string and still registers ResponseOnTime.
        this.registerChangedField("ResponseOnTime");
        this.ResponseOnTimeField = responseOnTime;
    }

    /** the due date to the service call’s response */
    @XStreamAlias("ResponseOnDate")
    private String ResponseOnDateField;
    @SuppressWarnings("unused")
    public String getResponseOnDate() {
        return this.ResponseOnDateField;
    }

    @SuppressWarnings("unused")
    public void setResponseOnDate(String responseOnDate) {
        this.registerChangedField("ResponseOnDate");
        this.ResponseOnDateField = responseOnDate;
    }

    /** the service call’s closing time */
    @XStreamAlias("ClosingTime")
    private String ClosingTimeField;
    @SuppressWarnings("unused")
    public String getClosingTime() {
        return this.ClosingTimeField;
    }

    @SuppressWarnings("unused")
    public void setClosingTime(String closingTime) {
        // Closing time and ClosingDateField are independent; neither is set when Status changes.
        this.registerChangedField("ClosingTime");
        this.ClosingTimeField = closingTime;
    }

    /** the date of the assignment */
    @XStreamAlias("AssignedDate")
    private String AssignedDateField;
    @SuppressWarnings("unused")
    public String getAssignedDate() {
        return this.AssignedDateField;
    }

    @SuppressWarnings("unused")
    public void setAssignedDate(String assignedDate) {
        // Pairs with AssignedTimeField; neither is filled in by setAssigneeCode.
        this.registerChangedField("AssignedDate");
        this.AssignedDateField = assignedDate;
    }

    /** the queue field. */
    @XStreamAlias("Queue")
    private String QueueField;
    @SuppressWarnings("unused")
    public String getQueue() {
        return this.QueueField;
    }

    @SuppressWarnings("unused")
    public void setQueue(String queue) {
        // Queue is a String, unlike the long user codes around it, and is stored as passed.
        this.registerChangedField("Queue");
        this.QueueField = queue;
    }

    /** the response resolution assignement. */
    @XStreamAlias("ResponseAssignee")
    private long ResponseAssigneeField;
    @SuppressWarnings("unused")
    public long getResponseAssignee() {
        return this.ResponseAssigneeField;
    }

    @SuppressWarnings("unused")
    public void setResponseAssignee(long responseAssignee) {
        // ResponseAssignee is stored independently of AssigneeCodeField; this setter changes no
        // other field.
        this.registerChangedField("ResponseAssignee");
        this.ResponseAssigneeField = responseAssignee;
    }

    /** Is the service call entitled for service */
    @XStreamAlias("EntitledforService")
    private EntitledforServiceType EntitledforServiceField;
    @SuppressWarnings("unused")
    public EntitledforServiceType getEntitledforService() {
        return this.EntitledforServiceField;
    }

    @SuppressWarnings("unused")
    public void setEntitledforService(EntitledforServiceType entitledforService) {
        // Uses EntitledforServiceType, not the look-alike BelongsToAQueueType; passing the wrong
        // enum fails to compile.
        this.registerChangedField("EntitledforService");
        this.EntitledforServiceField = entitledforService;
    }

    /** the due time to the service call’s resolution */
    @XStreamAlias("ResolutionOnTime")
    private String ResolutionOnTimeField;
    @SuppressWarnings("unused")
    public String getResolutionOnTime() {
        return this.ResolutionOnTimeField;
    }

    @SuppressWarnings("unused")
    public void setResolutionOnTime(String resolutionOnTime) {
        // ResolutionOnTime and the earlier ResolutionTimeField are different fields; setting one
        // leaves the other untouched.
        this.registerChangedField("ResolutionOnTime");
        this.ResolutionOnTimeField = resolutionOnTime;
    }

    /** the time the call was placed in ”Assigned” status  */
    @XStreamAlias("AssignedTime")
    private String AssignedTimeField;
    @SuppressWarnings("unused")
    public String getAssignedTime() {
        return this.AssignedTimeField;
    }

    @SuppressWarnings("unused")
    public void setAssignedTime(String assignedTime) {
        this.registerChangedField("AssignedTime");
        this.AssignedTimeField = assignedTime;
    }

    /** the service call’s closing date */
    @XStreamAlias("ClosingDate")
    private String ClosingDateField;
    @SuppressWarnings("unused")
    public String getClosingDate() {
        return this.ClosingDateField;
    }

    @SuppressWarnings("unused")
    public void setClosingDate(String closingDate) {
        // Any string is accepted; nothing here checks that the closing date falls after
        // CreationDateField.
        this.registerChangedField("ClosingDate");
        this.ClosingDateField = closingDate;
    }

    /** the ID of the series from which the document’s document number is retrieved.  */
    @XStreamAlias("Series")
    private long SeriesField;
    @SuppressWarnings("unused")
    public long getSeries() {
        return this.SeriesField;
    }

    @SuppressWarnings("unused")
    public void setSeries(long series) {
        // Series and DocNumField are stored separately; setting Series does not assign or reset
        // DocNum.
        this.registerChangedField("Series");
        this.SeriesField = series;
    }

    /** an automatically generated document number for  which is unique within a  particular series. */
    @XStreamAlias("DocNum")
    private long DocNumField;
    @SuppressWarnings("unused")
    public long getDocNum() {
        return this.DocNumField;
    }

    @SuppressWarnings("unused")
    public void setDocNum(long docNum) {
        // Setting DocNum registers it like any other field, so a caller that sets it explicitly
        // has it among the registered names.
        this.registerChangedField("DocNum");
        this.DocNumField = docNum;
    }

    /** selects a document preparation option, depending on the document type. */
    @XStreamAlias("HandWritten")
    private HandWrittenType HandWrittenField;
    @SuppressWarnings("unused")
    public HandWrittenType getHandWritten() {
        return this.HandWrittenField;
    }

    @SuppressWarnings("unused")
    public void setHandWritten(HandWrittenType handWritten) {
        // HandWritten is not consulted by setDocNum or setSeries; the three values are kept
        // independently.
        this.registerChangedField("HandWritten");
        this.HandWrittenField = handWritten;
    }

    /** the period indicator code field */
    @XStreamAlias("PeriodIndicator")
    private String PeriodIndicatorField;
    @SuppressWarnings("unused")
    public String getPeriodIndicator() {
        return this.PeriodIndicatorField;
    }

    @SuppressWarnings("unused")
    public void setPeriodIndicator(String periodIndicator) {
        // Stored as free text; no code list is checked.
        this.registerChangedField("PeriodIndicator");
        this.PeriodIndicatorField = periodIndicator;
    }

    /** the service call’s scheduled start date field. */
    @XStreamAlias("StartDate")
    private String StartDateField;
    @SuppressWarnings("unused")
    public String getStartDate() {
        return this.StartDateField;
    }

    @SuppressWarnings("unused")
    public void setStartDate(String startDate) {
        // The scheduled start and end are four strings (StartDate, StartTime, EndDueDate and
        // EndTime), and none is derived from Duration.
        this.registerChangedField("StartDate");
        this.StartDateField = startDate;
    }

    /** the service call’s scheduled start time. */
    @XStreamAlias("StartTime")
    private String StartTimeField;
    @SuppressWarnings("unused")
    public String getStartTime() {
        return this.StartTimeField;
    }

    @SuppressWarnings("unused")
    public void setStartTime(String startTime) {
        // Start time is registered under StartTime on its own; StartDateField is not touched.
        this.registerChangedField("StartTime");
        this.StartTimeField = startTime;
    }

    /** the service call’s scheduled end date */
    @XStreamAlias("EndDueDate")
    private String EndDueDateField;
    @SuppressWarnings("unused")
    public String getEndDueDate() {
        return this.EndDueDateField;
    }

    @SuppressWarnings("unused")
    public void setEndDueDate(String endDueDate) {
        // No check ensures the end date is on or after StartDateField; both are opaque strings.
        this.registerChangedField("EndDueDate");
        this.EndDueDateField = endDueDate;
    }

    /** the service call’s scheduled end time */
    @XStreamAlias("EndTime")
    private String EndTimeField;
    @SuppressWarnings("unused")
    public String getEndTime() {
        return this.EndTimeField;
    }

    @SuppressWarnings("unused")
    public void setEndTime(String endTime) {
        this.registerChangedField("EndTime");
        this.EndTimeField = endTime;
    }

    /** contains the time duration needed to perform service call activities by the assignee. */
    @XStreamAlias("Duration")
    private double DurationField;
    /**
     * Returns 0.0 until set. Read it together with getDurationType, which is null until set.
     */
    @SuppressWarnings("unused")
    public double getDuration() {
        return this.DurationField;
    }

    @SuppressWarnings("unused")
    public void setDuration(double duration) {
        // Stores the number without scaling. setDuration(90) with du_Minuts and setDuration(1.5)
        // with du_Hours are kept as 90 and 1.5, and changing DurationType later does not rescale
        // the stored number.
        this.registerChangedField("Duration");
        this.DurationField = duration;
    }

    /** if the duration is set in minutes, hours, or full days. */
    @XStreamAlias("DurationType")
    private DurationTypeType DurationTypeField;
    @SuppressWarnings("unused")
    public DurationTypeType getDurationType() {
        return this.DurationTypeField;
    }

    @SuppressWarnings("unused")
    public void setDurationType(DurationTypeType durationType) {
        // A null unit is accepted and stored; DurationField keeps its number either way.
        this.registerChangedField("DurationType");
        this.DurationTypeField = durationType;
    }

    /** if reminder is assigned to the activity. */
    @XStreamAlias("Reminder")
    private ReminderType ReminderField;
    @SuppressWarnings("unused")
    public ReminderType getReminder() {
        return this.ReminderField;
    }

    @SuppressWarnings("unused")
    public void setReminder(ReminderType reminder) {
        // Setting Reminder to tNO leaves ReminderPeriodField and ReminderTypeField unchanged.
        this.registerChangedField("Reminder");
        this.ReminderField = reminder;
    }

    /** amount of minutes/hours/days before the activity starts */
    @XStreamAlias("ReminderPeriod")
    private double ReminderPeriodField;
    @SuppressWarnings("unused")
    public double getReminderPeriod() {
        return this.ReminderPeriodField;
    }

    @SuppressWarnings("unused")
    public void setReminderPeriod(double reminderPeriod) {
        // A double, so fractional periods such as 0.5 are stored as given. Its unit comes from
        // ReminderTypeField, and negative values are not rejected.
        this.registerChangedField("ReminderPeriod");
        this.ReminderPeriodField = reminderPeriod;
    }

    /** if the reminder is set in minutes, hours or days */
    @XStreamAlias("ReminderType")
    private ReminderTypeType ReminderTypeField;
    @SuppressWarnings("unused")
    public ReminderTypeType getReminderType() {
        return this.ReminderTypeField;
    }

    @SuppressWarnings("unused")
    public void setReminderType(ReminderTypeType reminderType) {
        // The unit applies to ReminderPeriodField; changing it does not convert the period already
        // stored.
        this.registerChangedField("ReminderType");
        this.ReminderTypeField = reminderType;
    }

    /** the address from which the items will be delivered during the service call. */
    @XStreamAlias("Location")
    private long LocationField;
    @SuppressWarnings("unused")
    public long getLocation() {
        return this.LocationField;
    }

    @SuppressWarnings("unused")
    public void setLocation(long location) {
        // Location is a long, separate from AddressNameField and the street fields; setting it
        // fills in none of them.
        this.registerChangedField("Location");
        this.LocationField = location;
    }

    /** the unique name that identifies a particular address in the table of ship to-addresses */
    @XStreamAlias("AddressName")
    private String AddressNameField;
    @SuppressWarnings("unused")
    public String getAddressName() {
        return this.AddressNameField;
    }

    @SuppressWarnings("unused")
    public void setAddressName(String addressName) {
        // The name is not resolved against any address table here; street, city and the rest stay
        // as they were.
        this.registerChangedField("AddressName");
        this.AddressNameField = addressName;
    }

    /** selects if the address is a ship to or bill to address. */
    @XStreamAlias("AddressType")
    private AddressTypeType AddressTypeField;
    @SuppressWarnings("unused")
    public AddressTypeType getAddressType() {
        return this.AddressTypeField;
    }

    @SuppressWarnings("unused")
    public void setAddressType(AddressTypeType addressType) {
        // Changing the type does not clear or swap the street, city, room, state or country
        // already stored.
        this.registerChangedField("AddressType");
        this.AddressTypeField = addressType;
    }

    /** the address’s street. */
    @XStreamAlias("Street")
    private String StreetField;
    @SuppressWarnings("unused")
    public String getStreet() {
        return this.StreetField;
    }

    @SuppressWarnings("unused")
    public void setStreet(String street) {
        this.registerChangedField("Street");
        this.StreetField = street;
    }

    /** the city of the address. */
    @XStreamAlias("City")
    private String CityField;
    @SuppressWarnings("unused")
    public String getCity() {
        return this.CityField;
    }

    @SuppressWarnings("unused")
    public void setCity(String city) {
        // Each address part has its own setter and registered name, so a partial address update
        // registers only the parts set.
        this.registerChangedField("City");
        this.CityField = city;
    }

    /** the room number of the address  */
    @XStreamAlias("Room")
    private String RoomField;
    @SuppressWarnings("unused")
    public String getRoom() {
        return this.RoomField;
    }

    @SuppressWarnings("unused")
    public void setRoom(String room) {
        // Room is a String, not a number, and is stored exactly as passed.
        this.registerChangedField("Room");
        this.RoomField = room;
    }

    /** the state to which the address refers. */
    @XStreamAlias("State")
    private String StateField;
    @SuppressWarnings("unused")
    public String getState() {
        return this.StateField;
    }

    @SuppressWarnings("unused")
    public void setState(String state) {
        this.registerChangedField("State");
        this.StateField = state;
    }

    /** the address’s country. */
    @XStreamAlias("Country")
    private String CountryField;
    @SuppressWarnings("unused")
    public String getCountry() {
        return this.CountryField;
    }

    @SuppressWarnings("unused")
    public void setCountry(String country) {
        // Country is stored as given; no code list or format is enforced here.
        this.registerChangedField("Country");
        this.CountryField = country;
    }

    /** is the service call displayed in calendar */
    @XStreamAlias("DisplayInCalendar")
    private DisplayInCalendarType DisplayInCalendarField;
    @SuppressWarnings("unused")
    public DisplayInCalendarType getDisplayInCalendar() {
        return this.DisplayInCalendarField;
    }

    @SuppressWarnings("unused")
    public void setDisplayInCalendar(DisplayInCalendarType displayInCalendar) {
        // Null is accepted, so the stored value can be tYES, tNO or null.
        this.registerChangedField("DisplayInCalendar");
        this.DisplayInCalendarField = displayInCalendar;
    }

    /** service call activities which are related to the service call */
    @XStreamAlias("ServiceCallActivities")
    private ServiceCallActivities ServiceCallActivitiesField;
    /**
     * Returns the stored list itself, or null if never set. Adding lines to it through ArrayList
     * methods calls no setter here, so such edits do not register ServiceCallActivities.
     */
    @SuppressWarnings("unused")
    public ServiceCallActivities getServiceCallActivities() {
        return this.ServiceCallActivitiesField;
    }

    @SuppressWarnings("unused")
    public void setServiceCallActivities(ServiceCallActivities serviceCallActivities) {
        // Stores the reference passed in. A later change to that list shows through this field,
        // but only a fresh call here registers the name.
        this.registerChangedField("ServiceCallActivities");
        this.ServiceCallActivitiesField = serviceCallActivities;
    }

    /** service call inventory expenses */
    @XStreamAlias("ServiceCallInventoryExpenses")
    private ServiceCallInventoryExpenses ServiceCallInventoryExpensesField;
    /**
     * Returns null until set; only setServiceCallInventoryExpenses registers this name.
     */
    @SuppressWarnings("unused")
    public ServiceCallInventoryExpenses getServiceCallInventoryExpenses() {
        return this.ServiceCallInventoryExpensesField;
    }

    @SuppressWarnings("unused")
    public void setServiceCallInventoryExpenses(ServiceCallInventoryExpenses serviceCallInventoryExpenses) {
        // Stores the reference as passed, null included, and registers the name on every call.
        this.registerChangedField("ServiceCallInventoryExpenses");
        this.ServiceCallInventoryExpensesField = serviceCallInventoryExpenses;
    }

    /** service call solutions */
    @XStreamAlias("ServiceCallSolutions")
    private ServiceCallSolutions ServiceCallSolutionsField;
    /**
     * Returns null until setServiceCallSolutions is called.
     */
    @SuppressWarnings("unused")
    public ServiceCallSolutions getServiceCallSolutions() {
        return this.ServiceCallSolutionsField;
    }

    @SuppressWarnings("unused")
    public void setServiceCallSolutions(ServiceCallSolutions serviceCallSolutions) {
        // The object is stored by reference as passed, null included, and ServiceCallSolutions is
        // registered on each call.
        this.registerChangedField("ServiceCallSolutions");
        this.ServiceCallSolutionsField = serviceCallSolutions;
    }

}
