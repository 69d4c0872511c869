/*
 * Event definition holding a timer type and a timer expression, both null until set. Attaching it
 * to an Event sets that event's type to Timer.
 */
package com.sap.b1wf.engine.core.bpmn.events;

import com.sap.b1wf.engine.core.bpmn.common.Expression;
import com.sap.b1wf.engine.enumeration.TimerType;

public abstract class TimerEventDefinition extends EventDefinition {
	
	protected TimerType timerType;

	protected Expression timerExpr;

	public TimerEventDefinition() {
		super();
	}
	
	public Expression getTimerExpr() {
		return timerExpr;
	}
	
	public void setTimerExpr(Expression timerExpr) {
		this.timerExpr = timerExpr;
	}
	
	public TimerType getTimerType() {
		return timerType;
	}
	
	public void setTimerType(TimerType timerType) {
		this.timerType = timerType;
	}
}
