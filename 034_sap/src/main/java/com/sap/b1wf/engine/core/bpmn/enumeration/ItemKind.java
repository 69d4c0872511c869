/*
 * Two item kinds with codes 0 and 1, which toString turns into qualified names.
 */
package com.sap.b1wf.engine.core.bpmn.enumeration;

/**
 * ItemKind: Information | Physical = "Information"
 */
public enum ItemKind {

	Information(0),

	Physical(1);

	private Integer kind;

	ItemKind(Integer kind) {
		this.kind = kind;
	}

	@Override
	public String toString() {

		// Any other code would fall back to the Information text, the same as code 0.
		switch (kind) {
		case 0:
			return "ItemKind.Information";

		case 1:
			return "ItemKind.Physical";

		default:
			return "ItemKind.Information";
		}
	}
}
