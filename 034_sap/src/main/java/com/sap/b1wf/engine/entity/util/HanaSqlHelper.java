/*
 * Builds HANA SQL text for select, delete, insert and update from a map of column name to
 * EntityField. Identifiers are quoted in double quotes, and values become N'...' literals escaped
 * through PersistentHelper.escapeSql. Each builder puts a quoted schema before the table: it takes
 * the argument, or when that is empty, the schema from the conditions or from the entity via
 * PersistentHelper.getSchema. Lists are built by appending a separator after every item and
 * deleting the last one afterwards. WHERE clauses are chains of conditions each ending in AND, and
 * the final AND is stripped letter by letter.
 */
package com.sap.b1wf.engine.entity.util;

import com.sap.b1wf.engine.entity.PersistentObject;
import com.sap.b1wf.engine.entity.condition.Condition;
import com.sap.b1wf.engine.entity.condition.SchemaCondition;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * Holds no state apart from the lazily created shared instance. PersistentHelper.getSqlHelperEx
 * hands it out when the configured database is HANA.
 */
public final class HanaSqlHelper implements SqlHelper {

	/**
	 * Explicit private constructor for singleton.
	 * 
	 */
	private HanaSqlHelper() {
	}

	/**
	 * Exposes the singleton instance of the class.
	 */
	private static HanaSqlHelper INSTANCE = null;

	public static HanaSqlHelper getInstance() {
		if (null == INSTANCE) {
			INSTANCE = new HanaSqlHelper();
		}

		return INSTANCE;
	}
	
	@Override
	public String buildSelectStatement(String schema, String tableName,
			Map<String, EntityField> entityFields, Class<?> entityClz,
			List<Condition> conditions) {
		StringBuilder stmt = new StringBuilder();
		stmt.append("SELECT ");

		// Only readable, non-log columns are selected, each qualified by the quoted table name. A
		// B1Datetime field with an auxiliary name also selects that column right after it, so
		// alias DocDate with auxiliary DocTime on table T gives "T"."DocDate","T"."DocTime",
		for (String alias : entityFields.keySet()) {
			if (entityFields.get(alias).readable()
					&& !entityFields.get(alias).logField()) {
				stmt.append("\"" + tableName + "\".");
				stmt.append("\"");
				stmt.append(alias);
				stmt.append("\"");
				stmt.append(",");

				EntityField entityField = entityFields.get(alias);
				if (entityField.isB1Datetime()
						&& entityField.auxiliaryName() != null
						&& !entityField.auxiliaryName().isEmpty()) {
					stmt.append("\"" + tableName + "\".");
					stmt.append("\"");
					stmt.append(entityField.auxiliaryName());
					stmt.append("\"");
					stmt.append(",");
				}
			}
		}

		// At least one readable, non-log field is needed here. With none, lastIndexOf finds no
		// comma and deleteCharAt rejects index -1.
		stmt.deleteCharAt(stmt.lastIndexOf(","));
		stmt.append(" FROM ");
		// An explicit schema wins. Only when it is null or empty is the first non-empty
		// SchemaCondition schema used, and with neither the table is left unqualified.
		String tmpSchema = schema;
		if ( schema == null || schema.isEmpty()) {
			String tmp = getSchemaFromConditions(conditions);
			if ( null != tmp && !tmp.isEmpty()) {
				tmpSchema = tmp;
			}
		}
		if (tmpSchema != null && !tmpSchema.isEmpty()) {
			stmt.append("\"");
			stmt.append(escapeIdentifier(tmpSchema));
			stmt.append("\"");
			stmt.append(".");
		}
		stmt.append("\"" + tableName + "\"");

		// Each condition's HANA text is concatenated as it is. The three deletions below assume
		// the text ends with AND: they remove its letters by searching backwards, and the
		// surrounding spaces stay.
		if ( null != conditions && 0 < conditions.size() ) {
			stmt.append(" WHERE ");
			for (Condition condition : conditions) {
				stmt.append(condition.toHanaString(tableName));
			}
			stmt.deleteCharAt(stmt.lastIndexOf("D")); // AND
			stmt.deleteCharAt(stmt.lastIndexOf("N"));
			stmt.deleteCharAt(stmt.lastIndexOf("A"));
		}

		stmt.append("\r\n");

		return stmt.toString();
	}

	@Override
	public String buildDeleteStatement(String schema, String tableName,
			Map<String, EntityField> entityFields, PersistentObject entity) {
		StringBuilder stmt = new StringBuilder();
		stmt.append("DELETE FROM ");
		// A non-empty schema argument is used as given. An empty one falls back to the entity's
		// own schema, or to the company database name, via PersistentHelper.getSchema.
		if (schema.length() > 0) {
			stmt.append("\"");
			stmt.append(escapeIdentifier(schema));
			stmt.append("\"");
			stmt.append(".");
		} else {
			String schemaName = PersistentHelper.getSchema(entity);
			if ( null != schemaName && !schemaName.isEmpty() ) {
				stmt.append("\"");
				stmt.append(escapeIdentifier(schemaName));
				stmt.append("\"");
				stmt.append(".");
			}
		}
		stmt.append("\"");
		stmt.append(tableName);
		stmt.append("\"");
		
		// With a null field map no WHERE clause is written. Otherwise a key field is required and
		// every key column is matched by equality, so keys A=1 and B=x give WHERE "A" = N'1' AND
		// "B" = N'x' once the trailing AND is removed.
		if ( null != entityFields ) {
			if ( !SqlHelper.hasKeyField(entityFields) ) {
				throw new RuntimeException("No key found for class " + entity.getClass().getName());
			}
			stmt.append(" WHERE ");

			for (String f : entityFields.keySet()) {
				EntityField ef = entityFields.get(f);
				if (ef.isKey()) {
					stmt.append("\"");
					stmt.append(f);
					stmt.append("\"");
					stmt.append(" = N'");
					stmt.append(PersistentHelper.escapeSql(ef.getSqlValue(entity)));
					stmt.append("'");
					stmt.append(" AND ");
				}
			}
			stmt.deleteCharAt(stmt.lastIndexOf("D")); // AND
			stmt.deleteCharAt(stmt.lastIndexOf("N"));
			stmt.deleteCharAt(stmt.lastIndexOf("A"));
		}

		return stmt.toString();
	}


	@Override
	public List<String> buildInsertStatement(String schema, String tableName, Map<String, EntityField> entityFields, 
			PersistentObject entity, boolean bCascade, boolean log) {
		
		StringBuilder stmt = new StringBuilder();
	    stmt.append("INSERT INTO ");
	    
		// For log inserts the schema always comes from PersistentHelper.getSchema(entity, true),
		// replacing any argument. That call returns the source database of a B1MessageEntity.
		if ( null == schema || schema.isEmpty() || log ) {
			schema = PersistentHelper.getSchema(entity, log);
		}
		
	    StringBuilder tableNameBuilder = new StringBuilder();
	    if ( schema != null && !schema.isEmpty()) {
	    	tableNameBuilder.append("\"");
	    	tableNameBuilder.append(escapeIdentifier(schema));
	    	tableNameBuilder.append("\"");
	    	tableNameBuilder.append(".");
	    }
	    tableNameBuilder.append("\"" + tableName + "\"");
	    stmt.append(tableNameBuilder.toString());
	    
	    stmt.append(" (");
	      
		// The log instance column name is looked up only for log inserts. It is the logInstName of
		// the Table annotation on the entity's tabled class.
		String logField = null;
		if (log && null != entity && (entity instanceof PersistentObject)) {
			logField = PersistentHelper.getLogField(entity.getClass());
		}	          
			        	
		// A log column, or an insert expression on any field, switches the statement to INSERT ...
		// SELECT ... FROM the same table. The log value is an aggregate MAX over that table, which
		// VALUES cannot express.
		boolean use_SELECT_insteadof_VALUES = false;
	    if (null != logField && !logField.isEmpty()) {
	    	use_SELECT_insteadof_VALUES = true;
	    } else if ( entity instanceof PersistentObject ) {
	    	boolean hasExpr = PersistentHelper.hasExpr(entity.getClass());
	    	if ( hasExpr ) {
	    		// If there is insertExpr in any field
				use_SELECT_insteadof_VALUES = true;
			}
		}

		// Log fields are skipped here, and the log column is appended separately after the loop.
		// The value loop below walks the same keySet with the same skip and auxiliary rules, so
		// both loops must stay in step or columns and values misalign.
		for (String f : entityFields.keySet()) {
			if ( entityFields.get(f).logField() ) {
				continue;
			}

			stmt.append("\"" + f + "\"");
			stmt.append(", ");
		
			EntityField ef = entityFields.get(f);
			if ( ef.isB1Datetime() && null != ef.auxiliaryName() && !ef.auxiliaryName().trim().isEmpty() ) {
				stmt.append("\"" + ef.auxiliaryName() + "\"");
				stmt.append(", ");
			}
		}
		
		// deleteCharAt removes only the comma of the last ", ", which leaves a space before the
		// closing parenthesis.
		if ( !entityFields.keySet().isEmpty() ) {
			stmt.deleteCharAt(stmt.lastIndexOf(", "));
		}
		
		// Add Log Column if necessary
		if (log) {
			stmt.append(", \"" + logField + "\"");
		}

		if ( use_SELECT_insteadof_VALUES ) {
	        stmt.append(" )" + " SELECT ");
		} else {
	        stmt.append(" )" + " VALUES (");
	    }
	    
	    // Values follow the column order. An insertExpr is written as raw SQL, and a non-null
	    // value as an escaped literal: plain quotes for blobs, N-prefixed otherwise. A null value
	    // is written as NULL, and O'Brien becomes N'O''Brien'.
	    for (String f : entityFields.keySet()) {
	    	EntityField ef = entityFields.get(f);
	    	if ( ef.logField() ) {
	    		continue;
	    	}
	    	
	    	Object value = null;
	    	if ( null != ef.insertExpr() && !ef.insertExpr().trim().isEmpty()) {
	    		value = ef.insertExpr();
	    		stmt.append(value);
		    } else {
				value = ef.getSqlValue(entity);
		        if ( value != null ) {
		        	if ( ef.isBlob() ) {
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

	        // the auxiliary field of a B1Datetime takes its time of day
	        if ( ef.isB1Datetime() && null != ef.auxiliaryName() && !ef.auxiliaryName().trim().isEmpty() ) {
	        	// The auxiliary column gets the time of day from SqlHelper.auxiliaryValue, or NULL
	        	// when the field holds no DateTime.
	        	stmt.append(SqlHelper.auxiliaryValue(ef, entity));
	        	stmt.append(", ");
	        }
	    }

	    if ( !entityFields.keySet().isEmpty() ) {
			stmt.deleteCharAt(stmt.lastIndexOf(", "));
		}
	    
	    // Add Log Instance
	    if (log) {
			// The log instance number is the table's current maximum plus one, or 1 when no row
			// has a value. Existing values 1 and 2 yield 3.
			stmt.append(String.format(", CASE WHEN MAX(\"%s\") is null THEN 1 ELSE MAX(\"%s\") + 1 END", logField, logField));	    	
		}

		// The SELECT form reads FROM the same qualified table name built earlier, while the VALUES
		// form just closes its list.
		if ( use_SELECT_insteadof_VALUES ) {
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
	public List<String> buildUpdateStatement(String schema, String tableName, Map<String, EntityField> entityFields, 
			PersistentObject entity) {
		
	    StringBuilder stmt = new StringBuilder();
	    stmt.append("UPDATE ");
	    // A schema that is blank, including whitespace only, falls back to
	    // PersistentHelper.getSchema.
	    if (null != schema && !schema.trim().isEmpty()) {
		    stmt.append("\"");
	    	stmt.append(escapeIdentifier(schema));
	    	stmt.append("\"");
	    	stmt.append(".");
	    } else {
	    	schema = PersistentHelper.getSchema(entity);
	    	if ( null != schema && !schema.isEmpty() ) {
				stmt.append("\"");
		    	stmt.append(escapeIdentifier(schema));		    	
		    	stmt.append("\"");
		    	stmt.append(".");
	    	}
	    }
	    stmt.append("\"");
	    stmt.append(tableName);
	    stmt.append("\"");
	    stmt.append(" SET ");
	    
	    for (String f : entityFields.keySet()) {
	    	EntityField ef = entityFields.get(f);
	    	if (ef.logField()) {
	    		continue;
			}
	    	// Only columns the entity reports as changed are set. Keys are never set, because they
	    	// identify the row in the WHERE clause.
	    	if (!entity.isPropertyChanged(f) || ef.isKey()) {
	    		continue;
	    	}
	    	stmt.append("\"" + f + "\"");
	    	stmt.append(" = ");
	        Object value = ef.getSqlValue(entity);
	        if ( value != null ) {
	        	stmt.append("N'");
				stmt.append(PersistentHelper.escapeSql(value));
				stmt.append("'");
	        } else {
				stmt.append("NULL");
			}
	        stmt.append(",");
	    }
	    // with no changed non-key column there is nothing to set
	    if (-1 == stmt.lastIndexOf(",")) {
	    	// Callers get an empty list rather than a statement here.
	    	return new ArrayList<String>();
	    }
	    stmt.deleteCharAt(stmt.lastIndexOf(","));

	    // The key check comes after the SET list, so an unchanged entity returns an empty list
	    // even when it has no key field.
	    if ( !SqlHelper.hasKeyField(entityFields) ) {
	    	throw new RuntimeException("No key found for class " +
	            entity.getClass().getName());
	    }
	    stmt.append(" WHERE ");
	    for (String f : entityFields.keySet()) {
	    	EntityField ef = entityFields.get(f);
	    	if (!ef.isKey()) {
	    		continue;
	    	}	    
	    	stmt.append("\"" + f + "\"");
	    	stmt.append(" = N'");
			stmt.append(PersistentHelper.escapeSql(ef.getSqlValue(entity)));
			stmt.append("'");
			stmt.append(" AND ");
	    }
	    stmt.deleteCharAt(stmt.lastIndexOf("D")); //AND
	    stmt.deleteCharAt(stmt.lastIndexOf("N"));
	    stmt.deleteCharAt(stmt.lastIndexOf("A"));
	    
	    List<String> results = new ArrayList<String>();
	    // trim drops the two spaces left behind after the letters of the last AND are deleted.
	    results.add(stmt.toString().trim());

	    return results;
	}

	@Override
	public String getSchemaFromConditions(List<Condition> conditions) {
		String schema = null;
		if ( null != conditions ) {
			for (Condition condition : conditions ) {
				if ( condition instanceof SchemaCondition ) {
					schema = ((SchemaCondition)condition).getSchema();
					if ( null != schema && !schema.isEmpty()) {
						return schema;
					}
				}
			}
		}
		
		return null;
	}

	/**
	 * The quote characters and separator used to wrap and join identifiers are the same ones the
	 * builders above write directly.
	 */
	@Override
	public String getPrefix() {
		return "\"";
	}

	@Override
	public String getPostfix() {
		return "\"";
	}

	@Override
	public String getSeparator() {
		return ".";
	}

	/**
	 * Doubles every embedded double quote, so a schema name a"b is written as "a""b". The builders
	 * here apply it to schema names only.
	 */
	private static String escapeIdentifier(String name) {
		return name.replace("\"", "\"\"");
	}

}
