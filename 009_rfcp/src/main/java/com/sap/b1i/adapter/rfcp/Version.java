/*
 * Reports the adapter library version, optionally followed by the package manifest's
 * implementation title, and prints it when run directly.
 */
package com.sap.b1i.adapter.rfcp;

public class Version {
	private static String version = null;
	private static final String archive = "com.sap.b1i.adapter.rfcp";
	private static final String LIB_VERS = "3.0.6";

	public Version() {
		super();
	}

	public static String getVersion() {
		// The string is built once and cached. If the package or its title is missing, "<n/a>"
		// appears instead, e.g. "3.0.6 (<n/a>)".
		if (version == null) {
			String tStamp = "<n/a>";
			Package pkg = Package.getPackage(archive);
			if (pkg != null && pkg.getImplementationTitle() != null) tStamp = pkg.getImplementationTitle();
			version = LIB_VERS + " (" + tStamp + ")"; 
		}
		return version;
	}
	
	static String getShortVersion() {
		return LIB_VERS; 
	}
	
	public static void main(String[] args) {
		System.out.println("B1iP RFCP Adapter, " + Version.getVersion());
	}

}
