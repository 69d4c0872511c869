package com.sap.b1wf.interop.diapi.bo.impl;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Base of the DI beans: remembers the aliases of the fields set through the setters and holds the user fields,
 * so that DIDataConverter writes only those.
 */
public abstract class DIData {

    final Set<String> changedFields = new LinkedHashSet<String>();

    UserFields userFields;

    protected void registerChangedField(String alias) {
        changedFields.add(alias);
    }

    protected UserFields LazyGetFields() {
        if (null == userFields) {
            userFields = new UserFields();
        }
        return userFields;
    }
}
