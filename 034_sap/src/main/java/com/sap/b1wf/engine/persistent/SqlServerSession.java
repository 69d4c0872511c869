/*
 * Runs entity persistence for SQL Server over the connection held by its SqlServerSessionFactory,
 * following the same path as the HANA session but with SqlServerHelper building the SQL.
 * startTransaction turns autocommit off, which is what inTransaction then reports, and commit or
 * rollback turn it back on. doQuery can switch the connection's current database before running.
 * Write statements that affect no row fail, and failures surface as RuntimeExceptions.
 */
package com.sap.b1wf.engine.persistent;

import com.sap.b1wf.engine.entity.PersistentObject;
import com.sap.b1wf.engine.entity.condition.Condition;
import com.sap.b1wf.engine.entity.util.EntityField;
import com.sap.b1wf.engine.entity.util.PersistentHelper;
import com.sap.b1wf.engine.entity.util.SqlServerHelper;
import com.sap.b1wf.engine.exception.WFError;
import com.sap.b1wf.engine.exception.WFException;
import com.sap.b1wf.engine.log.LogHelper;
import com.sap.b1wf.engine.runtime.manager.EntityManager;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class SqlServerSession extends DbSession {

    /**
     * The connection is fetched from the factory on every call, so a reopened connection is used
     * automatically.
     */
    public SqlServerSession(SqlServerSessionFactory dbSF) {
        super();
        this.dbSessionFactory = dbSF;
    }

    /**
     * 开始事务
     */
    public void startTransaction() {
        try {
            // Pending changes are flushed while still in autocommit mode, then manual commit
            // starts; when a transaction is already open the flush is skipped.
            if (!this.inTransaction()) {
                this.flush();
            }
            getDbConnection().setAutoCommit(false);
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * 提交事务
     */
    public void commitTransaction() {
        try {
            // flush runs only inside a transaction; a failed flush or commit drops the cache and
            // surfaces unchecked.
            if (this.inTransaction()) {
                this.flush();
            }
            getDbConnection().commit();
        } catch (SQLException e) {
            this.discardCache();
            throw new RuntimeException(e);
        } catch (RuntimeException e) {
            this.discardCache();
            try {
                getDbConnection().rollback();
            } catch (Throwable t) {
            }
            throw e;
        } finally {
            try {
                // Autocommit is restored unconditionally, with any Throwable ignored so the
                // original outcome stands.
                getDbConnection().setAutoCommit(true);
            } catch (Throwable t) {
            }
        }
    }

    /**
     * 取消事务
     */
    public void rollbackTransaction() {
        try {
            // Only an open transaction is rolled back, cache first; every Throwable is swallowed.
            if (this.inTransaction()) {
                this.discardCache();
                getDbConnection().rollback();
            }
        } catch (Throwable t) {
            // donothing
        } finally {
            try {
                getDbConnection().setAutoCommit(true);
            } catch (Throwable t) {
            }
        }
    }

    @Override
    public boolean inTransaction() {
        try {
            // Only SQLException is caught here, so a missing connection raises
            // NullPointerException to the caller instead of returning false.
            return !getDbConnection().getAutoCommit();
        } catch (SQLException e) {
            LogHelper.getInstance().logException(e);
        }
        return false;
    }

    private Connection getDbConnection() {
        if (null == dbSessionFactory) {
            return null;
        }
        return ((SqlServerSessionFactory) dbSessionFactory).getDbConnection();
    }

    @Override
    public Object doQuery(String dbName, String query) {

        LogHelper.getInstance().logDebug(SqlServerSessionFactory.class, "doQuery", "SQL=" + query);
        Connection con = getDbConnection();
        ResultSet resultSet = null;
        try {

            // USE changes the current database of the shared connection, so it stays in effect for
            // later statements of every session using this factory.
            if (null != dbName) {
                // 转义标识符中的右方括号
                Statement useStmt = con.createStatement();
                try {
                    useStmt.execute("USE [" + dbName.replace("]", "]]") + "]");
                } finally {
                    useStmt.close();
                }
            }

            // Returns the first column of the first row, e.g. 42 for a single-row count, and null
            // when there is no result set, no row or no column.
            resultSet = getResultSet(query, con);
            if (null == resultSet) {
                return null;
            }

            if (resultSet.next()) {
                if (0 >= resultSet.getMetaData().getColumnCount()) {
                    return null;
                }
                return resultSet.getObject(1);
            } else {
                return null;
            }
        } catch (SQLException e) {
            throw new RuntimeException(e);
        } finally {
            closeResultSet(resultSet);
        }
    }

    @Override
    protected <T extends PersistentObject> List<T> onSelect(Class<T> entityClz, List<Condition> conditions) {
        return internalSelect(entityClz, conditions);
    }

    @Override
    protected void onInsert(PersistentObject entity) {
        this.onInsert(entity, false);
    }

    @Override
    protected void onInsert(PersistentObject entity, boolean log) {
        try {

            Class<? extends PersistentObject> entityClass = EntityManager.getTabledClz(entity.getClass());
            String tableName = PersistentHelper.initEntityTable(entityClass, log);
            String databaseName = PersistentHelper.initEntitySchema(entityClass);
            Map<String, EntityField> entityFields = PersistentHelper.initEntityFields(entityClass);
            // Statements run in order on the shared connection; one that affects no row throws and
            // stops the rest.
            List<String> sqls = SqlServerHelper.getInstance().buildInsertStatement(databaseName, tableName, entityFields, entity, true, log);

            Connection con = getDbConnection();
            for (String sql : sqls) {
                LogHelper.getInstance().logDebug(SqlServerSessionFactory.class, "insert", "SQL=" + sql);
                this.executeQuery(sql, con);
            }

        } catch (Exception ex) {
            LogHelper.getInstance().logException(ex);
            // Only the message of the failure is kept in the rethrown exception.
            throw new RuntimeException(ex.getMessage());
        } finally {
            // The entity is reset even when the insert fails.
            entity.reset();
        }
    }

    @Override
    protected void onUpdate(PersistentObject entity) {
        // Unchanged entities cause no SQL at all.
        if (!entity.isDirty()) {
            return;
        }

        try {

            Class<? extends PersistentObject> entityClass = EntityManager.getTabledClz(entity.getClass());
            String tableName = PersistentHelper.initEntityTable(entityClass, false);
            if (entityClass.getSimpleName().equals("TimerJobEntity"))
            {
                LogHelper.getInstance().logInfo(SqlServerSessionFactory.class, "update", "stop!");
            }
            String databaseName = PersistentHelper.initEntitySchema(entityClass);
            Map<String, EntityField> entityFields = PersistentHelper.initEntityFields(entityClass);
            // Every statement must affect at least one row, otherwise executeQuery throws
            // SQLQueryError.
            List<String> sqls = SqlServerHelper.getInstance().buildUpdateStatement(databaseName, tableName, entityFields, entity);

            Connection con = getDbConnection();
            for (String sql : sqls) {
                LogHelper.getInstance().logDebug(SqlServerSessionFactory.class, "update", "SQL=" + sql);
                this.executeQuery(sql, con);
            }

        } catch (Exception ex) {
            LogHelper.getInstance().logException(ex);
            throw new RuntimeException(ex.getMessage());
        } finally {
            // reset runs on success and on failure alike.
            entity.reset();
        }
    }

    @Override
    protected void onDelete(PersistentObject entity) {

        try {

            Class<? extends PersistentObject> entityClass = EntityManager.getTabledClz(entity.getClass());
            String tableName = PersistentHelper.initEntityTable(entityClass, false);
            if (entityClass.getSimpleName().equals("TimerJobEntity"))
            {   LogHelper.getInstance().logInfo(SqlServerSessionFactory.class, "delete", "stop!");
            }
            String databaseName = PersistentHelper.initEntitySchema(entityClass);
            Map<String, EntityField> entityFields = PersistentHelper.initEntityFields(entityClass);
            // A single statement; unlike insert and update the entity is not reset afterwards.
            String sql = SqlServerHelper.getInstance().buildDeleteStatement(databaseName, tableName, entityFields, entity);

            Connection con = getDbConnection();
            LogHelper.getInstance().logDebug(SqlServerSessionFactory.class, "delete", "SQL=" + sql);
            this.executeQuery(sql, con);

        } catch (Exception ex) {
            LogHelper.getInstance().logException(ex);
            throw new RuntimeException(ex.getMessage());
        }
    }

    private <T> List<T> internalSelect(Class<T> entityClz, List<Condition> conditions) {
        ResultSet resultSet = null;
        try {
            String tableName = PersistentHelper.initEntityTable(entityClz, false);
            String databaseName = PersistentHelper.initEntitySchema(entityClz);
            Map<String, EntityField> entityFields = PersistentHelper.initEntityFields(entityClz);
            // The conditions shape the SQL here and later supply the schema name.
            String sql = SqlServerHelper.getInstance().buildSelectStatement(databaseName, tableName, entityFields, entityClz, conditions);
            LogHelper.getInstance().logDebug(SqlServerSessionFactory.class, "internalSelect", "SQL=" + sql);
            Connection con = getDbConnection();

            // 反射建立对象并设置属性
            resultSet = getResultSet(sql, con);
            List<T> results = new ArrayList<T>();
            // An update count in place of a result set gives an empty list.
            while (null != resultSet) {
                if (!resultSet.next()) {
                    break;
                }

                // Each row is mapped to a new instance made with the no-argument constructor.
                T object = entityClz.newInstance();
                for (String f : entityFields.keySet()) {
                    EntityField e = entityFields.get(f);
                    if (!e.readable()) {
                        continue;
                    }
                    Object v = e.getValueFromResultSet(resultSet);
                    try {
                        e.setValue(object, v);
                    } catch (Exception ex) {
                        // A failed assignment is skipped only for null values, e.g. SQL NULL into
                        // a primitive field; any other failure aborts the select.
                        if (null != v) {
                            throw new RuntimeException(ex);
                        }
                    }
                }

                if (object instanceof PersistentObject) {
                    // The schema from the conditions is set on every PersistentObject result.
                    String schema = PersistentHelper.getSqlHelperEx().getSchemaFromConditions(conditions);
                    ((PersistentObject) object).setSchema(schema);
                }

                results.add(object);
            }

            return results;
        } catch (Exception ex) {
            LogHelper.getInstance().logException(ex);
            throw new RuntimeException(ex.getMessage());
        } finally {
            closeResultSet(resultSet);
        }
    }

    private int executeQuery(String sql, Connection con) throws SQLException {

        Statement stmt = con.createStatement();
        try {
            // Zero affected rows counts as failure: a DELETE or UPDATE matching nothing throws
            // WFException with the SQL text.
            int count = stmt.executeUpdate(sql);

            if (count > 0) {
                return count;
            }
        } finally {
            stmt.close();
        }

        throw new WFException(WFError.SQLQueryError, sql);
    }
}
