package com.sap.b1i.adapter.dia;

import java.util.Hashtable;

/**
 * Common InboundPayload
 * 
 */
class CommonInboundPayload extends InboundPayload {

	/**
	 * Whether return error if the object already exists
	 */
	String insertOnExists = "error";

	/**
	 * Update policy
	 */
	String updatePolicy = "regular";

	/**
	 * Whether return one error if the object is missing
	 */
	String updateOnMiss = "fallback2I";

	/**
	 * Header part
	 */
	String headerPart;
	
	/**
	 * Body part
	 */
	String bodyPart;

	/**
	 * BOM part
	 */
	String bomPart;
	
	/**
	 * Action
	 */
	String action;
	
	/**
	 * Object type
	 */
	String objectType;
	
	/**
	 * Version
	 */
	Integer version;
	
	/**
	 * Service name
	 */
	String serviceName;
	
	/**
	 * Service code
	 */
	String serviceCode;
	
	Integer xmlExportType;

	Integer attachmentEntry;
	
	String[] paramTypes = new String[0];
	
	public String[] getParamTypes() {
		return paramTypes;
	}
	
	public void setParamTypes(String[] parmaTypes) {
		paramTypes = parmaTypes;
	}
	
	Object[] paramValues = new Object[0];
	
	public Object[] getParamValues() {
		return paramValues;
	}
	
	public void setParamValues(Object[] paramValues) {
		this.paramValues = paramValues;
	}	
	
	private Hashtable serviceMap = new Hashtable(6);
	
	/**
	 * Whether it has key
	 */
	private boolean hasKey = false;

	/**
	 * Query parameter
	 */
	OrderedProperties queryParams = new OrderedProperties();

	/**
	 * User tables
	 */
	UserTables userTables = new UserTables();

	/**
	 * toString
	 */
	public String toString() {
		StringBuffer sb = new StringBuffer();
		sb.append("\r\n headerPart:\n" + headerPart);
		sb.append("\r\n bodyPart:\n" + bodyPart);
		sb.append("\r\n bomPart:\n" + bomPart);
		sb.append("\r\n actionType: " + action);
		sb.append("\r\n objectType: " + objectType);
		sb.append("\r\n version: " + version);
		sb.append("\r\n queryParams: " + queryParams);
		sb.append("\r\n userTables: " + userTables);
		sb.append("\r\n serviceName: " + serviceName);
		sb.append("\r\n serviceCode: " + serviceCode);
		
		sb.append("\r\n parameters: ");
		for (int i = 0; i < paramTypes.length; i++)
		{
			sb.append("\r\n\ttype: " + paramTypes[i] + "\tvalue: " + paramValues[i]);
		}

		return sb.toString();
	}
	
	String getHeaderPart() {
		return headerPart;
	}

	String getBodyPart() {
		return bodyPart;
	}

	String getBomPart() {
		return bomPart;
	}

	String getBomPartWithXmlDeclaration() {
		StringBuffer sb = new StringBuffer("<?xml version=\"1.0\" encoding=\"UTF-16\"?>");
		sb.append(bomPart);
		return sb.toString();
	}

	String getAction() {
		return action;
	}

	String getObjectType() {
		return objectType;
	}

	/**
	 * Set object type
	 * 
	 * @param objectType
	 * 			object type
	 */
	public void setObjectType(String objectType) {
		this.objectType = objectType;
	}
	
	/**
	 * Set action string
	 * 
	 * @param action
	 * 			action string
	 */
	public void setAction(String action) {
		this.action = action;
	}
	
	Integer getSchemaVersion() {
		return version;
	}

	OrderedProperties getQueryParams() {
		return queryParams;
	}

	/**
	 * Return user tables
	 */
	UserTables getUserTables() {
		return userTables;
	}

	/**
	 * Return InsertOnExists
	 */
	String getInsertOnExists() {
		return insertOnExists;
	}

	/**
	 * Return whether InsertOnExists is "fallback2U"
	 */
	boolean isFallback2U() {
		return "fallback2U".equalsIgnoreCase(insertOnExists);
	}

	/**
	 * Set InserOnExists
	 */
	void setInsertOnExists(String insertOnExists) {
		this.insertOnExists = insertOnExists;
	}

	/**
	 * Return UpdateOnMiss
	 */
	String getUpdateOnMiss() {
		return updateOnMiss;
	}

	/**
	 * Return whether it's 2I
	 */
	boolean isFallback2I() {
		return "fallback2I".equalsIgnoreCase(updateOnMiss);
	}

	/**
	 * Set UpdateOnMiss
	 */
	void setUpdateOnMiss(String updateOnMiss) {
		this.updateOnMiss = updateOnMiss;
	}
	
	/**
	 * Return update policy
	 * 
	 * @return
	 * 			update policy
	 */
	String getUpdatePolicy() {
		return updatePolicy;
	}

	/**
	 * Return if it is deleteUpdate
	 */
	boolean isDeleteUpdate() {
		return "delete_insert".equalsIgnoreCase(updatePolicy);
	}

	/**
	 * Set UpdatePolicy
	 * 
	 * @param updatePolicy
	 * 			update policy
	 */
	void setUpdatePolicy(String updatePolicy) {
		this.updatePolicy = updatePolicy;
	}
	
	/**
	 * Returns whether contains key
	 * 
	 * @return
	 * 			true if it has key
	 */
	boolean containsKey() {
		return hasKey;
	}

	/**
	 * Set whether it has key
	 * 
	 * @param hasKey
	 * 			true if it has key
	 */
	void setHasKey(boolean hasKey) {
		this.hasKey = hasKey;
	}
	
	String getServiceMethod(String key){
		return (String)serviceMap.get(key);
	}
	
	void putServiceMethod(String key,String value){
	    if (key==null||key.length()==0)
		return;
	    serviceMap.put(key,value);
	}
	
	String getServiceName()
	{
		return this.serviceName;
	}
	
	void setServiceName(String s)
	{
		this.serviceName = s;
	}
	
	boolean isServiceCall()
	{
		return serviceName!=null && serviceName.length()>0;
	}
	
    boolean isGeneralServiceCall()
	{
		return "GeneralService".equals(serviceName);
	}
	
	String getServiceCode()
	{
		return this.serviceCode;
	}
	
	void setServiceCode(String s)
	{
		this.serviceCode = s;
	}

	/**
	 * Return the export type
	 * @return
	 * 			export type
	 */
	public Integer getXmlExportType() {
		return xmlExportType;
	}

	/**
	 * Set export type
	 * @param exportType
	 * 			export type
	 */
	public void setXmlExportType(Integer exportType) {
		this.xmlExportType = exportType;
	}

	/**
	 * Get the attachment entry ID
	 * @return
	 * 		  attachment entry ID
	 */
	public Integer getAttachmentEntry() {
		return	attachmentEntry;
	}

	/**
	 * Set the attachment entry ID
	 * @param	attachmentEntry, the attachment entry ID.
	 */
	public void setAttachmentEntry(Integer attachmentEntry) {
		this.attachmentEntry = attachmentEntry;
	}
}
