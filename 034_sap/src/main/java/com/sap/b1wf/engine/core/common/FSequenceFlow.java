/*
 * Concrete sequence flow whose behavior moves execution along the flow. Running it looks up the
 * target node and queues an atomic operation for that node on the current command's execution
 * service. The target is therefore run later from that queue, not inside this call. Prepare and
 * cleanup do nothing.
 */
package com.sap.b1wf.engine.core.common;

import com.sap.b1wf.engine.common.FlowElementBehavior;
import com.sap.b1wf.engine.common.operation.AtomicOperationFlowElementExecution;
import com.sap.b1wf.engine.context.Context;
import com.sap.b1wf.engine.core.bpmn.common.FlowElement;
import com.sap.b1wf.engine.core.bpmn.common.FlowNode;
import com.sap.b1wf.engine.core.bpmn.common.SequenceFlow;
import com.sap.b1wf.engine.core.bpmn.foundation.BaseElement;
import com.sap.b1wf.engine.entity.bpmn.ExecutionEntity;
import com.sap.b1wf.engine.service.ExecutionService;

public final class FSequenceFlow extends SequenceFlow {

	public FSequenceFlow() {
		super();
	}

	/**
	 * Sets only the inherited tag id and name; the target reference stays unset here, and execute
	 * reads it later.
	 */
	public FSequenceFlow(String id, String name) {
		this.tagId = id;
		this.tagName = name;
	}

	@Override
	protected FlowElementBehavior createBehavior() {
		return new SequenceFlowBehavior(this);
	}

	@Override
	public BaseElement newInstance() {
		return new FSequenceFlow();
	}

	/**
	 * Bound to the element given at construction; execute casts that element to FSequenceFlow, so
	 * it works only for sequence flows of this class.
	 */
	public static final class SequenceFlowBehavior extends FlowElementBehavior {

		public SequenceFlowBehavior(FlowElement element) {
			super(element);
		}

		@Override
		public void prepare(ExecutionEntity execution) {
			// Nothing needed
		}

		@Override
		public void execute(ExecutionEntity execution) {
			FSequenceFlow flow = (FSequenceFlow) element;
			FlowNode target = flow.getTargetRef();
			// The service is taken from the active command context, so execute must run inside a
			// command.
			ExecutionService svc = Context.getCommandContext().getExecutionService();
			AtomicOperationFlowElementExecution aot = new AtomicOperationFlowElementExecution(target);
			svc.addOperation(aot);
		}

		@Override
		public void cleanup(ExecutionEntity execution) {
			// Nothing needed
		}

	}
}
