/*
 * Runs entity persistence for SAP HANA over one JDBC connection borrowed from its
 * HanaSessionFactory. The DbSession hooks onSelect, onInsert, onUpdate and onDelete each resolve
 * the table, schema and field map through PersistentHelper, have HanaSqlHelper build SQL text, and
 * run it as plain Statements. Transaction state is read only from the connection's autocommit
 * flag, so all sessions opened from the same factory share that flag and the connection. Write
 * statements must touch at least one row or fail, and entities are reset after insert and update
 * whether or not the SQL succeeded.
 */
package com.sap.b1wf.engine.persistent;

import com.sap.b1wf.engine.entity.PersistentObject;
import com.sap.b1wf.engine.entity.condition.Condition;
import com.sap.b1wf.engine.entity.util.EntityField;
import com.sap.b1wf.engine.entity.util.HanaSqlHelper;
import com.sap.b1wf.engine.entity.util.PersistentHelper;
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

public final class HanaSession extends DbSession {

    /**
     * The factory is kept in the inherited dbSessionFactory field. Every database call asks it for
     * the connection again, so a connection the factory reopens is picked up on the next call.
     */
    public HanaSession(HanaSessionFactory dbSF) {
        super();
        this.dbSessionFactory = dbSF;
    }

    /**
     * 开始事务
     */
    public void startTransaction() {
        // Flushes cached changes only when inTransaction reports false, that is while the
        // connection is in autocommit mode, then turns autocommit off; any failure is rethrown
        // unchecked.
        try {
            if (!this.inTransaction()) {
                this.flush();
            }
            getDbConnection().setAutoCommit(false);
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    /**
     * 提交事务
     */
    public void commitTransaction() {
        // Pending changes are flushed before commit only when autocommit is off. If flush or
        // commit throws, the cache is discarded and the error is rethrown unchecked.
        try {
            if (this.inTransaction()) {
                this.flush();
            }
            getDbConnection().commit();
        } catch (Exception ex) {
            this.discardCache();
            try { getDbConnection().rollback(); } catch (Exception e) { }
            throw new RuntimeException(ex);
        } finally {
            // Autocommit is always switched back on afterwards, and a failure while doing so is
            // ignored so it cannot replace the commit outcome.
            try { getDbConnection().setAutoCommit(true); } catch (Exception ex) { }
        }
    }

    /**
     * 取消事务
     */
    public void rollbackTransaction() {
        // Does nothing unless autocommit is off; cached changes are dropped before the database
        // rollback, and any error, including a failed rollback, is logged, not rethrown.
        try {
            if (this.inTransaction()) {
                this.discardCache();
                getDbConnection().rollback();
            }
        } catch (Exception ex) {
            LogHelper.getInstance().logException(ex);
        } finally {
            try { getDbConnection().setAutoCommit(true); } catch (Exception ex) { }
        }
    }
    
   
    private Connection getDbConnection()
    {
        // Without a factory there is no connection; callers that use the result then hit a
        // NullPointerException, which inTransaction logs and answers with false and the other
        // methods wrap.
        if (null == dbSessionFactory)
        {
           return null;          
        }
        
        return ((HanaSessionFactory) this.dbSessionFactory).getDbConnection();
    }
    
    @Override
    public boolean inTransaction() {
        try {

            // A connection in manual-commit mode counts as an open transaction; any failure,
            // including a missing connection, is logged and treated as no transaction.
            return !getDbConnection().getAutoCommit();
        } catch (Exception ex) {
            LogHelper.getInstance().logException(ex);
        }
        return false;
    }

    
    @Override
    public Object doQuery(String dbName, String query) {
        // dbName is not used: the statement runs in the schema set when the factory opened the
        // connection. Returns the first column of the first row, e.g. 7 for a query yielding one
        // row with a count of 7, and null when there is no result set, no row or no column.
        LogHelper.getInstance().logDebug(HanaSessionFactory.class,"doQuery", "SQL="+query);
        Connection con =  getDbConnection();
        ResultSet rs = null;
        try{
            rs = getResultSet(query,con);
            
            if (null == rs)
            {
                return null;
            }
            
            if (rs.next())
            {
               if ( 0 >= rs.getMetaData().getColumnCount())
                {
                    return null;
                }

              return  rs.getObject(1);
            }
            else{
                return null;
            }
        }catch(Exception ex)
        {
            throw new RuntimeException(ex);
        } finally {
            closeResultSet(rs);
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
    protected void onInsert(PersistentObject entity, boolean log)
    {
        try {

            // Table, schema and columns come from the class returned by
            // EntityManager.getTabledClz, not from the entity's runtime class.
            Class<? extends PersistentObject> entityClass = EntityManager.getTabledClz(entity.getClass());

            String tableName = PersistentHelper.initEntityTable(entityClass, log);
            String databaseName = PersistentHelper.initEntitySchema(entityClass);
            Map<String, EntityField> entityFields = PersistentHelper.initEntityFields(entityClass);
            // One insert may need several statements; they run in order on the shared connection,
            // and the first that fails stops the rest while earlier ones have already been
            // executed.
            List<String> sqls = HanaSqlHelper.getInstance().buildInsertStatement(databaseName, tableName, entityFields, entity, true, log);

            Connection con = getDbConnection();
            for (String sql : sqls) {
                LogHelper.getInstance().logDebug(HanaSessionFactory.class,"insert", "SQL="+sql);
                this.executeQuery(sql, con);
            }

        } catch (Exception ex) {
            LogHelper.getInstance().logException(ex);
            // Only the message of the failure is carried into the rethrown exception.
            throw new RuntimeException(ex.getMessage());
        } finally {
            // The entity is reset even when the insert fails.
            entity.reset();
        }
    }

    @Override
    protected void onUpdate(PersistentObject entity) {
        // Entities with no pending changes are skipped without touching the database.
        if (!entity.isDirty()) {
            return;
        }

        try {

            Class<? extends PersistentObject> entityClass = EntityManager.getTabledClz(entity.getClass());
            String tableName = PersistentHelper.initEntityTable(entityClass, false);
            if (entityClass.getSimpleName().equals("TimerJobEntity"))
            { LogHelper.getInstance().logInfo(HanaSessionFactory.class,"update", "stop!");
            }
            String databaseName = PersistentHelper.initEntitySchema(entityClass);
            Map<String, EntityField> entityFields = PersistentHelper.initEntityFields(entityClass);
            // Each built statement must change at least one row; an update that matches nothing
            // raises SQLQueryError through executeQuery and stops the remaining statements.
            List<String> sqls = HanaSqlHelper.getInstance().buildUpdateStatement(databaseName, tableName, entityFields, entity);

            Connection con =  getDbConnection();
            for (String sql : sqls) {
                LogHelper.getInstance().logDebug(HanaSessionFactory.class,"update", "SQL="+sql);
                this.executeQuery(sql, con);
            }

        } catch (Exception ex) {
            LogHelper.getInstance().logException(ex);
            throw new RuntimeException(ex);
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
            { LogHelper.getInstance().logInfo(HanaSessionFactory.class,"delete", "stop!");
            }
            String databaseName = PersistentHelper.initEntitySchema(entityClass);
            Map<String, EntityField> entityFields = PersistentHelper.initEntityFields(entityClass);
            // Delete builds a single statement, and unlike insert and update the entity is not
            // reset afterwards.
            String sql = HanaSqlHelper.getInstance().buildDeleteStatement(databaseName, tableName, entityFields, entity);

            Connection con = getDbConnection();
            LogHelper.getInstance().logDebug(HanaSessionFactory.class,"delete", "SQL="+sql);
            // A delete that removes no row is reported as an error by executeQuery.
            this.executeQuery(sql, con);

        } catch (Exception ex) {
            LogHelper.getInstance().logException(ex);
            throw new RuntimeException(ex);
        }
    }

    /**
     * 根据条件列表查询实体类
     * @param <T> 返回结果实体类的类型
     * @param entityClz
     *            要检索的实体类对应的类
     * @param conditions
     *            检索条件
     * @return 返回符合条件的结果
     */
    private <T> List<T> internalSelect(Class<T> entityClz, List<Condition> conditions) {
        ResultSet resultSet = null;
        try {
            String tableName = PersistentHelper.initEntityTable(entityClz, false);
            String databaseName = PersistentHelper.initEntitySchema(entityClz);
            Map<String, EntityField> entityFields = PersistentHelper.initEntityFields(entityClz);
            // The conditions shape the generated SQL here and are read again below only for the
            // schema name.
            String sql = HanaSqlHelper.getInstance().buildSelectStatement(databaseName, tableName, entityFields, entityClz, conditions);
            LogHelper.getInstance().logDebug(HanaSessionFactory.class,"internalSelect", "SQL="+sql);
            Connection con =  getDbConnection();

            //反射建立对象并设置属性
            resultSet = getResultSet(sql, con);
            List<T> results = new ArrayList<T>();
            // A null result set, from a statement that returned an update count, yields an empty
            // list.
            while (null != resultSet) {
                if (!resultSet.next()) {
                    break;
                }

                // Each row gets a fresh instance through the class's no-argument constructor,
                // filled from every readable field.
                T object = entityClz.newInstance();
                for (String f : entityFields.keySet()) {
                    EntityField e = entityFields.get(f);
                    if (!e.readable()) {
                        continue;
                    }
                    Object v = e.getValueFromResultSet(resultSet);
                    try{
                    e.setValue(object, v);
                    }
                    catch(Exception ex)
                    {
                        // A failed assignment is ignored only when the database value was null,
                        // e.g. a SQL NULL into a primitive int field; a failure with a real value
                        // aborts the whole select.
                        if (null != v)
                        {
                            throw new RuntimeException(ex);
                        }
                    }
                }
                
                if ( object instanceof PersistentObject )
                {
                    // The same schema, taken from the conditions, is set on every returned
                    // PersistentObject.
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

    /**
     * 执行非查询SQL语句
     * @param sql
     *          SQL语句
     * @return 执行结果
     */
    private int executeQuery(String sql, Connection con) throws SQLException {

        Statement stmt = con.createStatement();
        // Any statement reporting zero affected rows counts as a failure, so an UPDATE or DELETE
        // matching nothing throws WFException carrying the SQL text instead of returning 0.
        try {
            int count = stmt.executeUpdate(sql);

            if (0 < count) {
                return count;
            }

            throw new WFException(WFError.SQLQueryError, sql);
        } finally {
            stmt.close();
        }

    }
}
