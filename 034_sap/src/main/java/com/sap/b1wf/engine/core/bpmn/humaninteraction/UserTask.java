/*
 * User task whose operation and parameters come from an implementation string parsed by
 * setImplementation. It reports UserTask as its task type.
 */
package com.sap.b1wf.engine.core.bpmn.humaninteraction;

import com.sap.b1wf.engine.core.bpmn.activities.Task;
import com.sap.b1wf.engine.core.bpmn.enumeration.UserTaskOperation;
import com.sap.b1wf.engine.enumeration.TaskType;

import java.util.ArrayList;
import java.util.List;

public abstract class UserTask extends Task {

	public final static String IMPL = "http://www.sap.com/b1/workflow/b1basicusertask/";
	
	protected UserTaskOperation operation;
	
	/**
	 * setImplementation appends to this list rather than replacing it, so a second call keeps the
	 * earlier parameters.
	 */
	protected List<String> operationParameters = new ArrayList<String>();
	
	public UserTaskOperation getOperation() {
		return operation;
	}
	
	public void setOperation(UserTaskOperation operation) {
		this.operation = operation;
	}
	
	public List<String> getOperationParameters() {
		return operationParameters;
	}
	
	public void setOperationParameters(List<String> operationParameters) {
		this.operationParameters = operationParameters;
	}
	
	/**
	 * Parses an implementation URI of the form IMPL + operation[/parameter...];
	 * the first non-empty segment is the operation, the rest are its parameters.
	 */
	public void setImplementation(final String implementation) {
		// A string without the IMPL prefix throws a RuntimeException, and a null implementation
		// fails here with a NullPointerException.
		if(!implementation.startsWith(IMPL)) {
			throw new RuntimeException("Unknow usertask implementation: "+implementation);
		}
		String postfix = implementation.substring(IMPL.length());
		// Doubled or trailing slashes yield empty segments, which the loop skips. For example, a
		// postfix of update//a/b gives operation update with parameters a and b.
		String[] parameters = postfix.split("/");
		String oper = null;
		for(String param : parameters) {
			if(null == param || param.isEmpty()) continue;
			if(null==oper) 
				oper = param;
			else
				operationParameters.add(param);
		}
		// Case-insensitive mapping: add or insert gives Add, delete or remove gives Delete, select
		// or query gives Select. An empty postfix leaves oper null and throws here. Parameters are
		// already appended before an unknown word throws.
		if(oper.equalsIgnoreCase("add")||oper.equalsIgnoreCase("insert")) {
			this.operation = UserTaskOperation.Add;
		}else
		if(oper.equalsIgnoreCase("delete")||oper.equalsIgnoreCase("remove")) {
			this.operation = UserTaskOperation.Delete;
		}else
		if(oper.equalsIgnoreCase("select")||oper.equalsIgnoreCase("query")) {
			this.operation = UserTaskOperation.Select;
		}else
		if(oper.equalsIgnoreCase("update")) {
			this.operation = UserTaskOperation.Update;
		}else
		if(oper.equalsIgnoreCase("approve")) {
			this.operation = UserTaskOperation.Approve;
		}else
			throw new RuntimeException("Unknown implementation operation: "+oper);
	}
	
	public UserTask() {
		super();
	}
	
	@Override
	public TaskType getType() {
		return TaskType.UserTask;
	}
}
