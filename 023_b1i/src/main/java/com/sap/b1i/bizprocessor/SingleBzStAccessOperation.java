package com.sap.b1i.bizprocessor;

import java.util.ArrayList;

/**
 * Reads (SEL), deletes (DEL) documents of a group by name, or finds them by a key (KEY).
 * Names and key values are compared by EQ (equal) or LI (SQL LIKE pattern).
 */
public class SingleBzStAccessOperation extends SingleBzStOperation {
	final String flag;
	final String extra;
	final String cmp;
	final int maxRows;
	final boolean withPayload;
	final int offset;
	final ArrayList<byte[]> payloads = new ArrayList<byte[]>();
	final ArrayList<String> types = new ArrayList<String>();
	final ArrayList<String> names = new ArrayList<String>();

	/** SEL/DEL of the document name in alias, compared by EQ; maxRows 0: no limit. */
	public SingleBzStAccessOperation(String dataset, String group, String op, String alias, String flag, String name,
			int maxRows, boolean withPayload) {
		this(dataset, group, op, alias, flag, name, "", "EQ", maxRows, withPayload, 0);
	}

	public SingleBzStAccessOperation(String dataset, String group, String op, String aliasOrKey, String flag,
			String value, String extra, String cmp, int maxRows, boolean withPayload) {
		this(dataset, group, op, aliasOrKey, flag, value, extra, cmp, maxRows, withPayload, 0);
	}

	/**
	 * @param aliasOrKey SEL/DEL: the alias of the names; KEY: the key name
	 * @param flag       KEY: "true" finds unique keys only
	 * @param value      SEL/DEL: document name; KEY: key value (pattern with LI)
	 * @param extra      KEY: if not empty, only documents of this alias
	 * @param offset     number of found documents skipped
	 */
	public SingleBzStAccessOperation(String dataset, String group, String op, String aliasOrKey, String flag,
			String value, String extra, String cmp, int maxRows, boolean withPayload, int offset) {
		super(dataset, group, op, aliasOrKey, value);
		this.flag = flag;
		this.extra = extra == null ? "" : extra;
		this.cmp = cmp;
		this.maxRows = maxRows;
		this.withPayload = withPayload;
		this.offset = offset;
	}

	public synchronized int getPayloadCount() {
		return names.size();
	}

	/** @return the payload of the i-th document found (null without payload) */
	public synchronized byte[] getPayloadDoc(int i) {
		return payloads.get(i);
	}

	public synchronized String getPayloadType(int i) {
		return types.get(i);
	}

	public synchronized String getDocName(int i) {
		return names.get(i);
	}

	synchronized void found(String alias, String name, byte[] payload, String type, String unique) {
		names.add(name);
		payloads.add(payload);
		types.add(type);
		if (unique != null)
			keys.add(new KeyDefinition(this.alias, unique.equals("Y"), alias, name));
	}
}
