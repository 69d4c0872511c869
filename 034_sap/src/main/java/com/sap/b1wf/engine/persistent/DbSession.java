/*
 * Base session that caches loaded and inserted entities per runtime class and identity, each with
 * a stored state, and writes back whichever cached entities changed. Subclasses do the actual
 * select, insert, update and delete in the on* hooks; the public methods wrap them with caching,
 * id generation and message dispatch to every named company. Public operations hold mutex, and
 * select flushes pending changes first so the query sees them.
 */
package com.sap.b1wf.engine.persistent;

import com.sap.b1wf.engine.B1WFEngine;
import com.sap.b1wf.engine.context.Context;
import com.sap.b1wf.engine.entity.CachedObject;
import com.sap.b1wf.engine.entity.IdGenerator;
import com.sap.b1wf.engine.entity.PersistentObject;
import com.sap.b1wf.engine.entity.condition.Condition;
import com.sap.b1wf.engine.entity.msg.B1MessageDispatcher;
import com.sap.b1wf.engine.enumeration.OperationType;
import com.sap.b1wf.engine.log.LogHelper;
import com.sap.b1wf.engine.runtime.manager.EntityManager;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class DbSession implements PersistentSession{
   
    protected final Object mutex = new Object();
    /**
     * Keyed by the entity's runtime class, then its identity string; each CachedObject wraps the
     * entity and the state getUpdatedObjects compares against.
     */
    protected Map<Class<?>, Map<String, CachedObject<?>>>  cachedObjects =  new HashMap<Class<?>, Map<String, CachedObject<?>>>();
    /**
     * DISession's constructor sets it; insert asks it for an id generator.
     */
    protected PersistentSessionFactory<?> dbSessionFactory;

    protected abstract <T extends PersistentObject> List<T> onSelect(Class<T> entityClz, List<Condition> conditions);
    protected abstract void onInsert(PersistentObject entity);
    protected abstract void onInsert(PersistentObject entity, boolean log);
    protected abstract void onUpdate(PersistentObject entity);
    protected abstract void onDelete(PersistentObject entity);
    
    @Override
    public <T extends PersistentObject> List<T> select(Class<T> entityClz, List<Condition> conditions) {
        synchronized (mutex) {
            flush();
            // Results pass through the cache, so an entity this session already holds comes back
            // as that same instance instead of the freshly loaded one.
            return filterEntities(onSelect(entityClz, conditions));
        }
    }
    
    protected <T extends PersistentObject> List<T> filterEntities(List<T> entities) {
        synchronized (mutex) {
            if (null == entities || entities.isEmpty())
                return entities;

            if (!PersistentObject.class.isAssignableFrom(entities.get(0).getClass()))
                return entities;

            // Output keeps input order and length; each element is swapped for the cached instance
            // with the same class and identity when one exists.
            List<T> filteredEntities = new ArrayList<T>(entities.size());

            for (T entity : entities) {
                T cachedPersistentObject = cacheFilter(entity);
                filteredEntities.add(cachedPersistentObject);
            }

            return filteredEntities;
        }
    }
    
    @SuppressWarnings("unchecked")
    protected <T extends PersistentObject> T cacheFilter(T entity) {
        synchronized (mutex) {
            T cachedObject = (T) cacheGet(entity.getClass(), entity.getIdentity());

            if (cachedObject != null)
                return cachedObject;

            // A first-seen entity is cached with storeState set, giving getUpdatedObjects an
            // original state to compare against.
            cachePut(entity, true);

            return entity;
        }
    }
    
    @SuppressWarnings("unchecked")
    protected <T extends PersistentObject> T cacheGet(Class<T> entityClz, String id) {
        synchronized (mutex) {
            CachedObject< ? > cachedObject = null;
            Map<String, CachedObject< ? >> classCache = cachedObjects.get(entityClz);

            if (classCache != null)
                cachedObject = classCache.get(id);

            if (cachedObject != null) {
                return (T) cachedObject.getPersistentObject();
            } else {
                return null;
            }
        }
    }
    
    protected <T extends PersistentObject> CachedObject<T> cachePut(T entity, boolean storeState) {
        CachedObject<T> cachedObject;
        synchronized (mutex) {
            Map<String, CachedObject<?>> classCache = cachedObjects.get(entity.getClass());
            if (classCache == null) {
                classCache = new HashMap<String, CachedObject<?>>();
                cachedObjects.put(entity.getClass(), classCache);
            }

            cachedObject = new CachedObject<T>(entity, storeState);

            // A later put for the same class and identity replaces the earlier entry, which is how
            // flushUpdate refreshes the stored state.
            classCache.put(entity.getIdentity(), cachedObject);
        }
        return cachedObject;
    }
    
    @Override
    public void insert(PersistentObject entity) {
        synchronized (mutex) {
            // A null or empty identity is filled from the factory's id generator for the schema
            // and mapped class; with no generator the entity is inserted with its identity unset.
            if (null == entity.getIdentity() || entity.getIdentity().isEmpty()) {
                IdGenerator generator = dbSessionFactory.getIdGenerator();

                if (null != generator) {
                    entity.setIdentity(generator.generate(entity.getSchema(), EntityManager.getTabledClz(entity.getClass())));
                }
            }

            LogHelper.getInstance().logInfo(DbSession.class, "insert", "inserting: " + entity.getClass().getName());
            onInsert(entity);

            // After the insert the entity joins the cache; if one with the same class and identity
            // is already cached, that earlier instance stays.
            cacheFilter(entity);

            processDispatches(entity, OperationType.INSERT);
        }
    }
    
    @Override
    public void insert(PersistentObject entity, boolean log) {
        synchronized (mutex) {
            if (null == entity.getIdentity() || entity.getIdentity().isEmpty()) {
                IdGenerator generator = dbSessionFactory.getIdGenerator();

                if (null != generator) {
                    entity.setIdentity(generator.generate(entity.getSchema(), EntityManager.getTabledClz(entity.getClass())));
                }
            }

            LogHelper.getInstance().logInfo(DbSession.class, "insert", "inserting: " + entity.getClass().getName());
            onInsert(entity, log);

            cacheFilter(entity);

            processDispatches(entity, OperationType.INSERT);
        }
    }
    
    protected void processDispatches(PersistentObject entity, OperationType operationType) {
        synchronized (mutex) {
            if (null == B1WFEngine.getInstance().getConfig()) {
                return;
            }

            // One dispatcher is created per named company, so each insert or update is dispatched
            // once for every company in the map; an empty map sends nothing.
            for (String companyDbName : DISessionFactory.getNamedCompanyMap().keySet()) {
                B1MessageDispatcher dispatcher = new B1MessageDispatcher(companyDbName);
                dispatcher.dispatch(Context.getCommandContext(), entity, operationType);
            }
        }
    }
    
    @Override
    public void update(PersistentObject entity) {
        synchronized (mutex) {
            // The entity goes to onUpdate whether or not its cached state differs; the force flag
            // is cleared afterwards so the next flush does not pick it up for that reason alone.
            flushUpdate(entity);
            entity.setForceUpdate(false);
        }
    }
    
    public List<PersistentObject> getUpdatedObjects() {
        synchronized (mutex) {
            List<PersistentObject> updatedObjects = new ArrayList<PersistentObject>();

            for (Class< ? > clazz : cachedObjects.keySet()) {
                Map<String, CachedObject< ? >> classCache = cachedObjects.get(clazz);
                for (CachedObject< ? > cachedObject : classCache.values()) {
                    PersistentObject persistentObject = cachedObject.getPersistentObject();
                    Object originalState = cachedObject.getPersistentObjectState();
                    // An entity counts as changed when flagged for forced update or when its
                    // current state no longer equals the state stored when it was cached.
                    if (persistentObject.isForceUpdate() || !originalState.equals(CachedObject.getPersistentState(persistentObject))) {
                        updatedObjects.add(persistentObject);
                    }
                }
            }
            return updatedObjects;
        }
    }
    
    /**
     * Runs the SQL and returns its result set, whose statement stays open until closeResultSet.
     * An update count rather than rows gives null, and the statement is closed at once.
     */
    protected ResultSet getResultSet(String sql, Connection con) throws SQLException {
        Statement stmt = con.createStatement();
        ResultSet resultSet = null;
        try {
            if (stmt.execute(sql)) {
                resultSet = stmt.getResultSet();
            }
        } finally {
            if (null == resultSet) {
                stmt.close();
            }
        }
        return resultSet;
    }

    /**
     * Closes the statement of a result set that getResultSet returned; null is ignored.
     */
    protected void closeResultSet(ResultSet rs) {
        if (null == rs) {
            return;
        }
        try {
            rs.getStatement().close();
        } catch (Exception ex) {
            LogHelper.getInstance().logException(ex);
        }
    }

    @Override    
    public void discardCache() {
        // Drops every cached entity and stored state, so flush no longer finds their pending
        // changes.
        synchronized (mutex) {
            cachedObjects.clear();
        }
    }
    
    @Override
    public void flush() {
        synchronized (mutex) {
            // getUpdatedObjects builds a separate list first, so flushUpdate can replace cache
            // entries without disturbing this loop.
            for (PersistentObject object : getUpdatedObjects()) {
                flushUpdate(object);
            }
        }
    }
    
    /**
     * Callers hold mutex. Re-caching with a fresh state after the write stops the same entity from
     * being flushed again until it changes.
     */
    protected void flushUpdate(PersistentObject entity) {
        LogHelper.getInstance().logInfo(DbSession.class, "flushUpdate", "flushing updates: " + entity.getClass().getName());
        onUpdate(entity);

        processDispatches(entity, OperationType.UPDATE);

        cachePut(entity, true);
    }
    
    @Override
    public void delete(PersistentObject entity) {
        synchronized (mutex) {
            // Delete goes straight to the subclass hook, with no dispatch.
            onDelete(entity);
        }
    }
}
