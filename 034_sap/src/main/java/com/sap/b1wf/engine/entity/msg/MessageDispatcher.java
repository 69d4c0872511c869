/*
 * Contract for reacting to a persisted entity change: dispatch receives the current command
 * context, the entity and the operation performed on it.
 */
package com.sap.b1wf.engine.entity.msg;

import com.sap.b1wf.engine.command.CommandContext;
import com.sap.b1wf.engine.entity.PersistentObject;
import com.sap.b1wf.engine.enumeration.OperationType;

/**
 * @ClassName: MessageDispatcher
 * @Description:  Interface for message dispatcher
 *
 */
public interface MessageDispatcher {
	
	public void dispatch(CommandContext commandContext, PersistentObject entity, OperationType operation);

}
