/*
 * Holds three shared, non-final static error tag strings.
 */
package com.sap.b1i.xcl_file;

public class Constants {
	public static String ERRORTAG4FILR = "filrError";
	public static String ERRORTAG4FILP = "filpError";
	public static String ERRORTAG4FILE = "fileError";
}
