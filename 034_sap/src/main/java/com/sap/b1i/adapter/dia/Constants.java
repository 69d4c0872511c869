/*
 * Holds shared string and int constants for the adapter. They cover element and attribute names of
 * the inbound XML envelope, action names, command and message keys, object key field names,
 * exception class names, error codes and payload type codes. Because this is an interface, every
 * field is implicitly public, static and final, so the explicit modifiers add nothing. A class
 * implementing it could use the names unqualified, but the inbound payload parser refers to them
 * through the Constants prefix.
 */
package com.sap.b1i.adapter.dia;

public interface Constants {

	public static final String DIAPI = "com.sap.b1.diapi";
	
	public static final String DITEST = "com.sap.b1.ditest";
	
	/**
	 * Ends with a dot, so it can be joined directly in front of a name.
	 */
	public static final String JCOPREFIX = "DIJCO.";
	
	public static final String DUMMY = "DUMMY.DUMMY.DUMMY";
	
	public static final String GENERALSERVICE = "GeneralService";

	/**
	 * Action names, compared as exact text when String.equals is used; the parser stores the
	 * Action text after trimming only, so its case is kept. The .old forms are values of their
	 * own, distinct from their counterparts.
	 */
	public static final String ACTION_ADD = "add";
	public static final String ACTION_UPDATE = "update";
	public static final String ACTION_READ = "get";
	public static final String ACTION_REMOVE = "remove";
	public static final String ACTION_GET_LIST = "getList";
	public static final String ACTION_GET_SCHEMA = "getSchema";
	public static final String ACTION_EXEC_SQL = "execSql";
	public static final String ACTION_CANCEL = "cancel";
	public static final String ACTION_CLOSE = "close";
	public static final String ACTION_COMMAND = "command";
	public static final String ACTION_SERVICE = "service";
	public static final String ACTION_SERVICE_UPDATE = "serviceUpdate";
	public static final String ACTION_UPDATE_WITH_SUB_DELETION = "updateWithSubDeletion";
	public static final String ACTION_UPDATE_DOC_WITH_SUB_DELETION = "updateDocWithSubDeletion";
	public static final String ACTION_UPDATE_WITH_SUB_OLD_DELETION = "updateWithSubDeletion.old";
	public static final String ACTION_UPDATE_DOC_WITH_SUB_OLD_DELETION = "updateDocWithSubDeletion.old";
	public static final String ACTION_UPDATE_FROM_XML = "updateFromXML";
	public static final String ACTION_ADD_DOC_WITH_APPROVAL = "addDocWithApproval";
	public static final String ACTION_INVALIDATE_CACHE = "invalidateCache";
	public static final String ACTION_LIST_SERVICE = "listService";
	public static final String ACTION_LIST_OBJECT = "listObject";
	public static final String ACTION_LIST_METHOD = "listMethod";
	public static final String ACTION_LIST_SIMPLEMETHOD = "listSimpleMethod";
	public static final String ACTION_CANCELLATION_DOCUMENT = "createCancellationDocument";
	public static final String ACTION_SET_ATTACHMENT_ENTRY = "setAttachmentEntry";

	/**
	 * Element names that the parser matches with equals, so the match is case-sensitive; Envelope,
	 * Header and Action also appear spelled out in the parser's XPath strings.
	 */
	public static final String ELEMENT_ENVELOPE = "Envelope";
	public static final String ELEMENT_HEADER = "Header";
	public static final String ELEMENT_ACTION = "Action";
	public static final String ELEMENT_BODY = "Body";
	public static final String ELEMENT_BOM = "BOM";
	public static final String ELEMENT_BS = "BS";
	public static final String ELEMENT_BO = "BO";
	public static final String ELEMENT_ADM_INFO = "AdmInfo";
	public static final String ELEMENT_OBJECT = "Object";
	public static final String ELEMENT_VERSION = "Version";
	public static final String ELEMENT_QUERY_PARAMS = "QueryParams";
	public static final String ELEMENT_QUERY_STATEMENT = "QueryStatement";
	/**
	 * Lower case, unlike the other element names; user-table rows are found only under exactly
	 * this tag.
	 */
	public static final String ELEMENT_ROW = "row";
	
	public static final String ELEMENT_SIMPLECALL = "SimpleCall";		
	
	public static final String ELEMENT_CLASS = "Class";
	public static final String ELEMENT_FUNCTION = "Function";
	public static final String ELEMENT_PARAMETERS = "Parameters";
	/**
	 * Has the same text as ELEMENT_GENERIC_PARAMETER, so both name the same tag.
	 */
	public static final String ELEMENT_PARAMETER = "Parameter";
	
    /**
     * WritePolicy is read by the parser only directly under Header, and its three attributes are
     * copied as raw strings. The parser does not check them against the ATTRIBUTE_VALUE_ constants
     * listed here.
     */
    public static final String ELEMENT_WRITE_POLICY = "WritePolicy";
    public static final String ATTRIBUTE_NAME_INSERT_ON_EXISTS = "insert_on_exists";
    public static final String ATTRIBUTE_NAME_UPDATE_POLICY = "update_policy";
    public static final String ATTRIBUTE_NAME_UPDATE_ON_MISS = "update_on_miss";
    public static final String ATTRIBUTE_VALUE_ERROR = "error";
    public static final String ATTRIBUTE_VALUE_FALLBACK2U = "fallback2U";
    public static final String ATTRIBUTE_VALUE_FALLBACK2I = "fallback2I";
    public static final String ATTRIBUTE_VALUE_REGULAR = "regular";
    public static final String ATTRIBUTE_VALUE_DELETE_INSERT = "delete_insert";

	/**
	 * Read from the BS element to set the payload's service code.
	 */
	public static final String ATTRIBUTE_NAME_SERVICECODE = "ServiceCode";
	
	/**
	 * Read from the Action element both in the recursive parse and in getXmlExportTypeAttribute.
	 * Because only DIServiceName is excluded when Action attributes are collected, it is also
	 * recorded as a service method entry.
	 */
	public static final String ATTRIBUTE_NAME_XMLEXPORTTYPE = "xmlExportType";
	
	/**
	 * Full XML declarations, with the quotes escaped in the Java literal.
	 */
	public static final String XML_DECLARATION_UTF_16 = "<?xml version=\"1.0\" encoding=\"UTF-16\"?>";
	public static final String XML_DECLARATION_UTF_8 = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>";
	
	/**
	 * Command names share the b1di. prefix with the message keys below, so the two groups are told
	 * apart only by their full text.
	 */
	public static final String CMD_AFTER_CREATE = "b1di.afterCreate";
	public static final String CMD_PING = "b1di.ping";
	public static final String CMD_CALL = "b1di.call";	
	public static final String CMD_SCALL = "b1di.scall";	
	public static final String CMD_REDO = "b1di.redo";
	public static final String CMD_UNDO = "b1di.undo";
	public static final String CMD_MUST_DESTROY = "b1di.mustDestroy";	
	public static final String CMD_IS_USABLE = "b1di.isUsable";
	public static final String CMD_GC = "b1di.gc";
	public static final String CMD_FINALIZE = "b1di.finalize";
	public static final String CMD_SHUTDOWN = "b1di.shutdown";
	
	public static final String B1DI_CMD = "b1di.cmd";
	public static final String B1DI_RETURN = "b1di.return";
	public static final String B1DI_INFO = "b1di.info";
	public static final String B1DI_EXCEPTION = "b1di.exception";

	/**
	 * Compared with equals against the AdmInfo Object text as read, so it must match exactly as a
	 * string, not as a number.
	 */
	public static final String USER_TABLE_TYPE = "-3";
	/**
	 * Serves both as the row key element name and as the field name under which the key value is
	 * stored; KEY_CODE has the same text.
	 */
	public static final String USER_TABLE_CODE = "Code";
	public static final String USER_TABLE_NAME = "Name";	
	
	public static final String RESTART_PERIOD = "restartPeriod";
	
	public static final String MAX_DI_ERRORS = "maxdiErrors";
	
	/**
	 * Key field names, matched by exact text.
	 */
	public static final String KEY_CODE = "Code";
	public static final String KEY_CARDCODE = "CardCode";
	public static final String KEY_ABSENTRY = "AbsEntry";
	public static final String KEY_GROUPKEY = "GroupKey";
	public static final String KEY_ABSOLUTEENTRY = "AbsoluteEntry";
	public static final String KEY_ITEMCODE = "ItemCode";
	public static final String KEY_PRICELISTNO = "PriceListNo";
	public static final String KEY_NUMBER = "Number";
	public static final String KEY_DOCENTRY = "DocEntry";
	public static final String KEY_BATCHNUM = "BatchNum";
	public static final String KEY_NOKEY = "NoKey";
	public static final String KEY_JDTNUM = "JdtNum";
	public static final String KEY_CONTACTCODE = "ContactCode";
	public static final String KEY_CREDITCARDCODE = "CreditCardCode";
	public static final String KEY_GROUPNUMBER = "GroupNumber";
	public static final String KEY_ACCOUNTCODE = "AccountCode";
	public static final String KEY_SEQUENCE = "Sequence";
	public static final String KEY_UNITCODE = "UnitCode";
	public static final String KEY_SALESEMPLOYEECODE = "SalesEmployeeCode";
	public static final String KEY_CHECKKEY = "CheckKey";
	public static final String KEY_WAREHOUSECODE = "WarehouseCode";
	public static final String KEY_COMMISSIONGROUPCODE = "CommissionGroupCode";
	public static final String KEY_ORDERNUM = "OrderNum";
	public static final String KEY_PAYMENTMETHODCODE = "PaymentMethodCode";
	public static final String KEY_PAYMENTKEYCODE = "PaymentKeyCode";
	public static final String KEY_DUEDATECODE = "DueDateCode";
	public static final String KEY_SUBSTITUTE = "Substitute";
	public static final String KEY_DIVISIONCODE = "DivisionCode";
	public static final String KEY_SEQUENTIALNO = "SequentialNo";
	public static final String KEY_SEQUENCENO = "SequenceNo";
	public static final String KEY_NUMERATOR = "Numerator";
	public static final String KEY_EXPENSCODE = "ExpensCode";
	public static final String KEY_TYPE = "Type";
	public static final String KEY_INDICATORCODE = "IndicatorCode";
	public static final String KEY_CATEGORYID = "CategoryId";
	public static final String KEY_SEGMENTID = "SegmentID";
	public static final String KEY_FORMCODE = "FormCode";
	public static final String KEY_CYCLECODE = "CycleCode";
	
	public static final String KEY_PRIORITY = "Priority";
	public static final String KEY_ROWNUMBER = "RowNumber";
	public static final String KEY_FIELDID = "FieldID";
	public static final String KEY_TABLENAME = "TableName";
	public static final String KEY_TREECODE = "TreeCode";
	public static final String KEY_QUERYCATEGORY = "QueryCategory";
	public static final String KEY_INTERNALKEY = "InternalKey";
	public static final String KEY_TEMPLATENAME = "TemplateName";
	public static final String KEY_EMPLOYEEID = "EmployeeID";
	public static final String KEY_EQUIPMENTCARDNUM = "EquipmentCardNum";
	public static final String KEY_WTCODE = "WTCode";
	public static final String KEY_BOTRANSACTIONKEY = "BOETransactionkey";
	public static final String KEY_SOLUTIONCODE = "SolutionCode";
	public static final String KEY_CONTRACTID = "ContractID";	
	public static final String KEY_SERVICECALLID = "ServiceCallID";
	public static final String KEY_KEYINDEX = "KeyIndex";
	public static final String KEY_QUEUEID = "QueueID";
	public static final String KEY_TERRITORYID = "TerritoryID";
	public static final String KEY_INDUSTRYCODE = "IndustryCode";
	public static final String KEY_TEAMID = "TeamID";
	public static final String KEY_RELATIONSHIPCODE = "RelationshipCode";
	public static final String KEY_PERMISSIONID = "PermissionID";
	public static final String KEY_STATUSID = "StatusId";
	public static final String KEY_OBJECTNAME = "ObjectName";
	public static final String KEY_INDEX = "Index";
	public static final String KEY_FORMID = "FormID";
	public static final String KEY_ITEMID = "ItemID";
	public static final String KEY_COLUMNID = "ColumnID";
	public static final String KEY_LANGUAGE = "Language";
	public static final String KEY_BPLID = "BPLID";
	public static final String KEY_ID = "ID";
	public static final String KEY_CLOSINGDATENUM = "ClosingDateNum";
	
	
	/**
	 * Fully qualified class names held as strings, so this interface needs neither class at
	 * compile time.
	 */
	public static final String COM_EXCEPTION_CLASS_NAME = "com.sap.smb.sbo.wrapper.com.ComException";
	
	public static final String COM_FAIL_EXCEPTION_CLASS_NAME = "com.sap.smb.sbo.wrapper.com.ComFailException";
	
	/**
	 * Shares its simple name with COM_FAIL_EXCEPTION_CLASS_NAME; only the package part differs.
	 */
	public static final String DIA_COM_FAIL_EXCEPTION_CLASS_NAME = "com.sap.b1i.adapter.dia.exception.ComFailException";
	
	public static final int FC_EXPIREDAFTER = 10;
	
	public static final int FC_EXECUTEDAFTER = 20;
	
	public static final int FC_REUSES = 100;					
	
	/**
	 * ERRCD_DUPLICATE_KEY and ERRCD_ALREADY_EXIST both hold -2035, so comparing a code cannot tell
	 * them apart.
	 */
	public static final int ERRCD_RMV_REFERENCED_BO = -10;
	public static final int ERRCD_CANNOT_UPDATED = -1029;
	public static final int ERRCD_DUPLICATE_KEY = -2035;
	public static final int ERRCD_NOT_EXIST = -2028;
	public static final int ERRCD_ALREADY_EXIST = -2035;
	
	/**
	 * Matched case-insensitively against Action attribute names; that attribute sets the service
	 * name and is not recorded as a service method.
	 */
	public static final String SERVICENAME = "DIServiceName";
	
	public static final String VID_AUTHEN = "authen";
	
	/**
	 * The parser tags every payload it builds with PLTYPE_OBJECTSERVICE, which is 0.
	 */
	public static final int PLTYPE_UNKNOWN = -1;
	public static final int PLTYPE_OBJECTSERVICE = 0;
	public static final int PLTYPE_SIMPLECALL = 2;
	
    /**
     * Serves both as the marker that widens a parse window to three elements and as the container
     * whose Parameter children become typed parameters.
     */
    public static final String ELEMENT_GENERIC_PARAMETERS = "B1iParameters";
	public static final String ELEMENT_GENERIC_PARAMETER = "Parameter";
    public static final String ATTRIBUTE_GENERIC_TYPE = "type";
    /**
     * Type attribute values compared exactly; int, long, float and double give boxed numbers,
     * while string and any other text give java.lang.String.
     */
    public static final String PARAM_TYPE_INT = "int";
    public static final String PARAM_TYPE_LONG = "long";
    public static final String PARAM_TYPE_FLOAT = "float";
    public static final String PARAM_TYPE_DOUBLE = "double";
    public static final String PARAM_TYPE_STRING = "string";
    
    public static final String ASSET_DOCUMENT_SERVICE = "AssetDocumentService";
    public static final String ASSET_DOCUMENT_SERVICE_TYPE_PATTERN = "AssetDocument_Asset";


}
