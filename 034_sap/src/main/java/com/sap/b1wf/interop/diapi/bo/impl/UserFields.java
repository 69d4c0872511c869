package com.sap.b1wf.interop.diapi.bo.impl;

/**
 * The user-defined fields (U_*) of a DI bean, or the properties of a UDO element.
 */
public class UserFields extends RecordsetRow {

    /**
     * Sets the value of the named field, adding the field when it is not there yet.
     */
    public void setValue(String name, String value) {
        Field field = getField(name);
        if (null == field) {
            field = new Field();
            field.setColumnName(name);
            addField(field);
        }
        field.setColumnValue(value);
    }
}
