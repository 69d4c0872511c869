/*
 * Maps a legacy call payload to one of three shared action instances by searching its raw text for
 * a keyword.
 */
package com.sap.b1i.adapter.jdbc;

class PayloadActionFactory
{
	private static final PayloadAction QUERY_ACTION                 = new QueryAction();
	
	private static final PayloadAction UPDATE_ACTION                = new UpdateAction();
	
	private static final PayloadAction CALL_STORED_PROCEDURE_ACTION = new CallStoredProcedureAction();
	
	public static synchronized PayloadAction getInstance(String callPayload)
	{
		// These are plain substring searches in a fixed order, so a payload containing both
		// QueryStatement and UpdateStatement anywhere, even inside the SQL text, gets the query
		// action.
		if(callPayload.indexOf("QueryStatement") >= 0) //A QueryStatement
		{
			return QUERY_ACTION;
		}
		
		if(callPayload.indexOf("UpdateStatement") >= 0) //A UpdateStatement
		{
			return UPDATE_ACTION;
		}
		
		if(callPayload.indexOf("CallStoredProcedure") >= 0) //A CallStoredProcedure
		{
			return CALL_STORED_PROCEDURE_ACTION;
		}
		throw new RuntimeException("Invalid call payload :\n" + callPayload);
	}
}
