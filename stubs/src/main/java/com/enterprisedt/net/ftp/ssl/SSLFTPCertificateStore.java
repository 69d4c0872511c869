/* Stands in for edtFTPj/PRO's server validation certificate store: the certificates an FTPS server is checked against. */
package com.enterprisedt.net.ftp.ssl;

import java.io.FileInputStream;
import java.io.InputStream;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SSLFTPCertificateStore {
	private final List<Certificate> certificates = new ArrayList<>();

	public void importKeyStore(KeyStore ks) throws Exception {
		for (String alias : Collections.list(ks.aliases()))
			if (ks.isCertificateEntry(alias))
				certificates.add(ks.getCertificate(alias));
	}

	public void importCertificates(String path) throws Exception {
		try (InputStream in = new FileInputStream(path)) {
			certificates.addAll(CertificateFactory.getInstance("X.509").generateCertificates(in));
		}
	}
}
