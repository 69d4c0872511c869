package com.sap.b1i.adapter.crossgate;

/**
 * Crossgate Adapter, Current Version, Library.
 * <p>
 */
public class Version {

   private static final String LIB_VERS = "1.1.0";

   private static final String archive  = "com.sap.b1i.adapter.crossgate";

   /**
    * Lazily cached. The assignment is unsynchronized, but concurrent callers compute the same
    * string.
    */
   private static String version = null;

   /*--------------------------------------------------------------------------------*/

   /**
    * Get the Version of the Adapter.
    *
    * @return Version of the Adapter and the package implementation title.
    */
   public static String getVersion() {

      if(version == null) {
         String tStamp = "<n/a>";
         Package pkg = Package.getPackage(archive);
         // The implementation title comes from the package manifest; it is "<n/a>" when the
         // package is unknown or has no title.
         if(pkg != null && pkg.getImplementationTitle() != null) tStamp = pkg.getImplementationTitle();
         version = LIB_VERS + " (" + tStamp + ")";
         }

      return version;

      }

   /*--------------------------------------------------------------------------------*/

   /**
    * Get the short version of the Adapter.
    *
    * @return Version of the Adapter.
    */
   static String getShortVersion() {
      // Returns only the fixed library number, without the manifest title that getVersion adds.
      return LIB_VERS;
      }

   /*--------------------------------------------------------------------------------*/

   /**
    * Prints the adapter version.
    *
    * @param args Not used
    */
   public static void main(java.lang.String[] args) {
      System.out.println("B1iP Crossgate Outbound Adapter, " + Version.getVersion());
      }

}
