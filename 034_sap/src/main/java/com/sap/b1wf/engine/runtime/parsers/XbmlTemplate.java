/*
 * Result of parsing one stored template: the process definitions it yields, the top-level one
 * first.
 */
package com.sap.b1wf.engine.runtime.parsers;

import java.util.ArrayList;
import java.util.List;

import com.sap.b1wf.engine.entity.bpmn.ProcessDefinitionEntity;

public final class XbmlTemplate implements Parseable {
	private final List<ProcessDefinitionEntity> processDefinitions = new ArrayList<ProcessDefinitionEntity>();

	public List<ProcessDefinitionEntity> getProcessDefinitions() {
		return processDefinitions;
	}
}
