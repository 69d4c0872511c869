/*
 * Base for parsers whose input is a file path, kept in fileAddr for parse to open.
 */
package com.sap.b1wf.engine.runtime.parsers;

public abstract class FileParser<T extends Parseable> extends Parser<T> {

	protected String fileAddr;
	
	public FileParser(String addr) {
		this.fileAddr = addr;
	}
	
	
	public String getFileAddr() {
		return fileAddr;
	}


	public void setFileAddr(String fileAddr) {
		this.fileAddr = fileAddr;
	}
}
