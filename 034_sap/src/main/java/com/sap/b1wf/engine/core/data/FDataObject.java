/*
 * Data object that keeps named, typed fields in a hashtable of DataItem entries, each holding a
 * current value and a default. The three-argument putItem declares fields, while the other putItem
 * overloads only update an existing field's value. getItem reads the value and falls back to the
 * default when the value is null or empty.
 */
package com.sap.b1wf.engine.core.data;

import com.sap.b1wf.engine.core.bpmn.data.DataObject;
import com.sap.b1wf.engine.core.bpmn.enumeration.SimpleDataType;
import com.sap.b1wf.engine.core.bpmn.foundation.BaseElement;

import java.util.Hashtable;

public final class FDataObject extends DataObject {
	public FDataObject() {
		super();
	}

	/**
	 * Copies each key's type and default into a new DataItem but not its current value, so getItem
	 * on the copy returns the default until a value is put.
	 */
	public FDataObject(FDataObject obj) {
		super(obj);
		for (String key : obj.getItems().keySet()) {
			this.items.put(key, new FDataObject.DataItem(key, obj.getType(key), obj.getDefault(key)));
		}
	}

	/* -- DataObject fields -- */
	private Hashtable<String, DataItem> items = new Hashtable<String, DataItem>();

	/**
	 * @return the items
	 */
	public Hashtable<String, DataItem> getItems() {
		return items;
	}

	/**
	 * Declares or redefines a field. An existing key gets the new type and default, and its value
	 * is reset to that default. A new key gets an item with no value yet. A null key throws
	 * NullPointerException from the Hashtable.
	 */
	public void putItem(String key, String type, String defaultValue) {
		if (this.items.containsKey(key)) {
			DataItem item = this.items.get(key);
			item.setType(SimpleDataType.fromString(type));
			item.setValue(defaultValue);
			item.setDefaultValue(defaultValue);
		} else {
			DataItem item = new DataItem(key, SimpleDataType.fromString(type), defaultValue);
			this.items.put(key, item);
		}
	}

	public String getItem(String key) {
		if (this.items.containsKey(key)) {
			String v = this.items.get(key).getValue();
			// Falls back to the default when the value is null or empty; for example, value ""
			// with default "5" gives "5".
			v = (null != v && !v.isEmpty() ? v : this.items.get(key).getDefaultValue());
			// For the key ObjType only, a resolved "1007" is returned as "33"; every other key and
			// value is returned unchanged.
			if (key.equals("ObjType") && null != v && v.equals("1007"))
				return "33";
			else
				return v;
		} else
			return null;
	}

	public void putItem(String key, Integer value) {
		this.putItem(key, (null == value ? null : String.valueOf(value)));
	}

	/**
	 * Only updates an existing field's current value; unknown keys throw, so fields must first be
	 * declared with the three-argument putItem.
	 */
	public void putItem(String key, String value) {
		if (this.items.containsKey(key))
			this.items.get(key).setValue(value);
		else
			throw new RuntimeException(String.format("no field named '%s'", key));
	}

	public String getDefault(String key) {
		if (this.items.containsKey(key))
			return this.items.get(key).getDefaultValue();
		else
			return null;
	}

	public SimpleDataType getType(String key) {
		if (this.items.containsKey(key))
			return this.items.get(key).getType();
		else
			return null;
	}

	/**
	 * One field entry; its type starts as dtString unless the three-argument constructor sets it.
	 */
	public static class DataItem {

		public DataItem(DataItem item) {
			this.key = item.getKey();
			this.value = item.getValue();
			this.defaultValue = item.getDefaultValue();
		}

		public DataItem(String key, SimpleDataType type, String defaultValue) {
			this.key = key;
			this.type = type;
			this.defaultValue = defaultValue;
		}

		private String key;
		private String value;
		private String defaultValue;
		private SimpleDataType type = SimpleDataType.dtString;

		/**
		 * @return the key
		 */
		public String getKey() {
			return key;
		}

		/**
		 * @param key
		 *            the key to set
		 */
		public void setKey(String key) {
			this.key = key;
		}

		/**
		 * @return the value
		 */
		public String getValue() {
			return value;
		}

		/**
		 * @param value
		 *            the value to set
		 */
		public void setValue(String value) {
			this.value = value;
		}

		/**
		 * @return the defaultValue
		 */
		public String getDefaultValue() {
			return defaultValue;
		}

		/**
		 * @param defaultValue
		 *            the defaultValue to set
		 */
		public void setDefaultValue(String defaultValue) {
			this.defaultValue = defaultValue;
		}

		/**
		 * @return the type
		 */
		public SimpleDataType getType() {
			return type;
		}

		/**
		 * @param type
		 *            the type to set
		 */
		public void setType(SimpleDataType type) {
			this.type = type;
		}
	}

	@Override
	public BaseElement newInstance() {
		return new FDataObject();
	}
}
