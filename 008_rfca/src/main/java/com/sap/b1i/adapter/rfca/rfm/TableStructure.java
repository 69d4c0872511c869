/*
 * Structure details that IEDataHolder extends: structure name, one field name, field type.
 */
package com.sap.b1i.adapter.rfca.rfm;

import java.io.Serializable;

// RFM Importing Table Structure
public class TableStructure implements Serializable{

    public String structName;
    public String structField;
    public String structFieldType;
    /**
     * IEDataHolder declares its own isOptional, which hides this one.
     */
    public boolean isOptional;
    
    @Override
    public String toString ()
    {
        return ("Internal Structure details " + structName + " (=" + structField + ") isOptional=" + isOptional);
    }
}
