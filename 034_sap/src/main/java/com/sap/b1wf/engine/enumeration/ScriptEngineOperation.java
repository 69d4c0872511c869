/*
 * Names the steps of working with a script engine: create it, put objects, evaluate.
 */
package com.sap.b1wf.engine.enumeration;

public enum ScriptEngineOperation {
	Create,
	Put,	//put object into engine scope
	Eval
}
