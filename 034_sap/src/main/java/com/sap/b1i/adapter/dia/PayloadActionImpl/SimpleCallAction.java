/*
 * Returns the result of dijco.simpleCall for the payload, and wrapResult places a result string,
 * appended as is, inside a CallResults element.
 */
package com.sap.b1i.adapter.dia.PayloadActionImpl;

import com.sap.b1i.adapter.dia.ConcreteDIJCO;
import com.sap.b1i.adapter.dia.InboundPayload;

public class SimpleCallAction extends AbstractAction {

	public String perform(ConcreteDIJCO dijco, InboundPayload pl) {
		return dijco.simpleCall(pl);
	}

	public StringBuffer wrapResult(String result) {
		return new StringBuffer("<CallResults>").append(result).append("</CallResults>");
	}
}
