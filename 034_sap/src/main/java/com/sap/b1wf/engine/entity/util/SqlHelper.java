package com.sap.b1wf.engine.entity.util;

import com.sap.b1wf.engine.entity.PersistentObject;
import com.sap.b1wf.engine.entity.condition.Condition;
import com.sap.b1wf.interop.datetime.B1Datetime;

import java.util.List;
import java.util.Map;

import org.joda.time.DateTime;

public interface SqlHelper {

	String buildSelectStatement(String schema, String tableName, 
			Map<String, EntityField> entityFields, Class<?> entityClz, List<Condition> conditions);
	
	String buildDeleteStatement(String schema, String tableName, 
			Map<String, EntityField> entityFields, PersistentObject entity);
	
	List<String> buildInsertStatement(String schema, String tableName, 
			Map<String, EntityField> entityFields, PersistentObject entity, boolean bCascade, boolean log);
	
	List<String> buildUpdateStatement(String schema, String tableName, 
			Map<String, EntityField> entityFields, PersistentObject entity);
	
	String getSchemaFromConditions(List<Condition> conditions);

	String getPrefix();

	String getPostfix();

	String getSeparator();

	/**
	 * Whether one of the fields is a key, which the WHERE clause of an update or delete needs.
	 */
	static boolean hasKeyField(final Map<String, EntityField> entityFields) {
		for (EntityField ef : entityFields.values()) {
			if (ef.isKey()) {
				return true;
			}
		}
		return false;
	}

	/**
	 * The value an insert gives the auxiliary column of a B1Datetime field: its time of day, or NULL without a date.
	 */
	static String auxiliaryValue(final EntityField ef, final PersistentObject entity) {
		Object dateTime = ef.getValue(entity);
		return dateTime instanceof DateTime ? "N'" + ((DateTime) dateTime).toString(B1Datetime.b1TimeFormatter) + "'" : "NULL";
	}
}
