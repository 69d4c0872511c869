package com.sap.b1i.adapter.rfca.bapi;

/**
 * Implementation of the BAPI parameter interface
 */
public class ParameterDataHolder extends DdicDataHolder implements IParameter {
    /**
     * internal BOR method name
     */
    public String method;
    
    /**
     * internal BOR parameter code
     */
    public String parameter;

    /**
     * Display name of the parameter
     */
    public String externalName;

    /**
     * RFC function parameter name
     */
    public String functionParaName;
    
    /**
     * true if field is an optional field
     */
    public boolean optional;
    
    /**
     * true if field is multilined
     */
    public boolean multilined;
    
    /**
     * Direction of the parameter
     */
    public byte direction;

    /**
     * Extended toString implementation from super class
     */
    public String toString() {
        return
            "BOR Parameter "
                + externalName
                + " at method "
                + method
                + " parameter="
                + parameter
                + " functionParaName="
                + functionParaName
                + " optional="
                + optional
                + " direction="
                + direction;
    }
    /**
     * Retrieve display name of the parameter
     */
    public String getName() {
        // Used as the second part of "BAPI.parameter" keys in parasdata.
        return externalName;
    }
    /**
     * Retrieve internal BOR method name of the parameter
     */
    public String getInternalName() {
        // Returns the BOR method name that owns the parameter, not a parameter code.
        return method;
    }
    /**
     * Retrieve name of the underlying RFC function parameter
     */
    public String getImplementationName() {
        // Used as the second part of the keys in parasByFunctionParaName.
        return functionParaName;
    }
    /**
     * states whether field is an optional field or not
     */
    public boolean isOptional() {
        return optional;
    }
    /**
     *  Return multilined state
     */
    public boolean isMultilined() {
        return multilined;
    }
    
    /**
     * Same value as getDdicFieldname, but without the checked exception.
     */
    public String getField() {
    	return ddicfield;
    }
    /**
     * Retrieves direction of the parameter
     */
    public byte getDirection() {
    	// One of IMPORTING, EXPORTING or CHANGING, usable as an index into directionTexts.
    	return direction;
    }

}
