/*
 * Concrete item definition that adds a B1-object flag and a structure reference, with a copy
 * constructor that carries both over on top of the parent's copy.
 */
package com.sap.b1wf.engine.core.common;

import com.sap.b1wf.engine.core.bpmn.common.ItemDefinition;
import com.sap.b1wf.engine.core.bpmn.foundation.BaseElement;

public final class FItemDefinition extends ItemDefinition {
	public FItemDefinition() {
		super();
	}

	/**
	 * Field initializers run before this body, so the copied flag and reference replace the
	 * defaults false and null.
	 */
	public FItemDefinition(FItemDefinition item) {
		super(item);
		this.isB1Object = item.isB1Object();
		this.structureRef = item.getStructureRef();
	}

	private boolean isB1Object = false;
	private String structureRef;

	/**
	 * @return whether the item is a B1 object
	 */
	public boolean isB1Object() {
		return isB1Object;
	}

	/**
	 * @param isB1Object
	 *            whether the item is a B1 object
	 */
	public void setB1Object(boolean isB1Object) {
		this.isB1Object = isB1Object;
	}

	public String getStructureRef() {
		return structureRef;
	}

	public void setStructureRef(String structureRef) {
		this.structureRef = structureRef;
	}

	@Override
	public BaseElement newInstance() {
		return new FItemDefinition();
	}
}
