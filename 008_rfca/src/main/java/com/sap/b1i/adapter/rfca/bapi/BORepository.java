package com.sap.b1i.adapter.rfca.bapi;

import com.sap.b1i.adapter.rfca.RFCAadapter;
import com.sap.b1i.utilities.PackageLogger;
import com.sap.conn.jco.JCoException;
import com.sap.conn.jco.JCoFunction;
import com.sap.conn.jco.JCoFunctionTemplate;
import com.sap.conn.jco.JCoParameterList;
import com.sap.conn.jco.JCoRecordMetaData;
import com.sap.conn.jco.JCoRepository;
import com.sap.conn.jco.JCoTable;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Pattern;

/**
 * The Business Repository for a SAP System. 
 *<br>
 * For each SAP system you connect to, you will need one BORepository-Class,
 * which gives you access to all Business Objects within that SAP system. 
 *<br>
 * This class caches the information read from the SAP system. If you change something
 * in the SAP system related to a business object included in this cache,
 * don't forget to re-load this cache, otherwise you won't see any changes within your 
 * integration. An option therefore is to instantiate a new BORepository to clear all data.
 *<br>
 * We offer two ways of use to get at the information of the BAPIs available in your SAP system:
 * <ul>
 * <li><code>getBAPIInterfaceNames</code> gives you the function module names of the requested BAPIs.
 * It's using the SAP function SBF_QUERY_API_METHODS and falls back to SWO_QUERY_API_METHODS
 * if that one is not available.</li>
 * <li><code>getObjectNames</code> gives you the business object names of the cached BAPIs.
 * </li>
 * </ul>
 *
 */



public class BORepository implements Serializable{
	
	private static Logger logger = PackageLogger.getLogger("com.sap.b1i.adapter.rfca.bapi","BapiRfcMsg");

	private static final String API_ERROR = "neccessary SAP API function not available in your SAP system For systems before release 4.0 you will need a patch for you SAP system.See SAP OSS note number 0214780, available at http://service.sap.com/notes for more information";

	private String sapSystem = null;
	private BORData data = null;
	private RFCAadapter rfca;
	

	/**
	 * Creates a new BOR for the given SAP system. <br>
	 * BOR objects are specific for one SAP system to which they were connected at creation time.
	 * The list of business objects is read from the SAP system on creation.
	 * 
	 * @param rfcs Reference to the RFC adapter to use the SAP API
	 * @param serverName logical system name to associate with this BOR object
	 * @throws B1IRFCException 
	 * @throws JCoException 
	 */
	public BORepository(RFCAadapter rfcs, String serverName) throws B1IRFCException, JCoException
	{
		sapSystem = serverName;
		data = new BORData();
		buildObjectlist(rfcs);
	}

	/**
	 * Creates a new BOR for the given SAP system. <br>
	 * BOR objects are specific for one SAP system to which they were connected at creation time.
	 * 
	 * @param bordata object for persistent storage
	 * @param serverName logical system name to associate with this BOR object
	 */
	public BORepository(BORData bordata, String serverName) {
		data = bordata;
		sapSystem = serverName;
	}

	public BORepository() {
		data =new BORData();
	}

	public RFCAadapter getRfca() {
		return rfca;
	}
	
	public void setRfca(RFCAadapter rfca) {
		this.rfca = rfca;
	}

	/**
	 * Retrieves the names (BAPI function module names) of all BAPIs
	 * associated with the given business object, its verb and its release.
	 * @param rfca  Reference to the RFC adapter to use the SAP API
	 * @param objTyp Technial object type.
	 * @param verb Method (BAPI) type.
	 * @param rel Release of method (BAPI).
	 * @return list of BAPI RFM names
	 * @throws MetadataException 
	 * @throws B1IRFCException 
	 * @throws JCoException 
	 */
	public synchronized String[] getBAPIInterfaceNames(RFCAadapter rfca, String objTyp, String verb, String rel) throws MetadataException, B1IRFCException, JCoException {
				
		// Each query rebuilds the row-indexed name tables from scratch, so results from earlier
		// filters never mix in.
		clearBAPINameCache();	
		
		setRfca(rfca);		
		buildObjectlist(rfca, objTyp, verb, rel);
		// Values come in row order, so index i here matches index i of getObjectNames.
		return extractHashTable(data.abapNames);
	}

	/**
	 * Retrieves the names of all business objects known to
	 * the SAP system associated with this BOR object.
	 * @return list of business object names
	 */
	public synchronized String[] getBusinessObjectNames()
	{	
		return extractKeyList(data.objtypeByObjname);
	}

	/**
	 * Retrieves the business object names of all cached BAPIs,
	 * in the same order as the BAPI function module names.
	 * @return list of business object names
	 */
	public String[] getObjectNames()
	{
		// Not synchronized; read it right after getBAPIInterfaceNames so both arrays come from the
		// same load.
		return extractHashTable(data.objNames);
	}

	public Comparable[] getAbapByObjectNames()
	{
		// abapNamesByObj keeps one function module (the last row wins) for each object of the
		// last query.
		return getSortedKeys(data.abapNamesByObj);	
	}
	
	private Comparable[] getSortedKeys(Hashtable h)
	{
		Set s = h.keySet();
		String[] a = new String[s.size()];
		a = (String[])s.toArray(a);
		Arrays.sort(a);
		return a;		
	}

	/**
	 * Searches in the SAP system of this BOR object for a business object with the given name and creates
	 * a new BusinessObject instance for it. The business object is kept in the
	 * cache of its BOR object.
	 * 
	 * @param name Business object name.
	 * @param rfcs Reference to the RFC adapter to use the SAP API
	 * @return The requested business object.
	 * @throws B1IRFCException 
	 * @throws MetadataException 
	 * @throws JCoException 
	 */
	public IBusinessObject getBusinessObject(String name, RFCAadapter rfcs)
		throws B1IRFCException, MetadataException, JCoException {

		// Double-checked lookup: a quick read without the lock, then a second check under the lock
		// so only one thread creates a given object.
		IBusinessObject bobj = (IBusinessObject)data.busobjects.get(name);
		if (bobj == null) {
			synchronized(this) {
				bobj = (IBusinessObject)data.busobjects.get(name);
				if (bobj == null) {
					String type = (String)data.objtypeByObjname.get(name);
					// Unknown name triggers a full reload of the object list before it is reported
					// as missing.
					if (type == null) {
						clearBAPINameCache();
						buildObjectlist(rfcs);
						type = (String)data.objtypeByObjname.get(name);						
						if (type == null) {
							throw new MetadataException("Business object named " + name +
													" does not exist in SAP System " + sapSystem);
						}
					}
					bobj = new BusinessObject(type, rfcs, sapSystem);
					data.busobjects.put(name, bobj);					
				}
			}
		}
		return bobj;
	}




	public IBusinessObject getBusinessObject(String name)
			throws B1IRFCException, MetadataException, JCoException {
			return getBusinessObject(name, getRfca());
	}
	
	/**
	 * Clears the cache for this BOR object before it can be reloaded.
	 */
	public synchronized void clearCache() {
		// Each table is cleared under its own lock so readers that synchronize on a table do not
		// see it half-cleared.
		synchronized(data.busobjects) {
			data.busobjects.clear();
		}
		// Throws NullPointerException if no object list has been loaded yet, because this table is
		// created only by buildObjectHash.
		synchronized(data.objnameByObjtype) {
			data.objnameByObjtype.clear();
		}
		synchronized(data.objtypeByObjname) {
			data.objtypeByObjname.clear();
		}
		synchronized(data.alebybapi) {
			data.alebybapi.clear();
		}
		synchronized(data.alebyidoc) {
			data.alebyidoc.clear();
		}
		synchronized(data.bapiNames) {
			data.bapiNames.clear();
		}
		synchronized(data.objNames) {
			data.objNames.clear();
		}
		synchronized(data.abapNames) {
			data.abapNames.clear();
		}
		synchronized(data.abapNamesByObj) {
			data.abapNamesByObj.clear();
		}
	}
	 
	private synchronized void clearBAPINameCache() {
		synchronized(data.bapiNames) {
			data.bapiNames.clear();
		}
		synchronized(data.objNames) {
			data.objNames.clear();
		}
		synchronized(data.abapNames) {
			data.abapNames.clear();
		}
		synchronized(data.abapNamesByObj) {
			data.abapNamesByObj.clear();
		}
	}	
	
	
	
	/**
	 * removes one business object instance from cache
	 * @param objname name of the business object
	 */
	public synchronized void removeBusinessObject(String objname) {
		data.busobjects.remove(objname);
	}

	private static String[] extractKeyList (Hashtable tab) {
		if (tab == null) {
			return new String[0];
		}
		synchronized(tab) {
			int rows = tab.size();
			if (rows == 0) {
				return new String[0];
			}
			String[] buffer = new String[rows];
	
			Enumeration e = tab.keys();
			int i = 0;
			while (e.hasMoreElements()) {
				buffer[i] = e.nextElement().toString();
				i++;
			}
			return buffer;
		}
	}
	
	private static String[] extractHashTable(Hashtable tab) {

		if (tab == null) {
			return new String[0];
		}
		synchronized(tab) {
			int rows = tab.size();
			if (rows == 0) {
				return new String[0];
			}
			String[] buffer = new String[rows];
	
			for (int i = 0; i < rows; i++) {
				// Keys are Integer row numbers 0..rows-1, as the build methods store them; any
				// other key would give a null here.
				buffer[i] = tab.get(i).toString();
			}
			return buffer;
		}
	}

	/**
	 * If the SBF BAPI list is available, get this one. Else get the old bapi-list. 
	 */
	
	private synchronized void buildObjectlist (RFCAadapter rfcs) throws MetadataException, B1IRFCException, JCoException {
		// Any failure of the newer SBF query, missing structures included, falls back to the SWO
		// query.
		try{
			buildBapiList(rfcs);
		}catch (B1IRFCException e){
			buildBapiListOldStyle(rfcs);
		} catch (JCoException e){
			buildBapiListOldStyle(rfcs);
		}
	}

	private synchronized void buildObjectlist (RFCAadapter rfcs, String objTyp, String verb, String rel) throws MetadataException, B1IRFCException, JCoException {
		// Unlike the full load, a JCoException from the query itself propagates without fallback
		// here.
		try{
			buildBapiList(rfcs, objTyp, verb, rel);
		}catch (B1IRFCException e){
			buildBapiListOldStyle(rfcs, objTyp, verb, rel);
		}
	}

	
	private synchronized void buildObjectHash (JCoTable objecttable) {
		/*
		 * create the HashTables that relate business object names and object types
		 */
		int numRows = objecttable.getNumRows();
		// Fresh tables replace the old ones instead of being cleared, so callers keeping a
		// reference still see the previous data.
		data.objnameByObjtype = new Hashtable(numRows);
		data.objtypeByObjname = new Hashtable(numRows);
		for (int i = 0; i < numRows; i++) {
			// Columns 0 and 1 hold object type and name; the row cursor advances only through
			// nextRow at the end of the loop.
			String ot = objecttable.getString(0);
			String on = objecttable.getString(1);
			// An object with no name is stored under its type in both directions, so lookups by
			// name still find it.
			if (on.length() != 0) {
				data.objtypeByObjname.put(on, ot);
				data.objnameByObjtype.put(ot, on);
			} else {
				data.objnameByObjtype.put(ot, ot);
				data.objtypeByObjname.put(ot, ot);
			}
			objecttable.nextRow();
		}
	}
	
	private synchronized void buildBapiHash (JCoTable bapitable) {
		/*
		 * create the BAPI HashTables, indexed by row number
		 */
		int rows = bapitable.getNumRows();
		data.bapiNames = new Hashtable(rows);
		data.objNames = new Hashtable(rows);
		data.abapNames = new Hashtable(rows);

		for (int i = 0; i < rows; i++) {
			// SBF layout: column 2 object, 3 BAPI, 4 function module. The old-style builder reads
			// 8, 2 and 5.
			String obj = bapitable.getString(2);
			String bapi = bapitable.getString(3);
			String rfc = bapitable.getString(4);
			// Autoboxed int keys; extractHashTable depends on this 0-based, gap-free numbering.
			data.bapiNames.put(i, bapi);
			data.objNames.put(i, obj);
			data.abapNames.put(i, rfc);
			data.abapNamesByObj.put(obj, rfc);
			bapitable.nextRow();
		}
	}

	private synchronized void buildBapiHashOldStyle (JCoTable bapitable, String objTyp, String verb, String rel) {
		/*
		 * create the BAPI HashTables of the methods that fit the filters, numbered without gaps
		 */
		int rows = bapitable.getNumRows();
		data.bapiNames = new Hashtable(rows);
		data.objNames = new Hashtable(rows);
		data.abapNames = new Hashtable(rows);

		for (int i = 0, n = 0; i < rows; i++) {
			String obj = bapitable.getString(8);
			String bapi = bapitable.getString(2);
			String rfc = bapitable.getString(5);
			// Columns 0 and 3 hold object type and release, the filters the SBF query applies itself.
			if (like(objTyp, bapitable.getString(0)) && like(verb, bapi) && like(rel, bapitable.getString(3))) {
				data.bapiNames.put(n, bapi);
				data.objNames.put(n, obj);
				data.abapNames.put(n++, rfc);
				data.abapNamesByObj.put(obj, rfc);
			}
			bapitable.nextRow();
		}
	}

	// A filter left out or empty takes every value; "*" stands for any text, matched without case.
	private static boolean like(String pattern, String value) {
		return pattern == null || pattern.trim().length() == 0
				|| value.matches("(?i)" + Pattern.quote(pattern.trim()).replace("*", "\\E.*\\Q"));
	}

	private synchronized void buildBapiList(RFCAadapter rfcs) throws B1IRFCException, JCoException {
		JCoRepository repository = rfcs.getJCORepository();

		try {
			// Probes the structures only to tell whether the SBF API exists; a miss becomes
			// STRUCT_NOT_FOUND, which selects the fallback.
			repository.getStructureDefinition("SBF_BAPID");
		} catch (JCoException e) {
			throw new B1IRFCException("STRUCT_NOT_FOUND");
		}
		
		try {
			repository.getStructureDefinition("SBF_OBJID");
		} catch (JCoException e) {
			throw new B1IRFCException("STRUCT_NOT_FOUND");
		}

		JCoFunctionTemplate template = repository.getFunctionTemplate("SBF_QUERY_API_METHODS");
		JCoFunction function = template.getFunction();
		rfcs.invoke(function);
		JCoParameterList tables = function.getTableParameterList();
		buildObjectHash(tables.getTable("OBJECTS"));
		buildBapiHash(tables.getTable("BAPIS"));
	}

	private synchronized void buildBapiList(RFCAadapter rfcs, String objTyp, String verb, String rel) throws B1IRFCException, JCoException {
		 
		logger.log(Level.INFO, "Entering BUILD BAPI LIST");
		
		JCoRepository repository = rfcs.getJCORepository();

		try {
			repository.getStructureDefinition("SBF_BAPID");
		} catch (JCoException e) {
			throw new B1IRFCException("STRUCT_NOT_FOUND");
		}
		
		try {
			repository.getStructureDefinition("SBF_OBJID");
		} catch (JCoException e) {
			throw new B1IRFCException("STRUCT_NOT_FOUND");
		}

		JCoFunctionTemplate template = repository.getFunctionTemplate("SBF_QUERY_API_METHODS");
		JCoFunction function = template.getFunction();
 
		// Null filters are left unset, so the remote defaults apply.
		if(objTyp!=null) 
			function.getImportParameterList().setValue("OBJTYPE", objTyp);

		if(verb!=null) 
			function.getImportParameterList().setValue("VERB", verb);

		if(rel!=null) 
			function.getImportParameterList().setValue("RELEASED", rel);
		
		logger.log(Level.INFO, "Before invoking the BAPI function");
		
		rfcs.invoke(function);
		
		JCoParameterList tables = function.getTableParameterList();
		if (objTyp == null && verb == null && rel == null)
			buildObjectHash(tables.getTable("OBJECTS"));
		buildBapiHash(tables.getTable("BAPIS"));
	}

	

	private synchronized void buildBapiListOldStyle(RFCAadapter rfcs) throws B1IRFCException, MetadataException, JCoException {
		JCoRepository repository = rfcs.getJCORepository();
		JCoRecordMetaData objecttable = null;

		try {
			objecttable = repository.getStructureDefinition("SWOTFIND");
		} catch (JCoException e) {
			throw new B1IRFCException("STRUCT_NOT_FOUND");
		}
		
		// Fewer than three fields means the SWO query API is too old to use.
		if (objecttable == null || objecttable.getFieldCount() < 3) {
			throw new MetadataException(API_ERROR);
		}

		JCoFunctionTemplate template1 = repository.getFunctionTemplate("SWO_QUERY_OBJTYPES");
		JCoFunction function1 = template1.getFunction();
			JCoParameterList input1 = function1.getImportParameterList();
			// "*" matches every type and release; "X" is the ABAP true flag that includes
			// implemented, obsolete and delegated types.
			input1.setValue("OBJTYPE", "*");
			input1.setValue("RELEASED", "*");
			input1.setValue("WITH_IMPLEMENTED", "X");
			input1.setValue("WITH_OBSOLETE", "X");
			input1.setValue("WITH_DELEGATED_OBJTYPES", "X");
			rfcs.invoke(function1);
		JCoParameterList tables1 = function1.getTableParameterList();
		buildObjectHash(tables1.getTable("OBJTYPES"));

		JCoFunctionTemplate template2 = repository.getFunctionTemplate("SWO_QUERY_API_METHODS");
		JCoFunction function2 = template2.getFunction();
			JCoParameterList input2 = function2.getImportParameterList();
			// A blank flag is ABAP false, so no texts are requested; object names are needed for
			// column 8.
			input2.setValue("WITH_TEXTS", " ");
			input2.setValue("WITH_OBJECT_NAMES", "X");
			rfcs.invoke(function2);
		JCoParameterList tables2 = function2.getTableParameterList();
		buildBapiHashOldStyle(tables2.getTable("API_METHODS"), null, null, null);
	}
	
	
	private synchronized void buildBapiListOldStyle(RFCAadapter rfcs, String objTyp, String verb, String rel) throws B1IRFCException, MetadataException, JCoException {
		JCoRepository repository = rfcs.getJCORepository();
		JCoRecordMetaData objecttable = null;

		try {
			objecttable = repository.getStructureDefinition("SWOTFIND");
		} catch (JCoException e) {
			throw new B1IRFCException("STRUCT_NOT_FOUND");
		}
		
		if (objecttable == null || objecttable.getFieldCount() < 3) {
			throw new MetadataException(API_ERROR);
		}

		JCoFunctionTemplate template1 = repository.getFunctionTemplate("SWO_QUERY_OBJTYPES");
		JCoFunction function1 = template1.getFunction();
			JCoParameterList input1 = function1.getImportParameterList();
			// Null filters become "*", unlike the SBF path, which leaves them unset.
			if (objTyp != null) input1.setValue("OBJTYPE", objTyp);
			else input1.setValue("OBJTYPE", "*");
			if (rel != null) input1.setValue("RELEASED", rel);
			else input1.setValue("RELEASED", "*");
			input1.setValue("WITH_IMPLEMENTED", "X");
			input1.setValue("WITH_OBSOLETE", "X");
			input1.setValue("WITH_DELEGATED_OBJTYPES", "X");
			rfcs.invoke(function1);
		JCoParameterList tables1 = function1.getTableParameterList();
		if (objTyp == null && rel == null)
			buildObjectHash(tables1.getTable("OBJTYPES"));

		JCoFunctionTemplate template2 = repository.getFunctionTemplate("SWO_QUERY_API_METHODS");
		JCoFunction function2 = template2.getFunction();
			JCoParameterList input2 = function2.getImportParameterList();
			input2.setValue("WITH_TEXTS", " ");
			input2.setValue("WITH_OBJECT_NAMES", "X");
			rfcs.invoke(function2);
		JCoParameterList tables2 = function2.getTableParameterList();
		// The method query takes no filters, so they are applied to its rows.
		buildBapiHashOldStyle(tables2.getTable("API_METHODS"), objTyp, verb, rel);
	}
	
	
	protected BORData getData() {
		return data;
	}

}
