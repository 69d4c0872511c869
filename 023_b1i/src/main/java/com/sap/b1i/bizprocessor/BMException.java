/*
 * A message error that resolves its error index against its own bundle rather than the business
 * processor's, so extractUserDefMessage never takes its index 2 as a flow-raised message.
 */
package com.sap.b1i.bizprocessor;

import com.sap.b1i.utilities.ExeMessageProvider;

/**
 * Error concerning a message and its payload.
 */
public class BMException extends BizProcException {
	private static ExeMessageProvider bMessages = new ExeMessageProvider("com.sap.b1i.bizprocessor.BMException");

	public BMException(int errIndex) {
		super(errIndex);
	}

	public BMException(int errIndex, String errTxt) {
		super(errIndex, errTxt);
	}

	public BMException(int errIndex, Throwable otherEx) {
		super(errIndex, otherEx);
	}

	protected ExeMessageProvider getMessageProvider() {
		return bMessages;
	}
}
