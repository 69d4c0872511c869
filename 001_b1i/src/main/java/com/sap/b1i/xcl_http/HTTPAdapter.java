package com.sap.b1i.xcl_http;

import com.sap.b1i.bizprocessor.BasicMessageInternal;
import com.sap.b1i.bizprocessor.BizProcMessage;
import com.sap.b1i.bizprocessor.PLTConvPool;
import com.sap.b1i.bizprocessor.Utilities;
import com.sap.b1i.dblayer.DBLayer;
import com.sap.b1i.utilities.PackageLogger;
import com.sap.b1i.xcellerator.ActiveBiDirInteractionUPLT;
import com.sap.b1i.xcellerator.ActiveListenerHandler;
import com.sap.b1i.xcellerator.AdapterCallback;
import com.sap.b1i.xcellerator.AdapterProperties;
import com.sap.b1i.xcellerator.B1iAdapterOutputStream;
import com.sap.b1i.xcellerator.B1iPServletRequest;
import com.sap.b1i.xcellerator.HTTPAuthSessionHandler;
import com.sap.b1i.xcellerator.IPOStepURI;
import com.sap.b1i.xcellerator.UPLTAdapterInputStream;
import com.sap.b1i.xcellerator.UPLTAdapterOutputStream;
import com.sap.b1i.xcellerator.XcelleratorException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.util.Enumeration;
import java.util.Locale;
import java.util.StringTokenizer;
import java.util.logging.Logger;
import java.util.zip.GZIPOutputStream;

import javax.servlet.ServletContext;
import javax.servlet.ServletOutputStream;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * This class is responsible for interconnecting the XCellerator and the HTTP server.
 */
public class HTTPAdapter implements ActiveBiDirInteractionUPLT {
	/** The callback object provided by the XCellerator. */
	private AdapterCallback acb;
	
	/** The messages logger for this adapter */
	private static Logger logger = PackageLogger.getLogger("com.sap.b1i.xcellerator", "XcelleratorMsgs");
	
	@Override
	public void put(UPLTAdapterInputStream iStr, DBLayer.DBConnection conn, Object passThrough) throws XcelleratorException {
		HTTPListener.HttpData data = (HTTPListener.HttpData)passThrough;
	//Data are saved in the temporary area of the passed object and written out later - see deferredPut()	
		data.iStr = iStr;
	}
	
	/**
	 * Writes the actual response data, stored earlier by put(), to the response stream.
	 * @param data Call data object.
	 * @param con Servlet context - needed to determine the best content type.
	 * @throws XcelleratorException If the data could not be written.
	 */
	static void deferredPut(HTTPListener.HttpData data, ServletContext con) throws XcelleratorException {
		UPLTAdapterInputStream iStr = data.iStr;
		HttpServletResponse response = data.response;
		if (iStr == null)
			return;
		ServletOutputStream out = null;
		OutputStream outR = null;

		try {
			boolean doGzip = false, explicitContentHeader = false;
			String cEnc = data.request.getRequest().getHeader("Accept-Encoding"); //Does the client want to receive the data compressed in the gzip format?
			if (cEnc == null)
				cEnc = "";
			if (cEnc.contains("gzip"))
				doGzip = true;
			String [] auxOutProps = iStr.enumProperties();
			for (int i = 0; i < auxOutProps.length; i++) {
				if (auxOutProps[i].startsWith("httpheader.")) {
					// Strip the 11-character "httpheader." prefix so the rest is the HTTP header
					// name, e.g. "httpheader.X-Foo" gives "X-Foo".
					String key = auxOutProps[i].substring(11);
					String value = iStr.getProperty(auxOutProps[i]);
					if (key.toLowerCase(Locale.ENGLISH).equals("content-type")) {
						if (value.length() > 0)
							explicitContentHeader = true;
						else
							continue; //Nobody needs the content type to be set statically to zero length.
					}
					// Content-Encoding is never copied as a header; it only decides gzip, and a
					// value set here overrides what the client's Accept-Encoding asked for.
					if (key.toLowerCase(Locale.ENGLISH).equals("content-encoding")) {
						if (value.contains("gzip"))
							doGzip = true; //If the client says it does not understand gzip we do not care.
						else
							doGzip = false;					
					}
					else
						response.addHeader(key, value);
				}
			}
			String httpError = iStr.getProperty("http.status");
			int errCode = HttpServletResponse.SC_OK;
			if (httpError != null && httpError.length() > 0) {
				// A value that is not a number throws NumberFormatException, which neither catch
				// below handles.
				errCode = Integer.parseInt(httpError);
				if (errCode < 0)
					errCode = -errCode; //Negative values are simply converted to normal positive error codes.
				// Status codes outside 200..299 go out as an error page built from the payload, so
				// the normal content-type and body path below is skipped.
				if (errCode < HttpServletResponse.SC_OK || errCode >= HttpServletResponse.SC_MULTIPLE_CHOICES) {
	//In case of an error, the content is mapped to an error message.				
					ByteArrayOutputStream oStr = new ByteArrayOutputStream();
					outR = oStr; //The temporary stream stays uncompressed, because the message text is built from it.
					copyToStream(iStr, outR);
	//Try to determine the encoding. If we do not know it use the West-European (Latin 1).					
					String encoding = iStr.getProperty("bpm.encoding");
					if (encoding == null)
						encoding = "ISO-8859-1";				
					// The bytes read here are the plain payload, also when doGzip is set.
					String msg = new String(oStr.toByteArray(), encoding);
					HTTPListener.sendError(response, errCode, msg, data.assignedTid);
					return;
				}
			}
			if (doGzip)
				response.setHeader("Content-Encoding", "gzip"); 
			StringBuffer MIMEType = new StringBuffer();
			MIMEType.append(iStr.getKnownMIMEType());
			if (MIMEType.length() == 0) { //If there is no known content type, try to determine it from the payload type.
				String plType = iStr.getPlType();
				// The servlet container maps file extensions to MIME types, so a fake file name
				// with the payload type as extension is asked for, e.g. "dummy.xml".
				String servletMimeType = con.getMimeType("dummy." + plType);
				if (servletMimeType != null)
					MIMEType.append(servletMimeType);
			}
			// The charset is appended only when a MIME type was found.
			String dstEnc = iStr.getEncoding();
			if (dstEnc != null && MIMEType.length() > 0) {
				MIMEType.append("; charset=");
				MIMEType.append(dstEnc);
			}
			// A non-empty explicit Content-Type was already added in the header loop, so setting
			// it here would compete with that value.
			if (!explicitContentHeader)
				response.setContentType(MIMEType.toString()); //If there is an explicit content type header it was copied by the above.
			HTTPListener.setResponseHeaders(response);
			out = response.getOutputStream();
			if (doGzip)
				outR = new GZIPOutputStream(out, true);
			else
				outR = out;
			copyToStream(iStr, outR);
		} catch (UnsupportedEncodingException ex) {
			throw new XcelleratorException(ex);
		} catch (IOException ex) {
			throw new XcelleratorException(ex);
		} finally {
			// Closing the gzip wrapper writes the gzip trailer and closes the servlet stream under
			// it; out is then closed a second time, and any IOException from either close is
			// ignored.
			if (outR != null)
				try {
					outR.close();
				} catch (IOException ex) {
				}			
			if (out != null)
				try {
					out.close();
				} catch (IOException ex) {
				}			
		}		
	}
	
	private static void copyToStream(UPLTAdapterInputStream iStr, OutputStream oStr) throws IOException {
		byte[] buffer = new byte[8096];
		int read;
		// Data is read in chunks until availableNext() reports nothing left; the number of bytes
		// written is the count that readData returns, not the buffer size.
		int nextBunch = iStr.availableNext();
		while (nextBunch > 0) {
			read = iStr.readData(buffer);
			oStr.write(buffer, 0, read);
			nextBunch = iStr.availableNext();
			buffer = new byte[8096];
		}
		oStr.flush();
	}	

	@Override
	public void get(UPLTAdapterOutputStream oStr, DBLayer.DBConnection conn, Object passThrough) throws XcelleratorException {
		try {
			HTTPListener.HttpData data = (HTTPListener.HttpData)passThrough;
			HttpServletRequest req = data.request.getRequest();
			// The transaction id is kept in the shared call data so deferredPut can pass it to
			// sendError later.
			data.assignedTid = acb.getIPOWorkResource().getOuterTid();
			HTTPAuthSessionHandler.RequestState res = data.requestState;
			res.registerAssociatedExecution(data.assignedTid, req.isSecure());
			oStr.setInitiator(data.requestState.getInitiatorData()); //Inform the XCellerator about the initiator data.
	//Retrieve all relevant request headers and store them as properties of the output stream.			
			StringBuffer httpHeaders = new StringBuffer();
			// outerFirst decides whether an "&" is needed before the first pair of the whole list,
			// across all headers; innerFirst handles the commas inside one header's values.
			boolean mightBeSessionID = false, outerFirst = true;
			Enumeration enu = req.getHeaderNames();
			if (enu != null) {
				while (enu.hasMoreElements()) {
					String currHeader = (String) enu.nextElement();
					boolean mightBeSessionIDHere = false;
					Enumeration vals = req.getHeaders(currHeader);
					if (vals != null) {
						StringBuffer valueList = new StringBuffer();
	//In case there are multiple header values we make a comma separated list of them.						
						boolean innerFirst = true;
						while (vals.hasMoreElements()) {
							// Each value gives its own name=value pair, so a header with two
							// values appears twice, e.g. "Accept=a&Accept=b".
							if (!outerFirst || !innerFirst)
								httpHeaders.append("&"); //Name=value pairs are separated by &.
							else
								outerFirst = false;
							String currVal = (String)vals.nextElement();
							if (innerFirst)
								innerFirst = false;
							else
								valueList.append(",");
							valueList.append(currVal);
							httpHeaders.append(Utilities.encode(currHeader));
							httpHeaders.append("=");
							// The check looks at the header value, not the name. If any value
							// contains "session", the property name starts with "-", and one such
							// header also marks the whole "httpheaders" property with "-".
							if (currVal.toLowerCase(Locale.ENGLISH).contains("session")) { //For session related headers we do not make the public properties but private ones with a minus.
								mightBeSessionID = true;
								mightBeSessionIDHere = true;
							}
							httpHeaders.append(Utilities.encode(currVal));
						}
						if (mightBeSessionIDHere)
							oStr.setProperty("-httpheader." + currHeader, valueList.toString());
						else
							oStr.setProperty("httpheader." + currHeader, valueList.toString());
					}
				};
			}
	//Calculate and add the query data. Depending on the method it goes into the body of the message or the request body is used.
			if (req.getMethod().equals("GET") || req.getMethod().equals("HEAD") || req.getMethod().equals("DELETE")) {
		//For GET, HEAD and DELETE the query string becomes the data of type "ure".
				oStr.statePlType("ure");
				String queryStr = req.getQueryString();
				if (queryStr != null) {
					// The query string is passed on as UTF-8 bytes with payload type "ure"; if
					// there is no query string, the type is set but no data is added.
					byte[] queryB = queryStr.getBytes("UTF-8");
					oStr.appendData(queryB);
				}
			} else {
				String encoding = "";
				String plType = data.requestInfo.plType;
				byte[] payload = data.request.getReqestData();
				if (payload.length > 0) {
					// The payload type is worked out from Content-Type only when the request info
					// has none. In that case the charset also comes from the header and not from
					// requestInfo.encoding.
					if (plType.length() == 0) {
						String mimeType = req.getContentType();
						if (mimeType != null) {
							PLTConvPool pool = BasicMessageInternal.getPLTConverterPool();
							PLTConvPool.ConvNode node = pool.getConvByMimeType(mimeType, true);
							plType = node.plType;
							String lowerCase = mimeType.toLowerCase(Locale.ENGLISH);
							int encodingStart = lowerCase.indexOf("charset=");
							if (encodingStart != -1) {
								// The charset is taken up to the first space or ";", e.g.
								// "text/xml; charset=utf-8; x=y" gives "utf-8". The original case
								// is kept.
								encoding = mimeType.substring(encodingStart + "charset=".length());
								StringTokenizer stk = new StringTokenizer(encoding, " ;");
								if (stk.hasMoreElements()) {
									encoding = stk.nextToken();
								}
							}
						} else {
							// With no Content-Type header the payload is treated as binary and no
							// encoding is stated.
							plType = "bin";
						}
					} else {
						encoding = data.requestInfo.encoding;
					}
					oStr.statePlType(plType);
					if (encoding.length() > 0)
						oStr.stateEncoding(encoding);
					oStr.appendData(payload);	
				} else //If the method is "suitable" the data might be of zero length...
					oStr.statePlType("nil");
			}
			// Only the properties that enumProperties(1) returns are passed on, each under the
			// name "querykey.<name>".
			String[] propNames = data.requestInfo.parameters.enumProperties(1);
	//We simply store the $-Parameters as properties of the output stream.					
			for (int i = 0; i < propNames.length; i++)
				oStr.setProperty("querykey." + propNames[i], data.requestInfo.parameters.getProperty(propNames[i]));
			String tmp;
			tmp = req.getQueryString();
			if (tmp == null)
				tmp = "";
			else if (tmp.startsWith("?"))
				tmp = tmp.substring(1); //A question mark is only syntactical.
			oStr.setProperty("querystring", tmp);
			if (mightBeSessionID)
				oStr.setProperty("-httpheaders", httpHeaders.toString());
			else
				oStr.setProperty("httpheaders", httpHeaders.toString());
			tmp = data.requestInfo.pathSuffix;
			if (tmp == null)
				tmp = "";
			oStr.setProperty("http.pathSuffix", tmp);
			retrieveHttpProperties(req, oStr);
		} catch (IOException ex) {
			throw new XcelleratorException(ex);
		}
	}

	/**
	 * Tries to extract and make a BizProcMessage out of the incoming data, created from the HTTP request.
	 * @param reqB The servlet request object.
	 * @param plType If it is an empty string we might try to determine the content type by the HTTP headers, otherwise it is the type to use.
	 * @param encoding Stored as the encoding property of the message.
	 * @return The created BizProcMessage.
	 * @throws Exception If the data was not possible to be gotten from the request.
	 */
	public static BizProcMessage getPlainInputMessage(B1iPServletRequest reqB, String plType, String encoding) throws Exception {
		BizProcMessage ret = null;
		HttpServletRequest req = reqB.getRequest();
		if (req.getMethod().equals("GET") || req.getMethod().equals("HEAD") ||
				req.getMethod().equals("DELETE")) {
			// For GET, HEAD and DELETE the body is ignored. A missing query string gives an empty
			// "ure" message rather than null.
			byte[] queryB = new byte[0];
			String queryStr = req.getQueryString();
			if (queryStr != null)
				queryB = queryStr.getBytes("UTF-8");
			ret = new BizProcMessage(queryB, "ure"); //Query string data for GET, HEAD, DELETE
		} else {
			byte[] payload = reqB.getReqestData();
			// An empty body returns an empty message at once. That message never gets the
			// bpm.encoding property, and the "nil" given to plType is not used.
			if (payload.length <= 0) {
				plType = "nil";
				return new BizProcMessage();				
			} else if (plType.length() == 0) {
				String mimeType = req.getContentType(); //Just read the mime-type from the content type header.
				if (mimeType != null) {
					PLTConvPool pool = BasicMessageInternal.getPLTConverterPool();
					PLTConvPool.ConvNode node = pool.getConvByMimeType(mimeType, true); //Get the corresponding plType
					plType = node.plType;
				} else
					plType = "bin";
			}
			ret = new BizProcMessage(payload, plType);
		}
		ret.setProperty("bpm.encoding", encoding);
		return ret;
	}
	
	@Override
	public void afterCreate(AdapterProperties glbSettings, AdapterProperties instSettings,
			IPOStepURI uri, AdapterCallback cb, String baseDir)
			throws XcelleratorException {
		 // Only the callback is kept; get() needs it to look up the outer transaction id, so get()
		 // must not run before afterCreate or after mustDestroy.
		 acb = cb;
	}

	@Override
	public ActiveListenerHandler getActiveListenerHandler(AdapterProperties glbSettings)
		{
			return new HTTPListener();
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
	public void redo(Object redoInfo) throws XcelleratorException {
	}

	@Override
	public void undo(Object undoInfo) throws XcelleratorException {
	}
	@Override
	public String adapterName() {
		return "HTTP";
	}

	@Override
	public String getVersion() {
		return "2.1.1";
	}

	@Override
	public boolean isCompatibleTo(String version) {
		return true;
	}

	/**
	 * Stores the important HTTP properties.
	 * @param request The HTTP request.
	 * @param oStr The output stream object of the adapter.
	 * @throws XcelleratorException
	 */
	private void retrieveHttpProperties(HttpServletRequest request, B1iAdapterOutputStream oStr) throws XcelleratorException {
		String remUser = request.getRemoteUser();
		if (remUser == null)
			remUser = "";
		oStr.setProperty("http.user", remUser);		
		String remHost = request.getRemoteHost();
		oStr.setProperty("http.host", remHost);
		boolean secure = request.isSecure();
		if (secure)
			oStr.setProperty("http.secure", "true");
		else
			oStr.setProperty("http.secure", "false");
		oStr.setProperty("http.method", request.getMethod());
	}	
}
