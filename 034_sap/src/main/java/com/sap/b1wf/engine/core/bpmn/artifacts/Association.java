/*
 * Abstract link between two base elements, holding the source, the target and a direction that
 * stays None until changed.
 */
package com.sap.b1wf.engine.core.bpmn.artifacts;

import com.sap.b1wf.engine.core.bpmn.foundation.BaseElement;

public abstract class Association extends Artifact {
	
	protected AssociationDirection associationDirection = AssociationDirection.None;
	
	/**
	 * The element from which the Association links.
	 */
	protected BaseElement sourceRef;
	
	/**
	 * The element to which the Association links.
	 */
	protected BaseElement targetRef;
}
