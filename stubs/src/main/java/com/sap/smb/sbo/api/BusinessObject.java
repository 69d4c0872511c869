/*
 * Part of the DI API stand-in (com.sap.smb.sbo.api): the common members of its business objects (BusinessPartners,
 * Items, Documents), whose data is kept as tables of rows in the stand-in's in-memory company database.
 */
package com.sap.smb.sbo.api;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import org.w3c.dom.Element;

public class BusinessObject {

	private static final String[][] TYPES = { { "2", "OCRD", "CardCode", "BusinessPartners" }, { "4", "OITM", "ItemCode", "Items" },
			{ "17", "ORDR", "DocEntry", "Documents" } };

	Company company;
	String[] type;
	Map<String, List<Map<String, String>>> tables = new LinkedHashMap<>();

	public BusinessObject(Object other) {
		BusinessObject o = (BusinessObject) other;
		company = o.company;
		type = o.type;
		tables = o.tables;
	}

	private BusinessObject(Company company, String[] type) {
		this.company = company;
		this.type = type;
	}

	static String[] type(Object id) {
		for (String[] t : TYPES)
			if (t[0].equals(String.valueOf(id)) || t[1].equals(id)) return t;
		// Any object type other than business partners (2), items (4) and orders (17) ends here,
		// unlike the DI API, which serves many more object types.
		throw new com.sap.smb.sbo.wrapper.com.ComFailException(-1100, "Object type " + id + " is not supported");
	}

	static BusinessObject create(Company company, Integer id, Element bo) {
		BusinessObject b = new BusinessObject(company, type(id != null ? id : Integer.valueOf(Xml.child(Xml.child(bo, "AdmInfo"), "Object").getTextContent().trim())));
		if (bo != null) b.read(bo, true);
		try {
			return (BusinessObject) Class.forName("com.sap.smb.sbo.api." + b.type[3]).getConstructor(Object.class).newInstance(b);
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}

	private void read(Element bo, boolean replace) {
		for (Element t : Xml.children(bo)) {
			if (t.getNodeName().equals("AdmInfo") || t.getNodeName().equals("QueryParams")) continue;
			List<Map<String, String>> rows = tables.computeIfAbsent(t.getNodeName(), k -> new ArrayList<>());
			List<Element> in = Xml.children(t);
			for (int i = 0; i < in.size(); i++) {
				if (i < rows.size() && !replace) rows.get(i).putAll(Xml.fields(in.get(i)));
				else if (i < rows.size()) rows.set(i, Xml.fields(in.get(i)));
				else rows.add(Xml.fields(in.get(i)));
			}
			if (replace) rows.subList(in.size(), rows.size()).clear();
		}
	}

	private Map<String, String> main() {
		if (tables.isEmpty()) tables.put(type[1], new ArrayList<>());
		List<Map<String, String>> rows = tables.values().iterator().next();
		if (rows.isEmpty()) rows.add(new LinkedHashMap<>());
		return rows.get(0);
	}

	private String key() {
		return main().get(type[2]);
	}

	private String record() {
		return type[0] + "|" + key();
	}

	public Integer add() {
		if (key() == null || key().isEmpty()) {
			if (!type[2].equals("DocEntry")) return company.fail(-5002, type[2] + " must be given");
			main().put("DocEntry", company.next(type[0]));
		}
		if (company.db().containsKey(record())) return company.fail(-2035, "This entry already exists in the following tables (" + type[1] + ")");
		company.db().put(record(), toXMLString());
		return company.done(key());
	}

	public Integer update() {
		if (!company.db().containsKey(record())) return company.fail(-2028, "No matching records found (" + type[1] + ")");
		company.db().put(record(), toXMLString());
		return company.done(key());
	}

	public Integer remove() {
		if (company.db().remove(record()) == null) return company.fail(-2028, "No matching records found (" + type[1] + ")");
		return company.done(key());
	}

	public String toXMLString() {
		return Xml.bom(type[0], tables);
	}

	public void updateFromXML(String xml) {
		read(Xml.children(Xml.parse(xml)).get(0), false);
	}

	public void replaceFromXML(String xml) {
		String key = key();
		read(Xml.children(Xml.parse(xml)).get(0), true);
		main().put(type[2], key);
	}

	public Integer close() {
		main().put("DocumentStatus", "bost_Close");
		return update();
	}

	public Integer cancel() {
		main().put("Cancelled", "tYES");
		return update();
	}

	public Object createCancellationDocument() {
		BusinessObject b = create(company, Integer.valueOf(type[0]), Xml.children(Xml.parse(toXMLString())).get(0));
		b.main().remove(type[2]);
		b.main().put("CancelledDocEntry", key());
		return b;
	}

	public void setAttachmentEntry(Integer entry) {
		main().put("AttachmentEntry", String.valueOf(entry));
	}

	List<Map<String, String>> rows() {
		List<Map<String, String>> all = new ArrayList<>();
		for (String xml : company.db().subMap(type[0] + "|", type[0] + "|\uffff").values())
			all.add(create(company, Integer.valueOf(type[0]), Xml.children(Xml.parse(xml)).get(0)).main());
		return all;
	}
}
