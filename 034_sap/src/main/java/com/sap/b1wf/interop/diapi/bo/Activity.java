/*
 * Holds one activity record as a flat set of typed properties that XStream maps to and from an XML
 * element named Activity. Each private field carries the element name it is read from or written
 * as. Callers change values through the setters, and each setter first passes the property's name
 * to the inherited registerChangedField and then stores the value, so the base class gets a name
 * for every assignment made through a setter. Values filled in by XStream go straight into the
 * fields by reflection and never pass through that call. The nested enums give the allowed values
 * for the coded properties, and getUserFields hands back whatever the inherited LazyGetFields
 * supplies.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.sap.b1wf.interop.diapi.bo.impl.UserFields;

/**
 * The class-level alias makes XStream use Activity as the element name for instances instead of
 * the fully qualified class name. Like the field aliases below, it takes effect only once the
 * XStream instance has processed this class's annotations.
 */
@com.thoughtworks.xstream.annotations.XStreamAlias("Activity")
public class Activity extends DIData {

	/**
	 * ActivityCode and the other long and double fields start at 0 until they are set or read from
	 * XML, so a getter cannot tell a stored 0 from a value that was never supplied. The String and
	 * enum fields start at null instead.
	 */
	@com.thoughtworks.xstream.annotations.XStreamAlias("ActivityCode")
	private long ActivityCodeField;

	@com.thoughtworks.xstream.annotations.XStreamAlias("CardCode")
	private String CardCodeField;

	@com.thoughtworks.xstream.annotations.XStreamAlias("Notes")
	private String NotesField;

	/**
	 * Dates and times are kept as raw strings. Nothing here parses or checks their format, so
	 * whatever text arrives in the XML is returned unchanged by the getter and written back
	 * unchanged.
	 */
	@com.thoughtworks.xstream.annotations.XStreamAlias("ActivityDate")
	private String ActivityDateField;

	@com.thoughtworks.xstream.annotations.XStreamAlias("ActivityTime")
	private String ActivityTimeField;

	@com.thoughtworks.xstream.annotations.XStreamAlias("StartDate")
	private String StartDateField;

	/**
	 * Closed and the other yes/no properties use separate two-constant enums rather than boolean,
	 * so the XML carries the constant name tNO or tYES as text. Each enum is its own type, so a
	 * ReminderType value cannot be passed where a ClosedType is expected.
	 */
	@com.thoughtworks.xstream.annotations.XStreamAlias("Closed")
	private ClosedType ClosedField;

	@com.thoughtworks.xstream.annotations.XStreamAlias("CloseDate")
	private String CloseDateField;

	@com.thoughtworks.xstream.annotations.XStreamAlias("Phone")
	private String PhoneField;

	@com.thoughtworks.xstream.annotations.XStreamAlias("Fax")
	private String FaxField;

	@com.thoughtworks.xstream.annotations.XStreamAlias("Subject")
	private long SubjectField;

	/**
	 * DocType, DocNum and DocEntry are strings rather than numbers, so numeric-looking values keep
	 * any leading zeros or spacing exactly as received.
	 */
	@com.thoughtworks.xstream.annotations.XStreamAlias("DocType")
	private String DocTypeField;

	@com.thoughtworks.xstream.annotations.XStreamAlias("DocNum")
	private String DocNumField;

	@com.thoughtworks.xstream.annotations.XStreamAlias("DocEntry")
	private String DocEntryField;

	@com.thoughtworks.xstream.annotations.XStreamAlias("Priority")
	private PriorityType PriorityField;

	@com.thoughtworks.xstream.annotations.XStreamAlias("Details")
	private String DetailsField;

	/**
	 * This field, aliased Activity, holds the nested ActivityType enum, while the field aliased
	 * ActivityType below is a plain long. The enum is read and written through getActivityEnumType
	 * and setActivityEnumType, whereas getActivityType returns the long, so code that wants the
	 * enum must use the EnumType pair.
	 */
	@com.thoughtworks.xstream.annotations.XStreamAlias("Activity")
	private ActivityType ActivityField;

	@com.thoughtworks.xstream.annotations.XStreamAlias("ActivityType")
	private long ActivityTypeField;

	@com.thoughtworks.xstream.annotations.XStreamAlias("Location")
	private long LocationField;

	@com.thoughtworks.xstream.annotations.XStreamAlias("StartTime")
	private String StartTimeField;

	@com.thoughtworks.xstream.annotations.XStreamAlias("EndTime")
	private String EndTimeField;

	/**
	 * Duration is a double, so fractional values survive a round trip. Because the type is
	 * primitive, an element missing from the XML leaves it at 0.0, never null.
	 */
	@com.thoughtworks.xstream.annotations.XStreamAlias("Duration")
	private double DurationField;

	@com.thoughtworks.xstream.annotations.XStreamAlias("DurationType")
	private DurationTypeType DurationTypeField;

	@com.thoughtworks.xstream.annotations.XStreamAlias("SalesEmployee")
	private long SalesEmployeeField;

	@com.thoughtworks.xstream.annotations.XStreamAlias("ContactPersonCode")
	private long ContactPersonCodeField;

	@com.thoughtworks.xstream.annotations.XStreamAlias("HandledBy")
	private long HandledByField;

	@com.thoughtworks.xstream.annotations.XStreamAlias("Reminder")
	private ReminderType ReminderField;

	@com.thoughtworks.xstream.annotations.XStreamAlias("ReminderPeriod")
	private double ReminderPeriodField;

	@com.thoughtworks.xstream.annotations.XStreamAlias("ReminderType")
	private ReminderTypeType ReminderTypeField;

	@com.thoughtworks.xstream.annotations.XStreamAlias("City")
	private String CityField;

	@com.thoughtworks.xstream.annotations.XStreamAlias("PersonalFlag")
	private PersonalFlagType PersonalFlagField;

	@com.thoughtworks.xstream.annotations.XStreamAlias("Street")
	private String StreetField;

	@com.thoughtworks.xstream.annotations.XStreamAlias("ParentObjectId")
	private long ParentObjectIdField;

	@com.thoughtworks.xstream.annotations.XStreamAlias("ParentObjectType")
	private String ParentObjectTypeField;

	@com.thoughtworks.xstream.annotations.XStreamAlias("Room")
	private String RoomField;

	@com.thoughtworks.xstream.annotations.XStreamAlias("InactiveFlag")
	private InactiveFlagType InactiveFlagField;

	@com.thoughtworks.xstream.annotations.XStreamAlias("State")
	private String StateField;

	@com.thoughtworks.xstream.annotations.XStreamAlias("PreviousActivity")
	private long PreviousActivityField;

	@com.thoughtworks.xstream.annotations.XStreamAlias("Country")
	private String CountryField;

	@com.thoughtworks.xstream.annotations.XStreamAlias("Status")
	private long StatusField;

	@com.thoughtworks.xstream.annotations.XStreamAlias("TentativeFlag")
	private TentativeFlagType TentativeFlagField;

	@com.thoughtworks.xstream.annotations.XStreamAlias("EndDueDate")
	private String EndDueDateField;

	@com.thoughtworks.xstream.annotations.XStreamAlias("DocTypeEx")
	private String DocTypeExField;

	@com.thoughtworks.xstream.annotations.XStreamAlias("AttachmentEntry")
	private long AttachmentEntryField;

	/**
	 * RecurrencePattern, EndType, the series dates, MaxOccurrence, Interval, the seven weekday
	 * flags and the Recurrence fields further down are independent properties. Nothing in this
	 * class checks that they agree with one another; for example, a weekday flag set while the
	 * pattern is rpDaily is stored and serialized as given.
	 */
	@com.thoughtworks.xstream.annotations.XStreamAlias("RecurrencePattern")
	private RecurrencePatternType RecurrencePatternField;

	@com.thoughtworks.xstream.annotations.XStreamAlias("EndType")
	private EndTypeType EndTypeField;

	@com.thoughtworks.xstream.annotations.XStreamAlias("SeriesStartDate")
	private String SeriesStartDateField;

	@com.thoughtworks.xstream.annotations.XStreamAlias("SeriesEndDate")
	private String SeriesEndDateField;

	@com.thoughtworks.xstream.annotations.XStreamAlias("MaxOccurrence")
	private long MaxOccurrenceField;

	@com.thoughtworks.xstream.annotations.XStreamAlias("Interval")
	private long IntervalField;

	/**
	 * Each weekday has its own enum type even though all seven hold only tNO and tYES, so the
	 * seven getters share no common type. A helper that reads all of them must compare each one by
	 * name() or against that type's own constant.
	 */
	@com.thoughtworks.xstream.annotations.XStreamAlias("Sunday")
	private SundayType SundayField;

	@com.thoughtworks.xstream.annotations.XStreamAlias("Monday")
	private MondayType MondayField;

	@com.thoughtworks.xstream.annotations.XStreamAlias("Tuesday")
	private TuesdayType TuesdayField;

	@com.thoughtworks.xstream.annotations.XStreamAlias("Wednesday")
	private WednesdayType WednesdayField;

	@com.thoughtworks.xstream.annotations.XStreamAlias("Thursday")
	private ThursdayType ThursdayField;

	@com.thoughtworks.xstream.annotations.XStreamAlias("Friday")
	private FridayType FridayField;

	@com.thoughtworks.xstream.annotations.XStreamAlias("Saturday")
	private SaturdayType SaturdayField;

	@com.thoughtworks.xstream.annotations.XStreamAlias("RepeatOption")
	private RepeatOptionType RepeatOptionField;

	@com.thoughtworks.xstream.annotations.XStreamAlias("BelongedSeriesNum")
	private long BelongedSeriesNumField;

	@com.thoughtworks.xstream.annotations.XStreamAlias("IsRemoved")
	private IsRemovedType IsRemovedField;

	@com.thoughtworks.xstream.annotations.XStreamAlias("AddressName")
	private String AddressNameField;

	@com.thoughtworks.xstream.annotations.XStreamAlias("AddressType")
	private AddressTypeType AddressTypeField;

	@com.thoughtworks.xstream.annotations.XStreamAlias("HandledByEmployee")
	private long HandledByEmployeeField;

	@com.thoughtworks.xstream.annotations.XStreamAlias("RecurrenceSequenceSpecifier")
	private RecurrenceSequenceSpecifierType RecurrenceSequenceSpecifierField;

	@com.thoughtworks.xstream.annotations.XStreamAlias("RecurrenceDayInMonth")
	private long RecurrenceDayInMonthField;

	@com.thoughtworks.xstream.annotations.XStreamAlias("RecurrenceMonth")
	private long RecurrenceMonthField;

	@com.thoughtworks.xstream.annotations.XStreamAlias("RecurrenceDayOfWeek")
	private RecurrenceDayOfWeekType RecurrenceDayOfWeekField;

	@com.thoughtworks.xstream.annotations.XStreamAlias("SalesOpportunityId")
	private long SalesOpportunityIdField;

	@com.thoughtworks.xstream.annotations.XStreamAlias("SalesOpportunityLine")
	private long SalesOpportunityLineField;

	/**
	 * XStream writes enum fields by constant name, so renaming any constant in these nested enums
	 * changes the XML text and stops earlier XML that uses the old name from reading back.
	 * Reordering constants leaves the text unchanged.
	 */
	public static enum ClosedType {
		tNO,
		tYES,
	}

	public static enum PriorityType {
		pr_Low,
		pr_Normal,
		pr_High,
	}

	public static enum ActivityType {
		cn_Conversation,
		cn_Meeting,
		cn_Task,
		cn_Other,
		cn_Note,
		cn_Campaign,
	}

	/**
	 * DurationTypeType and ReminderTypeType list the same three constants, spelled as they stand,
	 * but they are distinct types. A value from one can only be moved to the other by name, for
	 * example ReminderTypeType.valueOf(d.name()), which maps du_Hours to du_Hours.
	 */
	public static enum DurationTypeType {
		du_Minuts,
		du_Hours,
		du_Days,
	}

	public static enum ReminderType {
		tNO,
		tYES,
	}

	public static enum ReminderTypeType {
		du_Minuts,
		du_Hours,
		du_Days,
	}

	public static enum PersonalFlagType {
		tNO,
		tYES,
	}

	public static enum InactiveFlagType {
		tNO,
		tYES,
	}

	public static enum TentativeFlagType {
		tNO,
		tYES,
	}

	/**
	 * rpNone is the first constant, so it has ordinal 0, and rpAnnually has ordinal 4. Code that
	 * stores ordinals instead of names would shift if a constant were inserted ahead of another.
	 */
	public static enum RecurrencePatternType {
		rpNone,
		rpDaily,
		rpWeekly,
		rpMonthly,
		rpAnnually,
	}

	public static enum EndTypeType {
		etNoEndDate,
		etByCounter,
		etByDate,
	}

	public static enum SundayType {
		tNO,
		tYES,
	}

	public static enum MondayType {
		tNO,
		tYES,
	}

	public static enum TuesdayType {
		tNO,
		tYES,
	}

	public static enum WednesdayType {
		tNO,
		tYES,
	}

	public static enum ThursdayType {
		tNO,
		tYES,
	}

	public static enum FridayType {
		tNO,
		tYES,
	}

	public static enum SaturdayType {
		tNO,
		tYES,
	}

	public static enum RepeatOptionType {
		roByDate,
		roByWeekDay,
	}

	public static enum IsRemovedType {
		tNO,
		tYES,
	}

	public static enum AddressTypeType {
		bo_ShipTo,
		bo_BillTo,
	}

	/**
	 * The ordinals run rsFirst 0 through rsFourth 3 and rsLast 4. Adding 1 to the ordinal gives 1
	 * to 4 for the first four constants but 5 for rsLast, so rsLast cannot be treated as a fifth
	 * position.
	 */
	public static enum RecurrenceSequenceSpecifierType {
		rsFirst,
		rsSecond,
		rsThird,
		rsFourth,
		rsLast,
	}

	/**
	 * The three general constants come before the seven single-day constants, so ordinal() matches
	 * no day-of-week numbering: rdowSun.ordinal() is 3 and rdowSat.ordinal() is 9. Compare by
	 * constant or by name instead.
	 */
	public static enum RecurrenceDayOfWeekType {
		rdowDay,
		rdowWeekDay,
		rdowWeekendDay,
		rdowSun,
		rdowMon,
		rdowTue,
		rdowWed,
		rdowThu,
		rdowFri,
		rdowSat,
	}

	/**
	 * @return the userFields
	 */
	public UserFields getUserFields() {
		// No UserFields field is declared here; the object comes from the inherited LazyGetFields
		// on every call, so that method decides whether repeated calls share one instance.
		return LazyGetFields();
	}

	public long getActivityCode() {
		return this.ActivityCodeField;
	}

	/**
	 * @param value the ActivityCode to set
	*/
	public void setActivityCode(long value) {
		// The name is registered before the assignment, so if registerChangedField throws, the old
		// value stays in place. The call is made on every set, even when the new value equals the
		// current one; for example, calling setActivityCode(7) twice passes ActivityCode twice.
		registerChangedField("ActivityCode");
		this.ActivityCodeField = value;
	}

	public String getCardCode() {
		return this.CardCodeField;
	}

	/**
	 * @param value the CardCode to set
	*/
	public void setCardCode(String value) {
		// Assigning CardCodeField directly would skip the registration, so any new code in this
		// class that changes a field has to go through its setter to be reported.
		registerChangedField("CardCode");
		this.CardCodeField = value;
	}

	public String getNotes() {
		return this.NotesField;
	}

	/**
	 * @param value the Notes to set
	*/
	public void setNotes(String value) {
		registerChangedField("Notes");
		this.NotesField = value;
	}

	public String getActivityDate() {
		return this.ActivityDateField;
	}

	/**
	 * @param value the ActivityDate to set
	*/
	public void setActivityDate(String value) {
		registerChangedField("ActivityDate");
		this.ActivityDateField = value;
	}

	public String getActivityTime() {
		return this.ActivityTimeField;
	}

	/**
	 * @param value the ActivityTime to set
	*/
	public void setActivityTime(String value) {
		registerChangedField("ActivityTime");
		this.ActivityTimeField = value;
	}

	public String getStartDate() {
		return this.StartDateField;
	}

	/**
	 * @param value the StartDate to set
	*/
	public void setStartDate(String value) {
		registerChangedField("StartDate");
		this.StartDateField = value;
	}

	public ClosedType getClosed() {
		return this.ClosedField;
	}

	/**
	 * @param value the Closed to set
	*/
	public void setClosed(ClosedType value) {
		// null is accepted and stored as is by the enum and String setters; only the primitive
		// setters can never hold null.
		registerChangedField("Closed");
		this.ClosedField = value;
	}

	public String getCloseDate() {
		return this.CloseDateField;
	}

	/**
	 * @param value the CloseDate to set
	*/
	public void setCloseDate(String value) {
		registerChangedField("CloseDate");
		this.CloseDateField = value;
	}

	public String getPhone() {
		return this.PhoneField;
	}

	/**
	 * @param value the Phone to set
	*/
	public void setPhone(String value) {
		registerChangedField("Phone");
		this.PhoneField = value;
	}

	public String getFax() {
		return this.FaxField;
	}

	/**
	 * @param value the Fax to set
	*/
	public void setFax(String value) {
		registerChangedField("Fax");
		this.FaxField = value;
	}

	public long getSubject() {
		return this.SubjectField;
	}

	/**
	 * @param value the Subject to set
	*/
	public void setSubject(long value) {
		// Subject is stored as a long code rather than text, so a caller holding a subject string
		// cannot pass it here.
		registerChangedField("Subject");
		this.SubjectField = value;
	}

	public String getDocType() {
		return this.DocTypeField;
	}

	/**
	 * @param value the DocType to set
	*/
	public void setDocType(String value) {
		registerChangedField("DocType");
		this.DocTypeField = value;
	}

	public String getDocNum() {
		return this.DocNumField;
	}

	/**
	 * @param value the DocNum to set
	*/
	public void setDocNum(String value) {
		registerChangedField("DocNum");
		this.DocNumField = value;
	}

	public String getDocEntry() {
		return this.DocEntryField;
	}

	/**
	 * @param value the DocEntry to set
	*/
	public void setDocEntry(String value) {
		registerChangedField("DocEntry");
		this.DocEntryField = value;
	}

	public PriorityType getPriority() {
		return this.PriorityField;
	}

	/**
	 * @param value the Priority to set
	*/
	public void setPriority(PriorityType value) {
		registerChangedField("Priority");
		this.PriorityField = value;
	}

	public String getDetails() {
		return this.DetailsField;
	}

	/**
	 * @param value the Details to set
	*/
	public void setDetails(String value) {
		registerChangedField("Details");
		this.DetailsField = value;
	}

	public ActivityType getActivityEnumType() {
		return this.ActivityField;
	}

	/**
	 * @param value the Activity to set
	*/
	public void setActivityEnumType(ActivityType value) {
		registerChangedField("Activity");
		this.ActivityField = value;
	}

	public long getActivityType() {
		return this.ActivityTypeField;
	}

	/**
	 * @param value the ActivityType to set
	*/
	public void setActivityType(long value) {
		// This stores the long aliased ActivityType and leaves the ActivityType enum field aliased
		// Activity untouched; setting one does not change the other.
		registerChangedField("ActivityType");
		this.ActivityTypeField = value;
	}

	public long getLocation() {
		return this.LocationField;
	}

	/**
	 * @param value the Location to set
	*/
	public void setLocation(long value) {
		registerChangedField("Location");
		this.LocationField = value;
	}

	public String getStartTime() {
		return this.StartTimeField;
	}

	/**
	 * @param value the StartTime to set
	*/
	public void setStartTime(String value) {
		registerChangedField("StartTime");
		this.StartTimeField = value;
	}

	public String getEndTime() {
		return this.EndTimeField;
	}

	/**
	 * @param value the EndTime to set
	*/
	public void setEndTime(String value) {
		registerChangedField("EndTime");
		this.EndTimeField = value;
	}

	public double getDuration() {
		return this.DurationField;
	}

	/**
	 * @param value the Duration to set
	*/
	public void setDuration(double value) {
		// No range check is made, so negative or NaN durations are stored and serialized as given.
		registerChangedField("Duration");
		this.DurationField = value;
	}

	public DurationTypeType getDurationType() {
		return this.DurationTypeField;
	}

	/**
	 * @param value the DurationType to set
	*/
	public void setDurationType(DurationTypeType value) {
		registerChangedField("DurationType");
		this.DurationTypeField = value;
	}

	public long getSalesEmployee() {
		return this.SalesEmployeeField;
	}

	/**
	 * @param value the SalesEmployee to set
	*/
	public void setSalesEmployee(long value) {
		registerChangedField("SalesEmployee");
		this.SalesEmployeeField = value;
	}

	public long getContactPersonCode() {
		return this.ContactPersonCodeField;
	}

	/**
	 * @param value the ContactPersonCode to set
	*/
	public void setContactPersonCode(long value) {
		registerChangedField("ContactPersonCode");
		this.ContactPersonCodeField = value;
	}

	public long getHandledBy() {
		return this.HandledByField;
	}

	/**
	 * @param value the HandledBy to set
	*/
	public void setHandledBy(long value) {
		registerChangedField("HandledBy");
		this.HandledByField = value;
	}

	public ReminderType getReminder() {
		return this.ReminderField;
	}

	/**
	 * @param value the Reminder to set
	*/
	public void setReminder(ReminderType value) {
		registerChangedField("Reminder");
		this.ReminderField = value;
	}

	public double getReminderPeriod() {
		return this.ReminderPeriodField;
	}

	/**
	 * @param value the ReminderPeriod to set
	*/
	public void setReminderPeriod(double value) {
		// ReminderPeriod is a double and takes any value without checking it against the Reminder
		// flag. Setting a period while Reminder is tNO or null still stores and registers it.
		registerChangedField("ReminderPeriod");
		this.ReminderPeriodField = value;
	}

	public ReminderTypeType getReminderType() {
		return this.ReminderTypeField;
	}

	/**
	 * @param value the ReminderType to set
	*/
	public void setReminderType(ReminderTypeType value) {
		registerChangedField("ReminderType");
		this.ReminderTypeField = value;
	}

	public String getCity() {
		return this.CityField;
	}

	/**
	 * @param value the City to set
	*/
	public void setCity(String value) {
		registerChangedField("City");
		this.CityField = value;
	}

	public PersonalFlagType getPersonalFlag() {
		return this.PersonalFlagField;
	}

	/**
	 * @param value the PersonalFlag to set
	*/
	public void setPersonalFlag(PersonalFlagType value) {
		registerChangedField("PersonalFlag");
		this.PersonalFlagField = value;
	}

	public String getStreet() {
		return this.StreetField;
	}

	/**
	 * @param value the Street to set
	*/
	public void setStreet(String value) {
		registerChangedField("Street");
		this.StreetField = value;
	}

	public long getParentObjectId() {
		return this.ParentObjectIdField;
	}

	/**
	 * @param value the ParentObjectId to set
	*/
	public void setParentObjectId(long value) {
		// Each setter touches only its own field, so setting ParentObjectId leaves
		// ParentObjectType as it was, and the reverse holds too.
		registerChangedField("ParentObjectId");
		this.ParentObjectIdField = value;
	}

	public String getParentObjectType() {
		return this.ParentObjectTypeField;
	}

	/**
	 * @param value the ParentObjectType to set
	*/
	public void setParentObjectType(String value) {
		registerChangedField("ParentObjectType");
		this.ParentObjectTypeField = value;
	}

	public String getRoom() {
		return this.RoomField;
	}

	/**
	 * @param value the Room to set
	*/
	public void setRoom(String value) {
		registerChangedField("Room");
		this.RoomField = value;
	}

	public InactiveFlagType getInactiveFlag() {
		return this.InactiveFlagField;
	}

	/**
	 * @param value the InactiveFlag to set
	*/
	public void setInactiveFlag(InactiveFlagType value) {
		registerChangedField("InactiveFlag");
		this.InactiveFlagField = value;
	}

	public String getState() {
		return this.StateField;
	}

	/**
	 * @param value the State to set
	*/
	public void setState(String value) {
		registerChangedField("State");
		this.StateField = value;
	}

	public long getPreviousActivity() {
		return this.PreviousActivityField;
	}

	/**
	 * @param value the PreviousActivity to set
	*/
	public void setPreviousActivity(long value) {
		registerChangedField("PreviousActivity");
		this.PreviousActivityField = value;
	}

	public String getCountry() {
		return this.CountryField;
	}

	/**
	 * @param value the Country to set
	*/
	public void setCountry(String value) {
		registerChangedField("Country");
		this.CountryField = value;
	}

	public long getStatus() {
		return this.StatusField;
	}

	/**
	 * @param value the Status to set
	*/
	public void setStatus(long value) {
		registerChangedField("Status");
		this.StatusField = value;
	}

	public TentativeFlagType getTentativeFlag() {
		return this.TentativeFlagField;
	}

	/**
	 * @param value the TentativeFlag to set
	*/
	public void setTentativeFlag(TentativeFlagType value) {
		registerChangedField("TentativeFlag");
		this.TentativeFlagField = value;
	}

	public String getEndDueDate() {
		return this.EndDueDateField;
	}

	/**
	 * @param value the EndDueDate to set
	*/
	public void setEndDueDate(String value) {
		registerChangedField("EndDueDate");
		this.EndDueDateField = value;
	}

	public String getDocTypeEx() {
		return this.DocTypeExField;
	}

	/**
	 * @param value the DocTypeEx to set
	*/
	public void setDocTypeEx(String value) {
		registerChangedField("DocTypeEx");
		this.DocTypeExField = value;
	}

	public long getAttachmentEntry() {
		return this.AttachmentEntryField;
	}

	/**
	 * @param value the AttachmentEntry to set
	*/
	public void setAttachmentEntry(long value) {
		registerChangedField("AttachmentEntry");
		this.AttachmentEntryField = value;
	}

	public RecurrencePatternType getRecurrencePattern() {
		return this.RecurrencePatternField;
	}

	/**
	 * @param value the RecurrencePattern to set
	*/
	public void setRecurrencePattern(RecurrencePatternType value) {
		// Changing the pattern does not reset the weekday flags, EndType or the series dates.
		// Values set earlier remain and stay registered as changed.
		registerChangedField("RecurrencePattern");
		this.RecurrencePatternField = value;
	}

	public EndTypeType getEndType() {
		return this.EndTypeField;
	}

	/**
	 * @param value the EndType to set
	*/
	public void setEndType(EndTypeType value) {
		registerChangedField("EndType");
		this.EndTypeField = value;
	}

	public String getSeriesStartDate() {
		return this.SeriesStartDateField;
	}

	/**
	 * @param value the SeriesStartDate to set
	*/
	public void setSeriesStartDate(String value) {
		registerChangedField("SeriesStartDate");
		this.SeriesStartDateField = value;
	}

	public String getSeriesEndDate() {
		return this.SeriesEndDateField;
	}

	/**
	 * @param value the SeriesEndDate to set
	*/
	public void setSeriesEndDate(String value) {
		registerChangedField("SeriesEndDate");
		this.SeriesEndDateField = value;
	}

	public long getMaxOccurrence() {
		return this.MaxOccurrenceField;
	}

	/**
	 * @param value the MaxOccurrence to set
	*/
	public void setMaxOccurrence(long value) {
		// Any long is accepted here, including 0 or a negative count, and it is stored regardless
		// of which EndType is set.
		registerChangedField("MaxOccurrence");
		this.MaxOccurrenceField = value;
	}

	public long getInterval() {
		return this.IntervalField;
	}

	/**
	 * @param value the Interval to set
	*/
	public void setInterval(long value) {
		registerChangedField("Interval");
		this.IntervalField = value;
	}

	public SundayType getSunday() {
		return this.SundayField;
	}

	/**
	 * @param value the Sunday to set
	*/
	public void setSunday(SundayType value) {
		registerChangedField("Sunday");
		this.SundayField = value;
	}

	public MondayType getMonday() {
		return this.MondayField;
	}

	/**
	 * @param value the Monday to set
	*/
	public void setMonday(MondayType value) {
		registerChangedField("Monday");
		this.MondayField = value;
	}

	public TuesdayType getTuesday() {
		return this.TuesdayField;
	}

	/**
	 * @param value the Tuesday to set
	*/
	public void setTuesday(TuesdayType value) {
		registerChangedField("Tuesday");
		this.TuesdayField = value;
	}

	public WednesdayType getWednesday() {
		return this.WednesdayField;
	}

	/**
	 * @param value the Wednesday to set
	*/
	public void setWednesday(WednesdayType value) {
		registerChangedField("Wednesday");
		this.WednesdayField = value;
	}

	public ThursdayType getThursday() {
		return this.ThursdayField;
	}

	/**
	 * @param value the Thursday to set
	*/
	public void setThursday(ThursdayType value) {
		// The weekday setters each register only their own day's name, so setting several days
		// produces one registration per call, in call order.
		registerChangedField("Thursday");
		this.ThursdayField = value;
	}

	public FridayType getFriday() {
		return this.FridayField;
	}

	/**
	 * @param value the Friday to set
	*/
	public void setFriday(FridayType value) {
		registerChangedField("Friday");
		this.FridayField = value;
	}

	public SaturdayType getSaturday() {
		return this.SaturdayField;
	}

	/**
	 * @param value the Saturday to set
	*/
	public void setSaturday(SaturdayType value) {
		registerChangedField("Saturday");
		this.SaturdayField = value;
	}

	public RepeatOptionType getRepeatOption() {
		return this.RepeatOptionField;
	}

	/**
	 * @param value the RepeatOption to set
	*/
	public void setRepeatOption(RepeatOptionType value) {
		registerChangedField("RepeatOption");
		this.RepeatOptionField = value;
	}

	public long getBelongedSeriesNum() {
		return this.BelongedSeriesNumField;
	}

	/**
	 * @param value the BelongedSeriesNum to set
	*/
	public void setBelongedSeriesNum(long value) {
		registerChangedField("BelongedSeriesNum");
		this.BelongedSeriesNumField = value;
	}

	public IsRemovedType getIsRemoved() {
		return this.IsRemovedField;
	}

	/**
	 * @param value the IsRemoved to set
	*/
	public void setIsRemoved(IsRemovedType value) {
		registerChangedField("IsRemoved");
		this.IsRemovedField = value;
	}

	public String getAddressName() {
		return this.AddressNameField;
	}

	/**
	 * @param value the AddressName to set
	*/
	public void setAddressName(String value) {
		registerChangedField("AddressName");
		this.AddressNameField = value;
	}

	public AddressTypeType getAddressType() {
		return this.AddressTypeField;
	}

	/**
	 * @param value the AddressType to set
	*/
	public void setAddressType(AddressTypeType value) {
		// AddressType is independent of AddressName; either one can be set or left null without
		// affecting the other.
		registerChangedField("AddressType");
		this.AddressTypeField = value;
	}

	public long getHandledByEmployee() {
		return this.HandledByEmployeeField;
	}

	/**
	 * @param value the HandledByEmployee to set
	*/
	public void setHandledByEmployee(long value) {
		registerChangedField("HandledByEmployee");
		this.HandledByEmployeeField = value;
	}

	public RecurrenceSequenceSpecifierType getRecurrenceSequenceSpecifier() {
		return this.RecurrenceSequenceSpecifierField;
	}

	/**
	 * @param value the RecurrenceSequenceSpecifier to set
	*/
	public void setRecurrenceSequenceSpecifier(RecurrenceSequenceSpecifierType value) {
		registerChangedField("RecurrenceSequenceSpecifier");
		this.RecurrenceSequenceSpecifierField = value;
	}

	public long getRecurrenceDayInMonth() {
		return this.RecurrenceDayInMonthField;
	}

	/**
	 * @param value the RecurrenceDayInMonth to set
	*/
	public void setRecurrenceDayInMonth(long value) {
		// Any long is accepted, including 0 or values past 31; no check against RecurrenceMonth is
		// made.
		registerChangedField("RecurrenceDayInMonth");
		this.RecurrenceDayInMonthField = value;
	}

	public long getRecurrenceMonth() {
		return this.RecurrenceMonthField;
	}

	/**
	 * @param value the RecurrenceMonth to set
	*/
	public void setRecurrenceMonth(long value) {
		registerChangedField("RecurrenceMonth");
		this.RecurrenceMonthField = value;
	}

	public RecurrenceDayOfWeekType getRecurrenceDayOfWeek() {
		return this.RecurrenceDayOfWeekField;
	}

	/**
	 * @param value the RecurrenceDayOfWeek to set
	*/
	public void setRecurrenceDayOfWeek(RecurrenceDayOfWeekType value) {
		registerChangedField("RecurrenceDayOfWeek");
		this.RecurrenceDayOfWeekField = value;
	}

	public long getSalesOpportunityId() {
		return this.SalesOpportunityIdField;
	}

	/**
	 * @param value the SalesOpportunityId to set
	*/
	public void setSalesOpportunityId(long value) {
		registerChangedField("SalesOpportunityId");
		this.SalesOpportunityIdField = value;
	}

	public long getSalesOpportunityLine() {
		return this.SalesOpportunityLineField;
	}

	/**
	 * @param value the SalesOpportunityLine to set
	*/
	public void setSalesOpportunityLine(long value) {
		// SalesOpportunityId and SalesOpportunityLine are set independently. Like every other
		// setter, this one stores the value after registering the name, and the field keeps it
		// until the next set or a fresh read from XML.
		registerChangedField("SalesOpportunityLine");
		this.SalesOpportunityLineField = value;
	}

}
