/*
 * Four task priorities whose decimal codes run from 0 for Critical to 3 for Low.
 */
package com.sap.b1wf.engine.core.bpmn.enumeration;

/**
 * Priority of a work list task; defaults to Medium.
 */
public enum TaskPriority {

	Critical("0"),

	High("1"),

	Medium("2"),

	Low("3");

	private final int priority;

	TaskPriority(int priority) {
		this.priority = priority;
	}
	
	/**
	 * Parses the decimal string, so High gets 1.
	 */
	TaskPriority(String priority) {
		this.priority = Integer.parseInt(priority);
	}

	@Override
	public String toString() {
		return String.format("%d", priority);
	}

	/**
	 * Null or empty input gives Medium. Otherwise the input must equal the decimal code, so "1"
	 * gives High, while "01" or "7" throws RuntimeException.
	 */
	public static TaskPriority fromString(String id) {

		if ((null == id) || id.isEmpty()) {
			return TaskPriority.Medium;
		}

		TaskPriority[] values = TaskPriority.class.getEnumConstants();
		for (int i = 0; i < values.length; ++i) {
			if (values[i].toString().equalsIgnoreCase(id)) {
				return values[i];
			}
		}

		throw new RuntimeException("Invalid WorkListPriority id = " + id);
	}
}
