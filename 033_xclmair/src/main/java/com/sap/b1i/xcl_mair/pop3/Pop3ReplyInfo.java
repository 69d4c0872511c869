package com.sap.b1i.xcl_mair.pop3;

/**
 * One line of a LIST reply: message number and size in octets.
 */
public class Pop3ReplyInfo {

	public final long number;
	public final long size;

	public Pop3ReplyInfo(long number, long size) {
		this.number = number;
		this.size = size;
	}
}
