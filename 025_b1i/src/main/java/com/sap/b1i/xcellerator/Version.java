/*
 * Reports this package's version numbers and checks that the packages it depends on meet minimum
 * versions. The full version string combines the three constants with a timestamp that is read
 * lazily from the package's implementation title, and both strings are cached in static fields
 * after the first call. checkCompatibility tests the utilities, coordservice, dblayer and
 * bizprocessor Version classes in that order. It stops at the first package that is too old and
 * otherwise forwards to the bizprocessor's own check.
 */
package com.sap.b1i.xcellerator;

/**
 * Utility class reporting package version.
 */

public class Version {

   private static final int    MAJOR       = 0;
   private static final int    MINOR       = 56;
   private static final int    FIXLEVEL    = 0;

   private static final String archive     = "com.sap.b1i.xcellerator";
   private static       String timestamp   = null;
   private static       String version     = null;

   /**
    * Major version number.
    * @return major
    */

   public static int getMajor() {

      return MAJOR;

   }

   /**
    * Minor version number.
    * @return minor
    */

   public static int getMinor() {

      return MINOR;

   }

   /**
    * Fix level.
    * @return fixlevel
    */

   public static int getFixlevel() {

      return FIXLEVEL;

   }

   /**
    * Time stamp.
    * @return timestamp
    */

   public static String getTimeStamp() {

      // The package's implementation title serves as the timestamp. When the package or that
      // attribute is unavailable, the placeholder "<n/a>" is cached instead, so the lookup is not
      // repeated on later calls.
      if (timestamp == null) {

         Package pkg = Package.getPackage(archive);

         if (pkg != null)
            timestamp = pkg.getImplementationTitle();
         if (timestamp == null)
            timestamp = "<n/a>";

      }

      return timestamp;

   }

   /**
    * Full version.
    * @return version
    */

   public static String getVersion() {

      if (version == null)
         version = MAJOR + "." + MINOR + "." + FIXLEVEL + " (" + getTimeStamp() + ")";

      return version;

   }

   /**
    * Compatibility.
    * @return Compatibility problems [...][0] = archive, [...][1] = version, [...][2] = required version
    */

   public static String[][] checkCompatibility() {

      // Each minimum check fires only while the dependency's major version is 0, so any major
      // version of 1 or more passes. For example, utilities 0.28.x is reported with "0.29.0" as
      // the required version.
      if (com.sap.b1i.utilities.Version.getMajor() == 0 &&
         com.sap.b1i.utilities.Version.getMinor() < 29) {

         String[][] problem = new String[1][3];

         problem[0][0] = "utl";
         problem[0][1] = com.sap.b1i.utilities.Version.getVersion();
         problem[0][2] = "0.29.0";

         return problem;

      }

      if (com.sap.b1i.coordservice.Version.getMajor() == 0 &&
          com.sap.b1i.coordservice.Version.getMinor() < 13) {

         String[][] problem = new String[1][3];

         problem[0][0] = "cos";
         problem[0][1] = com.sap.b1i.coordservice.Version.getVersion();
         problem[0][2] = "0.13.0";

         return problem;

      }

      if (com.sap.b1i.dblayer.Version.getMajor() == 0 &&
         com.sap.b1i.dblayer.Version.getMinor() < 19) {

         String[][] problem = new String[1][3];

         problem[0][0] = "dbl";
         problem[0][1] = com.sap.b1i.dblayer.Version.getVersion();
         problem[0][2] = "0.19.0";

         return problem;

      }

      boolean notOk = false;

      // This check also compares the fix level: bizprocessor 0.32.8 fails, while 0.32.9 and 0.33.0
      // pass.
      if (com.sap.b1i.bizprocessor.Version.getMajor() == 0 &&
          (com.sap.b1i.bizprocessor.Version.getMinor() < 32 ||
           (com.sap.b1i.bizprocessor.Version.getMinor() == 32 &&
            com.sap.b1i.bizprocessor.Version.getFixlevel() < 9)))
         notOk = true;

      if (notOk) {

         String[][] problem = new String[1][3];

         problem[0][0] = "bpc";
         problem[0][1] = com.sap.b1i.bizprocessor.Version.getVersion();
         problem[0][2] = "0.32.9";

         return problem;

      }

      // When all four direct checks pass, the result is whatever the bizprocessor's own check
      // returns. The checks in this method report at most one problem per call.
      return com.sap.b1i.bizprocessor.Version.checkCompatibility();

   }

   /**
    * Main helper method.
    */

   public static void main(String[] args) {

      System.out.println("B1iXcellerator, " + getVersion());

   }

}
