/*
 * Builds the library's version string by joining a fixed version number with the implementation
 * title recorded for the package, computes it once and caches it; main prints it with a product
 * label.
 */
package com.sap.b1i.xcl_ftp;

/**
 * Provides access to the library version available at runtime.
 * 
 * @extend
 */

public class Version {

	private static final String LIB_VERS = "2.1.1";
	private static final String archive = "com.sap.b1i.xcl_ftp";
	/**
	 * Filled by the first getVersion call; concurrent first calls may each compute it, but they
	 * produce the same string.
	 */
	private static String version = null;

	/**
	 * Returns the version of the library together with the implementation
	 * title of the package, or "&lt;n/a&gt;" if the package is not found.
	 * 
	 * @return a string like '2.1.1 (&lt;implementation title&gt;)'
	 */
	public static String getVersion() {
		if (version == null) {
			String tStamp = "<n/a>";
			@SuppressWarnings("deprecation")
			Package pkg = Package.getPackage(archive);
			if (pkg != null && pkg.getImplementationTitle() != null) {
				// "<n/a>" appears when the package is not found or has no title.
				tStamp = pkg.getImplementationTitle();
			}
			version = LIB_VERS + " (" + tStamp + ")";
		}
		return version;
	}

	/**
	 * Prints the version for command line testing.
	 * 
	 * @param args
	 * @extend
	 */
	public static void main(String[] args) {
		System.out.println("B1iP Ftp Adapter, " + getVersion());
	}

}
