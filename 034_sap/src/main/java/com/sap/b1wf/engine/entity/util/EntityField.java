/*
 * Wraps one reflected entity field with its mapping annotation and moves its value between Java
 * objects and database columns. setValue turns column text into the field's Java type,
 * getValueFromResultSet reads a typed value straight from a JDBC row, and getSqlValue turns the
 * field's current value into the form written to SQL. Booleans, dates, enums, byte arrays,
 * converter-backed values and related entities each follow their own branch, chosen by the
 * declared type or, in getSqlValue, by the runtime value and annotation flags. Related entities
 * are written by identity and resolved on read through the command's persistent cache or
 * EntityManager.
 */
package com.sap.b1wf.engine.entity.util;

import com.sap.b1wf.engine.B1WFEngine;
import com.sap.b1wf.engine.command.CommandContext;
import com.sap.b1wf.engine.context.Context;
import com.sap.b1wf.engine.datetime.TimerDuration;
import com.sap.b1wf.engine.datetime.WFDatetime;
import com.sap.b1wf.engine.entity.DbIdGenerator;
import com.sap.b1wf.engine.entity.PersistentObject;
import com.sap.b1wf.engine.entity.bpmn.ProcessDefinitionEntity;
import com.sap.b1wf.engine.persistent.DISessionFactory;
import com.sap.b1wf.engine.runtime.manager.EntityManager;
import com.sap.b1wf.interop.datetime.B1Datetime;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.sql.ResultSet;
import java.sql.SQLException;

import org.apache.commons.codec.binary.Base64;
import org.joda.time.DateTime;

/**
 * @ClassName: EntityField
 * @Description: using reflection to fulfil entity to database table mapping
 */
public final class EntityField {
	private Field field;

	private com.sap.b1wf.engine.annotation.Field fieldAnnotation;

	public EntityField(Field field, com.sap.b1wf.engine.annotation.Field fieldAnnotation) {
		this.field = field;
		this.fieldAnnotation = fieldAnnotation;
	}

	public Field getField() {
		return field;
	}


	public String getName() {
		return field.getName();
	}

	public String getAlias() {
		return fieldAnnotation.name();
	}

	public boolean isKey() {
		return fieldAnnotation.isKey();
	}
	
	public boolean readable() {
		return fieldAnnotation.isReadable();
	}

	public boolean isB1Datetime(){
		return fieldAnnotation.isB1DateTime();
	}

	public String auxiliaryName() {
		return fieldAnnotation.auxiliaryName();
	}

	public String insertExpr() {
		return fieldAnnotation.insertExpr();
	}
	
	public boolean isLastUpdate() {
		return fieldAnnotation.isLastUpdate();
	}
	
	public boolean isVersion() {
		return fieldAnnotation.isVersion();
	}
	
	public boolean isBlob() {
		return fieldAnnotation.isBlob();
	}
	
	public boolean logField() {
		return fieldAnnotation.logField();
	}

	public void setValue(Object object, String value) throws IllegalArgumentException, IllegalAccessException, UnsupportedEncodingException{

		// Needed because entity fields are private; without it field.set throws
		// IllegalAccessException.
		field.setAccessible(true);
		Class<?> type = field.getType();
		if (type.equals(java.lang.String.class)) {
			field.set(object, value);
		} else if (type.equals(byte[].class)) {
			byte[] bytes = value.getBytes("UTF-8");
			// values that are not Base64 are left unset
			if (Base64.isBase64(bytes)) {
				bytes = Base64.decodeBase64(bytes);
				field.set(object, bytes);
			}
		} else if (type.equals(int.class) || type.equals(Integer.class)) {
			// Null or blank text gives 0; otherwise the text is trimmed, so " 42 " becomes 42, and
			// non-numeric text throws NumberFormatException.
			if(null == value || value.trim().isEmpty()) {
				field.set(object, 0);
			}
			else {
				field.set(object, Integer.parseInt(value.trim()));
			}
		} else if (type.equals(long.class) || type.equals(Long.class)) {
			if(null == value || value.trim().isEmpty()) {
				field.set(object, 0L);
			}
			else {
				field.set(object, Long.parseLong(value.trim()));
			}
		} else if (type.equals(boolean.class) || type.equals(Boolean.class)) {
			if(null == value || value.trim().isEmpty()) {
				field.set(object, false);
			}
			else {								
				// Only the first character decides: Y or T in any case gives true, and so does a
				// digit above zero, so "Yes" and "1" are true while "N", "0" and "x" are false.
				String character = value.substring(0, 1);
				if (character.equalsIgnoreCase("Y") || character.equalsIgnoreCase("T")) {
					field.set(object, true);
				}
				else {
					try {
						int b = Integer.parseInt(character);
						
						if(0 < b) {
							field.set(object, true);
							return;
						}
					}
					catch(NumberFormatException ex) {
						
					}
					
					field.set(object, false);
				}
			}
		} else if (type.equals(TimerDuration.class)) {
			field.set(object, TimerDuration.fromString(value));
		} else if (type.equals(DateTime.class)) {
			field.set(object, WFDatetime.parseDateTime(value));
		} else if (type.isEnum()) {
			// The value must equal a constant's toString exactly; with no match the loop ends
			// without touching the field, which keeps its previous value.
			Object e = null;
			for(int i=0;i<type.getEnumConstants().length;i++) {
			    if(type.getEnumConstants()[i].toString().equals(value)) {
			    	e = type.getEnumConstants()[i];
					field.set(object, e);			        
					break;
			    }
			}	
		} else {
			try {
				// The converter class is loaded and instantiated on every call, so it needs a
				// public no-argument constructor.
				String cvtrName = fieldAnnotation.converter();
				if (!cvtrName.isEmpty()) {
					@SuppressWarnings("unchecked")
					Class<Convertable<Object, Object>> cvtrClz = (Class<Convertable<Object, Object>>) Class
							.forName(cvtrName);
					Convertable<Object, Object> converter = cvtrClz.newInstance();
					Object entity = converter.convertFrom(value);
					field.set(object, entity);
				} else {
					// Without a converter the field must hold a related entity; the related_entity
					// instance only selects the lookup path and carries the key.
					Class<? extends PersistentObject> clz = fieldAnnotation.related_entity();
					PersistentObject entity = clz.newInstance();

					if (null != entity && null != value) {
						if (entity instanceof ProcessDefinitionEntity) {
							// Process definitions are resolved from the engine's deployment cache
							// by the stored value instead of a database lookup.
							ProcessDefinitionEntity definition = B1WFEngine.getInstance().getConfig().getDeploymentCache().findDefinition(value); 
							field.set(object, definition);
						} else {
							Field[] fields = EntityManager.getTabledClz(clz).getDeclaredFields();
							// The owner must be a PersistentObject; its schema is copied to the
							// lookup entity so the related row is sought in the same schema.
							PersistentObject p = (PersistentObject) object;
							entity.setSchema(p.getSchema());
							for (Field f : fields) {
								com.sap.b1wf.engine.annotation.Field fa = f
										.getAnnotation(com.sap.b1wf.engine.annotation.Field.class);
								// Identity is set once a key field is found; every declared field
								// of the tabled class must carry the Field annotation, since fa is
								// used without a null check.
								if (fa.isKey()) {
									entity.setIdentity(value);
									break;
								}
							}
							
							// find entity if exists
							CommandContext commandContext = Context.getCommandContext();
							PersistentObject cached = null;
							if (null != commandContext) {
								cached = Context.getCommandContext().getPersistentCache().get(entity);
							}
							
							// The command's persistent cache is consulted first, so an entity
							// already loaded in this command is reused; otherwise
							// EntityManager.findA reads it and its result, possibly null, is
							// stored.
							if (null == cached) {
								EntityManager em = new EntityManager();
								cached = em.findA(entity);
							}
							
							field.set(object, cached);
						}
					}
				}
			} catch (InstantiationException e) {
				e.printStackTrace();
			} catch (ClassNotFoundException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Assigns the value as is, with no conversion, so it must already match the field's type or
	 * Field.set throws IllegalArgumentException.
	 */
	public void setValue(Object object, Object value) throws IllegalAccessException {
		field.setAccessible(true);
		field.set(object, value);
	}

	public Object getValueFromResultSet(ResultSet res) throws SQLException {
		String alias = fieldAnnotation.name();
		Class<?> type = field.getType();

		// SQL NULL returns null before any type branch, so primitive-typed fields also receive
		// null here.
		if (null == res.getObject(alias)) {
			return null;
		}

		if (type.equals(java.lang.String.class)) {
			return res.getString(alias);
		} else if (type.equals(byte[].class)) {
			byte[] bytes = res.getBytes(alias);
			// Base64 content is decoded; other bytes are returned raw, whereas setValue leaves
			// such fields unset.
			if (Base64.isBase64(bytes)) {
				bytes = Base64.decodeBase64(bytes);
			}

			return bytes;
		} else if (type.equals(int.class) || type.equals(Integer.class)) {
			// If getInt fails, an empty-string column gives 0; any other failure is rethrown as
			// SQLException. The long branch below follows the same rule.
			try {
				return res.getInt(alias);
			} catch (Exception e) {
				Object object = res.getObject(alias);
				if (null == object) {
					return 0;
				}
				if (object instanceof String && object.toString().isEmpty()) {
					return 0;
				}
				throw new SQLException(e);
			}
		} else if (type.equals(long.class) || type.equals(Long.class)) {
			try {
				return res.getLong(alias);
			} catch (Exception e) {
				Object object = res.getObject(alias);
				if (null == object) {
					return 0;
				}
				if (object instanceof String && object.toString().isEmpty()) {
					return 0;
				}
				throw new SQLException(e);
			}
		} else if (type.equals(boolean.class) || type.equals(Boolean.class)) {			
			String b = res.getString(alias);
			if(null == b || b.trim().isEmpty()) {
				return false;
			}
			else {
				// Same first-character rule as setValue: Y or T, or a digit above zero, means
				// true.
				String character = b.substring(0, 1);
				if (character.equalsIgnoreCase("Y") || character.equalsIgnoreCase("T")) {
					return true;
				}
				else {				
					try {
						int i = Integer.parseInt(character);
						
						if(0 < i) {
							return true;
						}
					}
					catch(NumberFormatException ex) {
						
					}
					
					return false;
				}
			}
		} else if (type.equals(TimerDuration.class)) {
			return TimerDuration.fromString(res.getString(alias));
		} else if (type.equals(DateTime.class)) {
			return WFDatetime.parseDateTime(res.getString(alias));
		} else if (type.isEnum()) {
			// Text matching no constant falls through to the final return null.
			String e = res.getString(alias);
			for(int i=0;i<type.getEnumConstants().length;i++) {
			    if(type.getEnumConstants()[i].toString().equals(e)) {
			    	return type.getEnumConstants()[i];
			    }
			}	
		} else {
			// Types without a branch here, such as converter-backed or related-entity fields, are
			// not read from the row and yield null.
			return null;
		}
		
		return null;
	}

	public <T> Object getSqlValue(T object) {
		try {
			field.setAccessible(true);
			Object value = field.get(object);
			// Auto-sequence fields ignore their current value and always take a new id from
			// DbIdGenerator for the object's class.
			if (fieldAnnotation.isAutoSequence()) {
				return DbIdGenerator.generateAutoSequence((Class<? extends PersistentObject>) object.getClass());
			} else {
				if (fieldAnnotation.isLastUpdate()) {
					// Last-update columns take the company's current date and time, read through a
					// DI company for the context's company database and formatted for SQL,
					// whatever the field holds.
					return B1Datetime.getCompanyDateTime(DISessionFactory.getDICompanyForQuery(Context.getCompanyDbName())).toString(WFDatetime.sqlDateTimeFormatter);
				} else {
					if (null == value) {
						// B1 booleans never go out as NULL: a null value is written as N.
						if (fieldAnnotation.isB1Boolean()) {
							return 'N';
						}
						else {
							return null;
						}
					} else if (value.equals(Boolean.TRUE)) {
						if (fieldAnnotation.isB1Boolean()) {							
							return "Y";
						} else {							
							return "1";
						}
					} else if (value.equals(Boolean.FALSE)) {
						if (fieldAnnotation.isB1Boolean()) {							
							return "N";
						} else {							
							return "0";
						}						
					} else if (value instanceof DateTime) {
						DateTime dateTime = (DateTime) value;
						if (fieldAnnotation.isLastUpdate()) {
							return B1Datetime.getCompanyDateTime(DISessionFactory.getDICompanyForQuery(Context.getCompanyDbName())).toString(WFDatetime.sqlDateTimeFormatter);
						}
						// The first matching flag picks the format; a DateTime with none of
						// isB1DateTime, isB1Date or isB1Time is written as null.
						if (fieldAnnotation.isB1DateTime()) {
							return dateTime.toString(WFDatetime.sqlDateTimeFormatter);
						} else if(fieldAnnotation.isB1Date()){
							return dateTime.toString(B1Datetime.b1DateFormatter);
						} else if(fieldAnnotation.isB1Time()){
							return dateTime.toString(B1Datetime.b1TimeFormatter);
						}else {
							return null;
						}												
					} else if (value instanceof String) {
						// Text longer than maxLength is cut: with maxLength 5, "abcdefg" is
						// written as "abcde".
						int maxLength = fieldAnnotation.maxLength();
						String valueString = (String) value;
						if (maxLength < valueString.length()) {
							valueString = valueString.substring(0, maxLength);
						}
						return valueString;
					} else if (value instanceof byte[]) {
						return Base64.encodeBase64String((byte[])value);
					} else if (value.getClass().isEnum()) {
						@SuppressWarnings("rawtypes")
						Enum e = (Enum) value;
						return e.toString();
					} else if (value instanceof PersistentObject) {
						// Related entities are written as their identity, which setValue later
						// uses to look them up again.
						return ((PersistentObject) value).getIdentity();
					} else {
						// Values of any other type pass through unchanged unless a converter is
						// named, in which case its convertTo result is written.
						String cvtrName = fieldAnnotation.converter();
						if (cvtrName.isEmpty()) {
							return value;
						} else {
							@SuppressWarnings("unchecked")
							Class<Convertable<Object, Object>> cvtrClz = (Class<Convertable<Object, Object>>) Class
									.forName(cvtrName);
							Convertable<Object, Object> converter = cvtrClz.newInstance();
							return converter.convertTo(value);
						}
					}
				}
			}
		} catch (Exception ex) {
			// Every failure, including converter loading and the company date lookup, is wrapped
			// in an unchecked RuntimeException.
			throw new RuntimeException(ex);
		}
	}

	public String getLogInstValue(String logField) {
		// Builds a SQL expression for the next log instance number: 1 when the column holds no
		// values yet, else the maximum plus one, so a maximum of 3 gives 4; the column name is
		// wrapped in square brackets.
		return String.format("CASE WHEN MAX([%s]) is null THEN 1 ELSE MAX([%s]) + 1 END ", logField, logField);
	}

	public Object getValue(Object object) {
		field.setAccessible(true);
		try {
			// Any reflection failure is swallowed and yields null, the same result as a field that
			// holds null.
			return field.get(object);
		} catch (Exception e) {
		}
		return null;
	}
}
