/*
 * Concrete output set whose newInstance returns a fresh, empty FOutputSet on each call.
 */
package com.sap.b1wf.engine.core.data;

import com.sap.b1wf.engine.core.bpmn.data.OutputSet;
import com.sap.b1wf.engine.core.bpmn.foundation.BaseElement;

public final class FOutputSet extends OutputSet {

	@Override
	public BaseElement newInstance() {
		return new FOutputSet();
	}
}
