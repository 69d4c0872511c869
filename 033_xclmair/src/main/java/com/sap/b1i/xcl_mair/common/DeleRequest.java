package com.sap.b1i.xcl_mair.common;

import java.util.Collection;
import java.util.Vector;

/**
 * Deletes the mails of the given Message-IDs on commit.
 */
public class DeleRequest implements ComRequest {

	private Vector msgIDs = new Vector();

	public void setMsgID(String msgID) {
		msgIDs.add(msgID);
	}

	public Collection getMsgIDs() {
		return msgIDs;
	}
}
