/*
 * Builds a version string from fixed major, minor and fix-level numbers plus a timestamp read
 * lazily from the package's implementation title. Both strings are cached in static fields on
 * first call, and main prints the result.
 */
package com.sap.b1i.eventsender;

public class Version
{

	private static final int MAJOR = 1;
	private static final int MINOR = 9;
	private static final int FIXLEVEL = 16;
	private static final String archive = "com.sap.b1i.eventsender";

	private static String timestamp = null;
	private static String version = null;

	public static int getMajor() { return MAJOR; }
	public static int getMinor() { return MINOR; }
	public static int getFixlevel() { return FIXLEVEL; }

	public static String getTimeStamp()
	{
		if (null==timestamp) {
			timestamp = "<n/a>"; // default
			Package p = Package.getPackage(archive);
			// Keeps "<n/a>" when the package is not found or has no implementation title.
			if (p!=null && p.getImplementationTitle()!=null)
				timestamp = p.getImplementationTitle();
		}
		return timestamp;
	}

	public static String getVersion()
	{
		if (null==version)
			version = MAJOR + "." + MINOR + "." + FIXLEVEL + " (" + getTimeStamp() + ")";
		return version;
	}

	public static void main(String[] args)
	{
		System.out.println("B1iP Event Sender, " + Version.getVersion());
	}
}
