package com.sap.b1i.bizprocessor;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

/**
 * %-encoding (UTF-8) of names and values in URIs, query strings and property lists.
 */
public class Utilities {
	private static final String HEX = "0123456789ABCDEF";

	/** Encodes every byte except letters, digits and "-_.~*" as %XX. */
	public static String encode(String s) {
		StringBuilder ret = new StringBuilder(s.length() + 16);
		for (byte b : s.getBytes(StandardCharsets.UTF_8)) {
			char c = (char) (b & 0xff);
			if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9') || "-_.~*".indexOf(c) != -1)
				ret.append(c);
			else
				ret.append('%').append(HEX.charAt((b >> 4) & 0xf)).append(HEX.charAt(b & 0xf));
		}
		return ret.toString();
	}

	/** Decodes %XX sequences (UTF-8) and '+' as blank; malformed sequences stay as they are. */
	public static String decode(String s) {
		if (s.indexOf('%') == -1 && s.indexOf('+') == -1)
			return s;
		ByteArrayOutputStream out = new ByteArrayOutputStream(s.length());
		int start = 0;
		for (int i = 0; i <= s.length(); i++) {
			char c = i < s.length() ? s.charAt(i) : '%';
			int h = -1, l = -1;
			if (c != '%' && c != '+')
				continue;
			byte[] b = s.substring(start, i).getBytes(StandardCharsets.UTF_8);
			out.write(b, 0, b.length);
			start = i + 1;
			if (c == '+')
				out.write(' ');
			else if (i + 2 < s.length() && (h = Character.digit(s.charAt(i + 1), 16)) >= 0
					&& (l = Character.digit(s.charAt(i + 2), 16)) >= 0) {
				out.write((h << 4) | l);
				i += 2;
				start = i + 1;
			} else if (i < s.length())
				out.write('%');
		}
		return new String(out.toByteArray(), StandardCharsets.UTF_8);
	}
}
