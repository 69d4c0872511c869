/*
 * Stand-in for the DI API's company connection (com.sap.smb.sbo.api.Company): login, transactions and an in-memory
 * company database per server and company name, in which the business objects, user tables and service data live.
 */
package com.sap.smb.sbo.api;

import com.sap.smb.sbo.wrapper.com.ComFailException;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

public class Company implements ICompany {

	private static final Map<String, TreeMap<String, String>> DATABASES = new HashMap<>();

	private String server = "", companyDB = "", userName = "", password = "", newKey = "", lastError = "";
	private int lastCode;
	private TreeMap<String, String> db, saved;

	public void setServer(String v) { server = v; }
	public void setCompanyDB(String v) { companyDB = v; }
	public void setUserName(String v) { userName = v; }
	public void setPassword(String v) { password = v; }

	public Integer connect() {
		if (companyDB.isEmpty() || userName.isEmpty()) return fail(-111, "Company and user name must be given");
		synchronized (DATABASES) {
			// A company not seen before starts as an empty database, and a user name not seen
			// before is registered with this password on its first connect, unlike the DI API,
			// which fails for a company or user that does not exist.
			TreeMap<String, String> d = DATABASES.computeIfAbsent(server + "|" + companyDB, k -> new TreeMap<>());
			String pw = d.putIfAbsent("!user|" + userName, password);
			if (pw != null && !pw.equals(password)) return fail(-4008, "Wrong user name or password");
			db = d;
		}
		return 0;
	}

	public void disconnect() {
		if (saved != null) endTransaction(SBOCOMConstants.BoWfTransOpt_wf_RollBack);
		db = null;
	}

	public void release() {
		disconnect();
	}

	public Boolean isConnected() {
		return db != null;
	}

	public Integer getLastErrorCode() { return lastCode; }
	public String getLastErrorDescription() { return lastError; }
	public String getNewObjectKey() { return newKey; }

	public void startTransaction() {
		if (saved != null) throw new ComFailException(-5002, "Transaction already started");
		saved = new TreeMap<>(db());
	}

	public void endTransaction(Integer option) {
		if (saved == null) throw new ComFailException(-5002, "No transaction started");
		if (SBOCOMConstants.BoWfTransOpt_wf_RollBack.equals(option)) {
			db.clear();
			db.putAll(saved);
		}
		saved = null;
	}

	public Boolean isInTransaction() {
		return saved != null;
	}

	public Object getBusinessObject(Integer type) {
		return type == 300 ? new Recordset(this) : BusinessObject.create(this, type, null);
	}

	public Object getBusinessObjectFromXML(String xml, Integer index) {
		return BusinessObject.create(this, null, Xml.children(Xml.parse(xml)).get(index));
	}

	/**
	 * Names only the BOM, the main table and the key field, not the full structure of the object
	 * that the DI API's schema gives.
	 */
	public String getBusinessObjectXmlSchema(Integer type) {
		String[] t = BusinessObject.type(type);
		return "<?xml version=\"1.0\"?><schema xmlns=\"http://www.w3.org/2001/XMLSchema\"><element name=\"BOM\"/><element name=\"" + t[1]
				+ "\"/><element name=\"" + t[2] + "\" type=\"string\"/></schema>";
	}

	public CompanyService getCompanyService() {
		db();
		return new CompanyService(this);
	}

	public UserTables getUserTables() {
		db();
		return new UserTables(this);
	}

	TreeMap<String, String> db() {
		if (db == null) throw new ComFailException(-1101, "Not connected to a company");
		return db;
	}

	Integer fail(int code, String text) {
		lastCode = code;
		lastError = text;
		return code;
	}

	Integer done(String key) {
		newKey = key;
		lastCode = 0;
		lastError = "";
		return 0;
	}

	Object find(Integer type, String key) {
		String xml = db().get(type + "|" + key);
		return xml == null ? null : BusinessObject.create(this, type, Xml.children(Xml.parse(xml)).get(0));
	}

	String next(String counter) {
		String n = String.valueOf(Integer.parseInt(db().getOrDefault("#" + counter, "0")) + 1);
		db.put("#" + counter, n);
		return n;
	}
}
