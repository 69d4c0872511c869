/*
 * Posts an incoming SPLT payload, wrapped in a SOAP 1.1 envelope, to a configured HTTP or HTTPS
 * endpoint, and turns any non-2xx reply into an XcelleratorException. initialize, called from
 * afterCreate or ping, reads the instance settings once, builds the base URL and, for HTTPS, an
 * SSL socket factory; url stays set until mustDestroy clears it. put adds per-call query
 * parameters and headers taken from payload properties and opens the connection through open. On
 * an error reply it reads the body, re-encodes it to UTF-8 when needed, and parses it with a
 * lazily built splitter to tell a SOAP fault from a plain HTTP error.
 */
package com.sap.b1i.xcl_wsan;

import com.sap.b1i.bizprocessor.BMException;
import com.sap.b1i.dblayer.DBLayer;
import com.sap.b1i.utilities.EncodingDeterminator;
import com.sap.b1i.utilities.Encryptor;
import com.sap.b1i.utilities.ExpandEntities;
import com.sap.b1i.utilities.PackageLogger;
import com.sap.b1i.utilities.SAXDocBase;
import com.sap.b1i.utilities.SAXDocRetriever;
import com.sap.b1i.utilities.SAXDocSplitter;
import com.sap.b1i.utilities.XMLHandler;
import com.sap.b1i.xcellerator.AdapterCallback;
import com.sap.b1i.xcellerator.AdapterProperties;
import com.sap.b1i.xcellerator.B1iSSLFactory;
import com.sap.b1i.xcellerator.IPOStepURI;
import com.sap.b1i.xcellerator.PassiveSinkInteractionSPLT;
import com.sap.b1i.xcellerator.PingResult;
import com.sap.b1i.xcellerator.SPLTAdapterInputStream;
import com.sap.b1i.xcellerator.XcelleratorException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.MalformedURLException;
import java.net.Proxy;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Iterator;
import java.util.Locale;
import java.util.Vector;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocketFactory;

/**
 * <p>
 * This adapter sends requests to a server, using the SOAP
 * protocol. See {@link com.sap.b1i.xcellerator.PassiveSinkInteractionSPLT} for
 * the Adapter SPI.
 * </p>
 */

public class WSANAdapter implements PassiveSinkInteractionSPLT {
	/**
	 * Created together by init the first time a non-2xx reply must be parsed, then reused by later
	 * put calls.
	 */
	private XMLHandler xml = null;
	private SAXDocSplitter inDoc = null;

	/**
	 * Raw instance settings filled by initialize; every one defaults to an empty string except
	 * destProtocol ("http"), destHost ("localhost") and tlsVersion ("TLS").
	 */
	private String destProtocol;
	private String destHost;
	private String destPort;
	private String destPath;
	private String query;
	private String proxyHost;
	private String proxyPort;
	private String proxyUser;
	private String proxyPassword;
	private String authentification;
	private String user;
	private String password;
	private String trustStoreURI;
	private String keyStoreURI;
	private String tlsVersion;

	/**
	 * True when the configured query setting is non-empty, so put joins extra parameters with &
	 * instead of ?.
	 */
	private boolean hasQuery = false;
	/**
	 * Base URL text and its parsed form; url also acts as the flag that initialize and isUsable
	 * test.
	 */
	private String urlString = null;
	private URL url = null;

	/**
	 * Stays null for plain HTTP; initialize sets it only when destProtocol is https, and it is
	 * then applied to each connection.
	 */
	private SSLSocketFactory sslSocketFactory = null;

	private static Logger logger = PackageLogger.getLogger("com.sap.b1i.xcellerator", "XcelleratorMsgs"); //$NON-NLS-1$ //$NON-NLS-2$

    /**
     * Platform line separator used when building error messages.
     */
    private static final String crlf = System.getProperty("line.separator"); //$NON-NLS-1$

	/**
	 * Lazily sets up the parser used to extract SOAP fault data.
	 * 
	 * @throws Exception
	 */
	private void init() throws Exception {
		// Returns early once built, so the XPath expressions are registered only once.
		if (this.xml != null)
			return;

		this.xml = new XMLHandler();

		this.inDoc = new SAXDocSplitter(xml, false);
		// Binds the SOAP-ENV prefix used in the expressions below to the SOAP 1.1 envelope
		// namespace, the same one put writes.
		this.inDoc.setNSList("xmlns:SOAP-ENV='http://schemas.xmlsoap.org/soap/envelope/'");

		this.inDoc.addXPathMValuesExpression("/SOAP-ENV:Envelope/SOAP-ENV:Body/SOAP-ENV:Fault/faultcode", true);
		this.inDoc.addXPathMValuesExpression("/SOAP-ENV:Envelope/SOAP-ENV:Body/SOAP-ENV:Fault/faultstring", true);
		// faultcode and faultstring are registered as value expressions, but the children of
		// detail as a tree expression so their markup is kept.
		this.inDoc.addXPathTreeExpression("/SOAP-ENV:Envelope/SOAP-ENV:Body/SOAP-ENV:Fault/detail/*", true);
	}

	/**
	 * @see PassiveSinkInteractionSPLT#put(SPLTAdapterInputStream,IPOStepURI,DBLayer.DBConnection)
	 */
	public void put(SPLTAdapterInputStream callPayload, IPOStepURI cuttUri, DBLayer.DBConnection dbConn)
			throws XcelleratorException {
		Vector<String> queryPars = new Vector<String>();
		Vector<String> httpHeaders = new Vector<String>();
		Iterator it;

		// Payload properties are sorted into three groups: names starting with querykey. become
		// URL query parameters, names starting with httpheader. become request headers with the
		// prefix removed, and SOAPAction is sent as a header under its own name; all other
		// properties are ignored.
		String[] auxInProps = callPayload.enumProperties();

		if (auxInProps.length > 0) {
			for (int i = 0; i < auxInProps.length; i++) {
				if (auxInProps[i].startsWith("querykey.")) //$NON-NLS-1$
					queryPars.add(auxInProps[i]);
				else if (auxInProps[i].startsWith("httpheader.")) //$NON-NLS-1$
					httpHeaders.add(auxInProps[i]);
				else if (auxInProps[i].equals("SOAPAction")) //$NON-NLS-1$
					httpHeaders.add(auxInProps[i]);
			}
		}

		URL currUrl = null;

		if (queryPars.size() > 0) {
			try {
				StringBuffer resUrl = new StringBuffer(urlString);

				if (hasQuery)
					resUrl.append("&"); //$NON-NLS-1$
				else
					resUrl.append("?"); //$NON-NLS-1$

				boolean first = true;
				it = queryPars.iterator();

				while (it.hasNext()) {
					if (!first)
						resUrl.append("&"); //$NON-NLS-1$

					first = false;
					String currProp = (String) it.next();
					String key = currProp.substring("querykey.".length()); //$NON-NLS-1$
					String value = callPayload.getProperty(currProp);
					resUrl.append(this.encode(key));
					resUrl.append("="); //$NON-NLS-1$
					resUrl.append(this.encode(value));
				}

				String resUStr = resUrl.toString();
				currUrl = new URL(resUStr);
			} catch (XcelleratorException ex) {
				// Rethrown as is so that an exception from encode is not wrapped a second time;
				// any other failure, such as a MalformedURLException, is wrapped.
				throw ex;
			} catch (Throwable th) {
				throw new XcelleratorException(th);
			}
		} else
			currUrl = this.url;

		HttpURLConnection urlConn = null;
		InputStream istr = null;
		OutputStream ostr = null;
		// Stays -1 if the failure comes before a response code is read, and throwHttpFault reports
		// it that way.
		int httpCode = -1;
		String httpMsg = null;
		// Charset used to turn payload into text for the error message; it is set back to UTF-8
		// after a rewrite.
		String repEnc = "UTF-8"; //$NON-NLS-1$
		byte[] payload = null;

		try {
			urlConn = open(currUrl);

			urlConn.setDoOutput(true);
			urlConn.setRequestMethod("POST"); //$NON-NLS-1$

			// The cast depends on the factory being set only for https URLs, where openConnection
			// yields an HttpsURLConnection.
			if (this.sslSocketFactory != null) {
				((HttpsURLConnection) urlConn).setSSLSocketFactory(this.sslSocketFactory);
			}

			boolean hasSOAPAction = false;

			if (httpHeaders.size() > 0) {
				it = httpHeaders.iterator();

				while (it.hasNext()) {
					String currProp = (String) it.next();
					String key;

					if (currProp.equals("SOAPAction")) //$NON-NLS-1$
						key = currProp;
					else
						key = currProp.substring("httpheader.".length()); //$NON-NLS-1$

					String value = callPayload.getProperty(currProp);
					urlConn.setRequestProperty(key, value);

					if (key.equals("SOAPAction")) //$NON-NLS-1$
						hasSOAPAction = true;
				}
			}

			// An empty SOAPAction header is sent when the payload supplied none.
			if (!hasSOAPAction)
				urlConn.setRequestProperty("SOAPAction", ""); //$NON-NLS-1$ //$NON-NLS-2$

			// The header and the XML declaration below both state UTF-8, matching the getBytes
			// call that encodes the envelope.
			urlConn.setRequestProperty("Content-type", "text/xml; charset=UTF-8"); //$NON-NLS-1$ //$NON-NLS-2$
			ostr = urlConn.getOutputStream();

			StringBuffer snd = new StringBuffer();
			snd.append("<?xml version='1.0' encoding=\"UTF-8\"?>\r\n"); //$NON-NLS-1$
			snd.append("<SOAP-ENV:Envelope xmlns:SOAP-ENV=\""); //$NON-NLS-1$
			snd.append("http://schemas.xmlsoap.org/soap/envelope/"); //$NON-NLS-1$
			snd.append("\">"); //$NON-NLS-1$
			snd.append("<SOAP-ENV:Body>"); //$NON-NLS-1$

			int fragtype;

			// read fragments until the stream signals the end (0)
			do {
				// Each fragment is appended straight into the envelope between the Body tags; the
				// stream returns 0 after the last one.
				fragtype = callPayload.getNextXMLFragment(snd);
			} while (fragtype != 0);

			snd.append("</SOAP-ENV:Body>"); //$NON-NLS-1$
			snd.append("</SOAP-ENV:Envelope>"); //$NON-NLS-1$

			byte[] sndDoc = snd.toString().getBytes("UTF-8"); //$NON-NLS-1$
			ostr.write(sndDoc);
			// Closed and nulled before the status is read, so the finally block does not close it
			// a second time.
			ostr.close();
			ostr = null;

			httpCode = urlConn.getResponseCode();

			// Any 2xx status counts as success and the reply body is not read; every path after
			// this point ends in an exception.
			if (httpCode >= 200 && httpCode < 300)
				return;

			httpMsg = urlConn.getResponseMessage();
			istr = urlConn.getErrorStream();

			// The error stream is copied to its end into memory in 8096-byte chunks.
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			byte[] buf = new byte[8096];
			int readSoFar;

			do {
				readSoFar = istr.read(buf, 0, buf.length);

				if (readSoFar != -1)
					bos.write(buf, 0, readSoFar);
			} while (readSoFar != -1);

			istr.close();
			istr = null;

			boolean actionRequired = false;

			payload = bos.toByteArray();

			// When the determinator yields an empty name, the charset of the Content-Type header
			// is used instead, with UTF-8 as the fallback, and the body is always rewritten.
			EncodingDeterminator enc = new EncodingDeterminator(payload);
			repEnc = enc.getEncoding();

			if (repEnc.length() == 0) {
				repEnc = charsetOf(urlConn.getContentType());

				if (repEnc == null)
					repEnc = "UTF-8"; //$NON-NLS-1$
				else
					repEnc = repEnc.toUpperCase(Locale.ENGLISH);

				actionRequired = true;
			}

			// Any name other than exactly "UTF-8" forces a rewrite. Example: an ISO-8859-1 body is
			// decoded with that charset, its declaration and DOCTYPE are stripped, and a UTF-8
			// declaration is put in front. The text is then encoded as UTF-8 again, so the
			// splitter always receives UTF-8.
			if (!repEnc.equals("UTF-8")) //$NON-NLS-1$
				actionRequired = true;

			if (actionRequired) {
				StringBuffer result = new StringBuffer("<?xml version='1.0' encoding=\"UTF-8\"?>\r\n"); //$NON-NLS-1$
				// The BOM length is passed so that removeStuff can skip a UTF-8 byte order mark
				// before decoding.
				String retStr = removeXMLDeclAndDTD(payload, repEnc, enc.getBOMBytesLength());

				if (retStr == null)
					throw new BMException(15);

				result.append(retStr);
				payload = result.toString().getBytes("UTF-8"); //$NON-NLS-1$
				repEnc = "UTF-8"; //$NON-NLS-1$
			}

			// Parsing happens only for error replies, so the parser is built on the first failure.
			this.init();
			inDoc.process(payload);

			SAXDocBase.ResultIterator res = inDoc.getXPathExpressionResult("/SOAP-ENV:Envelope/SOAP-ENV:Body/SOAP-ENV:Fault/faultcode"); //$NON-NLS-1$

			// A faultcode marks the reply as a SOAP fault. faultstring defaults to empty and
			// detail to null when absent, and only the first match of each expression is used.
			if (res.hasNext()) {
				SAXDocRetriever.ResultPlusNSList rpnl = (SAXDocRetriever.ResultPlusNSList) res.next();
				String faultCode = rpnl.result.toString();
				String faultString = ""; //$NON-NLS-1$
				String detail = null;

				SAXDocBase.ResultIterator res2 = inDoc
						.getXPathExpressionResult("/SOAP-ENV:Envelope/SOAP-ENV:Body/SOAP-ENV:Fault/faultstring"); //$NON-NLS-1$

				if (res2.hasNext()) {
					SAXDocRetriever.ResultPlusNSList rpnl2 = (SAXDocRetriever.ResultPlusNSList) res2.next();
					faultString = rpnl2.result.toString();
				}

				SAXDocBase.ResultIterator res3 = inDoc
						.getXPathExpressionResult("/SOAP-ENV:Envelope/SOAP-ENV:Body/SOAP-ENV:Fault/detail/*"); //$NON-NLS-1$

				if (res3.hasNext()) {
					SAXDocRetriever.ResultPlusNSList rpnl3 = (SAXDocRetriever.ResultPlusNSList) res3.next();
					detail = rpnl3.result.toString();
				}

				throwSoapFault(httpCode, httpMsg, faultCode, faultString, detail);
			} else
				throwHttpFault(httpCode, httpMsg, null, payload, repEnc);
		} catch (XcelleratorException ex) {
			// XcelleratorExceptions, including those thrown by the two fault methods, pass through
			// unchanged. Any other Throwable is reported through throwHttpFault with whatever
			// code, message and body were gathered so far.
			throw ex;
		} catch (Throwable th) {
			throwHttpFault(httpCode, httpMsg, th, payload, repEnc);
		} finally {
			// Close errors are ignored so they cannot replace an exception already in flight, and
			// the connection is disconnected on every path, success included.
			try {
				if (ostr != null)
					ostr.close();
				if (istr != null)
					istr.close();
			} catch (IOException ex) {
			}

			if (urlConn != null)
				urlConn.disconnect();

			ostr = null;
			istr = null;
			urlConn = null;
		}
	}

	/**
	 * Throws an exception describing the HTTP status and the SOAP fault
	 * returned by the server.
	 * 
	 * @throws XcelleratorException
	 */
	private void throwSoapFault(int httpCode, String httpMsg, String faultCode, String faultString, String detail)
			throws XcelleratorException {
		// Each part starts on its own line and all but the last end with ";"; the detail part is
		// added only when a detail element was found, and the method never returns normally.
		StringBuffer msg = new StringBuffer();

		msg.append(crlf);
		msg.append("HTTP-code: " + httpCode); //$NON-NLS-1$
		msg.append(";"); //$NON-NLS-1$
		msg.append(crlf);
		msg.append("HTTP-message: "); //$NON-NLS-1$
		msg.append(httpMsg);
		msg.append(";"); //$NON-NLS-1$
		msg.append(crlf);
		msg.append("SOAP faultcode: "); //$NON-NLS-1$
		msg.append(faultCode);
		msg.append(";"); //$NON-NLS-1$
		msg.append(crlf);
		msg.append("SOAP faultstring: "); //$NON-NLS-1$
		msg.append(faultString);

		if (detail != null) {
			msg.append(";"); //$NON-NLS-1$
			msg.append(crlf);
			msg.append("SOAP fault-detail (possibly XML-markup):"); //$NON-NLS-1$
			msg.append(crlf);
			msg.append(detail);
		}

		throw new XcelleratorException(107, msg.toString());
	}

	/**
	 * Throws an exception describing the HTTP status, an optional cause and
	 * the returned data decoded with the given encoding.
	 * 
	 * @throws XcelleratorException
	 */
	private void throwHttpFault(int httpCode, String httpMsg, Throwable th, byte[] payload, String encoding)
			throws XcelleratorException {
		// Unlike throwSoapFault, the HTTP message, cause and body are each added only when
		// non-null, so a failure before any response gives "HTTP-code: -1" plus the exception
		// text.
		StringBuffer msg = new StringBuffer();

		msg.append(crlf);
		msg.append("HTTP-code: " + httpCode); //$NON-NLS-1$

		if (httpMsg != null) {
			msg.append(";"); //$NON-NLS-1$
			msg.append(crlf);
			msg.append("HTTP-message: "); //$NON-NLS-1$
			msg.append(httpMsg);
		}

		if (th != null) {
			msg.append(";"); //$NON-NLS-1$
			msg.append(crlf);
			msg.append("Exception: "); //$NON-NLS-1$
			msg.append(th.toString());
		}

		if (payload != null) {
			String tmp = ""; //$NON-NLS-1$

			try {
				// A decoding failure does not stop the report; the UnsupportedEncodingException
				// text takes the place of the body.
				tmp = new String(payload, encoding);
			} catch (UnsupportedEncodingException ex) {
				tmp = ex.toString();
			}

			msg.append(";"); //$NON-NLS-1$
			msg.append(crlf);
			msg.append("Return-Data (possibly XML-markup): "); //$NON-NLS-1$
			msg.append(crlf);
			msg.append(tmp);
		}

		throw new XcelleratorException(108, msg.toString());
	}

	/**
	 * Decodes the payload and strips a leading XML declaration and DOCTYPE.
	 * 
	 * @throws Exception
	 */
	private String removeXMLDeclAndDTD(byte[] payload, String encoding, int offsetOnUtf8) throws Exception {
		// Processing instructions after the declaration are kept, since alsoPIs is false.
		return removeStuff(payload, encoding, offsetOnUtf8, false);
	}

	/**
	 * Decodes the payload (skipping the BOM for UTF-8) and strips a leading
	 * XML declaration, DOCTYPE and, if requested, processing instructions.
	 * 
	 * @throws Exception
	 */
	private String removeStuff(byte[] payload, String encoding, int offsetOnUtf8, boolean alsoPIs) throws Exception {
		String inStr = null;

		// offsetOnUtf8 is applied only for UTF-8; for any other encoding the whole array is
		// decoded.
		if (encoding.equals("UTF-8")) //$NON-NLS-1$
			inStr = new String(payload, offsetOnUtf8, payload.length - offsetOnUtf8, encoding);
		else
			inStr = new String(payload, encoding);

		// The first > is taken as the end of a declaration only if the character before it is ?.
		// Example: "<?xml version='1.0'?>\n<a/>" becomes "\n<a/>", and cutting at the next <
		// leaves "<a/>".
		int ind = inStr.indexOf('>');

		if (ind == -1) // uuh, actually error
			return removeDTD(inStr, alsoPIs);

		if (inStr.charAt(ind - 1) != '?')
			// did not seem to be an XML-decl.
			return removeDTD(inStr, alsoPIs);

		inStr = inStr.substring(ind + 1);
		int beg = inStr.indexOf('<');

		// When no < follows the declaration, the remaining text is passed on unchanged.
		if (beg == -1)
			return removeDTD(inStr, alsoPIs);

		return removeDTD(inStr.substring(beg), alsoPIs);
	}

	/**
	 * Strips a DOCTYPE declaration at the start of the text.
	 */
	private String removeDTD(String remainder, boolean alsoPIs) {
		// Only a DOCTYPE at the very start of the text is removed, up to its first >; one found
		// later is left alone. Example: "<!DOCTYPE a><a/>" yields "<a/>".
		int ind = remainder.indexOf("<!DOCTYPE"); //$NON-NLS-1$

		if ((ind == -1) || ind > 0)
			return removePIs(remainder, alsoPIs);

		ind = remainder.indexOf('>');

		if (ind == -1)
			return removePIs(remainder, alsoPIs);

		remainder = remainder.substring(ind + 1);
		ind = remainder.indexOf('<');

		if (ind == -1)
			return removePIs(remainder, alsoPIs);

		return removePIs(remainder.substring(ind), alsoPIs);
	}

	/**
	 * Strips leading processing instructions if <code>doSo</code> is set.
	 */
	private String removePIs(String remainder, boolean doSo) {
		if (!doSo)
			return remainder;

		// Instructions are removed only while "<?" opens the first tag. "<?pi x?><?q?><a/>" loses
		// both and returns "<a/>", while "<a/><?pi?>" comes back unchanged because its first <
		// comes before the first <?.
		int indP = remainder.indexOf("<?"); //$NON-NLS-1$
		if (indP == -1)
			return remainder;

		int indT = remainder.indexOf("<"); //$NON-NLS-1$
		if (indT < indP)
			return remainder;

		int ind = remainder.indexOf("?>"); //$NON-NLS-1$
		if (ind == -1)
			return remainder;

		return removePIs(remainder.substring(ind + 2), doSo);
	}

	/**
	 * @see PassiveSinkInteractionSPLT#afterCreate(AdapterProperties,AdapterProperties,AdapterCallback,String)
	 */
	public void afterCreate(AdapterProperties globalSettings, AdapterProperties instanceSettings,
			AdapterCallback callback, String baseDir) throws XcelleratorException {
		// Only instanceSettings are used; the global settings, callback and base directory are
		// ignored.
		this.initialize(instanceSettings);
	}

	/**
	 * Reads the instance settings and builds the target URL and, for HTTPS,
	 * the SSL socket factory.
	 * 
	 * @throws XcelleratorException
	 */
	private void initialize(AdapterProperties instanceSettings) throws XcelleratorException {
		// Runs once; after a URL has been built, later calls from afterCreate or ping keep the
		// existing settings even when different properties are passed.
		if (this.url != null)
			return;

		this.destProtocol = instanceSettings.getProperty("destProtocol", "http"); //$NON-NLS-1$ //$NON-NLS-2$
		this.destHost = instanceSettings.getProperty("destHost", "localhost"); //$NON-NLS-1$ //$NON-NLS-2$
		this.destPort = instanceSettings.getProperty("destPort", ""); //$NON-NLS-1$ //$NON-NLS-2$
		this.destPath = instanceSettings.getProperty("destPath", ""); //$NON-NLS-1$ //$NON-NLS-2$
		this.query = instanceSettings.getProperty("query", ""); //$NON-NLS-1$ //$NON-NLS-2$
		this.proxyHost = instanceSettings.getProperty("proxyHost", ""); //$NON-NLS-1$ //$NON-NLS-2$
		this.proxyPort = instanceSettings.getProperty("proxyPort", ""); //$NON-NLS-1$ //$NON-NLS-2$
		this.proxyUser = instanceSettings.getProperty("proxyUser", ""); //$NON-NLS-1$ //$NON-NLS-2$
		this.proxyPassword = instanceSettings.getProperty("proxyPassword", ""); //$NON-NLS-1$ //$NON-NLS-2$

		this.authentification = instanceSettings.getProperty("authentification", ""); //$NON-NLS-1$ //$NON-NLS-2$
		this.user = instanceSettings.getProperty("user", ""); //$NON-NLS-1$ //$NON-NLS-2$
		this.password = instanceSettings.getProperty("password", ""); //$NON-NLS-1$ //$NON-NLS-2$

		this.trustStoreURI = instanceSettings.getProperty("trustStoreURI", ""); //$NON-NLS-1$ //$NON-NLS-2$
		this.keyStoreURI = instanceSettings.getProperty("keyStoreURI", ""); //$NON-NLS-1$ //$NON-NLS-2$
		
		// TLS version default "TLS" (vs. SSL)
		this.tlsVersion = instanceSettings.getProperty("tlsVersion", "TLS"); //$NON-NLS-1$ //$NON-NLS-2$
		
		StringBuffer dst = new StringBuffer();

		dst.append(this.destProtocol.toLowerCase(Locale.ENGLISH));
		dst.append("://"); //$NON-NLS-1$
		dst.append(this.destHost);

		if (this.destPort.length() > 0) {
			dst.append(":"); //$NON-NLS-1$
			dst.append(this.destPort);
		}

		if (this.destPath.length() > 0) {
			if (!this.destPath.startsWith("/")) //$NON-NLS-1$
				dst.append("/"); //$NON-NLS-1$

			dst.append(this.destPath);
		}

		if (this.query.length() > 0) {
			dst.append("?"); //$NON-NLS-1$
			dst.append(this.query);
			this.hasQuery = true;
		}

		this.urlString = dst.toString();

		// The logged connection summary holds the authentification value, proxy host and port,
		// proxy user and user, but no password.
		if (logger.isLoggable(Level.FINE)) {
			logger.log(Level.FINE, "094", this.urlString); //$NON-NLS-1$
			logger.log(
					Level.FINE,
					"095", "POST/" + this.authentification + "/" + this.proxyHost + ":" + this.proxyPort + "/" + this.proxyUser + "/" + this.user); //$NON-NLS-1$ //$NON-NLS-2$
		}

		try {
			// This is a JVM-wide system property, so it applies to every connection in the
			// process, not only to this adapter's.
			System.setProperty("java.net.useSystemProxies", "true"); //$NON-NLS-1$ //$NON-NLS-2$
			this.url = new URL(this.urlString);
		} catch (MalformedURLException ex) {
			throw new XcelleratorException(ex);
		}

		// For https, the key store is passed to B1iSSLFactory only when authentification is x509;
		// otherwise ksu stays null, while user and password are passed in either case.
		if (destProtocol.equalsIgnoreCase("https")) { //$NON-NLS-1$
			String ksu = null;
			if (authentification.equalsIgnoreCase("x509")) { //$NON-NLS-1$
				ksu = keyStoreURI;
			}
			
			B1iSSLFactory fac = new B1iSSLFactory (
					user, // principal
					ksu, // keyStoreURI
					password, // keyStorePassword
					trustStoreURI, // trustStoreURI
					null, // trustStorePassword
   				    tlsVersion); // tlsVersion;
			this.sslSocketFactory = fac.getFactory ();
		}
	}

	/**
	 * Opens a connection to the given URL, through the configured proxy if
	 * any, and sets the Basic authorization headers.
	 * 
	 * @throws IOException
	 */
	private HttpURLConnection open(URL curr) throws IOException {
		HttpURLConnection urlConn = null;

		// A proxy is used only when proxyHost is non-empty, and Proxy-Authorization is added only
		// when proxyUser is non-empty. Otherwise the plain openConnection applies, which with
		// java.net.useSystemProxies set may still pick a system proxy.
		if (this.proxyHost.length() > 0) {
			int port = -1;

			if (this.proxyPort.length() > 0)
				port = Integer.parseInt(this.proxyPort);

			Proxy proxy = new Proxy(Proxy.Type.HTTP, new InetSocketAddress(this.proxyHost, port));
			urlConn = (HttpURLConnection) curr.openConnection(proxy);
			
			if (this.proxyUser.length() > 0)
				urlConn.setRequestProperty("Proxy-Authorization", "Basic " + Encryptor.encodeBase64 (this.proxyUser + ":" + this.proxyPassword)); //$NON-NLS-1$
		} else
			urlConn = (HttpURLConnection) curr.openConnection();

		// The comparison ignores case, so "Basic" and "BASIC" both send the header; x509 or any
		// other value sends no Authorization header.
		if ((this.authentification.length() > 0)
				&& this.authentification.toLowerCase(Locale.ENGLISH).equals("basic")) //$NON-NLS-1$
			urlConn.setRequestProperty("Authorization", "Basic " + Encryptor.encodeBase64 (this.user + ":" + this.password)); //$NON-NLS-1$

		return urlConn;
	}

	/**
	 * Returns the charset parameter of the given content type, or null.
	 */
	private static String charsetOf(String contentType) {
		// Example: "text/xml; Charset=\"iso-8859-1\"; x=y" yields iso-8859-1: the name is found
		// case-insensitively, cut at the next ;, trimmed and unquoted. A null type, a missing
		// parameter or an empty value each give null.
		if (contentType == null)
			return null;

		int ind = contentType.toLowerCase(Locale.ENGLISH).indexOf("charset="); //$NON-NLS-1$
		if (ind == -1)
			return null;

		String cs = contentType.substring(ind + "charset=".length()); //$NON-NLS-1$
		int end = cs.indexOf(';');
		if (end != -1)
			cs = cs.substring(0, end);

		cs = cs.trim();
		if (cs.length() > 1 && cs.startsWith("\"") && cs.endsWith("\"")) //$NON-NLS-1$ //$NON-NLS-2$
			cs = cs.substring(1, cs.length() - 1);

		return cs.length() > 0 ? cs : null;
	}

	/**
	 * URL-encodes the given text as UTF-8.
	 * 
	 * @throws XcelleratorException
	 */
	private String encode(String in) throws XcelleratorException {
		// URLEncoder turns spaces into + and other reserved characters into %XX escapes of their
		// UTF-8 bytes.
		try {
			return URLEncoder.encode(in, "UTF-8"); //$NON-NLS-1$
		} catch (UnsupportedEncodingException ex) {
			throw new XcelleratorException(ex);
		}
	}

	/**
	 * @see PassiveSinkInteractionSPLT#mustDestroy()
	 */
	public void mustDestroy() throws XcelleratorException {
		// Clearing url makes isUsable return false and lets a later initialize rebuild everything
		// from new settings.
		this.url = null;
	}

	/**
	 * @see PassiveSinkInteractionSPLT#isUsable()
	 */
	public boolean isUsable() {
		return (this.url != null);
	}

	/**
	 * @see PassiveSinkInteractionSPLT#redo(Object)
	 */
	public void redo(Object redoInfo) throws XcelleratorException {
	}

	/**
	 * @see PassiveSinkInteractionSPLT#undo(Object)
	 */
	public void undo(Object undoInfo) throws XcelleratorException {
	}

	/**
	 * @see PassiveSinkInteractionSPLT#ping(AdapterProperties,AdapterProperties,String)
	 */
	public PingResult ping(AdapterProperties glbSettings, AdapterProperties instSettings, String baseDir)
			throws XcelleratorException {
		// Builds the configuration if afterCreate has not, then sends a HEAD request to the base
		// URL without the per-call query parameters that put would add.
		this.initialize(instSettings);

		HttpURLConnection urlConn = null;
		String resMsg = null;
		int httpCode = -1;

		try {
			urlConn = open(url);
			
			if (this.sslSocketFactory != null) {
				((HttpsURLConnection) urlConn).setSSLSocketFactory(this.sslSocketFactory);
			}
			
            urlConn.setDoOutput(true);
            urlConn.setRequestMethod ("HEAD"); //$NON-NLS-1$
            
            httpCode = urlConn.getResponseCode();
            resMsg = urlConn.getResponseMessage();
            urlConn = null;
            
            return setPingResult (httpCode, resMsg);
		} catch (IOException ex) {
			// Connection failures become a failed PingResult carrying code -1 and the exception
			// text instead of an exception.
			PingResult result = setPingResult (-1, ex.toString ());
			urlConn = null;
			return result;
		} finally {
			urlConn = null;
		}
	}

	/**
	 * Builds the ping result from the HTTP status; 2xx counts as success.
	 * 
	 * @throws XcelleratorException
	 */
	private PingResult setPingResult (int httpCode, String msg) throws XcelleratorException {
		boolean wasOk = false;
		
		// Example: code 404 with message "Not Found" gives a failed result with text "HTTP-Code:
		// 404; message: Not Found" and fragment "<httpcode>404</httpcode><resultmsg>Not
		// Found</resultmsg>".
		if (httpCode >= 200 && httpCode < 300)
			wasOk = true;
		
		PingResult res = new PingResult (wasOk);
		StringBuffer resMsg = new StringBuffer ();
		
		resMsg.append ("HTTP-Code: " + httpCode);
		resMsg.append ("; message: ");
			
		if (msg != null)
			resMsg.append (msg);
			
		res.setResultTxt (resMsg.toString());
		
		StringBuffer resBuf = new StringBuffer ();
		
		resBuf.append ("<httpcode>");
		resBuf.append (httpCode);
		resBuf.append ("</httpcode><resultmsg>");
		
		if (msg != null)
			resBuf.append (ExpandEntities.expandEntities (msg));
			
		resBuf.append ("</resultmsg>");
		
		res.setResultXmlFragment (resBuf.toString());
		return res;
	}
	
    /**
     * @see PassiveSinkInteractionSPLT#adapterName()
     */
    public String adapterName() {
        return "WSAN"; //$NON-NLS-1$
    }    

    /**
     * @see PassiveSinkInteractionSPLT#getVersion()
     */
    public String getVersion() {
        return "1.1.1";
    }

    /**
     * @see PassiveSinkInteractionSPLT#isCompatibleTo(java.lang.String)
     */
    public boolean isCompatibleTo(String version) {
        return true;
    }
}
