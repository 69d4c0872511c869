package com.sap.b1wf.interop.ssl;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSession;

public final class SelfSignedHostnameVerifier implements HostnameVerifier {

  /**
   * Accepts every hostname, so that servers with self-signed certificates can be reached.
   * 
   * @param hostname
   *          the hostname
   * @param session
   *          SSL session information
   * @return always true
   */
  @Override
  public boolean verify(String hostname, SSLSession session) {
    return true;
  }

}
