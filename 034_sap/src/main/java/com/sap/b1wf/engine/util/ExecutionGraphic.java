/*
 * Tree of the executions of one process instance, built from their parent links. remove deletes
 * an execution with everything below it, then the parents that are left inactive with no child;
 * the process execution itself stays, since tasks still belong to it.
 */
package com.sap.b1wf.engine.util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.sap.b1wf.engine.entity.bpmn.ExecutionEntity;
import com.sap.b1wf.engine.runtime.manager.EntityManager;

public final class ExecutionGraphic {
	private final List<ExecutionEntity> executions;
	private final Map<Long, ExecutionEntity> byId = new HashMap<Long, ExecutionEntity>();
	private final Map<Long, List<ExecutionEntity>> children = new HashMap<Long, List<ExecutionEntity>>();

	public ExecutionGraphic(List<ExecutionEntity> executions) {
		this.executions = null == executions ? new ArrayList<ExecutionEntity>() : executions;
	}

	public void load() {
		byId.clear();
		children.clear();
		for (ExecutionEntity e : executions) {
			byId.put(e.getId(), e);
		}
		for (ExecutionEntity e : executions) {
			Long parent = null == e.getParent() ? null : e.getParent().getId();
			if (null != parent && !parent.equals(e.getId())) {
				children.computeIfAbsent(parent, k -> new ArrayList<ExecutionEntity>()).add(e);
			}
		}
	}

	public void remove(ExecutionEntity execution, EntityManager em) {
		ExecutionEntity e = byId.getOrDefault(execution.getId(), execution);
		removeTree(e, em);
		ExecutionEntity parent = null == e.getParent() ? null : byId.get(e.getParent().getId());
		if (null != parent) {
			children.get(parent.getId()).remove(e);
			if (children.get(parent.getId()).isEmpty() && !Boolean.TRUE.equals(parent.isActive()) && !isProcessExecution(parent)) {
				remove(parent, em);
			}
		}
	}

	private void removeTree(ExecutionEntity e, EntityManager em) {
		for (ExecutionEntity child : new ArrayList<ExecutionEntity>(children.getOrDefault(e.getId(), new ArrayList<ExecutionEntity>()))) {
			removeTree(child, em);
		}
		children.remove(e.getId());
		byId.remove(e.getId());
		em.delete(e);
	}

	private static boolean isProcessExecution(ExecutionEntity e) {
		return null == e.getProcessExecution() || e.getId().equals(e.getProcessExecution().getId());
	}
}
