package com.sap.b1i.xcl_ftp;

import com.sap.b1i.xcellerator.UPLTAdapterOutputStream;
import com.sap.b1i.xcellerator.XcelleratorException;

import java.io.IOException;
import java.io.OutputStream;

/**
 * "Puts" the content of an {@link OutputStream} into a {@link UPLTAdapterOutputStream}.
 * @see UPLTAdapterOutputStream
 * @see OutputStream
 */
public class AdapterOutputStreamWrapper extends OutputStream {
	
	private UPLTAdapterOutputStream source;
	
	/**
	 * Create the wrapper.
	 * @param source	valid XLT-specific OutputStream.
	 */
	public AdapterOutputStreamWrapper(UPLTAdapterOutputStream source) {
		this.source = source;
	}
	
	@SuppressWarnings("serial")
	@Override
	/** Write one single byte.
	 * 
	 * @param b byte to write
	 * @throws IOException in case of Xcellerator complains about writing data 
	 */
	public void write(int b) throws IOException {
		byte[] buf = {(byte) b};
		try {
			source.appendData(buf, 0, 1);
		} catch (XcelleratorException e) {
			throw new IOException(e.getMessage()) {};
		}
	}
	
	@SuppressWarnings("serial")
	@Override
	/** Write bytes part by part.
	 * 
	 * @param b	buffer to write from
	 * @param off buffer position to start writing from
	 * @param len amount to write
	 * @throws IOException in case of Xcellerator complains about writing data
	 */
	public void write(byte[] b, int off, int len) throws IOException {
		try {
			source.appendData(b, off, len);
		} catch (XcelleratorException e) {
			throw new IOException(e.getMessage()) {};
		}
	}
	
	@SuppressWarnings("serial")
	@Override
	/** Write the whole buffer.
	 * 
	 * @param b	buffer to write from.
	 * @throws IOException in case of Xcellerator complains about writing data.
	 */
	public void write(byte[] b) throws IOException{
		try {
			source.appendData(b);
		} catch (XcelleratorException e) {
			throw new IOException(e.getMessage()) {};
		}
	}
}
