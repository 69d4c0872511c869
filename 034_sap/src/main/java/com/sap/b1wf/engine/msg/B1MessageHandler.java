/*
 * Drains the workflow message queue kept in the common database and turns each queued message into
 * a command run through the shared CommandExecutor. handleMessage fetches every pending
 * B1MessageEntity, and handleImpl dispatches each one on its trigger event to one of the nested
 * command classes. Those commands start workflow instances, pick up, complete or forward tasks,
 * and import, activate, deactivate or delete templates. Each command deletes its message as its
 * last step after its own work is done. A message whose command throws is held in failedMessages
 * until the next handleFailedMessage call, which retries it once and then reports and drops it on
 * a second failure.
 */
package com.sap.b1wf.engine.msg;

import com.sap.b1wf.engine.B1WFEngine;
import com.sap.b1wf.engine.command.CommandBase;
import com.sap.b1wf.engine.command.CommandContext;
import com.sap.b1wf.engine.command.CommandExecutor;
import com.sap.b1wf.engine.command.HandleMessageCmd;
import com.sap.b1wf.engine.command.NotifyExceptionCmd;
import com.sap.b1wf.engine.common.operation.AtomicOperationFlowElementExecution;
import com.sap.b1wf.engine.common.operation.AtomicOperationProcessStart;
import com.sap.b1wf.engine.context.Context;
import com.sap.b1wf.engine.core.bpmn.activities.Activity;
import com.sap.b1wf.engine.core.bpmn.common.FlowElement;
import com.sap.b1wf.engine.core.bpmn.common.FlowNode;
import com.sap.b1wf.engine.core.bpmn.data.DataOutputAssociation;
import com.sap.b1wf.engine.core.bpmn.enumeration.UserTaskOperation;
import com.sap.b1wf.engine.core.bpmn.events.ConditionalEventDefinition;
import com.sap.b1wf.engine.core.bpmn.events.TimerEventDefinition;
import com.sap.b1wf.engine.core.common.FFormalExpression;
import com.sap.b1wf.engine.core.common.FItemDefinition;
import com.sap.b1wf.engine.core.data.FDataObject;
import com.sap.b1wf.engine.core.events.FConditionalEventDefinition;
import com.sap.b1wf.engine.core.events.FStartEvent;
import com.sap.b1wf.engine.core.events.FTimerEventDefinition;
import com.sap.b1wf.engine.core.process.FProcess;
import com.sap.b1wf.engine.datetime.TimerDuration;
import com.sap.b1wf.engine.datetime.WFDatetime;
import com.sap.b1wf.engine.entity.bpmn.B1DataOutputEntity;
import com.sap.b1wf.engine.entity.bpmn.B1TaskEntity;
import com.sap.b1wf.engine.entity.bpmn.B1TaskNote;
import com.sap.b1wf.engine.entity.bpmn.FExecutionEntity;
import com.sap.b1wf.engine.entity.bpmn.InstanceEntity;
import com.sap.b1wf.engine.entity.bpmn.TaskEntity;
import com.sap.b1wf.engine.entity.bpmn.TemplateEntity;
import com.sap.b1wf.engine.entity.bpmn.TimerEntity;
import com.sap.b1wf.engine.entity.msg.B1MessageEntity;
import com.sap.b1wf.engine.enumeration.InstanceStatus;
import com.sap.b1wf.engine.enumeration.StartType;
import com.sap.b1wf.engine.enumeration.TaskStatus;
import com.sap.b1wf.engine.enumeration.TaskType;
import com.sap.b1wf.engine.enumeration.TemplateStatus;
import com.sap.b1wf.engine.enumeration.TimerType;
import com.sap.b1wf.engine.enumeration.TriggerEvent;
import com.sap.b1wf.engine.exception.WFError;
import com.sap.b1wf.engine.exception.WFException;
import com.sap.b1wf.engine.ext.StartContext;
import com.sap.b1wf.engine.log.LogHelper;
import com.sap.b1wf.engine.log.LogMessageId;
import com.sap.b1wf.engine.persistent.DISessionFactory;
import com.sap.b1wf.engine.runtime.manager.EntityManager;
import com.sap.b1wf.engine.runtime.manager.TimerEventManager;
import com.sap.b1wf.engine.script.ExpressionManager;
import com.sap.b1wf.engine.script.PrintFunction;
import com.sap.b1wf.engine.service.ExecutionService;
import com.sap.b1wf.engine.threads.ConditionalEventThread;
import com.sap.b1wf.interop.datetime.B1Datetime;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.joda.time.DateTime;

/**
 * Keeps no state other than failedMessages, which persists across calls so that
 * handleFailedMessage can retry what the previous handleMessage call could not process.
 */
public class B1MessageHandler {
    public B1MessageHandler() {
    }

    /**
     * Handles one batch: all messages fetched at call time, in the order the entity manager
     * returns them. A failing message does not stop the loop, so later messages are still handled.
     */
    public void handleMessage(CommandExecutor executor) {
        // Reads the whole message table through a separate command, so the fetch runs in its own
        // command context, apart from each message's handling.
        List<B1MessageEntity> messages = fetch(executor);

        for (B1MessageEntity wfMessage : messages) {
            try {
                handleImpl(executor, wfMessage);
            } catch (Exception e) {
                // The exception is dropped here; the message is only queued for one retry, and
                // reporting happens in handleFailedMessage if the retry also fails.
                failedMessages.add(wfMessage);
            }
        }
    }

    /**
     * Retries each message collected by earlier handleMessage calls exactly once. On a second
     * failure it notifies through NotifyExceptionCmd against the message's source database and
     * logs the exception. Success or not, the message leaves the retry list, so nothing is retried
     * twice.
     */
    public void handleFailedMessage(CommandExecutor executor) {
        Iterator<B1MessageEntity> itr = failedMessages.iterator();

        while (itr.hasNext()) {
            B1MessageEntity wfMessage = itr.next();

            try {
                handleImpl(executor, wfMessage);
            } catch (Exception e) {
                if (wfMessage instanceof B1MessageEntity) {
                    // The notification runs as its own command through the same executor, after
                    // the failing command has already thrown.
                    NotifyExceptionCmd command = new NotifyExceptionCmd(wfMessage.getSourceDb(), wfMessage, e);
                    try {
                        executor.execute(command);
                    } catch (Exception ex) {
                        // A report that fails is logged and does not keep the other messages from theirs.
                        LogHelper.getInstance().logException(ex);
                    }
                }

                LogHelper.getInstance().logException(e);
            } finally {
                // Removing through the iterator keeps the iteration valid while the list shrinks;
                // a message is removed whether the retry succeeded or failed.
                itr.remove();
            }
        }

        failedMessages.clear();
    }

    /**
     * Routes a message by its trigger event. Each command is built with the message's source
     * database as its company database, so its work runs against the company the message came
     * from. Both a missing event and an event with no case here throw WFException, which the
     * callers catch and treat as a failed message.
     */
    private void handleImpl(CommandExecutor executor, B1MessageEntity message) {
        B1MessageEntity b1msg = message;

        TriggerEvent event = b1msg.getTrigEventId();

        if (null == event) {
            throw new WFException(WFError.NullTriggerEvent);
        }

        switch (event) {
        case StartWorkflow:
            executor.execute(new StartWorkflowCmd(b1msg.getSourceDb(), b1msg));
            break;
        case PickupTask:
            executor.execute(new PickupTaskCmd(b1msg.getSourceDb(), b1msg));
            break;
        case CompleteTask:
            executor.execute(new CompleteTaskCmd(b1msg.getSourceDb(), b1msg));
            break;
        case ForwardTask:
            executor.execute(new ForwardTaskCmd(b1msg.getSourceDb(), b1msg));
            break;
        case ImportingTemplate:
            executor.execute(new ImportTemplateCmd(b1msg.getSourceDb(), b1msg));
            break;
        case ActivateTemplate:
            // Only activation gets the executor, because a conditional start can run further
            // commands (the active-instance query and StartWorkflowCmd) from inside this command.
            executor.execute(new ActivateTemplateCmd(executor, b1msg.getSourceDb(), b1msg));
            break;
        case DeactivateTemplate:
            executor.execute(new DeactivateTemplateCmd(b1msg.getSourceDb(), b1msg));
            break;
        case DeleteTemplate:
            executor.execute(new DeleteTemplateCmd(b1msg.getSourceDb(), b1msg));
            break;

        default:
            throw new WFException(WFError.UnknownTriggerEvent, b1msg.getTrigEventId());
        }
    }

    /**
     * Shared between handleMessage and handleFailedMessage; it fills in the first and is emptied
     * by the second.
     */
    private final List<B1MessageEntity> failedMessages = new ArrayList<B1MessageEntity>();

    /**
     * Queries the common database named in the engine configuration, not any company database,
     * because the message queue lives there.
     */
    private List<B1MessageEntity> fetch(CommandExecutor executor) {
        return executor.execute(new GetB1MessageCmd(B1WFEngine.getInstance().getConfig()
                .getCommonDbName()));
    }

    /**
     * Read-only command that returns every queued message; the empty criteria list passed to find
     * applies no filter.
     */
    private static final class GetB1MessageCmd extends CommandBase<List<B1MessageEntity>> {
        public GetB1MessageCmd(String companyDbName) {
            super(companyDbName);
        }

        @Override
        public List<B1MessageEntity> execute(CommandContext commandContext) {
            EntityManager em = new EntityManager();

            return em.find(B1MessageEntity.class, new ArrayList());
        }
    }

    /**
     * Starts a workflow instance that already exists: the message field value is the instance
     * identity, and the row is looked up in the source database.
     */
    private static final class StartWorkflowCmd extends HandleMessageCmd<InstanceEntity> {
        public StartWorkflowCmd(String companyDbName, B1MessageEntity msg) {
            super(companyDbName, msg);
        }

        @Override
        public InstanceEntity execute(CommandContext commandContext) {
            EntityManager em = new EntityManager();

            InstanceEntity instance = new InstanceEntity();
            instance.setSchema(message.getSourceDb());
            instance.setIdentity(message.getFieldValue());
            // findA replaces the probe object with the stored row, or with null when no row
            // matches; the null case falls through to WorkflowInstanceNotFound at the end.
            instance = em.findA(instance);

            if (null != instance) {
                if (!(instance.getTemplate() instanceof FProcess)) {
                    throw new WFException(WFError.TemplateNotParsed);
                }
                FProcess process = (FProcess) instance.getTemplate();
                // Marks the instance as started by a message rather than automatically, and moves
                // it to InProgress before execution begins.
                instance.setAutoStarted(false);
                instance.setStatus(InstanceStatus.InProgress);

                FExecutionEntity execution = new FExecutionEntity();
                execution.setSchema(message.getSourceDb());
                execution.setProcessDefinition(process);
                // The new execution is the root of the process, so it points to itself as its
                // process execution.
                execution.setProcessExecution(execution);
                execution.setB1WfInst(instance);
                execution.setActive(true);
                // Only a conditional start event can make the execution concurrent, and only when
                // its definition allows multiple instances. Timer, plain or missing event
                // definitions always give false.
                if (null != process.getStartEvent().getEventDefinition()
                        && process.getStartEvent().getEventDefinition() instanceof ConditionalEventDefinition) {
                    FConditionalEventDefinition eventDefinition = (FConditionalEventDefinition) process
                            .getStartEvent().getEventDefinition();
                    execution.setConCurr(eventDefinition.isMultiInst());
                } else {
                    execution.setConCurr(false);
                }

                // Copies the message's trigger parameters into the execution context before any
                // flow element runs, so the start operation can already see them.
                execution.applyContext(message.getTrigParams());

                instance.setExecution(execution);

                // The execution is inserted before the instance update that now refers to it
                // through setExecution.
                em.insert(execution);
                em.update(instance);

                ExecutionService svc = commandContext.getExecutionService();
                // Queues the process-start operation and then runs every queued operation on the
                // new execution inside this command, before the message is deleted.
                svc.addOperation(new AtomicOperationProcessStart());
                svc.executeAll(execution);

                em.delete(message);

                return instance;
            }

            throw new WFException(WFError.WorkflowInstanceNotFound, message.getFieldValue());
        }
    }

    /**
     * Lets a user claim an unowned task. The task identity comes from the message field value and
     * the claiming user from the message user id.
     */
    private static final class PickupTaskCmd extends HandleMessageCmd<B1TaskEntity> {
        public PickupTaskCmd(String companyDbName, B1MessageEntity msg) {
            super(companyDbName, msg);
        }

        @Override
        public B1TaskEntity execute(CommandContext commandContext) {
            EntityManager em = new EntityManager();

            B1TaskEntity entity = new B1TaskEntity();
            entity.setIdentity(message.getFieldValue());
            entity = em.findA(entity);

            if (null == entity) {
                throw new WFException(WFError.WorkflowTaskNotFound, message.getFieldValue());
            }

            String owner = entity.getOwner();

            // A task counts as owned when the owner is neither null nor empty; an empty owner
            // string is treated as unclaimed.
            if (null != owner && !owner.isEmpty()) {
                throw new WFException(WFError.AlreadyPickedup, message.getFieldValue());
            }

            // The claim needs a non-empty user id. With none, the task is left unchanged and
            // InvalidCandidate is thrown, so the message is not deleted.
            if (null != message.getUserId() && !message.getUserId().isEmpty()) {
                entity.setOwner(message.getUserId());
                entity.setStatus(TaskStatus.InProgress);
                em.update(entity);
                em.delete(message);

                return entity;
            }

            throw new WFException(WFError.InvalidCandidate, message.getFieldValue());
        }
    }

    /**
     * Completes a task for its owner, writes the task's data outputs and advances the process
     * along the task's single outgoing flow.
     */
    private static final class CompleteTaskCmd extends HandleMessageCmd<B1TaskEntity> {
        public CompleteTaskCmd(String companyDbName, B1MessageEntity msg) {
            super(companyDbName, msg);
        }

        @Override
        public B1TaskEntity execute(CommandContext commandContext) {
            EntityManager em = new EntityManager();

            B1TaskEntity entity = new B1TaskEntity();

            entity.setIdentity(message.getFieldValue());
            entity = em.findA(entity);
            if (null == entity) {
                throw new WFException(WFError.WorkflowTaskNotFound, message.getFieldValue());
            }
            // An approval user task still waiting to be picked, with no owner, is claimed on the
            // spot by the completing user. The owner check below then passes for that user.
            if (entity.getType() == TaskType.UserTask
                    && entity.getOperation() == UserTaskOperation.Approve
                    && entity.getStatus() == TaskStatus.ToBePicked && entity.getOwner() == null
                    && message.getUserId() != null) {
                LogHelper.getInstance().logInfo(CompleteTaskCmd.class, "execute",
                        "Set owner for approval task.");
                entity.setOwner(message.getUserId());
            }

            String owner = entity.getOwner();
            // Ownership is compared without regard to case. A null message user id always fails
            // this test, since equalsIgnoreCase returns false for null.
            if (owner != null && owner.equalsIgnoreCase(message.getUserId())) {
                // Completion time is the company's current date and time, split into a date part
                // and a time part stored separately. The same date part is reused below as the
                // note date.
                DateTime curCompanyDateTime = B1Datetime.getCompanyDateTime(Context.getCompany());
                DateTime[] dateTimes = B1Datetime.splitDateAndTime(curCompanyDateTime);
                entity.setUpdateDate(dateTimes[0]);
                entity.setUpdateTime(dateTimes[1]);
                entity.setStatus(TaskStatus.Completed);
                em.update(entity);

                // Loads the TaskEntity with the same identity as the B1 task row. It is deleted
                // from storage, but the loaded object still supplies the execution and task tag id
                // used below.
                TaskEntity task = new TaskEntity();
                task.setIdentity(entity.getIdentity());
                task = em.findA(task);
                em.delete(task);

                ExecutionService svc = commandContext.getExecutionService();

                // The execution is taken from the task's stored reference, so the process
                // continues on the execution that created this task.
                FExecutionEntity execution = (FExecutionEntity) task.getExecution();

                if (task.getExecution().getProcessDefinition() instanceof FProcess) {
                    FProcess process = (FProcess) task.getExecution().getProcessDefinition();

                    // Finds the flow node by the task's tag id. Only an Activity has data output
                    // associations and can move on from here; any other node ends in
                    // ActivityNotFound.
                    FlowNode node = process.getFlowNode(task.getTaskTagId());

                    if (node instanceof Activity) {
                        Activity activity = (Activity) node;

                        List<DataOutputAssociation> outputAssociations = activity
                                .getDataOutputAssociations();

                        // Builds one B1DataOutputEntity probe per output association, keyed by
                        // source database, the task's instance and the task itself.
                        for (DataOutputAssociation doa : outputAssociations) {
                            FDataObject outObj = execution.getDataObject(doa.getTargetRef()
                                    .getTagId());

                            B1DataOutputEntity outEntity = new B1DataOutputEntity();
                            outEntity.setSchema(message.getSourceDb());
                            outEntity.setInstance(entity.getInstance());
                            outEntity.setTask(entity);

                            // An approval user task stores its outcome under the object type
                            // "Result". Other tasks look up their output by the data object's
                            // ObjType item and tag id.
                            if (entity.getType() == TaskType.UserTask
                                    && entity.getOperation() == UserTaskOperation.Approve) {
                                outEntity.setObjType("Result");
                                // findA returns null when no stored Result row exists. The data
                                // object is still updated in that case; only the stored row update
                                // is skipped.
                                outEntity = em.findA(outEntity);
                                if (!((FItemDefinition) outObj.getItemSubjectRef()).isB1Object()) {
                                    // Without trigger parameters an approval completes without a
                                    // result value or note, yet the flow still advances.
                                    if (message.getTrigParams() != null) {
                                        String resultValue = null;
                                        resultValue = message.getTrigParams().getParameter("Result");
                                        if (resultValue != null
                                                && outObj.getItems().containsKey("Result")) {
                                            outObj.putItem("Result", resultValue);
                                        }
                                        if (outEntity != null) {
                                            outEntity.setObjKey(resultValue);
                                            em.update(outEntity);
                                        }
                                        String note = message.getTrigParams().getComment();
                                        if (note != null && !note.isEmpty()) {
                                            B1TaskNote noteEntity = new B1TaskNote();
                                            noteEntity.setSchema(message.getSourceDb());
                                            noteEntity.setInstance(entity.getInstance());
                                            noteEntity.setTask(entity);
                                            List<B1TaskNote> existedNotes = em.find(noteEntity);
                                            // Note line ids go up from 1. With two existing notes
                                            // for this task the new note gets line id 3; with none
                                            // it gets 1.
                                            long lastLineId = 0;
                                            if (existedNotes != null && existedNotes.size() > 0) {
                                                lastLineId = existedNotes.size();
                                            }
                                            noteEntity.setLineId(lastLineId + 1);
                                            noteEntity.setCreator(message.getUserId());
                                            noteEntity.setNote(note);
                                            noteEntity.setNoteDate(dateTimes[0]);
                                            // Every note written on approval is created with
                                            // access value "W".
                                            noteEntity.setAccess("W");
                                            em.insert(noteEntity);
                                        }
                                    }
                                }
                            } else {
                                // For non-approval tasks the stored output row supplies the object
                                // key, which is copied into the data object's Key item, but only
                                // when the item definition is a B1 object.
                                outEntity.setObjType(outObj.getItem("ObjType"));
                                outEntity.setOutParamId(outObj.getTagId());
                                outEntity = em.findA(outEntity);
                                if (((FItemDefinition) outObj.getItemSubjectRef()).isB1Object()) {
                                    outObj.putItem("Key", outEntity.getObjKey());
                                }
                            }

                        }

                        // The activity must have exactly one outgoing flow. With none the engine
                        // cannot continue, and with more than one it cannot choose, so both cases
                        // throw before any operation is queued.
                        if (null == node.getOutgoings() || 0 >= node.getOutgoings().size()) {
                            throw new WFException(WFError.OutgoingFlowNotFound, node.getTagId());
                        }

                        if (1 < node.getOutgoings().size()) {
                            throw new WFException(WFError.TooMuchOutgoingFlowFound, node.getTagId());
                        }

                        // Queues execution of the single outgoing sequence flow and runs all
                        // queued operations. The message is deleted only after that run returns.
                        svc.addOperation(new AtomicOperationFlowElementExecution((FlowElement) node
                                .getOutgoings().get(0)));
                        svc.executeAll(execution);
                        em.delete(message);

                        return entity;
                    }

                    throw new WFException(WFError.ActivityNotFound, task.getTaskTagId());
                }

                throw new WFException(WFError.TemplateNotParsed);
            } else {
                LogHelper.getInstance().logInfo(
                        CompleteTaskCmd.class,
                        "execute",
                        "Complete user not the owner of task. task owner: " + String.valueOf(owner)
                                + ", user: " + String.valueOf(message.getUserId()));
                // A mismatched owner leaves the task unchanged and the message in place. The log
                // line records both the owner and the user.
                throw new WFException(WFError.CompleteTaskNotByOwner);
            }
        }
    }

    /**
     * Hands a task over to the user stored in its forward-to field and clears that field, so a
     * repeated forward message would set the owner to the empty string.
     */
    private static final class ForwardTaskCmd extends HandleMessageCmd<B1TaskEntity> {
        public ForwardTaskCmd(String companyDbName, B1MessageEntity msg) {
            super(companyDbName, msg);
        }

        @Override
        public B1TaskEntity execute(CommandContext commandContext) {
            EntityManager em = new EntityManager();

            B1TaskEntity entity = new B1TaskEntity();

            entity.setIdentity(message.getFieldValue());
            entity = em.findA(entity);

            if (null == entity) {
                throw new WFException(WFError.WorkflowTaskNotFound, message.getFieldValue());
            }

            // The new owner is whatever getForwardTo returns. Empty string, rather than null,
            // marks that no forward is pending.
            entity.setOwner(entity.getForwardTo());
            entity.setForwardTo("");
            entity.setStatus(TaskStatus.InProgress);
            em.update(entity);
            em.delete(message);

            return entity;
        }
    }

    /**
     * Marks a parsed template as imported. The status is set on both the parsed process and its
     * template row, and both are written, so the two stay in step.
     */
    private static final class ImportTemplateCmd extends HandleMessageCmd<FProcess> {
        public ImportTemplateCmd(String companyDbName, B1MessageEntity msg) {
            super(companyDbName, msg);
        }

        @Override
        public FProcess execute(CommandContext commandContext) {
            EntityManager em = new EntityManager();

            TemplateEntity entity = new TemplateEntity();

            entity.setIdentity(message.getFieldValue());
            entity = em.findA(entity);

            if (null == entity) {
                throw new WFException(WFError.TemplateNotFound, message.getFieldValue());
            }

            if (!(entity.getTemplate() instanceof FProcess)) {
                throw new WFException(WFError.TemplateNotParsed);
            }

            FProcess process = (FProcess) entity.getTemplate();

            process.setStatus(TemplateStatus.Imported.toString());

            entity.setStatus(TemplateStatus.Imported);

            em.update(process);
            em.update(entity);

            em.delete(message);

            return process;
        }
    }

    /**
     * Activates a template according to its start type: a timer start registers a timer, and a
     * conditional start evaluates its condition once now and may start an instance. Templates with
     * any other start type only have their message deleted.
     */
    private static final class ActivateTemplateCmd extends HandleMessageCmd<FProcess> {
        /**
         * Kept so execute can run nested commands; the CommandContext passed to execute is not
         * used for that.
         */
        private CommandExecutor executor;

        public ActivateTemplateCmd(CommandExecutor executor, String companyDbName,
                B1MessageEntity msg) {
            super(companyDbName, msg);

            this.executor = executor;
        }

        @Override
        public FProcess execute(CommandContext commandContext) {
            EntityManager em = new EntityManager();

            TemplateEntity entity = new TemplateEntity();

            entity.setIdentity(message.getFieldValue());
            entity = em.findA(entity);

            if (null == entity) {
                throw new WFException(WFError.TemplateNotFound, message.getFieldValue());
            }

            if (!(entity.getTemplate() instanceof FProcess)) {
                throw new WFException(WFError.TemplateNotParsed);
            }

            FProcess process = (FProcess) entity.getTemplate();
            FStartEvent startEvent = (FStartEvent) process.getStartEvent();

            // Both the event definition class and the process start type must agree on timer; if
            // either differs, no timer is touched.
            if (startEvent.getEventDefinition() instanceof FTimerEventDefinition
                    && process.getStartType() == StartType.Timer) {
                TimerEntity timer = new TimerEntity();
                timer.setSchema(message.getSourceDb());
                timer.setTemplate(process);
                // At most one timer is looked up per template and source database. An existing
                // timer is reactivated as it is, keeping its stored schedule rather than
                // re-reading the expression.
                timer = em.findA(timer);

                if (null == timer) {
                    TimerEventDefinition definition = (TimerEventDefinition) startEvent
                            .getEventDefinition();

                    String timerExpr = ((FFormalExpression) definition.getTimerExpr()).getText();

                    // Drops the first six characters and the last character of the expression
                    // text; the parsing below works on what is left.
                    timerExpr = timerExpr.substring(6, timerExpr.length() - 1);

                    timer = new TimerEntity();

                    if (TimerType.cycle == definition.getTimerType()) {
                        // Matches a repeating-interval expression R[count][/start]/duration. For
                        // "R5/PT1H" the count is "5", there is no start and the duration is
                        // "PT1H". For "R/PT10M" the count is empty. For "R2/S/PT1H" the start is
                        // S.
                        String cyclePatternFormat = "^R([0-9]*)(/([^/]+))?/(.+)$";
                        Pattern cyclePattern = Pattern
                                .compile("^R([0-9]*)(/([^/]+))?/(.+)$");

                        Matcher matcher = cyclePattern.matcher(timerExpr);

                        String rptCount;
                        String start;
                        String duration;

                        // An expression that does not match stops activation with
                        // InvalidTimerExpression before anything is stored.
                        if (null == matcher || !matcher.find()) {
                            throw new WFException(WFError.InvalidTimerExpression);
                        }

                        rptCount = matcher.group(1);
                        start = matcher.group(3);
                        duration = matcher.group(4);

                        // An empty repeat count, as in "R/PT10M", means repeat without limit,
                        // stored as Integer.MAX_VALUE for both the scheduled and the unscheduled
                        // counters.
                        if (null == rptCount || rptCount.isEmpty()) {
                            timer.setRepeatCount(Integer.MAX_VALUE);
                            timer.setUnscheduledRepeatCount(Integer.MAX_VALUE);
                        } else {
                            // A count larger than an int can hold makes parseInt throw
                            // NumberFormatException, which fails the whole activation.
                            Integer count = Integer.parseInt(rptCount);

                            timer.setRepeatCount(count);
                            timer.setUnscheduledRepeatCount(count);
                        }

                        // Without a start part the start date and time stay unset on the new
                        // timer, and addTimer counts the cycle from its activation.
                        if (null != start) {
                            DateTime startDateTime = WFDatetime.parseDateTime(start);

                            DateTime[] startDate2ndTime = B1Datetime.splitDateAndTime(startDateTime);

                            timer.setStartDate(startDate2ndTime[0]);
                            timer.setStartTime(startDate2ndTime[1]);

                            timer.setUnscheduledStartDate(startDate2ndTime[0]);
                            timer.setUnscheduledStartTime(startDate2ndTime[1]);
                        }

                        if (null != duration) {
                            timer.setDuration(TimerDuration.fromString(duration));
                        }
                    } else if (TimerType.date == definition.getTimerType()) {
                        timer.setRepeatCount(1);
                        timer.setUnscheduledRepeatCount(1);
                        DateTime startDateTime = WFDatetime.parseDateTime(timerExpr);
                        DateTime[] startDate2ndTime = B1Datetime.splitDateAndTime(startDateTime);
                        timer.setStartDate(startDate2ndTime[0]);
                        timer.setStartTime(startDate2ndTime[1]);
                        timer.setUnscheduledStartDate(startDate2ndTime[0]);
                        timer.setUnscheduledStartTime(startDate2ndTime[1]);
                    }

                    timer.setSchema(message.getSourceDb());
                    timer.setTemplate(process);
                    timer.setIsActive(true);
                    // The job handler configuration holds the process identity, which links the
                    // stored timer back to the template that owns it.
                    timer.setJobHandlerConf(process.getIdentity());

                    em.insert(timer);
                } else {
                    timer.setIsActive(true);
                    em.update(timer);
                }

                // Whether new or reactivated, the timer is handed to the in-memory timer manager
                // with the company's current time as the reference point.
                TimerEventManager.getInstance().addTimer(message.getSourceDb(), timer,
                        B1Datetime.getCompanyDateTime(Context.getCompany()));
            } else if (startEvent.getEventDefinition() instanceof FConditionalEventDefinition
                    && process.getStartType() == StartType.Conditional) {
                FConditionalEventDefinition condDefinition = (FConditionalEventDefinition) startEvent
                        .getEventDefinition();
                if (null != condDefinition) {
                    boolean doStart = false;
                    StartContext context = null;
                    // The start parameter data object, if present, is wrapped as the StartContext.
                    // The script sees it as StartService and it is later passed to the started
                    // workflow; without one both are null.
                    if (null != startEvent.getStartParam()) {
                        context = new StartContext((FDataObject) startEvent.getStartParam());
                    }
                    String condText = ((FFormalExpression) condDefinition.getCondExpr()).getText();
                    ExpressionManager exprMgr = new ExpressionManager();
                    // Binding failures are only logged. The condition is still evaluated, possibly
                    // without the company or StartService bindings.
                    try {
                        exprMgr.getScriptEngine()
                                .put("company", DISessionFactory.getDICompanyForQuery(companyDbName));
                        exprMgr.getScriptEngine().put("StartService", context);
                        exprMgr.getScriptEngine().put("print", PrintFunction.getInstance());
                    } catch (Exception e) {
                        LogHelper.getInstance().logException(
                                LogMessageId.eExecuteConditionalStartEventFail, e);
                    }
                    final Object result = exprMgr.eval(condText);
                    // The result counts as true only when its string form reads "true", ignoring
                    // case. A Boolean true or the string "TRUE" starts, while 1 or "yes" does not.
                    if (null != result && Boolean.valueOf(result.toString())) {
                        // A single-instance definition starts only when the active-instance query
                        // returns no instances for this template; a multi-instance definition
                        // always starts on a true condition.
                        if (!condDefinition.isMultiInst()) {
                            List<InstanceEntity> instances = executor
                                    .execute(new ConditionalEventThread.GetActiveInstanceCmd(
                                            companyDbName, entity));
                            if (null != instances && 0 < instances.size()) {
                                doStart = false;
                            } else {
                                doStart = true;
                            }
                        } else {
                            doStart = true;
                        }
                    }
                    // Starts through the engine's general StartWorkflowCmd, not the nested one
                    // here. It runs as a separate command through the stored executor.
                    if (doStart) {
                        com.sap.b1wf.engine.command.StartWorkflowCmd command = new com.sap.b1wf.engine.command.StartWorkflowCmd(
                                companyDbName, process, context);
                        executor.execute(command);
                    }
                }
            }

            // Reached on every path that did not throw, including start types that needed no work,
            // so each activation message is consumed once.
            em.delete(message);

            return process;
        }
    }

    /**
     * Turns off the timer of a timer-started template. A conditional or other template only has
     * its message consumed.
     */
    private static final class DeactivateTemplateCmd extends HandleMessageCmd<FProcess> {
        public DeactivateTemplateCmd(String companyDbName, B1MessageEntity msg) {
            super(companyDbName, msg);
        }

        @Override
        public FProcess execute(CommandContext commandContext) {
            EntityManager em = new EntityManager();

            TemplateEntity entity = new TemplateEntity();

            entity.setIdentity(message.getFieldValue());
            entity = em.findA(entity);

            if (null == entity) {
                throw new WFException(WFError.TemplateNotFound, message.getFieldValue());
            }

            if (!(entity.getTemplate() instanceof FProcess)) {
                throw new WFException(WFError.TemplateNotParsed);
            }

            FProcess process = (FProcess) entity.getTemplate();
            FStartEvent startEvent = (FStartEvent) process.getStartEvent();

            if (startEvent.getEventDefinition() instanceof FTimerEventDefinition
                    && process.getStartType() == StartType.Timer) {
                TimerEntity timer = new TimerEntity();
                timer.setSchema(message.getSourceDb());
                timer.setTemplate(process);
                // A timer-started template must already have a timer row; without one,
                // deactivation fails with TimerNotFound and the message stays.
                timer = em.findA(timer);

                if (null == timer) {
                    throw new WFException(WFError.TimerNotFound);
                }

                // An already inactive timer is left alone, so repeating a deactivate message
                // changes nothing but still deletes that message.
                if (timer.getIsActive()) {

                    timer.setIsActive(false);
                    em.update(timer);

                    TimerEventManager.getInstance().removeTimer(message.getSourceDb(), timer);
                }
            }

            em.delete(message);

            return process;
        }
    }

    /**
     * Disables and unregisters the timer of a timer-started template. The template row itself is
     * not changed by this command.
     */
    private static final class DeleteTemplateCmd extends HandleMessageCmd<FProcess> {
        public DeleteTemplateCmd(String companyDbName, B1MessageEntity msg) {
            super(companyDbName, msg);
        }

        @Override
        public FProcess execute(CommandContext commandContext) {
            EntityManager em = new EntityManager();

            TemplateEntity entity = new TemplateEntity();

            entity.setIdentity(message.getFieldValue());
            entity = em.findA(entity);

            if (null == entity) {
                throw new WFException(WFError.TemplateNotFound, message.getFieldValue());
            }

            if (!(entity.getTemplate() instanceof FProcess)) {
                throw new WFException(WFError.TemplateNotParsed);
            }

            FProcess process = (FProcess) entity.getTemplate();
            FStartEvent startEvent = (FStartEvent) process.getStartEvent();

            if (startEvent.getEventDefinition() instanceof FTimerEventDefinition
                    && process.getStartType() == StartType.Timer) {
                TimerEntity timer = new TimerEntity();
                timer.setSchema(message.getSourceDb());
                timer.setTemplate(process);
                timer = em.findA(timer);

                if (null == timer) {
                    throw new WFException(WFError.TimerNotFound);
                }

                // Unlike deactivation, this runs whether or not the timer is active, so the update
                // and the timer-manager removal always happen for a timer template.
                timer.setIsActive(false);
                em.update(timer);

                TimerEventManager.getInstance().removeTimer(message.getSourceDb(), timer);
            }

            em.delete(message);

            return process;
        }
    }
}
