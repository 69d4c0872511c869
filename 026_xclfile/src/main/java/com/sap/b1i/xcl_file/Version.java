package com.sap.b1i.xcl_file;

/**
 * Adapter version
 * 
 */
public class Version {
    private static final String LIB_VERS = "1.4.11"; 
    private static final String archive = "com.sap.b1i.xcl_file";
    
    private static String version = null;

    /**
     * @return the version of B1i File Adapter.
     */
    public static String getVersion() {
        if (version == null) {
            String tStamp = "<n/a>";
            Package pkg = Package.getPackage(archive);
            if (pkg != null && pkg.getImplementationTitle() != null) {
                tStamp = pkg.getImplementationTitle();
            }
            version = LIB_VERS + " (" + tStamp + ")";
        }
        return version;
    }
    
    /**
     * Prints the adapter version
     * 
     * @param args not used
     */
    public static void main(String[] args) {
        System.out.println("B1iP File Adapter, " + getVersion());
    }
}
