/*
 * Names the table an entity class is stored in, with optional log tables and flags for
 * company-shared and child tables.
 */
package com.sap.b1wf.engine.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Read at runtime from the class; only name is required, the log names default to empty and both
 * flags to false.
 */
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface Table {
	/**
	 * The name of the table in the database, document holding the entity.
	 * @return
	 */
	String name();
	/**
	 * The table name for the log data.
	 * @return
	 */
	String logName() default "";
	/**
	 * The table name for the instance log data
	 * @return
	 */
	String logInstName() default "";
	/**
	 * Is this table common to all companies.
	 * @return
	 */
	boolean common() default false;
	/**
	 * Is this table child to another table
	 * @return
	 */
	boolean isChild() default false;
}
