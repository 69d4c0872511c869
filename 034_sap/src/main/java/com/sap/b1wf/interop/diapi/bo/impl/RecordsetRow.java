package com.sap.b1wf.interop.diapi.bo.impl;

import java.util.ArrayList;
import java.util.List;

/**
 * The fields of one row in their order; names are matched ignoring case.
 */
public class RecordsetRow {

    private final List<Field> fields = new ArrayList<Field>();

    public void addField(Field field) {
        fields.add(field);
    }

    public Field getField(String name) {
        for (Field field : fields) {
            if (field.getColumnName().equalsIgnoreCase(name)) {
                return field;
            }
        }
        return null;
    }

    public Field getField(int index) {
        return fields.get(index);
    }

    public List<Field> getFields() {
        return fields;
    }
}
