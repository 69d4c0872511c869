package com.sap.b1i.adapter.dia;

import com.sap.b1i.adapter.dia.exception.NoGetMethodAvailableException;
import com.sap.b1i.adapter.dia.exception.UnknownSboObjectTypeException;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.TreeMap;

/**
 * This class maintains information for the various B1 SBO Object types, 
 * i.e. object types such as "BusinessPartner", "Item", "Customer", "Invoice", 
 * etc.<br>
 * An object type name is chosen on the incoming XML payload. Such an object 
 * type name is mapped (through reflection) in order to create an equivalent 
 * JCO object on the SAP B1 side.<br>
 * The API may offer more than one "getStockTransfer" method. The variant with
 * two parameters is detected at runtime and registered under a fake name.
 */
public final class Signature {
	public static final String PACKAGE = "com.sap.smb.sbo.api.";
	public static final String	SBOCOMUtil = PACKAGE + "SBOCOMUtil";
	public static final String	SBOCOMConstants = PACKAGE + "SBOCOMConstants";
	public static final String	ICompany = PACKAGE + "ICompany";
	public static final String	GeneralData = "GeneralData";
	public static final String	GeneralDataParams = "GeneralDataParams";
	public static final String	GeneralDataCollection = "GeneralDataCollection";	
	public static final String GeneralService = "GeneralService";
	public static final String CompanyService = "CompanyService";
	public static final String Company = "Company";
	public static final String RecordSet = "Recordset";
	
	private static final String Fakename4GetStockTransfer = "getStockTransfer_old";
	
	static class SboObjectInfo{
		String objectName;				//e.g. Invoices
		String className;				//e.g. Documents
		String nameOfGetMethod;
		String []paramsClassName;		//e.g. [com.sap.smb.sbo.api.ICompany, java.lang.Integer]
		String []keyNames;
		String getInterfaceName(){
			return "I" + className;
		}
		
		/**
		 * Lists the fields of this SboObjectInfo, one per line.
		 */
		public String toString(){
			String ls = System.getProperty("line.separator");
			StringBuffer sb = new StringBuffer();
			sb.append("object: ").append(objectName).append(ls);
			sb.append("class : ").append(className).append(ls);
			sb.append("interface : ").append(getInterfaceName()).append(ls);
			sb.append("nameOfGetMethod : ").append(nameOfGetMethod).append(ls);
			sb.append("nameOfKeys : ").append(Utilities.BasicUtilities.objectArrayToString(keyNames)).append(ls);
			sb.append("parameterClassNames : ").append(Utilities.BasicUtilities.objectArrayToString(paramsClassName)).append(ls);
			return sb.toString();
		}
	}
	
	/**
	 * To cache a map, in which:<br>
	 * a. The key is an "Integer" value from <i>SBOCOMConstants</i> <br>
	 * b. And the value is hold in a <i>SboObjectInfo</i> object. <br>
	 * 
	 * @see Signature.SboObjectInfo
	 */
	private static volatile Map sboObjectMap = null;
	
	/**
	 * To cache a map (one-to-one) that maps integers to names as 
	 * defined in SBOCOMConstants.
	 */
	private static Map gsdiMap = new TreeMap();

	/**
	 * Those prefixes are used to filter constant fields 
	 * from the "SBOCOMConstants" class.
	 */
	private static final String NORMAL_OBJ_PREFIX = "BoObjectTypes_";
	private static final String DOCUMENT_OBJ_PREFIX = "BoObjectTypes_Document_";
	private static final String STOCKTRANSFER_OBJ_PREFIX = "BoObjectTypes_StockTransfer_";
	private static final String GENERALSERVICE_DATAINTERFACE_PREFIX = "GeneralServiceDataInterfaces_gs";
	
	private static final String GET_METHOD_PREFIX = "get";
	
	/**
	 * Check whether the Signature class has been initialized,
	 * i.e. whether the init method has been called before.
	 * 
	 * @see Signature#init(JCOContext)
	 */
	static boolean hasInitialized(){
		return sboObjectMap != null;
	}
	
	/**
	 * Initialize itself
	 * 
	 * @param jcoContext
	 * @see Signature#hasInitialized()
	 */
	static synchronized void init(JCOContext jcoContext){
		if (hasInitialized())
			return;
		
		//before we make up anything, put all methods of SBOCOMUtil in a temp map
		//the key will be the method name
		//the value is just the Method object itself.
		//this temp map is then used to "fill-in" the method name and the parameter info
		//into the "formal" map.
		Map methodsMap = getMethodsMap(jcoContext);
		Map objectMap = new TreeMap();
		
		//for-loop over all constant fields.
		Class sboComConstantsClass = jcoContext.getClass(SBOCOMConstants);
		Field[] fields = sboComConstantsClass.getFields();
		for (int i=0; i<fields.length; i++){
			
			String fdName = fields[i].getName();
			
			if (fdName.startsWith(NORMAL_OBJ_PREFIX)){
				Integer enumVal = getEnumValue(fields[i]);
				String objectName = getObjectName(fdName, enumVal);
				String className =  determineClassName(fdName, enumVal);
				String[] keyNames = determineKeyName(enumVal);

				checkType(jcoContext, className);
				checkType(jcoContext, "I" + className);
				
				objectMap.put(enumVal, createSboObjectInfo(objectName, className, methodsMap, keyNames));
				
			} else if (fdName.startsWith(GENERALSERVICE_DATAINTERFACE_PREFIX)) {
			/*
			 * We are collecting the 1-to-1 relations of the
			 * GeneralService data interfaces at this class too
			 */
				Integer enumVal = getEnumValue(fields[i]);
				gsdiMap.put(enumVal, fdName.substring(GENERALSERVICE_DATAINTERFACE_PREFIX.length()));
			}//other fields are ignored
		}
		sboObjectMap = objectMap;
	}
	
	/**
	 * Returns the objectMap, this method assumes that {@link #init(JCOContext)} has been invoked
	 * successfully before.
	 * 
	 * @see Signature#hasInitialized()
	 */
	static Map getObjectMap(){
		return sboObjectMap;
	}
	
	/**
	 * Find the SBO object type whose {@link SboObjectInfo} has the given 
	 * class name (compared case-insensitively).
	 * 
	 * @param className
	 * @return SBO object type.
	 * @throws UnknownSboObjectTypeException if no object type has that class name
	 */
	static int getObjectIdByClassName(String className){
		Set keys = sboObjectMap.keySet();
		if (keys.isEmpty())
			throw new RuntimeException("Signature has not been initialized yet");
		
		for (final Iterator i = keys.iterator(); i.hasNext();){
			final Object key = i.next();
			final SboObjectInfo objInfo = (SboObjectInfo)sboObjectMap.get(key);
			if (objInfo.className.equalsIgnoreCase(className))
				return ((Integer)key).intValue();
		}
		throw new UnknownSboObjectTypeException(className);
		
	}
	
	/**
	 * Create a "formal" SboObjectInfo object with the given object name 
	 * and class name; the other fields are filled up by reflection.
	 * 
	 * @param objectName  SBO object name
	 * @param className  SBO class name
	 * @param methodsMap a map representing the methods in "SBOCOMUtil"
	 * @param keyNames the name(s) of the key(s) of an SBO object.
	 * @return the new SboObjectInfo
	 */
	private static SboObjectInfo createSboObjectInfo(String objectName, String className, Map methodsMap, String[] keyNames){
		SboObjectInfo sboObjInfo = new SboObjectInfo();
		
		sboObjInfo.objectName = objectName;
		sboObjInfo.className = className;
		sboObjInfo.nameOfGetMethod = "get" + sboObjInfo.className;
		
		sboObjInfo.keyNames = keyNames;
		
		//special handling for the StockTransfer, since it has a fake get method
		if (sboObjInfo.objectName.equals("StockTransfer")){
			sboObjInfo.nameOfGetMethod = Fakename4GetStockTransfer;
		}
		
		Method getMethod = (Method)methodsMap.get(sboObjInfo.nameOfGetMethod);
		if (getMethod == null){				//no such get method
			sboObjInfo.nameOfGetMethod = null;
			sboObjInfo.paramsClassName = null;
		}else{
			Class[] paramTypes = getMethod.getParameterTypes();
			sboObjInfo.paramsClassName = new String[paramTypes.length];
			for (int j=0; j<paramTypes.length; j++){
				sboObjInfo.paramsClassName[j] = paramTypes[j].getName();
			}

		}
		
		return sboObjInfo;
	}
	
	/**
	 * Find all methods in "SBOCOMUtil" whose name starts with "get", and construct
	 * a map using those method names as keys.
	 * Those methods will then establish the mapping between a "BoObjectTypes_" and 
	 * its designate Java object class name.
	 */
	private static Map getMethodsMap(JCOContext jcoContext){
		Class sboComUtilClass = jcoContext.getClass(SBOCOMUtil);
		Method[] methods = sboComUtilClass.getMethods();
		Map methodsMap = new HashMap();
		for (int i=0; i<methods.length; i++){
			String methodName = methods[i].getName();
			if (methodName.startsWith(GET_METHOD_PREFIX)){
				//the getStockTransfer special treatment
				if (methodName.equalsIgnoreCase("getStockTransfer")){
					if (methods[i].getParameterTypes().length == 2){
						methodsMap.put(Fakename4GetStockTransfer, methods[i]);
					}else{
						methodsMap.put(methodName, methods[i]);
					}
				}else{
					methodsMap.put(methodName, methods[i]);
				}
			}
		}
		return methodsMap;
	}
	
	/**
	 * @param gsdiType
	 * the value of a "GeneralServiceDataInterfaces_gs..." field in SBOCOMConstants
	 * @return the part of that field name following the prefix, or null if unknown
	 */
	static String getGeneralServiceDataInterfaceClassName(Integer gsdiType) {
		return (String) gsdiMap.get(gsdiType);
	}
	
	/**
	 * @param field which is an "Integer" field in "SBOCOMConstants" class 
	 * @return the enum value representing such a field. 
	 */
	private static Integer getEnumValue(Field field){
		try {
			return (Integer)field.get(null);
		} catch (IllegalArgumentException e) {
			throw new RuntimeException(e);
		} catch (IllegalAccessException e) {
			throw new RuntimeException(e);
		} catch (Throwable e) {
			throw new RuntimeException(e);
		}
	}
	
	/**
	 * Retrieve the SBO object name for the given id
	 * 
	 * @param objId 
	 * @return the SBO object name according the given id  
	 */
	private static String getObjectName(String fieldName, Integer objId){
		String objectName;
		
		switch (objId.intValue()){
		//exceptions, whose names are not derived from the field name
		case 24:
			objectName = "Payments";
			break;
		case 31:
			objectName = "StockTaking";
			break;
		case 37:
			objectName = "Currencies";
			break;
		case 152:
			objectName = "UserFieldsMD";
			break;
		case 153:
			objectName = "UserTablesMD";
			break;
		case 182:
			objectName = "BillOfExchangeTransaction";
			break;
		case 193:
			objectName = "UserKeysMD";
			break;
		case 300:
			objectName = "Recordset";
			break;
		case 301:
			objectName = "RecordsetEx";
			break;
		case 305:
			objectName = "SBObob";
			break;
			
		default:
			if (fieldName.startsWith(DOCUMENT_OBJ_PREFIX)){
				objectName = fieldName.substring("BoObjectTypes_Document_o".length());
			}else if (fieldName.startsWith(STOCKTRANSFER_OBJ_PREFIX)){
				objectName = fieldName.substring("BoObjectTypes_StockTransfer_o".length());
			}else{
				objectName = fieldName.substring("BoObjectTypes_o".length());
			}
		}
		
		return objectName;
	}
	
	/**
	 * Based on the enum id, determine the class name of the SAP JCO object. 
	 */
	private static String determineClassName(String fdName, Integer objId){
		String className;
		
		switch (objId.intValue()){
		case 24:
			className = "Payments";
			break;
		case 31:
			className = "StockTaking";
			break;
		case 37:
			className = "Currencies";
			break;
		case 46:
			className = "Payments";
			break;
		case 152:
			className ="UserFieldsMD";
			break;
		case 153:
			className="UserTablesMD";
			break;
		case 182:
			className = "BillOfExchangeTransaction";
			break;
		case 193:
			className="UserKeysMD";
			break;
		case 300:
			className = "Recordset";
			break;
		case 301:
			className = "RecordsetEx";
			break;
		case 305:
			className = "SBObob";
			break;
			
		default:
			if (fdName.startsWith(DOCUMENT_OBJ_PREFIX)){
				className = "Documents";
			}else if (fdName.startsWith(STOCKTRANSFER_OBJ_PREFIX)){
				className = "StockTransfer";
			}else{
				className = fdName.substring("BoObjectTypes_o".length());
			}
		}
		
		return className;
	}
	
	/**
	 * Determine the name of the key property according the BO object type id.
	 * Some object types have more than one key, e.g. the user field metadata
	 * needs the table name as well.
	 * 
	 * @param objId Object type id
	 * @return the key names, "NoKey" if there is no key
	 * 
	 */
	private static String[] determineKeyName(Integer objId){
		List keyNames = new ArrayList();
		
		switch (objId.intValue()){
		case 1:
		case 5:
		case 10:
		case 37:
		case 43:
		case 48:
		case 49:
		case 56:
		case 81:
		case 93:
		case 103:
		case 104:
		case 128:
		case 134:
		case 144:
		case 205:
		case 206:
		case 223:
		case 250:
		case 258:
		case 259:
			keyNames.add("Code");
			break;
		case 2:
			keyNames.add("CardCode");
			break;
		case 3:
		case 156:
		case 202:
		case 221:
		case 231:
			keyNames.add("AbsoluteEntry");
			break;
		case 4:
			keyNames.add("ItemCode");
			break;
		case 6:
			keyNames.add("PriceListNo");
			break;
		case 7:
			keyNames.add("ItemCode");
			keyNames.add("CardCode");
			break;
		case 8:
			keyNames.add("Number");
			break;
		case 12:
			keyNames.add("InternalKey");
			break;
		//-------------DOCUMENTS--------------
		case 13:
		case 14:
		case 15:
		case 16:
		case 17:
		case 18:
		case 19:
		case 20:
		case 21:
		case 22:
		case 23:
		case 24:
		case 46:
		case 59:
		case 60:
		case 67:
		case 112:
		case 140:
		case 162:
		case 163:
		case 164:
		case 165:
		case 166:
		case 203:
		case 204:
		case 280:
		case 281:
			keyNames.add("DocEntry");
			break;
		case 28:
			keyNames.add("BatchNum");
			break;
		case 30:
			keyNames.add("JdtNum");
			break;
		case 31:
			keyNames.add("ItemCode");
			keyNames.add("WarehouseCode");
			break;
		case 33:
			keyNames.add("ContactCode");
			break;
		case 36:
			keyNames.add("CreditCardCode");
			break;
		case 40:
			keyNames.add("GroupNumber");
			break;
		case 42:
			keyNames.add("AccountCode");
			keyNames.add("Sequence");
			break;
		case 50:
		case 51:
			keyNames.add("UnitCode");
			break;
		case 52:
			keyNames.add("Number");
			break;
		case 53:
			keyNames.add("SalesEmployeeCode");
			break;
		case 57:
			keyNames.add("CheckKey");
			break;
		case 64:
			keyNames.add("WarehouseCode");
			break;
		case 65:
			keyNames.add("CommissionGroupCode");
			break;
		case 66:
			keyNames.add("TreeCode");
			break;
		case 68:
			keyNames.add("OrderNum");
			break;
		case 70:
		case 147:
			keyNames.add("PaymentMethodCode");
			break;
		case 71:
			keyNames.add("DueDateCode");
			break;
		case 73:
			keyNames.add("ItemCode");
			keyNames.add("CardCode");
			keyNames.add("Substitute");
			break;
		case 77:
		case 91:
		case 127:
		case 142:
		case 198:
		case 224:
		case 278:
			keyNames.add("Numerator");
			break;
		case 78:
			keyNames.add("DivisionCode");
			break;
		case 97:
			keyNames.add("SequentialNo");
			break;
		case 101:
			keyNames.add("SequenceNo");
			break;
		case 116:
			keyNames.add("AbsEntry");
			break;
		case 117:
			keyNames.add("GroupKey");
			break;
		case 125:
			keyNames.add("ExpensCode");
			break;
		case 126:
			keyNames.add("Code");
			keyNames.add("Type");
			break;
		case 138:
			keyNames.add("IndicatorCode");
			break;
		case 143:
			keyNames.add("SegmentID");
			keyNames.add("Code");
			break;
		case 145:
			keyNames.add("FormCode");
			break;
		case 146:
			keyNames.add("CycleCode");
			break;
		case 150:
			keyNames.add("Priority");
			break;
		case 151:
			keyNames.add("RowNumber");
			break;
		case 152:
			keyNames.add("TableName");
			keyNames.add("FieldID");
			break;
		case 153:
			keyNames.add("TableName");
			break;
		case 158:
			keyNames.add("PaymentKeyCode");
			break;
		case 160:
			keyNames.add("InternalKey");
			keyNames.add("QueryCategory");
			break;
		case 170:
			keyNames.add("TemplateName");
			break;
		case 171:
			keyNames.add("EmployeeID");
			break;
		case 176:
			keyNames.add("EquipmentCardNum");
			break;
		case 178:
			keyNames.add("WTCode");
			break;
		case 182:
			keyNames.add("BOETransactionkey");
			break;
		case 189:
			keyNames.add("SolutionCode");
			break;
		case 190:
			keyNames.add("ContractID");
			break;
		case 191:
			keyNames.add("ServiceCallID");
			break;
		case 193:
			keyNames.add("TableName");
			keyNames.add("Index");
			break;
		case 194:
			keyNames.add("QueueID");
			break;
		case 200:
			keyNames.add("TerritoryID");
			break;
		case 201:
			keyNames.add("IndustryCode");
			break;
		case 211:
			keyNames.add("TeamID");
			break;
		case 212:
			keyNames.add("RelationshipCode");
			break;
		case 214:
			keyNames.add("PermissionID");
			break;
		case 217:
			keyNames.add("StatusId");
			break;
		case 218:
			keyNames.add("ObjectName");
			break;
		case 219:
			keyNames.add("Index");
			break;
		case 229:
			keyNames.add("FormID");
			keyNames.add("ItemID");
			keyNames.add("ColumnID");
			break;
		case 247:
			keyNames.add("BPLID");
			break;
		case 260:
			keyNames.add("ID");
			break;
		case 261:
			keyNames.add("ClosingDateNum");
			break;
		case 300:
		case 305:
			keyNames.add("NoKey");
			break;
		
		default:
			keyNames.add("NoKey");
		}
		
		return (String[])keyNames.toArray(new String[0]);
	}
	
	/**
	 * Load the class of the given name from the SBO API package;
	 * the loaded class itself is not used.
	 * 
	 * @param jcoContext
	 * @param className
	 */
	private static void checkType(JCOContext jcoContext, String className){
    	jcoContext.getClass(PACKAGE + className);
	}
	

	
	/**
	 * If an unknown id appears, an exception will be thrown.
	 * 
	 * @param bizObjId
	 * @return The SAP B1 SDK class name for the given object ID.
	 */
	static String getClassName(Integer bizObjId){
		final SboObjectInfo info = getSboObjectInfoFromMap(bizObjId);
		return info.className;
	}
	
	/**
	 * 
	 * @param bizObjId
	 * @return The SAP B1 SDK interface name for the given object ID.
	 */
	static String getInterfaceName(Integer bizObjId){
		final SboObjectInfo info = getSboObjectInfoFromMap(bizObjId);
		return info.getInterfaceName();
	}

	/**
	 * Get the name of the "get" method for the given object type.
	 * For the stock transfer (67) "getStockTransfer" is returned.
	 * 
	 * @param bizObjId
	 * @throws NoGetMethodAvailableException if there is no such method
	 */
	static String getGetMethodName(Integer bizObjId){
		final SboObjectInfo info = getSboObjectInfoFromMap(bizObjId);
		if (info.nameOfGetMethod == null){
			throw new NoGetMethodAvailableException(bizObjId);
		}
		if (bizObjId.intValue() == 67)
			return "getStockTransfer";
		
		return info.nameOfGetMethod;
	}
	
	/**
	 * @param bizObjId input
	 * @return the list of parameter class names of the "get" method, 
	 * 			for example ["com.sap.smb.sbo.api.ICompany", "java.lang.String"]
	 */
	static String[] getParamsClassName(Integer bizObjId){
		final SboObjectInfo info = getSboObjectInfoFromMap(bizObjId);
		if (info.nameOfGetMethod == null){
			throw new NoGetMethodAvailableException(bizObjId);
		}
		return info.paramsClassName;
	}
	
	/**
	 * Get the key members, (in the sense of primary key) of that objId. 
	 * "NoKey" means there is no key.
	 * 
	 * @param bizObjId
	 * @return The name of the key member.
	 */
	static String[] getKeyNames(Integer bizObjId){
		final SboObjectInfo info = getSboObjectInfoFromMap(bizObjId);
		return info.keyNames;
	}
	
	/**
	 * @param bizObjId 
	 * @param params
	 * @param iCompany
	 * @return An array of parameters, whose values are assigned accordingly. 
	 */
	static Object[] getParamsInstance(Integer bizObjId, Properties params, Object iCompany){
		final SboObjectInfo info = getSboObjectInfoFromMap(bizObjId);
		if (info.nameOfGetMethod == null){
			throw new NoGetMethodAvailableException(bizObjId);
		}
						
		String[] paramValues = new String[info.keyNames.length];
		for (int j=0; j<info.keyNames.length; j++){
			paramValues[j] = params.getProperty(info.keyNames[j]);
			if (paramValues[j] == null){
				paramValues = params.values().toArray(new String[0]);
				break;
			}
		}
		return constructInstances(bizObjId, paramValues, iCompany, info.nameOfGetMethod, info.paramsClassName);
	}
	
	/*
	 * Construct a parameter list for the SAP SDK method invocation,
	 * given: 
	 * 		1) the value-string
	 * 		2) the class type, for example: java.lang.Integer
	 * 
	 * For getDocuments, getPayments and getStockTransfer the object type id
	 * is passed in front of the first value.
	 */
	private static Object[] constructInstances(Integer bizObjId, String[] paramValues, Object iCompany, String nameOfGetMethod, String[] paramClassNames){
		//special treatments
		if (  ("getDocuments".equals(nameOfGetMethod)) || 
				("getPayments".equals(nameOfGetMethod)) || 
				("getStockTransfer".equals(nameOfGetMethod)) ){
			
			paramValues = new String[]{bizObjId.toString(), paramValues[0]};
		}
		
		if (paramClassNames.length != paramValues.length + 1){
			String strParamValues = Utilities.BasicUtilities.objectArrayToString(paramValues);
			String strParamClassNames = Utilities.BasicUtilities.objectArrayToString(paramClassNames);
			throw new RuntimeException("Input values '" + strParamValues + 
					"' does not match with expected class names '" + strParamClassNames + 
					"' for SBO object type '" + bizObjId.toString() + "'");
		}
		
		final Object[] instances = new Object[paramClassNames.length];
		//assume the first parameter always comes from "ICompany"
		instances[0] = iCompany;
		
		//the parameter from index 1
		for (int i=1; i<paramClassNames.length; i++){
			if (String.class.getName().equals(paramClassNames[i])){
				instances[i] = paramValues[i-1];		//"paramValues" has a left-shift
			}else if (Integer.class.getName().equals(paramClassNames[i])){
				instances[i] = Integer.valueOf(paramValues[i-1]);
			}else{
				throw new RuntimeException("Unknown class '" + paramClassNames[i] + "' for parameters of '" + nameOfGetMethod + "'");
			}
		}
		return instances;
	}
	
	/**
	 * Find out the {@link Signature.SboObjectInfo} object from the object map <br>
	 * representing the objectId. 
	 * If the object map has not been initialised, an IllegalStateException is thrown. <br>
	 * If the bizObjId hasn't been registered into the map, an UnknownSboObjectTypeException is thrown. <br>
	 * 
	 * @param bizObjId The B1 object type id, whose value comes from the "SBOCOMConstants" class. 
	 * @return the designated {@link Signature.SboObjectInfo}.
	 *
	 */
	private static SboObjectInfo getSboObjectInfoFromMap(Integer bizObjId){
		if (sboObjectMap == null)
			throw new IllegalStateException("SignatureReflectionImpl has not been initialized!");
		SboObjectInfo info = (SboObjectInfo)sboObjectMap.get(bizObjId);
		if (info == null){
			throw new UnknownSboObjectTypeException(bizObjId);
		}
		return info;
	}
	
	/**
	 * Check whether the Java "clz" class declares a method named methodName
	 * (compared case-insensitively).
	 * @param clz
	 * @param methodName
	 * @return true if such a method is declared
	 */
	static boolean hasMethod(Class clz, String methodName){
		if (clz == null)
			throw new RuntimeException("Try to find a method '" + methodName + "', but not supplied the class");
		
		Method[] methods = clz.getDeclaredMethods();
		for (int i=0; i<methods.length; i++){
			if (methods[i].getName().equalsIgnoreCase(methodName))
				return true;
		}
		return false;
	}

}
