/*
 * Computes an MD5 digest of a string and renders it as lowercase hexadecimal. hashMD5 lazily
 * creates one MessageDigest, keeps it in a static field shared by all calls, and passes the digest
 * bytes to byte2hex.
 */
package com.sap.b1i.utilities;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * This class is designed to provide some utility functions for converting and 
 * digesting messages.
 * For the moment it supports only MD5 digesting.
 * It provides a static method to get a md5 digest for an arbitrary text message.
 * 
 */
public class HashSupplier
{
  /**
   * Created on the first hashMD5 call and reused afterwards.
   */
  private static MessageDigest md5 = null;
  
  /**
   * Calculates the message digest for a given message by using the supplied 
   * message digest class. The digest getInstance call is only done in the first run.
   * 
   * @param message String The message base for creation of the MD5 hash value.
   * @return String Returns a string with the message digest.
   * @throws UtilException Throws any exception occurred during calculation.
   */
  public static synchronized String hashMD5(String message) throws UtilException
  {
    // Null and empty messages are rejected with UtilException rather than hashed.
    if (message == null || message.length() == 0)
    {
      throw new UtilException("Empty input is unacceptable by HashSupplier.hashMD5");
    }
    
    // in the initial phase we create a MessageDigest once
    if (md5 == null)
    {
      try
      {
        md5 = MessageDigest.getInstance("MD5");
      }
      catch (NoSuchAlgorithmException exc)
      {
        // Wraps the missing-algorithm exception so callers handle a single exception type.
        throw new UtilException(exc);
      }
    }
    
    // this methods ensures, that we start each time a new encoding
    md5.update(message.getBytes());
    // digest() finishes the hash and resets the object, so the next call starts from a clean
    // state. The bytes come from getBytes() with the platform default charset, so non-ASCII text
    // can hash differently under another default.
    byte[] digest = md5.digest();
    
    return byte2hex(digest);
  }
  
  /**
   * Converts a byte array with binary, coded (e.g. MD5 coded) information into a "hex"-string.
   * 
   * @param digest The byte array 
   * @return The string with the hex information.
   */
  public static String byte2hex(byte[] digest)
  {
    String hexString = new String();
    String tmpHex = new String();
    
    for (int i=0; i<digest.length; i++)
    {
      // Masking with 0xFF removes sign extension, so byte -1 gives "ff" instead of "ffffffff".
      tmpHex = Integer.toHexString(0xFF & digest[i]);
      
      // A single hex digit gets a leading zero, so byte 10 gives "a" and becomes "0a", and a
      // 16-byte MD5 digest always yields 32 characters.
      if (tmpHex.length() == 1)
      {
        hexString += "0" + tmpHex;
      }
      else
      {
        hexString += tmpHex;
      }
    }
    return hexString;
  }

  /**
   * This main-method is for testing only.
   * 
   */
  public static void main_(String[] args) throws UtilException
  {
    System.out.println(hashMD5(""));
    System.out.println(hashMD5("1"));
    System.out.println(hashMD5("10"));
    System.out.println(hashMD5("1000001!!32!!Tester"));
  }

}
