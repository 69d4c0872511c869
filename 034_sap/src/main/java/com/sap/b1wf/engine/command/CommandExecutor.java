/*
 * Runs work for one company database inside a fresh CommandContext published through the thread's
 * Context, wrapping it in a database transaction when the config enables them. Each variant
 * follows the same order: install context, company name and DI company, start the transaction,
 * run, commit, or roll back on failure, then always clear the context. The command variant
 * rethrows the original exception; the predicate variants wrap it in RuntimeException.
 */
package com.sap.b1wf.engine.command;

import com.sap.b1wf.engine.B1WFEngine;
import com.sap.b1wf.engine.context.Context;
import com.sap.b1wf.engine.entity.PersistentObject;
import com.sap.b1wf.engine.log.LogHelper;
import com.sap.b1wf.engine.persistent.DISessionFactory;

import java.util.List;
import java.util.function.Predicate;

public final class CommandExecutor {

	/**
	 * The command receives its context through Context.getCommandContext, so the Context setters
	 * must run first; start, commit and rollback each fetch the default session, which the context
	 * caches after the first open, so they act on one session.
	 */
	public <T> T execute(CommandBase<T> command) {
		LogHelper.getInstance().logDebug(CommandExecutor.class, "execute", "+ starting Cmd: " + command.getClass().getName());
		
		CommandContext commandContext = CommandContextFactory.createCommandContext(command);
		Context.setCommandContext(commandContext);
		Context.setCompanyDbName(command.getCompanyDbName());
		Context.setCompany(DISessionFactory.getDICompanyForQuery(command.getCompanyDbName()));
		boolean useTransaction = B1WFEngine.getInstance().getConfig().isUseDbTransaction();
		
		try {
			try {
				if (useTransaction)
					commandContext.getDefaultPersistentSession().startTransaction();
				
				T result = command.execute(Context.getCommandContext());
				
				if (useTransaction)
					commandContext.getDefaultPersistentSession().commitTransaction();
				
				return result;
			} catch (Exception ex) {
				if (useTransaction)
					commandContext.getDefaultPersistentSession().rollbackTransaction();
				
				throw ex;
			}
		} finally {
			// Runs on success and on failure, so the thread carries no company or context into
			// later work.
			Context.removeCompany();
			Context.removeCommandContext();
			Context.removeCompanyDbName();
			LogHelper.getInstance().logDebug(CommandExecutor.class, "execute", "- finished Cmd: " + command.getClass().getName());
		}
	}

	/**
	 * Executes anonymous command.
	 * @param entity: persistent entity
	 * @param predicate: for single entity
	 */
	public <T extends PersistentObject> void execute(String companyDbName, T entity, Predicate<T> predicate) {
		LogHelper.getInstance().logDebug(CommandExecutor.class, "execute", "+ starting anonymous command");
		
		CommandContext commandContext = CommandContextFactory.createCommandContext();
		Context.setCommandContext(commandContext);
		Context.setCompanyDbName(companyDbName);
		Context.setCompany(DISessionFactory.getDICompanyForQuery(companyDbName));
		boolean useTransaction = B1WFEngine.getInstance().getConfig().isUseDbTransaction();
		
		try {
			if (useTransaction)
				commandContext.getDefaultPersistentSession().startTransaction();
			
			predicate.test(entity);
			
			if (useTransaction)
				commandContext.getDefaultPersistentSession().commitTransaction();
		} catch (Exception ex) {
			if (useTransaction)
				commandContext.getDefaultPersistentSession().rollbackTransaction();
		    
			throw new RuntimeException(ex);
		} finally {
			Context.removeCompany();
			Context.removeCommandContext();
			Context.removeCompanyDbName();
			LogHelper.getInstance().logDebug(CommandExecutor.class, "execute", "- finished anonymous command");
		}
	}
	
	/**
	 * Executes anonymous command.
	 * @param companyDbName: company database
	 * @param entities: entity list
	 * @param predicate: for single entity
	 */
	public <T extends PersistentObject> void execute(String companyDbName, List<T> entities, Predicate<T> predicate) {
		LogHelper.getInstance().logDebug(CommandExecutor.class, "execute", "+ starting anonymous command");
		
		CommandContext commandContext = CommandContextFactory.createCommandContext();
		Context.setCommandContext(commandContext);
		Context.setCompanyDbName(companyDbName);
		Context.setCompany(DISessionFactory.getDICompanyForQuery(companyDbName));
		boolean useTransaction = B1WFEngine.getInstance().getConfig().isUseDbTransaction();
		
		try {
			if (useTransaction)
				commandContext.getDefaultPersistentSession().startTransaction();
			
			for (T entity : entities) {
				predicate.test(entity);
			}
			
			if (useTransaction)
				commandContext.getDefaultPersistentSession().commitTransaction();
		} catch (Exception ex) {
			if (useTransaction)
				commandContext.getDefaultPersistentSession().rollbackTransaction();
		    
			throw new RuntimeException(ex);
		} finally {
			Context.removeCompany();
			Context.removeCommandContext();
			Context.removeCompanyDbName();
			LogHelper.getInstance().logDebug(CommandExecutor.class, "execute", "- finished anonymous command");
		}
	}
}
