/*
 * Builds one condition fragment for a query from a single entity field. The field's @Field
 * annotation gives the column alias, and the field's current value on the entity decides the
 * comparison. toSqlString quotes schema and column with square brackets and toHanaString with
 * double quotes; apart from that the two build the same text. Each fragment ends with " AND " so
 * that several can be appended in a row.
 */
package com.sap.b1wf.engine.entity.condition;

import com.sap.b1wf.engine.entity.util.EntityField;

import java.lang.reflect.Field;

public final class FieldCondition extends Condition {
	private Field field;
	private Object entity;
	/**
	 * Equal unless the three-argument constructor sets another operator.
	 */
	private OperatorEnum operator = OperatorEnum.Equal;

	public FieldCondition(Object entity, Field field) {
		this.field = field;
		this.entity = entity;
	}
	
	public FieldCondition(Object entity, Field field, OperatorEnum operator) {
		this.field = field;
		this.entity = entity;
		this.operator = operator;
	}

	@Override
	public String toSqlString(String schema) {
		com.sap.b1wf.engine.annotation.Field annotation = field
				.getAnnotation(com.sap.b1wf.engine.annotation.Field.class);
		EntityField ef = new EntityField(field, annotation);

		Object value = ef.getValue(entity);
		// Rejects with a RuntimeException a B1 date-time field that has a non-empty auxiliary
		// name, a non-null value and an operator other than IsNull or IsNotNull.
		if (ef.isB1Datetime() && null != ef.auxiliaryName()
				&& 0 < ef.auxiliaryName().length()
				&& operator != OperatorEnum.IsNull
				&& operator != OperatorEnum.IsNotNull && null != value) {
			throw new RuntimeException("Unimplemented Exception");
		} else {
			StringBuilder builder = new StringBuilder();
			// A null or empty schema leaves the column unqualified: schema "S" with alias "Name"
			// gives [S].[Name], and no schema gives [Name].
			if(null != schema && 0 < schema.length()){
				builder.append("[");
				builder.append(schema);
				builder.append("].");
			}
			
			builder.append("[");
			builder.append(ef.getAlias());
			builder.append("]");
			// A non-null value is written after the operator text as an N-prefixed quoted literal
			// taken from getSqlValue.
			if (null != value
					&& operator != OperatorEnum.IsNull
					&& operator != OperatorEnum.IsNotNull) {
				builder.append(" ");
				builder.append(operator.toString());
				builder.append(" N'");
				builder.append(ef.getSqlValue(entity));
				builder.append("'");
			} else {
				builder.append(" ");
				// When the value is null or the operator is a null test, Equal turns into the
				// IsNull text and NotEqual into the IsNotNull text. A null value with Equal
				// therefore gives "[Name] " followed by IsNull's text. Other operators are written
				// unchanged.
				if (operator == OperatorEnum.Equal)
					builder.append(OperatorEnum.IsNull.toString());
				else if (operator == OperatorEnum.NotEqual)
					builder.append(OperatorEnum.IsNotNull.toString());
				else
					builder.append(operator.toString());
			}
			builder.append(" AND ");
			return builder.toString();
		}
	}

	@Override
	public String toHanaString(String schema) {
		com.sap.b1wf.engine.annotation.Field annotation = field
				.getAnnotation(com.sap.b1wf.engine.annotation.Field.class);
		EntityField ef = new EntityField(field, annotation);

		Object value = ef.getValue(entity);
		// Uses the same check and layout as toSqlString, with double quotes in place of brackets.
		if (ef.isB1Datetime() && null != ef.auxiliaryName()
				&& 0 < ef.auxiliaryName().length()
				&& operator != OperatorEnum.IsNull
				&& operator != OperatorEnum.IsNotNull && null != value) {
			throw new RuntimeException("Unimplemented Exception");
		} else {
			StringBuilder builder = new StringBuilder();
			if(null != schema && 0 < schema.length()){
				builder.append("\"");
				builder.append(schema);
				builder.append("\".");
			}
			
			builder.append("\"");
			builder.append(ef.getAlias());
			builder.append("\"");
			if (null != value
					&& operator != OperatorEnum.IsNull
					&& operator != OperatorEnum.IsNotNull) {
				builder.append(" ");
				builder.append(operator.toString());
				builder.append(" N'");
				builder.append(ef.getSqlValue(entity));
				builder.append("'");
			} else {
				builder.append(" ");
				if (operator == OperatorEnum.Equal)
					builder.append(OperatorEnum.IsNull.toString());
				else if (operator == OperatorEnum.NotEqual)
					builder.append(OperatorEnum.IsNotNull.toString());
				else
					builder.append(operator.toString());
			}
			builder.append(" AND ");
			return builder.toString();
		}
	}
}
