package com.sap.b1i.xcellerator;

import com.sap.b1i.bizprocessor.BizStoreURI;

import javax.net.ssl.KeyManager;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;

/**
 * SSL socket factory for outbound adapters, with key and trust stores taken from the document store.
 * Without a key store no client certificate is sent; without a trust store the JDK's trust is used.
 */
public class B1iSSLFactory {

	private final SSLSocketFactory factory;

	/**
	 * @param principal alias of the client key in the key store (all keys if null or not found)
	 * @param tlsVersion protocol of the SSL context, e.g. "TLS" or "TLSv1.2"
	 */
	public B1iSSLFactory(String principal, String keyStoreURI, String keyStorePwd, String trustStoreURI,
			String trustStorePwd, String tlsVersion) throws XcelleratorException {
		try {
			KeyManager[] kms = null;
			if (keyStoreURI != null && keyStoreURI.length() > 0) {
				char[] pwd = keyStorePwd == null ? new char[0] : keyStorePwd.toCharArray();
				java.security.KeyStore ks = B1iKeyStore.getKeyStore(new BizStoreURI(keyStoreURI), keyStorePwd, true)
						.getKeyStore();
				if (principal != null && ks.isKeyEntry(principal)) {
					java.security.KeyStore one = java.security.KeyStore.getInstance(java.security.KeyStore.getDefaultType());
					one.load(null, null);
					one.setKeyEntry(principal, ks.getKey(principal, pwd), pwd, ks.getCertificateChain(principal));
					ks = one;
				}
				KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
				kmf.init(ks, pwd);
				kms = kmf.getKeyManagers();
			}
			TrustManager[] tms = null;
			if (trustStoreURI != null && trustStoreURI.length() > 0) {
				TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
				tmf.init(B1iKeyStore.getKeyStore(new BizStoreURI(trustStoreURI), trustStorePwd, true).getKeyStore());
				tms = tmf.getTrustManagers();
			}
			SSLContext ctx = SSLContext.getInstance(tlsVersion == null || tlsVersion.length() == 0 ? "TLS" : tlsVersion);
			ctx.init(kms, tms, null);
			factory = ctx.getSocketFactory();
		} catch (XcelleratorException ex) {
			throw ex;
		} catch (Exception ex) {
			throw new XcelleratorException(ex);
		}
	}

	public SSLSocketFactory getFactory() throws XcelleratorException {
		return factory;
	}
}
