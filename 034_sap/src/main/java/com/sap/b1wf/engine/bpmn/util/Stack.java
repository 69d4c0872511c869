package com.sap.b1wf.engine.bpmn.util;

/**
 * Represents a stack in the object model
 */
public interface Stack {
	/**
	 * Adds a new stack to the variable and propagates it
	 */
	void push();
	/**
	 * Remove a stack from the variable and propagates it
	 */
	void pop();
}
