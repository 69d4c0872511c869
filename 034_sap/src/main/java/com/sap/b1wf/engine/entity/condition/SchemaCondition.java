/*
 * Names the schema (company or common database) a query runs in. The SQL helpers take the schema
 * from it for the FROM clause; in the WHERE clause it stands as an always-true term, so a query
 * with no field condition still ends in a well-formed " AND " that the helpers cut off.
 */
package com.sap.b1wf.engine.entity.condition;

public final class SchemaCondition extends Condition {
	private final String schema;

	public SchemaCondition(String schema) {
		this.schema = schema;
	}

	public String getSchema() {
		return schema;
	}

	@Override
	public String toSqlString(String property) {
		return "1 = 1 AND ";
	}

	@Override
	public String toHanaString(String property) {
		return "1 = 1 AND ";
	}
}
