/*
 * A payload action that passes the payload to dijco.userTable with "remove" as second argument.
 */
package com.sap.b1i.adapter.dia.PayloadActionImpl;

import com.sap.b1i.adapter.dia.ConcreteDIJCO;
import com.sap.b1i.adapter.dia.InboundPayload;

public class UtRemoveAction extends AbstractAction {

	public String perform(ConcreteDIJCO dijco, InboundPayload pl) {
		return dijco.userTable(pl, "remove");
	}
}
