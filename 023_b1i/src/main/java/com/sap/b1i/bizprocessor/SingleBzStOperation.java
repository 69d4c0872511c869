package com.sap.b1i.bizprocessor;

import java.util.ArrayList;

/**
 * One operation on the document store, executed by BizStoreAccessor.execSingleOp.
 */
public abstract class SingleBzStOperation {

	/**
	 * A key of a document. Stored: the key name, its value and whether one document of the
	 * group only may hold the value. Found by a KEY access: the document holding the key is
	 * given by alias and, in keyval, its name.
	 */
	public static class KeyDefinition {
		public final String name;
		public final boolean unique;
		public final String alias;
		public final String keyval;

		KeyDefinition(String name, boolean unique, String alias, String keyval) {
			this.name = name;
			this.unique = unique;
			this.alias = alias;
			this.keyval = keyval;
		}
	}

	final String dataset;
	final String group;
	final String op;
	final String alias;
	final String name;
	final ArrayList<KeyDefinition> keys = new ArrayList<KeyDefinition>();
	private int keyPos = 0;

	SingleBzStOperation(String dataset, String group, String op, String alias, String name) {
		this.dataset = dataset;
		this.group = group;
		this.op = op;
		this.alias = alias == null || alias.length() == 0 ? BizStoreURI.UNIFIED : alias;
		this.name = name;
	}

	/** @param first true: restart at the first key definition; @return null after the last */
	public synchronized KeyDefinition getNextKeyDefinition(boolean first) {
		if (first)
			keyPos = 0;
		return keyPos < keys.size() ? keys.get(keyPos++) : null;
	}

	String uri(String alias, String name) {
		return "/" + dataset + "/" + group + "/" + name + "(" + alias + ")";
	}
}
