/*
 * Carries one operation to the scheduler's worker thread. The caller fills op, companyName and the
 * parameters. The worker sets result or error and then marks the request complete, and the waiting
 * caller polls that flag.
 */
package com.sap.b1wf.engine.script;

import com.sap.b1wf.engine.enumeration.ScriptEngineOperation;

public class ScriptEngineRequest
{
	public ScriptEngineOperation op;
	public String companyName;
	
	public boolean getComplete() {
		synchronized(this) {
			return this.complete;
		}
	}
	
	public void setComplete(boolean complete) {
		synchronized(this) {
			this.complete = complete;	
		}
	}
	
	public Object para1 = null;
	public Object para2 = null;
	public Object para3 = null;
	
	public Object error = null;
	public Object result = null;
	
	private volatile boolean complete = false;
}
