/*
 * Marks an entity field that holds objects of another type, linked through a field mapping.
 */
package com.sap.b1wf.engine.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Both type and mapping must be given at each use; isList defaults to true.
 */
@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface Reference {
	/**
	 * Is the mapping of entity to a list of objects
	 * @return
	 */
	boolean isList() default true;
	/**
	 * The type of object this reference is pointing to.
	 * @return
	 */
	Class<?> type();
	/**
	 * Mapping field name to referenced field name.
	 * @return
	 */
	String mapping();
}
