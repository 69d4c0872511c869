package com.sap.b1i.xcellerator;

import com.sap.b1i.dblayer.DBLayer;

/**
 * Active Adapter interface for Unitary Payload format that can both deliver (get())
 * and receive (put()) a payload.
 * <p>
 * B1iXcel will provide the <i>put()</i> method with an object
 * that implements <i>UPLTAdapterInputStream</i> from which the payload is read.
 */

public interface ActiveBiDirInteractionUPLT extends ActiveSourceInteractionUPLT
{



	/**
	 * Called to write data read from a source system and (possibly) modified by previous
	 * steps in the Workflow to the target system.
	 * <p>
	 * <b>You are not allowed to issue any COMMIT or ROLLBACK on the passed connection!</b>
	 * 
	 * @param inStream the stream providing the input payload
	 * @param dbic the database connection
	 * @param callbackState ref to a callback state object
	 * @throws XcelleratorException
	 */
	public void put (   
		UPLTAdapterInputStream 				inStream,
		DBLayer.DBConnection 				dbic,
		Object 								callbackState
	) throws XcelleratorException;
	
	

}
