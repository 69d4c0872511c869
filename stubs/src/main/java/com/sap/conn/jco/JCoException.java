/* Stand-in for the RFC connector library's JCoException: a failed connection, logon or call of the in-process Backend. */
package com.sap.conn.jco;

public class JCoException extends Exception {
	public JCoException(String message) {
		super(message);
	}
}
