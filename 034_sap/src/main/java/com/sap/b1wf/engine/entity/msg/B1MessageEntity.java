/*
 * Maps one queued workflow message to a row of the SWFQ table, with AWFQ named as its log table
 * and LogInst as the log instance column. Each annotated field names its column, and the fields
 * marked logField belong to the log record. Most setters report the changed column name to
 * PersistentObject.onPropertyChange before storing the new value. The trigger parameters go
 * through the named converter class, which EntityField loads by name and calls to convert the
 * value in both directions.
 */
package com.sap.b1wf.engine.entity.msg;

import com.sap.b1wf.engine.annotation.Field;
import com.sap.b1wf.engine.annotation.Table;
import com.sap.b1wf.engine.entity.PersistentObject;
import com.sap.b1wf.engine.enumeration.TriggerEvent;

import org.joda.time.DateTime;

/**
 * @ClassName: B1MessageEntity
 * @Description: entity mapping for command message 
 *
 */
@Table(name="SWFQ", logName="AWFQ", logInstName="LogInst", common=true)
public class B1MessageEntity extends PersistentObject {
	
	@Field(name="SequenceID", isKey=true)
	private Long id;
	
	@Field(name="SourceDB")
	private String sourceDb;
	
	/**
	 * isB1DateTime makes EntityField.getSqlValue format this with WFDatetime.sqlDateTimeFormatter;
	 * reading parses the column text through WFDatetime.parseDateTime.
	 */
	@Field(name="Timestamp", isB1DateTime=true)
	private DateTime timestamp;
	
	@Field(name="ObjectType")
	private String objectType;
	
	@Field(name="TransType")
	private String transType;
	
	@Field(name="FieldsInKe")
	private String fieldInKey;
	
	@Field(name="FieldNames")
	private String fieldName;
	
	@Field(name="FieldValue")
	private String fieldValue;
	
	@Field(name="UserID")
	private String userId;
	
	@Field(name="TaskID")
	private Long taskId;
	
	/**
	 * Stored as the enum constant's toString text and read back by exact match against the
	 * constants; text that matches none leaves the field without a value.
	 */
	@Field(name="TrigEvntID")
	private TriggerEvent trigEventId;
	
	@Field(name="TrigParams", converter="com.sap.b1wf.engine.entity.util.converters.TriggerParamsConverter")
	private B1MessageParams trigParams;	

	@Override
	public String getIdentity() {
		// Only a positive id counts as an identity: null or 0 gives null, while 42 gives "42", so
		// an entity whose key has not been assigned reports none.
		return null != this.id && this.id > 0 ? String.valueOf(this.id) : null;
	}

	@Override
	public void setIdentity(String identity) {
		// Long.parseLong throws NumberFormatException for null or non-numeric text, so callers
		// must pass a decimal key such as "42".
		this.id = Long.parseLong(identity);
	}
	

	/* LOG */
	@Field(name="LogInst", logField=true)
	private Long logInst;
	
	
	/**
	 * Defaults to true, so a message counts as successful unless marked otherwise; isB1Boolean
	 * makes getSqlValue write Y or N, and N when the value is null.
	 */
	@Field(name="IsSuccess", logField=true, isB1Boolean=true)
	private Boolean success = true;
	
	@Field(name="ResultMemo", logField=true)
	private String memo;	
		
 	/* get/set methods */
	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.onPropertyChange("SequenceID");
		this.id = id;
	}

	public String getSourceDb() {
		return sourceDb;
	}

	public void setSourceDb(String sourceDb) {
		this.onPropertyChange("SourceDB");
		this.sourceDb = sourceDb;
	}

	public DateTime getTimestamp() {
		return timestamp;
	}

	public void setTimestamp(DateTime timestamp) {
		this.onPropertyChange("Timestamp");
		this.timestamp = timestamp;
	}

	public String getObjectType() {
		return objectType;
	}

	public void setObjectType(String objectType) {
		this.onPropertyChange("ObjectType");
		this.objectType = objectType;
	}

	public String getTransType() {
		return transType;
	}

	public void setTransType(String transType) {
		this.onPropertyChange("TransType");
		this.transType = transType;
	}

	public String getFieldInKey() {
		return fieldInKey;
	}

	public void setFieldInKey(String fieldInKey) {
		this.onPropertyChange("FieldsInKe");
		this.fieldInKey = fieldInKey;
	}

	public String getFieldName() {
		return fieldName;
	}

	public void setFieldName(String fieldName) {
		this.onPropertyChange("FieldNames");
		this.fieldName = fieldName;
	}

	public String getFieldValue() {
		return fieldValue;
	}

	public void setFieldValue(String fieldValue) {
		this.onPropertyChange("FieldValue");
		this.fieldValue = fieldValue;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.onPropertyChange("UserID");
		this.userId = userId;
	}

	public Long getTaskId() {
		return taskId;
	}

	public void setTaskId(Long taskId) {
		this.onPropertyChange("TaskID");
		this.taskId = taskId;
	}

	public TriggerEvent getTrigEventId() {
		return this.trigEventId;
	}

	public void setTrigEventId(TriggerEvent trigEventId) {
		this.onPropertyChange("TrigEvntID");
		this.trigEventId = trigEventId;
	}

	public B1MessageParams getTrigParams() {
		return trigParams;
	}

	public void setTrigParams(B1MessageParams trigParams) {
		this.onPropertyChange("TrigParams");
		this.trigParams = trigParams;
	}
	
	public Long getLogInst() {
		return logInst;
	}

	public void setLogInst(Long logInst) {
		this.onPropertyChange("LogInst");
		this.logInst = logInst;
	}

	public Boolean getSuccess() {
		return success;
	}

	public void setSuccess(Boolean success) {
		this.success = success;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

}
