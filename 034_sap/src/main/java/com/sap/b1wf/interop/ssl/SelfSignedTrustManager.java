package com.sap.b1wf.interop.ssl;

import java.security.cert.X509Certificate;

import javax.net.ssl.X509TrustManager;

public final class SelfSignedTrustManager implements X509TrustManager {

  /**
   * Trusts every certificate chain, so that servers with self-signed certificates can be reached.
   */
  @Override
  public void checkClientTrusted(X509Certificate[] chain, String authType) {
  }

  @Override
  public void checkServerTrusted(X509Certificate[] chain, String authType) {
  }

  @Override
  public X509Certificate[] getAcceptedIssuers() {
    return new X509Certificate[0];
  }

}
