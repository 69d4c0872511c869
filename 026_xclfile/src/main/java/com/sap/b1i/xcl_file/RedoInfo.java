/*
 * Serializable holder for one file operation's target name, new name, mode, payload bytes and
 * expected end position, read back by FileUtil's append, overwrite, write and delete.
 */
package com.sap.b1i.xcl_file;

import java.io.Serializable;

class RedoInfo implements Serializable {

	private static final long serialVersionUID = 1L;
	private String newname;
	/**
	 * FileUtil's append, overwrite and write do nothing only when the payload is set to null, not
	 * when it is this empty default.
	 */
	private byte payload[] = new byte[0];
	private String filename;
	private String mode;
	/**
	 * FileUtil.append requires this to equal the payload length plus the current file size; for
	 * example, 100 bytes onto a 400-byte file needs 500.
	 */
	private long ep = 0;
	
	String getNewname() {
		return newname;
	}
	void setNewname(String newname) {
		this.newname = newname;
	}

	long getEp() {
		return ep;
	}
	void setEp (long ep) {
		this.ep = ep;
	}
	
	String getFilename() {
		return filename;
	}
	void setFilename(String filename) {
		this.filename = filename;
	}
	String getMode() {
		return mode;
	}
	void setMode (String mode) {
		this.mode = mode;
	}
	byte[] getPayload() {
		return payload;
	}
	void setPayload(byte[] payload) {
		this.payload = payload;
	}

}
