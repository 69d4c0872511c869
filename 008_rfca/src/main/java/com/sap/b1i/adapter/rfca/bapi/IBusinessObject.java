package com.sap.b1i.adapter.rfca.bapi;

import java.io.Serializable;

/**
 * Read-only view of one business object's key fields and BAPIs as retrieved from the SAP system;
 * name arrays are empty, never null, when nothing exists.
 */
public interface IBusinessObject extends Serializable {

	/**
	 * Retrieve the names of the keyfields of the Business Object.
	 * @return An array of Strings representing all key fields (names are same for display and internal name)
	 */
	public String[] getKeyfieldNames();
	
	/**
	 * Retrieve key field instance by name 
	 * @param key Key field name
	 * @return KeyField instance
	 * @throws MetadataException when error occurred during retrieval (key field does not exist) 
	 */
	public IKeyField getKeyfield(String key) throws MetadataException;
	
	/**
	 * Returns whether this business object has a certain key field or not
	 * @param field name of the key field
	 * @return ture, if the key field is defined inside the SAP system, otherwise false is returned 
	 */
	public boolean hasKeyfield(String field);
	
	/**
	 * Retrieves all BAPI names
	 * @return String array including all BAPI names
	 */
	public String[] getBapiNames();
	
	/**
	 * Retrieve BAPI by name for this business object
	 * @param bapi Name of the BAPI
	 * @return instance of the retrieved BAPI meta data (instance of the IBapi interface)
	 * @throws MetadataException for any error while retrieving BAPI data
	 */
	public IBapi getBapi(String bapi) throws MetadataException;
	
	/**
	 * Retrieve the object name.
	 * @return Object name
	 */
	public String getName();

	/**
	 * Retrieve the object type
	 * @return Object type
	 */
	public String getObjtype();

}
