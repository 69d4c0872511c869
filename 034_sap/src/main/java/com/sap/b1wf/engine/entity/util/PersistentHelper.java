/*
 * Reflection helpers read the engine's Table, Field and Reference annotations on entity classes.
 * They provide table and schema names, column maps, log column details and references, plus the
 * SQL dialect helper and the string escaping used when statements are built. Schema resolution
 * goes from the entity's own schema to the company database name of the current Context. Classes
 * marked common take the common database from the engine config instead. Log lookups first map a
 * class to its tabled class through EntityManager.getTabledClz and then read that class's Table
 * annotation.
 */
package com.sap.b1wf.engine.entity.util;

import com.sap.b1wf.engine.B1WFEngine;
import com.sap.b1wf.engine.annotation.Reference;
import com.sap.b1wf.engine.annotation.Table;
import com.sap.b1wf.engine.context.Context;
import com.sap.b1wf.engine.entity.PersistentObject;
import com.sap.b1wf.engine.entity.msg.B1MessageEntity;
import com.sap.b1wf.engine.enumeration.DatabaseTypeEnum;
import com.sap.b1wf.engine.runtime.manager.EntityManager;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public final class PersistentHelper {

	/**
	 * The dialect follows the configured database type: HANA gets HanaSqlHelper, and any other
	 * type gets SqlServerHelper.
	 */
	public static SqlHelper getSqlHelperEx() {
		if (B1WFEngine.getInstance().getConfig().getDbType().equals(DatabaseTypeEnum.dst_HANADB) ) {
			return HanaSqlHelper.getInstance();
		}
		
		return SqlServerHelper.getInstance();
	}

	/**
	 * Utility method that examines fields on an entity and creates a map of
	 * fields for the entity class.
	 * 
	 * @param clz
	 *            - entity class
	 * @return a map of EntityFields keyed by column name
	 */
	public static Map<String, EntityField> initEntityFields(Class<?> clz) {
		// Only fields declared directly on clz are scanned, not inherited ones. The HashMap keeps
		// no column order, and when two fields share an annotation name, the one scanned last
		// wins.
		Map<String, EntityField> entityFields = new HashMap<String, EntityField>();
		java.lang.reflect.Field[] fields = clz.getDeclaredFields();
		for (java.lang.reflect.Field field : fields) {
			com.sap.b1wf.engine.annotation.Field annotation = field
					.getAnnotation(com.sap.b1wf.engine.annotation.Field.class);
			if (null != annotation) {
				entityFields.put(annotation.name(), new EntityField(field,
						annotation));
			}
		}
		return entityFields;
	}

	public static <T> String initEntityTable(Class<T> clz, boolean isLog) {
		Annotation annotation = clz.getAnnotation(Table.class);
		if (annotation == null) {
			throw new RuntimeException(
					"No table annotation is defined on the Persistent Object "
							+ clz.getName());
		}

		// isLog picks the log table name over the main one.
		if (isLog) {
			return ((Table) annotation).logName();
		}
		
		return ((Table) annotation).name();
	}
	
	public static <T> String initEntitySchema(Class<T> clz) {
		
		Annotation annotation = clz.getAnnotation(Table.class);
		if (annotation == null) {
			throw new RuntimeException(
					"No table connection is defined on the Persistent Object "
							+ clz.getName());
		}
		
		Table tableAnnotation = (Table)annotation;
		// A common table lives in the common database named in the engine config. Any other table
		// returns an empty string, meaning the same company database.
		if (tableAnnotation.common())
		{
			return B1WFEngine.getInstance().getConfig().getCommonDbName();
		}
		
		return ""; // same company
	}

	public static String getSchema(Object entity) {
		return getSchema(entity, false);
	}

	public static String getSchema(Object entity, boolean log) {
		// For log writes of a B1MessageEntity the source database wins. Otherwise a
		// PersistentObject gets its own schema, falling back to the current Context's company
		// database, and anything else, including null, gets an empty string.
		if (log && entity instanceof B1MessageEntity) {
			return ((B1MessageEntity) entity).getSourceDb();
		}
		
		if (null != entity && entity instanceof PersistentObject) {
			PersistentObject object = (PersistentObject) entity;
			String schema = object.getSchema();
			if ( null == schema || schema.isEmpty() ) {
				schema = Context.getCompanyDbName();
			}
			return schema;
		}

		return "";
	}

	/**
	 * Returns null when the class has no tabled class or that class lacks a Table annotation.
	 */
	public static <T extends PersistentObject> String getLogField(Class<T> clz) {
		Class<? extends PersistentObject> entityClass = EntityManager
				.getTabledClz(clz);
		if (null == entityClass) {
			return null;
		}
		Annotation annotation = entityClass.getAnnotation(Table.class);
		if (annotation == null) {
			return null;
		}
		return ((Table) annotation).logInstName();
	}

	/**
	 * Checks whether any annotated field of a table entity class defines an
	 * insert expression.
	 * 
	 * @param clz
	 *            - entity class
	 * @return true if at least one field has a non-blank insertExpr
	 */
	public static boolean hasExpr(Class<?> clz) {
		Annotation annotation = clz.getAnnotation(Table.class);
		if (annotation == null) {
			return false;
		}

		// As in initEntityFields, only directly declared fields are checked, and the first
		// non-blank insertExpr ends the scan.
		java.lang.reflect.Field[] fields = clz.getDeclaredFields();
		for (java.lang.reflect.Field field : fields) {
			com.sap.b1wf.engine.annotation.Field fieldAnnotation = field
					.getAnnotation(com.sap.b1wf.engine.annotation.Field.class);
			if (null != fieldAnnotation) {
				String expr = fieldAnnotation.insertExpr();
				if (null != expr && !expr.trim().isEmpty()) {
					return true;
				}
			}
		}

		return false;
	}

	/**
	 * Doubles single quotes for use inside a quoted literal, so it's becomes it''s. A null input
	 * stays null.
	 */
	public static String escapeSql(Object sql) {
		if (sql == null) {
			return null;
		}
		String s = sql.toString();
		
		if (s == null) {
			return null;
		}
		return s.replaceAll("'", "''");
	}

	public static List<EntityReference> getEntityReferences(Class<? extends PersistentObject> entity) {
		// A null class gives an empty list. Otherwise one EntityReference is produced per
		// Reference-annotated declared field, in scan order.
		LinkedList<EntityReference> references = new LinkedList<EntityReference>();
		if (null == entity) {
			return references;
		}

		java.lang.reflect.Field[] fields = entity.getDeclaredFields();
		for (java.lang.reflect.Field field : fields) {
			Reference refAnnotation = field
					.getAnnotation(com.sap.b1wf.engine.annotation.Reference.class);
			if (null != refAnnotation) {
				EntityReference er = new EntityReference(refAnnotation);
				references.add(er);
			}
		}
		return references;
	}
	
	/**
	 * Looks up the field of the entity's table class that holds the log
	 * instance number.
	 * 
	 * @param entity
	 *            - entity instance
	 * @return the EntityField of the log instance column, or null if none
	 */
	public static <T extends PersistentObject> EntityField getLogField(T entity) {
		// Unlike the Class overload, this expects the tabled class to exist and carry a Table
		// annotation. The log column is matched to a field annotation name ignoring case, so
		// logInstName LogInst matches a field named LOGINST.
		Class<? extends PersistentObject> clz = EntityManager.getTabledClz(entity.getClass());
		Annotation annotation = clz.getAnnotation(Table.class);
		String logField = ((Table) annotation).logInstName();
		
		java.lang.reflect.Field[] fields = clz.getDeclaredFields();
		for (java.lang.reflect.Field field : fields) {
			com.sap.b1wf.engine.annotation.Field fieldAnno = field
					.getAnnotation(com.sap.b1wf.engine.annotation.Field.class);
			if (null != fieldAnno) {
				if (fieldAnno.name().equalsIgnoreCase(logField)) {
					return new EntityField(field, fieldAnno);
				}
			}
		}
		
		return null;
	}

}
