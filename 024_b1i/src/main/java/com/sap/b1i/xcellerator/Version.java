/*
 * Reports this module's version as fixed numbers and a display string, and checks that sibling
 * modules meet minimum versions. The timestamp is read once from the package's implementation
 * title and cached. checkCompatibility tests the utilities, coordservice, dblayer and bizprocessor
 * modules in that order. It returns the first shortfall as a one-row array of module tag, found
 * version and required version, or else the bizprocessor module's own check result.
 */
package com.sap.b1i.xcellerator;

public class Version {

    public Version() {
    }

    public static int getMajor() {
        return 0;
    }

    public static int getMinor() {
        return 59;
    }

    public static int getFixlevel() {
        return 3;
    }

    /**
     * A missing package and a missing implementation title both cache <n/a>.
     */
    public static String getTimeStamp() {
        if (timestamp == null) {
            Package pkg = Package.getPackage("com.sap.b1i.xcellerator");
            if (pkg != null)
                timestamp = pkg.getImplementationTitle();
            if (timestamp == null)
                timestamp = "<n/a>";
        }
        return timestamp;
    }

    /**
     * Cached after the first call, for example 0.59.3 (<n/a>) when no title is available.
     */
    public static String getVersion() {
        if (version == null)
            version = "0.59.3 (" + getTimeStamp() + ")";
        return version;
    }

    public static String[][] checkCompatibility() {
        // Only major version 0 is tested, so any higher major passes; utilities at 0.28, for
        // example, yields the row utl, its version string, 0.29.0.
        if (com.sap.b1i.utilities.Version.getMajor() == 0 && com.sap.b1i.utilities.Version.getMinor() < 29) {
            String problem[][] = new String[1][3];
            problem[0][0] = "utl";
            problem[0][1] = com.sap.b1i.utilities.Version.getVersion();
            problem[0][2] = "0.29.0";
            return problem;
        }
        if (com.sap.b1i.coordservice.Version.getMajor() == 0 && com.sap.b1i.coordservice.Version.getMinor() < 13) {
            String problem[][] = new String[1][3];
            problem[0][0] = "cos";
            problem[0][1] = com.sap.b1i.coordservice.Version.getVersion();
            problem[0][2] = "0.13.0";
            return problem;
        }
        if (com.sap.b1i.dblayer.Version.getMajor() == 0 && com.sap.b1i.dblayer.Version.getMinor() < 19) {
            String problem[][] = new String[1][3];
            problem[0][0] = "dbl";
            problem[0][1] = com.sap.b1i.dblayer.Version.getVersion();
            problem[0][2] = "0.19.0";
            return problem;
        }
        boolean notOk = false;
        if (com.sap.b1i.bizprocessor.Version.getMajor() == 0 && com.sap.b1i.bizprocessor.Version.getMinor() < 37)
            notOk = true;
        if (notOk) {
            String problem[][] = new String[1][3];
            problem[0][0] = "bpc";
            problem[0][1] = com.sap.b1i.bizprocessor.Version.getVersion();
            problem[0][2] = "0.37.0";
            return problem;
        } else {
            return com.sap.b1i.bizprocessor.Version.checkCompatibility();
        }
    }

    public static void main(String args[]) {
        System.out.println("B1iXcellerator, " + getVersion());
    }

    private static final int MAJOR = 0;
    private static final int MINOR = 59;
    private static final int FIXLEVEL = 3;
    private static final String archive = "com.sap.b1i.xcellerator";
    private static String timestamp = null;
    private static String version = null;

}
