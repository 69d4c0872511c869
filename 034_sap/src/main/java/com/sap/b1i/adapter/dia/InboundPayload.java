package com.sap.b1i.adapter.dia;

public abstract class InboundPayload {
	/**
	 * The type of the payload.
	 */
	int payloadType = 0;
	
	/**
	 * Indicate whether the payload is re-processed.
	 */
	private boolean inRecovery = false;
	
	public int getPayloadType() {
		return payloadType;
	}

	public void setPayloadType(int payloadType) {
		this.payloadType = payloadType;
	}
	
	public boolean isInRecovery() {
		return inRecovery;
	}

	public void setInRecovery(boolean inRecovery) {
		this.inRecovery = inRecovery;
	}
}
