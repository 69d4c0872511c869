/* Stands in for edtFTPj 2.x's FileTransferOutputStream: an upload that completes its command on close. */
package com.enterprisedt.net.ftp;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class FileTransferOutputStream extends FilterOutputStream {
	private final FileTransferClient client;

	FileTransferOutputStream(FileTransferClient client, OutputStream data) {
		super(data);
		this.client = client;
	}

	@Override
	public void write(byte[] b, int off, int len) throws IOException {
		out.write(b, off, len);
	}

	@Override
	public void close() throws IOException {
		super.close();
		client.check(client.ftp.completePendingCommand());
	}
}
