package com.sap.b1i.adapter.rfca;

/**
 * Static version information about the RFCA adapter.
 */
public class Version {

	private static final String LIB_VERS = "3.0.6";
	private static final String archive = "com.sap.b1i.adapter.rfca";
	private static String version = null;

	/**
	 * Returns a full-fledged version field of the currently installed adapter version.
	 * 
	 * @return full version info.
	 */
	public static String getVersion() {
		// Built lazily once and cached; without synchronization two threads may both build it,
		// with an equal result.
		if (version == null) {
			String tStamp = "<n/a>";
			Package pkg = Package.getPackage(archive);
			if (pkg != null && pkg.getImplementationTitle() != null) {
				// Manifest implementation title stands in for the build stamp, e.g. "3.0.6
				// (title)"; it is "<n/a>" if the package is unknown or has no title.
				tStamp = pkg.getImplementationTitle();
			}
			version = LIB_VERS + " (" + tStamp + ")";
		}
		return version;
	}

	static String getShortVersion() {
		return LIB_VERS;
	}

	public static void main(String[] args) {
		System.out.println("B1iP RFCA Adapter, " + getVersion());
	}

}
