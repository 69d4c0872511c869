package com.sap.b1wf.interop.diapi.bo.impl;

/**
 * One named value: a column of a recordset row or a user field.
 */
public class Field {

    private String columnName;

    private String columnValue;

    public String getColumnName() {
        return columnName;
    }

    public void setColumnName(String columnName) {
        this.columnName = columnName;
    }

    public String getColumnValue() {
        return columnValue;
    }

    public void setColumnValue(String columnValue) {
        this.columnValue = columnValue;
    }
}
