/*
 * Adds runtime behaviour to an execution: lookup of data objects by tag, filling them from start
 * input, and spawning child executions. Both applyContext methods go through getDataObject, which
 * checks the execution's data context before falling back to the process definition. A child made
 * by createSubExecution receives the parent's data-context map itself, so data written by either
 * is seen by both.
 */
package com.sap.b1wf.engine.entity.bpmn;

import com.sap.b1wf.engine.core.bpmn.common.FlowNode;
import com.sap.b1wf.engine.core.bpmn.data.DataObject;
import com.sap.b1wf.engine.core.data.FDataObject;
import com.sap.b1wf.engine.core.events.FStartEvent;
import com.sap.b1wf.engine.core.process.FProcess;
import com.sap.b1wf.engine.entity.msg.B1MessageParams;
import com.sap.b1wf.engine.exception.WFError;
import com.sap.b1wf.engine.exception.WFException;
import com.sap.b1wf.engine.ext.StartContext;

import java.util.Hashtable;
import java.util.Map;

/**
 * Friendly execution,
 * add the <code>Element</code> Map , get the <code>FDataObject</code>,
 * apply the business context
 */
public final class FExecutionEntity extends ExecutionEntity {

	/**
	 * The first call for a tag builds an FDataObject from the definition's DataObject and stores
	 * it under that tag, and later calls return that stored instance. It returns null when the
	 * definition is not an FProcess or has no object with that tag.
	 */
	public FDataObject getDataObject(String tagId) {
		if (!this.getDataContex().containsKey(tagId)) {
			// get data object from process definition
			if (!(getProcessDefinition() instanceof FProcess))
				return null;

			com.sap.b1wf.engine.core.process.FProcess process = (FProcess) getProcessDefinition();
			DataObject dataObject = process.getDataObject(tagId);

			if (null == dataObject)
				return null;

			getDataContex().put(tagId, new FDataObject((FDataObject) dataObject));
		}
		return getDataContex().get(tagId);
	}

	private Map<String, FlowNode> elements = new Hashtable<>();

	public void addElement(String tagId, FlowNode element) {
		elements.put(tagId, element);
	}

	public void applyContext(StartContext ctx) {
		FDataObject ctxDataObject = (FDataObject) ctx.getStartDataObject("");

		FDataObject dataObject = getDataObject(ctxDataObject.getTagId());
		if (null != dataObject) {
			for (String key : ctxDataObject.getItems().keySet()) {
				dataObject.putItem(key, ctxDataObject.getItem(key));
			}
		}
	}

	public void applyContext(B1MessageParams params) {
		if (null == params)
			return;

		if (getProcessDefinition() instanceof FProcess) {
			FProcess process = (FProcess) getProcessDefinition();
			FDataObject startParam = (FDataObject) ((FStartEvent) process.getStartEvent()).getStartParam();

			if (null != startParam) {
				FDataObject dataObj = getDataObject(startParam.getTagId());
				// Only keys already present on the data object are filled, each from
				// params.getParameter, and parameters with other names are ignored.
				for (String key : dataObj.getItems().keySet()) {
					dataObj.putItem(key, params.getParameter(key));
				}
			}
		} else {
			throw new WFException(WFError.TemplateNotParsed);
		}

	}

	/**
	 * creating a sub execution
	 */
	public static FExecutionEntity createSubExecution(FExecutionEntity execution) {
		FExecutionEntity subExecution = new FExecutionEntity();
		subExecution.setActive(true);
		subExecution.setConCurr(true);
		// The child points to the parent's process execution, not to the parent itself, which is
		// stored in ParentId.
		subExecution.setProcessExecution(execution.getProcessExecution());
		subExecution.setParent(execution);
		subExecution.setProcessDefinition(execution.getProcessDefinition());
		subExecution.setB1WfInst(execution.getB1WfInst());
		subExecution.setDataContex(execution.getDataContex());
		return subExecution;
	}

}
