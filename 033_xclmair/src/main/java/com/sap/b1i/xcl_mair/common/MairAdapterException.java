package com.sap.b1i.xcl_mair.common;

import com.sap.b1i.utilities.ExeMessageProvider;
import com.sap.b1i.xcellerator.XcelleratorException;

/**
 * Exception of the mail reading adapter, identified by an index into its message bundle.
 */
public class MairAdapterException extends XcelleratorException {

	private static ExeMessageProvider eMessages = new ExeMessageProvider(
			"com.sap.b1i.xcl_mair.common.MairAdapterException");

	public MairAdapterException(int errIndex) {
		super(errIndex);
	}

	public MairAdapterException(int errIndex, String errTxt) {
		super(errIndex, errTxt);
	}

	public MairAdapterException(Throwable otherException) {
		super(otherException);
	}

	public ExeMessageProvider getMessageProvider() {
		return eMessages;
	}
}
