/*
 * Parallel gateway that either splits one arriving execution into one sub execution per outgoing
 * flow, or joins sibling executions once one has arrived for every incoming flow. Which role
 * applies depends only on the incoming count: exactly one means split, any other count means join.
 * Each branch runs at once inside an execution service pushed onto the command context. State
 * changes are written through an EntityManager so that later arrivals can find them.
 */
package com.sap.b1wf.engine.core.gateways;

import com.sap.b1wf.engine.common.FlowElementBehavior;
import com.sap.b1wf.engine.common.operation.AtomicOperationFlowElementExecution;
import com.sap.b1wf.engine.context.Context;
import com.sap.b1wf.engine.core.bpmn.common.FlowElement;
import com.sap.b1wf.engine.core.bpmn.common.SequenceFlow;
import com.sap.b1wf.engine.core.bpmn.foundation.BaseElement;
import com.sap.b1wf.engine.core.bpmn.gateways.ParallelGateway;
import com.sap.b1wf.engine.core.data.FDataObject;
import com.sap.b1wf.engine.entity.bpmn.ExecutionEntity;
import com.sap.b1wf.engine.entity.bpmn.FExecutionEntity;
import com.sap.b1wf.engine.exception.WFError;
import com.sap.b1wf.engine.exception.WFException;
import com.sap.b1wf.engine.runtime.manager.EntityManager;
import com.sap.b1wf.engine.service.ExecutionService;

import java.util.List;
import java.util.Map;

/**
 * Parallel gateway splits the flow into one sub execution per outgoing flow,
 * and joins the waiting executions once all incoming branches have arrived.
 * 
 * @see {@link com.sap.b1wf.engine.core.bpmn.gateways.ParallelGateway}
 * 
 * 
 */
public final class FParallelGateway extends ParallelGateway {
	
	protected FlowElementBehavior createBehavior() {
		return new ParallelGatewayBehavior(this);
	}
	
	/**
	 * 如果此Parallel Gateway仅有一个Incomings，则每个Outgoings创建一个子Execution，并依次执行。<br />
	 * 如果Incomings为多个，则当等待中的Execution数量与Incomings数量相同时，合并数据并继续执行父Execution。
	 * 
	 */
	public final static class ParallelGatewayBehavior extends FlowElementBehavior {

		public ParallelGatewayBehavior(FlowElement element) {
			super(element);
		}

		public void prepare(ExecutionEntity execution) {
		}

		public void execute(ExecutionEntity execution) {
			final EntityManager em = new EntityManager();
			final FParallelGateway gateway = (FParallelGateway) element;
			final List<SequenceFlow> outgoings = gateway.getOutgoings();
			final List<SequenceFlow> incomings = gateway.getIncomings();
			final ExecutionEntity parentExecution;
			if (null != outgoings && outgoings.size() > 0) {
				// Split: the arriving execution is marked inactive and persisted. Each outgoing
				// flow then gets its own sub execution, positioned at this gateway's tag id.
				if (1 == incomings.size()) {// has only one incoming flow
					execution.setActive(false);
					em.update(execution);
					for (final SequenceFlow sequenceFlow : outgoings) {
						final FExecutionEntity subExecution = FExecutionEntity.createSubExecution((FExecutionEntity) execution);
						subExecution.setActId(gateway.getTagId());
						em.insert(subExecution);
						// Each branch gets a freshly pushed execution service. executeAll runs the
						// flow queued here on the sub execution, and the matching
						// pollExecutionService call follows before the next branch starts.
						Context.getCommandContext().pushExecutionService();
						final ExecutionService svc = Context.getCommandContext().getExecutionService();
						svc.addOperation(new AtomicOperationFlowElementExecution(sequenceFlow));
						svc.executeAll(subExecution);
						Context.getCommandContext().pollExecutionService();
					}
				} else {
					// Join: this execution is marked inactive and persisted first, so the query
					// below counts it among the waiting siblings.
					execution.setActive(false);
					em.update(execution);
					parentExecution = execution.getParent();
					for (final SequenceFlow sequenceFlow : incomings) {
						sequenceFlow.getSourceRef();
					}
					// Used as a query template, so em.find returns the inactive executions that
					// share this execution's parent.
					final ExecutionEntity brother = new ExecutionEntity();
					brother.setParent(parentExecution);
					brother.setActive(false);
					final List<ExecutionEntity> waitingBrothers = em.find(brother);
					if (null != waitingBrothers && 0 < waitingBrothers.size()) {
						// With three incoming flows, the first two arrivals find one and two
						// waiting siblings and simply stay inactive. The third arrival finds three
						// and performs the join.
						if (gateway.incomings.size() == waitingBrothers.size()) {
							// copy the data items of all waiting executions into the parent
							final FExecutionEntity fparentExecution = (FExecutionEntity) parentExecution;
							for (final ExecutionEntity childExecution : waitingBrothers) {
								// Each child's item values are copied into the parent's matching
								// items, looked up by data object tag id and item key. When two
								// children hold the same item, the child later in the find result
								// wins.
								final Map<String, FDataObject> dataContext = childExecution.getDataContex();
								for (final String tagId : dataContext.keySet()) {
									final FDataObject dataObject = fparentExecution.getDataObject(tagId);
									final Map<String, FDataObject.DataItem> dataItems = dataContext.get(tagId).getItems();
									for (final String itemKey : dataItems.keySet()) {
										dataObject.getItems().get(itemKey).setValue(dataItems.get(itemKey).getValue());
									}
								}
							}
							// The parent is reactivated and persisted before its outgoing flows
							// run. Each flow runs on the parent execution in its own pushed
							// execution service.
							parentExecution.setActive(true);
							em.update(parentExecution);
							for (final SequenceFlow sequenceFlow : outgoings) {
								Context.getCommandContext().pushExecutionService();
								final ExecutionService svc = Context.getCommandContext().getExecutionService();
								svc.addOperation(new AtomicOperationFlowElementExecution(sequenceFlow));
								svc.executeAll((FExecutionEntity) parentExecution);
								Context.getCommandContext().pollExecutionService();								
							}
						} else {
							// wait
						}
					}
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
		return new FParallelGateway();
	}
}
