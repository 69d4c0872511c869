/*
 * Runs the end of a workflow branch. When an execution reaches an end event it is deactivated, and
 * then either the whole instance is closed or only this branch is removed.
 * EndEventBehavior.execute makes that choice. terminate completes the instance, deletes every
 * execution of the process and marks open tasks Terminated. end prunes the single execution
 * through ExecutionGraphic. Both helpers share the EntityManager created in execute, and nothing
 * beyond deactivation happens unless the looked-up instance is still InProgress.
 */
package com.sap.b1wf.engine.core.bpmn.events;

import com.sap.b1wf.engine.common.FlowElementBehavior;
import com.sap.b1wf.engine.context.Context;
import com.sap.b1wf.engine.core.bpmn.common.FlowElement;
import com.sap.b1wf.engine.core.bpmn.foundation.BaseElement;
import com.sap.b1wf.engine.entity.bpmn.B1TaskEntity;
import com.sap.b1wf.engine.entity.bpmn.ExecutionEntity;
import com.sap.b1wf.engine.entity.bpmn.InstanceEntity;
import com.sap.b1wf.engine.entity.bpmn.TaskEntity;
import com.sap.b1wf.engine.enumeration.InstanceStatus;
import com.sap.b1wf.engine.enumeration.TaskStatus;
import com.sap.b1wf.engine.runtime.manager.EntityManager;
import com.sap.b1wf.engine.util.ExecutionGraphic;
import com.sap.b1wf.interop.datetime.B1Datetime;
import com.sap.b1wf.interop.diapi.Company;

import java.util.List;

import org.joda.time.DateTime;

public final class FEndEvent extends EndEvent {

    public FEndEvent() {
        super();
    }

    /**
     * Sets the inherited tag fields directly; the event definition stays null, so the type stays
     * None.
     */
    public FEndEvent(String tagId, String tagName) {
        this.tagId = tagId;
        this.tagName = tagName;
    }

    @Override
    protected FlowElementBehavior createBehavior() {
        return new EndEventBehavior(this);
    }

    public static final class EndEventBehavior extends FlowElementBehavior {

        public EndEventBehavior(final FlowElement element) {
            super(element);
        }

        /**
         * Nothing to prepare; all work happens in execute.
         */
        @Override
        public void prepare(ExecutionEntity execution) {

        }

        @Override
        public void execute(ExecutionEntity execution) {
            final FEndEvent endEvent = (FEndEvent)this.element;
            EntityManager em = new EntityManager();
            // Deactivation is persisted before any branch decision, so it holds even when the
            // instance is no longer InProgress.
            execution.setActive(false);
            em.update(execution);
            ExecutionEntity processExecution = execution.getProcessExecution();
            // Looks up the instance with a probe entity carrying only the id of the process
            // execution's instance; the status check uses the result of that lookup.
            InstanceEntity instance = new InstanceEntity();
            instance.setId(processExecution.getB1WfInst().getId());
            instance = em.findA(instance);
            // An end reached after the instance has left InProgress only deactivates its
            // execution.
            if(instance.getStatus().equals(InstanceStatus.InProgress)) {
                // A terminate definition closes the whole instance immediately, whatever other
                // branches or tasks remain.
                if(null != endEvent.getEventDefinition() && endEvent.getEventDefinition() instanceof TerminateEventDefinition) {
                    terminate(processExecution, em);
                }else
                {
                    // other tasks still belong to this process: only close this branch
                    TaskEntity t = new TaskEntity();
                    t.setProcessExecution(processExecution);
                    // Finds task records attached to the same process execution. For example, with
                    // two parallel branches and one task record still attached, only this branch
                    // ends through end(). When none remain, this was the last branch, and
                    // terminate() closes the instance.
                    List<TaskEntity> tasks = em.find(t);
                    if(null!=tasks && tasks.size()>0) {
                        end(execution, em);
                    }else {
                        terminate(processExecution, em);
                    }
                }
            }
        }

        @Override
        public void cleanup(final ExecutionEntity execution) {

        }

        /**
         * Completes the instance at the company's current date and time, then deletes every
         * execution of the process and terminates the tasks that are still open, using the same
         * timestamp throughout.
         */
        private void terminate(ExecutionEntity processExecution, EntityManager em) {
            Company company = Context.getCompany();
            InstanceEntity entity = processExecution.getB1WfInst();
            DateTime curCompanyDateTime = B1Datetime.getCompanyDateTime(company);
            // Index 0 holds the date part and index 1 the time part. Both are reused for the
            // instance end stamps and the task update stamps.
            DateTime[] curCompanyDate2ndTime = B1Datetime.splitDateAndTime(curCompanyDateTime);
            entity.setEndDate(curCompanyDate2ndTime[0]);
            entity.setEndTime(curCompanyDate2ndTime[1]);
            entity.setStatus(InstanceStatus.Completed);
            em.update(entity);
            ExecutionEntity e = new ExecutionEntity();
            e.setProcessExecution(processExecution);
            List<ExecutionEntity> executions = em.find(e);
            for(ExecutionEntity execution : executions) {
                em.delete(execution);
            }
            B1TaskEntity t = new B1TaskEntity();
            t.setInstance(entity);
            List<B1TaskEntity> tasks = em.find(t);
            for(B1TaskEntity task : tasks) {
                // Canceled, Completed, Error and Terminated tasks keep their final status and
                // stamps; any other status becomes Terminated with the current stamps.
                if(task.getStatus()==TaskStatus.Canceled || task.getStatus()==TaskStatus.Completed || task.getStatus()==TaskStatus.Error||task.getStatus()==TaskStatus.Terminated)
                    continue;
                task.setUpdateDate(curCompanyDate2ndTime[0]);
                task.setUpdateTime(curCompanyDate2ndTime[1]);
                task.setStatus(TaskStatus.Terminated);
                em.update(task);
            }
        }

        /**
         * Builds a graph from all executions of the same process, loads it and lets it remove this
         * execution. The instance status and its tasks are not touched on this path.
         */
        private void end(ExecutionEntity execution, EntityManager em) {
            ExecutionEntity processExecution = execution.getProcessExecution();
            ExecutionEntity e = new ExecutionEntity();
            e.setProcessExecution(processExecution);
            List<ExecutionEntity> executions = em.find(e);
            ExecutionGraphic graphic = new ExecutionGraphic(executions);
            graphic.load();
            graphic.remove(execution, em);
        }
    }

    @Override
    public BaseElement newInstance() {
        // Returns a blank FEndEvent; tags and event definition are not carried over.
        return new FEndEvent();
    }
}
