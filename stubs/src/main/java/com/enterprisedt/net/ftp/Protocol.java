/* Stands in for edtFTPj 2.x's Protocol: the transfer protocols a client can be set to. */
package com.enterprisedt.net.ftp;

public enum Protocol {
	FTP, FTPS_EXPLICIT, FTPS_IMPLICIT, SFTP;

	// by name, "FTPS" meaning explicit FTPS; null if unknown
	public static Protocol getProtocol(String name) {
		for (Protocol p : values())
			if (p.name().equalsIgnoreCase(name) || (p == FTPS_EXPLICIT && "FTPS".equalsIgnoreCase(name)))
				return p;
		return null;
	}
}
