package com.sap.b1i.xcellerator;

import com.sap.b1i.bizprocessor.BizProcMessage;

import java.io.UnsupportedEncodingException;

/**
 * 	Basic output stream class for adapters running with SPLT. XML
 * 	fragments of type <code>CharSequence</code> are collected after
 *  {@link #startXMLWrapperFragment} and returned as UTF-8 payload.
 */

public class SPLTAdapterOutputStream extends B1iAdapterOutputStream {
	
	final private static int S0 = 0;
	final private static int S1 = 1;
	final private static int SF = 3;

	private int state = S0;

	private StringBuffer res = new StringBuffer();


	/**
	 * 	Constructor
	 * @param props props of the source message
	 */
	SPLTAdapterOutputStream(B1iAdapterInputProperties props, String adapter) {
		super(props, adapter);
	}

	/**
	 * 	Constructor
	 * @param outMsg the output message
	 */
	SPLTAdapterOutputStream(BizProcMessage outMsg, String adapter) {
		super(outMsg, adapter);
	}

	/**
	 * 	Starts the document with an XML fragment (as a <code>CharSequence</code>),
	 *  preceded by an XML declaration.
	 *  
	 *  @param fragment the fragment to be added (as a CharSequence)
	 *  @throws XcelleratorException
	 */
	public void startXMLWrapperFragment(CharSequence fragment) throws XcelleratorException {
		
		startXMLWrapperFragment(fragment, true);
		
	}

	/**
	 * 	Starts the document with an XML fragment (as a <code>CharSequence</code>).
	 *  
	 *  @param fragment the fragment to be added (as a CharSequence)
	 *  @param addXMLDecl <code>true</code> if &lt;?xml version="1.0" encoding="utf-8"?&gt; should
	 *                    be added to the resulting document automatically.
	 *  @throws XcelleratorException if the document has already been started
	 */
	public synchronized void startXMLWrapperFragment(CharSequence fragment, boolean addXMLDecl) throws XcelleratorException {
		
		if (state != S0) {
			throw new XcelleratorException(46);
		}
		else {
			if (addXMLDecl) {
				res.append("<?xml version=\"1.0\" encoding=\"utf-8\"?>"); //$NON-NLS-1$
			}
			
			res.append(fragment);
			state = S1;
		}

	}


	/**
	 * 	Appends an fragment <code>CharSequence</code> to the current document.
	 *  
	 *  @param fragment the fragment to be added (as a CharSequence)
	 *  @throws XcelleratorException if the document has not been started
	 */
	public synchronized void appendXMLWrapperFragment(CharSequence fragment) throws XcelleratorException {
		
		if (state != S1) {
			throw new XcelleratorException(47);
		}
		else {
			res.append(fragment);
		}
	}


	/**
	 *  Appends an XML fragment (as a <code>CharSequence</code>) to the current document.
	 *  
	 *  @param fragment the new fragment
	 *  @throws XcelleratorException if the document has not been started
	 */
	public synchronized void appendXMLMsgFragment(CharSequence fragment) throws XcelleratorException {

		if (state != S1) {
			throw new XcelleratorException(47);
		}
		else {
			res.append(fragment);
		}

	}
	
	/**
	 * 	Appends an XML document (as a <code>CharSequence</code>) to the current document.
	 *  
	 *  @param doc the new document
	 *  @throws XcelleratorException if the document has not been started
	 */	
	public synchronized void appendXMLMsgDocument(CharSequence doc) throws XcelleratorException {

		if (state != S1) {
			throw new XcelleratorException(47);
		}
		else {
			res.append(doc);
		}

	}

	/* (non-Javadoc)
	 * @see com.sap.b1i.xcellerator.B1iAdapterOutputStream#getPayload()
	 */
	synchronized byte[] getPayload() throws XcelleratorException {

		state = SF;
		
		final String txtPl;
		
		try {
		
			if (res.length() == 0 ) {
				return null;
			}
			
			txtPl = res.toString();
			return txtPl.getBytes("UTF-8"); //$NON-NLS-1$
			
		} catch (UnsupportedEncodingException ex) {
			throw new XcelleratorException(ex);
		}

	}
	

		
	/* (non-Javadoc)
	 * @see com.sap.b1i.xcellerator.B1iAdapterOutputStream#getPlType()
	 */
	String getPlType() {
		return "xml"; //$NON-NLS-1$
	}
	
	/* (non-Javadoc)
	 * @see com.sap.b1i.xcellerator.B1iAdapterOutputStream#isUPLT()
	 */
	boolean isUPLT() {
		return false;
	}

}
