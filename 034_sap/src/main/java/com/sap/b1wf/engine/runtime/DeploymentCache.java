/*
 * Resolves process definitions by id. It serves them from an in-memory map and, on a miss, loads
 * the definition row and runs every registered Deployer over that definition's deployment to fill
 * the map. findDefinition checks the id and falls back to the database, then resolveDeployment
 * makes sure the cached instance is the one returned. Deployers must be supplied before lookups of
 * uncached ids can succeed.
 */
package com.sap.b1wf.engine.runtime;

import com.sap.b1wf.engine.core.process.FProcess;
import com.sap.b1wf.engine.entity.bpmn.DeploymentEntity;
import com.sap.b1wf.engine.entity.bpmn.ProcessDefinitionEntity;
import com.sap.b1wf.engine.exception.WFError;
import com.sap.b1wf.engine.log.LogHelper;
import com.sap.b1wf.engine.runtime.manager.EntityManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class DeploymentCache {

	public DeploymentCache() {
		// The list starts empty, so until deployers are supplied deploy does nothing and any
		// uncached lookup ends with the "failed to resolveProcessDefinition" error.
		deployers = new ArrayList<Deployer>();		
	}
	
	/**
	 * Deployers run in list order on the same map, so a later one can overwrite an id an earlier
	 * one put.
	 */
	public void deploy(DeploymentEntity deploymentEntity, ProcessDefinitionEntity definition, Map<Long, ProcessDefinitionEntity> caches) {
		for (Deployer deployer : deployers) {
			deployer.deploy(deploymentEntity, definition, caches);
		}		
	}
	
	protected List<Deployer> deployers;

	public void setDeployers(List<Deployer> deployers) {
		// The list reference is kept rather than copied, so later changes to the caller's list
		// change which deployers run.
		this.deployers = deployers;
	}
	
	//process cache: the top-level definition and the sub-level definitions are all saved in the definition cache
	private Map<Long, ProcessDefinitionEntity> definitionCache = new HashMap<Long, ProcessDefinitionEntity>();

	public ProcessDefinitionEntity findDefinition(String processDefinitionId) {		
		if(null == processDefinitionId || processDefinitionId.isEmpty()) {
			throw new RuntimeException("Invalid process definition id: null");
		}
		// Long.valueOf throws NumberFormatException for text that is not a number, such as "abc".
		return findDefinition(Long.valueOf(processDefinitionId));
	}
		
	public ProcessDefinitionEntity findDefinition(Long processDefinitionId) {
		// Zero and negative ids are rejected the same way as null.
		if (null != processDefinitionId && 0 < processDefinitionId) {			
			ProcessDefinitionEntity definition = definitionCache.get(processDefinitionId);
			//in the memory,the process definition is not exist,need to get it from the database
			if (null == definition) {
				EntityManager manager = new EntityManager();
				// An FProcess carrying the id serves as the query probe; the loaded row is not put
				// into definitionCache here.
				definition = new FProcess();
				definition.setId(processDefinitionId);
				definition = manager.findA(definition);
			}
			if (null == definition) {
				throw new RuntimeException("no deployed process definition found with id: '" + processDefinitionId + "'");
			}
			
			// Even a database hit goes through resolveDeployment, which returns the instance the
			// deployers cached, not the row just loaded.
			definition = resolveDeployment(definition);
			
			if (null == definition) {
				throw new RuntimeException("failed to resolveProcessDefinition(id=" + processDefinitionId + ")");
			}
			return definition;
		} else {
			throw new RuntimeException("Invalid process definition id: null");
		}
	}

	//because the whole template xml is loaded,
	//all the definitions retrieved from the xml are stored in the Map<id, instance> buffer
	protected ProcessDefinitionEntity resolveDeployment(ProcessDefinitionEntity definition) {
		long definitionId = definition.getId();
		long deploymentId = definition.getDeploymentId();
		
		LogHelper.getInstance().logInfo(DeploymentCache.class, "resolveDeployment", "try to resolve the process definition(id=%s, deploymentid=%s)", definitionId, deploymentId);
		
		ProcessDefinitionEntity cacheDefinition = definitionCache.get(definitionId);
		
		// On a miss the whole deployment is deployed, which caches every definition parsed from
		// it, so later lookups of its sibling definitions hit the map.
		if (null == cacheDefinition) {
			//load data
			EntityManager manager = new EntityManager();
			// load data from db, if needs				
			DeploymentEntity deploymentEntity = new DeploymentEntity();
			deploymentEntity.setId(deploymentId);
			deploymentEntity = manager.findA(deploymentEntity);			
			//check the entity
			if (null == deploymentEntity) {
				LogHelper.getInstance().logError(DeploymentCache.class, WFError.DeploymentError, deploymentId);				
			} else {
				LogHelper.getInstance().logInfo(DeploymentCache.class, "resolveDeployment", "deploying %s", deploymentEntity.getId());
			}			
			// deploy runs only when the deployment row was found; a missing row is only logged.
			if (null != deploymentEntity) {
				deploy(deploymentEntity, definition, definitionCache);
			}
		}
	
		// The result is read back from the map, so a definition is returned only if some deployer
		// cached it under this id; otherwise null goes back to findDefinition, which throws.
		definition = definitionCache.get(definitionId);
		if (null == definition) {
			LogHelper.getInstance().logError(DeploymentCache.class, WFError.DeploymentFatalError, definitionId);
		} else {	
			LogHelper.getInstance().logInfo(DeploymentCache.class, "resolveDeployment", "process definition in cache found");
		}				
		return definition;
	}

}
