package com.sap.b1i.adapter.mail;

/**
 * Generic version holder.
 */
public class Version {

    final static String LIB_VERS = "1.0.0";

    // keep the name of the archive in order to retrieve the respective Package
    private static final String archive = "com.sap.b1i.adapter.mail";

    private static String version = null;

    /**
     * @return the current version information "x.y.z (implementation title)".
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
     * @param args ignored
     */
    public static void main(String[] args) {
        System.out.println("B1iP Mail Adapter, " + getVersion());
    }

}
