/*
 * Checks certificate chains against one key store. The constructor loads the store, of the
 * platform's default type, from a URL or a file path with the given password, builds the default
 * trust manager factory over it and keeps its X.509 manager, to which all three interface methods
 * delegate.
 */
package com.sap.b1i.adapter.crossgate;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * Trusts the certificates of a key store (JKS or PKCS12) read from a URL or a file path.
 *
 */
class CrgX509TrustManager implements X509TrustManager {

   private X509TrustManager tm = null;

   CrgX509TrustManager(String uri, String pwd) throws Exception {
      KeyStore ks = KeyStore.getInstance(KeyStore.getDefaultType());
      URL url = uri.indexOf(":/") > 1 ? new URL(uri) : new File(uri).toURI().toURL();
      try(InputStream in = url.openStream()) {
         ks.load(in, pwd.toCharArray());
         }
      TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
      tmf.init(ks);
      for(TrustManager t : tmf.getTrustManagers())
         if(t instanceof X509TrustManager) tm = (X509TrustManager)t;
      }

   public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
      tm.checkClientTrusted(chain, authType);
      }

   public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
      tm.checkServerTrusted(chain, authType);
      }

   public X509Certificate[] getAcceptedIssuers() {
      return tm.getAcceptedIssuers();
      }

}
