/*
 * Builds 24-hex-character identifiers from three 32-bit parts: the first four bytes of the local
 * host address, packed into an int when the class loads; the low 32 bits of the current time in
 * milliseconds; and a SecureRandom int. The static block seeds the generator and computes the
 * address part before any identifier is built. When the local host cannot be resolved, the address
 * part falls back to a random int.
 */
package com.sap.b1i.eventsender.util;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.security.SecureRandom;

public class UUID {
	
	private static final SecureRandom secureRandom = new SecureRandom();
	/**
	 * Address part of every identifier, fixed for the life of the class.
	 */
	private  static int localInetAddress = 0;
	
	static {
		try	{
		    secureRandom.setSeed( 
		    		System.currentTimeMillis() ^ (new Object()).hashCode()
		        );
		    // Warm up the random generator
		    secureRandom.nextInt();	    
		    
		    InetAddress inetaddress = InetAddress.getLocalHost();
		    byte[] addressBytes = inetaddress.getAddress();
		    // Pack the first four address bytes into an int, most significant first
		    int shift = 24;
		    int unsignedByte = 0;
		    int byteIndex = 0;
		    while(shift >= 0) {
				unsignedByte = 0xff & addressBytes[byteIndex];
				localInetAddress += unsignedByte << shift;
				shift -= 8;
				byteIndex++; 
			}
		}
		catch (UnknownHostException uhe) {
			localInetAddress = secureRandom.nextInt();
		}
	}
	
	private UUID() {
		
	}

	public static final String getUUID() {
		return getUUID24();
	}
	
    public static final String getUUID24() {
    	
        // The cast to int keeps the low 32 bits of the time; the address part is inserted in front
        // and the random part appended, giving address, time, random.
        StringBuffer result = hexFormat((int)(System.currentTimeMillis() & 0xffffffff), 8);
        result.insert(0,hexFormat(localInetAddress,8).toString());
        StringBuffer randomInt = hexFormat(secureRandom.nextInt(),8);
        result.append(randomInt);
        return result.toString();
    }

    public static final String getUUID20() {
    	String uuid = getUUID24();
        // Keeps the address, the time and the first four hex digits of the random part.
        return uuid.substring(0, 20);
    }

    private static final StringBuffer hexFormat(int value, int length)
    {
        // Negative values print as eight hex digits of their two's complement, so padding only
        // adds zeros for small values: 255 becomes "000000ff".
        String valueString = Integer.toHexString(value);
        StringBuffer stringBuffer = new StringBuffer();
        int i = length -valueString.length();
        while(i > 0){
            stringBuffer.append('0');
            i--;
        }
        stringBuffer.append(valueString); 
        return stringBuffer;
    }
}
