/*
 * Three process types with codes 0, 1 and 2, which toString turns into qualified names.
 */
package com.sap.b1wf.engine.core.bpmn.enumeration;

/**
 * ProcessType: None | Private | Public = "None"
 */
public enum ProcessType {

	None(0),

	Private(1),

	Public(2);

	private Integer type;

	ProcessType(Integer type) {
		this.type = type;
	}

	@Override
	public String toString() {

		// A code outside 0 to 2 would fall back to the None text, the same as code 0.
		switch (type) {
		case 0:
			return "ProcessType.None";

		case 1:
			return "ProcessType.Private";

		case 2:
			return "ProcessType.Public";

		default:
			return "ProcessType.None";
		}
	}

}
