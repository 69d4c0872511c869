/*
 * Builds query conditions by reflection from an entity's non-empty fields and passes them, with a
 * schema condition, to the persistent session of the current command context. Single-row lookups
 * take the first result. Inserts, updates and deletes go straight to that session, and delete
 * first re-reads the row by its key and inserts it with logging. Every call needs
 * Context.getCommandContext() to be available.
 */
package com.sap.b1wf.engine.runtime.manager;

import com.sap.b1wf.engine.annotation.Table;
import com.sap.b1wf.engine.context.Context;
import com.sap.b1wf.engine.entity.PersistentObject;
import com.sap.b1wf.engine.entity.condition.Condition;
import com.sap.b1wf.engine.entity.condition.FieldCondition;
import com.sap.b1wf.engine.entity.condition.SchemaCondition;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public final class EntityManager {

	public static <T extends PersistentObject> Class<? extends PersistentObject> getTabledClz(Class<T> clz) {
		Table ann = clz.getAnnotation(Table.class);
		//find the super class
		while (null == ann && clz != PersistentObject.class) {	
			clz = (Class<T>) clz.getSuperclass();					
			ann = clz.getAnnotation(Table.class);
		}
		return clz;
	}
	
	public static Field getKeyField(Class<? extends PersistentObject> clz) {
		clz = getTabledClz(clz);
		// getDeclaredFields sees only fields declared on the tabled class itself, not those
		// inherited from its ancestors.
		Field[] fields = clz.getDeclaredFields();
		for (Field field : fields) {
			com.sap.b1wf.engine.annotation.Field fieldAnnotation = field.getAnnotation(com.sap.b1wf.engine.annotation.Field.class);
			// Returns the first declared field whose annotation has isKey set, or null if there is
			// none.
			if (fieldAnnotation.isKey()) {	
				return field;
			} 
		}
		return null;
	}
	
	private <T extends PersistentObject> List<Field> getConditionFields(T entity) {
		List<Field> condFields = new ArrayList<Field>();
		// fill conditions
		Field[] fields = getTabledClz(entity.getClass()).getDeclaredFields();
		for (Field field : fields) {
			// Needed so private fields can be read.
			field.setAccessible(true);
			try {
				//if the value of field is null,it can't be a condition
				Object value = field.get(entity);
				if (null != value) {				
					// Empty maps and lists count as unset: an empty list adds no condition, while
					// a list of one element does. A primitive field is boxed and never null, so an
					// int holding 0 still becomes a condition.
					if (value instanceof Map<?,?>) {
						if (0 < ((Map<?,?>)value).size()) {
							condFields.add(field);
						}
					} else if (value instanceof List<?>) {
						if (0 < ((List<?>)value).size()) {
							condFields.add(field);
						}
					} else {
						condFields.add(field);	
					}
					
				}
				
			} catch (IllegalArgumentException e) {				
				// A field that cannot be read is skipped, so the query just has fewer conditions.
				e.printStackTrace();
			} catch (IllegalAccessException e) {				
				e.printStackTrace();
			}
		}
		return condFields;
	}
	
	public Field getField(Class<? extends PersistentObject> clz, String fieldName) {
		Field[] fields = clz.getDeclaredFields();
		for (Field field : fields) {
			com.sap.b1wf.engine.annotation.Field fieldAnnotation = field.getAnnotation(com.sap.b1wf.engine.annotation.Field.class);
			// Matches on the annotation's name rather than the Java field name, and searches only
			// fields declared on clz.
			if (fieldAnnotation.name().equals(fieldName)) {	
				return field;
			}
		}
		return null;
	}
	
	public <T extends PersistentObject> List<T> find(String companyDbName, T entity) {		
		List<Condition> conds = new LinkedList<Condition>();
		// The explicit schema is used in place of the entity's own schema.
		conds.add(new SchemaCondition(companyDbName));

		
		List<Field> fields = getConditionFields(entity);
		for (Field field : fields) {
			conds.add(new FieldCondition(entity, field));
		}	
		
		return (List<T>) Context.getCommandContext().getPersistentSession(entity.getClass()).select(entity.getClass(), conds);
	}
	
	//find persistent objects
	public <T extends PersistentObject> List<T> find(T entity) {		
		List<Condition> conds = new LinkedList<Condition>();
		
		// Schema choice: the entity's own schema first, then the context's company database; if
		// both are empty, no schema condition is added.
		if (null !=  entity.getSchema() && !entity.getSchema().isEmpty()) {
			conds.add(new SchemaCondition(entity.getSchema()));
		} else if (null != Context.getCompanyDbName() && !Context.getCompanyDbName().isEmpty()){
			conds.add(new SchemaCondition(Context.getCompanyDbName()));
		}
		
		List<Field> fields = getConditionFields(entity);
		for (Field field : fields) {
			conds.add(new FieldCondition(entity, field));
		}	
		
		return (List<T>) Context.getCommandContext().getPersistentSession(entity.getClass()).select(entity.getClass(), conds);
	}
	
	//find persistent object
	public <T extends PersistentObject> T findA(String companyDbName, T entity) {		
		
		T result = null;
		List<? extends PersistentObject> results = find(companyDbName, entity);
		if (null != results && 0 < results.size()) {
			// Takes the first row; when several rows match, which one comes first depends on the
			// session's select order.
			result = (T) results.get(0);
		}
		return result;
	}
	
	public <T extends PersistentObject> T findA(T entity) {		
		T result = null;
		List<? extends PersistentObject> results = find(entity);			
		
		if (null != results && 0 < results.size()) {
			result = (T) results.get(0);
		}
		
		return result;
	}
	
	public <T extends PersistentObject> T findA(T entity, List<Condition> conds) {
		T result = null;
		// Only the given conditions are used; the entity's field values are ignored, and it
		// supplies just the class.
		List<? extends PersistentObject> results = find(entity.getClass(), conds);
		if (null != results && 0 < results.size()) {
			result = (T)results.get(0);
		}
		return result;
	}
	
	public <T extends PersistentObject> List<T> find(Class<T> clz, List<Condition> conds) {
		return Context.getCommandContext().getPersistentSession(clz).select(clz, conds);
	}

	public <T extends PersistentObject> void update(T entity) {	
		Context.getCommandContext().getPersistentSession(entity.getClass()).update(entity);
	}
	
	public <T extends PersistentObject> void insert(T entity) {
		Context.getCommandContext().getPersistentSession(entity.getClass()).insert(entity);
	}
	
	public <T extends PersistentObject> void insert(T entity, boolean log) {
		Context.getCommandContext().getPersistentSession(entity.getClass()).insert(entity, log);
	}
	
	public <T extends PersistentObject> void delete(T entity) {
		// Logging comes before the delete because log re-reads the row by its key, and the row is
		// gone afterwards.
		log(entity);
		Context.getCommandContext().getPersistentSession(entity.getClass()).delete(entity);
	}
	
	public <T extends PersistentObject> void delete(T entity, boolean needLog) {
		if (needLog) {
			log(entity);
		}
		Context.getCommandContext().getPersistentSession(entity.getClass()).delete(entity);
	}
	
	private <T extends PersistentObject> void log(T entity) {
		List<Condition> conds = new ArrayList<Condition>();
		
		if (null !=  entity.getSchema() && !entity.getSchema().isEmpty()) {
			conds.add(new SchemaCondition(entity.getSchema()));
		} else {
			// Unlike find, this falls back to the context company database without checking that
			// it is non-empty.
			conds.add(new SchemaCondition(Context.getCompanyDbName()));
		}
		
		conds.add(new FieldCondition(entity, getKeyField(entity.getClass())));
		
		// Re-reads the stored row by schema and key, so the logged insert carries the persisted
		// values rather than the possibly partial entity passed in.
		entity = findA(entity, conds);
		
		// The row is inserted through the session with its log flag set to true.
		if (null != entity) {
			insert(entity, true);
		}
	}	
}
