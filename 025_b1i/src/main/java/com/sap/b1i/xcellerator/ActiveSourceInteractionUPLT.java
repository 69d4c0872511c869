package com.sap.b1i.xcellerator;

import com.sap.b1i.dblayer.DBLayer;

/**
 * Active Adapter interface for Unitary Payload format acting as a data source.
 * <p>
 * The caller (B1iXcel) will give away an UPLTAdapterOutputStream object 
 * which this Interaction then shall use to deliver the payload.
 */

public interface ActiveSourceInteractionUPLT extends ActiveAdapter
{

	/**
	 * Will execute the Interaction against the external System and returns its data in the passed 
	 * UPLTAdapterOutputStream object.
	 * <p>
	 * <b>You are not allowed to issue any COMMIT or ROLLBACK on the passed connection!</b>
	 * 
	 * @param outStream the UPLT-Interface object provided for receiving the resulting payload 
	 * @param dbic the database connection
	 * @param callbackState ref to a callback state object
	 * @throws XcelleratorException
	 */
	public void get ( 	
		UPLTAdapterOutputStream			outStream,
		DBLayer.DBConnection			dbic,
		Object							callbackState 
	) throws XcelleratorException;
	
	
	
}
