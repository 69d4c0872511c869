package com.sap.b1i.bizprocessor;

/**
 * Version info for the business processor.
 */
public class Version {
	private final static int MAJOR = 0;
	private final static int MINOR = 37;
	private final static int FIXLEVEL = 0;
	private final static String archive = "com.sap.b1i.bizprocessor";
	private static String timestamp = null;
	private static String version = null;

	public static String getTimeStamp() {
		if (timestamp == null) {
			Package pkg = Package.getPackage(archive);
			if (pkg != null)
				timestamp = pkg.getImplementationTitle();
			if (timestamp == null)
				timestamp = "<n/a>";
		}
		return timestamp;
	}

	public static int getMajor() {
		return MAJOR;
	}

	public static int getMinor() {
		return MINOR;
	}

	public static int getFixlevel() {
		return FIXLEVEL;
	}

	/**
	 * Returns the version as "major.minor.fixlevel (timestamp)".
	 */
	public static String getVersion() {
		if (version == null)
			version = MAJOR + "." + MINOR + "." + FIXLEVEL + " (" + getTimeStamp() + ")";
		return version;
	}

	/**
	 * Checks the libraries the business processor rests on; null if they fit, else [1][3]:
	 * system ID, current version, minimal version required.
	 */
	public static String[][] checkCompatibility() {
		if (com.sap.b1i.dblayer.Version.getMajor() == 0 && com.sap.b1i.dblayer.Version.getMinor() < 19)
			return new String[][] { { "dbl", com.sap.b1i.dblayer.Version.getVersion(), "0.19.0" } };
		return null;
	}
}
