package com.sap.b1i.adapter.rfca.bapi;

import com.sap.b1i.adapter.rfca.RFCAadapter;
import com.sap.conn.jco.JCoException;
import com.sap.conn.jco.JCoFunction;
import com.sap.conn.jco.JCoFunctionTemplate;
import com.sap.conn.jco.JCoParameterList;
import com.sap.conn.jco.JCoRepository;
import com.sap.conn.jco.JCoStructure;
import com.sap.conn.jco.JCoTable;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.Hashtable;

/**
 *  BusinessObject Metadata retrieved from SAP system using RFC interfaces.
 */
public class BusinessObject implements IBusinessObject, Serializable {
	private final static String API_ERROR = "neccessary SAP API function SWO_QUERY_OBJTYPE_INFO cannot be invoked. "+
	"Please check your SAP system. For systems before release 4.0 you will need a patch for you SAP system."+
	"See SAP OSS note number 0214780, available at http://service.sap.com/notes for more information";
    protected String sapsys;
    protected String objectname;
    protected String objecttype;
    protected Hashtable methodsdata = null; //key = BAPI name
    protected Hashtable keydata = null; //key = keyfield name
    protected Hashtable keyByFunctionParaName = null; //key = Keyfield internal name
    protected Hashtable parasdata = null; //key = BAPI.parameter
    protected Hashtable parasByFunctionParaName = null; //key = BAPI.function parameter
    protected Hashtable verb2bapi = null; //key = method name

    /**
     * Constructor of the Business Object.
     * @param internalObjectType Object type of the business object
     * @param rfcs Underlying RFC adapter
     * @param sapSys Identifier of the SAP system
     */
    public BusinessObject(String internalObjectType, RFCAadapter rfcs, String sapSys)
            throws MetadataException, JCoException {
        // Fields must be set before extraction, since extractMetadata reads objecttype and the
        // error texts use sapsys.
        objecttype = internalObjectType;
        sapsys = sapSys;
        extractMetadata(rfcs);
    }

    /**
     * Retrieve the keyfield names
     * @return Array of the keyfield names 
     */
    public String[] getKeyfieldNames() {
        // Both a null and an empty table give an empty array, never null.
        if (keydata == null) {
            return new String[0];
        }
        int size = keydata.size();
        if (size == 0) {
            return new String[0];
        }
        Enumeration e;
        String[] keys = new String[size];
        e = keydata.keys();
        // The order follows Hashtable enumeration and is not stable across content changes.
        for (int i = 0; i < size; i++) {
            keys[i] = (String) e.nextElement();
        }
        return keys;
    }

    @Override
    public boolean hasKeyfield(String field) {
        return keydata != null && keydata.containsKey(field);
    }

    /**
     * Get IBusinessObject keyfield by name. 
     * @param key Name of the keyfield
     * @return Keyfield object
     * @throws MetadataException If keyfield is not available
     */
    public IKeyField getKeyfield(String key) throws MetadataException {
        Object o = null;
        if (keydata != null) {
            o = keydata.get(key);
        }
        if (o == null) {
            throw new MetadataException("KeyField " + key + " not available on business object " + objectname);
        }
        return (IKeyField) o;
    }

    /**
     * Retrieve array of the BAPI names of business object
     * @return String array of the BAPI names
     */
    public String[] getBapiNames() {
        // Null (no VERBS rows) and empty (no public methods) both give an empty array.
        if (methodsdata == null) {
            return new String[0];
        }
        int size = methodsdata.size();
        if (size == 0) {
            return new String[0];
        }
        String[] bapis = new String[size];
        Enumeration e = methodsdata.keys();
        for (int i = 0; i < size; i++) {
            bapis[i] = (String) e.nextElement();
        }
        return bapis;
    }

    /**
     * Retrieve BAPI data container of a certain BAPI
     * @param bapi Name of the BAPI
     * @return BAPI data container object
     * @throws MetadataException if the BAPI does not exist
     */
    public IBapi getBapi(String bapi) throws MetadataException {
        // A new wrapper is created on each call; a missing BAPI throws from the BapiMetadata
        // constructor.
        return new BapiMetadata(bapi, this);
    }

    /**
     * Retrieve the name of this business object
     * @return Name of the business object
     */
    public String getName() {
        return objectname;
    }

    /**
     * Retrieve the object type of this business object
     * @return business object type
     */
    public String getObjtype() {
        return objecttype;
    }

    /**
     * Extraction Meta data from SAP system using the function API function.
     * @param rfcs Used RFC adapter for remote calls
     */
    private void extractMetadata(RFCAadapter rfcs) throws MetadataException, JCoException {
        JCoFunctionTemplate template;
        JCoFunction function;
        JCoRepository repository = rfcs.getJCORepository();
        // Probing these two structures first turns a missing or old BOR API into a readable
        // MetadataException before the function template is fetched.
        try {
            repository.getStructureDefinition("SWOTLV");
            repository.getStructureDefinition("SWOTLQ");
        } catch (JCoException e) {
            throw new MetadataException(API_ERROR);
        }
        template = repository.getFunctionTemplate("SWO_QUERY_OBJTYPE_INFO"); // BOR metadata query function
        function = template.getFunction();
        JCoParameterList inputs = function.getImportParameterList();
        JCoParameterList outputs;
        JCoParameterList tables;

        JCoTable verbstable;
        JCoTable parastable;
        inputs.setValue("OBJTYPE", objecttype);
        rfcs.invoke(function);
        outputs = function.getExportParameterList();
        tables = function.getTableParameterList();
        JCoStructure ret = outputs.getStructure("RETURN"); // get the contents of return parameter
        // Any return code other than "0000" rejects the whole object type.
        if (!ret.getString(0).trim().equals("0000")) {
            throw new MetadataException(
                    "Metadata access to remote SAP system failed: "
                            + "This SAP Business Object cannot be used by Business Connector. "
                            + "Possible reasons: Objecttype is not released, is a Interface type or a abstract object type. ");
        }
        verbstable = tables.getTable("VERBS");
        parastable = tables.getTable("PARAMETERS");
        // Methods must be extracted before parameters, because extractParameters maps method names
        // to BAPI names through verb2bapi.
        extractMethods(verbstable);
        extractParameters(parastable);
        // Rewinds the cursor that extractMethods left at the end, since key fields are read from
        // the same VERBS table.
        verbstable.firstRow();
        extractKeyfields(verbstable);
        JCoStructure objinfo = outputs.getStructure("BASEDATA");
        objectname = objinfo.getString(5);
    }

    /**
     * Extract BAPIs from BAPI parameter description table "VERBS"
     * @param verbsstable Table "VERBS" giving information about BAPIs
     */
    private void extractMethods(JCoTable verbsstable) {
        // With no rows methodsdata and verb2bapi stay null, and extractParameters would then fail
        // on verb2bapi.
        int rows = verbsstable.getNumRows();
        if (rows == 0) {
            return;
        }
        methodsdata = new Hashtable(rows);
        verb2bapi = new Hashtable(rows);
        for (int i = 0; i < rows; i++) {
            // Only public methods (column 51 = "X") become BAPIs; a duplicate display name
            // overwrites the earlier entry.
            if (verbsstable.getString(2).equals("M") && verbsstable.getString(51).equals("X")) {
                //METHOD.TYPE=M and PUBLIC=X
                MethodDataHolder mdef = new MethodDataHolder();
                mdef.method = verbsstable.getString(1);
                mdef.externalName = verbsstable.getString(22);
                mdef.isStatic = verbsstable.getString(48).equals("X");
                mdef.isDialog = verbsstable.getString(14).equals("X");
                mdef.abapname = verbsstable.getString(21);
                mdef.noOfParas = verbsstable.getInt(39);

                methodsdata.put(mdef.externalName, mdef);
                verb2bapi.put(mdef.method, mdef.externalName);
            }
            verbsstable.nextRow();
        }
    }

    /**
     * Extract the parameters of the object
     * @param parastable Table "PARAMETERS" of the BAPI meta data
     */
    private void extractParameters(JCoTable parastable) {
        int rows = parastable.getNumRows();
        if (rows == 0) {
            return;
        }
        parasdata = new Hashtable(rows);
        parasByFunctionParaName = new Hashtable(rows);
        ParameterDataHolder pdef;
        String dir;
        String bapiname;
        for (int i = 0; i < rows; i++) {

            // Parameters of methods filtered out as non-public find no entry in verb2bapi and are
            // dropped below.
            if (parastable.getString(2).equals("M")) {
                //METHOD.TYPE=M
                pdef = new ParameterDataHolder();
                pdef.method = parastable.getString(1);
                pdef.parameter = parastable.getString(4);
                pdef.externalName = parastable.getString(12);
                pdef.functionParaName = parastable.getString(5);
                pdef.ddicstruct = parastable.getString(14);
                pdef.ddicfield = parastable.getString(15);
                // The flag in column 17 marks a mandatory parameter, so optional is its negation.
                pdef.optional = !parastable.getString(17).equals("X");
                pdef.multilined = parastable.getString(18).equals("X");
                dir = parastable.getString(16);
                // Any code other than "I" or "E", including blank, is treated as CHANGING.
                if (dir.equals("I")) {
                    pdef.direction = IParameter.IMPORTING;
                } else if (dir.equals("E")) {
                    pdef.direction = IParameter.EXPORTING;
                } else {
                    pdef.direction = IParameter.CHANGING;
                }
                bapiname = (String) verb2bapi.get(pdef.method);
                if (bapiname != null) {
                    parasdata.put(
                            bapiname + "." + pdef.externalName,
                            pdef);
                    parasByFunctionParaName.put(
                            bapiname + "." + pdef.functionParaName,
                            pdef);
                }
            }
            parastable.nextRow();
        }

    }

    /**
     * Extract key fields from key fields table retrieved with verbs table
     * @param keytable Table "VERBS" of the BAPI meta data
     */
    private void extractKeyfields(JCoTable keytable) {
        int rows = keytable.getNumRows();
        if (rows == 0) {
            return;
        }
        keydata = new Hashtable(rows);
        keyByFunctionParaName = new Hashtable(rows);
        KeyfieldDataHolder kdef;
        for (int i = 0; i < rows; i++) {
            // Key fields are the "K" rows of the same VERBS table that holds the methods.
            if (keytable.getString(2).equals("K")) {
                //TYPE=K (key field)
                kdef = new KeyfieldDataHolder();
                kdef.keyfield = keytable.getString(1);
                kdef.externalName = keytable.getString(22);
                kdef.ddicfield = keytable.getString(5);
                kdef.ddicstruct = keytable.getString(4);
                // The first table is keyed by display name and the second by BOR internal name;
                // duplicates overwrite.
                keydata.put(kdef.externalName, kdef);
                keyByFunctionParaName.put(kdef.keyfield, kdef);
            }
            keytable.nextRow();
        }
    }
}
