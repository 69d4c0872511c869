/*
 * Task that runs a script (JavaScript) automatically when reached.
 */
package com.sap.b1wf.engine.core.bpmn.activities;

import com.sap.b1wf.engine.core.bpmn.enumeration.ScriptFormat;
import com.sap.b1wf.engine.enumeration.TaskType;

public abstract class ScriptTask extends Task {
	/**
	 * Starts as Javascript and has no setter, so only subclasses or code in this package can
	 * change it.
	 */
	protected ScriptFormat scriptFormat = ScriptFormat.Javascript;
	/**
	 * Stays null until setScript is called.
	 */
	protected String script;

	public ScriptFormat getScriptFormat() { return scriptFormat; }
	public String getScript() { return script; }
	public void setScript(String script) { this.script = script; }

	@Override
	public TaskType getType() {
		return TaskType.ScriptTask;
	}
}
