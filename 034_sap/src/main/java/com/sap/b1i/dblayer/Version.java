package com.sap.b1i.dblayer;

/**
 * Some versioning stuff: the major.minor.fixlevel makup for 
 * the db-layer.
 * 
 */

public class Version {

  /** Major version. */
  private static final int MAJOR = 0;
  
  /** Minor version. */
  private static final int MINOR = 20;
  
  /** Fix-level version. */
  private static final int FIXLEVEL = 5;
  
  /** Package name. */
  private final static String archive = "com.sap.b1i.dblayer";
  
  /** Cached timestamp. */
  private static String timestamp = null;
  
  /** Cached version string. */
  private static String version = null;
  
  /** Major getter. */
  public static int getMajor() {
    return MAJOR;
  }
  
  /** Minor getter. */
  public static int getMinor() {
    return MINOR;
  }

  /** Fixlevel getter. */
  public static int getFixlevel() {
    return FIXLEVEL;
  }
  
  /** Timestamp getter (package implementation title). */
  public static String getTimeStamp() {
    if (timestamp == null) {
      Package pkg = Package.getPackage(archive);
      if (pkg != null) { timestamp = pkg.getImplementationTitle(); }
      if (timestamp == null) { timestamp = "<n/a>"; }
    }
    return timestamp;
  }  

  /** Version info builder. */
  public static String getVersion() {
    if (version == null) {
      version = MAJOR+"."+MINOR+"."+FIXLEVEL+" ("+getTimeStamp()+")";
    }
    return version;
  }

   /** Version(-compatibility) chain-initializer for the B1i-repository. */
  public static String[][] checkCompatibility() {
    return com.sap.b1i.utilities.Version.checkCompatibility();
  }
 
  /** For console goodness - prints DBLayer-name/version. */  
  public static void main(String [] args) {
	System.out.println("B1iDBLayer, "+getVersion());
  }
  
}
