/*
 * Root of every BPMN model element: the tag id and name from the template and its documentation
 * entries. It is a PersistentObject so that process definitions and tasks can also be stored rows;
 * for plain model elements the tag id serves as identity.
 */
package com.sap.b1wf.engine.core.bpmn.foundation;

import java.util.ArrayList;
import java.util.List;

import com.sap.b1wf.engine.entity.PersistentObject;
import com.sap.b1wf.engine.exception.WFError;
import com.sap.b1wf.engine.exception.WFException;

public abstract class BaseElement extends PersistentObject {
	protected String tagId;
	protected String tagName;
	protected List<Documentation> documentations = new ArrayList<Documentation>();

	public BaseElement() {
	}

	public BaseElement(BaseElement element) {
		super(element);
		this.tagId = element.getTagId();
		this.tagName = element.getTagName();
		this.documentations.addAll(element.getDocumentations());
	}

	public String getTagId() { return tagId; }
	public void setTagId(String tagId) { this.tagId = tagId; }
	public String getTagName() { return tagName; }
	public void setTagName(String tagName) { this.tagName = tagName; }
	public List<Documentation> getDocumentations() { return documentations; }

	/**
	 * A fresh, empty element of the same concrete type; model classes override it.
	 */
	public BaseElement newInstance() {
		throw new WFException(WFError.NotImplemented);
	}

	@Override
	public String getIdentity() {
		return tagId;
	}

	@Override
	public void setIdentity(String id) {
		this.tagId = id;
	}
}
