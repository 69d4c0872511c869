package com.sap.b1i.utilities;

/**
 * ENHANCED HANDLING CLASS FOR STRING DATA
 */
public class Decorator {

   /**
    * Delegate doing the actual work.
    */
   private com.sap.b1i.utilities2.Decorator deco2 = new com.sap.b1i.utilities2.Decorator();

   /**
    * Extracts the decorated data to clear text(to data).
    * @param data A String, which holds clear text decorated by the Decorator-functions.
    * @return Extracted data.
    */

   public String check(String data) throws Exception {
      return deco2.check(data);
   }

   /**
    * Decorates plain text.
    * @param in A String, which holds clear text.
    * @return A string presenting the decorated data.
    */

   public String handle(String in) throws Exception {
      return deco2.handle(in);
   }

   /**
    * Sets the path to the file holding the encryption keys.
    * @param newPath The new path to the encryption-keyfile the Decorator should use from now on.
    */
   public static void setEncKeyFilePath(String newPath) {
      com.sap.b1i.utilities2.Decorator.setEncKeyFilePath(newPath);
   }

   /**
    * <b>DON'T USE</b>
    * Runs the Decorator for test purposes.
    * @param args Passed on to the delegate's main-method.
    */
   public static void main(String[] args) {
      com.sap.b1i.utilities2.Decorator.main(args);
   }
}
