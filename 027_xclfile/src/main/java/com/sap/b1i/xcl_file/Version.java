/*
 * Builds a version string from the fixed library version plus the package's implementation title,
 * caches it, and prints it from main.
 */
package com.sap.b1i.xcl_file;

/**
 * File adapter - Version
 *
 */
public class Version
{
    private static final String LIB_VERS = "1.4.12";

    private static final String archive = "com.sap.b1i.xcl_file";
    /**
     * Filled on the first getVersion call and reused afterwards.
     */
    private static String version = null;

    public static String getVersion()
    {
        if (version == null)
        {
            // Without a package entry or title, the result reads "1.4.12 (<n/a>)".
            String tStamp = "<n/a>";
            Package pkg = Package.getPackage(archive);
            if (pkg != null && pkg.getImplementationTitle() != null)
                tStamp = pkg.getImplementationTitle();
            version = LIB_VERS + " (" + tStamp + ")";
        }
        return version;
    }

    public static void main(String[] argv)
    {
        System.out.println("B1iP File Adapter, " + getVersion());
    }
}
