/*
 * One assignment of a data association, read from its from expression; a Command assignment
 * carries a command (such as based-on, expr:'B') instead of a value.
 */
package com.sap.b1wf.engine.core.bpmn.data;

import com.sap.b1wf.engine.core.bpmn.common.Expression;
import com.sap.b1wf.engine.core.bpmn.foundation.BaseElement;
import com.sap.b1wf.engine.core.data.FAssignment;
import com.sap.b1wf.engine.enumeration.AssignmentType;

public abstract class Assignment extends BaseElement {
	protected Expression from;
	protected AssignmentType assignmentType = AssignmentType.Default;

	public Expression getFrom() { return from; }
	public void setFrom(Expression from) { this.from = from; }
	public AssignmentType getAssignmentType() { return assignmentType; }
	public void setAssignmentType(AssignmentType assignmentType) { this.assignmentType = assignmentType; }

	@Override
	public BaseElement newInstance() {
		return new FAssignment();
	}
}
