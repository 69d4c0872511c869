/*
 * Connection between two flow nodes; an outgoing flow of an exclusive gateway carries the
 * condition expression that decides whether it is taken.
 */
package com.sap.b1wf.engine.core.bpmn.common;

public abstract class SequenceFlow extends FlowElement {
	protected FlowNode sourceRef;
	protected FlowNode targetRef;
	protected Expression expression;

	public FlowNode getSourceRef() { return sourceRef; }
	public void setSourceRef(FlowNode sourceRef) { this.sourceRef = sourceRef; }
	public FlowNode getTargetRef() { return targetRef; }
	public void setTargetRef(FlowNode targetRef) { this.targetRef = targetRef; }
	/**
	 * The condition expression, null for an unconditional flow.
	 */
	public Expression getExpression() { return expression; }
	public void setExpression(Expression expression) { this.expression = expression; }
}
