package com.sap.b1i.utilities;

import java.security.SecureRandom;

/**
 * Hands out unguessable identifiers (session, logon screen and request IDs, salts):
 * 128 random bits from a SecureRandom as 32 hex digits.
 */
public class SecureID {

   private static SecureRandom rnd = null;

   /** Sets up the random generator (also done on the first getID). */
   public static synchronized void initialize() {
      if (rnd == null)
         rnd = new SecureRandom();
   }

   public static synchronized String getID() {
      initialize();
      byte[] bytes = new byte[16];
      rnd.nextBytes(bytes);
      StringBuilder ret = new StringBuilder(32);
      for (int i = 0; i < bytes.length; i++)
         ret.append(Character.forDigit((bytes[i] >> 4) & 0xF, 16)).append(Character.forDigit(bytes[i] & 0xF, 16));
      return ret.toString().toUpperCase();
   }
}
