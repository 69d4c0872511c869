/*
 * Event definition holding a condition expression; attaching it to an Event sets that event's type
 * to Conditional.
 */
package com.sap.b1wf.engine.core.bpmn.events;

import com.sap.b1wf.engine.core.bpmn.common.Expression;

public abstract class ConditionalEventDefinition extends EventDefinition {

	protected Expression condExpr;

	public Expression getCondExpr() {
		return condExpr;
	}

	public void setCondExpr(Expression condExpr) {
		this.condExpr = condExpr;
	}
}
