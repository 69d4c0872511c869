package com.sap.b1i.utilities;

import java.io.IOException;

/**
 * Supplies documents (entities, imported and included stylesheets) to an XMLHandler and
 * handles the commands raised as transformer messages starting with '!'.
 */
public interface XMLHandlerSupplier
{
  /**
   * @return the bytes of the document or null if this supplier does not handle the URI;
   *         normalizedURI receives the normalized URI when the document was found
   */
  public byte[] loadDocument(String uri, String base, StringBuffer normalizedURI) throws IOException;

  /** @return true if the command was handled */
  public boolean handleCmd(String procName, String params) throws Throwable;

} //XMLHandlerSupplier
