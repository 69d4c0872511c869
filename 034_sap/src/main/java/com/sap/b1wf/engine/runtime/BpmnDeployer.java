/*
 * Loads the resource stored for a deployment, parses it together with the given definition, and
 * puts every process definition the parsed template yields into the caller's map, keyed by id. One
 * parse therefore fills the cache for the top-level definition and all its sub-definitions at
 * once.
 */
package com.sap.b1wf.engine.runtime;

import com.sap.b1wf.engine.entity.bpmn.DeploymentEntity;
import com.sap.b1wf.engine.entity.bpmn.ProcessDefinitionEntity;
import com.sap.b1wf.engine.entity.bpmn.ResourceEntity;
import com.sap.b1wf.engine.runtime.manager.EntityManager;
import com.sap.b1wf.engine.runtime.parsers.BpmnParser;
import com.sap.b1wf.engine.runtime.parsers.XbmlTemplate;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class BpmnDeployer extends Deployer {

	public BpmnDeployer() {
		super();
	}

	@Override
	public void deploy(DeploymentEntity deploymentEntity, ProcessDefinitionEntity definition, Map<Long, ProcessDefinitionEntity> caches) {
		try {
			List<ResourceEntity> entities = new ArrayList<ResourceEntity>();

			ResourceEntity resourceEntity = new ResourceEntity();
			// The deployment id on the probe becomes a field condition, and findA returns the
			// first matching resource or null.
			resourceEntity.setDeploymentId(deploymentEntity.getId());

			EntityManager manager = new EntityManager();
			resourceEntity = manager.findA(resourceEntity);

			BpmnParser parser = new BpmnParser(definition, resourceEntity);

			XbmlTemplate template = parser.parse();
			for (ProcessDefinitionEntity e : template.getProcessDefinitions()) {
				caches.put(e.getId(), e);
			}		
		} catch (Exception e) {
			// The parse problems go on to the caller, whose failure report carries them.
			throw new RuntimeException(e.getMessage(), e);
		}		
	}	
}
