/* Stand-in for the RFC connector library's AbapException: a classic exception raised by a function of the Backend. */
package com.sap.conn.jco;

public class AbapException extends JCoException {
	public AbapException(String key, String message) {
		super(key + ": " + message);
	}
}
