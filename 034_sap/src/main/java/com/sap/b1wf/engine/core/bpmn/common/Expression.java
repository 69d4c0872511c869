/*
 * Abstract base for expressions, adding nothing to the base element.
 */
package com.sap.b1wf.engine.core.bpmn.common;

import com.sap.b1wf.engine.core.bpmn.foundation.BaseElement;

public abstract class Expression extends BaseElement {
	
}
