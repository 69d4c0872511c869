/*
 * Shared constants for the event sender. They cover table and column names for two event-log
 * layouts (the current one and the `_2006` one), configuration keys, status and flag values,
 * percent-delimited placeholder tokens, database type names, version thresholds and numeric result
 * codes. EventSenderSetup reads the database type names, and passes three of the result codes to
 * System.exit.
 */
package com.sap.b1i.eventsender;

public interface EventSenderConstants
{
    String TB_EVENT_LOG = "B1iEventLog";
    String TB_EVENT_LOCK = "B1iEventLock";
    String TB_EVENT_LOG_2007 = "SEVT";

    /**
     * Column names for the current event-log layout. The `_2006` entries that follow name the same
     * columns for the older layout; SequenceID and ObjectType are spelled the same in both
     * layouts, and the rest differ.
     */
    String COL_EVENT_LOG_SEQUENCEID = "SequenceID";
    String COL_EVENT_LOG_SOURCEDB = "EventSourceDB";
    String COL_EVENT_LOG_STATUS = "EventStatus";
    String COL_EVENT_LOG_OBJTYPE = "ObjectType";
    String COL_EVENT_LOG_TRANSTYPE = "TransactionType";
    String COL_EVENT_LOG_KEYNUMBERS = "KeyNumbers";
    String COL_EVENT_LOG_KEYFIELDNAMES = "KeyFieldNames";
    String COL_EVENT_LOG_KEYFIELDVALUES = "KeyFieldValues";
    String COL_EVENT_LOG_USERCODE = "ModifyByUser";
    String COL_EVENT_LOG_SEQUENCEID_2006= "SequenceID";
    String COL_EVENT_LOG_SOURCEDB_2006 = "SourceDB";
    String COL_EVENT_LOG_STATUS_2006 = "Status";
    String COL_EVENT_LOG_OBJTYPE_2006 = "ObjectType";
    String COL_EVENT_LOG_TRANSTYPE_2006 = "TransType";
    String COL_EVENT_LOG_KEYNUMBERS_2006 = "FieldsInKe";
    String COL_EVENT_LOG_KEYFIELDNAMES_2006 = "FieldNames";
    String COL_EVENT_LOG_KEYFIELDVALUES_2006 = "FieldValue";
    String COL_EVENT_LOG_USERCODE_2006 = "UserID";
    String COL_EVENT_LOG_USERID_2006 = "USER_CODE";
    String Bi1_CONFIG_KEY = "Name";
    String Bi1_CONFIG_VALUE = "Value";
    String COL_EVENT_LOG_TIMESTAMP = "Timestamp";

    /**
     * Item names for the connection host, port and credentials. They are plain key strings, with
     * no values attached.
     */
    String B1I_CONFIG_ITEM_HOST = "Host";
    String B1I_CONFIG_ITEM_PORT = "Port";
    String B1I_CONFIG_ITEM_USERNAME = "User";
    String B1I_CONFIG_ITEM_PASSWORD = "Password";

    String EVENT_STATUS_FAILED = "Failed";
    String EVENT_STATUS_PROCESSING = "Processing";
    /**
     * Single-letter flags for a company's state: enabled, disabled or customized.
     */
    String COMPANY_ENABLED = "Y";
    String COMPANY_DISABLED = "N";
    String COMPANY_CUSTOMIZED = "C";
    String SP_UPDATEEVENTLOG = "B1i_UpdateEventLog";
    String SP_SBOSPTRANSACTIONNOTIFICATION = "SBO_SP_TransactionNotification";
    /**
     * The common database name differs by database type: a hyphen for MSSQL, an underscore for
     * DB2, and no separator for MaxDB and HANA.
     */
    String COMMON_DB_NAME_MSSQL = "SBO-COMMON";
    String COMMON_DB_NAME_DB2 = "SBO_COMMON";
    String COMMON_DB_NAME_MAXDB = "SBOCOMMON";
    String COMMON_DB_NAME_HANADB = "SBOCOMMON";

    /**
     * Each placeholder is a token wrapped in percent signs, so it stands out as a unit inside
     * template text.
     */
    String PLACEHOLDER_DBNAME = "%db%";
    String PLACEHOLDER_DB_SERVER_NAME = "%dbserver%";
    String PLACEHOLDER_DB_SERVER_PORT = "%port%";
    String PLACEHOLDER_EVENT_LOG_DB_NAME = "%b1idb%";
    String PLACEHOLDER_COMPANY_DB_NAME = "%compdb%";
    String PLACEHOLDER_SP_CONTROL_CODE1 = "%StoreProcedureControlCode1%";
    String PLACEHOLDER_SP_CONTROL_CODE2 = "%StoreProcedureControlCode2%";
    String PLACEHOLDER_SP_CONTROL_CODE3 = "%StoreProcedureControlCode3%";
    String PLACEHOLDER_SP_CONTROL_CODE4 = "%StoreProcedureControlCode4%";
    String PLACEHOLDER_SOURCEDB_FIELD_NAME = "%sourcedbfield%";
    String PLACEHOLDER_SCHEMA_NAME = "%schema%";
    String PLACEHOLDER_BATCH_COUNT = "%batchcount%";
    String PLACEHOLDER_EVENT_STATUS = "%eventstatus%";
    String PLACEHOLDER_ID_LIST = "%idlist%";
    String PLACEHOLDER_COL_SEQUENCEID = "%col_id%";
    String PLACEHOLDER_COL_STATUS = "%col_status%";
    String PLACEHOLDER_EVENT_LOG_TABLE_NAME = "%eventlogtable%";
    String PLACEHOLDER_COMPANY_ENABLE = "%companyenabled%";
    String PLACEHOLDER_TRUSTED_CONNECTION = "%trustedconnection%";
    String PLACEHOLDER_TRAN_TYPE = "%transtype%";
    String PLACEHOLDER_CREATED_BY = "%createdby%";
    String PLACEHOLDER_TRANS_ID = "%transId%";
    String PLACEHOLDER_ABS_ID = "%absid%";
    String PLACEHOLDER_OBJECT_ID = "%objectid%";
    String PLACEHOLDER_ENABLE_ASY_N = "%enableasyn%";
    String PLACEHOLDER_OBJECT_STATUS = "%objectstatus%";
    String PLACEHOLDER_OBJECT_ID_LIST = "%objectidlist%";
    
    String OBJECT_ENABLED = "Y";
    String OBJECT_DISABLED = "N";

    /**
     * EventSenderSetup compares the DB2, DB2_Type4 and MAXDB names with equalsIgnoreCase, but
     * compares HANA with equals, so only the HANA value must match exactly in case.
     */
    String DBTYPE_MSSQL = "MSSQL";
    String DBTYPE_MSSQL2K5 = "MSSQL_2005";
    String DBTYPE_MSSQL2K8 = "MSSQL_2008";
    String DBTYPE_MSSQL2K12 = "MSSQL_2012";
    String DBTYPE_MSSQL2K14 = "MSSQL_2014";
    String DBTYPE_MSSQL2K16 = "MSSQL_2016";
    String DBTYPE_DB2 = "DB2";
    String DBTYPE_DB2_TYPE4 = "DB2_Type4";
    String DBTYPE_MAXDB = "MAXDB";
    String DBTYPE_HANA = "HANA";
    
    /**
     * Test payload: a self-closing empty element.
     */
    String B1I_TEST_PAYLOAD = "<empty/>";
     

    /**
     * Version thresholds kept as plain ints. They are listed in ascending order, so they can be
     * compared numerically.
     */
    int  VER_B1_BASE_2005 = 680000;
    int  VER_B1_BASE_2007 = 800000;
    int  VER_B1_BASE_88 = 880220;
    int  VER_B1_BASE_88_PL04 = 880223;
    
    /**
     * Numeric result codes, consecutive from 0x100000F0 to 0x100000F8. EventSenderSetup.main exits
     * with UPDATE_FROM_OLD_VER_FAILED, PROP_NOT_FOUND or UPDATE_FAILED.
     */
    int PROP_PERSIST_FAILED = 0x100000F0;
    int PROP_NOT_FOUND = 0x100000F1;
    int UPDATE_FROM_OLD_VER_FAILED = 0x100000F2;
    int UPDATE_FAILED = 0x100000F3;
    int INIT_FAILED  = 0x100000F4;
    int LOCK_FAILED  = 0x100000F5;
    int DUPLCATE_INSTANCE_EXISTING = 0x100000F6;
    int DB_CONNECTION_FAILED = 0x100000F7;
    int INVALID_B1_VERSIOIN = 0x100000F8;

    int DEFAULT_INSTANCE_PORT = 60011;
    /**
     * A tab character kept as a String, so it can be joined with other strings.
     */
    String STRING_TAB = "\t";
}
