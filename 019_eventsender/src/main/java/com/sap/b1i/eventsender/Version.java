/*
 * Reports the program's version as major.minor.fixlevel plus a build time stamp taken from the
 * implementation title of its own package, caching both strings in static fields on first use;
 * main prints the result.
 */
package com.sap.b1i.eventsender;

/**
 * SAP Business One Integration Platform: EventSender Version Info
 */
public class Version {
	
	private static final int    MAJOR    = 1;
	private static final int    MINOR    = 9;
	private static final int    FIXLEVEL = 14;
	                                                                                                                                                  
	private static final String archive       = "com.sap.b1i.eventsender";
	/**
	 * Null means not yet looked up; getTimeStamp fills it once.
	 */
	private static String       timestamp     = null;
	private static String       version       = null;
	
	public static int getMajor() {
		return MAJOR;
	}
	
	public static int getMinor() {
		return MINOR;
	}
	
	public static int getFixlevel() {
		return FIXLEVEL;
	}
	                                                
	public static String getTimeStamp() {
		if (timestamp == null) {
			// Preset fallback, kept when the package or its implementation title is unavailable.
			timestamp = "<n/a>";

			final Package pack = Package.getPackage(archive);
			if (pack != null && pack.getImplementationTitle() != null) 
				timestamp = pack.getImplementationTitle();  // implementation title := time stamp string
		}                                                                                                                                 
		return timestamp;
	}

	public static String getVersion() {
		// Built once, e.g. "1.9.14 (<n/a>)" when no implementation title is present.
		if (version == null)
			version = getMajor() + "." + getMinor() + "." + getFixlevel() + " (" + getTimeStamp() + ")";
		return version;
	}
	
	public static void main(String[] args) {
		System.out.println("B1iP Event Sender, " + getVersion());
	}
}
