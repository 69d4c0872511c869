/*
 * Loads the metadata of one named remote function from a JCo repository at construction and
 * exposes it as IEDataHolder tables keyed by parameter name. The constructor settles the adapter,
 * then extractMetadata looks up the function template and stops with MetadataException when it or
 * its function is missing. Import parameters are read from the template's import metadata and
 * table parameters from a function instance's table list. Both pass through
 * extractMetadataParameters, which records scalars with their length and expands structures and
 * tables into per-field holders.
 */
package com.sap.b1i.adapter.rfca.rfm;

import com.sap.b1i.adapter.rfca.RFCAadapter;
import com.sap.b1i.adapter.rfca.bapi.MetadataException;
import com.sap.conn.jco.AbapException;
import com.sap.conn.jco.JCoException;
import com.sap.conn.jco.JCoFunction;
import com.sap.conn.jco.JCoFunctionTemplate;
import com.sap.conn.jco.JCoListMetaData;
import com.sap.conn.jco.JCoParameterList;
import com.sap.conn.jco.JCoRecordMetaData;
import com.sap.conn.jco.JCoRepository;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

public class RemoteFunction implements IRemoteFunction,  Serializable {

    private RFCAadapter rfcs;

    /**
     * Parameter name to IEDataHolder for importing parameters; stays null when the template has no
     * import list, so getImportParameters can return null.
     */
    protected Hashtable importData = null; // Hashtable to hold the second level
 // of bean data, but which is used
 // for lookups

    protected Hashtable exportData = null;

    /**
     * Parameter name to IEDataHolder for table parameters; null when the function has no table
     * list, empty when that list has no fields.
     */
    protected Hashtable tablesData = null; // Cached datatype lookup for tables

    protected Hashtable exceptionsData = null;

    protected Hashtable globalData = null;

    /**
     * Constructor.
     *
     */

    public RemoteFunction(String rfmName, RFCAadapter rfcSession) throws MetadataException, JCoException {
	
    	// A null session is replaced by a new RFCAadapter, so extractMetadata always has an
    	// adapter to ask for the repository.
    	if(rfcSession==null) rfcs=new RFCAadapter();
    	else rfcs = rfcSession; // holds the rfcs sapsession
    
        this.extractMetadata(rfcs, rfmName);
    }

    private void extractMetadata(RFCAadapter rfcs, String rfmName) throws MetadataException, JCoException {
        final JCoRepository repository = rfcs.getJCORepository(); 
        JCoFunctionTemplate fTemplate = repository.getFunctionTemplate(rfmName);

        if(fTemplate==null)
        {
            throw new MetadataException("Function template does not exist");
        }
        
      // The function instance is used only for its table parameter list; imports are read from the
      // template's metadata.
      JCoFunction f = fTemplate.getFunction();
      
      if(f==null)
    	  throw new MetadataException("Function does not exist in the R3 System");
      
      

        // Imports and tables go into separate Hashtables, so the same name in both lists gives one
        // entry in each.
        this.extractImportParameters(fTemplate.getImportParameterList());
        this.extractTableParameters(f.getTableParameterList());
       
    }

    // Extract the importing parameters

    private void extractImportParameters(JCoListMetaData importsTable) {

        if (importsTable != null) {

            this.importData = new Hashtable();

            this.extractMetadataParameters(importsTable, this.importData);
 
        }

    }

    private void extractExportParameters(JCoListMetaData exportsTable) {
        int rows;

        this.exportData = new Hashtable();

        rows = exportsTable.getFieldCount();

        int i = 0;
        IEDataHolder eDef = null;

        if (rows == 0)
            return;

        while (i < rows) {
            eDef = new IEDataHolder();

            eDef.paramName =  exportsTable.getName(i);
            eDef.assType = exportsTable.getTypeAsString(i);
            eDef.isOptional = exportsTable.isOptional(i);
            eDef.description = exportsTable.getDescription(i);

            if (exportsTable.isStructure(i)) {

                eDef.structName = exportsTable.getName(i);
                eDef.structField = exportsTable.getTypeAsString(i);
            }

            this.exportData.put(eDef.paramName, eDef);
            i++;

        }
    }

    // Extract Table Table

    private void extractTableParameters(JCoParameterList tableParams) {

        if (tableParams != null) {
            this.tablesData = new Hashtable();

            int rows = tableParams.getFieldCount();
            
            // Both the list and its metadata must report at least one field before extraction;
            // otherwise tablesData stays an empty Hashtable.
            if(rows > 0 && tableParams.getListMetaData()!=null && tableParams.getListMetaData().getFieldCount()>0 )
            this.extractMetadataParameters(tableParams.getListMetaData(), this.tablesData);
        }

    }

    /**
     * Each field of the metadata list becomes one IEDataHolder keyed by its name, and a later
     * field with the same name replaces the earlier entry; a null metaData leaves the target table
     * unchanged.
     */
    private void extractMetadataParameters(JCoListMetaData metaData, Hashtable<String, IEDataHolder> metadataResultList) {
        if (metaData != null) {
        	int rows = metaData.getFieldCount();
            for (int i = 0; i < rows; i++) {
                IEDataHolder iDef = new IEDataHolder();

                iDef.paramName = metaData.getName(i);
                iDef.assType = metaData.getTypeAsString(i);
                iDef.isOptional = metaData.isOptional(i);
                iDef.description = metaData.getDescription(i);
                
                // Scalars keep only their length; a structure or table parameter instead gets
                // structName and structFieldType, and its record metadata is walked so that, for
                // example, a table with three columns yields a tableParams list of three holders.
                if(!metaData.isStructure(i) && !metaData.isTable(i))
                {
                    iDef.length = metaData.getLength(i);
                }
                else
                {
                    iDef.structName = metaData.getName(i);
                    iDef.structFieldType = metaData.getTypeAsString(i);

                    JCoRecordMetaData recordMetaData = metaData.getRecordMetaData(i);
                    int fieldCount = recordMetaData.getFieldCount();

                    IEDataHolder tableParam = null;
                    List<IEDataHolder> tableParams = new ArrayList<IEDataHolder>();
                    
                    for (int j = 0; j < fieldCount; j++) {
                        tableParam = new IEDataHolder();
                        
                        // Nested holders carry the column name in structField and leave paramName
                        // null and isOptional false.
                        tableParam.structField = recordMetaData.getName(j);
                        tableParam.structFieldType = recordMetaData.getTypeAsString(j);
                        tableParam.length = recordMetaData.getLength(j);
                        tableParam.description = recordMetaData.getDescription(j);
                        
                        tableParams.add(tableParam);
                    }
                    
                    iDef.tableParams = tableParams;
                }

                metadataResultList.put(iDef.paramName, iDef);
            }
        }
    }

    private void extractExceptionParameters(AbapException[] exceptionTable) {

    	throw new UnsupportedOperationException("Not supported yet.");

    }

    /**
     * Returns the stored Hashtable itself, so changes by the caller show in this object; null if
     * no import list was found.
     */
    public Hashtable<String, IEDataHolder> getImportParameters() {
        return this.importData;
    }

    public String[] getExportParameters() {
        
    	throw new UnsupportedOperationException("Not supported yet.");
    }

    public Hashtable<String, IEDataHolder> getTableParameters() {
        return this.tablesData;
    }

    public String[] getExceptionList() {
        
    	throw new UnsupportedOperationException("Not supported yet.");
        
    }

    public String[] getFunctionGroup() {

    	throw new UnsupportedOperationException("Not supported yet.");
    }

}
