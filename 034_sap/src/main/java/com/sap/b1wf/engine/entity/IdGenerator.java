/*
 * Supplies the next identity string for a persistent class's table.
 */
package com.sap.b1wf.engine.entity;

public interface IdGenerator
{

	String generate(String companyDbName, Class<? extends PersistentObject> clz);

}
