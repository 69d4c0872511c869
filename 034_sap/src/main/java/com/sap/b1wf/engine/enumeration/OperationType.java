/*
 * Names the row operations that can be applied to a selected table.
 */
package com.sap.b1wf.engine.enumeration;

/**
 * Enum of the operations of selected table
 *
 */
public enum OperationType {
	INSERT,
	UPDATE,
	DELETE
}
