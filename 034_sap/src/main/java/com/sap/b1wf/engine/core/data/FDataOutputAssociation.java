/*
 * Concrete data output association that adds no state; newInstance returns a fresh, empty
 * FDataOutputAssociation.
 */
package com.sap.b1wf.engine.core.data;

import com.sap.b1wf.engine.core.bpmn.data.DataOutputAssociation;
import com.sap.b1wf.engine.core.bpmn.foundation.BaseElement;

public final class FDataOutputAssociation extends DataOutputAssociation {
	@Override
	public BaseElement newInstance() {
		return new FDataOutputAssociation();
	}
}
