/*
 * Exposes an entity's object type code as a string.
 */
package com.sap.b1wf.engine.entity;

public interface B1Entity
{
	String getObjectType();
}
