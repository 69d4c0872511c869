/*
 * Three association directions, each carrying an integer code 0, 1 or 2 that toString turns into a
 * qualified name.
 */
package com.sap.b1wf.engine.core.bpmn.artifacts;

public enum AssociationDirection {

	None(0),

	One(1),

	Both(2);

	private Integer direction = 0;

	AssociationDirection(Integer direction) {
		this.direction = direction;
	}

	@Override
	public String toString() {

		// A code outside 0 to 2 would fall back to the None text, but the constants only pass 0, 1
		// or 2.
		switch (direction) {
		case 0:
			return "AssociationDirection.None";

		case 1:
			return "AssociationDirection.One";

		case 2:
			return "AssociationDirection.Both";

		default:
			return "AssociationDirection.None";
		}
	}
}
