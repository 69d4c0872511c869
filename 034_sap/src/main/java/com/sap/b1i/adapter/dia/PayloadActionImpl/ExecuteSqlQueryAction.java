/*
 * Runs the payload's QueryStatement as SQL and returns the recordset XML via
 * ConcreteDIJCO.execSql.
 */
package com.sap.b1i.adapter.dia.PayloadActionImpl;

import com.sap.b1i.adapter.dia.ConcreteDIJCO;
import com.sap.b1i.adapter.dia.InboundPayload;

public class ExecuteSqlQueryAction extends AbstractAction {

	public String perform(ConcreteDIJCO dijco, InboundPayload pl) {
		return dijco.execSql(pl);
	}
}
