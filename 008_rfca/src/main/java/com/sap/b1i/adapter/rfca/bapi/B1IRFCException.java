/*
 * Unchecked exception for RFC and BAPI failures that can flag a communication failure. When the
 * flag is set in the constructor, getMessage gets a "COMMUNICATION_FAILURE " prefix, while
 * getOriginalMessage and toString keep the text as passed. setCommunicationFailure changes only
 * the flag, never the message.
 */
package com.sap.b1i.adapter.rfca.bapi;

/**
 * General BAPI-Exception. Catch this if you want to catch BAPIExceptions.
*/
public class B1IRFCException extends RuntimeException {

	private boolean communicationFailure;
	private String originalMessage = "";


	public B1IRFCException() {
		super();
		communicationFailure = false;
	}

	public B1IRFCException(String msg) {
		this(msg, false);
	}
	
	public B1IRFCException(String msg, boolean communicationFailure) {
		super(communicationFailure ? "COMMUNICATION_FAILURE " + msg : msg);
		this.communicationFailure = communicationFailure;
		originalMessage = msg;
	}
	
	public void setCommunicationFailure(boolean communicationFailure) {
		this.communicationFailure = communicationFailure;
	}

	final public boolean isCommunicationFailure() {
		return communicationFailure;
	}	
	
	public String getOriginalMessage(){
		return originalMessage;
	}
	
	@Override
	public String toString(){
		return "rfca.com.sap.b1iadapter.rfca.bapi.B1IRFCException: " + originalMessage; 
	}
}
