/*
 * Maps each session class to the factory that opens it; the map is filled once in a static
 * initializer and only read afterwards. One DISessionFactory instance serves PersistentSession,
 * DbSession and DISession, and DISession is the default type.
 */
package com.sap.b1wf.engine.persistent;

import java.util.Hashtable;
import java.util.Map;

/**
 * 持久化管理
 * 创建持久化session类的工厂
 */
public final class PersistentManager {

    private PersistentManager()
    {
        
    }
    
    private static Map<Class<? extends PersistentSession>, PersistentSessionFactory<?>> sessionfactories;

    static {
        // Hashtable lookups are synchronized, a null key throws NullPointerException, and a class
        // that was never registered returns null.
        sessionfactories = new Hashtable<Class<? extends PersistentSession>, PersistentSessionFactory<?>>();

        DISessionFactory diSessionFactory = new DISessionFactory();
        sessionfactories.put(PersistentSession.class, diSessionFactory);
        sessionfactories.put(DbSession.class, diSessionFactory);
        sessionfactories.put(DISession.class, diSessionFactory);
        
        
        sessionfactories.put(SqlServerSession.class, new SqlServerSessionFactory());
        sessionfactories.put(HanaSession.class, new HanaSessionFactory());

    }

    /**
     * 获取默认的会话类型
     * @return 会话类型
     */
    public static Class<? extends PersistentSession> getDefaultSessionType() {
        return DISession.class;
    }

    /**
     * 获取默认的会话类工厂
     * @see #getDefaultSessionType() 
     * @return 会话类工厂
     */
    public static PersistentSessionFactory<? extends PersistentSession> getDefaultSessionFactory() {
        // Same as getSessionFactory(DISession.class), i.e. the shared DISessionFactory.
        return sessionfactories.get(getDefaultSessionType());
    }

    /**
     * 根据会话类型实例化对应类型的工厂
     * @param clz
     *            会话类类型
     * @return 会话类工厂
     */
    public static PersistentSessionFactory<? extends PersistentSession> getSessionFactory(Class<? extends PersistentSession> clz) {
        return sessionfactories.get(clz);
    }

}
