package com.sap.b1i.adapter.jdbc;

/**
 * Helper class allowing to access the library version.
 */
public class Version {
    /**
     * The library version.
     */
    static final String  LIB_VERS  =  "1.3.9";


    private static final String  archive  =  "com.sap.b1i.adapter.jdbc";
    private static       String  version  =  null;


    /**
     * Constructor.
     */
    public Version() {
    }


    /**
     * Gets the version of the lib as follows:
     * '<major>.<minor>.<patch> (implementation title)'.
     */
    public static String getVersion() {
        // The value is computed once and then cached. Without synchronization, concurrent first
        // calls may each build it, but they build the same string.
        if (version == null) {
            String  tStamp  =  "<n/a>";
            Package pkg     =  Package.getPackage (archive);

            if (pkg != null && pkg.getImplementationTitle() != null) {
                // The implementation title comes from the package manifest.
                tStamp = pkg.getImplementationTitle();
            }

            // Example: LIB_VERS 1.3.9 with no package found gives "1.3.9 (<n/a>)".
            version = LIB_VERS + " (" + tStamp + ")";
        }
        return  version;
    }


    /**
     * Main method. Shows version information.
     */
    public static void main (String[] args) {
        System.out.println ("B1iP JDBC Adapter, " + getVersion());
    }
}
