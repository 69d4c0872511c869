/*
 * Reports the version as fixed major, minor and fix level numbers plus a timestamp taken from the
 * package's implementation title, each string built on first call and then reused.
 */
package com.sap.b1i.coordservice;

/** Delivers some version information.
 */
public class Version{

	private final static int MAJOR = 0;
	private final static int MINOR = 13;
	private final static int FIXLEVEL = 0;
	private final static String archive="com.sap.b1i.coordservice";

	private static String timestamp=null;
	private static String version = null;

	public static int getMajor() {
		return MAJOR;
	}

	public static int getMinor() {
		return MINOR;
	}

	public static int getFixlevel() {
		return FIXLEVEL;
	}

	public static String getTimeStamp(){
		if(timestamp == null){
			Package pkg = Package.getPackage(archive);
			if(pkg != null){
				timestamp=pkg.getImplementationTitle();
			}
			// An unknown package or a manifest without an implementation title gives "<n/a>".
			if(timestamp == null){
				timestamp="<n/a>";
			}
		}
		return timestamp;
	}

	public static String getVersion(){
		if(version == null){
			// For example "0.13.0 (<n/a>)" when no title is present.
			version="" + MAJOR + "." + MINOR + "." + FIXLEVEL + " ("+getTimeStamp()+")";
		}
		return version;
	}
}
