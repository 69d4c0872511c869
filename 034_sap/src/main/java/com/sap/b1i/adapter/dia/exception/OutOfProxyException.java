/*
 * Unchecked exception carrying only a caller-supplied message, with no cause attached.
 */
package com.sap.b1i.adapter.dia.exception;

public class OutOfProxyException extends RuntimeException {

  private static final long serialVersionUID = -2586269521055841143L;
  
  public OutOfProxyException(String msg) {
	  super(msg);
  }
}
