/*
 * Concrete assignment type that adds nothing to the inherited assignment.
 */
package com.sap.b1wf.engine.core.data;

import com.sap.b1wf.engine.core.bpmn.data.Assignment;

public final class FAssignment extends Assignment {

}
