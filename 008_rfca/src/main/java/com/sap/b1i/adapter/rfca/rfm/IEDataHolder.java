/*
 * Metadata for one remote-function parameter or nested structure field, filled by RemoteFunction
 * and keyed there by paramName.
 */
package com.sap.b1i.adapter.rfca.rfm;

import java.io.Serializable;
import java.util.List;

public class IEDataHolder extends TableStructure implements Serializable{

    // RFM Importing parameter
    public String paramName;
    public String assType;
    /**
     * Hides TableStructure.isOptional; extraction sets only this one.
     */
    public boolean isOptional;
    public boolean isToPassValue;
    public String description;
    public List<IEDataHolder> tableParams; // contain fields if the imp parameter is in table 
    /**
     * Zero for top-level structures and tables.
     */
    public int length;
    
    @Override
    public String toString ()
    {
        return ("RFM Import table parameter " + paramName + " (=" + assType + ") isOptional=" + isOptional + " isPassValue=" + isToPassValue + " description=" + description);
    }
    
}
