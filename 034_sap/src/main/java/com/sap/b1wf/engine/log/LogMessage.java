/*
 * A log text logged together with its parameters (message ids, levels), so appenders can read the
 * parameters while LogMessageRenderer prints the text alone.
 */
package com.sap.b1wf.engine.log;

public final class LogMessage {
	private String message;
	private Object[] params;

	public String getMessage() { return message; }
	public void setMessage(String message) { this.message = message; }
	public Object[] getParams() { return params; }
	public void setParams(Object[] params) { this.params = params; }

	@Override
	public String toString() {
		return message;
	}
}
