/*
 * Holds one cell of message data as Value, Object and ObjectKey strings, all null until set. Each
 * setter registers its alias before assigning.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("MessageDataLine")
public class MessageDataLine extends DIData {

    @XStreamAlias("Value")
    private String ValueField;

    /**
     * Object and ObjectKey are separate strings; setting one neither registers nor checks the
     * other.
     */
    @XStreamAlias("Object")
    private String ObjectField;

    @XStreamAlias("ObjectKey")
    private String ObjectKeyField;

	
	public String getValue() {
		return ValueField;
	}

	
	public void setValue(String value) {
		registerChangedField("Value");
		this.ValueField = value;
	}

	
	public String getObject() {
		return ObjectField;
	}

	
	public void setObject(String value) {
		registerChangedField("Object");
		this.ObjectField = value;
	}

	
	public String getObjectKey() {
		return ObjectKeyField;
	}

	
	public void setObjectKey(String value) {
		registerChangedField("ObjectKey");
		this.ObjectKeyField = value;
	}

}
