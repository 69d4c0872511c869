package com.sap.b1i.xcellerator;

import com.sap.b1i.utilities.ExeMessageProvider;

/**
 * 	Subclass of {@link XcelleratorException} to signal that the
 * 	current Xcellerator or adapter is unavailable.
 * 	Thus, in general, a calling application should retry later,
 * 	either by waiting or by selecting another processing node.
 */

public class RejectedException extends XcelleratorException {
	

	private int reason;

	private static ExeMessageProvider prov = new ExeMessageProvider("com.sap.b1i.xcellerator.XcelleratorException"); //$NON-NLS-1$
	private static final String crlf = System.getProperty("line.separator"); //$NON-NLS-1$

	/** Reason: no reason available */
	public static final int NOTKNOWN = 0;
	/** Reason: the Xcellerator/B1iAdapter is not available */
	public static final int UNAVAILABLE = 1;
	/** Reason: the Xcellerator/B1iAdapter requests to retry later */
	public static final int RETRYLATER = 2;
	/** Reason: The Xcellerator/B1iAdapter currently cannot accept more documents/invocations */
	public static final int BUSY = 3;

	/**
	 * 	Create an instance of <code>RejectedException</code>
	 * @param index index of the Exception
	 * @param reason reason for the rejection
	 */
	 public RejectedException(int index, int reason) {
		
		super(index, reason2Msg(reason));
		
		this.reason = reason;
		
	}
	 
	/**
	 * 	Create an instance of <code>RejectedException</code>
	 * @param index index of the Exception
	 * @param reason reason for the rejection
	 * @param txt additional text
	 */
	 public RejectedException(int index, int reason, String txt) {
		
		super(index, reason2Msg(reason) + crlf + txt);
		
		this.reason = reason;
		
	}
	
	/**
	 * 	Create an instance of <code>RejectedException</code>
	 * @param other a nested Throwable
	 * @param reason reason for the rejection
	 */
	 public RejectedException(Throwable other, int reason) {
		
		super(other, reason2Index(reason));
		
		this.reason = reason;
		
	}

	/**
	 * 	Create an instance of <code>RejectedException</code> with additional text
	 * @param reason reason for the rejection
	 * @param txt additional text
	 */
	 public RejectedException(int reason, String txt) {
		
		super(reason2Index(reason), txt);
		
		this.reason = reason;
		
	}

	/**
	 * 	Returns the reason for the rejection
	 * @return reason for the rejection
	 */
	 public int getReason() {
		return this.reason;
 	}

	

	/**
	 * 	Convert the reason into an adequate exception index
	 */
	 static private int reason2Index(int reason) {
		
		int ind = 0;
		
		if (reason == UNAVAILABLE) {
			ind = 206;
		} else if (reason == BUSY) {
			ind = 208;
		} else if (reason == RETRYLATER) {
			ind = 207;
		} else if (reason == NOTKNOWN) {
			ind = 205;
		}
		
		return ind;
		
	 }
	 
	/**
	 * 	Convert the reason into an adequate message
	 */
	 static private String reason2Msg(int reason) {

		return prov.getMessage(reason2Index(reason));
		
	}
	 

}
