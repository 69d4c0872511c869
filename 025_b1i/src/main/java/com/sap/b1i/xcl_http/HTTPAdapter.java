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

public class HTTPAdapter implements ActiveBiDirInteractionUPLT {

	private AdapterCallback acb;
	private static Logger logger = PackageLogger.getLogger("com.sap.b1i.xcellerator", "XcelleratorMsgs");
	
	public HTTPAdapter() {
	}

	/**
	 * called when some business logic outputs a message and gets translated to an UPLTAdapterInputStream;
	 * the stream is stored in the pass-through data and written to the http response later by deferredPut()
	 */
	@Override
	public void put(UPLTAdapterInputStream iStr, DBLayer.DBConnection conn, Object passThrough) throws XcelleratorException {
		HTTPListener.HttpData data = (HTTPListener.HttpData)passThrough;
		data.iStr = iStr;
	}

	/** Transports the contents of an UPLTAdapterInputStream to the connected HTTP response.
	 * @param data data handed through by the PServlet, holding the UPLTAdapterInputStream
	 * @param con ServletContext of the servlet
	 * @throws XcelleratorException if 
	 *  - an {@link UnsupportedEncodingException} occured during a conversion of bytes
	 *  - an {@link IOException} occured while the message was transferred
	 */
	static void deferredPut(HTTPListener.HttpData data, ServletContext con) throws XcelleratorException {
		UPLTAdapterInputStream iStr = data.iStr;
		HttpServletResponse response = data.response;
		if (iStr == null)
			return;    
		ServletOutputStream out = null;
		OutputStream outR = null;
		try {
			boolean doGzip = false;
			boolean explicitContentHeader = false;
			String cEnc = data.request.getRequest().getHeader("Accept-Encoding");
			if (cEnc == null)
				cEnc = "";
			if(cEnc.contains("gzip"))
				doGzip = true;
			
			String[] auxOutProps = iStr.enumProperties();
			for (int i = 0; i < auxOutProps.length; ++i) {
				if (auxOutProps[i].startsWith("httpheader.")) {
					String key = auxOutProps[i].substring(11);
					String value = iStr.getProperty(auxOutProps[i]);
					if(key.toLowerCase(Locale.ENGLISH).equals("content-type")) {
						if(value.length() > 0)
							explicitContentHeader = true;
						else
							continue;
					}
					if(key.toLowerCase(Locale.ENGLISH).equals("content-encoding")) {
						if(value.contains("gzip"))
							doGzip = true;
						else
							doGzip = false;
					} else
						response.addHeader(key, value);
				}
			}
			String httpError = iStr.getProperty("http.status");
			int errCode = 200;
			if((httpError != null) && (httpError.length() > 0)){
				errCode = Integer.parseInt(httpError);
				if(errCode < 0) {
					errCode = -errCode;
				}
				if(errCode != 200) {
					// transport the error
					ByteArrayOutputStream oStr = new ByteArrayOutputStream();
					outR = oStr;
					
					copyToStream(iStr, outR);
					
					String encoding = iStr.getProperty("bpm.encoding");
					if(encoding == null)
						encoding = "ISO-8859-1";
					
					String msg = new String(oStr.toByteArray(), encoding);
					HTTPListener.sendError(response, errCode, msg, data.assignedTid);
					return;
				}
			}
			if(doGzip)
				response.setHeader("Content-Encoding", "gzip");
			StringBuffer MIMEType = new StringBuffer();
			MIMEType.append(iStr.getKnownMIMEType());
			if(MIMEType.length() == 0) {
				// calculate best fit
				String plType = iStr.getPlType();
				String servletMimeType = con.getMimeType("dummy." + plType);
				if(servletMimeType != null)
					MIMEType.append(servletMimeType);
			}
			String dstEnc = iStr.getEncoding();
			if(dstEnc != null && MIMEType.length() > 0) {
				MIMEType.append("; charset=");
				MIMEType.append(dstEnc);
			}
			if(!explicitContentHeader)
				response.setContentType(MIMEType.toString());
			HTTPListener.setResponseHeaders(response);
			out = response.getOutputStream();
			if(doGzip)
				outR = new GZIPOutputStream(out, true);
			else
				outR = out;
			
			copyToStream(iStr, outR);
		} catch (UnsupportedEncodingException ex) {
			throw new XcelleratorException(ex);
		} catch (IOException ex) {
			throw new XcelleratorException(ex);
		} finally {
			if(outR != null)
				try {outR.close();} catch(IOException th){}
			if(out != null)
				try {out.close();} catch(IOException thr){}
		}
	}

	private static void copyToStream(UPLTAdapterInputStream iStr, OutputStream oStr) throws IOException {
		byte[] buffer = new byte[8096];
		
		int nextBunch = iStr.availableNext();
		while (nextBunch > 0) {
			int read = iStr.readData(buffer);
			oStr.write(buffer, 0, read);
			nextBunch = iStr.availableNext();
			buffer = new byte[8096];
		}
		oStr.flush();
		
	}

	
	/**
	 * Controller for payload retrieval. All data from the connected HTTP session
	 * is written to the provided adapter stream here.
	 * @param oStr the UPLTAdapterOutputStream to be filled with data
	 * @param conn is the db connection (is in a txn) that should be used if operations are needed on the db.
	 * @param passThrough passThrough data provided by the PServlet
	 * @throws XcelleratorException if
	 *  - the initiator data cannot be handed over from a {@link HTTPAuthSessionHandler.RequestState} to the adapter stream
	 *  - an {@link IOException} occured, including an {@link UnsupportedEncodingException} during a conversion of bytes
	 */
	@Override
	public void get(UPLTAdapterOutputStream oStr, DBLayer.DBConnection conn, Object passThrough) throws XcelleratorException {
		try {
			HTTPListener.HttpData data = (HTTPListener.HttpData)passThrough;
			HttpServletRequest req = data.request.getRequest();

			data.assignedTid = acb.getIPOWorkResource().getOuterTid();

			HTTPAuthSessionHandler.RequestState res = data.requestState;
			res.registerAssociatedExecution(data.assignedTid, req.isSecure());
			
			oStr.setInitiator(data.requestState.getInitiatorData());
			
			StringBuffer httpHeaders = new StringBuffer();

			// headers first
			boolean mightBeSessionID = false;
			
			Enumeration enu = req.getHeaderNames();
			if(enu != null) {
				boolean outerFirst = true;
				while(enu.hasMoreElements()) {
					String currHeader = (String)enu.nextElement();
					boolean mightBeSessionIDHere = false;
					Enumeration vals = req.getHeaders(currHeader);
					if(vals != null) {
						StringBuffer valueList = new StringBuffer();
						boolean innerFirst = true;
						while(vals.hasMoreElements()) {
							if(!outerFirst || !innerFirst)
								httpHeaders.append("&");
							outerFirst = false;
							
							String currVal = (String)vals.nextElement();
							if(innerFirst)
								innerFirst = false;
							else
								valueList.append(",");
							valueList.append(currVal);
							httpHeaders.append(Utilities.encode(currHeader));
							httpHeaders.append("=");
							if(currVal.toLowerCase(Locale.ENGLISH).contains("session")) {
								mightBeSessionID = true;
								mightBeSessionIDHere = true;
							}
							httpHeaders.append(Utilities.encode(currVal));
						}
						if(mightBeSessionIDHere)
							oStr.setProperty("-httpheader." + currHeader, valueList.toString());
						else
							oStr.setProperty("httpheader." + currHeader, valueList.toString());
					}
				}
			}

			// payload
			if ((req.getMethod().equals("GET"))||(req.getMethod().equals("HEAD"))||(req.getMethod().equals("DELETE"))) {
				oStr.statePlType("ure");
				String queryStr = req.getQueryString();
				if (queryStr != null) {
					byte[] queryB = queryStr.getBytes("UTF-8");
					oStr.appendData(queryB); 
				}
			}
			else {
				/* POST or PUT */
				String encoding = "";
				String plType = data.requestInfo.plType;
				byte[] payload = data.request.getReqestData();
				if(payload.length > 0) {
					if(plType.length() == 0) {
						/* unknown pltype - retrieve Content MIME type */
						String mimeType = req.getContentType();
						if(mimeType != null) {
							PLTConvPool pool = BasicMessageInternal.getPLTConverterPool();
							PLTConvPool.ConvNode node = pool.getConvByMimeType(mimeType, true);
							plType = node.plType;
							String lowerCase = mimeType.toLowerCase(Locale.ENGLISH);
							int encodingStart = lowerCase.indexOf("charset=");
							if(encodingStart != -1) {
								encoding = mimeType.substring(encodingStart + 8);
								StringTokenizer stk = new StringTokenizer(encoding, " ;");
								if(stk.hasMoreElements())
									encoding = stk.nextToken();
							}
						} else
							plType = "bin"; // OK, try it this way..
					} else {
						encoding = data.requestInfo.encoding;
					}
					oStr.statePlType(plType);
					if(encoding.length() > 0)
						oStr.stateEncoding(encoding);
					oStr.appendData(payload);
				} else
					oStr.statePlType("nil"); // input is meaningless
			}

			// http properties
			String[] propNames = data.requestInfo.parameters.enumProperties(1);
			for (int i = 0; i < propNames.length; ++i)
				oStr.setProperty("querykey." + propNames[i], data.requestInfo.parameters.getProperty(propNames[i]));
			String tmp = req.getQueryString();
			if (tmp == null)
				tmp = "";
			else if (tmp.startsWith("?"))
				tmp = tmp.substring(1);
			oStr.setProperty("querystring", tmp);

			if(mightBeSessionID)
				oStr.setProperty("-httpheaders", httpHeaders.toString());
			else
				oStr.setProperty("httpheaders", httpHeaders.toString());
			tmp = data.requestInfo.pathSuffix;
			if(tmp == null)
				tmp = "";
			oStr.setProperty("http.pathSuffix", tmp);
			retrieveHttpProperties(req, oStr);
		} catch (IOException ex) {
			throw new XcelleratorException(ex);
		}
	}

	public static BizProcMessage getPlainInputMessage(B1iPServletRequest reqB, String plType, String encoding) throws Exception {
		BizProcMessage ret = null;
		HttpServletRequest req = reqB.getRequest();

		// payload
		if ((req.getMethod().equals("GET"))||(req.getMethod().equals("HEAD"))||(req.getMethod().equals("DELETE"))) {
			byte[] queryB = new byte[0];
			String queryStr = req.getQueryString();
			if (queryStr != null)
				queryB = queryStr.getBytes("UTF-8");
			ret = new BizProcMessage(queryB, "ure");
		}
		else {
			/* POST or PUT */
			byte[] payload = reqB.getReqestData();
			if(payload.length > 0) {
				if(plType.length() == 0) {
					/* unknown pltype - retrieve Content MIME type */
					String mimeType = req.getContentType();
					if(mimeType != null) {
						PLTConvPool pool = BasicMessageInternal.getPLTConverterPool();
						PLTConvPool.ConvNode node = pool.getConvByMimeType(mimeType, true);
						plType = node.plType;
					} else
						plType = "bin"; // OK, try it this way..
				}
				ret = new BizProcMessage(payload, plType);
			} else { 
				plType = "nil"; // input is meaningless
				ret = new BizProcMessage();
			}
		}
		
		ret.setProperty("bpm.encoding", encoding);
		return ret;
	}
	
	@Override
	public void afterCreate(AdapterProperties props, AdapterProperties auxProps, IPOStepURI stepUri, AdapterCallback callback, String id) throws XcelleratorException {
		acb = callback;
	}

	@Override
	public ActiveListenerHandler getActiveListenerHandler(AdapterProperties prop) {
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
	public void redo(Object state) throws XcelleratorException {
		// no action
	}

	@Override
	public void undo(Object state) throws XcelleratorException {
		// no action
	}
	
	@Override
	public String adapterName() {
		return "HTTP";
	}

	@Override
	public String getVersion() {
		return "2.1.0";
	}


	@Override
	public boolean isCompatibleTo(String version) {
		return true;
	}
	
	/**
	 * retrieves connection details and saves relevant information in the connection property list
	 * @param request the HttpServletRequest received
	 * @param oStr the B1iAdapterOutputStream used to return the message to the plugged Business Flow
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
		if(secure)
			oStr.setProperty("http.secure", "true");
		else
			oStr.setProperty("http.secure", "false");
		oStr.setProperty("http.method", request.getMethod());
	}
}
