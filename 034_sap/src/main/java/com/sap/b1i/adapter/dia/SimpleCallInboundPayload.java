/*
 * Inbound payload that carries a class name, a function name and a growing parameter list; the
 * package-private setters and addParameters fill it, and the getters read it back.
 */
package com.sap.b1i.adapter.dia;

import java.util.ArrayList;
import java.util.List;

/**
 * Payload of a SimpleCall: a class, one of its functions and the function's parameters.
 */
class SimpleCallInboundPayload extends InboundPayload {

	private String className;
	private String funcName;
	private List parameters = new ArrayList();

	String getClassName() {
		return className;
	}

	void setClassName(String className) {
		this.className = className;
	}

	String getFuncName() {
		return funcName;
	}

	void setFuncName(String funcName) {
		this.funcName = funcName;
	}

	/**
	 * Returns the live list, not a copy, so a caller's changes reach this payload.
	 */
	List getParameters() {
		return parameters;
	}

	/**
	 * Appends after any earlier parameters and never replaces them, so two calls keep both
	 * batches; a null list throws NullPointerException.
	 */
	void addParameters(List params) {
		parameters.addAll(params);
	}

	public String toString() {
		return "\r\n class: " + className + "\r\n function: " + funcName + "\r\n parameters: " + parameters;
	}
}
