package com.sap.b1i.coordservice;

/**
 * Failure of the coordination service.
 */
public class CoordServiceException extends Exception {

	private final boolean reConnected;

	public CoordServiceException(String msg, boolean reConnected) {
		super(msg);
		this.reConnected = reConnected;
	}

	/**
	 * @return true if the coordination service was started anew since the lock object last
	 *         worked with it, so that the locks it held are gone
	 */
	public boolean reConnected() {
		return reConnected;
	}
}
