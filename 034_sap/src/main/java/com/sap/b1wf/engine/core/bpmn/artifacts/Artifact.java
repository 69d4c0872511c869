package com.sap.b1wf.engine.core.bpmn.artifacts;

import com.sap.b1wf.engine.core.bpmn.foundation.BaseElement;

/**
 * Decoration and additional notations do not affect process execution semantics
 */
public abstract class Artifact extends BaseElement {

}
