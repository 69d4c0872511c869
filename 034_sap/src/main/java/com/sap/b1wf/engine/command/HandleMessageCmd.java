/*
 * Base for commands that act on one B1MessageEntity for a company; subclasses read the protected
 * message field in execute.
 */
package com.sap.b1wf.engine.command;

import com.sap.b1wf.engine.entity.msg.B1MessageEntity;

/**
 * Basic message handling.
 *
 */
public abstract class HandleMessageCmd<T> extends CommandBase<T> {

	protected B1MessageEntity message;
	
	public HandleMessageCmd(String companyDbName, B1MessageEntity msg) {
		super(companyDbName);
		this.message = msg;
	}
}
