/*
 * Unchecked engine exception tied to a WFError. Each constructor builds the message from that
 * error's pattern, keeps the error for getWFError, and logs itself at once through LogHelper. An
 * instance is therefore logged when created, even if it is never thrown.
 */
package com.sap.b1wf.engine.exception;

import com.sap.b1wf.engine.log.LogHelper;

public class WFException extends RuntimeException {
	private static final long serialVersionUID = 1L;

	private WFError error;

	public WFException(WFError error) {
		super(error.toString());
		this.error = error;
		LogHelper.getInstance().logException(this);
	}

	public WFException(WFError error, Object... args) {
		super(error.toString(args));
		this.error = error;
		LogHelper.getInstance().logException(this);
	}
	
	/**
	 * Keeps the given exception as the cause, so its stack trace chains under this one.
	 */
	public WFException(Exception exception, WFError error, Object... args){
		super(error.toString(args),exception);
		this.error = error;
		LogHelper.getInstance().logException(this);
	}

	public final WFError getWFError() {
		return this.error;
	}

}
