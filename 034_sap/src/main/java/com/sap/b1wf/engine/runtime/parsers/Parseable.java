/*
 * Marker interface bounding the result type that Parser.parse may return.
 */
package com.sap.b1wf.engine.runtime.parsers;

public interface Parseable {
	// marker interface
}
