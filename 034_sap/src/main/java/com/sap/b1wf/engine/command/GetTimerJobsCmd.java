/*
 * Loads the timer jobs of this command's company database whose status is Scheduled, through a
 * query built from conditions.
 */
package com.sap.b1wf.engine.command;

import com.sap.b1wf.engine.entity.bpmn.TimerJobEntity;
import com.sap.b1wf.engine.entity.condition.Condition;
import com.sap.b1wf.engine.entity.condition.FieldCondition;
import com.sap.b1wf.engine.entity.condition.OperatorEnum;
import com.sap.b1wf.engine.entity.condition.SchemaCondition;
import com.sap.b1wf.engine.enumeration.TimerStatus;
import com.sap.b1wf.engine.runtime.manager.EntityManager;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Get timer jobs as scheduler ready
 */
public final class GetTimerJobsCmd extends CommandBase<List<TimerJobEntity>> {

	public GetTimerJobsCmd(String companyDbName) {
		super(companyDbName);
	}

	@Override
	public List<TimerJobEntity> execute(CommandContext commandContext) {
		EntityManager em = new EntityManager();
		// The probe entity only supplies the value the FieldCondition compares, Scheduled, for the
		// Status field looked up by name.
		TimerJobEntity entity = new TimerJobEntity();
		entity.setStatus(TimerStatus.Scheduled);
		Field field = em.getField(TimerJobEntity.class, "Status");
		List<Condition> conditions = new ArrayList<Condition>();
		// The schema condition limits the search to this command's company database; both
		// conditions go to EntityManager.find.
		conditions.add(new SchemaCondition(this.getCompanyDbName()));
		conditions.add(new FieldCondition(entity, field, OperatorEnum.Equal));
		return em.find(TimerJobEntity.class, conditions);
	}

}
