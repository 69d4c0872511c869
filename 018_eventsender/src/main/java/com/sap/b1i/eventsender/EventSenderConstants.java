package com.sap.b1i.eventsender;

public interface EventSenderConstants {

    //
    // constants for event table
    //
    /** Name of the event table */
    public static final String  TB_EVENT_LOG                        = "B1iEventLog";
    public static final String  TB_EVENT_LOCK                       = "B1iEventLock";
    public static final String  TB_EVENT_LOG_2007                    = "SEVT";



    /** ID column name */
	public static final String  COL_EVENT_LOG_SEQUENCEID            = "SequenceID";
    /** Event source column name */
	public static final String  COL_EVENT_LOG_SOURCEDB              = "EventSourceDB";
    /** Event status column name */
	public static final String  COL_EVENT_LOG_STATUS                = "EventStatus";
    /** Object type column name */
	public static final String  COL_EVENT_LOG_OBJTYPE               = "ObjectType";
    /** Transaction type column name */
	public static final String  COL_EVENT_LOG_TRANSTYPE             = "TransactionType";
    /** Key fields number column name */
	public static final String  COL_EVENT_LOG_KEYNUMBERS            = "KeyNumbers";
	/** Key fields name column name */
	public static final String  COL_EVENT_LOG_KEYFIELDNAMES         = "KeyFieldNames";
    /** Key field value column name */
	public static final String  COL_EVENT_LOG_KEYFIELDVALUES        = "KeyFieldValues";
    /** User code column name */
	public static final String  COL_EVENT_LOG_USERCODE              = "ModifyByUser";

    // columns for event table since SBO 2006
    public static final String  COL_EVENT_LOG_SEQUENCEID_2006       = "SequenceID";
	public static final String  COL_EVENT_LOG_SOURCEDB_2006         = "SourceDB";
	public static final String  COL_EVENT_LOG_STATUS_2006           = "Status";
	public static final String  COL_EVENT_LOG_OBJTYPE_2006          = "ObjectType";
	public static final String  COL_EVENT_LOG_TRANSTYPE_2006        = "TransType";
	public static final String  COL_EVENT_LOG_KEYNUMBERS_2006       = "FieldsInKe";
	public static final String  COL_EVENT_LOG_KEYFIELDNAMES_2006    = "FieldNames";
	public static final String  COL_EVENT_LOG_KEYFIELDVALUES_2006   = "FieldValue";
    /** User code column name */
	public static final String  COL_EVENT_LOG_USERCODE_2006         = "UserID";
    /** User ID column name */
	public static final String  COL_EVENT_LOG_USERID_2006           = "USER_CODE";
	/** Config key for key fields' name*/
    public static final String  Bi1_CONFIG_KEY                      = "Name";
    /** Config value for key fields' name*/
    public static final String  Bi1_CONFIG_VALUE                    = "Value";

    /** Time stamp column name */
	public static final String  COL_EVENT_LOG_TIMESTAMP             = "Timestamp";

    /** Host name for B1i Core Application */
    public static final String  B1I_CONFIG_ITEM_HOST                = "Host";
    /** Port for B1i Core Application */
    public static final String  B1I_CONFIG_ITEM_PORT                = "Port";
    /** User name for B1i Core Application */
    public static final String  B1I_CONFIG_ITEM_USERNAME            = "User";
    /** Password for B1i Core Application */
    public static final String  B1I_CONFIG_ITEM_PASSWORD            = "Password";

    /** Status result for falied events */
    public static final String  EVENT_STATUS_FAILED                 = "Failed";
    /** Status result for processing events */
    public static final String  EVENT_STATUS_PROCESSING             = "Processing";

    /** Setting value for enabled company*/
    public static final String  COMPANY_ENABLED                     = "Y";
    /** Setting value for disabled company*/
    public static final String  COMPANY_DISABLED                    = "N";
    /** Setting value for customized company*/
    public static final String  COMPANY_CUSTOMIZED                  = "C";
    /** Setting value for black list company*/
    public static final String  COMPANY_BLACKLIST                   = "B";

    //
    // constants of SQL query statements
    //
    // %col_id% -> Column Name of events' id
	// %col_status% -> Column Name of events' status
    // %batchcount% -> count of batched events
    // %eventlogtable% -> name of ROCE event table
    // %companyenabled% -> company setting for replication
    // %eventstatus% -> current event status of event clean up procedure
    // %createdby% -> for 2006
    // %transtype% -> for 2006
    // %absid% -> for 2006
    // %objectid% -> for 2006
    // %enableasyn% -> for 2006
    // %objectstatus% -> for 2006
    // %usercodelist% -> for 2006
    // %transId% -> for 2006
    // %objectidlist% -> for 2006

	/** Stored procedure name for update event table */
    public static final String SP_UPDATEEVENTLOG                    = "B1i_UpdateEventLog";

    /** Stored procedure name for read/write event*/
    public static final String SP_SBOSPTRANSACTIONNOTIFICATION      = "SBO_SP_TransactionNotification";

    /** SBO-COMMON database's name for mssql */
    public static final String COMMON_DB_NAME_MSSQL                 = "SBO-COMMON";
    /** SBO-COMMON database's name for db2 */
    public static final String COMMON_DB_NAME_DB2                   = "SBO_COMMON";
    /** SBO-COMMON database's name for maxdb */
    public static final String COMMON_DB_NAME_MAXDB                 = "SBOCOMMON";

    /** SBO-COMMON database's name for hana */
    public static final String COMMON_DB_NAME_HANADB                 = "SBOCOMMON";

    /** Placeholder for the column name for source db in event table */
    public final static String PLACEHOLDER_SOURCEDB_FIELD_NAME      = "%sourcedbfield%";
    /** Placeholder for database name*/
    public static final String PLACEHOLDER_DBNAME                   = "%db%";
    /** Placeholder for database server name*/
    public static final String PLACEHOLDER_DB_SERVER_NAME           = "%dbserver%";
    /** Placeholder for database server port number*/
    public static final String PLACEHOLDER_DB_SERVER_PORT           = "%port%";
    /** Placeholder for database schema name*/
    public static final String PLACEHOLDER_SCHEMA_NAME              = "%schema%";
    /** Placeholder for name of database which contains event info*/
    public static final String PLACEHOLDER_EVENT_LOG_DB_NAME        = "%b1idb%";
    /** Placeholder for company database name*/
    public static final String PLACEHOLDER_COMPANY_DB_NAME          = "%compdb%";
    /** Placeholder for the stored procedure control code 1*/
    public static final String PLACEHOLDER_SP_CONTROL_CODE1         = "%StoreProcedureControlCode1%";
    /** Placeholder for the stored procedure control code 2*/
    public static final String PLACEHOLDER_SP_CONTROL_CODE2         = "%StoreProcedureControlCode2%";
    /** Placeholder for the stored procedure control code 3*/
    public static final String PLACEHOLDER_SP_CONTROL_CODE3         = "%StoreProcedureControlCode3%";
    /** Placeholder for the stored procedure control code 4*/
    public static final String PLACEHOLDER_SP_CONTROL_CODE4         = "%StoreProcedureControlCode4%";
    /** Placeholder for the batch max count*/
    public static final String PLACEHOLDER_BATCH_COUNT              = "%batchcount%";
    /** Placeholder for the event status*/
    public static final String PLACEHOLDER_EVENT_STATUS             = "%eventstatus%";
    /** Placeholder for the ID in the event list*/
    public static final String PLACEHOLDER_ID_LIST                  = "%idlist%";
    /** Placeholder for column name of event ID in ROCE tables*/
    public static final String PLACEHOLDER_COL_SEQUENCEID           = "%col_id%";
    /** Placeholder for column name of event status in ROCE tables*/
    public static final String PLACEHOLDER_COL_STATUS               = "%col_status%";
	/** Placeholder for the name of ROCE event table*/
    public static final String PLACEHOLDER_EVENT_LOG_TABLE_NAME     = "%eventlogtable%";
    /** Placeholder for company status*/
    public static final String PLACEHOLDER_COMPANY_ENABLE           = "%companyenabled%";
    /** Placeholder for indicator of Trusted Connection*/
    public static final String PLACEHOLDER_TRUSTED_CONNECTION       = "%trustedconnection%";

    //
    // 2006 SQL placeholders
    //
    /** Placeholder for transaction type*/
    public static final String PLACEHOLDER_TRAN_TYPE                = "%transtype%";
    /** Placeholder for created by*/
    public static final String PLACEHOLDER_CREATED_BY               = "%createdby%";
    /** Placeholder for transaction ID*/
    public static final String PLACEHOLDER_TRANS_ID                 = "%transId%";
    /** Placeholder for abs ID*/
    public static final String PLACEHOLDER_ABS_ID                   = "%absid%";
    /** Placeholder for object ID*/
    public static final String PLACEHOLDER_OBJECT_ID                = "%objectid%";
    /** Placeholder for enable asyn */
    public static final String PLACEHOLDER_ENABLE_ASY_N             = "%enableasyn%";
    /** Placeholder for object status*/
    public static final String PLACEHOLDER_OBJECT_STATUS            = "%objectstatus%";
    /** Placeholder for object ID list*/
    public static final String PLACEHOLDER_OBJECT_ID_LIST           = "%objectidlist%";

    /** Values for enable asyn */
	public static final String OBJECT_ENABLED                    	= "Y";
	public static final String OBJECT_DISABLED                      = "N";
    /** Placeholder for user code list*/
    public static final String PLACEHOLDER_USER_CODE_LIST           = "%usercodelist%";
		

    /** DB display name for Microsoft Sql Server*/
    public static final String DBTYPE_MSSQL                         = "MSSQL";

    /** DB display name for Microsoft Sql Server 2005*/
    public static final String DBTYPE_MSSQL2K5                      = "MSSQL_2005";

    /** DB display name for Microsoft Sql Server 2008*/
    public static final String DBTYPE_MSSQL2K8                      = "MSSQL_2008";
    
    /** DB display name for Microsoft Sql Server 2012*/
    public static final String DBTYPE_MSSQL2K12                      = "MSSQL_2012";
    
    /** DB display name for Microsoft Sql Server 2014*/
    public static final String DBTYPE_MSSQL2K14                      = "MSSQL_2014";
    
    /** DB display name for Microsoft Sql Server 2016*/
    public static final String DBTYPE_MSSQL2K16                      = "MSSQL_2016";
    
    /** DB display name for Microsoft Sql Server 2017*/
    public static final String DBTYPE_MSSQL2K17                      = "MSSQL_2017";
    
    
    /** DB display name for DB2*/
    public static final String DBTYPE_DB2                           = "DB2";

    /** DB display name for DB2 type 4*/
    public static final String DBTYPE_DB2_TYPE4                     = "DB2_Type4";

    /** DB display name for Max DB*/
    public static final String DBTYPE_MAXDB                         = "MAXDB";

    /** DB display name for Hana DB*/
    public static final String DBTYPE_HANA                          = "HANA";

    /**
     * Test payload
     */
    public static final String B1I_TEST_PAYLOAD                     = "<empty/>";

    public static final int    VER_B1_BASE_2005                    = 680000;
    /** SBO base version value for 2007*/
    public static final int    VER_B1_BASE_2007                    = 800000;

    /** SBO base version value for 8.8*/
    final static int           VER_B1_BASE_88                      = 880220;
	
    final static int           VER_B1_BASE_88_PL04                      = 880223;
    
    /** The general error code for persisting failure*/
    final static int           PROP_PERSIST_FAILED              = 268435696;
    /** The error code for resource file (property file) not found*/
    final static int           PROP_NOT_FOUND                   = 268435697;
    /** The error code for updating from old version*/
    final static int           UPDATE_FROM_OLD_VER_FAILED       = 268435698;
    /** The error code for updating procedure*/
    final static int           UPDATE_FAILED                    = 268435699;
    /** The error code for init a new instance*/
    final static int           INIT_FAILED                      = 268435700;
    /** The error code for locking target db*/
    final static int           LOCK_FAILED                      = 268435701;
   /** The error code for check running instance*/
    final static int           DUPLCATE_INSTANCE_EXISTING       = 268435702;
    /** The error code for db connection failed*/
    final static int           DB_CONNECTION_FAILED             = 268435703;
    /** The error code for invalid SBO version*/
    final static int           INVALID_B1_VERSIOIN              = 268435704;

    /** For Instance lock port communication: default port*/
    public static final int    DEFAULT_INSTANCE_PORT            = 60011;

    public final static String STRING_TAB              			= "\t";

}
