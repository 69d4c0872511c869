package com.sap.b1i.xcl_ftp;

/**
 * Reports the version of the FTP adapter library.
 * 
 */

public class Version {

	private static final String archive = "com.sap.b1i.xcl_ftp";

	private static String version = null;

	static final private String LIB_VERS = "3.0.3";

	// ///////////////////////////////////////////////////////////////////////////
	// Public methods
	// ///////////////////////////////////////////////////////////////////////////

	/**
	 * Get version information from package.
	 */

	public static String getVersion() {

		if (version == null) {

			String tStamp = "<n/a>";

			Package pkg = Package.getPackage(archive);

			if (pkg != null && pkg.getImplementationTitle() != null) {

				tStamp = pkg.getImplementationTitle();

			}

			version = LIB_VERS + " (" + tStamp + ")";

		}

		return version;

	}

	/**
	 * Prints the version.
	 */

	public static void main(String[] args) {

		System.out.println("B1iP Ftp Adapter, " + Version.getVersion());

	}

}
