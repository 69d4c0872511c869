/*
 * Abstract element carrying a reference to the item definition that types its data.
 */
package com.sap.b1wf.engine.core.bpmn.data;

import com.sap.b1wf.engine.core.bpmn.common.ItemDefinition;
import com.sap.b1wf.engine.core.bpmn.foundation.BaseElement;
import com.sap.b1wf.engine.core.common.FItemDefinition;

public abstract class ItemAwareElement extends BaseElement {
	
	protected ItemDefinition itemSubjectRef;
	public ItemDefinition getItemSubjectRef() { return itemSubjectRef; }
	public void setItemSubjectRef(ItemDefinition itemSubjectRef) { this.itemSubjectRef = itemSubjectRef; }

	public ItemAwareElement() {
	}
	
	public ItemAwareElement(ItemAwareElement iwe) {
		super(iwe);
		// Builds a new FItemDefinition from the source's definition, so the copy gets its own
		// definition object; the cast requires that definition to be an FItemDefinition.
		this.itemSubjectRef = new FItemDefinition((FItemDefinition)iwe.getItemSubjectRef());
	}
}
