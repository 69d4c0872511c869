/*
 * Builds, on first use, one shared registry of company event filters per B1 server index by
 * parsing each server's filter list; callers read and add filters in memory, and
 * save2PropertiesHelper turns them back into lists. Each item of a list has the same form as
 * B1EventFilter.toString, so a parsed filter is written back unchanged.
 */
package com.sap.b1i.eventsender.b1eventfilter;

import com.sap.b1i.eventsender.PropertiesHelper;

import java.util.Hashtable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Holds the event filters of the companies of every B1 server, read from and written to the
 * settings (ec.connNNN.b1EventFilterList) through PropertiesHelper.
 */
public class B1EventFilterMana {
	/**
	 * One list item: for "DB1,(13,15),(),(mgr),1;" group 1 is "DB1", groups 2 to 4 are "13,15", ""
	 * and "mgr", and group 5 is "1"; a value holding ")" or a flag other than 0 or 1 does not
	 * match.
	 */
	private static final Pattern ITEM = Pattern.compile("\\s*([^;]+?),\\(([^)]*)\\),\\(([^)]*)\\),\\(([^)]*)\\),([01]);");
	private static B1EventFilterMana instance = null;
	private Hashtable<Integer, Hashtable<String, B1EventFilter>> filters = new Hashtable<Integer, Hashtable<String, B1EventFilter>>();

	private B1EventFilterMana() {
		PropertiesHelper helper = PropertiesHelper.getHelper();
		for (int i = 0; i < helper.getB1ServerCount(); i++) {
			Matcher m = ITEM.matcher(helper.getB1EventFilterList(i));
			// find skips text that matches no item, and a company named twice in one list keeps
			// only its last filter.
			while (m.find()) {
				B1EventFilter filter = new B1EventFilter(m.group(1));
				filter.setSendOjbectIds(m.group(2));
				filter.setExcludeOjbectIds(m.group(3));
				filter.setSendCompanyUsers(m.group(4));
				filter.setCreateCompleteJEEvents(m.group(5));
				addB1EventFilter(filter, i);
			}
		}
	}

	public static synchronized B1EventFilterMana getInstance() {
		if (instance == null) {
			instance = new B1EventFilterMana();
		}
		return instance;
	}

	/**
	 * Creates an empty table for an unknown index, so a lookup there yields null instead of
	 * failing; that index is then also written by save2PropertiesHelper, as an empty list.
	 */
	private synchronized Hashtable<String, B1EventFilter> getFilters(int index) {
		Hashtable<String, B1EventFilter> table = filters.get(index);
		if (table == null) {
			table = new Hashtable<String, B1EventFilter>();
			filters.put(index, table);
		}
		return table;
	}

	public B1EventFilter getB1EventFilter(String companyDbName, int index) {
		return getFilters(index).get(companyDbName);
	}

	public void addB1EventFilter(B1EventFilter filter, int index) {
		getFilters(index).put(filter.getCompanyDbName(), filter);
	}

	/** Hands every filter to PropertiesHelper; save2Files writes them. */
	public synchronized void save2PropertiesHelper() {
		// Filters appear in hash order, so the saved list order need not match the read order.
		for (Integer index : filters.keySet()) {
			StringBuffer list = new StringBuffer();
			for (B1EventFilter filter : filters.get(index).values()) {
				list.append(filter);
			}
			PropertiesHelper.getHelper().setB1EventFilterList(list.toString(), index);
		}
	}
}
