/*
 * Holds the top-level definition attributes as a base element: a name, a target namespace, and
 * lists of expression languages, type languages and root elements.
 */
package com.sap.b1wf.engine.core.bpmn.infrastructure;

import com.sap.b1wf.engine.core.bpmn.foundation.BaseElement;

import java.util.ArrayList;
import java.util.List;

public class Definitions extends BaseElement {

	protected String name;
	protected String targetNamespace;
	protected List<String> expressionLanguage = new ArrayList<String>();
	protected List<String> typeLanguage = new ArrayList<String>();
	protected List<String> rootElements = new ArrayList<String>();

	@Override
	public BaseElement newInstance() {
		return null;
	}
	

}
