package com.sap.b1i.xcl_file;

import com.sap.b1i.utilities.ExpandEntities;

/**
 * Utilities
 * 
 */
public class Utils {
	
    /**
     * Helper for generating exception info wrapped in xml.
     * 
     * @param rootTag name of XML root element for the message
     * @param basePath base path, written escaped into the message
     * @param filePattern file pattern, written escaped into the message
     * @param msg exception message; a generic text is used if null
     * @return expanded exception message
     */
    public static StringBuffer wrapException(final String rootTag, final String basePath, final String filePattern, String msg) {
        if (msg == null) {
            msg = "Certain internal error occured";
        }
        StringBuffer ret = new StringBuffer();
        ret.append("<").append(rootTag).append(">");
        ret.append("<exceptionMsg>").append(ExpandEntities.expandEntities(msg)).append("</exceptionMsg>");
        ret.append("<basePath>").append(FilePAdapter.XmlEscapeHelper.escapeXml(basePath)).append("</basePath>");
        ret.append("<filePattern>").append(FilePAdapter.XmlEscapeHelper.escapeXml(filePattern)).append("</filePattern>");
        ret.append("</").append(rootTag).append(">");
        
        return ret;
    }
	
	/**
	 * FNV-style hash over the characters of a string: good on Strings with short differencies
	 * 
	 *  @param text text to be hashed 
	 */
	public static long FNVHash(final String text) {
	      long fnv_prime = -2128831035L;
	      long hash = 0;
	 
	      for (int i = 0; i < text.length(); i++) {
	         hash *= fnv_prime;
	         hash ^= text.charAt(i);
	      }
	 
	      return hash;
	}
	
	/**
	 * Prints hash values of some sample strings
	 * 
	 * @param args Not used
	 */
	public static void main(String[] args) {
    	System.out.println("Hash value for 'abc.xml 2011-10-11 00:00:00': " + FNVHash("abc.xml 2011-10-11 00:00:00"));
    	System.out.println("Hash value for 'abc.xml 2011-10-11 00:00:10': " + FNVHash("abc.xml 2011-10-11 00:00:10"));
    	System.out.println("Hash value for 'abcd.xml 2011-10-11 00:00:01': " + FNVHash("abcd.xml 2011-10-11 00:00:01"));
	}

}
