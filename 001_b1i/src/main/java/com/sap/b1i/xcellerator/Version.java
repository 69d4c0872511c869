/*
 * Reports this package's version as fixed major, minor and fix-level numbers plus a timestamp
 * taken from the package's implementation title, and checks four other packages against minimum
 * minor versions. getVersion builds on getTimeStamp, and both cache their result in a static field
 * on first call. checkCompatibility reports only the first dependency that fails, or else passes
 * the decision on to the business processor's own check.
 */
package com.sap.b1i.xcellerator;

/**
 * Version info for this package.
 */
public class Version {

    private final static int MAJOR = 0;
    private final static int MINOR = 62;

    private final static int FIXLEVEL = 4;

    private final static String archive = "com.sap.b1i.xcellerator";

    private static String timestamp = null;
    public static String getTimeStamp() {
	// If the package is not found or has no implementation title, "<n/a>" is cached instead, so
	// the lookup is not repeated on later calls.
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

    private static String version = null;
    /**
     * Returns the version as "major.minor.fixlevel (timestamp)".
     */
    public static String getVersion() {
	if (version == null) {
	  // For example, with these constants and no title available, the cached result is "0.62.4
	  // (<n/a>)".
	  version = MAJOR + "." + MINOR + "." + FIXLEVEL +
		    " (" + getTimeStamp() + ")";
	}
	return version;
    }

    /**
     * Check the framework for compatibility with this adapter.
     */
    public static String[][] checkCompatibility() {
	//  A problem is returned as an array [1][3]:
	//    [0][0] = system ID
	//    [0][1] = current version
	//    [0][2] = minimal version required

	//  Utilities
	if (com.sap.b1i.utilities.Version.getMajor() == 0 &&
	    com.sap.b1i.utilities.Version.getMinor() < 32) {
	    // The check only applies when the major version is 0; any higher major passes whatever its
	    // minor. For example, utilities at 0.31.x yields the row {"utl", its version string,
	    // "0.32.0"}, and the later checks are skipped.
	    String[][] problem = new String[1][3];
	    problem[0][0] = "utl";
	    problem[0][1] = com.sap.b1i.utilities.Version.getVersion();
	    problem[0][2] = "0.32.0";
	    return problem;
	}

	//  Coordination
	if (com.sap.b1i.coordservice.Version.getMajor() == 0 &&
	    com.sap.b1i.coordservice.Version.getMinor() < 13) {
	    String[][] problem = new String[1][3];
	    problem[0][0] = "cos";
	    problem[0][1] = com.sap.b1i.coordservice.Version.getVersion();
	    problem[0][2] = "0.13.0";
	    return problem;
	}

	//  DbLayer
	if (com.sap.b1i.dblayer.Version.getMajor() == 0 &&
	    com.sap.b1i.dblayer.Version.getMinor() < 19) {
	    String[][] problem = new String[1][3];
	    problem[0][0] = "dbl";
	    problem[0][1] = com.sap.b1i.dblayer.Version.getVersion();
	    problem[0][2] = "0.19.0";
	    return problem;
	}

	//  ProcModel
	if (com.sap.b1i.bizprocessor.Version.getMajor() == 0 &&
	    com.sap.b1i.bizprocessor.Version.getMinor() < 37) {
	    String[][] problem = new String[1][3];
	    problem[0][0] = "bpc";
	    problem[0][1] = com.sap.b1i.bizprocessor.Version.getVersion();
	    problem[0][2] = "0.37.0";
	    return problem;
	}

	//  delegate the remaining checks to the business processor
	return com.sap.b1i.bizprocessor.Version.checkCompatibility();
    }

    /**
     * Just for check and demo purposes.
     */
    public static void main(String[] args) {
        System.out.println("B1iXcellerator, " + getVersion());
    }

}
