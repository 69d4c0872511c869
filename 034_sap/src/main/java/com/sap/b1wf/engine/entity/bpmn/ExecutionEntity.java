/*
 * Maps one execution row of table OWEX, with history rows in AWEX keyed by logInst, onto fields
 * annotated with their column names. Each setter first calls onPropertyChange with exactly the
 * @Field name of the field it assigns, so renaming a column means changing both strings. The
 * owning process execution, the parent, the definition and the instance are held as entity
 * objects. dataContex is a map of FDataObject values written through DataContextConverter.
 * FExecutionEntity extends this class and is the type named as related_entity wherever an
 * execution is referenced.
 */
package com.sap.b1wf.engine.entity.bpmn;

import com.sap.b1wf.engine.annotation.Field;
import com.sap.b1wf.engine.annotation.Table;
import com.sap.b1wf.engine.core.data.FDataObject;
import com.sap.b1wf.engine.entity.PersistentObject;

import java.util.Hashtable;
import java.util.Map;

import org.joda.time.DateTime;

/**
 * Execution.
 */
@Table(name = "OWEX", logName = "AWEX", logInstName = "logInst")
public class ExecutionEntity extends PersistentObject {

	@Field(name = "Id", isKey = true)
	private Long id;

	@Field(name = "IsActive")
	private Boolean isActive;

	@Field(name = "IsConCurr")
	private Boolean isConCurr;

	@Field(name = "IsScope")
	private Boolean isScope;

	/**
	 * ProcInstId and ParentId both point back into this same table, and the loader is told to
	 * build FExecutionEntity for them.
	 */
	@Field(name = "ProcInstId", related_entity = FExecutionEntity.class)
	private ExecutionEntity processExecution;

	@Field(name = "ParentId", related_entity = FExecutionEntity.class)
	private ExecutionEntity parent;

	@Field(name = "ProcDefId", related_entity = ProcessDefinitionEntity.class)
	private ProcessDefinitionEntity processDefinition;

	@Field(name = "ActId")
	private String actId;

	public ExecutionEntity() {
		// a not null field
		onPropertyChange("DataContex");
	}

	@Override
	public String getIdentity() {
		// A missing or non-positive id counts as no identity, so id 0 yields null and id 42 yields
		// "42".
		return null == id || id <= 0 ? null : id.toString();
	}

	@Override
	public void setIdentity(String identity) {
		// Long.parseLong throws NumberFormatException for null or non-numeric text, so identity
		// must be a plain number.
		id = Long.parseLong(identity);
	}

	/**
	 * The whole map is written through the named converter, with maxLength set to
	 * Integer.MAX_VALUE.
	 */
	@Field(name = "DataContex", maxLength = Integer.MAX_VALUE, converter = "com.sap.b1wf.engine.entity.util.converters.DataContextConverter")
	private Map<String, FDataObject> dataContex = new Hashtable<String, FDataObject>();

	@Field(name = "B1WFInstId", related_entity = InstanceEntity.class)
	private InstanceEntity b1WfInst;

	@Field(name = "logInst", logField = true)
	private Long logInst;

	@Field(name = "LastUpdate", isLastUpdate = true, isB1DateTime = true)
	private DateTime lastUpdate;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public Boolean isActive() {
		return isActive;
	}

	public void setActive(Boolean isActive) {
		onPropertyChange("IsActive");
		this.isActive = isActive;
	}

	public Boolean isConCurr() {
		return isConCurr;
	}

	public void setConCurr(Boolean isConCurr) {
		onPropertyChange("IsConCurr");
		this.isConCurr = isConCurr;
	}

	public Boolean isScope() {
		return isScope;
	}

	public void setScope(Boolean isScope) {
		onPropertyChange("IsScope");
		this.isScope = isScope;
	}

	public ExecutionEntity getProcessExecution() {
		return processExecution;
	}

	public void setProcessExecution(ExecutionEntity processExecution) {
		onPropertyChange("ProcInstId");
		this.processExecution = processExecution;
	}

	public ExecutionEntity getParent() {
		return parent;
	}

	public void setParent(ExecutionEntity parent) {
		onPropertyChange("ParentId");
		this.parent = parent;
	}

	public ProcessDefinitionEntity getProcessDefinition() {
		return processDefinition;
	}

	public void setProcessDefinition(ProcessDefinitionEntity procDef) {
		onPropertyChange("ProcDefId");
		this.processDefinition = procDef;
	}

	public String getActId() {
		return actId;
	}

	public void setActId(String actId) {
		onPropertyChange("ActId");
		this.actId = actId;
	}

	/**
	 * @return the dataContex
	 */
	public Map<String, FDataObject> getDataContex() {
		// Reading also registers DataContex because callers change the returned map in place, as
		// FExecutionEntity.getDataObject does when it stores a newly built data object.
		onPropertyChange("DataContex");
		return dataContex;
	}

	/**
	 * @param dataContex the dataContex to set
	 */
	public void setDataContex(Map<String, FDataObject> dataContex) {
		onPropertyChange("DataContex");
		this.dataContex = dataContex;
	}

	public InstanceEntity getB1WfInst() {
		return b1WfInst;
	}

	public void setB1WfInst(InstanceEntity b1WfInst) {
		onPropertyChange("B1WFInstId");
		this.b1WfInst = b1WfInst;
	}

	public DateTime getLastUpdate() {
		return lastUpdate;
	}

	public void setLastUpdate(DateTime lastUpdate) {
		onPropertyChange("LastUpdate");
		this.lastUpdate = lastUpdate;
	}

}
