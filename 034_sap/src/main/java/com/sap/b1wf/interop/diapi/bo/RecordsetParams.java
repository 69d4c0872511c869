/*
 * Carries one query String, which stays null until setQuery is called. The setter reports Query to
 * registerChangedField and stores the text as given.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("RecordsetParams")
public class RecordsetParams extends DIData {
	
	@XStreamAlias("Query")
	private String QueryField;
	
	public String getQuery() {
		return QueryField;
	}
	
	public void setQuery(String value) {
		registerChangedField("Query");
		QueryField = value;
	}
}
