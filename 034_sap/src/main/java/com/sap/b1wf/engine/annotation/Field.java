/*
 * Marks an entity field with the database column it maps to and how its value is stored: length,
 * key role, B1 boolean and date formats, versioning, blobs, change logging and an optional
 * reference to a related entity field.
 */
package com.sap.b1wf.engine.annotation;

import com.sap.b1wf.engine.entity.PersistentObject;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Runtime retention lets persistence code read these settings by reflection. Only name has no
 * default; maxLength defaults to 250, isReadable to true, every other flag to false, and the
 * string elements to empty, since annotation values can never be null.
 */
@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface Field {
	/**
	 * The name of the column in the database.
	 * @return
	 */
	String name();
	/**
	 * For the System fields has specific name different then the same.
	 * @return
	 */
	String auxiliaryName() default "";
	/**
	 * The maximum length of the field.
	 * @return
	 */
	int maxLength() default 250;
	/**
	 * Is the field a key for the entity.
	 * @return
	 */
	boolean isKey() default false;
	/**
	 * Is the field map to SAP B1 boolean value '0', '1'
	 * @return
	 */
	boolean isB1Boolean() default false;
	/**
	 * Is the field map to SAP B1 date and time 'dd.MM.yyyy HH:mm:ss'
	 * @return
	 */
	boolean isB1DateTime() default false;
	/**
	 * Is the field map to SAP B1 date and time 'dd.MM.yyyy'
	 * @return
	 */
	boolean isB1Date() default false;
	/**
	 * Is the field map to SAP B1 date and time 'HH:mm:ss'
	 * @return
	 */
	boolean isB1Time() default false;
	/**
	 * Is the field for last update date and time.
	 * @return
	 */
	boolean isLastUpdate() default false;
	/**
	 * Is the field version
	 * @return
	 */
	boolean isVersion() default false;
	/**
	 * Is the field readable
	 * @return
	 */
	boolean isReadable() default true;
	/**
	 * Is the field an auto sequence
	 * @return
	 */
	boolean isAutoSequence() default false;
	
	/**
	 * Is the field a large object
	 * @return
	 */
	boolean isBlob() default false;
	
	/**
	 * Is the field participating in change logging
	 * @return
	 */
	boolean logField() default false;
	/**
	 * If defined, it is used as insert statement
	 * @return
	 */
	String insertExpr() default "";
	/**
	 * When a field is reference, this defines 
	 * which entity as mapped as an internal reference
	 * @return
	 */
	Class<? extends PersistentObject> related_entity() default PersistentObject.class;
	/**
	 * When a field is reference, this defines 
	 * which field is used to build the reference
	 * @return
	 */
	String related_field() default "";
	/**
	 * When a field is object reference, this defines the
	 * converter used. 
	 * @return
	 */
	String converter() default "";
}
