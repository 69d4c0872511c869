/*
 * Stand-in for the DI API's general service (com.sap.smb.sbo.api.GeneralService) of a user-defined object: keeps
 * its data by Code in the stand-in's in-memory company database.
 */
package com.sap.smb.sbo.api;

import com.sap.smb.sbo.wrapper.com.ComFailException;

public class GeneralService {

	private final Company company;
	private final String code;

	GeneralService(Company company, String code) {
		this.company = company;
		this.code = code;
	}

	public Object getDataInterface(Integer type) {
		return type == 1 ? new GeneralDataParams(null) : new GeneralData((Object) null);
	}

	public Object getDataInterfaceFromXMLString(String xml) {
		GeneralData d = (GeneralData) getDataInterface(Xml.parse(xml).getNodeName().equals("GeneralDataParams") ? 1 : 0);
		d.fields.putAll(Xml.fields(Xml.parse(xml)));
		return d;
	}

	private String record(GeneralData d) {
		String key = d.fields.get("Code");
		// Objects are found only by Code, so a document-type user-defined object, which the DI API
		// keys by DocEntry, fails here unless it also has a Code.
		if (key == null || key.isEmpty()) throw new ComFailException(-5002, "Code must be given");
		return "@" + code + "|" + key;
	}

	public IGeneralDataParams add(IGeneralData data) {
		GeneralData d = (GeneralData) data;
		if (company.db().putIfAbsent(record(d), d.toXMLString()) != null) throw new ComFailException(-2035, "This entry already exists (" + code + ")");
		GeneralDataParams p = new GeneralDataParams(null);
		p.fields.put("Code", d.fields.get("Code"));
		return p;
	}

	public IGeneralData getByParams(IGeneralDataParams params) {
		String xml = company.db().get(record((GeneralData) params));
		if (xml == null) throw new ComFailException(-2028, "No matching records found (" + code + ")");
		return (IGeneralData) getDataInterfaceFromXMLString(xml);
	}

	public void update(IGeneralData data) {
		GeneralData d = (GeneralData) data;
		if (company.db().replace(record(d), d.toXMLString()) == null) throw new ComFailException(-2028, "No matching records found (" + code + ")");
	}

	public void delete(IGeneralDataParams params) {
		if (company.db().remove(record((GeneralData) params)) == null) throw new ComFailException(-2028, "No matching records found (" + code + ")");
	}
}
