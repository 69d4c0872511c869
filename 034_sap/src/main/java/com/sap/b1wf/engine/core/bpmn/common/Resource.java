/*
 * A performer of activities (BPMN resource), named by the resource roles that point at it.
 */
package com.sap.b1wf.engine.core.bpmn.common;

import com.sap.b1wf.engine.core.bpmn.foundation.RootElement;

public abstract class Resource extends RootElement {
}
