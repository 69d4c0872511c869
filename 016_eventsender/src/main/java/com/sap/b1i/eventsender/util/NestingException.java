package com.sap.b1i.eventsender.util;

/**
 * Exception that keeps a nested cause and its formatted stack trace in its own fields rather than
 * in Exception's cause.
 */
public abstract class NestingException extends java.lang.Exception {

	private java.lang.Throwable m_nestedMessage; // Nested message (exception)
	private String stackTraceString; // Stack trace as string


	/**
	 * Constructs a new exception with <code>null</code> as its detail
	 * message.
	 */
	public NestingException() {
	}

	/**
	 * Constructs a new exception with the specified detail message. 
	 *
	 * @param   aMessage   the detail message.
	 */
	public NestingException(String aMessage) {
		super(aMessage);
	}

	/**
	 * Constructs a new exception with the specified cause. 
	 *
	 * @param   aNestedException  the cause of this exception.
	 */
	public NestingException(Throwable aNestedException) {
		m_nestedMessage = aNestedException;
		// The trace is captured once at construction; a null cause throws NullPointerException
		// here.
		stackTraceString = StringUtil.StackTrace2String(aNestedException);
	}

	/**
	 * Constructs a new exception with the specified detail message and
	 * cause. 
	 *
	 * @param   aMessage        the detail message.
	 * @param   aNestedException  the cause of this exception.
	 */
	public NestingException(String aMessage, Throwable aNestedException) {
		// Sets the detail message first; the cause is stored only in this class's fields, not via
		// super.
		this(aMessage);
		m_nestedMessage = aNestedException;
		stackTraceString = StringUtil.StackTrace2String(aNestedException);
	}

	/**
	 * Gets a throwable - a nested exception.
	 * 
	 * @return  the nested exception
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
		if (m_nestedMessage == null) {
			return null;
		}

		StringBuffer traceBuffer = new StringBuffer();

		// Nested NestingException traces come first, separated by a marker line, so output reads
		// innermost first.
		if (m_nestedMessage instanceof NestingException) {
			traceBuffer.append(((NestingException) m_nestedMessage)
					.getStackTraceString());
			traceBuffer.append("\n---------- nested by ---------- \n");
		}

		traceBuffer.append(this.stackTraceString);

		return traceBuffer.toString();
	}

 
	/**
	 * Gets the message of the exception.
	 * This is the message string of the exception and the message string of the nested exception.
	 * 
	 * @return the message
	 */
	public String getMessage() {
		String superMessage = super.getMessage();

		if (this.getNestedException() == null) {
			return superMessage;
		}

		StringBuffer message = new StringBuffer();

		String nestedMessage = this.getNestedException().getMessage();

		// A non-null detail message gives "detail: nested"; a null one gives the nested message
		// alone.
		if (superMessage!=null) {
			message.append(superMessage)
					.append(": ")
					.append(nestedMessage);
		} else {
			message.append(nestedMessage);
		}

		return message.toString();
	}

 

	/**
	 * Gets the string representation of the exception.
	 * In addition to the Exception.toString() method, this method returns 
	 * also the string of the nested exception.
	 * 
	 * @return  the string representation
	 */
	public String toString() {
		StringBuffer message = new StringBuffer(super.toString());

		if (this.getNestedException() != null) {
			message.append("; \n\t---> nested ").append(
					this.getNestedException());
		}

		return message.toString();
	}


}
