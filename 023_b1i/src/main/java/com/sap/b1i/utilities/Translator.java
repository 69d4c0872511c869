package com.sap.b1i.utilities;

/**
 * Reads settings that may be written encrypted as {{...}} (see Decorator).
 */
public class Translator {

   /**
    * Sets the directory of the encryption key file enckey.cfg (effective once).
    * @param newPath directory of the key file
    */
   public static void setEncKeyFilePath(String newPath) {
      Decorator.setEncKeyFilePath(newPath);
   }

   /**
    * @param data a setting, clear or encrypted as {{...}}
    * @return the clear text of the setting
    * @exception IllegalArgumentException if an encrypted setting can't be decrypted
    */
   public static String translateFrom(String data) {
      try {
         return new Decorator().check(data);
      } catch (Exception ex) {
         throw new IllegalArgumentException("cannot decrypt setting: " + ex, ex);
      }
   }
}
