/*
 * Holds a process definition row from the shared table SWPD (common = true) on top of the core
 * BPMN Process type, so one object serves both as a process and as a persistable row. The eleven
 * mapped fields describe the deployment, the stored resource, key, naming, version, type, status
 * and start type. Setters call onPropertyChange with the column name before assigning, while the
 * copy constructor and setId assign directly.
 */
package com.sap.b1wf.engine.entity.bpmn;

import com.sap.b1wf.engine.annotation.Field;
import com.sap.b1wf.engine.annotation.Table;
import com.sap.b1wf.engine.enumeration.DefinitionType;
import com.sap.b1wf.engine.enumeration.StartType;

/**
 * process template DTO.
 */
@Table(name = "SWPD", common = true)
public class ProcessDefinitionEntity extends com.sap.b1wf.engine.core.bpmn.process.Process {

	@Field(name = "ProcDefID", isKey = true)
	private Long id;

	/**
	 * DeploymtID and ResourceID are plain Long ids, not related_entity references, so these fields
	 * hold only the number.
	 */
	@Field(name = "DeploymtID")
	private Long deploymentId;

	@Field(name = "ResourceID")
	private Long resourceId;

	@Field(name = "Key")
	private String key;

	@Field(name = "Name")
	private String name;

	@Field(name = "Desc")
	private String description;

	@Field(name = "Category")
	private String category;

	@Field(name = "Version")
	private String version;

	@Field(name = "ProcType")
	private DefinitionType type;

	@Field(name = "Status")
	private String status;

	@Field(name = "StartType")
	private StartType startType;

	public ProcessDefinitionEntity() {
	}

	/**
	 * Copies the definition fields of the given entity.
	 */
	public ProcessDefinitionEntity(ProcessDefinitionEntity processDefinitionEntity) {
		// Fields are assigned directly instead of through setters, so no onPropertyChange is
		// recorded for them. Nothing held by the Process superclass is taken over from the source.
		this.id = processDefinitionEntity.getId();
		this.deploymentId = processDefinitionEntity.getDeploymentId();
		this.resourceId = processDefinitionEntity.getResourceId();
		this.key = processDefinitionEntity.getKey();
		this.name = processDefinitionEntity.getName();
		this.description = processDefinitionEntity.getDescription();
		this.category = processDefinitionEntity.getCategory();
		this.version = processDefinitionEntity.getVersion();
		this.type = processDefinitionEntity.getType();
		this.status = processDefinitionEntity.getStatus();
		this.startType = processDefinitionEntity.getStartType();
	}

	@Override
	public String getIdentity() {
		// A null or non-positive id gives null, so id 7 yields "7" and id 0 yields null.
		return null == id || id <= 0 ? null : String.valueOf(id);
	}

	@Override
	public void setIdentity(String identity) {
		// Long.parseLong throws NumberFormatException for null or non-numeric identity text.
		id = Long.parseLong(identity);
	}

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public Long getDeploymentId() {
		return deploymentId;
	}

	public void setDeploymentId(Long deploymentId) {
		onPropertyChange("DeploymtID");
		this.deploymentId = deploymentId;
	}

	public Long getResourceId() {
		return resourceId;
	}

	public void setResourceId(Long resourceId) {
		onPropertyChange("ResourceID");
		this.resourceId = resourceId;
	}

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		onPropertyChange("Key");
		this.key = key;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		onPropertyChange("Name");
		this.name = name;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		onPropertyChange("Desc");
		this.description = description;
	}

	public String getCategory() {
		return category;
	}

	public void setCategory(String category) {
		onPropertyChange("Category");
		this.category = category;
	}

	public String getVersion() {
		return version;
	}

	public void setVersion(String version) {
		onPropertyChange("Version");
		this.version = version;
	}

	public DefinitionType getType() {
		return type;
	}

	public void setType(DefinitionType type) {
		onPropertyChange("ProcType");
		this.type = type;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		onPropertyChange("Status");
		this.status = status;
	}

	public StartType getStartType() {
		return startType;
	}

	public void setStartType(StartType startType) {
		onPropertyChange("StartType");
		this.startType = startType;
	}

}
