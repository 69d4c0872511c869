package com.sap.b1i.eventsender.dao;

import com.sap.b1i.eventsender.model.DbType;
import com.sap.b1i.eventsender.util.FileUtil;
import com.sap.b1i.eventsender.util.StringUtil;

import java.util.Properties;

/**
 * This is a helper class for load database configuration file.
 */
public class DbConfigHelper {	

	//--------------------------------------
	// Constant
	//--------------------------------------

	// List company key
	private static final String LIST_COMPANIES_KEY = "list_companies";

	// List database key
	private static final String LIST_DATABASES_KEY = "list_databases";

	// Table key
	private static final String TB_EVENT_LOG_INSTALL_KEY = "tb_eventlog_install";
	private static final String TB_EVENT_LOG_UNINSTALL_KEY = "tb_eventlog_uninstall";

	// Table key for 2006 DBs
	private static final String TB_EVENT_LOG_INSTALL_2006_KEY = "tb_eventlog_install_2006";
	private static final String TB_EVENT_LOG_UNINSTALL_2006_KEY = "tb_eventlog_uninstall_2006";

	// Stored procedure key
	private static final String SP_EVENT_LOG_INSTALL_KEY = "sp_eventlog_install";
	private static final String SP_EVENT_LOG_UNINSTALL_KEY = "sp_eventlog_uninstall";
	private static final String SP_NOTIFICATION_READ_KEY = "sp_notification_read";
	private static final String SP_NOTIFICATION_REGISTER_KEY = "sp_notification_register";
	private static final String SP_NOTIFICATION_UNREGISTER_KEY = "sp_notification_unregister";
	private static final String SP_EVENTSENDER_LOGIC_KEY = "sp_eventsender_logic";
	private static final String SP_EVENTSENDER_ADDITIONAL_KEY = "sp_eventsender_additional";

	// SQL SEARCH
	private static final String GET_COMPANY_NAME = "get_company_name";
	private static final String READ_EVENTS_500_KEY = "read_events_500";
	private static final String READ_B1I_EVENTS_KEY = "read_b1i_events";
	private static final String READ_EVENTS_KEY = "read_events";
	private static final String UPDATE_EVENTS_KEY = "update_events";
	private static final String DELETE_EVENTS_KEY = "delete_events";
	private static final String QUERY_JOURNAL_ENTRY = "queryjournalentry";
	private static final String QUERY_IN_DIRECT_JOURNAL_ENTRIES = "queryindirectjournalentries";
	private static final String QUERY_LATEST_IN_DIRECT_JOURNAL_ENTRY = "querylatestindirectjournalentry";
	private static final String IS_IN_DIRECT_JOURNAL_ENTRY = "isindirectjournalentry";
	private static final String GET_CURRENT_SCHEMA_KEY = "get_current_schema";

	/**
	 * This key is used to look up the sql statement with the same name in db_config.properties
	 */
	private static final String READ_CTNS_KEY = "read_ctns";

	/**
	 * This key is used to look up the sql statement with the same name in db_config.properties
	 */
	private static final String ADD_RECORDS_IN_CTNS_KEY = "add_records_in_ctns";

	/**
	 * This key is used to look up the sql statement with the same name in db_config.properties
	 */
	private static final String UPDATE_RECORDS_IN_CTNS_KEY = "update_records_in_ctns";

	/**
	 * This key is used to look up the sql statement with the same name in db_config.properties
	 */
	private static final String READ_MAX_ID_FROM_CTNS_KEY = "read_max_absid_from_ctns";

	/**
	 * This key is used to look up the sql statement with the same name in db_config.properties for updating the
	 * event lock
	 */
	private static final String UPDATE_EVENT_LOCK_KEY = "update_event_lock";

	/**
	 * This key is used to look up the sql statement with the same name in db_config.properties for inserting the
	 * location
	 */
	private static final String INSERT_LOCATION_KEY = "insert_location";

	/**
	 * This key is used to look up the regular expressions in db_config.properties.
	 */
	private static final String REGEX_KEY = "regex";

	// Database key
	private static final String DB_TYPE_KEY = "db.typename";
	private static final String DB_DISPLAY_NAME_KEY = "db.displayname";
	private static final String DB_DRIVER_NAME_KEY = "db.drivername";
	private static final String DB_URL_PATTERN_KEY = "db.urlpattern";
	private static final String DB_DEFAULT_SERVER_NAME_KEY = "db.defaultservername";
	private static final String DB_DEFAULT_SERVER_PORT_KEY = "db.defaultserverport";
	private static final String DB_DEFAULT_USER_NAME_KEY = "db.defaultusername";
	private static final String DBNAME_COMMON_KEY = "db.commondb";
	private static final String DBNAME_EVENTLOG_KEY = "db.eventlogdb";
	private static final String DBNAME_SYSTEM_KEY = "db.systemdb";
	private static final String DBNAME_UNIFIED_KEY = "db.unifieddb";

	private static final String DB_CONFIG_FILE_NAME = "db_config.properties";

	// Version info
	private static final String GET_B1_VERSION_KEY = "getb1version";
	private static final String GET_B1_PATCH_LEVEL_KEY = "getb1patchlevel";
	private static final String GET_COMPANY_ENABLED_KEY = "getcompanyenabled";
	private static final String COMPANY_ENABLED_UPDATE_KEY = "updatecompanyenabled";
	private static final String UPDATE_CINF_SP = "update_cinf_sp";
	private static final String EXIST_CINF_SP = "exist_cinf_sp";

	// B1 built in notification mechanism
	private static final String B1_BUILTIN_NOTIFICATION_MECHAN_ACTIVE_KEY = "activebuiltinnotification";
	private static final String B1_BUILTIN_NOTIFICATION_MECHAN_DEACTIVE_KEY = "deactivebuiltinnotification";

	// B1I Config info
	private static final String GET_B1I_CONFIG_KEY = "getb1iconfig";

	//--------------------------------------
	// Variables
	//--------------------------------------

	// Properties
	private Properties properties = null;

	//--------------------------------------
	// Constructors
	//--------------------------------------

	/**
	 * Constructor reading configuration file for specific DB type name.
	 * 
	 * @param dbTypeName
	 *            type name for the target DB
	 */
	private DbConfigHelper(String dbTypeName) {
		// Get properties for the specific DB type
		properties = FileUtil.getProperties(dbTypeName, DB_CONFIG_FILE_NAME);

		// A null result is treated as an unknown DB type, so construction fails fast instead of
		// leaving every getter to throw a NullPointerException later.
		if (properties == null) {
			throw new IllegalArgumentException("Invalid DB type name: \n + dbTypeName = " + dbTypeName);
		}
	}

	//---------------------
	// Public static methods
	//---------------------

	/**
	 * 
	 * Get DbConfigHelper instance for specific DB type name.
	 * 
	 * @param dbTypeName
	 *            type name for the target DB
	 * 
	 * @return DbConfigHelper instance for specific DB type name.
	 */
	public static DbConfigHelper getHelper(String dbTypeName) {		
		// Each call builds a new instance and reloads the properties, so callers that need several
		// lookups should keep the returned helper rather than call this repeatedly.
		return new DbConfigHelper(dbTypeName);
	}

	//---------------------
	// Public methods
	//---------------------

	/*
	 * Get SQL list companies from properties.
	 * 
	 * @return sql statements
	 */
	public DbConfigInfo[] getListCompaniesConfig() {
		return getConfigInfo(properties.getProperty(LIST_COMPANIES_KEY));
	}

	/*
	 * Get SQL list databases from properties.
	 * 
	 * @return sql statements
	 */
	public DbConfigInfo[] getListDatabasesConfig() {
		return getConfigInfo(properties.getProperty(LIST_DATABASES_KEY));
	}

	/**
	 * Get event log table install from properties.
	 * 
	 * @return sql statements
	 */
	public DbConfigInfo[] getEventLogTableInstallConfig() {
		return getConfigInfo(properties.getProperty(TB_EVENT_LOG_INSTALL_KEY));
	}

	/**
	 * Get event log table uninstall from properties.
	 * 
	 * @return sql statements
	 */
	public DbConfigInfo[] getEventLogTableUninstallConfig() {
		return getConfigInfo(properties.getProperty(TB_EVENT_LOG_UNINSTALL_KEY));
	}

	/**
	 * Get event log table install from properties of 2006 DBs.
	 * 
	 * @return sql statements
	 */
	public DbConfigInfo[] getEventLogTableInstall2006Config() {
		return getConfigInfo(properties.getProperty(TB_EVENT_LOG_INSTALL_2006_KEY));
	}

	/**
	 * Get event log table uninstall from properties of 2006 DBs.
	 * 
	 * @return sql statements
	 */
	public DbConfigInfo[] getEventLogTableUninstall2006Config() {
		return getConfigInfo(properties.getProperty(TB_EVENT_LOG_UNINSTALL_2006_KEY));
	}

	/**
	 * Get event log stored procedure install from properties.
	 * 
	 * @return sql statements for install stored procedure
	 */
	public DbConfigInfo[] getEventLogProcInstallConfig() {
		return getConfigInfo(properties.getProperty(SP_EVENT_LOG_INSTALL_KEY));
	}

	/**
	 * Get event log stored procedure uninstall from properties.
	 * 
	 * @return sql statements for uninstall stored procedure
	 */
	public DbConfigInfo[] getEventLogProcUninstallConfig() {
		return getConfigInfo(properties.getProperty(SP_EVENT_LOG_UNINSTALL_KEY));
	}

	/**
	 * Get notification stored procedure read from properties.
	 * 
	 * @return sql statements
	 */
	public DbConfigInfo[] getNotificationProcReadConfig() {
		return getConfigInfo(properties.getProperty(SP_NOTIFICATION_READ_KEY));
	}

	/**
	 * Get notification stored procedure register from properties.
	 * 
	 * @return sql statements
	 */
	public DbConfigInfo[] getNotificationProcRegisterConfig() {
		return getConfigInfo(properties.getProperty(SP_NOTIFICATION_REGISTER_KEY));
	}

	/**
	 * Get notification stored procedure un register from properties.
	 * 
	 * @return sql statements
	 */
	public DbConfigInfo[] getNotificationProcUnRegisterConfig() {
		return getConfigInfo(properties.getProperty(SP_NOTIFICATION_UNREGISTER_KEY));
	}

	/**
	 * Get EventSender logic from properties.
	 * 
	 * @return sql statements
	 */
	public DbConfigInfo[] getEventSenderLogicConfig() {
		return getConfigInfo(properties.getProperty(SP_EVENTSENDER_LOGIC_KEY));
	}

	/**
	 * Get additional EventSender stored procedures for MaxDB.
	 * 
	 * @return sql statements
	 */
	public DbConfigInfo[] getEventSenderAdditionalLogicConfigForMaxDB() {
		return getConfigInfo(properties.getProperty(SP_EVENTSENDER_ADDITIONAL_KEY));
	}

	/*
	 * Get SQL to read company name from properties.
	 * 
	 * @return sql statements
	 */
	public DbConfigInfo[] getCompanyNameConfig() {
		return getConfigInfo(properties.getProperty(GET_COMPANY_NAME));
	}

	/*
	 * Get SQL to read top 500 events from properties.
	 * 
	 * @return sql statements
	 */
	public DbConfigInfo[] getReadEvents500Config() {
		return getConfigInfo(properties.getProperty(READ_EVENTS_500_KEY));
	}

	/*
	 * Get SQL to read b1i events from properties.
	 * 
	 * @return sql statements
	 */
	public DbConfigInfo[] getReadB1iEventsConfig() {
		return getConfigInfo(properties.getProperty(READ_B1I_EVENTS_KEY));
	}

	/*
	 * Get SQL to read B1 Events from properties.
	 * 
	 * @return sql statements
	 */
	public DbConfigInfo[] getReadEventsConfig() {
		return getConfigInfo(properties.getProperty(READ_EVENTS_KEY));
	}

	/*
	 * Get SQL to update events from properties.
	 * 
	 * @return sql statements
	 */
	public DbConfigInfo[] getUpdateEventsConfig() {
		return getConfigInfo(properties.getProperty(UPDATE_EVENTS_KEY));
	}

	/*
	 * Get SQL to delete events from properties.
	 * 
	 * @return sql statements
	 */
	public DbConfigInfo[] getDeleteEventsConfig() {
		return getConfigInfo(properties.getProperty(DELETE_EVENTS_KEY));
	}

	/*
	 * Get SQL to get JournalEntry from properties.
	 * 
	 * @return sql statements
	 */
	public DbConfigInfo[] getQueryJournalEntry() {
		return getConfigInfo(properties.getProperty(QUERY_JOURNAL_ENTRY));
	}

	/**
	 * Get SQL to get InDirectJournalEntries from properties.
	 * 
	 * @return sql statements
	 */
	public DbConfigInfo[] getQueryInDirectJournalEntries() {
		return getConfigInfo(properties.getProperty(QUERY_IN_DIRECT_JOURNAL_ENTRIES));
	}

	/**
	 * Get SQL to LatestInDirectJournalEntry from properties.
	 * 
	 * @return sql statements
	 */
	public DbConfigInfo[] getQueryLatestInDirectJournalEntry() {
		return getConfigInfo(properties.getProperty(QUERY_LATEST_IN_DIRECT_JOURNAL_ENTRY));
	}

	/**
	 * Get SQL to IsInDirectJournalEntry from properties.
	 * 
	 * @return sql statements
	 */
	public DbConfigInfo[] getIsInDirectJournalEntry() {
		return getConfigInfo(properties.getProperty(IS_IN_DIRECT_JOURNAL_ENTRY));
	}

	/**
	 * This method returns the list of the operation key of reading CTNS records.
	 * 
	 * @return the list of the operation key
	 */
	public DbConfigInfo[] getReadCTNS() {
		return getConfigInfo(properties.getProperty(READ_CTNS_KEY));
	}

	/**
	 * This method returns the list of the operation key of adding CTNS records.
	 * 
	 * @return the list of the operation key
	 */
	public DbConfigInfo[] getAddRecordsInCTNS() {
		return getConfigInfo(properties.getProperty(ADD_RECORDS_IN_CTNS_KEY));
	}

	/**
	 * This method returns the list of the operation key of updating CTNS records.
	 * 
	 * @return the list of the operation key
	 */
	public DbConfigInfo[] getUpdateRecordsInCTNS() {
		return getConfigInfo(properties.getProperty(UPDATE_RECORDS_IN_CTNS_KEY));
	}

	/**
	 * This method returns the list of the operation key of reading the max id from CTNS.
	 * 
	 * @return the list of the operation key
	 */
	public DbConfigInfo[] getReadMaxIdFromCTNS() {
		return getConfigInfo(properties.getProperty(READ_MAX_ID_FROM_CTNS_KEY));
	}

	/**
	 * Get SQL to update the event lock
	 * 
	 * @return sql statements
	 */
	public DbConfigInfo[] getUpdateEventLockConfig() {
		return getConfigInfo(properties.getProperty(UPDATE_EVENT_LOCK_KEY));
	}

	/**
	 * Get SQL to insert the location
	 * 
	 * @return sql statements
	 */
	public DbConfigInfo[] getInsertLocationConfig() {
		return getConfigInfo(properties.getProperty(INSERT_LOCATION_KEY));
	}

	/**
	 * Get regular expressions.
	 * 
	 * @return sql statements
	 */
	public DbConfigInfo[] getRegexConfig() {
		return getConfigInfo(properties.getProperty(REGEX_KEY));
	}

	/**
	 * Get SQL to get current schema.
	 * 
	 * @return sql statements
	 */
	public DbConfigInfo[] getCurrentSchemaConfig() {
		return getConfigInfo(properties.getProperty(GET_CURRENT_SCHEMA_KEY));
	}

	/**
	 * Get to get B1Version.
	 * 
	 * @return sql statement
	 */
	public DbConfigInfo[] getB1VersionConfig() {
		return getConfigInfo(properties.getProperty(GET_B1_VERSION_KEY));
	}

	/**
	 * Get to get B1 Patch Level.
	 * 
	 * @return sql statement
	 */
	public DbConfigInfo[] getB1PatchLevelConfig() {
		return getConfigInfo(properties.getProperty(GET_B1_PATCH_LEVEL_KEY));
	}

	/**
	 * Get SQL to get company enabled.
	 * 
	 * @return sql statement
	 */
	public DbConfigInfo[] getCompanyEnabledConfig() {
		return getConfigInfo(properties.getProperty(GET_COMPANY_ENABLED_KEY));
	}

	/**
	 * Get to update company enabled.
	 * 
	 * @return sql statement
	 */
	public DbConfigInfo[] updateCompanyEnabledConfig() {
		return getConfigInfo(properties.getProperty(COMPANY_ENABLED_UPDATE_KEY));
	}

	/**
	 * Get SQL statement to create or upgrade CINF store procedure.
	 * 
	 * @return SQL statement
	 */
	public DbConfigInfo[] updateCinfSp() {
		return getConfigInfo(properties.getProperty(UPDATE_CINF_SP));
	}

	/**
	 * Get SQL statement to check if exist CINF store procedure.
	 * 
	 * @return SQL statement
	 */
	public DbConfigInfo[] existCinfSp() {
		return getConfigInfo(properties.getProperty(EXIST_CINF_SP));
	}

	/**
	 * Get SQL statements to active built-in notification mechanism.
	 */
	public DbConfigInfo[] activeBuiltInNotificationMechan() {

		return getConfigInfo(properties.getProperty(B1_BUILTIN_NOTIFICATION_MECHAN_ACTIVE_KEY));
	}

	/**
	 * Get SQL statements to deactive built-in notification mechanism.
	 */
	public DbConfigInfo[] deactiveBuiltInNotificationMechan() {

		return getConfigInfo(properties.getProperty(B1_BUILTIN_NOTIFICATION_MECHAN_DEACTIVE_KEY));
	}

	/**
	 * Get SQL statements to b1i Config info.
	 */
	public DbConfigInfo[] getB1iConfig() {

		return getConfigInfo(properties.getProperty(GET_B1I_CONFIG_KEY));
	}

	//----------------
	// Private methods
	//----------------

	/**
	 * Parse a ';' separated list of configuration items.
	 * 
	 * @param itemList the raw property value
	 * @return the parsed items, or null if the list is null or empty
	 */
	private DbConfigInfo[] getConfigInfo(String itemList) {
		// A missing or empty key yields null rather than an empty array, so every public getter
		// can return null and callers must check for it before iterating.
		if (itemList == null || itemList.length() < 1) {
			return null;
		}

		// String.split drops trailing empty strings, so "a,Q;b,NQ;" gives two items, but an empty
		// segment in the middle such as "a,Q;;b,NQ" reaches DbConfigInfo as "" and makes it throw.
		String[] list = itemList.split(";");

		// A value made only of separators, such as ";;", splits into a zero-length array and ends
		// up here rather than returning null.
		if (list == null || list.length < 1) {
			throw new IllegalArgumentException("Invalid parameter:\n itemList= " + itemList);
		}

		// Items keep the order they have in the property value, and callers may rely on that order
		// when running the statements one after another.
		DbConfigInfo[] configList = new DbConfigInfo[list.length];

		// Parse the file name and operation type for each
		for (int i = 0; i < list.length; i++) {
			configList[i] = new DbConfigInfo(list[i]);
		}

		return configList;
	}

	/**
	 * 
	 * @return the DB type described by the properties
	 */
	public DbType getDbType() {
		// Integer.parseInt throws NumberFormatException if the port property is missing or not
		// numeric, so every DB type's file must define db.defaultserverport as a plain integer.
		// The other fields may come through as null.
		return new DbType(properties.getProperty(DB_TYPE_KEY), properties.getProperty(DB_DISPLAY_NAME_KEY),
				properties.getProperty(DB_DRIVER_NAME_KEY), properties.getProperty(DB_URL_PATTERN_KEY),
				properties.getProperty(DB_DEFAULT_SERVER_NAME_KEY),
				Integer.parseInt(properties.getProperty(DB_DEFAULT_SERVER_PORT_KEY)),
				properties.getProperty(DB_DEFAULT_USER_NAME_KEY));
	}

	/**
	 * 
	 * @return the common DB name
	 */
	public String getCommonDbName() {
		// This returns null when the key is absent from the DB type's file. The same holds for the
		// other DB name getters below.
		return properties.getProperty(DBNAME_COMMON_KEY);
	}

	/**
	 * 
	 * @return the event log DB name
	 */
	public String getEventLogDbName() {
		return properties.getProperty(DBNAME_EVENTLOG_KEY);
	}

	/**
	 * 
	 * @return the system DB name
	 */
	public String getSystemDbName() {
		return properties.getProperty(DBNAME_SYSTEM_KEY);
	}

	/**
	 * 
	 * @return the unified DB name
	 */
	public String getUnifiedDbName() {
		return properties.getProperty(DBNAME_UNIFIED_KEY);
	}

	public static void main(String[] args) {
	}

	/**
	 * The structure of DB configuration item.
	 */
	public class DbConfigInfo {

		//--------------------------------------
		// Constant
		//--------------------------------------

		public static final String OP_QUERY_CHECK_EXISTS = "QCE";
		public static final String OP_QUERY_CHECK_NOT_EXISTS = "QCNE";

		/**
		 * Operation type: query
		 */
		public static final String OP_QUERY = "Q";

		/**
		 * Operation type: none query
		 */
		public static final String OP_NONE_QUERY = "NQ";
		
		/**
		 * Operation type: dynamic statement
		 */
		public static final String OP_DYNAMIC_STATEMENT = "DS";

		//--------------------------------------
		// Variables
		//--------------------------------------

		/**
		 * Operation item file name
		 */
		private String fileName = null;

		/**
		 * Operation type
		 */
		private String operationType = "";

		//--------------------------------------
		// Public properties
		//--------------------------------------

		/**
		 * 
		 * @return the fileName
		 */
		public String getFileName() {
			return fileName;
		}

		/**
		 * 
		 * @return the operationType
		 */
		public String getOperationType() {
			return operationType;
		}

		/**
		 * For dynamic statements, the file name holds the index wrapped in '%'.
		 * 
		 * @return the statement index, or -1 if this is not a dynamic statement
		 */
		public int getDynamicStatementIndex() {
			// Only dynamic statements carry an index. For any other operation type the file name
			// is a real name and -1 marks "no index".
			if (operationType.equalsIgnoreCase(OP_DYNAMIC_STATEMENT)){
				// Every '%' is removed before parsing, so "%3%" gives 3. A non-numeric remainder
				// makes Integer.parseInt throw NumberFormatException.
				String sValue = new StringUtil(fileName).replaceAll("%", "").toString();
				return Integer.parseInt(sValue);
			}
			
			return -1;
			
		}
		
		/**
		 * 
		 * @param item a ',' separated pair of file name and operation type
		 */
		public DbConfigInfo(String item) {
			// An empty item is rejected here, and getConfigInfo can pass one in when the list has
			// consecutive ';' separators.
			if (item == null || item.length() == 0) {
				throw new IllegalArgumentException("Null or empty parameter: item");
			}

			// The split is on ',', so the file name itself must not contain a comma. Any parts
			// after the second are ignored.
			String[] list = item.split(",");

			// An item needs both a file name and an operation type, as in "file.sql,Q". A bare
			// "file.sql" is rejected.
			if (list == null || list.length < 2) {
				throw new IllegalArgumentException("Invalid db config item:\n item= " + item);
			}

			// Trim file name and set
			fileName = list[0].trim();

			// Set operation type
			operationType = list[1].trim().toUpperCase();
		}
	}
}
