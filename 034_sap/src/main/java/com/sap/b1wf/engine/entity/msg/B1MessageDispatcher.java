/*
 * Ties a MessageDispatcher implementation to one company database, whose name is given once
 * through the constructor and kept in a private field; dispatch takes the command context, the
 * entity and the operation type that every dispatcher receives.
 */
package com.sap.b1wf.engine.entity.msg;

import com.sap.b1wf.engine.command.CommandContext;
import com.sap.b1wf.engine.entity.PersistentObject;
import com.sap.b1wf.engine.enumeration.OperationType;

/**
 * @ClassName: B1MessageDispatcher 
 * @Description:  Message dispatcher bound to a B1 company database; dispatching does nothing yet
 *
 */
public final class B1MessageDispatcher implements MessageDispatcher {
	
	private String companyDbName;
	
	public B1MessageDispatcher(String companyDbName)
	{
		this.companyDbName = companyDbName;
	}

	@Override
	public void dispatch(CommandContext commandContext, PersistentObject entity,
			OperationType operation) {	
	}

}
