/*
 * Base for factories that open sessions of one type; each factory instance creates its own
 * DbIdGenerator at construction and returns it from getIdGenerator.
 */
package com.sap.b1wf.engine.persistent;

import com.sap.b1wf.engine.entity.DbIdGenerator;
import com.sap.b1wf.engine.entity.IdGenerator;
import com.sap.b1wf.engine.entity.condition.Condition;
import com.sap.b1wf.engine.entity.condition.SchemaCondition;

import java.util.List;

/**
 * 持久化类工厂
 * @param <T> 持久化类类型
 */
public abstract class PersistentSessionFactory<T extends PersistentSession> {

    private IdGenerator generator;
    
    protected PersistentSessionFactory()
    {
       this.generator = new DbIdGenerator();
    }
    
    /**
     * 获取生成器
     * @return
     *             生成器
     */
    public IdGenerator getIdGenerator() {
        return this.generator;
    }
    
    /**
     * 设置Schema条件
     * @param target
     *          带schema条件的列表
     * @param source
     *          原始条件的集合
     */
    protected void copySchemaBetweenConditions(List<Condition> target, List<Condition> source)
    {
        // A null source adds nothing; target must be non-null. Only SchemaCondition entries are
        // appended, in source order and without duplicate checks, e.g. a source of a field
        // condition followed by a schema condition adds just the schema condition.
        if ( source == null)
        {
            return ;
        }
        
        for(Condition cond : source)
        {
            if (cond instanceof SchemaCondition)
            {
                target.add(cond);
            }
        }
    }
    
    /**
     * 打开数据库会话
     * @return 数据会话
     */
    public abstract T openSession();
}
