/*
 * Stand-in for the DI API's general data (com.sap.smb.sbo.api.GeneralData): the fields of a user-defined object.
 */
package com.sap.smb.sbo.api;

import java.util.LinkedHashMap;
import java.util.Map;

public class GeneralData implements IGeneralData {

	Map<String, String> fields = new LinkedHashMap<>();

	public GeneralData(Object other) {
		if (other != null) fields = ((GeneralData) other).fields;
	}

	public void fromXMLString(String xml) {
		fields.putAll(Xml.fields(Xml.parse(xml)));
	}

	/**
	 * Lists only the fields set so far, unlike the DI API's schema of the whole object.
	 */
	public String getXMLSchema() {
		StringBuilder sb = new StringBuilder("<?xml version=\"1.0\"?><schema xmlns=\"http://www.w3.org/2001/XMLSchema\"><element name=\"" + getClass().getSimpleName() + "\"/>");
		for (String f : fields.keySet()) sb.append("<element name=\"").append(f).append("\" type=\"string\"/>");
		return sb.append("</schema>").toString();
	}

	public String toXMLString() {
		return "<?xml version=\"1.0\" encoding=\"UTF-16\"?>" + Xml.element(getClass().getSimpleName(), fields);
	}
}
