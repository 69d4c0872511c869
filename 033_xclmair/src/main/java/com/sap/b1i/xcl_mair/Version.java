/*
 * Builds a version string once and caches it: the fixed library version followed by the package's
 * implementation title in parentheses, or "<n/a>" when the package or its title is unavailable.
 * main prints it after the adapter name.
 */
package com.sap.b1i.xcl_mair;

/** Available version information */

public class Version
{
   private static final String archive = "com.sap.b1i.xcl_mair";
   private static final String LIB_VERS = "2.1.6";

   private static String version = null;


   public static String getVersion ()
   {
      if (Version.version == null)
      {
         String tStamp = "<n/a>";
         Package pkg = Package.getPackage (archive);
         if (pkg != null && pkg.getImplementationTitle () != null)
         {
            tStamp = pkg.getImplementationTitle ();
         }
            
         Version.version = LIB_VERS + " (" + tStamp + ")";
      }
      return Version.version;
   }

   public static void main (String[] args)
   {
      System.out.println ("Mail Reading Adapter MAIR, " + getVersion ());
   }
  
}
