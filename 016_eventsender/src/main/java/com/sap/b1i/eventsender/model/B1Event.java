/*
 * Holds one business event read from a source database and renders it as a b1e-prefixed XML
 * fragment. Setters fill the fields, and toXml reads the source DB, object and transaction type,
 * user code and id, source site, port and type, plus a tab-separated key list. It escapes each
 * value through StringUtil and substitutes it into two fixed templates. The sequence ID, GUID,
 * timestamps, status and retry count are carried on the object but never written into the XML.
 */
package com.sap.b1i.eventsender.model;

import com.sap.b1i.eventsender.util.StringUtil;

public class B1Event {
	/**
	 * Every field starts with a non-null default (empty string, zero, or the time of
	 * construction), and userCode starts as "unknown". toXml outputs these defaults as is on an
	 * instance whose setters were never called.
	 */
	private Integer sequenceID = new Integer(0);
	private String eventGUID = "";
	private String eventSourceDB = "";
	private String eventTimeStamp = "";
	private String eventStatus = "";
	private Integer eventRetry = new Integer(0);
	private java.util.Date eventSendTimeStamp = new java.util.Date();
	private String objType = "";
	private String transType = "";
	private Integer keyNum = new Integer(0);
	private String keyFieldNames = "";
	private String keyFieldValues = "";
	private String userCode = "unknown";
	private String userId = "";
	private String sourceSite = "";
	
	private String sourcePort = "";
	private String sourceType = "";
	
	/**
	 * Each %name% placeholder occurs exactly once in this template. %keys% receives the
	 * concatenated B1EVENT_KEY_FORMAT entries and %keycount% receives the raw keyNum.
	 */
	private static final String B1EVENT_FORMAT = "<b1e:b1event><b1e:eventsource>%sourcedb%</b1e:eventsource><b1e:objecttype>%objecttype%</b1e:objecttype><b1e:transactiontype>%transactiontype%</b1e:transactiontype><b1e:usercode>%usercode%</b1e:usercode><b1e:userid>%userid%</b1e:userid><b1e:keys count=\"%keycount%\">%keys%</b1e:keys><b1e:sourcesite>%sourcesite%</b1e:sourcesite><b1e:sourceport>%sourceport%</b1e:sourceport><b1e:sourcetype>%sourcetype%</b1e:sourcetype></b1e:b1event>";
	private static final String B1EVENT_KEY_FORMAT = "<b1e:key><b1e:name>%keyname%</b1e:name><b1e:value>%keyvalue%</b1e:value></b1e:key>";

	
	
	public String getSourceType() {
		return sourceType;
	}

	public void setSourceType(String aSourceType) {
		sourceType = aSourceType;
	}
	
	public String getSourcePort() {
		return sourcePort;
	}

	public void setSourcePort(String aSourcePort) {
		sourcePort = aSourcePort;
	}

	public B1Event() {

	}

    public Integer getSequenceID() {
        return sequenceID ;
    }
	
	public Integer getEventRetry() {
		return eventRetry;
	}

	public java.util.Date getEventSendTimeStamp() {
		return eventSendTimeStamp;
	}

	public String getEventSourceDB() {
		return eventSourceDB;
	}

	public String getEventStatus() {
		return eventStatus;
	}

	public String getEventTimeStamp() {
		return eventTimeStamp;
	}

	public String getKeyFieldNames() {
		return keyFieldNames;
	}

	public String getKeyFieldValues() {
		return keyFieldValues;
	}

	public Integer getKeyNum() {
		return keyNum;
	}

	public String getObjType() {
		return objType;
	}

	public String getTransType() {
		return transType;
	}
	
	public void setEventRetry(Integer aEventRetry) {
		eventRetry = aEventRetry;
	}

	public void setEventSendTimeStamp(java.util.Date aEventSendTimeStamp) {
		eventSendTimeStamp = aEventSendTimeStamp;
	}

	public void setEventSourceDB(String aEventSourceDB) {
		eventSourceDB = aEventSourceDB;
	}

	public void setEventStatus(String aEventStatus) {
		eventStatus = aEventStatus;
	}

	public void setEventTimeStamp(String aEventTimeStamp) {
		eventTimeStamp = aEventTimeStamp;
	}

	public void setKeyFieldNames(String aKeyFieldNames) {
		keyFieldNames = aKeyFieldNames;
	}

	public void setKeyFieldValues(String aKeyFieldValues) {
		keyFieldValues = aKeyFieldValues;
	}

	public void setKeyNum(Integer aKeyNum) {
		keyNum = aKeyNum;
	}

	public void setObjType(String aObjType) {
		// Tab characters in the object type are stored as spaces.
		objType = new StringUtil(aObjType).replaceAll("\t"," ").toString();
	}

	public void setTransType(String aTransType) {
		transType = aTransType;
	}

	public String getEventGUID() {
		return eventGUID;
	}

	public void setEventGUID(String aEventGUID) {
		eventGUID = aEventGUID;
	}

	public void setSequenceID(Integer aSequenceID) {
		sequenceID = aSequenceID;
	}

	public String getUserCode() {
		return userCode;
	}

	public void setUserCode(String aUserCode) {
		userCode = aUserCode;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}
	
	public String getSourceSite() {
		return sourceSite;
	}

	public void setSourceSite(String aSourceSite) {
		sourceSite = aSourceSite;
	}

	public String toXml() {
		// Key names and values are parallel tab-separated lists. An empty string splits into one
		// empty entry, not zero entries.
		String[] keyNames = getKeyFieldNames().split("\t");
		String[] keyValues = getKeyFieldValues().split("\t");

		//concatenate the keys
		String keys = "";
		// keyNum, not the list lengths, decides how many key elements are written. With keyNum 2,
		// names "A\tB" and values "7", the output holds A=7 and B=EmptyFieldValue. List entries
		// beyond keyNum are dropped.
		int keyCount = getKeyNum().intValue();
		for (int index = 0; index < keyCount; index++) {
			String name = "EmptyFieldKey";
			String value = "EmptyFieldValue";

			if (index < keyNames.length) {
				name = keyNames[index];
			}

			if (index < keyValues.length) {
				value = keyValues[index];
			}

			// The placeholder defaults and the real entries both pass through the same escaping
			// before insertion. The template markup itself is left unescaped.
			name = StringUtil.escapeXml(name);
			value = StringUtil.escapeXml(value);

			keys += new StringUtil(B1EVENT_KEY_FORMAT)
			.replaceAll("%keyname%", name)
			.replaceAll("%keyvalue%", value).toString();
		}

                String eventSourceDb = StringUtil.escapeXml(getEventSourceDB());
		String objType = StringUtil.escapeXml(getObjType());
		String transType = StringUtil.escapeXml(getTransType());
		String userCode = StringUtil.escapeXml(getUserCode());
		String sourceSite = StringUtil.escapeXml(getSourceSite());
		String sourcePort = StringUtil.escapeXml(getSourcePort());
		// Maps the source type string to a numeric code using case-sensitive exact matches. Any
		// other value, including the empty default, yields "0". For example, "HANA" gives "9" but
		// "hana" gives "0".
		String sourceTypeId= "0";
		if(sourceType.equals("MSSQL")){
			sourceTypeId="1";
		}
		else if(sourceType.equals("DB2")) {
			sourceTypeId="2";
		}		 
		else if(sourceType.equals("MSSQL_2005")) {
			sourceTypeId="4";
		}
		else if(sourceType.equals("MAXDB")) {
			sourceTypeId="5";
		}
		else if(sourceType.equals("MSSQL_2008")) {
			sourceTypeId="6";	
		}
		else if(sourceType.equals("HANA")) {
			sourceTypeId="9";	
		}

		// %userid% is escaped inline here rather than in the locals above. %keys% is inserted as
		// already-built markup and is not escaped again.
		return new StringUtil(B1EVENT_FORMAT).replaceFirst("%sourcedb%", eventSourceDb).replaceFirst("%objecttype%", objType).replaceFirst("%transactiontype%", transType)
		.replaceFirst("%usercode%", userCode).replaceFirst("%userid%", StringUtil.escapeXml(userId)).replaceFirst("%keycount%", getKeyNum().toString()).replaceFirst("%keys%", keys).replaceFirst("%sourcesite%", sourceSite).replaceFirst("%sourceport%", sourcePort).replaceFirst("%sourcetype%", sourceTypeId).toString();
	}

}
