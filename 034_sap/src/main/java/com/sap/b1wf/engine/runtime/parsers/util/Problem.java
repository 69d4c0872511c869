/*
 * Describes one parse problem as a message, an optional resource name, and a line and column that
 * stay -1 when unknown.
 */
package com.sap.b1wf.engine.runtime.parsers.util;

import org.xml.sax.SAXParseException;

public final class Problem {
	protected String message;
	protected String resource;
	protected int line = -1;
	protected int column = -1;

	public Problem(Exception ex, String resource) {
		// Join the messages of the whole cause chain
		Throwable currentException = ex;
		// Messages of the exception and each cause are joined with colons, so message a caused by
		// message b gives a:b.
		while (currentException != null) {
			if (message == null) message = currentException.getMessage();
			else {
				message = message + ":" + currentException.getMessage();
			}
			currentException = currentException.getCause();
		}

		this.resource = resource;
		if (ex instanceof SAXParseException) {
			this.line = ((SAXParseException)ex).getLineNumber();
			this.column = ((SAXParseException)ex).getColumnNumber();
		}
	}

	public Problem(String message, String resource, Element element) {
		this.message = message;
		this.resource = resource;
		if (element != null) {
			this.line = element.getLine();
			this.column = element.getColumn();
		}
	}

	@Override
	public String toString() {
		// Formats as message, resource, line and column separated by bars, leaving out the
		// resource part when it is null.
		return message + (resource != null ? " | " + resource : "") + " | line " + line + " | column " + column;
	}
}
