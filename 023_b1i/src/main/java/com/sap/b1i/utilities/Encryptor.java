/*
 * Converts between bytes and Base64 text. The byte-array encoder packs every 3 input bytes into 4
 * six-bit indices, looks each one up in Base64EncodingMap and pads the end with '='. The decoder
 * strips the trailing '=', maps each byte back through Base64DecodingMap and unpacks every 4
 * indices into 3 bytes. The String variants wrap these, converting through UTF-8. The decoding
 * table is built once in a static initializer from the encoding table, so the two always agree.
 */
package com.sap.b1i.utilities;

import java.io.UnsupportedEncodingException;

/**
 * <P>Base-64-Encoding.
 *  Static only class implementing the algorithms to encode and decode a string using Base-64.</P>
 * 
 *  <p>There are methods for encoding/decoding different kinds of input-types. 
 *  For the beginning it may be sufficient to know the following methods:</p>
 *  <ul>
 *  <li>{@link #decodeBase64(String inStr)}</li>
 *  <li>{@link #encodeBase64(String inStr)}</li>
 *  </ul>
 *  
 */
public class Encryptor 
{
  /**
   * 64 entries indexed by a 6-bit value from 0 to 63; each byte's position is the value it stands
   * for.
   */
  private static byte[] Base64EncodingMap = 
  {
    (byte)65, (byte)66, (byte)67, (byte)68, (byte)69, (byte)70, (byte)71, (byte)72, 
    (byte)73, (byte)74, (byte)75, (byte)76, (byte)77, (byte)78, (byte)79, (byte)80, 
    (byte)81, (byte)82, (byte)83, (byte)84, (byte)85, (byte)86, (byte)87, (byte)88, 
    (byte)89, (byte)90, (byte)97, (byte)98, (byte)99, (byte)100, (byte)101, (byte)102, 
    (byte)103, (byte)104, (byte)105, (byte)106, (byte)107, (byte)108, (byte)109, (byte)110, 
    (byte)111, (byte)112, (byte)113, (byte)114, (byte)115, (byte)116, (byte)117, (byte)118, 
    (byte)119, (byte)120, (byte)121, (byte)122, (byte)48, (byte)49, (byte)50, (byte)51, 
    (byte)52, (byte)53, (byte)54, (byte)55, (byte)56, (byte)57, (byte)43, (byte)47 
  };

  /**
   * Indexed by an encoded byte value, so only bytes 0 to 127 can be looked up. Entries the
   * initializer does not fill stay 0, so any byte not in the encoding table decodes as value 0.
   */
  private static byte[] Base64DecodingMap = new byte[128];
   
  static 
  {
    for (int idx = 0; idx < Base64EncodingMap.length; idx++) 
    {
      // Inverts the encoding table: the byte at position idx maps back to idx.
      Base64DecodingMap[ Base64EncodingMap[idx] ] = (byte)idx;
    }
  }
  
  /**
   * Encodes the string parameter using Base-64.
   * 
   * @param inStr String This is a string of data to be encoded.
   * @return String Returns the Base-64 encoded string grouped into blocks of 4 chars
   *                adding and '=' (or '==') to align the block to 4.
   */
  public static final String encodeBase64(String inStr)
  {
  	// Null or empty input returns null rather than an empty string; decodeBase64(String) does the
  	// same.
  	if (inStr == null || inStr.length() <= 0)
    {
      return null;
    }
    
  	try
    {
      // The input is encoded as UTF-8, but the encoded bytes become a String through the platform
      // default charset.
      return new String(encodeBase64(inStr.getBytes("UTF-8")));
  	} 
  	catch (UnsupportedEncodingException e) 
  	{
  		return null;
    }
  }
   
  /**
   * Decodes the string parameter using Base-64.
   * 
   * @param inStr String This is the Base-64 encoded string to be decoded.
   * @return String Returns the decoded string.
   */
  public static final String decodeBase64(String inStr)
  {
  	if (inStr == null  || inStr.length() <= 0)
    {
      return null;
    }
    
  	try
    {
      // Decoded bytes are read as UTF-8, matching what encodeBase64(String) encoded.
      return new String(decodeBase64(inStr.getBytes("UTF-8")), "UTF-8"); 
    }
    catch (UnsupportedEncodingException e)
    {
      return null;
    }
  }
   

  /**
   * This function encodes an array of bytes using Base-64 into an equivalent Base-64 encoded array
   * of 8-bit bytes.  Base-64 encoding is useful for encoding binary data to be exchanged 
   * across networks.  For transmission, the Base-64 encoding is used currently to directly 
   * translate 24-bit data into 4 Base-64 8-bit byte equivalents.  This also happens to provide a 
   * convenient encoding for exchanging binary data since the data is then translated into 
   * characters compatible with encoding style supported by the standards. This avoids 
   * problems with padding "pad bits" used for octet / nibble alignment of part of the encoded 
   * digits. In any case padding is done only in a 24 bit boundary that will contain the data.  If the 
   * input data is not an exact multiple of 3 bytes (and therefore 24-bit aligned), the remainder
   * bytes will be padded with "=" which may be two characters or until the output data stream is
   * 4-bit aligned.  This provides a full 6 bit Base-64 24-bit (or four 6-bit Base-64 digits) 
   * padding at the end of the stream. Typically this is included on ASCII formatted messages as 
   * individual 8-bit characters (bytes) including control characters but byte data type is 
   * plenty big enough.
   * 
   * @return byte[] byte array of data adding an '=' (or '==') to align to the 24-bit boundary.
   */
  public static final byte[] encodeBase64(byte[] src) 
  {
  	if (src == null)
  	{
  		return null;
  	}
     
    // Every started group of 3 input bytes yields 4 output bytes, so 5 input bytes give
    // ((5+2)/3)*4 = 8.
    byte[] dest = new byte [((src.length + 2)/3) * 4];
	  int i = 0; 
    int j = 0;
    
	  // Handles only complete triples. For 5 bytes it runs once (i=0) and stops at i=3, because 3
	  // < 5-2 is false.
	  for ( ; i < src.length - 2; i += 3) 
	  {
	   	// Masking with 0x3f after the unsigned shift removes the sign extension of negative bytes,
	   	// leaving the top 6 bits of the byte.
	   	dest[j++] = Base64EncodingMap[(src[i] >>> 2) & 0x003f];
	   	// The low 2 bits of the first byte move to bits 4-5 and are joined with the top 4 bits of
	   	// the second byte.
	   	dest[j++] = Base64EncodingMap[((src[i] << 4) & 0x003f) | ((src[i+1] >>> 4) & 0x000f)];
	   	dest[j++] = Base64EncodingMap[((src[i+1] << 2) & 0x003f) | ((src[i+2] >>> 6) & 0x0003)];
	   	dest[j++] = Base64EncodingMap[src[i+2] & 0x003f];
 	  }
     
	  // Covers one or two leftover bytes. With two (5 bytes, i=3), three characters are written
	  // and one '=' follows; with one (4 bytes), two characters and two '='.
	  if (i < src.length) 
	  {
	   	dest[j++] = Base64EncodingMap[(src[i] >>> 2) & 0x003f];
     	
	   	if (i < src.length - 1) 
	   	{
	      dest[j++] = Base64EncodingMap[((src[i] << 4) & 0x003f) | ((src[i+1] >>> 4) & 0x000f)];
	      dest[j++] = Base64EncodingMap[(src[i+1] << 2) & 0x003f];
	   	} 
	   	else 
	   	{
	      dest[j++] = Base64EncodingMap[(src[i] << 4) & 0x003f];
	   	}
	  }
     
	  // Fills the rest of the preallocated array with '=' up to the 4-byte boundary.
	  for (; j < dest.length; j++) 
	  {
	   	dest[j] = (byte)'=';
	  }
     
	  return dest;
	}
  
  /**
   * This function decodes a Base-64 encoded array of 8-bit bytes into an normal, unencoded equivalent
   * array of 8-bit bytes.  Base-64 encoding is useful for encoding binary data to be exchanged 
   * across networks.  For transmission, the Base-64 encoding is used currently to directly 
   * translate 24-bit data into 4 Base-64 8-bit byte equivalents.  This also happens to provide a 
   * convenient encoding for exchanging binary data since the data is then translated into 
   * characters compatible with encoding style supported by the standards. This avoids 
   * problems with padding "pad bits" used for octet / nibble alignment of part of the encoded 
   * digits. In any case padding is done only in a 24 bit boundary that will contain the data.  If the 
   * input data is not an exact multiple of 3 bytes (and therefore 24-bit aligned), the remainder
   * bytes will be padded with "=" which may be two characters or until the output data stream is
   * 4-bit aligned.  This provides a full 6 bit Base-64 24-bit (or four 6-bit Base-64 digits) 
   * padding at the end of the stream. Typically this is included on ASCII formatted messages as 
   * individual 8-bit characters (bytes) including control characters but byte data type is 
   * plenty big enough.
   * 
   * @return byte[] byte array of decoded data.
   */
  public static final byte[] decodeBase64(byte[] src) 
  {
  	if (src == null)
  	{
  		return null;
  	}
   
  	int i = 0;
    int j = 0;
    
	  // Walks back over trailing '=' so that i ends as the length without padding; an 8-byte input
	  // ending in one '=' gives i=7.
	  for (i = src.length; src[i-1] == '='; i--);
    
	  // Every 4 input bytes lose one byte in decoding. One '=' gives 7 - 8/4 = 5 output bytes, two
	  // '=' give 6 - 2 = 4, and no padding gives 8 - 2 = 6.
	  byte[] dest = new byte[i - (src.length / 4)];
     
	  for (i = 0; i < src.length; i++) 
	  {
	   	// Overwrites the caller's array in place with 6-bit values, so the input no longer holds
	   	// Base64 text after this call.
	   	src[i] = Base64DecodingMap[ src[i] ];
	  }
     
	  // Decodes only complete output triples; for 5 output bytes it runs once and leaves j=3 and
	  // i=4.
	  for (j=0, i=0; j < dest.length - 2; j += 3, i += 4) 
	  {
	   	dest[j] = (byte)(((src[i] << 2) & 0x00ff) | ((src[i+1] >>> 4) & 0x0003));
	   	dest[j+1] = (byte)(((src[i+1] << 4) & 0x00ff) | ((src[i+2] >>> 2) & 0x000f));
	   	dest[j+2] = (byte)(((src[i+2] << 6) & 0x00ff) | (src[i+3] & 0x003f));
	  }
   
	  // The remaining one or two output bytes come from the last group. For 5 bytes, dest[3] uses
	  // src[4] and src[5], and then dest[4] uses src[5] and src[6].
	  if (j < dest.length) 
	  {
	   	dest[j] = (byte)(((src[i] << 2) & 0x00ff) | ((src[i+1] >>> 4) & 0x0003));
	  }
	  
	  // j advances unconditionally; when dest.length is a multiple of 3, both following checks
	  // fail.
	  j++;
	  if (j < dest.length) 
	  {
	   	dest[j] = (byte)(((src[i+1] << 4) & 0x00ff) | ((src[i+2] >>> 2) & 0x000f));
	  }
	  
	  return dest;
	}
  
} //Class
