/*
 * Reports the adapter library version by combining a fixed number with the package's
 * implementation title, computed on first request and kept in a static field for later calls.
 */
package com.sap.b1i.adapter.jdbc;

public class Version {

	final static String LIB_VERS = "1.3.10";
	private static final String archive = "com.sap.b1i.adapter.jdbc";
	private static String version = null;

	/**
	 * Composes version information
	 */
	public static String getVersion() {
		if (version == null) {
			String tStamp = "<n/a>";
			Package pkg = Package.getPackage(archive);
			if (pkg != null && pkg.getImplementationTitle() != null) {
				tStamp = pkg.getImplementationTitle();
			}
			// Without a title this yields 1.3.10 (<n/a>).
			version = LIB_VERS + " (" + tStamp + ")";
		}
		return version;	
	}
	
	public static void main(String args[])
	{
		System.out.println("B1iP JDBC Adapter, " + Version.getVersion());
	}
}
