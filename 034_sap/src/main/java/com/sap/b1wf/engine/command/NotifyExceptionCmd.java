/*
 * Records a failure reported for a workflow message and cleans up after it. execute builds an
 * error log entry from the exception and from the company date and time of the message's source
 * database. It then branches on the message object type and looks up the message's field value as
 * a task or an instance, or takes it as a template's identity. That entity gets an error status,
 * the message is marked unsuccessful and deleted, and the error entry is inserted with the
 * matching identities.
 * Exceptions listed as warnings only drop the message, with no status change and no log entry.
 */
package com.sap.b1wf.engine.command;

import com.sap.b1wf.engine.entity.WFErrorEntity;
import com.sap.b1wf.engine.entity.bpmn.B1TaskEntity;
import com.sap.b1wf.engine.entity.bpmn.InstanceEntity;
import com.sap.b1wf.engine.entity.bpmn.TemplateEntity;
import com.sap.b1wf.engine.entity.msg.B1MessageEntity;
import com.sap.b1wf.engine.enumeration.InstanceStatus;
import com.sap.b1wf.engine.enumeration.TaskStatus;
import com.sap.b1wf.engine.enumeration.TemplateStatus;
import com.sap.b1wf.engine.exception.WFError;
import com.sap.b1wf.engine.exception.WFException;
import com.sap.b1wf.engine.log.LogLevelWrapper;
import com.sap.b1wf.engine.persistent.DISessionFactory;
import com.sap.b1wf.engine.runtime.manager.EntityManager;
import com.sap.b1wf.interop.datetime.B1Datetime;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;

public class NotifyExceptionCmd extends CommandBase<InstanceEntity>{

	private Exception exception;
	private B1MessageEntity message;
	/**
	 * WFError values that, when carried by a WFException on the task path, only cause the message
	 * to be dropped.
	 */
	private List<WFError> warningList;
	
	/**
	 * Errors in the warning list only drop the message, without marking task or instance as failed.
	 * 
	 * @param companyDbName
	 * @param message
	 * @param exception
	 */
	public NotifyExceptionCmd(String companyDbName, B1MessageEntity message, Exception exception) {
		super(companyDbName);
		this.message = message;
		this.exception = exception;
		
		warningList = new ArrayList<WFError>(){{
			add(WFError.NullTriggerEvent);
			add(WFError.AlreadyPickedup);
		}};
	}

	@Override
	public InstanceEntity execute(CommandContext commandContext) {
		EntityManager em = new EntityManager();
		String objType = message.getObjectType();

		// populate WFError record
		WFErrorEntity error = new WFErrorEntity();
		// Every entry gets the same error type and the general error code whatever the exception
		// was; only the message text differs.
		error.setType(String.valueOf(LogLevelWrapper.Error.toB1String()));
		error.setSource(message.getSourceDb());
		error.setMsgId(String.valueOf(WFError.eGeneralError.getErrorCode()));
		if (exception instanceof WFException) {
			WFException ex = (WFException) exception;
			error.setMsg(ex.toString());
		} else {
			error.setMsg(exception.getMessage());
		}
		// The company date and time come from a DI company connection for the message's source
		// database and are split into a date part and a time part, stored separately.
		DateTime[] currentDateTime = B1Datetime.splitDateAndTime(B1Datetime.getCompanyDateTime(DISessionFactory.getDICompanyForQuery(message.getSourceDb())));
		error.setCreateDate(currentDateTime[0]);
		error.setCreateTime(currentDateTime[1]);
		
		if (objType.equalsIgnoreCase("1620000000")) {
			/*
			 * Task
			 * Set task and instance status to error
			 * 
			 */
			if (exception instanceof WFException && warningList.contains(((WFException) exception).getWFError())) {
				// some particular errors are treated as warning
				message.setSuccess(false);
				message.setMemo(exception.getMessage());
				// The error entry prepared above is not inserted on this path, so warnings leave
				// no log record.
				em.delete(message);
			} else {
				B1TaskEntity task = new B1TaskEntity();
				task.setIdentity(message.getFieldValue());
				// findA replaces the probe entity, which carries only the identity, with the
				// stored task; the instance and its template are then reached through it.
				task = em.findA(task);

				task.setStatus(TaskStatus.Error);
				em.update(task);

				InstanceEntity instance = task.getInstance();
				instance.setStatus(InstanceStatus.Error);
				em.update(instance);

				message.setSuccess(false);
				message.setMemo(exception.getMessage());

				// Insert error log entity
				error.setInstanceId(instance.getIdentity());
				// This entry carries instance, template and task identities; the instance branch
				// below sets no task, and the template branch sets only the template.
				error.setTemplateId(instance.getTemplate().getIdentity());
				error.setTask(task.getIdentity());
				em.delete(message);
				em.insert(error);
			}
		} else if (objType.equalsIgnoreCase("1620000003")) {
			/*
			 * Instance
			 * Set instance status to error
			 * 
			 */
			InstanceEntity instance = new InstanceEntity();
			instance.setIdentity(message.getFieldValue());
			instance = em.findA(instance);

			instance.setStatus(InstanceStatus.Error);
			em.update(instance);

			message.setSuccess(false);
			message.setMemo(exception.getMessage());

			// Insert error log entity
			error.setInstanceId(instance.getIdentity());
			error.setTemplateId(instance.getTemplate().getIdentity());
			em.delete(message);
			em.insert(error);
		} else if (objType.equalsIgnoreCase("1470000214")) {
			/*
			 * Template
			 * Any error during the import of workflow template.
			 * Update template status to ImportFailed.
			 * 
			 */
			TemplateEntity template = new TemplateEntity();
			template.setIdentity(message.getFieldValue());
			// The status is written by identity, without loading the template: loading resolves its
			// definition, which throws again for a template that failed to parse.
			template.setStatus(TemplateStatus.ImportFailed);
			try {
				em.update(template);
			} catch (RuntimeException e) {
				// A message may name a template that does not exist (no row updated); it is still
				// logged and removed.
			}
			
			message.setSuccess(false);
			message.setMemo(exception.getMessage());

			// Insert error log entity
			error.setTemplateId(template.getIdentity());
			em.delete(message);
			em.insert(error);
		}
		
		// Always returns null, whichever branch ran; an object type matching none of the three
		// codes changes nothing and leaves the message in place.
		return null;
	}

}
