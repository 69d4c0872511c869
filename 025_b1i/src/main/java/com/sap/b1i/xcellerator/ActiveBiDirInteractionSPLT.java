package com.sap.b1i.xcellerator;

import com.sap.b1i.dblayer.DBLayer;

/**
 * Active Adapter interface for Single Record format that can both deliver (get())
 * and receive (put()) records.
 * <p>
 * B1iXcel will provide the <i>put()</i> method of this Interface with an object
 * that implements <i>SPLTAdapterInputStream</i> and the target Adapter's put() method will
 * then have to read the records and any possible attachments from that stream.
 */

public interface ActiveBiDirInteractionSPLT extends ActiveSourceInteractionSPLT
{



	/**
	 * Called to write data read from a source system and (possibly) modified by previous
	 * steps in the Workflow to the target system.
	 * <p>
	 * <b>You are not allowed to issue any COMMIT or ROLLBACK on the passed connection!</b>
	 * 
	 * @param inStream the stream providing the input records
	 * @param dbic the database connection
	 * @param callbackState ref to a callback state object
	 * @throws XcelleratorException
	 */
	public void put (   
		SPLTAdapterInputStream 			inStream,
		DBLayer.DBConnection 			dbic,
		Object 							callbackState
	) throws XcelleratorException;
	
	

}
