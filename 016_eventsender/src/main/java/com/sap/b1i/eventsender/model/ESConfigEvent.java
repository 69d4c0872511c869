/*
 * Builds an XML snapshot of the event sender's configuration, meant to be sent as a configuration
 * event. toXml reads data source, B1i connection, proxy and batching settings from the
 * PropertiesHelper, always at index 0, and fills one placeholder per value in XML_TEMPLATE. For
 * each registered company it calls getCompanyXml, which adds the company's receiver, status and
 * solution type. When the shared filter manager has a filter for that company, it also adds the
 * included and excluded object types and the excluded users. The optional B1Event only supplies
 * the guid and event timestamp attributes.
 */
package com.sap.b1i.eventsender.model;

import com.sap.b1i.eventsender.PropertiesHelper;
import com.sap.b1i.eventsender.b1eventfilter.B1EventFilter;
import com.sap.b1i.eventsender.b1eventfilter.B1EventFilterMana;
import com.sap.b1i.eventsender.util.StringUtil;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Vector;

/**
 * This is a object class to hold and process a ES Config Event.
 */
public class ESConfigEvent {
	/**
	 * Written unchanged into the esversion attribute of every generated document.
	 */
	private final String esVersion = "1.9.7";
	
	/** ES Configuration Event XML Template */
	private final String XML_TEMPLATE = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>" +
			"<SYN hostname=\"%hostname%\" guid=\"%guid%\"  timestamp=\"%timestamp%\" timestamp.event=\"%timestamp.event%\" esversion=\"%esversion%\">"
			+"<datasource><dbserver>%dbserver%</dbserver><dbport>%dbport%</dbport><dbtype>%dbtype%</dbtype><setupusername>%setupusername%</setupusername><setuppassword>%setuppassword%</setuppassword>"
			+"<runningusername>%runningusername%</runningusername><runningpassword>%runningpassword%</runningpassword><trustedconnection>%trustedconnection%</trustedconnection><eventlogdbname>%eventlogdbname%</eventlogdbname></datasource>"
			+"<esconfig><protocol>%protocol%</protocol><b1ihost>%b1ihost%</b1ihost><b1iport>%b1iport%</b1iport>"
			+"<authenType>%authenType%</authenType><b1iusername>%b1iusername%</b1iusername><b1ipassword>%b1ipassword%</b1ipassword>"
			+"<directsend>%directsend%</directsend><notificationMechan>%notificationMechan%</notificationMechan>"
			+"<proxyhost>%proxyhost%</proxyhost><proxyport>%proxyport%</proxyport><batchcount>%batchcount%</batchcount><idletime>%idletime%</idletime>"
			+"<companyList>%companylist%</companyList></esconfig></SYN>";
	
	/** Company List XML data of ES Configuration Template */
	private final String COMPANY_TEMPLATE = "<company><name>%name%</name><receiver>%receiver%</receiver>" +
			"<status>%status%</status><solutionType>%solutionType%</solutionType>" +
			"<eventfilter><includeObjectList>%includeObjectList%</includeObjectList><excludeObjectList>%excludeObjectList%</excludeObjectList>"+
			"<completeJE>%completeJE%</completeJE><excludeB1UserList>%excludeB1UserList%</excludeB1UserList></eventfilter></company>";
	
	/** Object Filter of Exclude/InclueObjecctList Template */
	private final String OJBECT_FILTER_TEMPLATE = "<objectType>%objectType%</objectType>";
	
	/** User Filter of ExcludeB1UserList Template */
	private final String USER_FILTER_TEMPLATE = "<usercode>%usercode%</usercode>";
	
	/**
	 * Source of the guid and event timestamp; may be null, in which case both attributes are left
	 * empty.
	 */
	private B1Event b1Event;
	private PropertiesHelper helper;
	/**
	 * Taken once from the singleton at construction and reused for every company in getCompanyXml.
	 */
	private B1EventFilterMana filterMana;
	
	/**
	 * Constructor
	 * @param b1Event
	 * @param propertiesHelper
	 */
	public ESConfigEvent(B1Event b1Event, PropertiesHelper propertiesHelper){
		this.b1Event = b1Event;
		this.helper = propertiesHelper;
		filterMana = B1EventFilterMana.getInstance();
	}
	
	/**
	 * Convert to XML string ofthe ES Config Event
	 * @return
	 */
	public String toXml(){
		// If the local host name cannot be resolved, the stack trace is printed and the literal
		// "unknown" is sent instead of failing the whole document.
		String hostname = "unknown";
		try {
			hostname = InetAddress.getLocalHost().getHostName();
		} catch (UnknownHostException e) {
			e.printStackTrace();
		}
		// SS prints milliseconds with at least two digits, so 5 ms gives "...:05" and 123 ms gives
		// "...:123"; the field width therefore varies.
		String timestamp = (new SimpleDateFormat("yyyy-MM-dd HH:mm:ss:SS")).format(new Date());
		String eventTimestamp = "", guid = "";
		// Without an event, guid and timestamp.event are filled with empty strings rather than
		// left as raw placeholders.
		if (null != b1Event) {
			eventTimestamp = b1Event.getEventTimeStamp();
			guid = b1Event.getKeyFieldValues();
		}
		// Every per-server setting here, including the notification mechanism and company list, is
		// read for index 0 only.
		String dbserver = helper.getDbServerName(0);
		String dbPort = helper.getDbServerPort(0);
		String dbType = helper.getDbTypeName(0);
		String setupUsername = helper.getSetupUserName(0);
		String setupPassword = helper.getSetupPassword(0);
		String runningUsername = helper.getRunningUserName(0);
		String runningPassword = helper.getRunningPassword(0);
		String trustedConnection = String.valueOf(helper.isTrustedConnection(0));
		String eventlogDbName = helper.getEventLogDbName(0);
		
		String protocol = helper.getProtocol();
		String b1iHost = helper.getB1iHost();
		String b1iPort = helper.getB1iPort();
		String authenType = helper.getAuthType();
		String b1iUsername = helper.getB1iUserName();
		String b1iPassword = helper.getB1iPassword();
		String directSend = String.valueOf(helper.isDirectSend());
		String notificationMechan = helper.getNotificationMechanism(0);
		
		String proxyHost=helper.getProxyHost();
		String proxyPort=String.valueOf(helper.getProxyPort());
		String batchCount=String.valueOf(helper.getBatchCount());
		String idleTime=String.valueOf(helper.getIdleTime());
		// A null company list leaves companyList empty, producing an empty companyList element.
		StringBuffer companyList = new StringBuffer();
		Vector companies = helper.getRegisteredCompanyList(0);
		if (null != companies) {
			String companyDbName;
			// Companies are appended in the order the helper returns them, one company element
			// each.
			for (int j=0; j<companies.size(); j++) {
				companyDbName = (String) companies.elementAt(j);
				companyList.append(getCompanyXml(companyDbName));		
			}
		}
		
		// Each placeholder occurs once in the template, so one replaceFirst per token fills it; a
		// token missing from this chain would stay literally in the output.
		return new StringUtil(XML_TEMPLATE).replaceFirst("%hostname%", hostname).
		replaceFirst("%guid%", guid).
		replaceFirst("%timestamp%", timestamp).
		replaceFirst("%timestamp.event%", eventTimestamp).
		replaceFirst("%esversion%", esVersion).
		replaceFirst("%dbserver%", dbserver).replaceFirst("%dbport%", dbPort).replaceFirst("%dbtype%",dbType).
		replaceFirst("%setupusername%", setupUsername).replaceFirst("%setuppassword%", setupPassword).
		replaceFirst("%runningusername%", runningUsername).replaceFirst("%runningpassword%", runningPassword).
		replaceFirst("%trustedconnection%", trustedConnection).
		replaceFirst("%eventlogdbname%", eventlogDbName).
		replaceFirst("%protocol%", protocol).replaceFirst("%b1ihost%", b1iHost).
		replaceFirst("%b1iport%", b1iPort).
		replaceFirst("%authenType%", authenType).replaceFirst("%b1iusername%", b1iUsername).
		replaceFirst("%b1ipassword%", b1iPassword).
		replaceFirst("%directsend%", directSend).
		replaceFirst("%notificationMechan%", notificationMechan).
		replaceFirst("%proxyhost%", proxyHost).
		replaceFirst("%proxyport%", proxyPort).
		replaceFirst("%batchcount%", batchCount).
		replaceFirst("%idletime%", idleTime).
		replaceFirst("%companylist%", companyList.toString()).toString();	
	}
	
	/**
	 * Looks up the latest CompanyDb for the name at index 0 and fills COMPANY_TEMPLATE, adding
	 * filter details only when a filter exists for that company.
	 */
	private String getCompanyXml(String companyName) {
		CompanyDb companyDb = helper.getLatestCompanyDb(companyName, 0);
		String receiver = companyDb.getUri();
		String status = String.valueOf(companyDb.getCurrentStatus());
		String solutionType = companyDb.getSolutionType();
		
		// Defaults used when no filter is registered: empty object and user lists and completeJE
		// "0".
		String includeObjectList = "", excludeObjectList = "", completeJE = "0", excludeUserList = "";
		B1EventFilter eventFilter = filterMana.getB1EventFilter(companyName, 0);
		if (null != eventFilter) {
			includeObjectList = getIncludeObjectList(eventFilter);
			excludeObjectList = getExcludeObjectList(eventFilter);
			completeJE = eventFilter.getCreateCompleteJEEvents();
			excludeUserList = getExcludeUserList(eventFilter);
		}
		
		return new StringUtil(COMPANY_TEMPLATE).replaceFirst("%name%", companyName).replaceFirst("%receiver%", receiver)
				.replaceFirst("%status%", status).replaceFirst("%solutionType%", solutionType).replaceFirst("%includeObjectList%", includeObjectList)
				.replaceFirst("%excludeObjectList%", excludeObjectList).replaceFirst("%completeJE%", completeJE).replaceFirst("%excludeB1UserList%", excludeUserList).toString();
	}
	
	/**
	 * Concatenates one objectType element per entry of the filter's send-object array; an empty
	 * array gives an empty string.
	 */
	private String getIncludeObjectList(B1EventFilter eventFilter) {
		StringBuffer sb = new StringBuffer();
		String[] sendObjectArray = eventFilter.getSendObjectIdsArray();
		for (String sendObject:sendObjectArray) {
			sb.append(new StringUtil(OJBECT_FILTER_TEMPLATE).replaceFirst("%objectType%", sendObject).toString());
		}
		
		return sb.toString();
	}
	
	/**
	 * Same shape as getIncludeObjectList but over the exclude-object array, so both lists share
	 * OJBECT_FILTER_TEMPLATE.
	 */
	private String getExcludeObjectList(B1EventFilter eventFilter) {
		StringBuffer sb = new StringBuffer();
		String[] excludeObjectArray = eventFilter.getExcludeObjectIdsArray();
		for (String excludeObject : excludeObjectArray) {
			sb.append(new StringUtil(OJBECT_FILTER_TEMPLATE).replaceFirst("%objectType%", excludeObject).toString());
		}
		
		return sb.toString();
	}
	
	/**
	 * Builds the excludeB1UserList content from the filter's send-company-users array, one
	 * usercode element per entry.
	 */
	private String getExcludeUserList(B1EventFilter eventFilter) {
		StringBuffer sb = new StringBuffer();
		String[] excludeUserArray = eventFilter.getSendCompanyUsersArray();
		for (String excludeUser : excludeUserArray) {
			sb.append(new StringUtil(USER_FILTER_TEMPLATE).replaceFirst("%usercode%", excludeUser).toString());
		}
		
		return sb.toString();
	}
}
