package com.sap.b1i.bpc_tools;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Encodes text for its place in a page, so it can't inject markup or script.
 */
public class XSS {

	/** @return the text escaped for XML/HTML element content and attribute values */
	public static String enc4ELE(String in) {
		if (in == null)
			return "";
		StringBuilder ret = new StringBuilder(in.length() + 16);
		for (int i = 0; i < in.length(); i++) {
			char c = in.charAt(i);
			switch (c) {
			case '&': ret.append("&amp;"); break;
			case '<': ret.append("&lt;"); break;
			case '>': ret.append("&gt;"); break;
			case '"': ret.append("&quot;"); break;
			case '\'': ret.append("&#39;"); break;
			default: ret.append(c);
			}
		}
		return ret.toString();
	}

	/** @return the text encoded (UTF-8) as a URL parameter */
	public static String enc4URL(String in) throws UnsupportedEncodingException {
		return in == null ? "" : URLEncoder.encode(in, "UTF-8");
	}
}
