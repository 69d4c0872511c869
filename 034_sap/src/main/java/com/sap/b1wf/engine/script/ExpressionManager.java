/*
 * Lazily creates one WFScriptEngine on first use and forwards bindings and evaluation to it.
 */
package com.sap.b1wf.engine.script;

import com.sap.b1wf.engine.log.LogHelper;

public final class ExpressionManager {

	public WFScriptEngine getScriptEngine() {
		if (null == this.scriptEngine)
		{
			try {
				this.scriptEngine = new WFScriptEngine();
			} catch(Exception e) {
				// A failed creation is logged, rethrown with its cause and leaves the field null,
				// so the next getScriptEngine call tries again.
				this.scriptEngine = null;
				LogHelper.getInstance().logException(e);
				throw new IllegalStateException("Script engine could not be created", e);
			}	
		}
		return this.scriptEngine;
	}

	private WFScriptEngine scriptEngine = null;

	public void put(String name, Object objRef) {
		getScriptEngine().put(name, objRef);
	}

	public Object eval(String script) {
		return getScriptEngine().eval(script);
	}
}
