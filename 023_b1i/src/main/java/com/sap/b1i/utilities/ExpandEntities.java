/*
 * Escapes the five XML special characters in a string. It splits the string at those characters
 * and appends either the entity text or the unchanged text found between them.
 */
package com.sap.b1i.utilities;

import java.util.StringTokenizer;

/**
 * Static class for expanding entities in a String.<br>
 * This class uses an internal StringTokenizer object.
 *
 */
public class ExpandEntities {
	/**
	 * Expands the string for special characters.<br>
	 * Therefore a String-Buffer is used.<br>
	 * By using the delimiter-characters the maximum number of token is determined.
	 * If there are lots of special chars StringTokenizer provides a lot of time for
	 * preparing the String.
	 * 
	 * @param inStr String This is the relevant string.
	 * @return String Returns the string with the entities replaced by the cryptic text.
	 */
	public static String expandEntities(String inStr)
	{
		// inStr must not be null; the buffer starts at the input length and grows with each
		// entity.
		StringBuffer res = new StringBuffer(inStr.length());
		// choose a barrier
		StringTokenizer results = new StringTokenizer(inStr,"&<>\"\'",true);
		// Delimiters come back as one-character tokens, so a<b is split into a, < and b and
		// becomes a&lt;b.
		while (results.hasMoreTokens()) {
			String part = results.nextToken();
			if ((part.length() == 1) && (part.equals("&")))
			{
				res.append("&amp;");
			}
			else if ((part.length() == 1) && (part.equals("<")))
			{
				res.append("&lt;");
			}
			else if ((part.length() == 1) && (part.equals(">")))
			{
				res.append("&gt;");
			}
			else if ((part.length() == 1) && (part.equals("\"")))
			{
				res.append("&quot;");
			}
			else if ((part.length() == 1) && (part.equals("\'")))
			{
				res.append("&apos;");
			}
			else
			{
			  res.append(part);
			}
		}
		
		return res.toString();
	}
	
} // ExpandEntities
