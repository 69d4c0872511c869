/*
 * Base flow node for events that pairs an event definition with an event type, which
 * setEventDefinition keeps in step.
 */
package com.sap.b1wf.engine.core.bpmn.events;

import com.sap.b1wf.engine.core.bpmn.common.FlowNode;
import com.sap.b1wf.engine.core.bpmn.enumeration.EventType;

public abstract class Event extends FlowNode {
	
	protected EventType eventType = EventType.None;
	
	protected EventDefinition eventDefinition;
	
	public Event() {
		super();
	}
	
	public EventType getEventType() {
		return this.eventType;
	}
	
	public void setEventType(EventType eventType) {
		this.eventType = eventType;
	}

	public EventDefinition getEventDefinition() {
		return eventDefinition;
	}

	/**
	 * Derives the type from the definition's class: null gives None, a timer gives Timer, a
	 * conditional gives Conditional, a terminate gives Terminate. Any other subclass leaves the
	 * previous type unchanged but is still stored.
	 */
	public void setEventDefinition(EventDefinition eventDefinition) {
		if(null==eventDefinition) {
			this.eventType = EventType.None;
		}else
		if(eventDefinition instanceof TimerEventDefinition) {
			this.eventType = EventType.Timer;
		}else
		if(eventDefinition instanceof ConditionalEventDefinition) {
			this.eventType = EventType.Conditional;
		}else
		if(eventDefinition instanceof TerminateEventDefinition) {
			this.eventType = EventType.Terminate;		
		}
		this.eventDefinition = eventDefinition;
	}
}
