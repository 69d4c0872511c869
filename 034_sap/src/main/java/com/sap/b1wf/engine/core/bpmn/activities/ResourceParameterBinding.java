/*
 * Pairs a resource parameter with the expression that supplies its value, both held in plain
 * mutable fields that subclasses can read directly.
 */
package com.sap.b1wf.engine.core.bpmn.activities;

import com.sap.b1wf.engine.core.bpmn.common.Expression;
import com.sap.b1wf.engine.core.bpmn.common.ResourceParameter;

public abstract class ResourceParameterBinding {

	protected ResourceParameter resourceParameter;
	protected Expression expression;

	public ResourceParameter getResourceParameter() {

		return resourceParameter;
	}

	public void setResourceParameter(ResourceParameter resourceParameter) {

		this.resourceParameter = resourceParameter;
	}

	public Expression getExpression() {

		return expression;
	}

	public void setExpression(Expression expression) {

		this.expression = expression;
	}

}
