package com.sap.b1i.eventsender.util;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * Base exception that carries an extra B1i message next to the detail message and the cause passed
 * to Exception.
 */
public abstract class B1iBaseException extends java.lang.Exception {

	/**
	 * Assigned by the constructors that take a cause, so getNestedException() returns that cause
	 * and the nested-aware branches below run.
	 */
	private java.lang.Throwable m_nestedMessage; // Nested message (exception)
	private String m_stackTraceString; // Stack trace as string

	protected String b1iMessage;

	/**
	 * Constructs a new exception with <code>null</code> as its detail message.
	 */
	public B1iBaseException() {
	}

	/**
	 * Constructs a new exception with the specified detail message. 
	 *
	 * @param aMessage the detail message.
	 */
	public B1iBaseException(String aMessage) {
		 // Delegates with an empty B1i message, so getB1iMessage() returns "" rather than null
		 // here.
		 this(aMessage,"");
	}

	/**
	 * Constructs a new exception with the specified cause. 
	 *
	 * @param aNestedException the cause of this exception.
	 */
	public B1iBaseException(Throwable aNestedException) {
		// The detail message becomes "" rather than null, so getMessage() returns "" instead of a
		// text derived from the cause.
		this("", "", aNestedException);
	}

	/**
	 * Constructs a new exception with the specified detail message and cause. 
	 *
	 * @param aMessage the detail message.
	 * @param aNestedException the cause of this exception.
	 */
	public B1iBaseException(String aMessage, Throwable aNestedException) {
		this(aMessage, "", aNestedException);
	}


	/**
	 * Constructs a new exception with the specified detail message, B1i message and cause. 
	 *
	 * @param message the detail message.
	 * @param b1iMessage the B1i message.
	 * @param nestedException the cause of this exception.
	 */
	public B1iBaseException(String message, String b1iMessage, Throwable nestedException) {
		// The cause is handed to Exception, so getCause() and printStackTrace() see it, and is
		// kept in m_nestedMessage as well.
		super(message,nestedException);
		this.b1iMessage = b1iMessage;
		this.m_nestedMessage = nestedException;
	}

	
	/**
	 * Constructs a new exception with the specified detail message and B1i message. 
	 *
	 * @param message the detail message.
	 * @param b1iMessage the B1i message.
	 */
	public B1iBaseException(String message, String b1iMessage) {
		super(message);
		this.b1iMessage = b1iMessage;
	}
	
	/**
	 * Gets a throwable - a nested exception.
	 * 
	 * @return the nested exception
	 */
	public Throwable getNestedException() {
		return m_nestedMessage;
	}

	/**
	 * Gets the stack trace as string for all nested exceptions.
	 * 
	 * @return the string representation of all nested exceptions
	 */
	public String getStackTraceString() {
		// Returns null whenever m_nestedMessage is unset, which holds for the constructors that
		// take no cause.
		if (m_nestedMessage == null) {
			return null;
		}

		StringBuffer traceBuffer = new StringBuffer();

		// Recurses into nested B1iBaseException traces first, so the innermost trace is printed at
		// the top.
		if (m_nestedMessage instanceof B1iBaseException) {
			traceBuffer.append(((B1iBaseException) m_nestedMessage)
					.getStackTraceString());
			traceBuffer.append("\n---------- nested by ---------- \n");
		}

		traceBuffer.append(m_stackTraceString);

		return traceBuffer.toString();
	}

	/**
	 * Gets the message of the exception. This is the message string of the
	 * exception and the message string of the nested exception.
	 * 
	 * @return the message
	 */
	public String getMessage() {
		String superMessage = super.getMessage();

		// With no nested exception the detail message is returned as is, possibly null.
		if (getNestedException() == null) {
			return superMessage;
		}

		StringBuffer message = new StringBuffer();

		String nestedMessage = getNestedException().getMessage();

		// A non-null detail message gives "detail: nested", e.g. "load failed: timeout"; a null
		// one gives the nested message alone.
		if (superMessage != null) {
			message.append(superMessage).append(": ").append(nestedMessage);
		} else {
			message.append(nestedMessage);
		}

		return message.toString();
	}

	public String getB1iMessage() {
		return this.b1iMessage;
	}
	
	/**
	 * Gets the string representation of the exception. In addition to the
	 * Exception.toString() method, this method returns also the string of the
	 * nested exception.
	 * 
	 * @return the string representation
	 */
	public String toString() {
		// Appends the nested exception after a "---> nested" marker on a new tab-indented line.
		StringBuffer message = new StringBuffer(super.toString());

		if (getNestedException() != null) {
			message.append("; \n\t---> nested ").append(getNestedException());
		}

		return message.toString();
	}
	
	private final String getStackTraceString(Throwable throwable) {
		StringWriter stringWriter = new StringWriter();
		throwable.printStackTrace(new PrintWriter(stringWriter));
		return "Exception:\n" + stringWriter.toString();
	}

}
