package com.sap.b1i.adapter.rfca.bapi;

import java.io.Serializable;

/**
 * Implementation of the key field interface.
 */

public class KeyfieldDataHolder extends DdicDataHolder implements IKeyField, Serializable{

	/**
	 * BOR internal name of the key field
	 */
	public String keyfield;

	/**
	 * Display name of the key field
	 */
    public String externalName;
    
    /**
     * Extended toString implementation from super class
     */
    public String toString() {
    	// Shows the display name first and the BOR internal name second.
    	return "BOR Keyfield: "+externalName+" internal name: "+keyfield;
    }

	/**
	 * Retrieve display name of the key field
	 * @return Display name of the key field
	 */
    public String getDisplayName() {
    	return externalName;
    }
    
    /**
     * Retrieve BOR internal name of the key field
	 * @return BOR internal name of the key field
     */
    public String getInternalName() {
    	// This is the key used in keyByFunctionParaName.
    	return keyfield;
    }
}
