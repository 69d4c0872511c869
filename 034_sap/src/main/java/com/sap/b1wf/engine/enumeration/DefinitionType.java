/*
 * Definition start kinds whose toString gives the numeric ids 1, 2 and 4, each a distinct power of
 * two.
 */
package com.sap.b1wf.engine.enumeration;

public enum DefinitionType {
	ManualStart(1), TimerStart(2), ConditionalStart(4);

	private int id;

	private DefinitionType(int id){
		this.id = id;
	}
	
	@Override
	public String toString() {
		return String.valueOf(id);
	}
}
