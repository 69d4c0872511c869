package com.sap.b1i.eventsender.http;

/**
 * Authentication exception during http communication
 */
public class HttpAuthenticationException extends HttpClientException {

  /**
   * Default constructor
   */
  public HttpAuthenticationException() {
    super("HTTP authentication failed");
  }

  /**
   * Constructor with text
   * @param aMessage
   */
  public HttpAuthenticationException(String aMessage) {
    super(aMessage);
  }

  /**
   * Constructor with a nested exception. Used when wrapping a nested exception.
   *
   * @param aNestedException
   */
  public HttpAuthenticationException(Throwable aNestedException) {
    super(aNestedException);
  }

  /**
   * Constructor with both a text and a nested exception.
   * @param aMessage
   * @param aNestedException
   */
  public HttpAuthenticationException(String aMessage, Throwable aNestedException) {
    super(aMessage, aNestedException);
  }

  /**
   * The second string carries a message returned by the B1i server.
   */
  public HttpAuthenticationException(String message, String b1iMessage) {
  	super(message, b1iMessage);
  }

  public HttpAuthenticationException(String message, String b1iMessage, Throwable nestedMessage) {
  	super(message, b1iMessage, nestedMessage);
  }
}
