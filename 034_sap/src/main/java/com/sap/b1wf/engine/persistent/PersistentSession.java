/*
 * Contract shared by every persistence back end: entity select, insert, update and delete, a
 * transaction lifecycle, a local change cache that flush writes and discardCache drops, and a raw
 * single-value query. The SQL-based implementations tie startTransaction, commitTransaction and
 * rollbackTransaction to the connection's autocommit mode.
 */
package com.sap.b1wf.engine.persistent;

import com.sap.b1wf.engine.entity.PersistentObject;
import com.sap.b1wf.engine.entity.condition.Condition;

import java.util.List;

/**
 * 持久类对象会话
 */
public interface PersistentSession {

    /**
     * 提交客户端缓存的所有修改，将其推送到新消息中
     */
    void flush();

    /**
     * 丢弃包含更改的缓存数据
     * 最新差异将丢失
     */
    void discardCache();

    /**
     * 开始事务
     */
    void startTransaction();

    /**
     * 提交事务
     */
    void commitTransaction();

    /**
     * 中断事务
     */
    void rollbackTransaction();

    /**
     * 判断正在进行的事务
     * @return true-正在进行事务，false-没有进行事务
     */
    boolean inTransaction();

    /**
     * 获取实体类对象
     * @param <T> 实体类对象类型
     * @param entityClz 实体对象的类
     * @param conditions 实体对象的检索条件
     * @return 返回符合条件的实体对象
     */
    <T extends PersistentObject> List<T> select(Class<T> entityClz, List<Condition> conditions);

    /**
     * 在持久化中添加实体对象
     * @param entity 实体类
     */
    void insert(PersistentObject entity);

    /**
     * 在持久化中插入实体对像
     * @param entity 实体类
     * @param log 日志标志
     */
    void insert(PersistentObject entity, boolean log);

    /**
     * 更新持久化中的实体对象
     * @param entity 实体类
     */
    void update(PersistentObject entity);

    /**
     * 在持久化中删除实体对象
     * @param entity 实体类
     */
    void delete(PersistentObject entity);

    /**
     * In the SQL implementations this returns the first column of the first row or null; dbName
     * switches the database only for SQL Server.
     */
    Object doQuery(String dbName, String query);
}
