/*
 * Stand-in for the result of unprotecting data in the local protected storage (see LocalProtectedStorage).
 */
package com.sap.security.nw.lps;

public class LPSUnprotectResult {
	public byte[] unprotdata;
}
