/*
 * Collects the message IDs to retrieve, in the order added, each with a remove flag and an
 * attachment mode. It also holds the checkXMLAttachment flag that InboundPayloadParser sets from
 * the payload root.
 */
package com.sap.b1i.xcl_mair.common;

import java.io.Serializable;
import java.util.Collection;
import java.util.Vector;

public class RetrRequest implements ComRequest {

	private Vector msgIDContainer;

	public RetrRequest() {
		msgIDContainer = new Vector();
	}

	/**
	 * An inner, non-static class, so each entry is tied to the RetrRequest that created it. The
	 * constructors with fewer arguments default remove to false and the mode to "true".
	 */
	public class msgIDEntry implements Serializable {
		private String msgID;
		private boolean remove;
		private String attachMode = Constants.ATTACHMENT_TRUE; //default

		public msgIDEntry(String msgID, boolean remove) {
			this(msgID, remove, Constants.ATTACHMENT_TRUE);
		}

		public msgIDEntry(String msgID, boolean remove, String attachMode) {
			this.msgID = msgID;
			this.remove = remove;
			this.attachMode = attachMode;
		}

		public String getAttachMode() {
			return attachMode;
		}

		public void setAttachMode(String attachMode) {
			this.attachMode = attachMode;
		}

		public msgIDEntry(String msgID) {
			this(msgID, false);
		}

		public String getMsgID() {
			return msgID;
		}

		public boolean isRemove() {
			return remove;
		}
	}

	/**
	 * Duplicates are not checked; adding an ID twice gives two entries.
	 */
	public void setMsgID(String msgID, boolean remove) {
		msgIDContainer.add(new msgIDEntry(msgID, remove));
	}

	public void setMsgID(String msgID, boolean remove, String attachMode) {
		msgIDContainer.add(new msgIDEntry(msgID, remove, attachMode));
	}

	/**
	 * Returns the internal Vector itself, so changes made by callers alter this request.
	 */
	public Collection getMsgIDs() {
		return msgIDContainer;
	}
	
	private boolean checkXMLAttachment = false;

	public boolean isCheckXMLAttachment() {
		return checkXMLAttachment;
	}

	public void setCheckXMLAttachment(boolean checkXMLAttachment) {
		this.checkXMLAttachment = checkXMLAttachment;
	}
}
