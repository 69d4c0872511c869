package com.sap.b1i.bizprocessor;

/**
 * The message a Callable step receives: gives access to the running BizProcessor.
 */
public class BizProcMessageWithBSA extends BizProcMessage {
	private final BizProcessor bpc;

	BizProcMessageWithBSA(BizProcessor bpc, BizProcMessage src) {
		this.bpc = bpc;
		if (src != null)
			copyFrom(src);
	}

	public BizProcessor getBizProcessor() {
		return bpc;
	}
}
