/*
 * Holds its own copy of the start parameter data object that is passed to the one-argument
 * constructor, so it can be read back later.
 */
package com.sap.b1wf.engine.ext;

import com.sap.b1wf.engine.core.data.FDataObject;

public final class StartContext {

	private FDataObject startParam;
	
	public StartContext() {
		
	}
	
	public StartContext(FDataObject param) {
		startParam = new FDataObject(param);
	}
	public Object getStartDataObject(String key) {
		//TODO, need consider key's role
		return startParam;
	}
}
