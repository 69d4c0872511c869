/*
 * Reports the library version: getRMIVersion returns the bare constant, while getVersion caches a
 * string in a static field and main prints it.
 */
package com.sap.b1i.interop;

/**
 * Provide an easy scheme to determine product versions for RMI calls.
 */
public class Version {
	public final static String LIB_VERS = "1.0.0";
	
	private final static String archive = "com.sap.b1i.interop";
	
	private static String version = LIB_VERS;

	static String getVersion() {
		if (version == null) {
			String tStamp = "<n/a>";
			Package pkg = Package.getPackage(archive);
			if (pkg != null && pkg.getImplementationTitle() != null) {
				tStamp = pkg.getImplementationTitle();
			}
			// Builds, for example, "1.0.0 (<n/a>)" when the package lacks an implementation title.
			version = LIB_VERS + " (" + tStamp + ")";
		}
		return version;
	}

	
	public static String getRMIVersion() {
		return LIB_VERS;
	}

	
	public static void main(String[] args) {
		System.out.println("B1I .NET Interoperability: Version " + getVersion());
	}
}
