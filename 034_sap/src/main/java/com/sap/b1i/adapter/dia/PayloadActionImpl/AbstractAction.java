package com.sap.b1i.adapter.dia.PayloadActionImpl;

import com.sap.b1i.adapter.dia.PayloadAction;

/**
 * Base of the payload actions: the result of perform() already is the Header/Body pair of the reply envelope.
 */
public abstract class AbstractAction implements PayloadAction {

	public StringBuffer wrapResult(String result) {
		return new StringBuffer(result);
	}
}
