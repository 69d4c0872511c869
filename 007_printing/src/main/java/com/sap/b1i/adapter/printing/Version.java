package com.sap.b1i.adapter.printing;

/**
 * Provides most essential version information to this plugin.
 *
 */
public class Version {

    private static final String      LIB_VERS  = "1.0.0";
    private static final String      archive   = "com.sap.b1i.adapter.printing";
    private static       String      version   = null;

    /**
     * Gets the version information of this built.
     * @return The version variable
     */
    public static String getVersion() {
        if (version == null) {
            String tStamp = "<n/a>";
            Package pkg = Package.getPackage(archive);
            if (pkg != null && pkg.getImplementationTitle() != null) {
                tStamp = pkg.getImplementationTitle();
            }
            version = LIB_VERS +" ("+ tStamp +')';
        }
        return version;
    }
    static String getShortVersion() { return LIB_VERS; }

    public static void main(String[] args) {
        System.out.println("B1iP Printing Outbound Adapter, "+ Version.getVersion());
    }

}
