package com.sap.b1i.adapter.jdbc;

import java.sql.Connection;

public interface PayloadAction
{

	/**
	 * Perform a generic SQL-Payload
	 * 
	 * @param conn
	 * @param callPayload
	 * @return
	 */
	public String perform(Connection conn, String callPayload) throws Exception;

}
