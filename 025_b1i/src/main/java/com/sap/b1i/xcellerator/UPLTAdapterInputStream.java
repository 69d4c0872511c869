package com.sap.b1i.xcellerator;

import com.sap.b1i.bizprocessor.BMException;
import com.sap.b1i.bizprocessor.BizProcMessage;
import com.sap.b1i.bizprocessor.BizStoreAccessor;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

/**
 * 	Basic input stream class for adapters running with UPLT. There are methods
 *  to read incoming documents like in {@link java.io.InputStream}.
 */

public class UPLTAdapterInputStream extends B1iAdapterInputStream {

	private byte[] payload;
	private String mimeType;
	private String encoding;
	private String fullMimeType;
	private String knownMimeType;

	private int pos = 0;

	UPLTAdapterInputStream(XclMessage msg, TransactionLog.SingleTransaction sTrans, IPOStepURI appUri, boolean considerDynAdCfgProps, BizStoreAccessor acc) throws XcelleratorException {

		super(msg);

		try {
			final BizProcMessage outMsg = msg.getMessage();
			final String plType = this.getPlType();
			outMsg.convert2PayloadType(plType,acc);
			this.encoding = outMsg.getAppliedEncodingToXXX();
			this.mimeType = outMsg.getMIMEType();
			this.fullMimeType = outMsg.getFullMIMEType(true);
			this.knownMimeType = outMsg.getFullMIMEType(false);
			this.payload = outMsg.getMSGPayload();
			CTorB1iAdapterInputStream(sTrans, appUri, considerDynAdCfgProps);
        }
		catch (BMException ex) {
			throw new XcelleratorException(ex);
		}
		

	}

	/**
	 * 	Reads the incoming document into the buffer. The method is synchronized to
	 *  guarantee the correct execution.
	 *  
	 *  @return the number of bytes read (0 if no more data is available)
	 */
	public synchronized int readData(byte[] buffer) {

		int chunk = buffer.length;

		int remaining = this.availableNext();

		if (remaining < chunk) {
			// EOF
			chunk = remaining;
		}

		for(int i = 0; i < chunk; i++) {
			buffer[i] = this.payload[pos + i];
		}

		pos += chunk;
		return chunk;

	}

	/**
	 * 	Returns the whole payload as an <code>InputStream</code>, independent of data
	 *  already read with <code>readData</code>.
	 * @return the payload as <code>InputStream</code>
	 */
	public synchronized InputStream getInputStream() {

		return new ByteArrayInputStream(this.payload);

	}

	/**
	 * 	Get the number of remaining bytes which can be read 
	 *  @return number of remaining bytes which can be read
	 *  @see #readData(byte[])
	 */
	public synchronized int availableNext() {

		return this.payload.length - pos;

	}

	/**
	 *  Returns the MIME-Type of the current payload without 
	 *  any additional information.
	 * @return the MIME type.
	 */
	public String getMIMEType() {
		
		return this.mimeType;
		
	}
	
	/**
	 * 	Returns the full MIME-Type or <code>null</code>.
	 * 
	 * @return the MIME encoding (e.g. with parameters)
	 */
	public String getFullMIMEType() {
		return this.fullMimeType;
	}

	/**
	 * 	Returns the full MIME-Type if it is known, else <code>null</code>.
	 *  Compare {@link #getFullMIMEType()}
	 * 
	 * @return the MIME encoding (e.g. with parameters)
	 */
	public String getKnownMIMEType() {
		return this.knownMimeType;
	}

	/**
	 *  Returns the encoding or <code>null</code>
	 * @return the declared XXX of the "...XXX"-notation
	 */
	public String getEncoding() {
		return this.encoding;
	}

	
}
