/*
 * Exclusive gateway that picks exactly one outgoing sequence flow by running the condition script
 * of each non-default flow. The behavior's prepare creates a script manager bound to the arriving
 * execution. execute reads that manager back from the same execution service, evaluates the
 * conditions and queues the chosen flow. cleanup then removes the manager, so the three calls must
 * run in that order. If no condition holds, the default flow is taken.
 */
package com.sap.b1wf.engine.core.gateways;

import com.sap.b1wf.engine.common.FlowElementBehavior;
import com.sap.b1wf.engine.common.operation.AtomicOperationFlowElementExecution;
import com.sap.b1wf.engine.context.Context;
import com.sap.b1wf.engine.core.bpmn.common.FlowElement;
import com.sap.b1wf.engine.core.bpmn.common.SequenceFlow;
import com.sap.b1wf.engine.core.bpmn.foundation.BaseElement;
import com.sap.b1wf.engine.core.bpmn.gateways.ExclusiveGateway;
import com.sap.b1wf.engine.core.common.FFormalExpression;
import com.sap.b1wf.engine.core.common.FSequenceFlow;
import com.sap.b1wf.engine.entity.bpmn.ExecutionEntity;
import com.sap.b1wf.engine.entity.bpmn.FExecutionEntity;
import com.sap.b1wf.engine.exception.WFError;
import com.sap.b1wf.engine.exception.WFException;
import com.sap.b1wf.engine.script.ScriptContext;
import com.sap.b1wf.engine.script.ScriptManager;
import com.sap.b1wf.engine.service.ExecutionService;

import java.util.ArrayList;
import java.util.List;

/**
 * FExclusive Gateway represents a decision point where exactly one outgoing
 * path is taken: either the single accepted conditional flow or the default flow.
 * 
 * @see {@link com.sap.b1wf.engine.core.bpmn.gateways.ExclusiveGateway}
 * 
 * 
 */

public final class FExclusiveGateway extends ExclusiveGateway {

	@Override
	protected FlowElementBehavior createBehavior() {
		return new ExclusiveGatewayBehavior(this);
	}

	/**
	 * 初始化ScriptManager以及ScriptContext，对每个非默认的Outgoing执行条件的Script代码，<br />
	 * 收集满足条件的Flow，<br />
	 * 最终仅允许一个处于真条件的Flow，若没有则使用默认Flow
	 */

	public final static class ExclusiveGatewayBehavior extends FlowElementBehavior {

		public ExclusiveGatewayBehavior(final FlowElement element) {
			super(element);
		}

		public void prepare(final ExecutionEntity execution) {
			final ExecutionService svc = Context.getCommandContext().getExecutionService();
			svc.createScriptManager(Context.getCompany(), new ScriptContext((FExecutionEntity) execution));
		}

		public void execute(final ExecutionEntity execution) {
			final FExclusiveGateway gateway = (FExclusiveGateway) element;
			final ExecutionService svc = Context.getCommandContext().getExecutionService();
			final ScriptManager scriptManager = svc.getScriptManager();
			final List<SequenceFlow> outgoings = gateway.getOutgoings();
			final List<SequenceFlow> acceptedOutgoings = new ArrayList<SequenceFlow>();
			for (final SequenceFlow sequenceFlow : outgoings) {
				final FSequenceFlow flow = (FSequenceFlow) sequenceFlow;
				// The default flow is matched by tag id and is never evaluated; it is used only
				// when no other condition holds.
				if (null != gateway.getDefault()) {
					// if it's the same with default outgoing, do not evaluate
					if (flow.getTagId().equals(gateway.getDefault().getTagId())) {
						continue;
					}
				}
				// Both casts are unchecked, so every non-default outgoing flow must be an
				// FSequenceFlow with an FFormalExpression condition.
				final FFormalExpression expr = (FFormalExpression) flow.getExpression();
				final String result = scriptManager.eval(expr.getText()).toString();
				// Truthy results are matched case-insensitively: true, yes, t, y, 1 and -1 accept
				// the flow. A script returning Yes is accepted, while 0, false or any other text
				// is not.
				if (result.equalsIgnoreCase("true") || result.equalsIgnoreCase("yes") || result.equalsIgnoreCase("t") || result.equalsIgnoreCase("y") || result.equalsIgnoreCase("1") || result.equalsIgnoreCase("-1")) {
					acceptedOutgoings.add(flow);
				}
			}
			// Take three conditional flows and a default. Zero matches picks the default, and one
			// match picks that flow. Two matches throw TooMuchConditionalFlowAccepted even though
			// a default exists. Zero matches with no default throws NoAcceptedConditionalFlow.
			if (null == gateway.getDefault() && acceptedOutgoings.size() <= 0) {
				throw new WFException(WFError.NoAcceptedConditionalFlow);
			} else if (1 < acceptedOutgoings.size()) {
				throw new WFException(WFError.TooMuchConditionalFlowAccepted);
			}
			final SequenceFlow acceptedOutgoing = 0 < acceptedOutgoings.size() ? acceptedOutgoings.get(0) : gateway.getDefault();
			svc.addOperation(new AtomicOperationFlowElementExecution(acceptedOutgoing));
		}

		public void cleanup(final ExecutionEntity execution) {
			final ExecutionService svc = Context.getCommandContext().getExecutionService();
			svc.removeScriptManager();
		}
	}

	@Override
	public BaseElement newInstance() {
		return new FExclusiveGateway();
	}
}
