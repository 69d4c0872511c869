/*
 * Bridge to the native library that decrypts company passwords in the settings. That library is
 * not available, so an encrypted password cannot be read: settings must keep the password plain
 * with PasswordEncryptionAlgo="0".
 */
package com.sap.b1wf.engine.util;

import com.sap.b1wf.engine.exception.WFError;
import com.sap.b1wf.engine.exception.WFException;

public final class JniUtils {
	private JniUtils() {
	}

	public static String decryptString(String encrypted) {
		throw new WFException(WFError.JNILoadLibraryFailed, "no native password decryption; use PasswordEncryptionAlgo=\"0\"");
	}
}
