/*
 * Stand-in for the local protected storage (com.sap.security.nw.lps), which cannot be had here.
 * It always reports itself as the fallback, so Decorator uses its own key modes ({{0 built-in
 * key, {{1 key of enckey.cfg). Secrets written as {{3 by the real storage can't be read with it.
 */
package com.sap.security.nw.lps;

public class LocalProtectedStorage {

	private LocalProtectedStorage() {
	}

	public static String getInfo() {
		return "local protected storage: not available on this machine, fallback in use";
	}

	public static boolean isFallback() {
		return true;
	}

	public static LocalProtectedStorage getInstance(String application) {
		throw new IllegalStateException("no local protected storage for " + application + ": " + getInfo());
	}

	public LPSProtectResult protectData(byte[] data, String description) {
		throw new IllegalStateException(getInfo());
	}

	public LPSUnprotectResult unprotectData(byte[] data) {
		throw new IllegalStateException(getInfo());
	}
}
