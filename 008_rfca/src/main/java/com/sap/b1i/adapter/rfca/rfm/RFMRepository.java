package com.sap.b1i.adapter.rfca.rfm;

import com.sap.b1i.adapter.rfca.RFCAadapter;
import com.sap.b1i.adapter.rfca.bapi.B1IRFCException;
import com.sap.b1i.utilities.PackageLogger;
import com.sap.conn.jco.JCoException;
import com.sap.conn.jco.JCoFunction;
import com.sap.conn.jco.JCoFunctionTemplate;
import com.sap.conn.jco.JCoParameterList;
import com.sap.conn.jco.JCoRepository;
import com.sap.conn.jco.JCoTable;

import java.util.Arrays;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * *** MAIN **** General description of the RFM repository mechanism
 */
public class RFMRepository {

    private static Logger logger = PackageLogger.getLogger(
            "com.sap.b1i.adapter.rfca.rfm", "RFMMsg");

    private RFMData data = null; // Object that containes all RFM metadata

    private RFCAadapter rfca; // connection back to the session from where the
 // 'RFC_FUNCTION_SEARCH' was done

    /**
     * Constructor. no RFM Name filter
     * 
     * @param rfcs
     * @throws B1IRFCException
     * @throws JCoException 
     */
    public RFMRepository(RFCAadapter rfcs) throws B1IRFCException, JCoException {
        data = new RFMData();

        // Build the rfm collection
        this.buildRFMlist(rfcs);
    }

    // FOR EXTRAS FUNCTIONS ONLY
    public RFMRepository() {
        data = new RFMData();
    }

    /**
     * Return all corresponding RFM which are satisfying the criterias
     * 
     * @param rfcSession
     * @param funcName
     * @param funcGroup
     * @param lang
     * @return
     * @throws JCoException 
     */
    public synchronized String[] getRFMNames(RFCAadapter rfcSession, String funcName, String funcGroup,
            String lang) throws JCoException {
        // The session is stored and the caches are cleared before each search so results never mix
        // with an earlier query.
        this.setSAPSession(rfcSession);
        this.clearRFMNameCache();
        this.buildRFMlist(rfcSession, funcName, funcGroup, lang);
        // Only the names are returned; the group, application and description maps are filled for
        // the same rows and can be read afterwards by index.
        return extractHashTable(data.rfmNames);
    }

    public String[] getRFMNames() {
        return extractHashTable(this.data.rfmNames);
    }

    public String[] getRFMGroupNames() {
        return extractHashTable(this.data.rfmGroups);
    }

    /**
     * Keys are assumed to be Strings; a non-String key makes the array store fail.
     */
    private Comparable[] getSortedKeys(Hashtable h) {
        Set s = h.keySet();
        String[] result = new String[s.size()];
        result = (String[])s.toArray(result);
        Arrays.sort(result);
        return result;
    }

    public Comparable[] getRFMByGroupNames() {
        return getSortedKeys(this.data.groupsByRfmNames);
    }

    public String[] getRFMAppNames() {
        return extractHashTable(this.data.rfmApp);
    }

    public String[] getRFMDescriptions() {
        return extractHashTable(this.data.rfcDesc);
    }
    
  

    /**
     * Build a full list without restriction
     * 
     * @param rfcs
     * @throws JCoException 
     */
    private void buildRFMlist(RFCAadapter rfcs) throws JCoException {
    
    	final String FUNCTION_TEMPLATE = "RFC_FUNCTION_SEARCH" ;
        
        final JCoRepository repository = rfcs.getJCORepository(); 
  	    final  JCoFunctionTemplate fTemplate = repository.getFunctionTemplate(FUNCTION_TEMPLATE);
  	    JCoFunction function = fTemplate.getFunction();
  	   // No filters are set, so the search runs with its defaults and the return code is ignored,
  	   // unlike the filtered variant.
  	   rfcs.invoke(function);

        // Get the single table (only one)
        JCoParameterList tables = function.getTableParameterList();
        buildRfcHash(tables.getTable("FUNCTIONS"));
    }

    /**
     * Retrieves the internal rfca
     * 
     * @return
     */
    private RFCAadapter getSAPSession() {
        return this.rfca;
    }

    /**
     * Sets the internal rfca
     * 
     * @param rfcSession
     */
    private void setSAPSession(RFCAadapter rfcSession) {
        this.rfca = rfcSession;
    }

    /**
     * Each map is locked separately, so a concurrent reader may see some maps cleared and others
     * not yet.
     */
    private void clearRFMNameCache() {
        synchronized (this.data.rfmNames) {
            this.data.rfmNames.clear();
        }
        synchronized (this.data.groupsByRfmNames) {
            this.data.groupsByRfmNames.clear();
        }
        synchronized (this.data.rfcDesc) {
            this.data.rfcDesc.clear();
        }
        synchronized (this.data.rfmApp) {
            this.data.rfmApp.clear();
        }
        synchronized (this.data.rfmGroups) {
            this.data.rfmGroups.clear();
        }
        synchronized (this.data.rfmNamesByGroup) {
            this.data.rfmNamesByGroup.clear();
        }
    }

    /**
     * Create the array of String which Hold the entire table
     * 
     * @param tab
     * @return
     */
    private static String[] extractHashTable(Hashtable tab) {
        // Reads values by Integer keys 0..size-1, so it only works for maps filled by
        // buildRfcHash; a map keyed otherwise gives null and a NullPointerException.
        String[] buffer;
        int rows;

        if(tab==null)
        	return new String[0];
        
        synchronized (tab) {
            rows = tab.size();

            if (rows == 0)
                return new String[0];

            buffer = new String[rows];

            for (int i = 0; i < rows; i++) {
                buffer[i] = tab.get(i).toString();
            }

            return buffer;

        }
    }

    /**
     * Create the array of KEYS which Hold the entire table
     * 
     * @param tab
     * @return
     */
    private static String[] extractKeyList(Hashtable tab) {
        // Key order follows Hashtable enumeration, not insertion or sort order.
        String[] buffer;
        int rows;

        if (tab == null)
            return new String[0];

        synchronized (tab) {
            rows = tab.size();
            if (rows == 0)
                return new String[0];

            buffer = new String[rows];
            int i = 0;
            Enumeration e = tab.keys();
            while (e.hasMoreElements()) {
                buffer[i] = e.nextElement().toString();
                i++;
            }

            return buffer;

        }
    }

    /**
     * Build a list of RFMs based on some filter
     * 
     * @param rfcSession
     * @param funcName
     * @param funcGroup
     * @param lang
     * @throws JCoException 
     */
    private void buildRFMlist(RFCAadapter rfcSession, String funcName, String funcGroup,
                              String lang) throws JCoException {
  		 final String FUNCTION_TEMPLATE = "RFC_FUNCTION_SEARCH";
		  final JCoRepository repository = rfcSession.getJCORepository(); 
		  final  JCoFunctionTemplate fTemplate = repository.getFunctionTemplate(FUNCTION_TEMPLATE);
		  JCoFunction function = fTemplate.getFunction(); 
               // Starts at -1 so a failed assignment could never look like success; only 0 from
               // invoke counts as success.
               int returnCode=-1;
   
     // Pass the optional filters
       if (funcName != null)
    	   function.getImportParameterList().setValue("FUNCNAME", funcName);
       if (funcGroup != null)
    	   function.getImportParameterList().setValue("GROUPNAME", funcGroup);
       if (lang != null)
    	   function.getImportParameterList().setValue("LANGUAGE", lang);

        // Run RFM!!
        returnCode = rfcSession.invoke(function);

        if (returnCode == 0) {
            // Get the single table (only one)
        	 JCoParameterList tables = function.getTableParameterList();
            buildRfcHash(tables.getTable("FUNCTIONS"));
        } else {

            // Any nonzero return code lands here and leaves the maps as cleared, so callers get
            // empty arrays.
            logger.log(Level.INFO, "RFM Repo - No functions found for this criteria");

        }
    }

    /**
     * Puts the result of the RFM filter search into internal hash tables
     * 
     * @param rfcTable
     */
    private void buildRfcHash(JCoTable rfcTable) {

        String rfcName, rfcGroupName, appName, desc;

        // Maps are replaced, not cleared, sized to the row count; rfmNamesByGroup is not rebuilt.
        int rows = rfcTable.getNumRows();
        this.data.rfmNames = new Hashtable(rows);
        this.data.rfmApp = new Hashtable(rows);
        this.data.rfcDesc = new Hashtable(rows);
        this.data.groupsByRfmNames = new Hashtable(rows);
        this.data.rfmGroups = new Hashtable(rows);

        int i = 0;

            // Loop in every row to extract
            while (i < rows) {
                // Columns are read by position: 0 name, 1 group, 2 application, 4 description;
                // column 3 is skipped.
                rfcName = rfcTable.getString(0);
                rfcGroupName = rfcTable.getString(1);
                appName = rfcTable.getString(2);
                desc = rfcTable.getString(4);

                this.data.rfmNames.put(i, rfcName);
                this.data.rfmGroups.put(i, rfcGroupName);
                this.data.groupsByRfmNames.put(rfcGroupName, rfcName);

                // Placeholders keep every index 0..rows-1 present so extractHashTable never meets
                // a missing key.
                if (appName != null) {

                    this.data.rfmApp.put(i, appName);

                } else {
                    this.data.rfmApp.put(i, "null");
                }

                if (desc != null) {
                    this.data.rfcDesc.put(i, desc);
                } else {
                    this.data.rfcDesc.put(i, "No description found");
                }

                i++;
                // The cursor must advance after each row; without it every entry repeats the first
                // row.
                rfcTable.nextRow();
        }

    }

}
