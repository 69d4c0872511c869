/*
 * Turns an incoming SOAP HTTP call, handed over as a WSARListener.SoapCallData pass-through
 * object, into adapter output. get copies the HTTP headers, query parameters and connection facts
 * into stream properties, recodes the payload to UTF-8 when needed, and parses it with a SAX
 * splitter. It then rejects envelopes that carry mustUnderstand headers and starts the output with
 * the first Body child or a nil placeholder. afterCreate must set the callback before get runs,
 * because get reads the outer transaction id from it; mustDestroy clears it again. deferredPut is
 * static and only marks the servlet response as successful.
 */
package com.sap.b1i.xcl_wsao;

import com.sap.b1i.bizprocessor.BMException;
import com.sap.b1i.dblayer.DBLayer;
import com.sap.b1i.utilities.EncodingDeterminator;
import com.sap.b1i.utilities.PackageLogger;
import com.sap.b1i.utilities.SAXDocBase;
import com.sap.b1i.utilities.SAXDocRetriever;
import com.sap.b1i.utilities.SAXDocSplitter;
import com.sap.b1i.utilities.XMLHandler;
import com.sap.b1i.xcellerator.ActiveListenerHandler;
import com.sap.b1i.xcellerator.ActiveSourceInteractionSPLT;
import com.sap.b1i.xcellerator.AdapterCallback;
import com.sap.b1i.xcellerator.AdapterProperties;
import com.sap.b1i.xcellerator.B1iAdapterOutputStream;
import com.sap.b1i.xcellerator.HTTPAuthSessionHandler;
import com.sap.b1i.xcellerator.IPOStepURI;
import com.sap.b1i.xcellerator.SPLTAdapterOutputStream;
import com.sap.b1i.xcellerator.XcelleratorException;
import com.sap.b1i.xcl_wsar.WSARListener;

import java.util.Enumeration;
import java.util.Locale;
import java.util.logging.Logger;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Handles the actual incoming SOAP calls.
 */
public class WSAOAdapter implements ActiveSourceInteractionSPLT {
	/**
	 * Created lazily by init; a non-null value marks the handler and splitter as already built, so
	 * later calls on this instance reuse them.
	 */
	private XMLHandler xml = null;
	private SAXDocSplitter inDoc = null;
	/**
	 * Set by afterCreate and cleared by mustDestroy.
	 */
	private AdapterCallback acb;
	private static Logger logger = PackageLogger.getLogger("com.sap.b1i.xcellerator", "XcelleratorMsgs");

	/**
	 * get looks results up by these exact XPath strings, so any change here must be made there as
	 * well.
	 */
	private void init() throws Exception {
		if (xml != null) {
			return;
		}

		xml = new XMLHandler();

		inDoc = new SAXDocSplitter(xml, false);

		inDoc.setNSList("xmlns:SOAP-ENV='http://schemas.xmlsoap.org/soap/envelope/'");
		inDoc.addXPathExpression("/SOAP-ENV:Envelope/SOAP-ENV:Body/*");
		inDoc.addXPathMValuesExpression("/SOAP-ENV:Envelope/SOAP-ENV:Header/*/@SOAP-ENV:mustUnderstand");
	}

	/**
	 * 
	 * Sends back HTTP 200 code, i.e. success.
	 * 
	 * @param data		the relevant callback data
	 * 
	 * @throws XcelleratorException		general failure
	 */
	public static void deferredPut(WSARListener.SoapCallData data) throws XcelleratorException {
		HttpServletResponse response = data.response;

		try {
			response.setStatus(HttpServletResponse.SC_OK); // just to be sure!
			WSARListener.setResponseHeaders(response);
		} catch (Throwable tr) {
			// Any Throwable, including runtime errors, is wrapped so callers only ever see
			// XcelleratorException.
			throw new XcelleratorException(tr);
		}
	}

	@Override
	public void get(SPLTAdapterOutputStream oStr, DBLayer.DBConnection dbConn, Object passThrough, int sagaChunking)
			throws XcelleratorException {
		try {
			WSARListener.SoapCallData data = (WSARListener.SoapCallData) passThrough;

			HttpServletRequest req = data.request.getRequest();
			// Requires afterCreate to have stored the callback.
			data.assignedTid = acb.getIPOWorkResource().getOuterTid();
			data.adType = WSARListener.SoapCallData.WSAO_AD;

			HTTPAuthSessionHandler.RequestState requestState = data.requestState;
			requestState.registerAssociatedExecution(data.assignedTid, req.isSecure());
			oStr.setInitiator(data.requestState.getInitiatorData());

			// List the header fields:

			Enumeration enu = req.getHeaderNames();

			if (enu != null) {
				while (enu.hasMoreElements()) {
					// Reset for each header name, so one header's session-like value does not mark
					// the next header.
					boolean mightBeSessionIDHere = false;
					String currHeader = (String) enu.nextElement();
					Enumeration vals = req.getHeaders(currHeader);
					if (vals != null) {
						// Repeated values are joined with commas, e.g. two Accept values "a" and
						// "b" become "a,b".
						StringBuffer valueList = new StringBuffer();
						boolean first = true;
						while (vals.hasMoreElements()) {
							String currVal = (String) vals.nextElement();
							if (first) {
								first = false;
							} else {
								valueList.append(",");
							}
							valueList.append(currVal);
							// Only the values are checked for "session", case-insensitively; the
							// header name is not.
							if (currVal.toLowerCase(Locale.ENGLISH).contains("session")) {
								mightBeSessionIDHere = true;
							}
						}

						// Case-sensitive match; SOAPAction keeps its bare name without the
						// httpheader prefix.
						if (currHeader.equals("SOAPAction")) {
							oStr.setProperty(currHeader, valueList.toString());
						} else { // default for all the others:
							if (mightBeSessionIDHere) {
								// headers that may carry a session id get a "-" prefixed property name
								oStr.setProperty("-httpheader." + currHeader, valueList.toString());
							} else {
								oStr.setProperty("httpheader." + currHeader, valueList.toString());
							}
						}
					}
				}
			}

			byte[] payload = data.request.getReqestData();

			// Each request parameter becomes a property named "querykey." plus the parameter name.
			String[] propNames = data.requestInfo.parameters.enumProperties(1);
			for (int i = 0; i < propNames.length; ++i) {
				oStr.setProperty("querykey." + propNames[i], data.requestInfo.parameters.getProperty(propNames[i]));
			}

			String tmp = data.requestInfo.queryString;
			// A missing query string is stored as an empty string rather than skipped.
			if (tmp == null) {
				tmp = "";
			}
			oStr.setProperty("querystring", tmp);
			
			retrieveHttpProperties(req, oStr);

			boolean actionRequired = false;
			// The payload is recoded unless it declares UTF-8 itself. If nothing is detected, the
			// request's character encoding (uppercased) or UTF-8 is used, and recoding happens
			// even then. A detected "ISO-8859-1" is also recoded.
			EncodingDeterminator enc = new EncodingDeterminator(payload);
			String srcEnc = enc.getEncoding();
			if (srcEnc.length() == 0) {
				srcEnc = req.getCharacterEncoding();
				if (srcEnc == null) {
					srcEnc = "UTF-8";
				} else {
					srcEnc = srcEnc.toUpperCase(Locale.ENGLISH);
				}
				actionRequired = true;
			}
			if (!srcEnc.equals("UTF-8")) {
				actionRequired = true;
			}
			// Holds the source encoding, not the UTF-8 the payload is converted to.
			data.encoding = srcEnc;

			if (actionRequired) {
				// re-code:
				StringBuffer result = new StringBuffer("<?xml version='1.0' encoding=\"UTF-8\"?>\r\n");
				// The BOM length lets the UTF-8 path skip the BOM bytes before decoding.
				String retStr = removeXMLDeclAndDTD(payload, srcEnc, enc.getBOMBytesLength());
				if (retStr == null) {
					throw new BMException(15);
				}
				result.append(retStr);
				payload = result.toString().getBytes("UTF-8");
			}

			// The splitter must exist before process is called.
			init();

			inDoc.process(payload);

			/**
			 * inspect SOAP-ENV:mustUnderstand flags
			 */
			SAXDocBase.ResultIterator res = null;

			int mustUnderstand = 0;
			// Only the exact value "1" counts, so mustUnderstand="true" or "0" is not counted.
			res = inDoc.getXPathExpressionResult("/SOAP-ENV:Envelope/SOAP-ENV:Header/*/@SOAP-ENV:mustUnderstand");
			while (res.hasNext()) {
				SAXDocRetriever.ResultPlusNSList rpnl = (SAXDocRetriever.ResultPlusNSList) res.next();
				StringBuffer attrib = rpnl.result;
				if (attrib.toString().equals("1")) {
					mustUnderstand++;
				}
			}

			// Stored before the check below, so the caller still sees the count when the exception
			// is thrown.
			data.mustUnderstand = mustUnderstand;

			if (mustUnderstand > 0) {
				throw new XcelleratorException(106, "" + mustUnderstand);
			}

			res = inDoc.getXPathExpressionResult("/SOAP-ENV:Envelope/SOAP-ENV:Body/*");
			// Only the first Body child is forwarded; any further children are ignored.
			if (res.hasNext()) {
				SAXDocRetriever.ResultPlusNSList rpnl = (SAXDocRetriever.ResultPlusNSList) res.next();
				StringBuffer doc = rpnl.result;

				oStr.startXMLWrapperFragment(doc);
			} else {
				// An empty Body still yields a document: a nil io element in the bizatoms
				// namespace.
				oStr.startXMLWrapperFragment("<io pltype=\"nil\" xmlns=\"urn:com.sap.b1i.bizprocessor:bizatoms\"/>");
			}
		} catch (XcelleratorException ex) {
			// Passed on unchanged so its error code is not wrapped again.
			throw ex;
		} catch (Throwable th) {
			throw new XcelleratorException(th);
		}
	}

	private String removeXMLDeclAndDTD(byte[] payload, String encoding, int offsetOnUtf8) throws Exception {
		return removeStuff(payload, encoding, offsetOnUtf8, false);
	}

	/**
	 * A leading XML declaration is recognised only if the first '>' is preceded by '?'. For
	 * example, "<?xml version='1.0'?>\r\n<a/>" becomes "<a/>". Text between the declaration and
	 * the next '<' is dropped.
	 */
	private String removeStuff(byte[] payload, String encoding, int offsetOnUtf8, boolean alsoPIs) throws Exception {
		String inStr = null;
		if (encoding.equals("UTF-8")) {
			inStr = new String(payload, offsetOnUtf8, payload.length - offsetOnUtf8, encoding);
		} else {
			inStr = new String(payload, encoding);
		}
		
		int ind = inStr.indexOf('>');
		if (ind == -1) {
			return removeDTD(inStr, alsoPIs);
		}
		if (inStr.charAt(ind - 1) != '?') {
			return removeDTD(inStr, alsoPIs);
		}
		inStr = inStr.substring(ind + 1);
		int beg = inStr.indexOf('<');
		if (beg == -1) {
			return removeDTD(inStr, alsoPIs);
		}
		return removeDTD(inStr.substring(beg), alsoPIs);
	}

	private String removeDTD(String remainder, boolean alsoPIs) {
		int ind = remainder.indexOf("<!DOCTYPE");
		// Only a DOCTYPE at position 0 is removed; one found later is left in place.
		if (ind == -1 || ind > 0) {
			return removePIs(remainder, alsoPIs);
		}
		
		// this so that only leading doctypes are removed!
		ind = remainder.indexOf('>');
		if (ind == -1) {
			return removePIs(remainder, alsoPIs);
		}
		// The DOCTYPE is cut at its first '>', and everything up to the next '<' is dropped.
		remainder = remainder.substring(ind + 1);
		
		ind = remainder.indexOf('<');
		if (ind == -1) {
			return removePIs(remainder, alsoPIs);
		}
		
		return removePIs(remainder.substring(ind), alsoPIs);
	}

	private String removePIs(String remainder, boolean doSo) {
		// get reaches this only through removeXMLDeclAndDTD, which passes false, so there the text
		// comes back unchanged.
		if (!doSo) {
			return remainder;
		}		
			
		int indP = remainder.indexOf("<?");
		if (indP == -1) {
			return remainder;
		}

		int indT = remainder.indexOf("<");
		// Since "<?" itself starts with '<', this is true only when some other tag comes before
		// the first processing instruction.
		if (indT < indP) {
			return remainder;
		}
			
		int ind = remainder.indexOf("?>");
		if (ind == -1) {
			return remainder;
		}

		// Recurses to strip consecutive leading processing instructions, each cut at the first
		// "?>".
		return removePIs(remainder.substring(ind + 2), doSo);
	}

	@Override
	public void afterCreate(AdapterProperties props, AdapterProperties groupProps, IPOStepURI stepUri,
			AdapterCallback callback, String stepName) throws XcelleratorException {
		acb = callback;
	}
	
	@Override
	public ActiveListenerHandler getActiveListenerHandler(AdapterProperties props) {
		// Each call returns a new listener.
		return new WSAOListener();
	}

	@Override
	public void mustDestroy() throws XcelleratorException {
		acb = null;
	}

	@Override
	public boolean isUsable() {
		return true;
	}

	@Override
	public void redo(Object passThrough) throws XcelleratorException {
	}

	@Override
	public void undo(Object passThrough) throws XcelleratorException {
	}

	@Override
	public String adapterName() {
		return "WSAO";
	}

	@Override
	public String getVersion() {
		return "1.0.3";
	}

	@Override
	public boolean isCompatibleTo(String version) {
		// Any requested version is accepted.
		return true;
	}
	
	private void retrieveHttpProperties(HttpServletRequest request, B1iAdapterOutputStream oStr) throws XcelleratorException    {
		String remUser = request.getRemoteUser();
		// A missing authenticated user is stored as an empty string; the remote host is stored as
		// returned.
		if (remUser == null)    {
			remUser = "";
		}
		oStr.setProperty("http.user", remUser);

		String remHost = request.getRemoteHost();
		oStr.setProperty("http.host", remHost);
		
		boolean secure = request.isSecure();
		// Secure connections are stored as "true" and all others as "false".
		if (secure) {
			oStr.setProperty("http.secure", "true");
		} else    {
			oStr.setProperty("http.secure", "false");
		}
	}
}
