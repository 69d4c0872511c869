/*
 * Start event that holds an optional start parameter data object and, when run, passes control to
 * its single outgoing sequence flow. createBehavior supplies a behavior whose prepare and cleanup
 * do nothing. All the work is in execute, which checks the outgoing flows and queues the one flow
 * on the execution service of the current command context.
 */
package com.sap.b1wf.engine.core.events;

import com.sap.b1wf.engine.common.FlowElementBehavior;
import com.sap.b1wf.engine.common.operation.AtomicOperationFlowElementExecution;
import com.sap.b1wf.engine.context.Context;
import com.sap.b1wf.engine.core.bpmn.common.FlowElement;
import com.sap.b1wf.engine.core.bpmn.common.SequenceFlow;
import com.sap.b1wf.engine.core.bpmn.data.DataObject;
import com.sap.b1wf.engine.core.bpmn.events.StartEvent;
import com.sap.b1wf.engine.core.bpmn.foundation.BaseElement;
import com.sap.b1wf.engine.entity.bpmn.ExecutionEntity;
import com.sap.b1wf.engine.exception.WFError;
import com.sap.b1wf.engine.exception.WFException;
import com.sap.b1wf.engine.service.ExecutionService;

/**
 * Start Event is the starting point of a Process.
 * 
 * @see {@link com.sap.b1wf.engine.core.bpmn.events.StartEvent}
 *
 */
public final class FStartEvent extends StartEvent {
	
	/**
	 * Data object set through setStartParam and returned unchanged by getStartParam.
	 */
	private DataObject startParam;
	
	public DataObject getStartParam() {
		return startParam;
	}

	public void setStartParam(DataObject startParam) {
		this.startParam = startParam;
	}

	protected FlowElementBehavior createBehavior() {
		return new StartEventBehavior(this);
	}
	/**
	 * StartEvent不执行任何脚本，仅将唯一的Outgoing流出
	 *
	 */
	public final static class StartEventBehavior extends FlowElementBehavior {

		public StartEventBehavior(FlowElement element) {
			super(element);
		}
		
		public void prepare(ExecutionEntity execution) {
		}

		/**
		 * 创建Operation执行Outgoing流出
		 */
		public void execute(ExecutionEntity execution) {
			// The cast holds because createBehavior passes this FStartEvent as the element.
			FStartEvent startEvent = (FStartEvent) element;
			final ExecutionService svc = Context.getCommandContext().getExecutionService();
			// only 1 outgoing flow
			if (null != startEvent.getOutgoings() && startEvent.getOutgoings().size() > 0) {
				// A null or empty outgoing list ends in OutgoingFlowNotFound, and two or more
				// flows end in TooMuchOutgoingFlowFound, so the loop below always queues exactly
				// one operation.
				if (1 < startEvent.getOutgoings().size()) {
					throw new WFException(WFError.TooMuchOutgoingFlowFound);
				}
				for (final SequenceFlow flow : startEvent.getOutgoings()) {
					svc.addOperation(new AtomicOperationFlowElementExecution(flow));
				}
			} else {
				throw new WFException(WFError.OutgoingFlowNotFound);
			}
		}

		public void cleanup(ExecutionEntity execution) {
		}
	}
	
	@Override
	public BaseElement newInstance() {
		return new FStartEvent();
	}
}
