package com.sap.b1i.xcl_ftp;

import com.sap.b1i.utilities.ExeMessageProvider;
import com.sap.b1i.xcellerator.UPLTAdapterInputStream;

import java.io.IOException;
import java.io.InputStream;

/**
 * Exposes the content of an {@link UPLTAdapterInputStream} as an {@link InputStream}.
 * @see UPLTAdapterInputStream
 * @see InputStream
 */
public class AdapterInputStreamWrapper extends InputStream {

	private static ExeMessageProvider messages = new ExeMessageProvider("com.sap.b1i.xcl_ftp.FtpAdapterMsgs");
	
	private UPLTAdapterInputStream source;
	
	private int available = -1;
	
	/** Create the wrapper.
	 * 
	 * @param source valid InputStream of the Xcellerator type.
	 */
	public AdapterInputStreamWrapper(UPLTAdapterInputStream source) {
		this.source = source;
	}
	
	
	/** Sets available count before read is called.
	 * 
	 * @param avail bytes available to read.
	 */
	public void setAvailableBeforeRead(int avail){
		available = avail;
	}
	
	@Override
	/** 
	 * Reads one byte.
	 * @return read byte or -1 i.e. if there are no more bytes to be read.
	 * @throws IOException because source data was invalid or temporary in Xcellerator repository.
	 * @see UPLTAdapterInputStream#readData(byte[])
	 */
	public int read() throws IOException {
		int retVal = -1;
		byte[] buf = {0};
		retVal = source.readData(buf);
		available--;
		retVal = (retVal < 1) ? -1 : (buf[0] & 0xFF);
		return retVal;
	}

	@Override
	/** Read bytes into the whole buffer.
	 * 
	 * @param b	buffer to write into.
	 * @return number of bytes read.
	 * @throws IOException if the source read causes a problem.
	 */
	public int read(byte[] b) throws IOException {
		return source.readData(b);
	}

	@Override
	/** Read bytes parts by parts.
	 * 
	 * @param b	buffer to write into.
	 * @param off buffer position to start writing from.
	 * @param len amount of bytes to read.
	 * @return number of bytes read.
	 * @throws IOException if internal read causes a problem.
	 */
	public int read(byte[] b, int off, int len) throws IOException {
		if (b == null) {
			throw new NullPointerException();
		} else if (off < 0 || off > b.length || len < 0
				|| (off + len) > b.length || (off + len) < 0) {
			throw new IndexOutOfBoundsException();
		} else if (len == 0) {
			return 0;
		}

		int c = read();
		if(c == -1 && available < 0){
			return -1;
		} else if(available < 0) {
			return -1;
		}
		b[off] = (byte) c;

		int i = 1;
		if(available == 0 )
			return i;
		try {
			for (; i < len; i++) {
				c = read();
				if(c == -1 && available < 0)
					return i;
				if (b != null) {
					b[off + i] = (byte) c;
				}
				if(available == 0)
					return ++i;

			}
		} catch (IOException ee) {
			// return the bytes read so far
		}
		return i;
	}

	@Override
	public int available() throws IOException {
		return source.availableNext();
	}

	@Override
	/** Not implemented */
	public long skip(long n) throws IOException {
		throw new IOException(messages.getMessage(1)) {};
	}
}
