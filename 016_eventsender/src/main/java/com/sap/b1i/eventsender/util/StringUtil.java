/*
 * Wraps a string whose replaceFirst and replaceAll return new wrappers carrying the same two
 * flags, so calls can be chained. Before a replacement is applied, it is XML-escaped first when
 * that flag is on. Then, unless variant replacement is on, backslashes and dollar signs are
 * escaped so the regex methods insert the text literally instead of reading group references.
 */
package com.sap.b1i.eventsender.util;

import java.io.PrintWriter;
import java.io.StringWriter;

public class StringUtil {
	private String innerStr = null;
	private boolean useVariantReplacement = false;
	private boolean enableXmlEscaping = false;

	public StringUtil () {
		this("");
	}
	
	public StringUtil(String str) {
		this(str, false);
	}
	
	public StringUtil(String str, boolean useVariantReplacement) {
		this(str, useVariantReplacement, false);
	}
	
	public StringUtil(String str, boolean useVariantReplacement, boolean enableXmlEscaping) {
		this.innerStr = str;
		this.useVariantReplacement = useVariantReplacement;
		this.enableXmlEscaping = enableXmlEscaping;
	}

	public boolean isUseVariantReplacement () {
		return useVariantReplacement;
	}
	
	public static String StackTrace2String(Throwable throwable) {
		StringWriter stringWriter = new StringWriter();
		throwable.printStackTrace(new PrintWriter(stringWriter));
		return "Exception:\n" + stringWriter.toString();
	}
	
	/**
	 * Puts a backslash before every occurrence of escapeChar, so "a$b" becomes "a\$b". The limit
	 * -1 keeps trailing empty pieces, so a character at the very end is escaped too.
	 */
	private static String escape(String originText, char escapeChar) {
		// A regex of one escaped character, which matches escapeChar literally.
		String delimeter = "\\" + escapeChar;
		String[] list = originText.split(delimeter, -1);
		if (list == null || list.length == 0) {
			return originText;
		}
		StringBuffer result = new StringBuffer();
		for (int index = 0; index < list.length; index ++) {
			if (index > 0) {
				result.append("\\" + escapeChar);
			}
			result.append(list[index]);
		}
		return result.toString();
	}
	
	public static String escapeXml(String value) {
		// Null and empty input are returned unchanged.
		if (value == null || value.equals("")) {
			return value;
		}
		// An '&' already starting one of the five entities is left as is, so escaping twice does
		// not produce "&amp;amp;".
		return value.replaceAll("&(?!(amp|lt|gt|apos|quot);)", "&amp;")
					.replaceAll("<", "&lt;")
					.replaceAll(">", "&gt;")
					.replaceAll("'", "&apos;")
					.replaceAll("\"", "&quot;");
	}

	public StringUtil replaceFirst(String regex, String replacement) {
		if (enableXmlEscaping) {
			replacement = StringUtil.escapeXml(replacement);
		}
		if (!useVariantReplacement) {
			// Backslashes are escaped before dollar signs; otherwise the backslashes just added in
			// front of '$' would be doubled again. Example: "5$" becomes "5\$", and the replace
			// then inserts "5$".
			replacement = StringUtil.escape(StringUtil.escape(replacement, '\\'), '$');
		}
		// With useVariantReplacement on, a "$1" in the replacement refers to the first group of
		// regex.
		return new StringUtil(this.innerStr.replaceFirst(regex, replacement), useVariantReplacement, enableXmlEscaping);
	}

	public StringUtil replaceAll(String regex,
			String replacement) {
		if (enableXmlEscaping) {
			replacement = StringUtil.escapeXml(replacement);
		}
		if (!useVariantReplacement) {
			replacement = StringUtil.escape(StringUtil.escape(replacement, '\\'), '$');
		}
		return new StringUtil(this.innerStr.replaceAll(regex, replacement), useVariantReplacement, enableXmlEscaping);
	}
	
	public String toString() {
		return this.innerStr;
	}
	
	
	public static void main(String[] args) {
		// Both placeholders get the same value, XML-escaped, so the printed element shows &amp;,
		// &gt;, &lt;, &apos; and &quot;.
		String B1EVENT_KEY_FORMAT = "<b1e:key><b1e:name>%keyname%</b1e:name><b1e:value>%keyname%</b1e:value></b1e:key>";

		StringUtil s = new StringUtil(B1EVENT_KEY_FORMAT, false, true);
		String name = "CurrCode";
		String value = "AMP: &\nGT:>\nLT:<\nAPOS:'\nQUOT:\"";
		System.out.println("value=" + value);
		String keys = s.replaceAll("%keyname%", value).toString();
		System.out.println("Result:\t" + keys);
	}
}
