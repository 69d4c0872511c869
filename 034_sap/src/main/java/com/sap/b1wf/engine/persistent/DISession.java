/*
 * Persistent session that runs every read and write through the Company taken from the current
 * Context. Transactions are started, committed and rolled back on that company, with DbSession's
 * cached changes flushed around them. Inserts, updates and deletes build SQL from the entity's
 * mapped table, schema and fields via PersistentHelper and run each statement on the company's
 * recordset while holding the company's monitor. Selects turn each result row into an entity,
 * reusing an instance already held in the command context's persistent cache for the same schema.
 */
package com.sap.b1wf.engine.persistent;

import com.sap.b1wf.engine.command.CommandContext;
import com.sap.b1wf.engine.context.Context;
import com.sap.b1wf.engine.entity.PersistentObject;
import com.sap.b1wf.engine.entity.condition.Condition;
import com.sap.b1wf.engine.entity.util.EntityField;
import com.sap.b1wf.engine.entity.util.PersistentHelper;
import com.sap.b1wf.engine.log.LogHelper;
import com.sap.b1wf.engine.runtime.manager.EntityManager;
import com.sap.b1wf.interop.diapi.Company;
import com.sap.b1wf.interop.diapi.bo.RecordsetParams;
import com.sap.b1wf.interop.diapi.bo.impl.Field;
import com.sap.b1wf.interop.diapi.remote.BoWfTransOpt;
import com.sap.b1wf.interop.diapi.service.impl.Recordset;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DISession extends DbSession {

    /**
     * Stores the factory in the inherited field so DbSession.insert can ask it for an id
     * generator.
     */
    public DISession(DISessionFactory diSessionFactory) {
        dbSessionFactory = diSessionFactory;
    }

    @Override
    public void startTransaction() {
        // Pending cached changes are written only when no transaction is open yet, so they go out
        // before the new transaction begins.
        if (!inTransaction()) {
            flush();
        }
        Context.getCompany().startTransaction();
    }

    @Override
    public void commitTransaction() {
        // Cached changes are flushed inside the open transaction so they become part of the
        // commit.
        if (inTransaction()) {
            flush();
        }
        try {
            Context.getCompany().endTransaction(BoWfTransOpt.WF_COMMIT);
        } catch (Exception ex) {
            // A failed commit clears the session cache before the error is rethrown wrapped in a
            // RuntimeException.
            discardCache();
            throw new RuntimeException(ex);
        }
    }

    @Override
    public void rollbackTransaction() {
        try {
            // Rolls back only when a transaction is open, clearing the cache first; any Throwable
            // is caught and dropped, so this method never throws.
            if (inTransaction()) {
                discardCache();
                Context.getCompany().endTransaction(BoWfTransOpt.WF_ROLL_BACK);
            }
        } catch (Throwable ignored) {
        }
    }

    @Override
    public boolean inTransaction() {
        return Context.getCompany().isInTransaction();
    }

    @Override
    public Object doQuery(String dbName, String query) {
        LogHelper.getInstance().logDebug(DISessionFactory.class, "doQuery", "SQL=" + query);
        try {
            Company company = Context.getCompany();
            // The company's monitor is held while the recordset is set up, queried and read, so
            // other code synchronizing on the same company object cannot run statements on it in
            // between.
            synchronized (company) {
                RecordsetParams param = new RecordsetParams();
                param.setQuery(query);

                Recordset recordset = company.getRecordset();
                recordset.setIgnoreNullField(true);
                recordset.doQuery(param);

                // Only the first column of the first row is returned; no rows, or a row with no
                // fields, gives null.
                if (recordset.read()) {
                    if (recordset.getFields().size() > 0) {
                        return recordset.getField(0).getColumnValue();
                    }
                }
            }
            return null;
        } catch (Exception ex) {
            // Any failure, including one from the query, is rethrown as a RuntimeException
            // wrapping the cause.
            throw new RuntimeException(ex);
        }
    }

    @Override
    protected <T extends PersistentObject> List<T> onSelect(Class<T> entityClz, List<Condition> conditions) {
        return internalSelect(entityClz, conditions);
    }

    @Override
    protected void onInsert(PersistentObject entity) {
        onInsert(entity, false);
    }

    @Override
    protected void onInsert(PersistentObject entity, boolean log) {
        try {
            // Resolves the class that carries the table mapping, then the table, schema and field
            // map PersistentHelper derives from it; the log flag goes to both the table lookup and
            // statement building.
            Class<? extends PersistentObject> entityClass = EntityManager.getTabledClz(entity.getClass());
            String tableName = PersistentHelper.initEntityTable(entityClass, log);
            String databaseName = PersistentHelper.initEntitySchema(entityClass);
            Map<String, EntityField> entityFields = PersistentHelper.initEntityFields(entityClass);

            // The builder may return several statements; they run in list order, reusing one
            // RecordsetParams, and the first failure stops the rest.
            List<String> sqls = PersistentHelper.getSqlHelperEx().buildInsertStatement(databaseName, tableName, entityFields, entity, true, log);
            com.sap.b1wf.interop.diapi.Company company = Context.getCompany();
            synchronized (company) {
                RecordsetParams param = new RecordsetParams();

                Recordset recordset = company.getRecordset();
                for (String sql : sqls) {
                    param.setQuery(sql);
                    LogHelper.getInstance().logDebug(DISessionFactory.class, "insert", "SQL=" + sql);
                    recordset.doQuery(param);
                }
            }
        } catch (Exception ex) {
            LogHelper.getInstance().logException(ex);
            // Only the message is kept in the rethrown exception; the full exception was logged
            // just before.
            throw new RuntimeException(ex.getMessage());
        } finally {
            // reset runs in finally, so it is called whether the statements succeeded or failed.
            entity.reset();
        }
    }

    @Override
    protected void onUpdate(PersistentObject entity) {
        // Entities that report no changes run no SQL and, since the try is never entered, are not
        // reset.
        if (!entity.isDirty())
            return;
        try {
            Class<? extends PersistentObject> entityClass = EntityManager.getTabledClz(entity.getClass());
            String tableName = PersistentHelper.initEntityTable(entityClass, false);
            String databaseName = PersistentHelper.initEntitySchema(entityClass);
            Map<String, EntityField> entityFields = PersistentHelper.initEntityFields(entityClass);

            List<String> sqls = PersistentHelper.getSqlHelperEx().buildUpdateStatement(databaseName, tableName, entityFields, entity);
            com.sap.b1wf.interop.diapi.Company company = Context.getCompany();
            synchronized (company) {
                RecordsetParams param = new RecordsetParams();
                Recordset recordset = company.getRecordset();
                for (String sql : sqls) {
                    param.setQuery(sql);
                    LogHelper.getInstance().logDebug(DISessionFactory.class, "update", "SQL=" + sql);

                    recordset.doQuery(param);
                }
            }
        } catch (Exception ex) {
            LogHelper.getInstance().logException(ex);
            throw new RuntimeException(ex.getMessage());
        } finally {
            entity.reset();
        }

    }

    @Override
    public void onDelete(PersistentObject entity) {
        try {
            Class<? extends PersistentObject> entityClass = EntityManager.getTabledClz(entity.getClass());
            String tableName = PersistentHelper.initEntityTable(entityClass, false);
            String databaseName = PersistentHelper.initEntitySchema(entityClass);
            Map<String, EntityField> entityFields = PersistentHelper.initEntityFields(entityClass);

            // Delete builds a single statement and, unlike insert and update, does not call reset
            // on the entity.
            String sql = PersistentHelper.getSqlHelperEx().buildDeleteStatement(databaseName, tableName, entityFields, entity);
            com.sap.b1wf.interop.diapi.Company company = Context.getCompany();
            synchronized (company) {
                RecordsetParams param = new RecordsetParams();
                Recordset recordset = company.getRecordset();
                param.setQuery(sql);
                LogHelper.getInstance().logDebug(DISessionFactory.class, "delete", "SQL=" + sql);
                recordset.doQuery(param);
            }
        } catch (Exception ex) {
            LogHelper.getInstance().logException(ex);
            throw new RuntimeException(ex.getMessage());
        }
    }

    // helper methods
    private <T extends PersistentObject> List<T> internalSelect(Class<T> entityClz, List<Condition> conditions) {
        try {
            // Table, schema and field map come from the mapped class of entityClz, the same
            // lookups the write paths use.
            Class<? extends PersistentObject> entityClass = EntityManager.getTabledClz(entityClz);
            String tableName = PersistentHelper.initEntityTable(entityClass, false);
            String databaseName = PersistentHelper.initEntitySchema(entityClass);
            Map<String, EntityField> entityFields = PersistentHelper.initEntityFields(entityClass);

            String sql = PersistentHelper.getSqlHelperEx().buildSelectStatement(databaseName, tableName, entityFields, entityClass, conditions);
            LogHelper.getInstance().logInfo(DISessionFactory.class, "internalSelectList", "SQL=%s", sql);

            String companyDbName = databaseName;

            // With no schema in the mapping, the schema is taken from the query conditions; this
            // name tags each loaded entity and keys the persistent cache.
            if (companyDbName == null || companyDbName.isEmpty())
                companyDbName = PersistentHelper.getSqlHelperEx().getSchemaFromConditions(conditions);

            com.sap.b1wf.interop.diapi.Company company = Context.getCompany();
            List<T> resultList = new ArrayList<T>();

            if (null == company)
                throw new RuntimeException(String.format("Failed to get dicompany for query for db %s, class=%s", companyDbName, entityClz.getName()));

            synchronized (company) {
                RecordsetParams param = new RecordsetParams();
                param.setQuery(sql);

                Recordset recordset = company.getRecordset();
                recordset.setIgnoreNullField(true);
                recordset.doQuery(param);

                while (recordset.read()) {
                    // entityClz needs an accessible no-argument constructor, since each row is
                    // created through newInstance.
                    T object = entityClz.newInstance();

                    object.setSchema(companyDbName);

                    // Columns with a null or empty name are left out; values are kept as strings
                    // keyed by column name.
                    Map<String, String> resultMap = new HashMap<String, String>();
                    for (Field f : recordset.getFields()) {
                        String col = f.getColumnName();
                        if (col != null && !col.isEmpty()) {
                            resultMap.put(col, f.getColumnValue());
                        }
                    }

                    // The key is set first, from the column named by the key field's Field
                    // annotation, so the cache lookup below can match on it.
                    java.lang.reflect.Field keyField = EntityManager.getKeyField(entityClz);
                    com.sap.b1wf.engine.annotation.Field keyFieldAnnotation = keyField.getAnnotation(com.sap.b1wf.engine.annotation.Field.class);
                    EntityField keyFieldEntity = entityFields.get(keyFieldAnnotation.name());
                    keyFieldEntity.setValue(object, resultMap.get(keyFieldAnnotation.name()));

                    CommandContext commandContext = Context.getCommandContext();

                    if (null != commandContext) {
                        // With a command context, the first row seen for a key is stored in its
                        // persistent cache; a later row with the same key reuses that cached
                        // instance, and the column values below are written onto it.
                        PersistentObject cached = commandContext.getPersistentCache().get(companyDbName, object);

                        if (null == cached) {
                            commandContext.getPersistentCache().put(companyDbName, object);
                        } else {
                            object = (T) cached;
                        }
                    }

                    for (String fieldName : entityFields.keySet()) {
                        EntityField entityField = entityFields.get(fieldName);

                        // Non-readable and key fields are skipped; fields whose column is absent
                        // from the row keep their current value, which matters when the instance
                        // came from the cache.
                        if (!entityField.readable() || entityField.isKey())
                            continue;

                        Object fieldValue = null;
                        if (resultMap.containsKey(fieldName)) {
                            entityField.setValue(object, resultMap.get(fieldName));
                        }
                    }

                    resultList.add(object);

                }
            }

            return resultList;
        } catch (Exception ex) {
            // Reflection, mapping and query failures all surface as a RuntimeException wrapping
            // the cause.
            throw new RuntimeException(ex);
        }
    }
}
