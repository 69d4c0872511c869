/*
 * Evaluates scripts on a javax.script engine that is created on first use, trying Rhino first and
 * then Nashorn. eval and put both call checkScriptEngine first, which throws WFException when
 * neither engine is found. eval also rejects null or empty scripts and wraps any script failure in
 * WFException carrying its message.
 */
package com.sap.b1wf.engine.script;

import com.sap.b1wf.engine.enumeration.ScriptEngineType;
import com.sap.b1wf.engine.exception.WFError;
import com.sap.b1wf.engine.exception.WFException;

import javax.script.ScriptEngine;
import javax.script.ScriptEngineManager;

public final class ScriptManager {
	public ScriptManager() {
	}
	
	public ScriptEngineType getEngineType() {
		return this.scriptEngineType;
	}

	public Object eval(String script) {
		if (null == script || script.isEmpty()) {
			throw new WFException(WFError.EmptyScriptNotAllowed);
		}
		
		checkScriptEngine();
		try {
			return this.scriptEngine.eval(script);
		} catch(Exception e) {
			throw new WFException(WFError.ScriptExceptionRaised, e.getMessage());
		}
	}
	
	public void put(String name, Object reference) {
		checkScriptEngine();
		this.scriptEngine.put(name, reference);
	}
	
	private ScriptEngine scriptEngine;
	/**
	 * Reports Rhino until an engine exists, since getEngineType does not trigger creation.
	 */
	private ScriptEngineType scriptEngineType = ScriptEngineType.Rhino;
	
	private void checkScriptEngine() {
		if (null == this.scriptEngine) {
			ScriptEngineManager mgr = new ScriptEngineManager();
			
			try {
				this.scriptEngine = mgr.getEngineByName(ScriptEngineType.Rhino.toString());
				// The type is set before the lookup result is checked, and the Nashorn branch
				// overwrites it when Rhino returned null.
				this.scriptEngineType = ScriptEngineType.Rhino;
				if (null == this.scriptEngine) {
					this.scriptEngine = mgr.getEngineByName(ScriptEngineType.Nashorn.toString());
					this.scriptEngineType = ScriptEngineType.Nashorn;
				}
			}
			catch(Exception e) {
				this.scriptEngine = null;
				throw new WFException(WFError.ScriptEngineNotAvailable);
			}
			finally {
				// Turns a null result from both lookups into the same error that a thrown lookup
				// exception gives.
				if (null == this.scriptEngine) {
					throw new WFException(WFError.ScriptEngineNotAvailable);
				}
			}
		}
	}
}
