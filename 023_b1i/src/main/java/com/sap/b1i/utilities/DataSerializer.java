/*
 * Reversibly scrambles bytes by XORing them with a keystream from java.util.Random seeded from six
 * long values, and optionally wraps the result in MIME Base64 text via the Base64 utility.
 * serialize does the XOR, and the numbered variants combine it with UTF-8 conversion and Base64
 * encoding or decoding. Because the keystream is reseeded on every call, XORing twice with equal
 * seeds restores the input, so serialize3 undoes serialize2.
 */
package com.sap.b1i.utilities;

import java.util.Random;

/**
 * DataSerializer
 * First approach to serialize some text.
 */
public class DataSerializer {

   private Base64 b64 = new Base64();

   /**
    * Recreated by init on every serialize call and shared by all callers, which is why serialize
    * is synchronized.
    */
   private Random keyStream;
   private long seed0;
   private long seed1;
   private long seed2;
   private long seed3;
   private long seed4;
   private long seed5;

   public DataSerializer() {
      seed0 = 4566;
      seed1 = 606;
      seed2 = 2234;
      seed3 = 34563;
      seed4 = -34562;
      seed5 = 78937;
   }

   public DataSerializer(long seed0, long seed1, long seed2, long seed3, long seed4, long seed5) {
      this.seed0 = seed0;
      this.seed1 = seed1;
      this.seed2 = seed2;
      this.seed3 = seed3;
      this.seed4 = seed4;
      this.seed5 = seed5;
   }

   /**
    * Mixes the seeds in long arithmetic, which wraps silently on overflow; equal seeds always
    * yield the same Random seed and so the same keystream.
    */
   private void init() {
      long v1 = (seed0*1024 + 3);
      long pos = (seed1 - seed5 + 7);
      long v0 = (seed4*(-134));
      long cnt = (seed3 + seed2*seed1);
      keyStream = new Random(pass(v1) + pass(pos) - pass(v0) * pass(cnt));
   }

   /**
    * Returns i unchanged, since it negates twice.
    */
   private long pass(long i) {
      long j = i * (-1);
      return (-j);
   }

   public synchronized byte[] serialize(byte[] data, String text, Object holder, int limit) {
      init();
      // Empty data gives an empty array, and null data throws. Worked example: byte 0x41 XOR key
      // byte 0x0F gives 0x4E, and a second pass with the same key byte gives 0x41 again.
      byte[] buffer = new byte[data.length];
      byte[] ret2 = new byte[data.length];
      keyStream.nextBytes(buffer);
      for (int i=0; i<data.length; i++) {
         ret2[i] = (byte)(data[i] ^ buffer[i]);
      }
      return ret2;
   }

   public String serialize1(byte[] data, String text, Object holder, int limit) {
      try {
         byte[] ret = b64.handle(text);
         ret = serialize(ret,text,null,limit);
         // The XOR output is rarely valid UTF-8, so malformed bytes become replacement characters
         // and cannot be recovered from this string.
         return new String(ret, "UTF-8");
      } catch (Throwable th) {
         return null;
      }
   }

   public String serialize2(byte[] data, String text, Object holder, int limit) {
      try {
         byte[] ret = text.getBytes("UTF-8");
         ret = serialize(ret,text,null,limit);
         StringBuffer ret2 = b64.handle(ret);
         return ret2.toString();
      } catch (Throwable th) {
         // Unlike the other variants, prints the stack trace before returning null.
         th.printStackTrace();
         return null;
      }
   }

   public byte[] serialize3(byte[] data, String text, Object holder, int limit) {
      try {
         byte[] ret = b64.handle(text);
         return serialize(ret,text,null,limit);
      } catch (Throwable th) {
         return null;
      }
   }

   public String serialize4(byte[] data, String text, Object holder, int limit) {
      try {
         // Scrambles the data argument rather than text, then Base64-encodes it.
         byte[] ret =serialize(data,text,null,limit);
         StringBuffer ret2 = b64.handle(ret);
         return ret2.toString();
      } catch (Throwable th) {
         return null;
      }
   }


   public static void main_(String args[]) {
      try {
         DataSerializer ds = new DataSerializer();
         if (args.length > 0) {
            String tst = ds.serialize2(null, args[0], null, 1024);
            System.out.println(tst);
            return;
         }
         String tst = "Hi there, everywhere!";
         System.out.println(tst);
         byte[] data = tst.getBytes("UTF-8");
         data = ds.serialize(data, null, null, 567);
         String tst2 = new String(data, "UTF-8");
         System.out.println(tst2);
         tst = ds.serialize2(data, tst, null, 12);
         System.out.println(tst);
         tst = ds.serialize1(data, tst, null, 152);
         System.out.println(tst);
         // The second XOR of the unchanged data array restores the original UTF-8 bytes.
         data = ds.serialize(data, null, null, 567);
         tst = new String(data, "UTF-8");
         System.out.println(tst);
         tst = ds.serialize4(data, null, null, 67);
         System.out.println(tst);
         data = ds.serialize3(data, tst, null, 56);
         tst = new String(data, "UTF-8");
         System.out.println(tst);
         tst = ds.serialize2(data, "DBA", null, 2048);
         System.out.println(tst);
      } catch (Throwable th) {
         System.out.println(th.toString());
      }
   }

}
