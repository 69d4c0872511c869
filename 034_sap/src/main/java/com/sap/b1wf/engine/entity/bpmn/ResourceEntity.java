/*
 * Maps a stored definition resource in the shared table SWRS: a name, version and deployment id,
 * plus the raw content in the Bytes blob column. Setters record the column name through
 * onPropertyChange, while id is set directly or parsed from text by setIdentity.
 */
package com.sap.b1wf.engine.entity.bpmn;

import com.sap.b1wf.engine.annotation.Field;
import com.sap.b1wf.engine.annotation.Table;
import com.sap.b1wf.engine.entity.PersistentObject;

/**
 * process template bpmn xml file DTO.
 */
@Table(name = "SWRS", common = true)
public class ResourceEntity extends PersistentObject {

	@Field(name = "ResourceID", isKey = true)
	private Long id;

	@Field(name = "Name")
	private String name;

	@Field(name = "Version")
	private String version;

	@Field(name = "DeploymtID")
	private Long deploymentId;

	@Field(name = "Bytes", isBlob = true)
	private byte[] bytes;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		onPropertyChange("Name");
		this.name = name;
	}

	public String getVersion() {
		return version;
	}

	public void setVersion(String version) {
		onPropertyChange("Version");
		this.version = version;
	}

	public Long getDeploymentId() {
		return deploymentId;
	}

	public void setDeploymentId(Long deploymentId) {
		onPropertyChange("DeploymtID");
		this.deploymentId = deploymentId;
	}

	public byte[] getBytes() {
		// The array itself is returned and stored, so changing its contents after setBytes records
		// no property change.
		return bytes;
	}

	public void setBytes(byte[] bytes) {
		onPropertyChange("Bytes");
		this.bytes = bytes;
	}

	@Override
	public String getIdentity() {
		// A null or non-positive id gives null, otherwise its decimal text.
		return null == id || id <= 0 ? null : String.valueOf(id);
	}

	@Override
	public void setIdentity(String identity) {
		id = Long.parseLong(identity);
	}

}
