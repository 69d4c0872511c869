package com.sap.b1i.adapter.jdbc;

/**
 * Displays information about the current version of this library.
 * 
 * Intended usage: Version object may be called by adapter directly, e.g. 
 * to include information in the adapter's <code>getVersion()</code>.
 */
public class Version {

	
	/**
	 * Library version number.
	 */
	static final String LIB_VERS = "1.3.12";
	
    private static final String archive = "com.sap.b1i.adapter.jdbc";
    private static String version = null;
      
    /**
     * Returns the version information of this library.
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
     * For debug purposes.
     */
    public static void main(String[] args) { 
        System.out.println("B1iP JDBC Adapter, ".concat(getVersion()));
    }
}
