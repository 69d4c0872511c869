package com.sap.b1i.utilities;

import sun.misc.BASE64Decoder;
import sun.misc.BASE64Encoder;

/**
 * The Base64 provides an easy access to the base64 encoder and decoder.
 *
 * For additional info on the decoding see the JDK API documentation for the class
 * sun.misc.BASE64Decoder.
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
      BASE64Decoder dec = new BASE64Decoder();
      byte[] ret = dec.decodeBuffer(data.toString());
      return ret;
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
      BASE64Encoder enc = new BASE64Encoder();
      String ret  = enc.encode(data);
      return new StringBuffer(ret);
   }

}
