package com.sap.b1i.adapter.mail;

/**
 * This exception will be thrown in case an element couldn't be found.
 */
class ElementNotFoundException extends RuntimeException {
  
  private static final long serialVersionUID = 1L;
  
  public ElementNotFoundException(String message) {
    super(message);
  }
  
}
