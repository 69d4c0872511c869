package com.sap.b1wf.engine.core.bpmn.humaninteraction;

import com.sap.b1wf.engine.core.bpmn.process.Performer;

/**
 * Abstract base for human performers, adding nothing to Performer.
 */
public abstract class HumanPerformer extends Performer {
	
	public HumanPerformer() {
		super();
	}

}
