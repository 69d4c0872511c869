package com.sap.b1wf.engine.core.bpmn.humaninteraction;

/**
 * Abstract base for potential owners, a kind of human performer.
 */
public abstract class PotentialOwner extends HumanPerformer {
	
	public PotentialOwner() {
		super();
	}

}
