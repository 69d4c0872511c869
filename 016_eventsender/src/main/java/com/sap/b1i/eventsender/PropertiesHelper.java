/*
 * Both files are read once, when getHelper first creates the single instance, into ds and ec, and
 * a copy of ec is kept as oldEc. Getters read these in-memory properties and fall back to
 * defaults; setters change only memory until save2Files or updateCompanyList2File writes the
 * files. Per-server keys are built by key, and servers are counted from index 0 up to the first
 * one without a dbtypename. Company lists are parsed per server into a cache on first use and
 * turned back into ec.connNNN.companylist when saving.
 */
package com.sap.b1i.eventsender;

import com.sap.b1i.eventsender.dao.DbConfigHelper;
import com.sap.b1i.eventsender.model.CompanyDb;
import com.sap.b1i.eventsender.model.DbType;
import com.sap.b1i.eventsender.util.LogUtil;
import com.sap.b1i.eventsender.util.StringUtil;
import com.sap.b1i.utilities.Decorator;
import com.sap.b1i.utilities.Translator;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Properties;
import java.util.Vector;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * The settings of the event sender for one or more B1 servers (index 0, 1, ...): the database
 * connection of each server in datasource.properties (ds.connNNN.*), the integration server, proxy,
 * timing and per server the company list and event filters in eventsenderconfig.properties (ec.*).
 * Passwords are stored encrypted ({{...}}). Files of an older version have the per-server keys
 * without connNNN; convertFromOlderVersion moves them to server 0.
 */
public class PropertiesHelper {
	private static final Logger logger = LogUtil.getLogger("com.sap.b1i.eventsender");
	public static final String DATASOURCE_FILE = "datasource.properties";
	public static final String ESCONFIG_FILE = "eventsenderconfig.properties";
	public static final String VERSION = Version.getMajor() + "." + Version.getMinor();
	/**
	 * Keys moved from ds.<key> to ds.conn000.<key> by convertFromOlderVersion.
	 */
	private static final String[] DS_KEYS = {"dbtypename", "server", "port", "setupusername", "setuppassword", "runningusername",
			"runningpassword", "trustedconnection", "eventlogdb"};
	/**
	 * Moved the same way within the ec file.
	 */
	private static final String[] EC_CONN_KEYS = {"companylist", "b1EventFilterList", "notificationmechanism"};
	/**
	 * Computed once, when the class loads, from DefaultValuesHelper.
	 */
	public static final DbType[] DB_TYPE_ITEMS = DefaultValuesHelper.getHelper().getDbTypeList();

	private static PropertiesHelper helper = null;
	private Properties ds = new Properties();
	private Properties ec = new Properties();
	/**
	 * Copied right after loading, so the getOld methods keep returning the file's values after
	 * setters have changed ec.
	 */
	private Properties oldEc;
	/**
	 * Server index to company name to CompanyDb; only the indexes present here are written back to
	 * companylist when saving.
	 */
	private Hashtable<Integer, Hashtable<String, CompanyDb>> companies = new Hashtable<Integer, Hashtable<String, CompanyDb>>();

	/**
	 * A missing or unreadable file leaves its Properties empty, so every getter falls back to its
	 * default.
	 */
	private PropertiesHelper() {
		load(DATASOURCE_FILE, ds);
		load(ESCONFIG_FILE, ec);
		oldEc = (Properties) ec.clone();
	}

	public static synchronized PropertiesHelper getHelper() {
		if (helper == null) {
			helper = new PropertiesHelper();
		}
		return helper;
	}

	/**
	 * Returns true only when the file exists and was read; a read error is logged, not thrown.
	 */
	private static boolean load(String file, Properties props) {
		if (!new File(file).exists()) {
			return false;
		}
		try (InputStream in = new FileInputStream(file)) {
			props.load(in);
			return true;
		} catch (IOException e) {
			logger.log(Level.SEVERE, "Cannot read " + file, e);
			return false;
		}
	}

	/**
	 * FileOutputStream truncates the file first; a failed write ends the whole process with exit
	 * code PROP_PERSIST_FAILED.
	 */
	private static void store(String file, Properties props) {
		try (OutputStream out = new FileOutputStream(file)) {
			props.store(out, "event sender settings");
		} catch (IOException e) {
			logger.log(Level.SEVERE, "Cannot write " + file, e);
			System.exit(EventSenderConstants.PROP_PERSIST_FAILED);
		}
	}

	public static boolean isThisVersionExist() {
		Properties props = new Properties();
		// Needs the datasource file to exist and ec.version in the config file to equal
		// major.minor, e.g. "3.2" for any build of version 3.2.
		return new File(DATASOURCE_FILE).exists() && load(ESCONFIG_FILE, props) && VERSION.equals(props.getProperty("ec.version"));
	}

	public static boolean hasOlderVersion() {
		// Both files present but no matching version, or an unreadable config file, counts as an
		// older version.
		return !isThisVersionExist() && new File(DATASOURCE_FILE).exists() && new File(ESCONFIG_FILE).exists();
	}

	/** Moves the per-server keys of older files to server 0, marks the files as this version and saves them. */
	public static boolean convertFromOlderVersion() {
		// getHelper has the files loaded, so the moves work on the in-memory properties and reach
		// the files only through save2Files.
		PropertiesHelper h = getHelper();
		for (String key : DS_KEYS) {
			move(h.ds, "ds." + key, key(0, "ds", key));
		}
		for (String key : EC_CONN_KEYS) {
			move(h.ec, "ec." + key, key(0, "ec", key));
		}
		// Without ds.conn000.dbtypename after the moves there is no server 0, and nothing is
		// written.
		if (h.getB1ServerCount() == 0) {
			return false;
		}
		// With the cache empty, companies2Properties writes no companylist, so the moved
		// ec.conn000.companylist is saved as it is rather than replaced by a list parsed earlier.
		h.companies.clear();
		h.save2Files();
		return true;
	}

	private static void move(Properties props, String from, String to) {
		// The old key is always removed, but its value is copied only when the new key is unset,
		// so an existing conn000 value wins; e.g. "ds.server" moves to "ds.conn000.server".
		String value = (String) props.remove(from);
		if (value != null && props.getProperty(to) == null) {
			props.setProperty(to, value);
		}
	}

	private static String key(int index, String file, String name) {
		// key(3, "ec", "companylist") gives "ec.conn003.companylist"; %03d pads to three digits,
		// and index 1000 would give four.
		return String.format("%s.conn%03d.%s", file, index, name);
	}

	private String ds(int index, String name, String def) {
		return ds.getProperty(key(index, "ds", name), def);
	}

	private void setDs(int index, String name, String value) {
		// Properties, being a Hashtable, rejects null values, so null is stored as "".
		ds.setProperty(key(index, "ds", name), value == null ? "" : value);
	}

	private static String encrypt(String plain) {
		try {
			// Null or "" becomes "" without calling Decorator; any Decorator failure becomes an
			// IllegalStateException.
			return plain == null || plain.equals("") ? "" : new Decorator().handle(plain);
		} catch (Exception e) {
			throw new IllegalStateException("cannot encrypt password: " + e, e);
		}
	}

	public int getB1ServerCount() {
		int count = 0;
		// Counting stops at the first gap: with conn000 and conn002 set but not conn001 the count
		// is 1. A dbtypename of "" still counts, since setDs stores null as "".
		while (ds.getProperty(key(count, "ds", "dbtypename")) != null) {
			count++;
		}
		return count;
	}

	public String getSessionName(int index) {
		// E.g. "B1 server 0 [srv:5000]"; an unset server and port give "B1 server 0 [:]".
		return "B1 server " + index + " [" + getDbServerName(index) + ":" + getDbServerPort(index) + "]";
	}

	public String getDbTypeName(int index) {
		// Defaults to the first name in DefaultValuesHelper's database type list.
		return ds(index, "dbtypename", DefaultValuesHelper.getHelper().getDbTypeNames()[0]);
	}

	public void setDbTypeName(String dbTypeName, int index) {
		setDs(index, "dbtypename", dbTypeName);
	}

	public String getDbServerName(int index) {
		return ds(index, "server", "");
	}

	public String getDbServerPort(int index) {
		return ds(index, "port", "");
	}

	public void setConnectionUrl(String server, String port, int index) {
		setDs(index, "server", server);
		setDs(index, "port", port);
	}

	private DbType getDbType(int index) {
		return DbConfigHelper.getHelper(getDbTypeName(index)).getDbType();
	}

	/** The JDBC URL of the server with %db% left for the database (schema) name. */
	public String getConnectionUrl(int index) {
		// Fills %dbserver% and %port% from this server's settings; with server "srv" and port
		// "5000", "%dbserver%:%port%" in the driver format becomes "srv:5000" while %db% stays.
		return new StringUtil(getDbType(index).getDriverFormat()).replaceAll("%dbserver%", getDbServerName(index))
				.replaceAll("%port%", getDbServerPort(index)).toString();
	}

	public String getJdbcDriver(int index) {
		return getDbType(index).getDriverName();
	}

	public String getSetupUserName(int index) {
		return ds(index, "setupusername", "");
	}

	public void setSetupUserName(String name, int index) {
		setDs(index, "setupusername", name);
	}

	public String getSetupPassword(int index) {
		// Stored passwords are encrypt's output; reading passes them through
		// Translator.translateFrom, and an unset password is read as "".
		return Translator.translateFrom(ds(index, "setuppassword", ""));
	}

	public void setSetupPassword(String password, int index) {
		setDs(index, "setuppassword", encrypt(password));
	}

	public String getRunningUserName(int index) {
		return ds(index, "runningusername", "");
	}

	public void setRunningUserName(String name, int index) {
		setDs(index, "runningusername", name);
	}

	public String getRunningPassword(int index) {
		return Translator.translateFrom(ds(index, "runningpassword", ""));
	}

	public void setRunningPassword(String password, int index) {
		setDs(index, "runningpassword", encrypt(password));
	}

	public boolean isTrustedConnection(int index) {
		// Only "true", in any case, gives true; an unset key or any other text gives false.
		return Boolean.parseBoolean(ds(index, "trustedconnection", "false"));
	}

	public void setTrustedConnection(boolean trusted, int index) {
		setDs(index, "trustedconnection", String.valueOf(trusted));
	}

	public String getEventLogDbName(int index) {
		return ds(index, "eventlogdb", "");
	}

	public void setEventLogDbName(String name, int index) {
		setDs(index, "eventlogdb", name);
	}

	/** Name of the common database where it differs from the database type's, else null. */
	public String getB1CommonDb() {
		// Not per server; both keys are only read here and return null when unset.
		return ds.getProperty("ds.b1commondb");
	}

	public String getUnifiedDb() {
		return ds.getProperty("ds.unifieddb");
	}

	public String getNotificationMechanism(int index) {
		// No default: null when the server has no mechanism set.
		return ec.getProperty(key(index, "ec", "notificationmechanism"));
	}

	public void setNotificationMechanism(String mechanism, int index) {
		ec.setProperty(key(index, "ec", "notificationmechanism"), mechanism);
	}

	public String getB1EventFilterList(int index) {
		return ec.getProperty(key(index, "ec", "b1EventFilterList"), "");
	}

	public void setB1EventFilterList(String list, int index) {
		ec.setProperty(key(index, "ec", "b1EventFilterList"), list);
	}

	public int getInstancePort() {
		// A value that is not a whole number makes parseInt throw NumberFormatException; the same
		// holds for the other int settings.
		return Integer.parseInt(ec.getProperty("ec.instanceport", String.valueOf(EventSenderConstants.DEFAULT_INSTANCE_PORT)));
	}

	/** Milliseconds to wait after a pass that sent nothing. */
	public int getIdleTime() {
		return Integer.parseInt(ec.getProperty("ec.idletime", String.valueOf(DefaultValuesHelper.getHelper().getIdleTime())));
	}

	public void setIdleTime(int idleTime) {
		ec.setProperty("ec.idletime", String.valueOf(idleTime));
	}

	public int getBatchCount() {
		return Integer.parseInt(ec.getProperty("ec.batchcount", String.valueOf(DefaultValuesHelper.getHelper().getBatchCount())));
	}

	public void setBatchCount(int batchCount) {
		ec.setProperty("ec.batchcount", String.valueOf(batchCount));
	}

	public String getProtocol() {
		return ec.getProperty("ec.protocol", "http");
	}

	public void setProtocol(String protocol) {
		ec.setProperty("ec.protocol", protocol);
	}

	public String getB1iHost() {
		return ec.getProperty("ec.b1ihost", "");
	}

	public void setB1iHost(String host) {
		ec.setProperty("ec.b1ihost", host);
	}

	public String getB1iPort() {
		return ec.getProperty("ec.b1iport", DefaultValuesHelper.getHelper().getB1iPort());
	}

	public void setB1iPort(String port) {
		ec.setProperty("ec.b1iport", port);
	}

	public String getAuthType() {
		return ec.getProperty("ec.authtype", "Basic");
	}

	public void setAuthType(String authType) {
		ec.setProperty("ec.authtype", authType);
	}

	public String getB1iUserName() {
		return ec.getProperty("ec.b1iuser", DefaultValuesHelper.getHelper().getB1iUserName());
	}

	public void setB1iUserName(String user) {
		ec.setProperty("ec.b1iuser", user);
	}

	public String getB1iPassword() {
		return Translator.translateFrom(ec.getProperty("ec.b1ipassword", DefaultValuesHelper.getHelper().getB1iPassword()));
	}

	public String getEncryptedB1iPassword() {
		// Returns the stored, encrypted form; when the key is unset, the default password is
		// encrypted on each call.
		return ec.getProperty("ec.b1ipassword", encrypt(DefaultValuesHelper.getHelper().getB1iPassword()));
	}

	public void setB1iPassword(String password) {
		ec.setProperty("ec.b1ipassword", encrypt(password));
	}

	public String getProxyHost() {
		return ec.getProperty("ec.proxyhost", DefaultValuesHelper.getHelper().getProxyHost());
	}

	public void setProxyHost(String host) {
		ec.setProperty("ec.proxyhost", host);
	}

	public int getProxyPort() {
		return Integer.parseInt(ec.getProperty("ec.proxyport", String.valueOf(DefaultValuesHelper.getHelper().getProxyPort())));
	}

	public void setProxyPort(int port) {
		ec.setProperty("ec.proxyport", String.valueOf(port));
	}

	public boolean isDirectSend() {
		return Boolean.parseBoolean(ec.getProperty("ec.directsend", "false"));
	}

	public void setDirectSend(boolean directSend) {
		ec.setProperty("ec.directsend", String.valueOf(directSend));
	}

	// The integration server settings as read from the file, before this run changed them
	public String getOldProtocol() {
		return oldEc.getProperty("ec.protocol", "http");
	}

	public String getOldB1iHost() {
		return oldEc.getProperty("ec.b1ihost", "");
	}

	/**
	 * Unlike the current getters, unset old values fall back to "" (or -1 for the proxy port) and
	 * not to DefaultValuesHelper, so an old value can be empty where the current one has a
	 * default.
	 */
	public String getOldB1iPort() {
		return oldEc.getProperty("ec.b1iport", "");
	}

	public String getOldAuthType() {
		return oldEc.getProperty("ec.authtype", "Basic");
	}

	public String getOldB1iUserName() {
		return oldEc.getProperty("ec.b1iuser", "");
	}

	public String getOldB1iPassword() {
		return oldEc.getProperty("ec.b1ipassword", "");
	}

	public String getOldDecryptB1iPassword() {
		return Translator.translateFrom(getOldB1iPassword());
	}

	public String getOldProxyHost() {
		return oldEc.getProperty("ec.proxyhost", "");
	}

	public int getOldProxyPort() {
		return Integer.parseInt(oldEc.getProperty("ec.proxyport", "-1"));
	}

	/** The companies of a server by name, "name,uri,status,solution;" each in ec.connNNN.companylist. */
	public synchronized Hashtable getCompanyDbList(int index) {
		// Parsed once per index and cached, and the cached table itself is returned, so callers'
		// changes to it are saved by the next companies2Properties. Items are split on ';', blank
		// ones are skipped, and a repeated name keeps the last entry.
		Hashtable<String, CompanyDb> list = companies.get(index);
		if (list == null) {
			list = new Hashtable<String, CompanyDb>();
			for (String item : ec.getProperty(key(index, "ec", "companylist"), "").split(";")) {
				if (item.trim().length() > 0) {
					CompanyDb companyDb = CompanyDb.parse(item);
					list.put(companyDb.getCompanyDbName(), companyDb);
				}
			}
			companies.put(index, list);
		}
		return list;
	}

	public CompanyDb getCompanyDb(String companyDbName, int index) {
		return (CompanyDb) getCompanyDbList(index).get(companyDbName);
	}

	/** The company as the settings file has it now (the setup program may have changed it). */
	public synchronized CompanyDb getLatestCompanyDb(String companyDbName, int index) {
		Properties file = new Properties();
		if (load(ESCONFIG_FILE, file)) {
			// Reloading drops the cached list for this server, so unsaved changes to its companies
			// are lost; if the file cannot be read, the cache is kept.
			ec.setProperty(key(index, "ec", "companylist"), file.getProperty(key(index, "ec", "companylist"), ""));
			companies.remove(index);
		}
		return getCompanyDb(companyDbName, index);
	}

	/** Names of the companies registered (or to register again) on the server. */
	public Vector getRegisteredCompanyList(int index) {
		Vector<String> names = new Vector<String>();
		// Whether a company is listed is decided by its canRegister.
		for (Object companyDb : getCompanyDbList(index).values()) {
			if (((CompanyDb) companyDb).canRegister()) {
				names.add(((CompanyDb) companyDb).getCompanyDbName());
			}
		}
		return names;
	}

	/** Registers a company (sending through the event dispatcher); false if it was registered already. */
	public synchronized boolean addCompanyDb(String companyDbName, int index) {
		CompanyDb companyDb = getCompanyDb(companyDbName, index);
		// Only a company whose current status is registered is refused; one in any other status is
		// registered again.
		if (companyDb != null && companyDb.getCurrentStatus() == CompanyDb.STATUS_REGISTERED) {
			return false;
		}
		if (companyDb == null) {
			companyDb = new CompanyDb();
			companyDb.setCompanyDbName(companyDbName);
			getCompanyDbList(index).put(companyDbName, companyDb);
		}
		// A company without a URI gets solution "SI7" and that solution's URI from MetadataHelper.
		if (companyDb.getUri().equals("")) {
			companyDb.setSolutionType("SI7");
			companyDb.setUri(MetadataHelper.getHelper().getSolutionTypeByKey("SI7").getURI());
		}
		// Both statuses are set; nothing reaches the file until the next save.
		companyDb.setCurrentStatus(CompanyDb.STATUS_REGISTERED);
		companyDb.setOriginalStatus(CompanyDb.STATUS_REGISTERED);
		return true;
	}

	public synchronized boolean removeCompanyDb(String companyDbName, int index) {
		// True when the company was in the list; the file changes only on the next save.
		return getCompanyDbList(index).remove(companyDbName) != null;
	}

	/** Clears the URIs of all companies (after the way of sending changed). */
	public void initialCompanyURI() {
		// Only server lists already in the cache are cleared; lists not yet loaded keep the URIs
		// stored in the file.
		for (Hashtable<String, CompanyDb> list : companies.values()) {
			for (CompanyDb companyDb : list.values()) {
				companyDb.setUri("");
				companyDb.setDynamicURIPart("");
			}
		}
	}

	/** Registered companies are to be registered again. */
	public void markAsUpdating() {
		// getCompanyDbList loads each server's list first, so every counted server is covered;
		// statuses other than registered are left alone.
		for (int i = 0; i < getB1ServerCount(); i++) {
			for (Object companyDb : getCompanyDbList(i).values()) {
				if (((CompanyDb) companyDb).getCurrentStatus() == CompanyDb.STATUS_REGISTERED) {
					((CompanyDb) companyDb).setCurrentStatus(CompanyDb.STATUS_UPDATING);
				}
			}
		}
	}

	private synchronized void companies2Properties() {
		for (Integer index : companies.keySet()) {
			StringBuffer list = new StringBuffer();
			// Each CompanyDb's text form is appended as it is; Hashtable order is not defined, so
			// the stored order can differ from the file's.
			for (Enumeration<CompanyDb> e = companies.get(index).elements(); e.hasMoreElements();) {
				list.append(e.nextElement());
			}
			ec.setProperty(key(index, "ec", "companylist"), list.toString());
		}
		// Any save stamps this version, which isThisVersionExist compares against.
		ec.setProperty("ec.version", VERSION);
	}

	public void updateCompanyList2File() {
		// Only the config file is written; datasource settings changed since loading are not saved
		// here.
		companies2Properties();
		store(ESCONFIG_FILE, ec);
	}

	public void save2Files() {
		companies2Properties();
		// The datasource file goes first; if writing it fails, the process exits before the config
		// file is written.
		store(DATASOURCE_FILE, ds);
		store(ESCONFIG_FILE, ec);
	}
}
