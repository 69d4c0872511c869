/*
 * Reads the B1 2005 properties file into a lazily created single instance and copies its settings
 * into the current PropertiesHelper as server 0, then saves them. Missing keys read as empty
 * strings, except idletime and batchcount, which fall back to the values the current helper
 * already holds. getHelper throws IllegalStateException when the file cannot be read, so
 * isThisVersionExist is the check to make first.
 */
package com.sap.b1i.eventsender.old;

import com.sap.b1i.eventsender.PropertiesHelper;
import com.sap.b1i.eventsender.model.CompanyDb;
import com.sap.b1i.eventsender.model.NotificationMechan;
import com.sap.b1i.utilities.Translator;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * The settings of the event sender for B1 2005 (one server, stored-procedure notification), in
 * eventsender.properties: dbtypename, dbserver, dbport, setupusername, setuppassword,
 * runningusername, runningpassword, eventlogdb, b1ihost, b1iport, b1iuser, b1ipassword, idletime,
 * batchcount and companylist ("name,uri,status,solution;" each).
 */
public class PropertiesHelper2K5 {
	public static final String ES2K5_FILE = "eventsender.properties";
	private static PropertiesHelper2K5 helper = null;
	private Properties props = new Properties();

	/**
	 * The file name is relative, so it is looked up in the working directory; the stream is closed
	 * by try-with-resources even when load fails.
	 */
	private PropertiesHelper2K5() throws IOException {
		try (InputStream in = new FileInputStream(ES2K5_FILE)) {
			props.load(in);
		}
	}

	public static boolean isThisVersionExist() {
		return new File(ES2K5_FILE).exists();
	}

	public static synchronized PropertiesHelper2K5 getHelper() {
		if (helper == null) {
			try {
				helper = new PropertiesHelper2K5();
			} catch (IOException e) {
				throw new IllegalStateException("Cannot read " + ES2K5_FILE, e);
			}
		}
		return helper;
	}

	private String get(String key) {
		return props.getProperty(key, "");
	}

	/** Takes the 2005 settings over as server 0 and saves them in this version's files. */
	public void convertFromES2K5() {
		PropertiesHelper ph = PropertiesHelper.getHelper();
		ph.setDbTypeName(get("dbtypename"), 0);
		ph.setConnectionUrl(get("dbserver"), get("dbport"), 0);
		ph.setSetupUserName(get("setupusername"), 0);
		ph.setSetupPassword(Translator.translateFrom(get("setuppassword")), 0);
		ph.setRunningUserName(get("runningusername"), 0);
		ph.setRunningPassword(Translator.translateFrom(get("runningpassword")), 0);
		ph.setEventLogDbName(get("eventlogdb"), 0);
		ph.setB1iHost(get("b1ihost"));
		ph.setB1iPort(get("b1iport"));
		ph.setB1iUserName(get("b1iuser"));
		ph.setB1iPassword(Translator.translateFrom(get("b1ipassword")));
		// An absent key keeps the current value, but a present, empty or non-numeric value makes
		// Integer.parseInt throw NumberFormatException before the companies are copied.
		ph.setIdleTime(Integer.parseInt(props.getProperty("idletime", String.valueOf(ph.getIdleTime()))));
		ph.setBatchCount(Integer.parseInt(props.getProperty("batchcount", String.valueOf(ph.getBatchCount()))));
		NotificationMechan.useSPNotificationMechan(0);
		// Blank items, such as the one after a trailing ";", are skipped; a company name seen
		// again replaces the earlier entry, since the list is keyed by name.
		for (String item : get("companylist").split(";")) {
			if (item.trim().length() > 0) {
				CompanyDb companyDb = CompanyDb.parse(item);
				ph.getCompanyDbList(0).put(companyDb.getCompanyDbName(), companyDb);
			}
		}
		// Nothing reaches the files before this call.
		ph.save2Files();
	}
}
