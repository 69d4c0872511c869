/*
 * Builds a version string once, on first request, from a fixed library number and the package's
 * implementation title.
 */
package com.sap.b1i.xcl_ftp;

public class Version {
    /**
     * Changed by hand on each release.
     */
    private static final String LIB_VERS      = "2.1.2";            // Version Number, no automatism
    private static final String archive       = "com.sap.b1i.xcl_ftp";

    private static String       version       = null;

    public static String getVersion() {
        if (version == null) {
            String tStamp = "<n/a>";

            Package pkg = Package.getPackage(archive);

            // Falls back to "<n/a>" when the package is not defined or has no implementation title
            // in its manifest.
            if (pkg != null && pkg.getImplementationTitle() != null) {
                tStamp = pkg.getImplementationTitle();
            }

            // Cached, so later calls return the same string even if the package information
            // changes.
            version = LIB_VERS + " ("+tStamp+")";
        }
        return version;
    }

    public static void main(String[] args) {
        System.out.println("B1iP Ftp Adapter, " + getVersion());
    }
}
