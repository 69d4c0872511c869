package com.sap.b1wf.engine.core.bpmn.data;

/**
 * A Data Input Association describes the association
 * between the input of two elements: either both Data Inputs, or an ItemDefine
 * and Data Input.
 */
public abstract class DataInputAssociation extends DataAssociation {

}
