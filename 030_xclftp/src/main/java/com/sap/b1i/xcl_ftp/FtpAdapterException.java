/*
 * Carries FTP adapter errors as XcelleratorException, built from a message index, an index with a
 * text, or a wrapped exception; getMessageProvider points the base class to this adapter's own
 * message bundle.
 */
package com.sap.b1i.xcl_ftp;

import com.sap.b1i.utilities.ExeMessageProvider;
import com.sap.b1i.xcellerator.XcelleratorException;

/**
 * Exception of the FTP adapters, identified by an index into its message bundle.
 */
public class FtpAdapterException extends XcelleratorException {

	private static ExeMessageProvider eMessages = new ExeMessageProvider(
			"com.sap.b1i.xcl_ftp.FtpAdapterException");

	public FtpAdapterException(int errIndex) {
		super(errIndex);
	}

	public FtpAdapterException(int errIndex, String errTxt) {
		super(errIndex, errTxt);
	}

	public FtpAdapterException(Throwable otherException) {
		super(otherException);
	}

	public ExeMessageProvider getMessageProvider() {
		return eMessages;
	}
}
