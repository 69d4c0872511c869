/*
 * Comparison operators of a field condition; toString gives the SQL text.
 */
package com.sap.b1wf.engine.entity.condition;

public enum OperatorEnum {
	Equal("="),
	NotEqual("<>"),
	IsNull("IS NULL"),
	IsNotNull("IS NOT NULL");

	private final String sql;

	OperatorEnum(String sql) {
		this.sql = sql;
	}

	@Override
	public String toString() {
		return sql;
	}
}
