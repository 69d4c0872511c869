package com.sap.b1i.bizprocessor;

/**
 * Stores a document (STO) or a document and its keys (STK). A unique key value moves to the
 * stored document from any other document of the group.
 */
public class SingleBzStStoreOperation extends SingleBzStOperation {
	final byte[] payload;
	final String initiator;
	String plType;

	/**
	 * @param payload   null for a document without payload
	 * @param mode      reserved, 0
	 * @param initiator who stores the document
	 */
	public SingleBzStStoreOperation(String dataset, String group, String op, byte[] payload, String alias, String name,
			int mode, String initiator) {
		super(dataset, group, op, alias, name);
		this.payload = payload;
		this.initiator = initiator == null ? "" : initiator;
		this.plType = PLTConvPool.guessPlType(payload, name);
	}

	public synchronized void addKeyDefinition(String keyName, boolean unique, String keyval) {
		keys.add(new KeyDefinition(keyName, unique, alias, keyval));
	}
}
