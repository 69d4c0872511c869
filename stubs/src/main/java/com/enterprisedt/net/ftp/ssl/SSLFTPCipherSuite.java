/* Stands in for edtFTPj/PRO's SSLFTPCipherSuite: a cipher suite by its JSSE name. */
package com.enterprisedt.net.ftp.ssl;

public class SSLFTPCipherSuite {
	private final String name;

	private SSLFTPCipherSuite(String name) {
		this.name = name;
	}

	public static SSLFTPCipherSuite getCipherSuite(String name) {
		return new SSLFTPCipherSuite(name.trim());
	}
}
