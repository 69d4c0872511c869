/*
 * Converts bytes to and from a text form with 6 bits per character: each group of three input
 * bytes becomes four output bytes looked up in Base64EncodingMap, and the tail is padded with byte
 * 0x3d. The decoding map is the inverse table, built from the encoding map in the static block.
 * The String overloads use the platform default charset in both directions.
 */
package com.sap.b1i.eventsender.util;

public class EncodeDecode {
  	static private byte[] Base64EncodingMap =
  		{0x41,0x42,0x43,0x44,0x45,0x46,0x47,0x48,
  		0x49,0x4a,0x4b,0x4c,0x4d,0x4e,0x4f,0x50,
  		0x51,0x52,0x53,0x54,0x55,0x56,0x57,0x58,
  		0x59,0x5a,0x61,0x62,0x63,0x64,0x65,0x66,
  		0x67,0x68,0x69,0x6a,0x6b,0x6c,0x6d,0x6e,
  		0x6f,0x70,0x71,0x72,0x73,0x74,0x75,0x76,
  		0x77,0x78,0x79,0x7a,0x30,0x31,0x32,0x33,
  		0x34,0x35,0x36,0x37,0x38,0x39,0x2b,0x2f};
  	/**
  	 * Indexed by an encoded byte value, it gives that byte's 6-bit position in the encoding map;
  	 * values not in the map stay 0.
  	 */
  	static private byte[] Base64DecodingMap =
  		new byte[128];
  	static 
  	{
  		for (int idx=0;idx<Base64EncodingMap.length;idx++)
  		{
  			Base64DecodingMap[Base64EncodingMap[idx]] = (byte) idx;
  		}
  	}
  	
 	public static final String encodeBase64(String source) {
 		if (source == null ) return null;
  		return new String(encodeBase64(source.getBytes()));
	}
 	
 	public static final String decodeBase64(String source) {
 		if (source == null ) return null;
		return new String(decodeBase64(source.getBytes()));
	}
  
  	public static final byte[] encodeBase64(byte[] source) {
  		if (source == null ) return null;
  		// Four output bytes for every started group of three, so 5 input bytes give 8.
  		byte[] target = new byte[(source.length + 2)/3*4];
  		int i=0,j=0;
  		for (;i<source.length-2;i+=3)
  		{
  			target[j++] = Base64EncodingMap[source[i]>>>2 & 0x3f];
  			// Bytes are sign-extended when shifted, so each piece is masked to its own bits before
  			// the pieces are combined into a 6-bit index.
  			target[j++] = Base64EncodingMap[source[i+1]>>>4 & 0x0f | source[i]<<4 & 0x3f];
  			target[j++] = Base64EncodingMap[source[i+2]>>>6 & 0x03 | source[i+1]<<2 & 0x3f];
  			target[j++] = Base64EncodingMap[source[i+2] & 0x3f];
  		}
  		// One leftover byte yields two characters and two leftover bytes yield three; the loop
  		// below pads the rest. For 5 bytes: one full group, then 3 characters and one pad byte.
  		if (i < source.length)
  		{
  			target[j++] = Base64EncodingMap[source[i]>>>2 & 0x3f];
  			if (i < source.length-1)
  			{
  				target[j++] = Base64EncodingMap[source[i+1]>>>4 & 0x0f | source[i]<<4 & 0x3f];
  				target[j++] = Base64EncodingMap[source[i+1]<<2 & 0x3f];
  			}
  			else
  			{
  				target[j++] = Base64EncodingMap[source[i]<<4 & 0x3f];
  			}
  		}
  		for (;j<target.length;j++)
  		{
  			target[j] = (byte) 0x3d;
  		}
  		return target;
  	}
  
  	public static final byte[] decodeBase64(byte[] source){
  		if (source == null ) return null;
  		int j = source.length;
  		// Strips the trailing padding to count the real characters.
  		while (source[j-1]==0x3d)
  		{
  			j--;
  		}
  		// Every four characters carry three bytes, so subtracting one per four characters gives
  		// the length: 8 characters with no padding give 6 bytes, and 4 with two pad bytes give 1.
  		byte[] target = new byte[j-source.length/4];
  		for (int idx=0;idx<source.length;idx++)
  		{
  			// Overwrites the caller's array in place with the 6-bit values; pad bytes map to 0.
  			source[idx] = Base64DecodingMap[source[idx]];
  		}
  		int i=0;
  		for (j=0;j<target.length-2;j+=3)
  		{
  			target[j] = (byte) (source[i]<<2 & 0xff | source[i+1]>>>4 & 0x03);
  			target[j+1] = (byte) (source[i+1]<<4 & 0xff | source[i+2]>>>2 & 0x0f);
  			target[j+2] = (byte) (source[i+2]<<6 & 0xff | source[i+3] & 0x3f);
  			i += 4;
  		}
  		// Writes the one or two bytes left after the full groups; i still points at the last group
  		// of four.
  		if (j<target.length)
  		{
  			target[j] = (byte) (source[i]<<2 & 0xff | source[i+1]>>>4 & 0x03);
  		}
  		j++;
  		if (j<target.length)
  		{
  			target[j] = (byte) (source[i+1]<<4 & 0xff | source[i+2]>>>2 & 0x0f);
  		}
  		return target;
  	}
}
