package com.sap.b1i.xcellerator;

import com.sap.b1i.dblayer.DBLayer;

/**
 * Active Adapter interface for Single Record format acting as a data source.
 * <p>
 * The caller will give away an SPLTAdapterOutputStream object which
 * this Interaction then shall use to deliver the records.
 */

public interface ActiveSourceInteractionSPLT extends ActiveAdapter
{

	/**
	 * Will execute the Interaction against the external System and returns its data in the passed 
	 * SPLTAdapterOutputStream object.
	 * 
	 * @param outStream the SPLT-Interface object provided for receiving the resulting records
	 * @param dbic the database connection
	 * @param callbackState ref to a callback state object
	 * @param options additional settings for the GET
	 * @throws XcelleratorException
	 */
	public void get (   
		SPLTAdapterOutputStream 		outStream,
		DBLayer.DBConnection 			dbic,
		Object 							callbackState,
		int 							options
	) throws XcelleratorException;
	
	
	
}
