/*
 * Builds SQL Server SELECT, DELETE, INSERT and UPDATE statement text from a map of column names to
 * EntityField descriptors. Identifiers are bracket-quoted, and plain values are written as N'...'
 * literals after PersistentHelper.escapeSql. Each builder resolves an optional schema from its
 * argument, a SchemaCondition or PersistentHelper, and joins it to the table with "..". Lists are
 * built by appending a comma or AND after every item and then deleting the last one.
 */
package com.sap.b1wf.engine.entity.util;

import com.sap.b1wf.engine.entity.PersistentObject;
import com.sap.b1wf.engine.entity.condition.Condition;
import com.sap.b1wf.engine.entity.condition.SchemaCondition;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class SqlServerHelper implements SqlHelper {
	private SqlServerHelper() {};

	/**
	 * Created on the first getInstance call; the private constructor makes getInstance the only
	 * way to obtain an instance.
	 */
	private static SqlServerHelper INSTANCE = null;

	public static SqlServerHelper getInstance() {
		if (null == INSTANCE) {
			INSTANCE = new SqlServerHelper();
		}
		return INSTANCE;
	}

	@Override
	public String buildSelectStatement(final String schema, final String tableName,
			final Map<String, EntityField> entityFields, final Class<?> entityClz,
			final List<Condition> conditions) {
		StringBuilder stmt = new StringBuilder();

		stmt.append("SELECT ");

		// Emits one table-qualified column per readable, non-log field, in the map's iteration
		// order. When the field is a B1Datetime with a non-empty auxiliary name, its auxiliary
		// column follows it.
		for (String alias : entityFields.keySet()) {
			if (!entityFields.get(alias).readable() || entityFields.get(alias).logField()) {
				continue;
			}
			stmt.append("[" + tableName + "].");
			stmt.append(getPrefix());
			stmt.append(alias);
			stmt.append(getPostfix());
			stmt.append(",");

			EntityField entityField = entityFields.get(alias);
			//For B1Datetime type, one of the properties is stored in a new field
			if (entityField.isB1Datetime() && null != entityField.auxiliaryName() && !entityField.auxiliaryName().isEmpty()) {
				stmt.append("[" + tableName + "].");
				stmt.append(getPrefix());
				stmt.append(entityField.auxiliaryName());
				stmt.append(getPostfix());
				stmt.append(",");
			}
		}
		// Drops the comma after the last column. If no column was emitted there is no comma,
		// lastIndexOf returns -1 and deleteCharAt throws StringIndexOutOfBoundsException.
		stmt.deleteCharAt(stmt.lastIndexOf(","));

		stmt.append(" FROM ");

		// A non-empty schema argument wins. Otherwise the first non-empty SchemaCondition schema
		// is used, and with neither the table name stays unqualified.
		String tmpSchema = schema;
		if (null == schema || schema.isEmpty()) {
			String tmp = getSchemaFromConditions(conditions);
			if (null != tmp && !tmp.isEmpty()) {
				tmpSchema = tmp;
			}
		}

		if (null != tmpSchema && !tmpSchema.isEmpty()) {
			stmt.append(getPrefix());
			stmt.append(tmpSchema);
			stmt.append(getPostfix());
			stmt.append(getSeparator());
		}

		stmt.append("[" + tableName + "]");

		if (null != conditions && 0 < conditions.size()) {
			stmt.append(" WHERE ");

			for (Condition condition : conditions) {
				stmt.append(condition.toSqlString(tableName));
			}
			// Deletes the last D, then the last N, then the last A. When the text ends with " AND
			// " only its two spaces remain, so "x = 1 AND " becomes "x = 1  ".
			stmt.deleteCharAt(stmt.lastIndexOf("D"));
			stmt.deleteCharAt(stmt.lastIndexOf("N"));
			stmt.deleteCharAt(stmt.lastIndexOf("A"));
		}

		stmt.append("\r\n");
		return stmt.toString();
	}

	@Override
	public String buildDeleteStatement(final String schema, final String tableName,
			final Map<String, EntityField> entityFields, final PersistentObject entity) {
		StringBuilder stmt = new StringBuilder();
		stmt.append("DELETE FROM ");
		if (null != schema && schema.length() > 0) {
			stmt.append(getPrefix());
			stmt.append(schema);
			stmt.append(getPostfix());
			stmt.append(getSeparator());
		} else {
			String schemaName = PersistentHelper.getSchema(entity);
			if (null != schemaName && !schemaName.isEmpty()) {
				stmt.append(getPrefix());
				stmt.append(schemaName);
				stmt.append(getPostfix());
				stmt.append(getSeparator());
			}
		}
		stmt.append(tableName);
		// With a null field map no WHERE clause is written, so the statement covers every row of
		// the table.
		if (null != entityFields) {
			// A non-null map without any key field is rejected before a condition is written.
			if (!SqlHelper.hasKeyField(entityFields)) {
				throw new RuntimeException("No key found for class " + entity.getClass().getName());
			}
			stmt.append(" WHERE ");
			for (String f : entityFields.keySet()) {
				EntityField ef = entityFields.get(f);
				if (ef.isKey()) {
					// Each key column is matched against its SQL value as an N'...' literal, and
					// the conditions are joined by AND.
					stmt.append("[" + f + "]");

					stmt.append(" = ");
					stmt.append("N'");
					stmt.append(PersistentHelper.escapeSql(ef.getSqlValue(entity)));
					stmt.append("'");
					stmt.append(" AND ");
				}
			}
			stmt.deleteCharAt(stmt.lastIndexOf("D"));
			stmt.deleteCharAt(stmt.lastIndexOf("N"));
			stmt.deleteCharAt(stmt.lastIndexOf("A"));
		}
		return stmt.toString();
	}

	@Override
	public List<String> buildInsertStatement(final String schema, final String tableName,
			final Map<String, EntityField> entityFields, final PersistentObject entity,
			boolean bCascade, boolean log) {
		StringBuilder stmt = new StringBuilder();
		stmt.append("INSERT INTO ");
		String s = schema;
		// When log is set, the schema always comes from PersistentHelper.getSchema(entity, log),
		// even if a schema argument was given.
		if (null == s || s.trim().isEmpty() || log) {
			s = PersistentHelper.getSchema(entity, log);
		}

		StringBuilder tableNameBuilder = new StringBuilder();
		if (null != s && !s.isEmpty()) {
			tableNameBuilder.append(getPrefix());
			tableNameBuilder.append(s);
			tableNameBuilder.append(getPostfix());
			tableNameBuilder.append(getSeparator());
		}

		tableNameBuilder.append("[" + tableName + "]");
		stmt.append(tableNameBuilder.toString());

		stmt.append(" (");
		String logField = null;
		if (log && null != entity && entity instanceof PersistentObject) {
			logField = PersistentHelper.getLogField(entity.getClass());
		}

		// A log field, or a class for which PersistentHelper.hasExpr is true, switches from a
		// VALUES row to INSERT ... SELECT ... FROM the target table. The log column's MAX
		// aggregate below needs that FROM to read the existing rows.
		boolean use_SELECT_insteadof_VALUES = false;
		if (null != logField && !logField.isEmpty()) {
			use_SELECT_insteadof_VALUES = true;
		} else if (entity instanceof PersistentObject) {
			if (PersistentHelper.hasExpr(entity.getClass())) {
				use_SELECT_insteadof_VALUES = true;
			}
		}

		// This column list must line up with the value list below. Both loops walk the same
		// keySet, skip log fields and add the auxiliary column under the same B1Datetime test, so
		// a change to one needs the same change to the other.
		for (String f : entityFields.keySet()) {
			if (entityFields.get(f).logField()) {
				continue;
			}
			stmt.append("[" + f + "]");
			stmt.append(", ");

			//For B1Datetime type, one of the properties is stored in a new field
			EntityField ef = entityFields.get(f);
			if (ef.isB1Datetime() && null != ef.auxiliaryName() && !ef.auxiliaryName().trim().isEmpty()) {
				stmt.append("[" + ef.auxiliaryName() + "]");
				stmt.append(", ");
			}
		}
		if (!entityFields.keySet().isEmpty()) {
			// Deletes only the final comma and keeps the space after it, which SQL ignores.
			stmt.deleteCharAt(stmt.lastIndexOf(", "));
		}
		// The log column goes last so that it pairs with the CASE expression appended after the
		// values.
		if (log) {
			stmt.append(", [" + logField + "]");
		}
		if (use_SELECT_insteadof_VALUES) {
			stmt.append(" ) SELECT ");
		} else {
			stmt.append(" ) VALUES (");
		}

		for (String f : entityFields.keySet()) {
			EntityField ef = entityFields.get(f);
			if (ef.logField()) {
				continue;
			}
			Object value = null;
			// A non-blank insert expression is written verbatim as unquoted SQL in place of the
			// field's own value.
			if (null != ef.insertExpr() && !ef.insertExpr().trim().isEmpty()) {
				value = ef.insertExpr();
				stmt.append(value);
			} else {
				value = ef.getSqlValue(entity);
				if (null != value) {
					// Blob values are written as plain '...' literals, without the N prefix that
					// marks the other values as Unicode strings.
					if (ef.isBlob()) {
						stmt.append("'");
						stmt.append(PersistentHelper.escapeSql(value));
						stmt.append("'");
					} else {
						stmt.append("N'");
						stmt.append(PersistentHelper.escapeSql(value));
						stmt.append("'");
					}
				} else {
					stmt.append("NULL");
				}
			}

			stmt.append(", ");

			//the auxiliary field of a B1Datetime takes its time of day
			if (ef.isB1Datetime() && null != ef.auxiliaryName() && !ef.auxiliaryName().trim().isEmpty()) {
				stmt.append(SqlHelper.auxiliaryValue(ef, entity));
				stmt.append(", ");
			}
		}
		if (!entityFields.keySet().isEmpty()) {
			stmt.deleteCharAt(stmt.lastIndexOf(", "));
		}

		if (log) {
			// Numbers the new row one past the largest log value in the whole table. With no rows
			// MAX is null, giving 1; with existing values 1, 2 and 4 it gives 5.
			stmt.append(String.format(", CASE WHEN MAX([%s]) is null THEN 1 ELSE MAX([%s]) + 1 END",
					logField, logField));
		}

		if (use_SELECT_insteadof_VALUES) {
			stmt.append(" FROM ");
			stmt.append(tableNameBuilder.toString());
		} else {
			stmt.append(")");
		}

		List<String> results = new LinkedList<String>();
		results.add(stmt.toString());

		return results;
	}

	@Override
	public List<String> buildUpdateStatement(final String schema, final String tableName,
			final Map<String, EntityField> entityFields, final PersistentObject entity) {

		StringBuilder stmt = new StringBuilder();
		stmt.append("UPDATE ");
		if (null != schema && !schema.isEmpty()) {
			stmt.append(getPrefix());
			stmt.append(schema);
			stmt.append(getPostfix());
			stmt.append(getSeparator());
		} else {
			String schemaName = PersistentHelper.getSchema(entity);
			if (null != schemaName && !schemaName.isEmpty()) {
				stmt.append(getPrefix());
				stmt.append(schemaName);
				stmt.append(getPostfix());
				stmt.append(getSeparator());
			}
		}

		stmt.append("[" + tableName + "]");

		stmt.append(" SET ");
		// SET receives only fields that entity.isPropertyChanged reports as changed and that are
		// neither log nor key fields. A null value becomes SQL NULL.
		for (String f : entityFields.keySet()) {
			EntityField ef = entityFields.get(f);
			if (!ef.logField() && entity.isPropertyChanged(f) && !ef.isKey()) {
				stmt.append("[" + f + "]");

				stmt.append(" = ");

				Object value = ef.getSqlValue(entity);
				if (null != value) {
					stmt.append("N'");
					stmt.append(PersistentHelper.escapeSql(value));
					stmt.append("'");
				} else {
					stmt.append("NULL");
				}
				stmt.append(",");
			}
		}
		// with no changed non-key column there is nothing to set
		if (-1 == stmt.lastIndexOf(",")) {
			return new ArrayList<String>();
		}
		stmt.deleteCharAt(stmt.lastIndexOf(","));

		// Key fields form the WHERE clause, each compared with an N'...' literal of its current
		// value. Without a key field an exception is thrown instead of returning an unrestricted
		// UPDATE.
		if (SqlHelper.hasKeyField(entityFields)) {
			stmt.append(" WHERE ");
			for (String f : entityFields.keySet()) {
				EntityField ef = entityFields.get(f);
				if (ef.isKey()) {
					stmt.append("[" + f + "]");
					stmt.append(" = ");
					stmt.append("N'");
					stmt.append(PersistentHelper.escapeSql(ef.getSqlValue(entity)));
					stmt.append("'");
					stmt.append(" AND ");
				}
			}
			stmt.deleteCharAt(stmt.lastIndexOf("D"));
			stmt.deleteCharAt(stmt.lastIndexOf("N"));
			stmt.deleteCharAt(stmt.lastIndexOf("A"));
		} else {
			throw new RuntimeException("No key found for class " + entity.getClass().getName());
		}

		List<String> results = new ArrayList<String>();
		// trim removes the spaces left over after the trailing AND was cut.
		results.add(stmt.toString().trim());

		return results;
	}

	@Override
	public String getSchemaFromConditions(final List<Condition> conditions) {
		// Scans in list order and returns the first SchemaCondition with a non-empty schema. A
		// null list, no such condition, or only empty schemas yield null.
		String schema = null;
		if (null != conditions) {
			for (Condition condition : conditions) {
				if (condition instanceof SchemaCondition) {
					schema = ((SchemaCondition) condition).getSchema();
					if (null != schema && !schema.isEmpty()) {
						return schema;
					}
				}
			}
		}
		return null;
	}

	@Override
	public String getPrefix() {
		return "[";
	}

	@Override
	public String getPostfix() {
		return "]";
	}

	@Override
	public String getSeparator() {
		// With the schema in brackets this gives "[s]..[table]", the T-SQL three-part name that
		// names database s and leaves the schema part empty.
		return "..";
	}

}
