package com.sap.b1i.xcl_mair.common;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;

import javax.mail.internet.MimeUtility;

/**
 * Decoding of mail texts read line by line as ISO-8859-1, through JavaMail's MimeUtility.
 */
public class DecodeUtils {

	/**
	 * Decodes the encoded words (RFC 2047) of a header value.
	 */
	public static String decodeText(String text) throws UnsupportedEncodingException {
		return text == null ? null : MimeUtility.decodeText(text);
	}

	/**
	 * Undoes the transfer encoding and reads the bytes in the charset; a missing or US-ASCII
	 * charset is read as its superset UTF-8.
	 */
	public static String decode(String content, String encoding, String charset) throws Exception {
		if (charset == null || charset.length() == 0 || "us-ascii".equalsIgnoreCase(charset)) {
			charset = "UTF-8";
		}
		return new String(decodeBytes(content, encoding), MimeUtility.javaCharset(charset));
	}

	static byte[] decodeBytes(String content, String encoding) throws Exception {
		InputStream in = MimeUtility.decode(new ByteArrayInputStream(content.getBytes("ISO-8859-1")),
				encoding == null || encoding.length() == 0 ? "7bit" : encoding.toLowerCase());
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buf = new byte[4096];
		for (int n; (n = in.read(buf)) > 0;) {
			out.write(buf, 0, n);
		}
		return out.toByteArray();
	}
}
