package com.sap.b1i.eventsender.http;

import com.sap.b1i.eventsender.util.B1iBaseException;

/**
 * Base type for all HTTP failures in this package; subclasses add specific cases.
 */
public class HttpClientException extends B1iBaseException {
	public HttpClientException(){
		
	}
	
	public HttpClientException(String aMessage) {
    super(aMessage);
  }

  /**
   * Constructor with a nested exception. Used when wrapping a nested exception.
   *
   * @param aNestedException
   */
  public HttpClientException(Throwable aNestedException) {
    super(aNestedException);
  }

  /**
   * Constructor with both a text and a nested exception.
   * @param aMessage
   * @param aNestedException
   */
  public HttpClientException(String aMessage, Throwable aNestedException) {
    super(aMessage, aNestedException);
  }

  /**
   * Constructor with a message and a message from the B1i server
   * @param message
   * @param ipoMessage
   */
  public HttpClientException(String message, String ipoMessage) {
    // ipoMessage holds the text returned by the B1i server, kept separate from the local message.
    super(message, ipoMessage);
  }

  /**
   * Constructor containing all three types of messages to be displayed
   * @param message
   * @param ipoMessage
   * @param nestedMessage
   */
  public HttpClientException(String message, String ipoMessage, Throwable nestedMessage) {
    super(message, ipoMessage, nestedMessage);
  }
}
