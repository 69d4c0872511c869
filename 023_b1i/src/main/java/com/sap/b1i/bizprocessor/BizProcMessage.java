package com.sap.b1i.bizprocessor;

import java.io.ByteArrayInputStream;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * A message of a business flow: a payload of a payload type (xml, txt, bin, zip, ...; nil: none),
 * its properties (public ones and hidden, privileged ones) and the initiator.
 * Every payload has an XML form: XML types as they are, others wrapped as
 * &lt;io xmlns="urn:com.sap.b1i.bizprocessor:bizatoms" pltype="T"&gt;text or base64&lt;/io&gt;.
 */
public class BizProcMessage {
	public static final String BIZATOMS = "urn:com.sap.b1i.bizprocessor:bizatoms";
	private static final Pattern DECL = Pattern.compile("^\\s*<\\?xml[^?]*\\?>");
	private static final Pattern DECL_ENC = Pattern.compile("^<\\?xml[^?]*encoding\\s*=\\s*[\"']([A-Za-z0-9._:-]+)[\"']");

	private byte[] payload = null;
	private String plType = "nil";
	private BFProperties props = new BFProperties();
	private String initiator = "";

	public BizProcMessage() {
	}

	/** An XML payload. */
	public BizProcMessage(byte[] payload) throws BMException {
		this(payload, "xml");
	}

	public BizProcMessage(byte[] payload, String plType) throws BMException {
		setMsgPayload(payload, plType);
	}

	/** A textual payload, UTF-8 encoded. */
	public BizProcMessage(StringBuffer payload, String plType) {
		if (payload == null)
			set(null, plType);
		else if (kind(plType) == PLTConvPool.XML)
			set(utf8Xml(payload.toString()), plType);
		else {
			set(payload.toString().getBytes(StandardCharsets.UTF_8), plType);
			props.setProperty("bpm.encoding", "UTF-8", true, true);
		}
	}

	private void set(byte[] payload, String plType) {
		this.payload = payload;
		this.plType = payload == null ? "nil" : (plType == null || plType.length() == 0 ? "xml" : plType.toLowerCase(Locale.ENGLISH));
	}

	static int kind(String plType) {
		return BasicMessageInternal.getPLTConverterPool().getConvByPlType(plType).kind;
	}

	/** Copies payload, properties and initiator of other into this message. */
	void copyFrom(BizProcMessage other) {
		payload = other.payload;
		plType = other.plType;
		initiator = other.initiator;
		props = new BFProperties();
		other.props.copyTo(props, 1, true);
	}

	public String getPayloadType() {
		return plType;
	}

	/** @return the payload bytes (empty for nil) */
	public byte[] getMSGPayload() throws BMException {
		return payload == null ? new byte[0] : payload;
	}

	public void setMsgPayload(byte[] payload, String plType) throws BMException {
		if (plType == null || !plType.matches("[A-Za-z0-9_.+-]*"))
			throw new BMException(1, "" + plType);
		set(payload, plType);
	}

	public void setXMLMSGPayload(byte[] payload) throws BMException {
		setMsgPayload(payload, "xml");
	}

	public void setNilPayload() {
		set(null, "nil");
	}

	public String getInitiator() {
		return initiator;
	}

	public void setInitiator(String initiator) {
		this.initiator = initiator == null ? "" : initiator;
	}

	public String getProperty(String name) {
		return props.getProperty(name);
	}

	/** Sets a public property; a privileged one of the same name is kept. */
	public void setProperty(String name, String value) {
		if (props.getProperty(name) != null && !props.isVisible(name))
			return;
		props.setProperty(name, value, true, true);
	}

	public void setPrivilegedProperty(String name, String value) {
		props.setProperty(name, value, true, false);
	}

	/** @param level 0: public properties, 1: also the privileged ones */
	public String[] enumProperties(int level) {
		return props.enumProperties(level);
	}

	/**
	 * @param newProps null, or properties replacing the public ones (privileged ones stay)
	 * @return a copy of all properties as they were
	 */
	public BFProperties setBFProperties(BFProperties newProps) {
		BFProperties ret = new BFProperties();
		props.copyTo(ret, 1, true);
		if (newProps != null) {
			BFProperties np = new BFProperties();
			String[] names = props.enumProperties(1);
			for (int i = 0; i < names.length; i++)
				if (!props.isVisible(names[i]))
					np.setProperty(names[i], props.getProperty(names[i]), true, false);
			newProps.copyTo(np, 1, false);
			props = np;
		}
		return ret;
	}

	BFProperties getBFProperties() {
		return props;
	}

	// ---------------------------------------------------------------- MIME type and encoding

	/** @return MIME type of the payload type; unknown: application/octet-stream */
	public String getMIMEType() {
		return getMIMEType(true);
	}

	/** @param withDefault if false, null for unknown payload types */
	public String getMIMEType(boolean withDefault) {
		String m = getProperty("bpm.mimetype");
		if (m == null)
			m = BasicMessageInternal.getPLTConverterPool().getConvByPlType(plType).mimeType;
		return m == null && withDefault ? "application/octet-stream" : m;
	}

	/** @return the MIME type with the charset of textual payloads */
	public String getFullMIMEType(boolean withDefault) {
		String m = getMIMEType(withDefault);
		String enc = getAppliedEncodingToXXX();
		return m == null || enc == null ? m : m + "; charset=" + enc;
	}

	/** @return the character encoding of an XML or text payload, else null */
	public String getAppliedEncodingToXXX() {
		int k = kind(plType);
		if (k == PLTConvPool.XML)
			return xmlEncoding(payload);
		if (k != PLTConvPool.TEXT)
			return null;
		String enc = getProperty("bpm.encoding");
		return enc == null || enc.length() == 0 ? "UTF-8" : enc;
	}

	private static String xmlEncoding(byte[] b) {
		if (b == null)
			return "UTF-8";
		if (b.length >= 2 && ((b[0] == (byte) 0xfe && b[1] == (byte) 0xff) || (b[0] == (byte) 0xff && b[1] == (byte) 0xfe)))
			return "UTF-16";
		String probe = new String(b, 0, Math.min(b.length, 200), StandardCharsets.ISO_8859_1);
		if (probe.startsWith("\u00ef\u00bb\u00bf"))
			return "UTF-8";
		Matcher m = DECL_ENC.matcher(probe.trim());
		return m.find() ? m.group(1) : "UTF-8";
	}

	// ---------------------------------------------------------------- payload forms

	private String text() throws BMException {
		return text(null);
	}

	private String text(String fallback) throws BMException {
		try {
			String enc = fallback != null && getProperty("bpm.encoding") == null ? fallback : getAppliedEncodingToXXX();
			String s = new String(getMSGPayload(), Charset.forName(enc == null ? "UTF-8" : enc));
			return s.startsWith("\ufeff") ? s.substring(1) : s;
		} catch (IllegalArgumentException ex) {
			throw new BMException(2, ex);
		}
	}

	private static String esc(String s) {
		return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}

	private static byte[] utf8Xml(String xml) {
		if (xml.startsWith("\ufeff"))
			xml = xml.substring(1);
		Matcher m = DECL.matcher(xml);
		if (m.find())
			xml = xml.substring(m.end());
		return ("<?xml version=\"1.0\" encoding=\"UTF-8\"?>" + xml).getBytes(StandardCharsets.UTF_8);
	}

	/** @return the XML form of the payload as text (without an XML declaration) */
	public StringBuffer getTextualXMLPayload(BizStoreAccessor acc) throws BMException {
		int k = kind(plType);
		if (k == PLTConvPool.XML) {
			String s = text();
			Matcher m = DECL.matcher(s);
			return new StringBuffer(m.find() ? s.substring(m.end()) : s);
		}
		StringBuffer ret = new StringBuffer("<io xmlns=\"" + BIZATOMS + "\" pltype=\"" + esc(plType) + "\"");
		if (k == PLTConvPool.NIL)
			return ret.append("/>");
		ret.append(">");
		ret.append(k == PLTConvPool.TEXT ? esc(text()) : Base64.getEncoder().encodeToString(getMSGPayload()));
		return ret.append("</io>");
	}

	/** @return the XML form of the payload, UTF-8 encoded with a declaration */
	public byte[] getUtf8XmlPayload(BizStoreAccessor acc) throws BMException {
		return utf8Xml(getTextualXMLPayload(acc).toString());
	}

	/**
	 * @param encoding of a text payload without property bpm.encoding
	 * @return text payloads as they are, other payloads in their XML form
	 */
	public StringBuffer getTextualPayload(BizStoreAccessor acc, String encoding) throws BMException {
		return kind(plType) == PLTConvPool.TEXT ? new StringBuffer(text(encoding)) : getTextualXMLPayload(acc);
	}

	public Document getXMLDOMPayload(BizStoreAccessor acc) throws BMException {
		try {
			DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
			dbf.setNamespaceAware(true);
			dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
			dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			dbf.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
			return dbf.newDocumentBuilder().parse(new ByteArrayInputStream(getUtf8XmlPayload(acc)));
		} catch (BMException ex) {
			throw ex;
		} catch (Exception ex) {
			throw new BMException(3, ex);
		}
	}

	/**
	 * The payload as HTML page (UTF-8): without XML declaration if property bpm.noxmldecl is
	 * "true", with &lt;!DOCTYPE html&gt; if bpm.html is "html5".
	 */
	public byte[] getHTMLPayload(BizStoreAccessor acc) throws BMException {
		String s = kind(plType) == PLTConvPool.TEXT ? text() : getTextualXMLPayload(acc).toString();
		if (!"true".equals(getProperty("bpm.noxmldecl")) && kind(plType) != PLTConvPool.TEXT)
			s = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>" + s;
		if ("html5".equals(getProperty("bpm.html")))
			s = "<!DOCTYPE html>" + s;
		return s.getBytes(StandardCharsets.UTF_8);
	}

	/**
	 * Converts the payload: to "xml" into its XML form; from the XML form (an io wrapper) to the
	 * type; between other types the bytes stay and only the type changes.
	 */
	public void convert2PayloadType(String target, BizStoreAccessor acc) throws BMException {
		if (target == null || target.length() == 0 || target.equalsIgnoreCase(plType))
			return;
		target = target.toLowerCase(Locale.ENGLISH);
		int from = kind(plType), to = kind(target);
		if (to == PLTConvPool.XML && from != PLTConvPool.XML) {
			set(getUtf8XmlPayload(acc), target);
			return;
		}
		if (from == PLTConvPool.XML && to != PLTConvPool.XML) {
			Element root = getXMLDOMPayload(acc).getDocumentElement();
			if (root != null && BIZATOMS.equals(root.getNamespaceURI()) && "io".equals(root.getLocalName())) {
				String inner = root.getAttribute("pltype");
				String content = root.getTextContent();
				if (to == PLTConvPool.NIL || "nil".equals(inner)) {
					set(null, "nil");
					return;
				}
				if (kind(inner) == PLTConvPool.TEXT || (inner.length() == 0 && to == PLTConvPool.TEXT)) {
					set(content.getBytes(StandardCharsets.UTF_8), target);
					props.setProperty("bpm.encoding", "UTF-8", true, true);
				} else {
					try {
						set(Base64.getMimeDecoder().decode(content.trim()), target);
					} catch (IllegalArgumentException ex) {
						throw new BMException(4, ex);
					}
				}
				return;
			}
			if (to == PLTConvPool.TEXT)
				props.setProperty("bpm.encoding", getAppliedEncodingToXXX(), true, true);
		}
		set(to == PLTConvPool.NIL ? null : payload, target);
	}
}
