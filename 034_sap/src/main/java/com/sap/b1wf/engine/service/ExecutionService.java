/*
 * Queues atomic operations and runs them one after another against an execution, and holds the
 * script manager whose bindings scripts see during that execution. Callers enqueue with
 * addOperation and then call executeAll, which drains the queue until it is empty. Operations may
 * themselves enqueue more work or call executeAll again; those nested calls return at once and the
 * outer loop runs the new work. The script manager is filled by createScriptManager and swapped
 * for an empty one by removeScriptManager.
 */
package com.sap.b1wf.engine.service;

import com.sap.b1wf.engine.common.AtomicOperation;
import com.sap.b1wf.engine.common.ExecutionBehavior;
import com.sap.b1wf.engine.entity.bpmn.FExecutionEntity;
import com.sap.b1wf.engine.script.PrintFunction;
import com.sap.b1wf.engine.script.ScriptConsole;
import com.sap.b1wf.engine.script.ScriptContext;
import com.sap.b1wf.engine.script.ScriptManager;
import com.sap.b1wf.engine.script.ScriptUtils;
import com.sap.b1wf.interop.diapi.Company;

import java.util.LinkedList;

/**
 * Executes queued operations and provides data access for script
 *  
 */

public final class ExecutionService implements ExecutionBehavior {
  /**
   * Guards only the queue; the executing flag and the running of operations are outside it.
   */
  private final Object mutex = new Object();
  private LinkedList<AtomicOperation> executionOperations = new LinkedList<>();
  private ScriptManager scriptManager = new ScriptManager();
  private boolean executing = false;

  /**
   * Executes all queued operations in order against the given execution.
   * A call made while already executing returns at once; the running loop
   * picks up any operations added in the meantime.
   * 
   * @param execution
   */
  @Override
  public void executeAll(FExecutionEntity execution) {
    // Reentry becomes a loop
    if (executing) {
      return;
    }

    // If an operation run below calls executeAll, it returns at once because of this flag. For
    // example, A runs and enqueues B, then calls executeAll; that call returns, and this loop
    // polls and runs B next.
    executing = true;
    try {
      while (true) {
        AtomicOperation operation;
        synchronized (mutex) {
          if (executionOperations.isEmpty()) {
            break;
          }
          operation = executionOperations.poll();
        }

        operation.execute(execution);
      }
    } finally {
      executing = false;
    }
  }
  
  /**
   * Adds a new execution operation
   * @param operation
   */
  public void addOperation(AtomicOperation operation) {
    synchronized (mutex) {
      executionOperations.add(operation);
    }
  }

  /**
   * Create script manager 
   * @param company
   * @param context
   */
  public void createScriptManager(Company company, ScriptContext context) {
    try {
      // The company is bound under both "company" and "Company", so scripts may use either name.
      scriptManager.put("company", company);
      scriptManager.put("Company", company);
      scriptManager.put("CurrentProcess", context);
      scriptManager.put("Utility", ScriptUtils.getInstance());
      scriptManager.put("Console", new ScriptConsole());
      scriptManager.put("print", PrintFunction.getInstance());
    } catch (SecurityException e) {
      e.printStackTrace();
    }
  }
  
  /**
   * Remove script manager 
   */
  public void removeScriptManager() {
    // Drops every binding made by createScriptManager; later callers of getScriptManager get the
    // new, empty manager.
    scriptManager = new ScriptManager();
  }
  
  /**
   * Get Script Manager
   * @return the current script manager
   */
  public ScriptManager getScriptManager() {
    return this.scriptManager;
  }
}
