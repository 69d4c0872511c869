/*
 * Wraps a servlet request and reads its whole body once into a byte array. When the
 * Content-Encoding header is exactly "gzip", the body is inflated first. The constructor starts
 * the read, so later calls return the cached bytes.
 */
package com.sap.b1i.xcellerator;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.GZIPInputStream;

import javax.servlet.http.HttpServletRequest;

public class B1iPServletRequest {
	private HttpServletRequest req;
	private byte[] data = null;
	
	public B1iPServletRequest (HttpServletRequest req) throws IOException {
		this.req=req;
		getReqestData();
	}
	public HttpServletRequest getRequest() {
		return req;
	}
	/**
	 * The first call consumes the request stream and caches the result, and every later call
	 * returns that same array. The method is synchronized so concurrent callers cannot read the
	 * stream twice.
	 */
	public synchronized byte[] getReqestData() throws IOException {
		if (data!=null) {
			return data;
		}
		// get the request's input stream, unzipping it if gzip-encoded
		InputStream inpStr = null;
		String cEnc = req.getHeader("Content-Encoding");
		// A missing header is treated as empty, so the body is read as-is.
		if (cEnc==null) {
			cEnc = "";
		}
		if (cEnc.equals("gzip")) {
			inpStr = new GZIPInputStream(req.getInputStream());
		} else {
			inpStr = req.getInputStream();
		}
		
		// copy the request data into a byte buffer
		int readSoFar;
		byte[] buf = new byte[8096];
		ByteArrayOutputStream ostr = new ByteArrayOutputStream();
		do {
			// The loop stops only at end of stream (-1); each chunk of up to buf.length bytes is
			// appended in order.
			readSoFar = inpStr.read(buf,0,buf.length);
			if (readSoFar!=-1) {
				ostr.write(buf,0,readSoFar);
			}
		} while (readSoFar!=-1);
		
		data = ostr.toByteArray();
		return data;	
	}
}
