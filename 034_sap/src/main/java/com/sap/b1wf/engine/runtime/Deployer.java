/*
 * Strategy for turning a stored deployment into process definitions; an implementation adds what
 * it produces to the given map, keyed by definition id.
 */
package com.sap.b1wf.engine.runtime;

import com.sap.b1wf.engine.entity.bpmn.DeploymentEntity;
import com.sap.b1wf.engine.entity.bpmn.ProcessDefinitionEntity;

import java.util.Map;

public abstract class Deployer {

	public abstract void deploy(DeploymentEntity deploymentEntity, ProcessDefinitionEntity definition, Map<Long, ProcessDefinitionEntity> caches);
	
}
