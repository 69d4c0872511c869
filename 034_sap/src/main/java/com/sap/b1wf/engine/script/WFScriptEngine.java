/*
 * Holds one script engine obtained through the scheduler and sends every eval and put back through
 * the scheduler, so the engine itself is only used on the scheduler's worker thread.
 */
package com.sap.b1wf.engine.script;

import javax.script.ScriptEngine;

public class WFScriptEngine {
	
	public static final String ENGINE_JAV8 = "jav8";
	public static final String ENGINE_RHINO = "rhino";	
	public static final String ENGINE_NASHORN = "nashorn";
	
	/**
	 * Overwritten by the scheduler with the name of the engine it actually loaded.
	 */
	public static String engineType = "rhino";
	
	private ScriptEngine engine = null;
	
	private ScriptEngine createScriptEngine() {
		return WFScriptEngineSchedular.getInstance().createScriptEngine();
	}

	WFScriptEngine() {
		engine = createScriptEngine();	
		assert(engine != null);
	}
	
	public Object eval(String script) {
		// Null, empty or whitespace-only scripts return null without queuing a request.
		if (null == script || script.trim().isEmpty()) {
			return null; //nothing need to do
		}
		return WFScriptEngineSchedular.getInstance().Eval(engine, script);
	}
	
	public void put(String name, Object objRef) {
		WFScriptEngineSchedular.getInstance().put(engine, name, objRef);
	}

}
