package com.sap.b1i.xcellerator;

import com.sap.b1i.bizprocessor.BMException;
import com.sap.b1i.bizprocessor.BizStoreAccessor;

import java.io.UnsupportedEncodingException;

/**
 * 	Basic input stream class for adapters running with SPLT.
 *  Internally, the SPLT adapters reads the payload as <code>String</code>,
 *  and a leading XML declaration header like <code>&lt;?xml version="1.0" encoding="utf-8" standalone="yes"?&gt;</code>
 *  is removed.
 */

public class SPLTAdapterInputStream extends B1iAdapterInputStream {

	private boolean retrieved = false;
	private String txtPl;

	/** Return code for {@link #getNextXMLFragment},indicating current wrapper fragment is last in document */
	public final static int LAST_WRAPPER = 0;
	/** Return code for {@link #getNextXMLFragment},indicating current wrapper fragment is NOT last in document */
	public final static int NEXT_WRAPPER = 1;
	/** Return code for {@link #getNextXMLFragment},indicating current payload fragment is NOT last in document */
	public final static int NEXT_FRAGMENT = 2;
	/** Return code for {@link #getNextXMLFragment},indicating current payload fragment is last in document */
	public final static int NEXT_DOCUMENT = 3;

	/**
	 * 	Creates an instance of <code>SPLTAdapterInputStream</code>
	 * @param msg the message
	 * @param sTrans the {@link TransactionLog.SingleTransaction}
	 * @param appUri a the current URI of the applicaion
	 * @param considerDynAdCfgProps indicates if dynamic configuration should be cosnidered
	 * @param acc the collection accessor object
	 * @throws XcelleratorException
	 */
	SPLTAdapterInputStream(
			XclMessage msg, 
			TransactionLog.SingleTransaction sTrans, 
			IPOStepURI appUri, 
			boolean considerDynAdCfgProps,
			BizStoreAccessor acc) 
				throws XcelleratorException {
		
		super(msg, sTrans, appUri, considerDynAdCfgProps);
		
		final String plType = this.getPlType();
		if (plType != null && !plType.equals("xml")) { //$NON-NLS-1$
			throw new XcelleratorException(49, plType);
		}
		else {
		    try {
		        final byte[] payload = msg.getMessage().getMSGPayload();
			    txtPl = new String(payload,"UTF-8"); //$NON-NLS-1$
			    
			    if (txtPl.startsWith("<?xml")) { //$NON-NLS-1$
			    	final int cutPos = txtPl.indexOf("?>"); //$NON-NLS-1$
			    	txtPl = txtPl.substring(cutPos+2);				    	
			    }
			      
		    }
		    catch (UnsupportedEncodingException ex) {
			    throw new XcelleratorException(ex);
		    }
			catch (BMException ex) {
				throw new XcelleratorException (ex);
			}
	
		}
		
	}


	/**
	 * 	Appends the incoming XML document (without its XML declaration) to <code>fragment</code>.
	 *  The document can be retrieved only once.
	 *  
	 *  @param fragment the buffer to store the document in
	 *  @return {@link #LAST_WRAPPER}
	 *  @throws XcelleratorException if the document has already been retrieved
	 */
	public synchronized int getNextXMLFragment(StringBuffer fragment) throws XcelleratorException {
		
		if (retrieved) {
			throw new XcelleratorException(49);
		}
		else {
			fragment.append(txtPl);
			retrieved = true;
			return LAST_WRAPPER;		
		}

	}

}
