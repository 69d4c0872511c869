/*
 * Sends an XML payload as a SOAP 1.1 envelope by HTTP POST to a configured endpoint, and turns the
 * response into an XML reply fragment or an exception. initialize, reached from afterCreate or
 * ping, reads the instance settings into fields once, builds the base URL and, for https, an SSL
 * socket factory. call builds an optional per-call URL from querykey. properties, opens the
 * connection through open (proxy and basic auth), sends httpheader. and SOAPAction properties as
 * request headers, and wraps the payload fragments in the envelope. The response headers are
 * copied into reply properties, and the body is re-encoded to UTF-8 when needed, parsed by the
 * splitter prepared in init, and checked for a SOAP Fault before the HTTP status. Failures pass
 * through handleError, which either rethrows or writes a wsasError document; a non-null url marks
 * the instance usable until mustDestroy clears it.
 */
package com.sap.b1i.xcl_wsas;

import com.sap.b1i.bizprocessor.BMException;
import com.sap.b1i.bizprocessor.BasicMessageInternal;
import com.sap.b1i.bizprocessor.PLTConvPool;
import com.sap.b1i.bizprocessor.Utilities;
import com.sap.b1i.dblayer.DBLayer;
import com.sap.b1i.utilities.EncodingDeterminator;
import com.sap.b1i.utilities.Encryptor;
import com.sap.b1i.utilities.ExpandEntities;
import com.sap.b1i.utilities.PackageLogger;
import com.sap.b1i.utilities.SAXDocBase;
import com.sap.b1i.utilities.SAXDocRetriever;
import com.sap.b1i.utilities.SAXDocSplitter;
import com.sap.b1i.utilities.XMLHandler;
import com.sap.b1i.utilities.XMLTagAssembler;
import com.sap.b1i.xcellerator.AdapterCallback;
import com.sap.b1i.xcellerator.AdapterProperties;
import com.sap.b1i.xcellerator.B1iSSLFactory;
import com.sap.b1i.xcellerator.IPOStepURI;
import com.sap.b1i.xcellerator.PassiveBiDirInteractionSPLT;
import com.sap.b1i.xcellerator.PingResult;
import com.sap.b1i.xcellerator.SPLTAdapterInputStream;
import com.sap.b1i.xcellerator.SPLTAdapterOutputStream;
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
import java.net.URLConnection;
import java.net.URLEncoder;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.Vector;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocketFactory;

/**
 * Xcellerator - WSAS Adapter
 */
public class WSASAdapter implements PassiveBiDirInteractionSPLT
{
	//-------------------------------------------------------------------------------
	// variables and constants...
	//-------------------------------------------------------------------------------
	private XMLHandler xml= null;
	/**
	 * Created lazily by init and reused by every call: each call runs process on it and then reads
	 * the results of the XPath expressions registered in init, so the expression strings queried
	 * in call must match those registered there exactly.
	 */
	private SAXDocSplitter inDoc= null;
	
	/**
	 * Connection settings filled by initialize; settings that are not configured default to "", so
	 * later length checks (for example proxyHost in open, authentification in open and initialize)
	 * decide whether a feature is used.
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
	 * Set when the configured query is non-empty, so that call joins further query parameters with
	 * "&" instead of starting a query with "?".
	 */
	private boolean hasQuery= false;
	/**
	 * Text of the base URL assembled by initialize; call extends it with per-call query
	 * parameters, and ping connects to the parsed form in url.
	 */
	private String urlString= null;
	/**
	 * A non-null value means initialize has run: it makes initialize return at once and makes
	 * isUsable true, and mustDestroy resets it to null.
	 */
	private URL url= null;
	/**
	 * Created by initialize only when destProtocol is https; call and ping install it on the
	 * connection whenever it is non-null.
	 */
	private SSLSocketFactory sslSocketFactory= null;
	
	private static Logger logger= PackageLogger.getLogger("com.sap.b1i.xcellerator","XcelleratorMsgs");
	/**
	 * Platform line separator, placed before each line of the fault texts built by throwSoapFault
	 * and throwHttpFault.
	 */
	private static final String crlf= System.getProperty("line.separator");
	
	//-------------------------------------------------------------------------------
	// methods (private)...
	//-------------------------------------------------------------------------------
	private void init() throws Exception
	{
		// One-time setup: once xml exists this returns at once, so the handler and the splitter
		// with its expressions are built on the first response that reaches parsing and are then
		// shared by later calls.
		if (xml != null) return;
		
		xml= new XMLHandler();
		inDoc= new SAXDocSplitter(xml,false);
		
		// Binds the prefix SOAP-ENV to the SOAP 1.1 envelope namespace; every expression
		// registered below and every lookup in call uses this prefix.
		inDoc.setNSList("xmlns:SOAP-ENV='http://schemas.xmlsoap.org/soap/envelope/'");
		// Registers the expressions that call reads back: the first child of the Body becomes the
		// reply payload, while faultcode, faultstring and the first child of detail describe a
		// SOAP Fault.
		inDoc.addXPathExpression("/SOAP-ENV:Envelope/SOAP-ENV:Body/*");
		inDoc.addXPathMValuesExpression("/SOAP-ENV:Envelope/SOAP-ENV:Body/SOAP-ENV:Fault/faultcode", true);
		inDoc.addXPathMValuesExpression("/SOAP-ENV:Envelope/SOAP-ENV:Body/SOAP-ENV:Fault/faultstring", true);
		inDoc.addXPathTreeExpression("/SOAP-ENV:Envelope/SOAP-ENV:Body/SOAP-ENV:Fault/detail/*",true);
	}
	
	//-------------------------------------------------------------------------------
	// method
	//-------------------------------------------------------------------------------
	/**
	 * initiates the WSAS-interaction <br><br>
	 *
	 * @param callPayload SPLT-payload and parameters
	 * @param replyPayload outcoming SPLT-payload
	 * @wsas.nodoc 1
	 */
	@Override
	public void call(SPLTAdapterInputStream callPayload,SPLTAdapterOutputStream replyPayload,IPOStepURI currUri,DBLayer.DBConnection dbConn,int sagaChunking)
		throws XcelleratorException
	{
		// These collect property names, not values; the values are fetched with getProperty when
		// the URL and the headers are built.
		Vector queryPars= new Vector();
		Vector httpHeaders= new Vector();
		int i;
		
		// Sorts the incoming property names: names starting with querykey. go into the URL query,
		// and names starting with httpheader., plus a plain SOAPAction, become request headers;
		// other properties are not used here (handleError reads wsas.reporterror itself).
		String[] auxInProps= callPayload.enumProperties();
		if (auxInProps.length > 0)
		{
			for (i=0; i < auxInProps.length; i++)
			{
				if (auxInProps[i].startsWith("querykey.")) queryPars.add(auxInProps[i]);
				else if (auxInProps[i].startsWith("httpheader.")) httpHeaders.add(auxInProps[i]);
				else if (auxInProps[i].equals("SOAPAction")) httpHeaders.add(auxInProps[i]);
			}
		}
		
		URL currUrl= null;
		// With at least one query property, a new URL is built for this call; otherwise the base
		// url from initialize is reused unchanged.
		if (queryPars.size() > 0)
		{
			// dynamically generated URL
			try
			{
				StringBuffer resUrl= new StringBuffer(urlString);
				if (hasQuery) resUrl.append("&");
				else resUrl.append("?");
				
				boolean  first= true;
				Iterator it= queryPars.iterator();
				while (it.hasNext())
				{
					if (!first) resUrl.append("&");
					first= false;
					String currProp= (String)it.next();
					
					// The prefix is stripped to get the parameter name; both name and value are
					// then form-encoded as UTF-8 by encode.
					String key= currProp.substring("querykey.".length());
					String value= callPayload.getProperty(currProp);
					
					resUrl.append(encode(key));
					resUrl.append("=");
					resUrl.append(encode(value));
				}
				String resUStr= resUrl.toString();
				currUrl= new URL(resUStr);
			}
			catch (XcelleratorException ex)
			{
				// Errors here occur before any connection exists, so handleError receives no
				// connection and reports no HTTP code, message or return data.
				handleError(ex,null,callPayload,replyPayload);
				return;
			}
			catch (Throwable th)
			{
				handleError(th,null,callPayload,replyPayload);
				return;
			}
		}
		else currUrl= url;
		
		// prepare URL connection...
		HttpURLConnection urlConn= null;
		InputStream istr= null;
		OutputStream ostr= null;
		// If a failure occurs before a response arrives, these stay at -1 and "" and are what the
		// Throwable handler passes to throwHttpFault.
		int httpCode= -1;
		String httpMsg= "";
		// Encoding of the response bytes in payload; throwHttpFault decodes the body with it, and
		// it is reset to UTF-8 once the body has been re-encoded.
		String repEnc= "UTF-8";
		byte[] payload= null;
		
		try
		{
			// open has already added proxy and Authorization headers; output is enabled so the
			// envelope can be written as the POST body.
			urlConn= open(currUrl);
			urlConn.setDoOutput(true);
			urlConn.setRequestMethod("POST");
			// The factory exists only when the protocol is https, and an https URL yields an
			// HttpsURLConnection, so the cast matches.
			if (sslSocketFactory != null)
			{
				((HttpsURLConnection)urlConn).setSSLSocketFactory(sslSocketFactory);
			}
			
			boolean hasSOAPAction= false;
			if (httpHeaders.size() > 0)
			{
				Iterator it= httpHeaders.iterator();
				while (it.hasNext())
				{
					String currProp= (String)it.next();
					String key;
					if (currProp.equals("SOAPAction")) key= currProp;
					else key= currProp.substring("httpheader.".length());
					String value= callPayload.getProperty(currProp);
					
					urlConn.setRequestProperty(key,value);
					if (key.equals("SOAPAction")) hasSOAPAction= true;
				}
			}
			// A SOAPAction supplied as a property is sent as given; without one an empty
			// SOAPAction header is still sent.
			if (!hasSOAPAction) urlConn.setRequestProperty("SOAPAction","");
			// The content type declares UTF-8, matching the bytes produced from the envelope
			// below.
			urlConn.setRequestProperty("Content-type","text/xml; charset=UTF-8");
			
			ostr= urlConn.getOutputStream();
			StringBuffer snd= new StringBuffer();
			
			// The body is the XML declaration, then Envelope and Body, with the payload fragments
			// placed directly inside Body.
			snd.append("<?xml version='1.0' encoding=\"UTF-8\"?>\r\n");
			snd.append("<SOAP-ENV:Envelope xmlns:SOAP-ENV=\""); snd.append("http://schemas.xmlsoap.org/soap/envelope/"); snd.append("\">");
				snd.append("<SOAP-ENV:Body>");
			int fragtype;
			// getNextXMLFragment appends the next fragment to snd and returns its type; the loop
			// stops when it returns 0.
			do
			{
				fragtype= callPayload.getNextXMLFragment(snd);
			}
			while (fragtype != 0);
			
				snd.append("</SOAP-ENV:Body>");
			snd.append("</SOAP-ENV:Envelope>");
			
			byte[] sndDoc= snd.toString().getBytes("UTF-8");
			ostr.write(sndDoc);
			// Closing the output stream ends the request body before getResponseCode; ostr is
			// nulled so the finally block does not close it a second time.
			ostr.close(); ostr= null;
			
			httpCode= urlConn.getResponseCode();
			httpMsg= urlConn.getResponseMessage();
			// For status 400 and above HttpURLConnection's getInputStream throws, so the body of
			// those responses is read from the error stream instead.
			if (httpCode < HttpURLConnection.HTTP_BAD_REQUEST) istr= urlConn.getInputStream();
			else istr= urlConn.getErrorStream();
			
			// enum the HTTP headers...
			StringBuffer httpHeadersS= new StringBuffer();
			
			// Each header value becomes one name=value pair, with both parts encoded by
			// Utilities.encode, and the pairs are joined by "&" into the httpheaders property;
			// each header also gets its own httpheader.<name> property holding its values joined
			// by ",", or by ";" for Set-Cookie. Example: Set-Cookie values "a=1" and "b=2" give
			// httpheader.Set-Cookie = "a=1;b=2" and two Set-Cookie pairs in httpheaders.
			boolean outerFirst= true;
			Map headers= urlConn.getHeaderFields();
			Set entries= headers.entrySet();
			{
				Iterator it= entries.iterator();
				while (it.hasNext())
				{
					Map.Entry curr= (Map.Entry)it.next();
					if (curr == null) continue;
					
					String headerName= (String)curr.getKey();
					// HttpURLConnection reports the status line under a null key; that entry and
					// empty names are skipped.
					if (headerName == null || headerName.length() == 0) continue;
					
					List values= (List)curr.getValue();
					StringBuffer valueList= new StringBuffer();
					boolean innerFirst= true;
					{
						Iterator it2= values.iterator();
						while (it2.hasNext())
						{
							// An "&" goes before every pair except the first pair of the whole
							// string; outerFirst turns false after the first value of any header,
							// and innerFirst only controls the separators inside valueList.
							if (outerFirst && innerFirst);
							else { httpHeadersS.append("&"); }
							outerFirst= false;
							
							String currVal= (String)it2.next();
							// Null header values are stored as empty strings in both properties.
							if (currVal == null) currVal= "";
							
							if (innerFirst) innerFirst= false;
							else
							{
								if (headerName.toLowerCase(Locale.ENGLISH).equals("set-cookie")) valueList.append(";");
								else valueList.append(",");
							}
							valueList.append(currVal);
							
							httpHeadersS.append(Utilities.encode(headerName)); 
							httpHeadersS.append("="); 
							httpHeadersS.append(Utilities.encode(currVal));
						}
					}
					replyPayload.setProperty("httpheader." + headerName,valueList.toString());
				}
			}
			replyPayload.setProperty("httpheaders",httpHeadersS.toString());
			
			// read response
			ByteArrayOutputStream bos= new ByteArrayOutputStream();
			// The whole body is read into memory until the stream reports end of data.
			byte[] buf= new byte[8096];
			int readSoFar;
			
			do
			{
				readSoFar= istr.read(buf,0,buf.length);
				if (readSoFar != -1) { bos.write(buf,0,readSoFar); }
			}
			while (readSoFar != -1);
			
			istr.close(); istr= null;
			boolean actionRequired= false;
			payload= bos.toByteArray();
			// An empty body with a 2xx status becomes a nil io payload and returns without
			// parsing; the finally block still runs.
			if (payload.length == 0 && httpCode >= 200 && httpCode < 300) { replyPayload.startXMLWrapperFragment("<io pltype=\"nil\" xmlns=\"urn:com.sap.b1i.bizprocessor:bizatoms\"/>"); return; }
			// The encoding is detected from the bytes first; if none is found, the charset
			// parameter of Content-Type is used, for example 'text/xml; charset="iso-8859-1"; x=y'
			// gives "ISO-8859-1", and a missing or empty charset gives UTF-8.
			EncodingDeterminator enc= new EncodingDeterminator(payload);
			repEnc= enc.getEncoding();
			if (repEnc.length() == 0)
			{
				String contType= urlConn.getContentType();
				int csInd= (contType == null) ? -1 : contType.toLowerCase(Locale.ENGLISH).indexOf("charset=");
				if (csInd == -1) repEnc= "UTF-8";
				else repEnc= contType.substring(csInd + "charset=".length()).split(";")[0].replace("\"","").trim().toUpperCase(Locale.ENGLISH);
				if (repEnc.length() == 0) repEnc= "UTF-8";
				// Falling back to the header forces the rewrite even when the result is UTF-8, and
				// any non-UTF-8 encoding forces it as well.
				actionRequired= true;
			}
			if (!repEnc.equals("UTF-8")) actionRequired= true;
			
			if (actionRequired)
			{
				// The new declaration states UTF-8 so that it matches the re-encoded bytes; the
				// old declaration and any leading DOCTYPE are dropped, so the text contains one
				// declaration only.
				StringBuffer result= new StringBuffer("<?xml version='1.0' encoding=\"UTF-8\"?>\r\n");
				// the response is not plain UTF-8 (other encoding or a leading BOM):
				// remove the XML-decl and any DOCTYPE declaration, skip the BOM bytes
				// and transform into UTF-8...
				String retStr= removeXMLDeclAndDTD(payload,repEnc,enc.getBOMBytesLength());
				if (retStr == null) throw new BMException(15);
				result.append(retStr);
				payload= result.toString().getBytes("UTF-8");
				repEnc= "UTF-8";
			}
			
			// init runs here, on the first response that reaches parsing, before the splitter is
			// used.
			init();
			inDoc.process(payload);
			
			// scan the data for SoapFault...
			SAXDocBase.ResultIterator res= inDoc.getXPathExpressionResult("/SOAP-ENV:Envelope/SOAP-ENV:Body/SOAP-ENV:Fault/faultcode");
			// A SOAP Fault takes priority over the HTTP status: a faultcode makes throwSoapFault
			// raise even for a 500 response, and only the first faultstring and the first detail
			// child are used.
			if (res.hasNext())
			{
				SAXDocRetriever.ResultPlusNSList rpnl= (SAXDocRetriever.ResultPlusNSList)res.next();
				
				String faultCode= rpnl.result.toString();
				String faultString= "";
				String detail= null;
				{
					SAXDocBase.ResultIterator res2= inDoc.getXPathExpressionResult("/SOAP-ENV:Envelope/SOAP-ENV:Body/SOAP-ENV:Fault/faultstring");
					if (res2.hasNext())
					{
						SAXDocRetriever.ResultPlusNSList rpnl2= (SAXDocRetriever.ResultPlusNSList)res2.next();
						faultString= rpnl2.result.toString();
					}
				}
				{
					SAXDocBase.ResultIterator res3= inDoc.getXPathExpressionResult("/SOAP-ENV:Envelope/SOAP-ENV:Body/SOAP-ENV:Fault/detail/*");
					if (res3.hasNext())
					{
						SAXDocRetriever.ResultPlusNSList rpnl3= (SAXDocRetriever.ResultPlusNSList)res3.next();
						detail= rpnl3.result.toString();
					}
				}
				
				throwSoapFault(httpCode,httpMsg,faultCode,faultString,detail);
			}
			
			// A non-2xx response without a fault raises an HTTP fault that carries the raw body,
			// decoded with repEnc.
			if (httpCode < 200 || httpCode >= 300) { throwHttpFault(httpCode,httpMsg,null,payload,repEnc); }
			
			SAXDocBase.ResultIterator res4= inDoc.getXPathExpressionResult("/SOAP-ENV:Envelope/SOAP-ENV:Body/*");
			// The first child of Body becomes the reply; an empty Body gives the nil io payload
			// instead.
			if (res4.hasNext())
			{
				SAXDocRetriever.ResultPlusNSList rpnl4= (SAXDocRetriever.ResultPlusNSList)res4.next();
				
				StringBuffer doc= rpnl4.result;
				replyPayload.startXMLWrapperFragment(doc);
			}
			else replyPayload.startXMLWrapperFragment("<io pltype=\"nil\" xmlns=\"urn:com.sap.b1i.bizprocessor:bizatoms\"/>");
		}
		catch (XcelleratorException ex)
		{
			// XcelleratorExceptions from this block, including the SOAP and HTTP faults raised
			// above, reach handleError together with the connection, so their HTTP status can be
			// reported.
			handleError(ex,urlConn,callPayload,replyPayload);
			return;
		}
		catch (Throwable th)
		{
			// Any other Throwable is wrapped by throwHttpFault with whatever code, message and
			// body were gathered so far; because throwHttpFault always throws, handleError
			// receives that wrapper.
			try { throwHttpFault(httpCode,httpMsg,th,payload,repEnc); }
			catch (Throwable th2)
			{
				handleError(th2,urlConn,callPayload,replyPayload);
				return;
			}
		}
		finally
		{
			// Closes any stream left open by an early exit; errors while closing are ignored.
			try { if (ostr != null) ostr.close(); if (istr != null) istr.close(); } catch (IOException ex) {}
			ostr= null; istr= null; urlConn= null;
		}
	}
	
	//-------------------------------------------------------------------------------
	// method
	//-------------------------------------------------------------------------------
	private void handleError(Throwable ex,HttpURLConnection ucn,SPLTAdapterInputStream in,SPLTAdapterOutputStream out)
		throws XcelleratorException
	{
		// Unless wsas.reporterror is exactly "true", the error propagates as an
		// XcelleratorException, with other throwables wrapped in one; with "true" the error is
		// written as a reply document and call then returns normally.
		String report= in.getProperty("wsas.reporterror");
		if (report == null)
		{
			if (ex instanceof XcelleratorException) throw (XcelleratorException)ex;
			throw new XcelleratorException(ex);
		}
		if (!report.equals("true"))
		{
			if (ex instanceof XcelleratorException) throw (XcelleratorException)ex;
			throw new XcelleratorException(ex);
		}
		
		// assemble XML message
		XMLTagAssembler xml= new XMLTagAssembler("wsasError","","xmlns=\"urn:com.sap.b1i.xcellerator:upltdoc\"",2000);
			int errCode= -1;
			// With no connection, or when the code cannot be read, errCode stays -1 and the
			// HTTPcode attribute is written empty.
			try { if (ucn != null) errCode= ucn.getResponseCode(); } catch (IOException ioex) {}
			String errCodeStr= "";
			if (errCode != -1) errCodeStr= "" + errCode;
			xml.appendAttribute("HTTPcode",errCodeStr);
			
			String responseMsg= null;
			try { if (ucn != null) responseMsg= ucn.getResponseMessage(); } catch (IOException ioex){}
			if (responseMsg == null) responseMsg= "";
			xml.appendAttribute("HTTPmsg",responseMsg);
			
			XMLTagAssembler exMsg= xml.attachTag("exceptionMsg");
				exMsg.appendContent(ex.toString());
			exMsg.close();
			
			XMLTagAssembler retData= xml.attachTag("returnData");
			String retDataStr= "";
			{
				InputStream err= null;
				// returnData holds whatever the connection's error stream still yields; without a
				// connection or an error stream it stays empty.
				if (ucn != null) err= ucn.getErrorStream();
				if (err != null)
				{
					String mimeType= ucn.getContentType();
					if (mimeType == null) { try { mimeType= URLConnection.guessContentTypeFromStream(err); } catch (IOException ioex) {} }
					
					PLTConvPool pool= BasicMessageInternal.getPLTConverterPool();
					PLTConvPool.ConvNode node= pool.getConvByMimeType(mimeType,true);
					String plType= node.plType;
					
					int read= 0;
					byte[] buffer= new byte[8096];
					ByteArrayOutputStream oStr= new ByteArrayOutputStream();
					try
					{
						do
						{
							// Copies until read returns 0 or -1; an IOException ends the copy and
							// keeps the bytes read so far.
							read= err.read(buffer);
							if (read > 0) oStr.write(buffer,0,read);
						}
						while (read > 0);
						oStr.close();
						err.close();
					}
					catch (IOException ioex) {}
					err= null;
					// ByteArrayOutputStream.toString decodes with the platform default charset.
					retDataStr= oStr.toString();
				}
			}
			retData.appendContent(retDataStr);
			retData.close();
			
		xml.close();
		StringBuffer result= xml.getResult();
		out.startXMLWrapperFragment(result);	
	}
	
	//-------------------------------------------------------------------------------
	// method
	//-------------------------------------------------------------------------------
	private void throwSoapFault(int httpCode,String httpMsg,String faultCode,String faultString,String detail)
		throws XcelleratorException
	{
		// Message layout: crlf, then "HTTP-code: 500;", crlf, "HTTP-message: ...;", crlf, "SOAP
		// faultcode: ...;", crlf, "SOAP faultstring: ...", with the detail added on further lines
		// only when present; the method always ends by throwing.
		StringBuffer msg= new StringBuffer();
		msg.append(crlf);
		msg.append("HTTP-code: " + httpCode);
		msg.append(";");
		msg.append(crlf);
		msg.append("HTTP-message: "); msg.append(httpMsg);
		msg.append(";");
		msg.append(crlf);
		msg.append("SOAP faultcode: "); msg.append(faultCode);
		msg.append(";");
		msg.append(crlf);
		msg.append("SOAP faultstring: "); msg.append(faultString);
		if (detail != null)
		{
			msg.append(";"); msg.append(crlf);
			msg.append("SOAP fault-detail (possibly XML-markup):");
			msg.append(crlf);
			msg.append(detail);
		}
		
		throw new XcelleratorException(107,msg.toString());
	}
	
	//-------------------------------------------------------------------------------
	// method
	//-------------------------------------------------------------------------------
	private void throwHttpFault(int httpCode,String httpMsg,Throwable th,byte[] payload,String encoding)
		throws XcelleratorException
	{
		// Each optional part (message, cause, body) is added only when non-null, each led by ";"
		// and a line separator; the method always ends by throwing.
		StringBuffer msg= new StringBuffer();
		msg.append(crlf);
		msg.append("HTTP-code: " + httpCode);
		if (httpMsg != null)
		{
			msg.append(";"); msg.append(crlf);
			msg.append("HTTP-message: "); msg.append(httpMsg);
		}
		if (th != null)
		{
			msg.append(";"); msg.append(crlf);
			msg.append("Exception: "); msg.append(th.toString());
		}
		if (payload != null)
		{
			String tmp= "";
			// For an unknown encoding name the exception text takes the place of the body, so the
			// fault is still raised.
			try { tmp= new String(payload,encoding); } catch (UnsupportedEncodingException ex) { tmp= ex.toString(); }
			msg.append(";"); msg.append(crlf);
			msg.append("Return-Data (possibly XML-markup): ");
			msg.append(crlf);
			msg.append(tmp);
		}
		
		throw new XcelleratorException(108,msg.toString());
	}
	
	//-------------------------------------------------------------------------------
	// method
	//-------------------------------------------------------------------------------
	private String removeXMLDeclAndDTD(byte[] payload,String encoding,int offsetOnUtf8)
		throws Exception
	{
		// alsoPIs is false here, so processing instructions after the declaration stay in the
		// text.
		return removeStuff(payload,encoding,offsetOnUtf8,false/*alsoPIs*/);
	}
	
	//-------------------------------------------------------------------------------
	// method
	//-------------------------------------------------------------------------------
	private String removeStuff(byte[] payload,String encoding,int offsetOnUtf8,boolean alsoPIs)
		throws Exception
	{
		String inStr= null;
		// The BOM offset is applied only for UTF-8; for other encodings the whole array is passed
		// to the decoder.
		if (encoding.equals("UTF-8")) inStr= new String(payload,offsetOnUtf8,payload.length - offsetOnUtf8,encoding);
		else inStr= new String(payload,encoding);
		
		// The text is changed only if the first '>' closes an XML declaration (it follows '?');
		// then everything up to the next '<' is dropped. Example: "<?xml version='1.0'?>\n<a/>"
		// becomes "<a/>".
		int ind= inStr.indexOf('>');
		if (ind == -1) return removeDTD(inStr,alsoPIs);
		
		if (inStr.charAt(ind - 1) != '?') return removeDTD(inStr,alsoPIs);
		
		inStr= inStr.substring(ind + 1);
		int beg= inStr.indexOf('<');
		if (beg == -1) return removeDTD(inStr,alsoPIs);
		
		return removeDTD(inStr.substring(beg),alsoPIs);
	}
	
	//-------------------------------------------------------------------------------
	// method
	//-------------------------------------------------------------------------------
	private String removeDTD(String remainder,boolean alsoPIs)
	{
		// Removes a DOCTYPE only when it starts the remaining text, cutting through the first '>'
		// and any text up to the next '<'. Example: "<!DOCTYPE a><a/>" becomes "<a/>".
		int ind= remainder.indexOf("<!DOCTYPE");
		if (ind == -1 || ind > 0) return removePIs(remainder,alsoPIs);
		
		ind= remainder.indexOf('>');
		if (ind == -1) return removePIs(remainder,alsoPIs);
		
		remainder= remainder.substring(ind + 1);
		
		ind= remainder.indexOf('<');
		if (ind == -1) return removePIs(remainder,alsoPIs);
		
		return removePIs(remainder.substring(ind),alsoPIs);
	}
	
	//-------------------------------------------------------------------------------
	// method
	//-------------------------------------------------------------------------------
	private String removePIs(String remainder,boolean doSo)
	{
		// When enabled, drops processing instructions at the start one after another: if the first
		// '<' begins "<?", it cuts through the next "?>" and repeats. Example: "<?p x?><?q?><a/>"
		// becomes "<a/>".
		if (!doSo) return remainder;
		
		int indP= remainder.indexOf("<?");
		if (indP == -1) return remainder;
		
		int indT= remainder.indexOf("<");
		if (indT < indP) return remainder;
		
		int ind= remainder.indexOf("?>");
		if (ind == -1) return remainder;
		
		return removePIs(remainder.substring(ind + 2/*skip "?>"*/),doSo);
	}
	
	//-------------------------------------------------------------------------------
	// method
	//-------------------------------------------------------------------------------
	/**
	 * interface to Xcellerator for initializing the Adapter, binding it to 
	 * runtime values<br><br>
	 * 
	 * Instance settings:
	 *
	 * <table border>
	 * 
	 * <tr><td>authentification</td><td>Authentification scheme (basic, x509)</td><td>n/a</td></tr>
	 * <tr><td>destHost</td><td>Host name to connect to</td><td>localhost</td></tr>
	 * <tr><td>destPath</td><td>Path after host name</td><td>n/a</td></tr>
	 * <tr><td>destPort</td><td>Port number to connect to</td><td>80 (https: 443)</td></tr>
	 * <tr><td>destProtocol</td><td>Protocol scheme (http, https)</td><td>http</td></tr>
	 * <tr><td>keyStoreURI</td><td>Pass-thru for address of the key store</td><td>n/a</td></tr>
	 * <tr><td>password</td><td>Basic password</td><td>n/a</td></tr>
	 * <tr><td>proxyHost</td><td>Proxy host name</td><td>n/a (no proxy)</td></tr>
	 * <tr><td>proxyPassword</td><td>Password of proxy</td><td>n/a</td></tr>
	 * <tr><td>proxyPort</td><td>Proxy port number</td><td>n/a</td></tr>
	 * <tr><td>proxyUser</td><td>User name of proxy</td><td>n/a</td></tr>
	 * <tr><td>query</td><td>Query string to be added to "destPath"</td><td>n/a</td></tr>
	 * <tr><td>tlsVersion</td><td>With "https:": version</td><td>TLS</td></tr>
	 * <tr><td>trustStoreURI</td><td>Pass-thru for address of the trust store</td><td>n/a</td></tr>
	 * <tr><td>user</td><td>Basic user name</td><td>n/a</td></tr>
	 *
	 * </table>
	 * 
	 * @param globalSettings global settings
	 * @param instanceSettings instance-level settings
	 * @param callback callback-interface to type system
	 * @param baseDir Xcellerator base directory
	 * 
	 * @wsas.nodoc 2
	 */
	@Override
	public void afterCreate(AdapterProperties globalSettings,AdapterProperties instanceSettings,AdapterCallback callback,String baseDir)
		throws XcelleratorException
	{
		initialize(instanceSettings);
	}
	
	//-------------------------------------------------------------------------------
	// method
	//-------------------------------------------------------------------------------
	private void initialize(AdapterProperties instanceSettings)
		throws XcelleratorException
	{
		// Once url is set this returns at once, so the settings passed by later afterCreate or
		// ping calls are ignored until mustDestroy clears url.
		if (url != null) return;
		
		destProtocol= instanceSettings.getProperty("destProtocol","http");
		destHost= instanceSettings.getProperty("destHost","localhost");
		// The default port depends on the protocol, compared ignoring case: 443 for https,
		// otherwise 80.
		destPort= instanceSettings.getProperty("destPort",destProtocol.equalsIgnoreCase("https") ? "443" : "80");
		destPath= instanceSettings.getProperty("destPath","");
		query= instanceSettings.getProperty("query","");
		proxyHost= instanceSettings.getProperty("proxyHost","");
		proxyPort= instanceSettings.getProperty("proxyPort","");
		proxyUser= instanceSettings.getProperty("proxyUser","");
		proxyPassword= instanceSettings.getProperty("proxyPassword","");
		authentification= instanceSettings.getProperty("authentification","");
		user= instanceSettings.getProperty("user","");
		password= instanceSettings.getProperty("password","");
		trustStoreURI= instanceSettings.getProperty("trustStoreURI","");
		keyStoreURI= instanceSettings.getProperty("keyStoreURI","");
		
		tlsVersion= instanceSettings.getProperty("tlsVersion","TLS");
		
		// assemble the url...
		{
			StringBuffer dst= new StringBuffer();
			
			dst.append(destProtocol.toLowerCase(Locale.ENGLISH));
			dst.append("://");
			dst.append(destHost);
			// An explicitly configured empty port leaves the port out of the URL.
			if (destPort.length() > 0) { dst.append(":"); dst.append(destPort); }
			if (destPath.length() > 0)
			{
				if (!destPath.startsWith("/")) dst.append("/");
				dst.append(destPath);
			}
			if (query.length() > 0)
			{
				dst.append("?");
				dst.append(query);
				hasQuery= true;
			}
			
			urlString= dst.toString();
		}
		
		// The second FINE entry lists method, scheme, proxy address and user names in the form
		// POST/scheme/host:port/proxyUser/user, without passwords.
		if (logger.isLoggable(Level.FINE))
		{
			logger.log(Level.FINE,"094",urlString);
			StringBuffer buf= new StringBuffer();
			buf.append("POST");
			buf.append("/");
			buf.append(authentification);
			buf.append("/");
			buf.append(proxyHost);
			buf.append(":");
			buf.append(proxyPort);
			buf.append("/");
			buf.append(proxyUser);
			buf.append("/");
			buf.append(user);
			logger.log(Level.FINE,"095",buf.toString());
		}
		try 
		{
			// use the system proxy settings
			System.setProperty("java.net.useSystemProxies", "true");
			
			url= new URL(urlString); 
		}
		catch (MalformedURLException ex) { throw new XcelleratorException(ex); }
		
		// A key store URI is passed only for x509 authentication; otherwise null is passed in its
		// place and the trust store and tlsVersion still go to the factory.
		if (destProtocol.equalsIgnoreCase("https"))
		{
			String ksu= null;
			if (authentification.equalsIgnoreCase("x509")) ksu= keyStoreURI;
			
			B1iSSLFactory fac= new B1iSSLFactory(user,ksu,password,trustStoreURI,null,tlsVersion);
			sslSocketFactory= fac.getFactory();
		}
	}
	
	//-------------------------------------------------------------------------------
	// method
	//-------------------------------------------------------------------------------
	private HttpURLConnection open(URL curr) throws IOException
	{
		HttpURLConnection urlConn= null;
		// With a proxyHost an explicit HTTP proxy is used; an empty proxyPort gives port -1, and a
		// non-numeric one makes Integer.parseInt throw NumberFormatException.
		if (proxyHost.length() > 0)
		{
			int port= -1;
			if (proxyPort.length() > 0) { port= Integer.parseInt(proxyPort); }
			Proxy proxy= new Proxy(Proxy.Type.HTTP,new InetSocketAddress(proxyHost,port));
			urlConn= (HttpURLConnection)curr.openConnection(proxy);
			
			// Proxy credentials are sent as Basic with the Base64 of "proxyUser:proxyPassword",
			// and only when proxyUser is set.
			if (proxyUser.length() > 0)
				urlConn.setRequestProperty("Proxy-Authorization","Basic " + Encryptor.encodeBase64(proxyUser + ":" + proxyPassword));
		}
		else { urlConn= (HttpURLConnection)curr.openConnection(); }
		
		// The Authorization header is added only when authentification equals "basic" ignoring
		// case; for x509 the client certificate comes through the key store given to the SSL
		// factory instead.
		if (authentification.length() > 0 && authentification.toLowerCase(Locale.ENGLISH).equals("basic"))
			urlConn.setRequestProperty("Authorization","Basic " + Encryptor.encodeBase64(user + ":" + password));
		
		return urlConn;
	}
	
	//-------------------------------------------------------------------------------
	// method
	//-------------------------------------------------------------------------------
	private String encode(String in) throws XcelleratorException
	{
		// Form encoding as UTF-8: for example a space becomes "+" and "&" becomes "%26".
		try { return URLEncoder.encode(in,"UTF-8"); } catch (UnsupportedEncodingException ex) { throw new XcelleratorException(ex); }
	}
	
	//-------------------------------------------------------------------------------
	// method
	//-------------------------------------------------------------------------------
	/**
	 * interface to Xcellerator for making the instance discardable<br><br>
	 *
	 * @wsas.nodoc 3
	 */ 
	@Override
	public void mustDestroy() throws XcelleratorException
	{
		// With url null, isUsable returns false and the next initialize reads the settings again.
		url= null;
	}
	
	//-------------------------------------------------------------------------------
	// method
	//-------------------------------------------------------------------------------
	/**
	 * interface to Xcellerator for destroy checking, if the tracked resource can 
	 * be discarded...<br><br>
	 *
	 * @return boolean true if resource is still usable...
	 *
	 * @wsas.nodoc 4
	 */ 
	@Override
	public boolean isUsable() { return (url != null); }
	
	//-------------------------------------------------------------------------------
	// method
	//-------------------------------------------------------------------------------
	/**
	 * interface to Xcellerator for redo<br><br>
	 *
	 * @param redoInfo redo information (ignored)
	 *
	 * @wsas.nodoc 5
	 */ 
	@Override
	public void redo(Object redoInfo) throws XcelleratorException { ; } 
	
	//-------------------------------------------------------------------------------
	// method
	//-------------------------------------------------------------------------------
	/**
	 * interface to Xcellerator for undo<br><br>
	 *
	 * @param undoInfo undo information (ignored)
	 *
	 * @wsas.nodoc 6
	 */
	@Override
	public void undo(Object undoInfo) throws XcelleratorException  { ; }
	
	//-------------------------------------------------------------------------------
	// method
	//-------------------------------------------------------------------------------
	/**
	 * interface to Xcellerator for ping<br><br>
	 * 
	 * This method will cause a HTTP HEAD request and return the HTTP result code.
	 * 
	 * @param glbSettings global settings
	 * @param instSettings instance settings
	 * @param baseDir Xcellerator base directory
	 *
	 * @wsas.nodoc 7
	 */
	@Override
	public PingResult ping(AdapterProperties glbSettings,AdapterProperties instSettings,String baseDir)
		throws XcelleratorException
	{
		// Uses only the base url: no query properties or custom headers, just the proxy and
		// Authorization headers that open adds.
		initialize(instSettings);
		HttpURLConnection urlConn= null;
		
		try
		{
			String resMsg= null;
			int httpCode= -1;
			try
			{
				urlConn= open(url);
				if (sslSocketFactory != null) { ((HttpsURLConnection)urlConn).setSSLSocketFactory(sslSocketFactory); }
				
				urlConn.setDoOutput(true);
				urlConn.setRequestMethod("HEAD");
				// The HEAD request is sent when the response code is requested.
				httpCode= urlConn.getResponseCode();
				resMsg= urlConn.getResponseMessage();
				urlConn= null;
			}
			catch (IOException ex)
			{
				// connection errors are reported with HTTP code -1
				PingResult result= setPingResult(-1,ex.toString());
				// The connection reference is dropped before returning the failure result.
				urlConn= null;
				return result;
			}
			return setPingResult(httpCode,resMsg);
		}
		finally { urlConn= null; }
	}
	
	//-------------------------------------------------------------------------------
	// method
	//-------------------------------------------------------------------------------
	private PingResult setPingResult(int httpCode,String msg)
		throws XcelleratorException
	{
		// Only 2xx counts as success. Example: 404 "Not Found" gives a failed result with text
		// "HTTP-Code: 404; message: Not Found" and fragment
		// "<httpcode>404</httpcode><resultmsg>Not Found</resultmsg>".
		boolean wasOk= false;
		
		if (httpCode >= 200 && httpCode < 300) wasOk= true;
		PingResult res= new PingResult(wasOk);
		
		StringBuffer resMsg= new StringBuffer();
		resMsg.append("HTTP-Code: " + httpCode);
		resMsg.append("; message: ");
			if (msg != null) resMsg.append(msg);
		res.setResultTxt(resMsg.toString());
		
		StringBuffer resBuf= new StringBuffer();
		resBuf.append("<httpcode>");
			resBuf.append(httpCode);
		resBuf.append("</httpcode>");
		
		resBuf.append("<resultmsg>");
			// The message passes through ExpandEntities only for the XML fragment; the plain
			// result text keeps the raw message.
			if (msg != null) { msg= ExpandEntities.expandEntities(msg); resBuf.append(msg); }
		resBuf.append("</resultmsg>");
		res.setResultXmlFragment(resBuf.toString());
		
		return res;
	}
	
	//-------------------------------------------------------------------------------
	// method
	//-------------------------------------------------------------------------------
	/**
	 * interface to Xcellerator<br><br>
	 * @return Name as which the adapter passes itself to Xcellerator
	 *
	 * @wsas.nodoc 8
	 */
	@Override
	public String adapterName() { return "WSAS"; }
	
	//-------------------------------------------------------------------------------
	// method
	//-------------------------------------------------------------------------------
	/**
	 * interface to Xcellerator<br><br>
	 * 
	 * @return Version of the adapter
	 * 
	 * @wsas.nodoc 9
	 */
	@Override
	public String getVersion() { return "1.1.1"; }
	
	//-------------------------------------------------------------------------------
	// method
	//-------------------------------------------------------------------------------
	/**
	 * interface to Xcellerator<br><br>
	 * 
	 * @param version Version to check for
	 * @return Can the adapter deal with XML, which comes in a version less-or-equal
	 * to the version stated as parameter?
	 *
	 * @wsas.nodoc 10
	 */
	@Override
	public boolean isCompatibleTo(String version) { return true; }
}
