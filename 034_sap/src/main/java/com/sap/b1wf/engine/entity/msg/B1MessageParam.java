/*
 * One trigger parameter of a queue message: key, type and value as text.
 */
package com.sap.b1wf.engine.entity.msg;

public final class B1MessageParam {
	private String key;
	private String type;
	private String value;

	public String getKey() { return key; }
	public void setKey(String key) { this.key = key; }
	public String getType() { return type; }
	public void setType(String type) { this.type = type; }
	public String getValue() { return value; }
	public void setValue(String value) { this.value = value; }
}
