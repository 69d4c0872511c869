/*
 * Base for commands bound to one company database; CommandExecutor reads that name to set up the
 * thread's context.
 */
package com.sap.b1wf.engine.command;

public abstract class CommandBase<T> implements Command<T> {
	protected String companyDbName;
	
	public CommandBase(String companyDbName) {
		this.companyDbName = companyDbName;
	}
	
	public String getCompanyDbName() {
		return this.companyDbName;
	}
}
