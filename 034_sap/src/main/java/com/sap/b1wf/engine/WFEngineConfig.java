/*
 * Extends the basic settings with runtime collaborators shared across commands: one
 * CommandExecutor, the id generator, the deployment cache and a timer job executor per company
 * database. init installs the BPMN deployer and then builds the executors, so it must run after
 * the engine singleton's config holds its company list.
 */
package com.sap.b1wf.engine;

import com.sap.b1wf.engine.command.CommandContextFactory;
import com.sap.b1wf.engine.command.CommandExecutor;
import com.sap.b1wf.engine.entity.DbIdGenerator;
import com.sap.b1wf.engine.entity.IdGenerator;
import com.sap.b1wf.engine.entity.PersistentObject;
import com.sap.b1wf.engine.entity.bpmn.ResourceEntity;
import com.sap.b1wf.engine.runtime.BpmnDeployer;
import com.sap.b1wf.engine.runtime.Deployer;
import com.sap.b1wf.engine.runtime.DeploymentCache;
import com.sap.b1wf.engine.runtime.TimerJobExecutor;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

public final class WFEngineConfig extends WFBasicConfig {
	
	// command context factory
	private CommandContextFactory commandContextFactory = new CommandContextFactory();
	// command executor
	private CommandExecutor commandExecutor = new CommandExecutor();
	// id generator
	private IdGenerator idGenerator = new DbIdGenerator();
	// deployment cache
	private DeploymentCache deploymentCache = new DeploymentCache();
	// timer job executors
	private Map<String, TimerJobExecutor> timerJobExecutors = new Hashtable<String, TimerJobExecutor>();
	
	/**
	 * Shared by every instance and filled once in the static block below with ResourceEntity;
	 * CommandContext.getPersistentSession matches entity classes against it to pick a direct HANA
	 * or SQL Server session.
	 */
	private static List<Class<? extends PersistentObject>> nonDIEntities;
	
	static {
		nonDIEntities = new ArrayList<Class<? extends PersistentObject>>();
		nonDIEntities.add(ResourceEntity.class);
	}

	public Map<String, TimerJobExecutor> getTimerJobExecutors() {
		return  timerJobExecutors;
	}
	
	public void init() {
		this.initDeployers();
		this.initJobExecutors();
	}
	
	private void initDeployers() {
		List<Deployer> deployers = new ArrayList<Deployer>();
		BpmnDeployer deployer = new BpmnDeployer();
		deployers.add(deployer);
		this.deploymentCache.setDeployers(deployers);
	}
	
	private void initJobExecutors() {
		// Reads the singleton's config, not this object, so the company list must already be
		// populated there; every executor shares this instance's commandExecutor. A Hashtable
		// rejects a null key, and a repeated database name replaces the earlier executor.
		List<CompanyInfo> companyInfos = B1WFEngine.getInstance().getConfig().getCompanyInfos();
		for (CompanyInfo companyInfo : companyInfos) {
			TimerJobExecutor executor = new TimerJobExecutor(companyInfo.getCompanyDbName(), this.commandExecutor);
			this.timerJobExecutors.put(companyInfo.getCompanyDbName(), executor);
		}
	}

	public CommandExecutor getCommandExecutor() {
		return commandExecutor;
	}

	public DeploymentCache getDeploymentCache() {
		return deploymentCache;
	}

	public List<Class<? extends PersistentObject>> getNonDIEntities() {
		return nonDIEntities;
	}

	public IdGenerator getIdGenerator() {
		return idGenerator;
	}
}
