/*
 * Single script format, Javascript with code 0; toString returns the same qualified name whatever
 * the code.
 */
package com.sap.b1wf.engine.core.bpmn.enumeration;

public enum ScriptFormat {
	
	Javascript(0);
	
	private Integer format;

	ScriptFormat(Integer format) {
		this.format = format;
	}
	
	@Override
	public String toString() {

		switch (format) {
		case 0:
			return "ScriptFormat.Javascript";

		default:
			return "ScriptFormat.Javascript";
		}
	}
}
