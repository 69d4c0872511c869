/*
 * Stand-in for the DI API's record set (com.sap.smb.sbo.api.Recordset): runs "SELECT cols|* FROM table
 * [WHERE col = 'value' AND ...]" over the main rows of the stand-in's business objects.
 */
package com.sap.smb.sbo.api;

import com.sap.smb.sbo.wrapper.com.ComFailException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Any statement outside this SELECT form throws ComFailException, while the DI API runs arbitrary
 * SQL on the company database.
 */
public class Recordset implements IRecordset {

	private static final Pattern SELECT = Pattern.compile("(?is)\\s*select\\s+(.+?)\\s+from\\s+\"?(\\w+)\"?(?:\\s+where\\s+(.+?))?\\s*;?\\s*");
	private static final Pattern TERM = Pattern.compile("(?s)\\s*\"?(\\w+)\"?\\s*=\\s*(?:'((?:[^']|'')*)'|(\\S+))\\s*");

	private final Company company;
	private String table = "";
	private List<Map<String, String>> result = new ArrayList<>();

	public Recordset(Object other) {
		company = other instanceof Company ? (Company) other : ((Recordset) other).company;
	}

	public void doQuery(String sql) {
		Matcher m = SELECT.matcher(sql);
		if (!m.matches()) throw new ComFailException(-1, "Unsupported query: " + sql);
		String[] t = BusinessObject.type(m.group(2).toUpperCase());
		Map<String, String> where = new LinkedHashMap<>();
		if (m.group(3) != null)
			for (String term : m.group(3).split("(?i)\\s+and\\s+")) {
				Matcher c = TERM.matcher(term);
				if (!c.matches()) throw new ComFailException(-1, "Unsupported condition: " + term);
				if (!c.group(1).equals("1")) where.put(c.group(1), c.group(2) != null ? c.group(2).replace("''", "'") : c.group(3));
			}
		table = t[1];
		result = new ArrayList<>();
		for (Map<String, String> row : BusinessObject.create(company, Integer.valueOf(t[0]), null).rows()) {
			if (!row.entrySet().containsAll(where.entrySet())) continue;
			Map<String, String> out = row;
			if (!m.group(1).trim().equals("*")) {
				out = new LinkedHashMap<>();
				// Unknown columns give empty strings here, whereas a real database rejects them.
				for (String col : m.group(1).split(",")) out.put(col.trim().replace("\"", ""), row.getOrDefault(col.trim().replace("\"", ""), ""));
			}
			result.add(out);
		}
	}

	public Integer getRecordCount() {
		return result.size();
	}

	public String getAsXML() {
		Map<String, List<Map<String, String>>> tables = new LinkedHashMap<>();
		tables.put(table, result);
		return Xml.bom("oRecordset", tables);
	}
}
