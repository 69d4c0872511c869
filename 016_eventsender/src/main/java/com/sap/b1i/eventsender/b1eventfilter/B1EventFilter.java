package com.sap.b1i.eventsender.b1eventfilter;

import com.sap.b1i.eventsender.model.B1Event;

import java.util.Arrays;

/**
 * The event filter of one company: object types to send (if any are given only these are sent),
 * object types to hold back, users whose events are held back (comma-separated lists) and
 * whether complete journal entry events are made ("1") or not ("0").
 */
public class B1EventFilter {
	private String companyDbName;
	private String sendOjbectIds = "";
	private String excludeOjbectIds = "";
	private String sendCompanyUsers = "";
	private String createCompleteJEEvents = "0";

	public B1EventFilter(String companyDbName) {
		this.companyDbName = companyDbName;
	}

	public String getCompanyDbName() {
		return companyDbName;
	}

	/** Whether the event goes to the integration server. */
	public boolean send2B1iServer(B1Event event) {
		String[] users = getSendCompanyUsersArray();
		if (Arrays.asList(users).contains(event.getUserCode()) || Arrays.asList(users).contains(event.getUserId())) {
			return false;
		}
		String[] send = getSendObjectIdsArray();
		if (send.length > 0) {
			return Arrays.asList(send).contains(event.getObjType());
		}
		return !Arrays.asList(getExcludeObjectIdsArray()).contains(event.getObjType());
	}

	private static String[] toArray(String list) {
		return list == null || list.trim().equals("") ? new String[0] : list.trim().split("\\s*,\\s*");
	}

	public String[] getSendObjectIdsArray() {
		return toArray(sendOjbectIds);
	}

	public String[] getExcludeObjectIdsArray() {
		return toArray(excludeOjbectIds);
	}

	public String[] getSendCompanyUsersArray() {
		return toArray(sendCompanyUsers);
	}

	public String getSendOjbectIds() {
		return sendOjbectIds;
	}

	public void setSendOjbectIds(String sendOjbectIds) {
		this.sendOjbectIds = sendOjbectIds;
	}

	public String getExcludeOjbectIds() {
		return excludeOjbectIds;
	}

	public void setExcludeOjbectIds(String excludeOjbectIds) {
		this.excludeOjbectIds = excludeOjbectIds;
	}

	public String getSendCompanyUsers() {
		return sendCompanyUsers;
	}

	public void setSendCompanyUsers(String sendCompanyUsers) {
		this.sendCompanyUsers = sendCompanyUsers;
	}

	public String getCreateCompleteJEEvents() {
		return createCompleteJEEvents;
	}

	public void setCreateCompleteJEEvents(String createCompleteJEEvents) {
		this.createCompleteJEEvents = createCompleteJEEvents;
	}

	public boolean isCreateCompleteJEEvents() {
		return "1".equals(createCompleteJEEvents);
	}

	/** The settings form: company,(send objects),(held objects),(held users),completeJE; */
	public String toString() {
		return companyDbName + ",(" + sendOjbectIds + "),(" + excludeOjbectIds + "),(" + sendCompanyUsers + ")," + createCompleteJEEvents + ";";
	}
}
