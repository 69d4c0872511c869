/*
 * Timer start event definition kinds; toString gives the text each constant holds, such as
 * "timerCycle".
 */
package com.sap.b1wf.engine.enumeration;

/**
 * 
 * Timer start event definition types
 * 
 */
public enum TimerType {
	due("timerDue"), date("timerDate"), cycle("timerCycle");

	private String type;

	private TimerType(String type) {
		this.type = type;
	}

	@Override
	public String toString() {
		return type;
	}
}
