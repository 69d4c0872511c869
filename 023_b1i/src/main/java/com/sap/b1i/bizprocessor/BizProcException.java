package com.sap.b1i.bizprocessor;

import com.sap.b1i.utilities.ExeMessageProvider;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.sql.SQLException;
import java.sql.SQLRecoverableException;
import java.sql.SQLTransientException;
import java.util.logging.Logger;

/**
 * Error of the business processor and its document store. Texts come from the bundle of the
 * class by index.
 */
public class BizProcException extends Exception {
	/** index of a message raised by the flow itself (xsl:message terminate="yes", a command) */
	static final int USERDEF = 2;

	private int errIndex = 0;
	private String errTxt = null;
	private boolean retry = false;

	private static ExeMessageProvider fMessages = new ExeMessageProvider("com.sap.b1i.bizprocessor.BizProcException");
	private static final String crlf = System.getProperty("line.separator");

	public BizProcException(int errIndex) {
		this.errIndex = errIndex;
	}

	public BizProcException(int errIndex, String errTxt) {
		this.errIndex = errIndex;
		this.errTxt = errTxt;
	}

	public BizProcException(Throwable otherEx) {
		this(1, otherEx);
	}

	public BizProcException(int errIndex, Throwable otherEx) {
		this(errIndex, null, otherEx);
	}

	public BizProcException(int errIndex, String errTxt, Throwable otherEx) {
		this.errIndex = errIndex;
		this.errTxt = errTxt;
		initCause(otherEx);
		for (Throwable th = otherEx; th != null; th = th.getCause()) {
			if (th instanceof BizProcException && ((BizProcException) th).retry)
				retry = true;
			if (th instanceof SQLTransientException || th instanceof SQLRecoverableException)
				retry = true;
			if (th instanceof SQLException && ((SQLException) th).getSQLState() != null
					&& ((SQLException) th).getSQLState().startsWith("40"))
				retry = true;	// serialization failure, deadlock
		}
	}

	BizProcException setRetryRecommended() {
		retry = true;
		return this;
	}

	public int getErrIndex() {
		return errIndex;
	}

	/** @return true if the same input might succeed later (e.g. deadlock, soft exception) */
	public boolean retryRecommended() {
		return retry;
	}

	public String getMessage() {
		String msg = getMessageProvider().getMessage(errIndex);
		if (errTxt != null)
			msg = msg + crlf + errTxt;
		if (getCause() != null)
			msg = msg + crlf + getCause().toString();
		return msg;
	}

	protected ExeMessageProvider getMessageProvider() {
		return fMessages;
	}

	public void dump2Log(Logger logger) {
		logger.severe(getCallStack(this));
	}

	public static String getCallStack(Throwable th) {
		StringWriter serror = new StringWriter();
		PrintWriter perror = new PrintWriter(serror);
		th.printStackTrace(perror);
		perror.flush();
		return serror.toString();
	}

	/** @return the message of the innermost cause */
	public static String extractInnerMessage(Throwable th) {
		Throwable inner = th;
		while (inner.getCause() != null && inner.getCause() != inner)
			inner = inner.getCause();
		String ret = inner.getMessage();
		return ret == null ? inner.toString() : ret;
	}

	/** @return the text of a message raised by the flow itself, or null */
	public static String extractUserDefMessage(Throwable th) {
		for (; th != null; th = th.getCause()) {
			if (th instanceof BizProcException && ((BizProcException) th).errIndex == USERDEF
					&& !(th instanceof BMException))
				return ((BizProcException) th).errTxt;
		}
		return null;
	}
}
