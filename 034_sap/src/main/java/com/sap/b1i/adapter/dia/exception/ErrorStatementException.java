/*
 * Unchecked exception that keeps the failing statement beside the cause's message, and appends a
 * note naming that statement to the message.
 */
package com.sap.b1i.adapter.dia.exception;

public class ErrorStatementException extends RuntimeException {

  private static final long serialVersionUID = 1L;

  private String errorStatement;

  private final String appendedMessage = "The di call #%s did fail.";
  
  public ErrorStatementException(Throwable cause, String errorStatement) {
    // Cause must be non-null, since its message is read here.
    super(cause.getMessage());
    this.errorStatement = errorStatement;
  }

  public String getErrorStatement() {
    return errorStatement;
  }

  @Override
  public String getMessage() {
    // With message "timeout" and statement "7" this gives "timeout-The di call #7 did fail."; a
    // null message becomes "null".
    return String.valueOf(super.getMessage()).concat("-").concat(String.format(appendedMessage, errorStatement));
  }

}
