package com.sap.b1i.adapter.rfca.bapi;

/**
 * Exception thrown if any error within the retrieval of BAPI
 */
public class MetadataException extends B1IRFCException {

    public MetadataException() {
        super();
    }

    /**
     * Message only; this class adds no state.
     */
    public MetadataException(String msg) {
        super(msg);
    }

    /**
     * Empty hook; calling it makes the class loader load this class.
     */
	protected static void loadMe() {}
    
    
}
