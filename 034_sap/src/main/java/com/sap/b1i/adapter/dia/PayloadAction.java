package com.sap.b1i.adapter.dia;

/**
 * A listener for a JCOInvoker to perform the user's payload action.
 */
public interface PayloadAction {

  /**
   * Calls this payload action.
   * @param dijco The used ConcreteDIJCO
   * @param pl The inbound payload to act on
   * @return The user's result, which is afterwards wrapped through the wrapResult() method. The string must not be null.
   */
  String perform(ConcreteDIJCO dijco, InboundPayload pl);

  /**
   * Wraps the abstract user's return value to be sent back.
   * @param result The previously performed user's result.
   */
  StringBuffer wrapResult(String result);
}
