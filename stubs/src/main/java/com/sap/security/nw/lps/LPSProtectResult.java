/*
 * Stand-in for the result of protecting data in the local protected storage (see LocalProtectedStorage).
 */
package com.sap.security.nw.lps;

public class LPSProtectResult {
	public byte[] protdata;
}
