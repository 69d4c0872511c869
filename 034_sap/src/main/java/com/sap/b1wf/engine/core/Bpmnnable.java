/*
 * Lets a local wrapper expose and replace the BPMN element of type T that it wraps.
 */
package com.sap.b1wf.engine.core;

import com.sap.b1wf.engine.core.bpmn.foundation.BaseElement;

/**
 * Interface for the local wrapper of the BPMN element
 *
 * @param <T> type of the wrapped BPMN element
 */
public interface Bpmnnable<T extends BaseElement> {

	T getBpmnElement();

	void setBpmnElement(T bpmnElement);
}
