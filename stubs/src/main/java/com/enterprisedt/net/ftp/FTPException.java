/* Stands in for edtFTPj 2.x's FTPException: a failed FTP command with the server's reply code. */
package com.enterprisedt.net.ftp;

import java.io.IOException;

public class FTPException extends IOException {
	private final int replyCode;

	public FTPException(String msg, int replyCode) {
		super(msg);
		this.replyCode = replyCode;
	}

	public int getReplyCode() {
		return replyCode;
	}
}
