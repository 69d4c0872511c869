package com.sap.b1i.xcl_mair.common;

import com.sap.b1i.utilities.ExpandEntities;

import java.io.UnsupportedEncodingException;
import java.util.Base64;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.mail.internet.AddressException;
import javax.mail.internet.InternetAddress;

/**
 * Helpers of the mail clients for header lines, addresses, attachments and filters.
 */
public class Utils {

	private static final String XML_TYPES = " xml xsd xsl xslt wsdl ";

	private static final String TEXT_TYPES = " txt csv htm html ";

	private static final String PATTERN_META_CHARS = "\\.[]{}()+-^$|";

	public static boolean isEmptyString(String s) {
		return s == null || s.trim().length() == 0;
	}

	/**
	 * The header line at index with its folded continuation lines; null for a continuation line.
	 */
	public static String getWholeProperty(List lines, int index) {
		String line = (String) lines.get(index);
		if (line == null || line.startsWith(" ") || line.startsWith("\t")) {
			return null;
		}
		StringBuffer res = new StringBuffer(line);
		for (int i = index + 1; i < lines.size(); i++) {
			String next = (String) lines.get(i);
			if (next == null || !(next.startsWith(" ") || next.startsWith("\t"))) {
				break;
			}
			res.append(' ').append(next.trim());
		}
		return res.toString();
	}

	/**
	 * The value after key in the ';' separated parameters of a line, e.g. charset= in a
	 * Content-Type line.
	 */
	public static String getValueOfKey(String line, String key) {
		String[] items = line.split(";");
		for (int i = 0; i < items.length; i++) {
			if (items[i].contains(key)) {
				return items[i].substring(items[i].indexOf(key) + key.length()).trim();
			}
		}
		return "";
	}

	/**
	 * The filename of a Content-Disposition value, without quotes; null if it has none.
	 */
	public static String getFilenameFromDisposition(String disposition) {
		int index = disposition == null ? -1 : disposition.indexOf("filename=");
		if (index < 0) {
			return null;
		}
		String name = disposition.substring(index + "filename=".length()).trim();
		if (name.startsWith("\"")) {
			int end = name.indexOf('"', 1);
			return end < 0 ? name.substring(1) : name.substring(1, end);
		}
		int end = name.indexOf(';');
		return (end < 0 ? name : name.substring(0, end)).trim();
	}

	public static boolean isXMLRelevant(String plType) {
		return plType != null && plType.length() > 0 && XML_TYPES.contains(" " + plType.toLowerCase() + " ");
	}

	/**
	 * Text and XML attachments are decoded to text; other attachments are given in base64.
	 */
	public static String decode(String content, String encoding, String charset, String plType) throws Exception {
		if (isXMLRelevant(plType) || (plType != null && TEXT_TYPES.contains(" " + plType.toLowerCase() + " "))) {
			return DecodeUtils.decode(content, encoding, charset);
		}
		if (Constants.Encoding_B64.equalsIgnoreCase(encoding)) {
			return content.replaceAll("\\s", "");
		}
		return Base64.getEncoder().encodeToString(DecodeUtils.decodeBytes(content, encoding));
	}

	/**
	 * Drops the XML declaration, so the document can be placed inside another one.
	 */
	public static String removeXMLTag(String content) {
		String res = content.trim();
		if (res.startsWith("\uFEFF")) {
			res = res.substring(1);
		}
		if (res.startsWith("<?xml")) {
			res = res.substring(res.indexOf("?>") + 2).trim();
		}
		return res;
	}

	/**
	 * "Name &lt;a@b.c&gt;" gives "a@b.c".
	 */
	public static String retrieveMailAddress(String value) {
		if (value == null) {
			return null;
		}
		int start = value.lastIndexOf('<');
		int end = value.lastIndexOf('>');
		return (start >= 0 && end > start) ? value.substring(start + 1, end).trim() : value.trim();
	}

	/**
	 * The addresses of a receiver list, separated by ';'.
	 */
	public static String refineMailReceivers(String value) {
		if (value == null) {
			return null;
		}
		try {
			InternetAddress[] addresses = InternetAddress.parseHeader(value, false);
			StringBuffer res = new StringBuffer();
			for (int i = 0; i < addresses.length; i++) {
				res.append(i > 0 ? Constants.delimiter : "").append(addresses[i].getAddress());
			}
			return res.toString();
		} catch (AddressException e) {
			return value.trim();
		}
	}

	/**
	 * Turns the wildcards of a filter value into a pattern: '*' any text, '?' one character,
	 * other pattern characters stand for themselves.
	 */
	public static String shiftPatternMetaChars(String value) {
		StringBuffer res = new StringBuffer();
		for (char c : value.toCharArray()) {
			if (c == '*') {
				res.append(".*");
			} else if (c == '?') {
				res.append('.');
			} else {
				res.append(PATTERN_META_CHARS.indexOf(c) >= 0 ? "\\" : "").append(c);
			}
		}
		return res.toString();
	}

	/**
	 * Attachment mode "true" (or none) takes all attachments, "false" none, any other value is a
	 * ';' separated list of file names with wildcards.
	 */
	public static Filter getAttachmentFilter(String attachMode) {
		if (isEmptyString(attachMode) || Constants.ATTACHMENT_TRUE.equalsIgnoreCase(attachMode.trim())) {
			return null;
		}
		if (Constants.ATTACHMENT_FALSE.equalsIgnoreCase(attachMode.trim())) {
			return new Filter(Constants.Attachment, Constants.RX, "");
		}
		return new Filter(Constants.Attachment, Constants.RX, shiftPatternMetaChars(attachMode.trim()));
	}

	/**
	 * The value of a header field, the name compared without case.
	 */
	public static String getHeaderValue(Map header, String name) {
		for (Iterator it = header.entrySet().iterator(); it.hasNext();) {
			Map.Entry e = (Map.Entry) it.next();
			if (name.equalsIgnoreCase((String) e.getKey())) {
				return (String) e.getValue();
			}
		}
		return null;
	}

	/**
	 * The From, To, Subject, Date and Message-ID elements of a list entry.
	 */
	public static String getMandatoryProperties(Map header) throws UnsupportedEncodingException {
		StringBuffer res = new StringBuffer();
		String[] names = { Constants.From, Constants.To, Constants.Subject, Constants.Date, Constants.MessageId4POP3 };
		for (int i = 0; i < names.length; i++) {
			String value = getHeaderValue(header, names[i]);
			if (i == 0) {
				value = retrieveMailAddress(value);
			} else if (i == 1) {
				value = refineMailReceivers(value);
			}
			res.append('<').append(names[i]).append('>');
			res.append(value == null ? "" : ExpandEntities.expandEntities(value));
			res.append("</").append(names[i]).append('>');
		}
		return res.toString();
	}
}
