package com.sap.b1i.eventsender.dao;

import com.sap.b1i.eventsender.model.DbType;
import com.sap.b1i.eventsender.util.FileUtil;
import com.sap.b1i.eventsender.util.StringUtil;

import java.util.Properties;

/**
 *
 * This helper class is to read DB configuration for existing company database
 *
 */
public class DbConfigHelper {

    private final static String LIST_COMPANIES_KEY = "list_companies";

    private final static String LIST_DATABASES_KEY = "list_databases";

    private final static String TB_EVENT_LOG_INSTALL_KEY = "tb_eventlog_install";

    private final static String TB_EVENT_LOG_UNINSTALL_KEY = "tb_eventlog_uninstall";

    private final static String TB_EVENT_LOG_INSTALL_2006_KEY = "tb_eventlog_install_2006";

    private final static String TB_EVENT_LOG_UNINSTALL_2006_KEY = "tb_eventlog_uninstall_2006";

    private final static String SP_EVENT_LOG_INSTALL_KEY = "sp_eventlog_install";

    private final static String SP_EVENT_LOG_UNINSTALL_KEY = "sp_eventlog_uninstall";

    private final static String SP_NOTIFICATION_READ_KEY = "sp_notification_read";

    private final static String SP_NOTIFICATION_REGISTER_KEY = "sp_notification_register";

    private final static String SP_NOTIFICATION_UNREGISTER_KEY = "sp_notification_unregister";

    private final static String SP_EVENTSENDER_LOGIC_KEY = "sp_eventsender_logic";

    private final static String SP_EVENTSENDER_ADDITIONAL_KEY = "sp_eventsender_additional";

    private final static String GET_COMPANY_NAME = "get_company_name";

    private final static String READ_EVENTS_500_KEY = "read_events_500";

    private final static String READ_B1I_EVENTS_KEY = "read_b1i_events";

    private final static String READ_EVENTS_KEY = "read_events";

    private final static String UPDATE_EVENTS_KEY = "update_events";

    private final static String DELETE_EVENTS_KEY = "delete_events";

    // journal entry
    private final static String QUERY_JOURNAL_ENTRY = "queryjournalentry";

    private final static String QUERY_IN_DIRECT_JOURNAL_ENTRIES = "queryindirectjournalentries";

    private final static String QUERY_LATEST_IN_DIRECT_JOURNAL_ENTRY = "querylatestindirectjournalentry";

    private final static String IS_IN_DIRECT_JOURNAL_ENTRY = "isindirectjournalentry";

    private final static String GET_CURRENT_SCHEMA_KEY = "get_current_schema";

    private final static String READ_CTNS_KEY = "read_ctns";

    private final static String ADD_RECORDS_IN_CTNS_KEY = "add_records_in_ctns";

    private final static String UPDATE_RECORDS_IN_CTNS_KEY = "update_records_in_ctns";

    private final static String READ_MAX_ID_FROM_CTNS_KEY = "read_max_absid_from_ctns";

    private final static String UPDATE_EVENT_LOCK_KEY = "update_event_lock";

    private final static String INSERT_LOCATION_KEY = "insert_location";

    private final static String REGEX_KEY = "regex";

    /** The property key for DB type name */
    private final static String DB_TYPE_KEY = "db.typename";

    /** The property key for DB display name */
    private final static String DB_DISPLAY_NAME_KEY = "db.displayname";

    /** The property key for DB driver */
    private final static String DB_DRIVER_NAME_KEY = "db.drivername";

    private final static String DB_URL_PATTERN_KEY = "db.urlpattern";

    private final static String DB_DEFAULT_SERVER_NAME_KEY = "db.defaultservername";

    private final static String DB_DEFAULT_SERVER_PORT_KEY = "db.defaultserverport";

    private final static String DB_DEFAULT_USER_NAME_KEY = "db.defaultusername";

    private final static String DBNAME_COMMON_KEY = "db.commondb";

    private final static String DBNAME_EVENTLOG_KEY = "db.eventlogdb";

    private final static String DBNAME_SYSTEM_KEY = "db.systemdb";

    private final static String DBNAME_UNIFIED_KEY = "db.unifieddb";

    /** The file name of DB configuration */
    private final static String DB_CONFIG_FILE_NAME = "db_config.properties";

    /** B1 version info */
    private final static String GET_B1_VERSION_KEY = "getb1version";

    private final static String GET_B1_PATCH_LEVEL_KEY = "getb1patchlevel";

    /** get company enabled */
    private final static String GET_COMPANY_ENABLED_KEY = "getcompanyenabled";

    private final static String COMPANY_ENABLED_UPDATE_KEY = "updatecompanyenabled";
    
    /** update cinf sp */
    private final static String UPDATE_CINF_SP = "update_cinf_sp";

    /** exist cinf sp */
    private final static String EXIST_CINF_SP = "exist_cinf_sp";

    /** active all users */
    private final static String ACTIVE_ALL_USERS = "active_all_users";

    /** deactive user */
    private final static String DEACTIVE_USER = "deactive_user";

    /** exist event notify */
    private final static String EXIST_EVTNOTIFY = "exist_evtnotify";

    /** active built in notification mechanism */
	private final static String B1_BUILTIN_NOTIFICATION_MECHAN_ACTIVE_KEY = "activebuiltinnotification";

    /** deactive built in notification mechanism */
	private final static String B1_BUILTIN_NOTIFICATION_MECHAN_DEACTIVE_KEY = "deactivebuiltinnotification";
	
    /**  B1i Configuration */
	private final static String GET_B1I_CONFIG_KEY = "getb1iconfig";
	
    /** the properties saves DB config info */
    private Properties properties = null;

    private DbConfigHelper(String dbTypeName) {
        this.properties = FileUtil.getProperties(dbTypeName,
                DB_CONFIG_FILE_NAME);
        // sanity check
        if (this.properties == null) {
            throw new IllegalArgumentException(
                    "Invalid DB type name: \n + dbTypeName = " + dbTypeName);
        }
    }

    /**
     * static factory to generate a DbConfigHelper
     *
     * @param dbTypeName:
     *            one value of {@link DBTYPE_HANA}
     *            {@link DBTYPE_MSSQL}{@link DBTYPE_MSSQL2K8} {@link DBTYPE_DB2}
     *            {@link DBTYPE_DB2_TYPE4}{@link DBTYPE_MAXDB}
     * @return the helper for the given DB type
     */
    public static DbConfigHelper getHelper(String dbTypeName) {
        return new DbConfigHelper(dbTypeName);
    }

    /**
     * Get the config for reading list of companies
     */
    public DbConfigInfo[] getListCompaniesConfig() {
        return getConfigInfo(this.properties.getProperty(LIST_COMPANIES_KEY));
    }

    /**
     * Get the config for reading list of databases
     */
    public DbConfigInfo[] getListDatabasesConfig() {
        return getConfigInfo(this.properties.getProperty(LIST_DATABASES_KEY));
    }

    /**
     * Get the config for installing B1iEevntLog table
     */
    public DbConfigInfo[] getEventLogTableInstallConfig() {
        return getConfigInfo(this.properties
                .getProperty(TB_EVENT_LOG_INSTALL_KEY));
    }

    /**
     * Get the config for uninstalling B1iEevntLog table
     */
    public DbConfigInfo[] getEventLogTableUninstallConfig() {
        return getConfigInfo(this.properties
                .getProperty(TB_EVENT_LOG_UNINSTALL_KEY));
    }

    /**
     * Get the config for installing B1iEevntLog table for SBO 2006
     */
    public DbConfigInfo[] getEventLogTableInstall2006Config() {
        return getConfigInfo(this.properties
                .getProperty(TB_EVENT_LOG_INSTALL_2006_KEY));
    }

    public DbConfigInfo[] getEventLogTableUninstall2006Config() {
        return getConfigInfo(this.properties
                .getProperty(TB_EVENT_LOG_UNINSTALL_2006_KEY));
    }

    /**
     * Get the config for installing B1iUpdateEventLog Stored procedure
     */
    public DbConfigInfo[] getEventLogProcInstallConfig() {
        return getConfigInfo(this.properties
                .getProperty(SP_EVENT_LOG_INSTALL_KEY));
    }

    /**
     * Get the config for uninstalling B1iUpdateEventLog Stored Procedure
     */
    public DbConfigInfo[] getEventLogProcUninstallConfig() {
        return getConfigInfo(this.properties
                .getProperty(SP_EVENT_LOG_UNINSTALL_KEY));
    }

    /**
     * Get the config for reading SBO_SP_TransactionNotification
     */
    public DbConfigInfo[] getNotificationProcReadConfig() {
        return getConfigInfo(this.properties
                .getProperty(SP_NOTIFICATION_READ_KEY));
    }

    /**
     * Get the config for installing SBO_SP_TransactionNotification
     */
    public DbConfigInfo[] getNotificationProcRegisterConfig() {
        return getConfigInfo(this.properties
                .getProperty(SP_NOTIFICATION_REGISTER_KEY));
    }

    /**
     * Get the config for uninstalling SBO_SP_TransactionNotification
     */
    public DbConfigInfo[] getNotificationProcUnRegisterConfig() {
        return getConfigInfo(this.properties
                .getProperty(SP_NOTIFICATION_UNREGISTER_KEY));
    }

    /**
     * Get the config for default replication logic
     */
    public DbConfigInfo[] getEventSenderLogicConfig() {
        return getConfigInfo(this.properties
                .getProperty(SP_EVENTSENDER_LOGIC_KEY));
    }

    /**
     * Get the config for default replication logic for MaxDB additional sql
     * statement
     */
    public DbConfigInfo[] getEventSenderAdditionalLogicConfigForMaxDB() {
        return getConfigInfo(this.properties
                .getProperty(SP_EVENTSENDER_ADDITIONAL_KEY));
    }

    /**
     * Get the config for getting the company name
     */
    public DbConfigInfo[] getCompanyNameConfig() {
        return getConfigInfo(this.properties.getProperty(GET_COMPANY_NAME));
    }

    /**
     * Get the config for reading first 500 events
     */
    public DbConfigInfo[] getReadEvents500Config() {
        return getConfigInfo(this.properties.getProperty(READ_EVENTS_500_KEY));
    }

	/**
     * Get the config for reading B1I events
     */
    public DbConfigInfo[] getReadB1iEventsConfig() {
        return getConfigInfo(this.properties.getProperty(READ_B1I_EVENTS_KEY));
    }

    /**
     * Get the config for reading events
     */
    public DbConfigInfo[] getReadEventsConfig() {
        return getConfigInfo(this.properties.getProperty(READ_EVENTS_KEY));
    }

    /**
     * Get the config for updating events
     */
    public DbConfigInfo[] getUpdateEventsConfig() {
        return getConfigInfo(this.properties.getProperty(UPDATE_EVENTS_KEY));
    }

    /**
     * Get the config for deleting events
     */
    public DbConfigInfo[] getDeleteEventsConfig() {
        return getConfigInfo(this.properties.getProperty(DELETE_EVENTS_KEY));
    }

    public DbConfigInfo[] getQueryJournalEntry() {
        return getConfigInfo(this.properties.getProperty(QUERY_JOURNAL_ENTRY));
    }

    public DbConfigInfo[] getQueryInDirectJournalEntries() {
        return getConfigInfo(this.properties
                .getProperty(QUERY_IN_DIRECT_JOURNAL_ENTRIES));
    }

    public DbConfigInfo[] getQueryLatestInDirectJournalEntry() {
        return getConfigInfo(this.properties
                .getProperty(QUERY_LATEST_IN_DIRECT_JOURNAL_ENTRY));
    }

    public DbConfigInfo[] getIsInDirectJournalEntry() {
        return getConfigInfo(this.properties
                .getProperty(IS_IN_DIRECT_JOURNAL_ENTRY));
    }

    public DbConfigInfo[] getReadCTNS() {
        return getConfigInfo(this.properties.getProperty(READ_CTNS_KEY));
    }

    public DbConfigInfo[] getAddRecordsInCTNS() {
        return getConfigInfo(this.properties
                .getProperty(ADD_RECORDS_IN_CTNS_KEY));
    }

    public DbConfigInfo[] getUpdateRecordsInCTNS() {
        return getConfigInfo(this.properties
                .getProperty(UPDATE_RECORDS_IN_CTNS_KEY));
    }

    public DbConfigInfo[] getReadMaxIdFromCTNS() {
        return getConfigInfo(this.properties
                .getProperty(READ_MAX_ID_FROM_CTNS_KEY));
    }

    /**
     * Get the config for updating event table lock
     */
    public DbConfigInfo[] getUpdateEventLockConfig() {
        return getConfigInfo(this.properties.getProperty(UPDATE_EVENT_LOCK_KEY));
    }

    /**
     * Get the config for insert location
     */
    public DbConfigInfo[] getInsertLocationConfig() {
        return getConfigInfo(this.properties.getProperty(INSERT_LOCATION_KEY));
    }

    /**
     * Get the config for regex query
     *
     * @return the DbConfig Item for regex if specified, otherwise null
     */
    public DbConfigInfo[] getRegexConfig() {
        return getConfigInfo(this.properties.getProperty(REGEX_KEY));
    }

    public DbConfigInfo[] getCurrentSchemaConfig() {
        return getConfigInfo(this.properties.getProperty(GET_CURRENT_SCHEMA_KEY));
    }

    public DbConfigInfo[] getB1VersionConfig() {
        return getConfigInfo(this.properties.getProperty(GET_B1_VERSION_KEY));
    }

    public DbConfigInfo[] getB1PatchLevelConfig() {
        return getConfigInfo(this.properties.getProperty(GET_B1_PATCH_LEVEL_KEY));
    }

    public DbConfigInfo[] getCompanyEnabledConfig() {
        return getConfigInfo(this.properties.getProperty(GET_COMPANY_ENABLED_KEY));
    }


    public DbConfigInfo[] updateCompanyEnabledConfig() {
        return getConfigInfo(this.properties.getProperty(COMPANY_ENABLED_UPDATE_KEY));
    }

    public DbConfigInfo[] updateCinfSp() {
        return getConfigInfo(this.properties.getProperty(UPDATE_CINF_SP));
    }

    public DbConfigInfo[] existCinfSp() {
        return getConfigInfo(this.properties.getProperty(EXIST_CINF_SP));
    }

    public DbConfigInfo[] activeAllUsers() {
        return getConfigInfo(this.properties.getProperty(ACTIVE_ALL_USERS));
    }

    public DbConfigInfo[] deactiveUser() {
        return getConfigInfo(this.properties.getProperty(DEACTIVE_USER));
    }

    public DbConfigInfo[] existEvtNotify() {
        return getConfigInfo(this.properties.getProperty(EXIST_EVTNOTIFY));
    }

	public DbConfigInfo[] activeBuiltInNotificationMechan() {
    	return getConfigInfo(this.properties.getProperty(B1_BUILTIN_NOTIFICATION_MECHAN_ACTIVE_KEY));
    }

	public DbConfigInfo[] deactiveBuiltInNotificationMechan() {
    	return getConfigInfo(this.properties.getProperty(B1_BUILTIN_NOTIFICATION_MECHAN_DEACTIVE_KEY));
    }
	public DbConfigInfo[] getB1iConfig() {
    	return getConfigInfo(this.properties.getProperty(GET_B1I_CONFIG_KEY));
    }
    /**
     * get the config info array based on the item list string.
     * <ul>
     * <li>Items in the list are separated by ;</li>
     * <li>Details of a item:</li>
     * <li>..a) query statement file path name, 1st value</li>
     * <li>..b) operation type, 2nd value (after the 1st ,), with following
     * possible value: Q, QCE, QCNE, NQ, DS</li>
     * </ul>
     *
     * @param itemList
     *            list string of the query config, eg:
     *
     * <pre>
     * servers_for_mssql.zip,Q;get_companies_for_mssql.zip,Q
     * </pre>
     *
     * @return An array of query config info, or null if itemList is null or
     *         empty
     */
    private DbConfigInfo[] getConfigInfo(String itemList) {
        if (itemList != null && itemList.length() >= 1) {
            // separate by ; and ,
            // 1st string of the item is file path name
            // 2nd string of the item is operation
            String[] list = itemList.split(";");
            // sanity check
            if (list == null || list.length < 1) {
                throw new IllegalArgumentException(
                        "Invalid parameter:\n itemList= " + itemList);
            }

            DbConfigInfo[] configList = new DbConfigInfo[list.length];
            for (int i = 0; i < list.length; i++) {
                configList[i] = new DbConfigInfo(list[i]);
            }

            return configList;
        }
        return null;
    }

    public DbType getDbType() {
        return new DbType(
                this.properties.getProperty(DB_TYPE_KEY),
                this.properties.getProperty(DB_DISPLAY_NAME_KEY),
                this.properties.getProperty(DB_DRIVER_NAME_KEY),
                this.properties.getProperty(DB_URL_PATTERN_KEY),
                this.properties.getProperty(DB_DEFAULT_SERVER_NAME_KEY),
                Integer.parseInt(this.properties.getProperty(DB_DEFAULT_SERVER_PORT_KEY)),
                this.properties.getProperty(DB_DEFAULT_USER_NAME_KEY)
        );
    }

    public String getCommonDbName() {
        return this.properties.getProperty(DBNAME_COMMON_KEY);
    }

    public String getEventLogDbName() {
        return this.properties.getProperty(DBNAME_EVENTLOG_KEY);
    }

    public String getSystemDbName() {
        return this.properties.getProperty(DBNAME_SYSTEM_KEY);
    }

    public String getUnifiedDbName() {
        return this.properties.getProperty(DBNAME_UNIFIED_KEY);
    }

    /**
     * One config item: the statement file name and its operation type
     */
    public class DbConfigInfo {

        public final static String OP_QUERY_CHECK_EXISTS = "QCE";

        public final static String OP_QUERY_CHECK_NOT_EXISTS = "QCNE";

        public final static String OP_QUERY = "Q";

        public final static String OP_NONE_QUERY = "NQ";

        public final static String OP_DYNAMIC_STATEMENT = "DS";

        // path file name of the statement/script
        private String fileName = null;

        // operation type, Q or NQ, see final operation filed for their
        // definitions
        private String operationType = "";

        /**
         * @return the path file name of the statement
         */
        public String getFileName() {
            return this.fileName;
        }

        /**
         * @return the operation type , values see final op filed of this class,
         *         eg Q NQ QCE QCNE
         */
        public String getOperationType() {
            return this.operationType;
        }

        /**
         * Get Dynamic Statement Index if any, otherwise return -1.
         *
         * @return return -1 for none dynamic one.
         */
        public int getDynamicStatementIndex() {
            if (this.operationType.equalsIgnoreCase(OP_DYNAMIC_STATEMENT)) {
                String sValue = new StringUtil(this.fileName).replaceAll("%",
                        "").toString();
                return Integer.parseInt(sValue);
            }
            return -1;
        }

        /**
         * @param item
         *            : const string represents one type of the sql query, eg
         *            "servers_for_mssql.sql,Q"
         */
        public DbConfigInfo(String item) {
            if (item != null && item.length() != 0) {
                String[] list = item.split(",");
                if (list == null || list.length < 2) {
                    throw new IllegalArgumentException(
                            "Invalid db config item:\n item= " + item);
                }

                this.fileName = list[0].trim();
                this.operationType = list[1].trim().toUpperCase();
            } else {
                throw new IllegalArgumentException(
                        "Null or empty parameter: item");
            }
        }
    }

    public static void main(String[] args) {
    }
}
