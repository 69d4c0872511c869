/*
 * Loads the native library at class initialization and exposes its single byte-array call.
 */
package com.sap.b1i.interop;

public class JNIWrapper {

	static {
		System.loadLibrary("LoadDotNetAssembly");
	}

	public native static byte[] loadDotNetAssembly(byte[] payload);

}
