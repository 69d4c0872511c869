/*
 * A typed variable of a process or activity (BPMN property).
 */
package com.sap.b1wf.engine.core.bpmn.data;

public abstract class Property extends ItemAwareElement {
}
