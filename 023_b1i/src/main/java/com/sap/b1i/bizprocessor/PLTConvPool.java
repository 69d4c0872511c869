package com.sap.b1i.bizprocessor;

import java.util.Locale;
import java.util.TreeMap;

/**
 * The payload types a message knows, with their MIME types and kinds (xml, text, binary).
 */
public class PLTConvPool {
	static final int XML = 0, TEXT = 1, BIN = 2, NIL = 3;

	public static class ConvNode {
		public final String plType;
		public final String mimeType;
		public final int kind;

		ConvNode(String plType, String mimeType, int kind) {
			this.plType = plType;
			this.mimeType = mimeType;
			this.kind = kind;
		}
	}

	private final TreeMap<String, ConvNode> byType = new TreeMap<String, ConvNode>();
	private final TreeMap<String, ConvNode> byMime = new TreeMap<String, ConvNode>();

	PLTConvPool() {
		add("xml", "text/xml", XML);
		add("xsl", "application/xslt+xml", XML);
		add("xsd", "application/xml", XML);
		add("bfd", "application/xml", XML);
		add("wsdl", "application/wsdl+xml", XML);
		add("prp", "application/xml", XML);
		add("txt", "text/plain", TEXT);
		add("html", "text/html", TEXT);
		add("csv", "text/csv", TEXT);
		add("json", "application/json", TEXT);
		add("js", "application/javascript", TEXT);
		add("ure", "application/x-www-form-urlencoded", TEXT);
		add("pem", "application/x-pem-file", TEXT);
		add("bin", "application/octet-stream", BIN);
		add("zip", "application/zip", BIN);
		add("jks", "application/x-java-keystore", BIN);
		add("pfx", "application/x-pkcs12", BIN);
		add("p12", "application/x-pkcs12", BIN);
		add("pdf", "application/pdf", BIN);
		add("nil", "application/octet-stream", NIL);
		byMime.put("application/xml", byType.get("xml"));
		byMime.put("text/xml", byType.get("xml"));
	}

	private void add(String plType, String mimeType, int kind) {
		ConvNode n = new ConvNode(plType, mimeType, kind);
		byType.put(plType, n);
		if (!byMime.containsKey(mimeType))
			byMime.put(mimeType, n);
	}

	/**
	 * @param mimeType   e.g. "text/xml; charset=UTF-8"
	 * @param withDefault unknown types give "xml" for "+xml", "txt" for "text/", else "bin"
	 * @return the node or, unknown and without default, null
	 */
	public ConvNode getConvByMimeType(String mimeType, boolean withDefault) {
		String m = mimeType == null ? "" : mimeType.toLowerCase(Locale.ENGLISH);
		int pos = m.indexOf(';');
		if (pos != -1)
			m = m.substring(0, pos);
		m = m.trim();
		ConvNode ret = byMime.get(m);
		if (ret != null || !withDefault)
			return ret;
		if (m.endsWith("+xml"))
			return byType.get("xml");
		return byType.get(m.startsWith("text/") ? "txt" : "bin");
	}

	/** @return the node of the payload type; unknown types are binary */
	public ConvNode getConvByPlType(String plType) {
		ConvNode ret = byType.get(plType == null ? "nil" : plType.toLowerCase(Locale.ENGLISH));
		return ret != null ? ret : new ConvNode(plType, null, BIN);
	}

	/** Type of stored bytes: nil, xml if they start with '<', else the name's extension or bin. */
	static String guessPlType(byte[] payload, String name) {
		if (payload == null)
			return "nil";
		int i = 0;
		if (payload.length >= 3 && (payload[0] & 0xff) == 0xef && (payload[1] & 0xff) == 0xbb)
			i = 3;
		while (i < payload.length && payload[i] <= ' ' && payload[i] >= 0)
			i++;
		if (i < payload.length && payload[i] == '<')
			return "xml";
		int pos = name == null ? -1 : name.lastIndexOf('.');
		return pos == -1 ? "bin" : name.substring(pos + 1).toLowerCase(Locale.ENGLISH);
	}
}
