/* Stand-in for the Crossgate CCP client's message entry (com.cg.ccp, no served package): name and size of a message in the CCP mailbox. */
package com.cg.ccp;

public class MessageInfo {
	private final String name;
	private final long size;

	MessageInfo(String name, long size) {
		this.name = name;
		this.size = size;
	}

	public String getName() {
		return name;
	}

	public long getSize() {
		return size;
	}
}
