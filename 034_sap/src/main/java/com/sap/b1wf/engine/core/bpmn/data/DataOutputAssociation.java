package com.sap.b1wf.engine.core.bpmn.data;

/**
 * A Data Output Association describes the association of
 * an Output of one element to an ItemAware element like a Data Object.
 */
public abstract class DataOutputAssociation extends DataAssociation {

}
