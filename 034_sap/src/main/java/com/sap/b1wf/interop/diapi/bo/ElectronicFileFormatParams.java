/*
 * Mirrors the FormatID and Name fields of ElectronicFileFormat under the same aliases. FormatID
 * reads 0 and Name reads null until their setters are called.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.thoughtworks.xstream.annotations.XStreamAlias;

/*
 * ElectronicFileFormats primary key.
 */
@XStreamAlias("ElectronicFileFormatParams")
public class ElectronicFileFormatParams extends DIData {

	@XStreamAlias("FormatID")
	private long FormatIDField;

	@XStreamAlias("Name")
	private java.lang.String NameField;

	public long getFormatID() {
		return FormatIDField;
	}

	public void setFormatID(long value) {
		registerChangedField("FormatID");
		FormatIDField = value;
	}

	public java.lang.String getName() {
		return NameField;
	}

	public void setName(java.lang.String value) {
		registerChangedField("Name");
		NameField = value;
	}

}
