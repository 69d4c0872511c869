/*
 * Concrete subclass with no own members, making the abstract binding instantiable.
 */
package com.sap.b1wf.engine.core.activities;

import com.sap.b1wf.engine.core.bpmn.activities.ResourceParameterBinding;

public final class FResourceParameterBinding extends ResourceParameterBinding {

}
