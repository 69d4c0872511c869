package com.sap.b1i.adapter.dia;

/**
 *  Version container for B1DI library.
 */
public class Version {

    /** Library version, used for RMI version control */
    public final static String LIB_VERS = "4.2.9";

    /**
     *  Archive name, used for package info
     */
    private final static String archive = "com.sap.b1i.adapter.dia";

    private static String version = null;

    static String getVersion () {

        if ( version==null ) {
            String tStamp = "<n/a>";
            Package pkg = Package.getPackage( archive );
            if ( pkg!=null && pkg.getImplementationTitle()!=null ) {
                tStamp = pkg.getImplementationTitle();
            }
            version = Version.LIB_VERS+" ("+tStamp+")";
        }
        return  version;
    }

    public static String getRMIVersion() {
        return "4.2.9";
    }

    /**
     *  Program entry, prints the version string including the package information
     *
     *  @param args command line arguments
     */
    public static void main(String[] args) {
        System.out.println("B1DI, "+getVersion());
    }
}
