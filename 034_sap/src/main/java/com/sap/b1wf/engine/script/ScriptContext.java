/*
 * Gives scripts access to the data objects of one workflow execution, looked up by tag id.
 * getB1Object turns a data object marked as a B1 object into a business object fetched from the
 * company by its ObjType and Key items. getCustomizedObject returns only non-B1 data objects as
 * they are, and getDataObject returns any of them. Every lookup throws WFException instead of
 * returning null.
 */
package com.sap.b1wf.engine.script;

import com.sap.b1wf.engine.context.Context;
import com.sap.b1wf.engine.core.common.FItemDefinition;
import com.sap.b1wf.engine.core.data.FDataObject;
import com.sap.b1wf.engine.entity.bpmn.FExecutionEntity;
import com.sap.b1wf.engine.exception.WFError;
import com.sap.b1wf.engine.exception.WFException;
import com.sap.b1wf.interop.diapi.Company;

public final class ScriptContext {
	private FExecutionEntity execution = null;
	public ScriptContext(FExecutionEntity execution) {
		this.execution = execution;
	}
	
	@Deprecated
	public Object B1Obj(String tagId) {
		return getB1Object(tagId);
	}
	
	@Deprecated
	public Object DataObject(String tagId) {
		return getDataObject(tagId);
	}
	
	/**
	 * DataInput and DataOutput both resolve through getCustomizedObject, so either name finds the
	 * same object.
	 */
	@Deprecated
	public Object DataInput(String tagId) {
		return getCustomizedObject(tagId);
	}
	
	@Deprecated 
	public Object DataOutput(String tagId) {
		return getCustomizedObject(tagId);
	}
	
	public Object getB1Object(String tagId) {
		FDataObject object = this.execution.getDataObject(tagId);
		if (null != object) {
			// The item subject reference must be an FItemDefinition, or this cast throws.
			FItemDefinition itemDefinition = (FItemDefinition)object.getItemSubjectRef();
			if (itemDefinition.isB1Object()) {
				String type = object.getItem("ObjType");
				String key = object.getItem("Key");
				// The company comes from the static Context, not from the execution.
				Company company = Context.getCompany();
				return company.getBusinessObject(type, key);
			}
		}
		// Reached both for an unknown tag and for a data object that is not a B1 object, and
		// unlike the other lookups it does not pass the tag id to the error.
		throw new WFException(WFError.B1ObjectNotFound);
	}
	
	public Object getCustomizedObject(String tagId) {
		FDataObject object = this.execution.getDataObject(tagId);
		if (null != object) {
			FItemDefinition itemDefinition = (FItemDefinition)object.getItemSubjectRef();
			if (!itemDefinition.isB1Object()) {
				return object;
			}
		}
		throw new WFException(WFError.CustomizedObjectNotFound, tagId);
	}
	
	public Object getDataObject(String tagId) {
		FDataObject object = this.execution.getDataObject(tagId);
		if (null != object) {
			return object;
		}
		throw new WFException(WFError.DataObjectNotFound, tagId);
	}
}
