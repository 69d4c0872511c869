package com.sap.b1i.utilities;

/**
 * The Base64 provides an easy access to the base64 encoder and decoder.
 *
 * It uses the MIME form of java.util.Base64 (lines of 76 characters).
 */
public class Base64 {

   /**
    * Decodes CharSequence 'data', represents base64 encoded raw data.
    * This method does not differentiate decoding of raw encoded data and decoding of
    * data that was formerily encoded and then after post-processed with some other method(s).
    * So the decoding may fail sometimes.
    * @param data Raw encoded data in form of a CharSequence.
    * @return Decoded data represents raw data.
    */
   public byte[] decode(CharSequence data) throws Exception {
      return handle(data.toString());
   }

   /**
    * Decodes CharSequence 'data', which represents base64 encoded raw data.
    * This method does not differentiate decoding of raw encoded data and decoding of
    * data that was formerily encoded and then after post-processed with some other method(s).
    * So the decoding may fail sometimes.
    * @param data Raw encoded data in form of a CharSequence.
    * @return Decoded data represents raw data.
    */
   public byte[] handle(CharSequence data) throws Exception {
      return java.util.Base64.getMimeDecoder().decode(data.toString());
   }

   /**
    * Encodes byte data into a string-based format.
    * @param data Raw data.
    * @return Encoded data represents the raw data.
    */
   public StringBuffer encode(byte[] data) {
      return handle(data);
   }

   /**
    * Encodes byte data into a string-based format.
    * @param data Raw data.
    * @return Encoded data represents the raw data.
    */
   public StringBuffer handle(byte[] data) {
      String ret  = java.util.Base64.getMimeEncoder().encodeToString(data);
      return new StringBuffer(ret);
   }

}
