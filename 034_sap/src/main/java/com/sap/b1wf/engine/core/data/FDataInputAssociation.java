/*
 * Concrete data input association that reads a command out of its assignments and can create
 * fresh, empty instances of itself.
 */
package com.sap.b1wf.engine.core.data;

import com.sap.b1wf.engine.core.bpmn.data.Assignment;
import com.sap.b1wf.engine.core.bpmn.data.DataInputAssociation;
import com.sap.b1wf.engine.core.bpmn.foundation.BaseElement;
import com.sap.b1wf.engine.core.common.FFormalExpression;
import com.sap.b1wf.engine.enumeration.AssignmentCommand;
import com.sap.b1wf.engine.enumeration.AssignmentType;

public final class FDataInputAssociation extends DataInputAssociation {
	/**
	 * Scans assignments in order. The first Command-type assignment whose from-expression text
	 * equals "expr:'B'", ignoring case, gives BasedOn. Anything else, including an empty
	 * assignment list, gives None. That from-expression must be an FFormalExpression with non-null
	 * text, or the cast or the comparison throws.
	 */
	public AssignmentCommand getAssignmentCommand() {
		for (Assignment assignment : getAssignments()) {
			if (AssignmentType.Command == assignment.getAssignmentType()) {
				FFormalExpression expr = (FFormalExpression) assignment.getFrom();
				if (expr.getText().equalsIgnoreCase("expr:'B'")) {
					return AssignmentCommand.BasedOn;
				}
			}
		}
		return AssignmentCommand.None;
	}

	@Override
	public BaseElement newInstance() {
		return new FDataInputAssociation();
	}
}
