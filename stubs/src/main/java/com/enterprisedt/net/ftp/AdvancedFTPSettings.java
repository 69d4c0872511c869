/* Stands in for edtFTPj 2.x's AdvancedFTPSettings: the connect mode of a client. */
package com.enterprisedt.net.ftp;

public class AdvancedFTPSettings {
	private FTPConnectMode connectMode = FTPConnectMode.PASV;

	public FTPConnectMode getConnectMode() {
		return connectMode;
	}

	public void setConnectMode(FTPConnectMode connectMode) {
		this.connectMode = connectMode;
	}
}
