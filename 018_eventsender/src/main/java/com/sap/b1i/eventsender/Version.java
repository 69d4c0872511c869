package com.sap.b1i.eventsender;

/**
 *
 * This class is used to store and print version information.
 *
 */
public class Version {
    /**
     * Major version of the EventSender
     */
    final private static int     MAJOR     = 1;

    /**
     * Minor version of the EventSender
     */
    final private static int     MINOR     = 9;

    /**
     * Fix level of the EventSender version
     */
    final private static int     FIXLEVEL  = 17;

    final private static String  archive   = "com.sap.b1i.eventsender";

    private static String        timestamp = null;
    private static String        version   = null;

    public static int getMajor() {
        return MAJOR;
    }

    public static int getMinor() {
        return MINOR;
    }

    public static int getFixlevel() {
        return FIXLEVEL;
    }

    /**
     * Returns timestamp of the build.
     *
     * @return timestamp of the build or "&lt;n/a&gt;" if not available.
     */
    public static String getTimeStamp() {

        if (timestamp == null) {
            timestamp = "<n/a>";

            Package pkg = Package.getPackage(archive);
            if (pkg != null && pkg.getImplementationTitle() != null) {
                timestamp = pkg.getImplementationTitle();
            }
        }

        return timestamp;
    }

    /**
     * Gets the version of the EventSender.
     *
     * @return the full format of the version number including timestamp,
     *         like: major.minor.fixlevel (timestamp)
     */
    public static String getVersion() {

        if (version == null) {
            version = MAJOR + "." + MINOR + "." + FIXLEVEL
                    + " (" + getTimeStamp() + ")";
        }

        return version;
    }

    /**
     *
     * Prints the version to the console.
     *
     */
    public static void main(String[] args) {
        System.out.println("B1iP Event Sender, " + getVersion());
    }
}
