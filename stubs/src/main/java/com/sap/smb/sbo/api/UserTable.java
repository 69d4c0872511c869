/*
 * Stand-in for the DI API's user table (com.sap.smb.sbo.api.UserTable): rows by Code with Name and user fields,
 * kept in the stand-in's in-memory company database.
 */
package com.sap.smb.sbo.api;

import java.util.LinkedHashMap;
import java.util.Map;

public class UserTable {

	private final Company company;
	private final String name;
	private Map<String, String> row = new LinkedHashMap<>();

	UserTable(Company company, String name) {
		this.company = company;
		this.name = name;
	}

	private String record() {
		return "@" + name + "|" + row.get("Code");
	}

	public Boolean getByKey(String code) {
		String xml = company.db().get("@" + name + "|" + code);
		row = xml == null ? new LinkedHashMap<>() : Xml.fields(Xml.parse(xml));
		return xml != null;
	}

	public void setValue(String field, String value) {
		row.put(field, value);
	}

	public Integer add() {
		if (row.get("Code") == null) return company.fail(-5002, "Code must be given");
		if (company.db().putIfAbsent(record(), toXMLString()) != null) return company.fail(-2035, "This entry already exists (" + name + ")");
		return company.done(row.get("Code"));
	}

	public Integer update() {
		if (company.db().replace(record(), toXMLString()) == null) return company.fail(-2028, "No matching records found (" + name + ")");
		return company.done(row.get("Code"));
	}

	public Integer remove() {
		if (company.db().remove(record()) == null) return company.fail(-2028, "No matching records found (" + name + ")");
		return company.done(row.get("Code"));
	}

	public String toXMLString() {
		return Xml.element("row", row);
	}
}
