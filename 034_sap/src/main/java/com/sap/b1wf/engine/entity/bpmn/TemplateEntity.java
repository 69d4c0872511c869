/*
 * Maps a template row of table OWMG, with history in AWMG named by LogIns. It ties a process
 * definition (TemplateID) to its key, display name, version, instance limit, status, start type
 * and XML content. Setters call onPropertyChange with the exact column name, which differs from
 * the field name in several places, such as TmplateKey and MAXIns. Identity handling follows the
 * other entities.
 */
package com.sap.b1wf.engine.entity.bpmn;

import com.sap.b1wf.engine.annotation.Field;
import com.sap.b1wf.engine.annotation.Table;
import com.sap.b1wf.engine.entity.PersistentObject;
import com.sap.b1wf.engine.enumeration.StartType;
import com.sap.b1wf.engine.enumeration.TemplateStatus;

/**
 * template
 */
@Table(name = "OWMG", logName = "AWMG", logInstName = "LogIns")
public final class TemplateEntity extends PersistentObject {

	@Field(name = "ID", isKey = true)
	private Long id;

	@Field(name = "TemplateID", related_entity = ProcessDefinitionEntity.class)
	private ProcessDefinitionEntity template;

	@Field(name = "TmplateKey")
	private String templateKey;

	@Field(name = "Name")
	private String templateName;

	@Field(name = "Version")
	private String version;

	/**
	 * maxInst is stored as given, and no limit is checked here.
	 */
	@Field(name = "MAXIns")
	private Long maxInst;

	@Field(name = "Status")
	private TemplateStatus status;

	@Field(name = "Desc")
	private String description;

	@Field(name = "LogIns")
	private Long logIns;

	@Field(name = "StartType")
	private StartType startType;

	/**
	 * The XML content is a blob marked isReadable = false, and getBytes and setBytes pass the
	 * array reference itself.
	 */
	@Field(name = "XMLFile", isBlob = true, isReadable = false)
	private byte[] bytes;

	@Override
	public String getIdentity() {
		// A null or non-positive id gives null, otherwise its decimal text.
		return null == id || id <= 0 ? null : id.toString();

	}

	@Override
	public void setIdentity(String identity) {
		// Long.valueOf throws NumberFormatException on null or non-numeric text.
		id = Long.valueOf(identity);
	}

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public ProcessDefinitionEntity getTemplate() {
		return template;
	}

	public void setTemplate(ProcessDefinitionEntity template) {
		onPropertyChange("TemplateID");
		this.template = template;
	}

	public String getTemplateKey() {
		return templateKey;
	}

	public void setTemplateKey(String templateKey) {
		onPropertyChange("TmplateKey");
		this.templateKey = templateKey;
	}

	public String getTemplateName() {
		return templateName;
	}

	/**
	 * The parameter is named displayName, but its value is stored in templateName and the Name
	 * column.
	 */
	public void setTemplateName(String displayName) {
		onPropertyChange("Name");
		this.templateName = displayName;
	}

	public String getVersion() {
		return version;
	}

	public void setVersion(String version) {
		onPropertyChange("Version");
		this.version = version;
	}

	public Long getMaxInst() {
		return maxInst;
	}

	public void setMaxInst(Long maxInst) {
		onPropertyChange("MAXIns");
		this.maxInst = maxInst;
	}

	public TemplateStatus getStatus() {
		return status;
	}

	public void setStatus(TemplateStatus status) {
		onPropertyChange("Status");
		this.status = status;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		onPropertyChange("Desc");
		this.description = description;
	}

	public Long getLogIns() {
		return logIns;
	}

	public void setLogIns(Long logIns) {
		onPropertyChange("LogIns");
		this.logIns = logIns;
	}

	public StartType getStartType() {
		return startType;
	}

	public void setStartType(StartType startType) {
		onPropertyChange("StartType");
		this.startType = startType;
	}

	public byte[] getBytes() {
		return bytes;
	}

	public void setBytes(byte[] bytes) {
		onPropertyChange("XMLFile");
		this.bytes = bytes;
	}

}
