/*
 * Sends one outbound HTTP or HTTPS request per call and turns the response into the reply payload.
 * call first builds the method and full URL from the configured base (urlString, set by
 * initialize) plus per-message properties. open then creates the connection with proxy and
 * basic-auth headers, callOutbound sets method, SSL factory, custom headers and body, and
 * callInbound types and copies the reply. Cookies from Set-Cookie headers collect in the shared
 * Bakery and are resent; with userdef authentication a logon flow builds a logon request whose
 * cookies are reused, and a 401 triggers one logon and resend. initialize must have run, through
 * afterCreate or ping, before call; failures go through handleError, which rethrows or writes an
 * error XML reply.
 */
package com.sap.b1i.xcl_htta;

import com.sap.b1i.bizprocessor.BFProperties;
import com.sap.b1i.bizprocessor.BMException;
import com.sap.b1i.bizprocessor.BasicMessageInternal;
import com.sap.b1i.bizprocessor.BizProcMessage;
import com.sap.b1i.bizprocessor.PLTConvPool;
import com.sap.b1i.bizprocessor.Utilities;
import com.sap.b1i.bpc_tools.XSS;
import com.sap.b1i.dblayer.DBLayer;
import com.sap.b1i.utilities.Encryptor;
import com.sap.b1i.utilities.ExpandEntities;
import com.sap.b1i.utilities.PackageLogger;
import com.sap.b1i.utilities.PseudoGUID;
import com.sap.b1i.utilities.XMLTagAssembler;
import com.sap.b1i.xcellerator.AdapterCallback;
import com.sap.b1i.xcellerator.AdapterProperties;
import com.sap.b1i.xcellerator.B1iAdapterInputProperties;
import com.sap.b1i.xcellerator.B1iSSLFactory;
import com.sap.b1i.xcellerator.IPOStepURI;
import com.sap.b1i.xcellerator.PassiveBiDirInteractionUPLT;
import com.sap.b1i.xcellerator.PingResult;
import com.sap.b1i.xcellerator.UPLTAdapterInputStream;
import com.sap.b1i.xcellerator.UPLTAdapterOutputStream;
import com.sap.b1i.xcellerator.XcelleratorException;
import com.sap.b1i.xcl_http.BizFlowExecutor;

import java.io.ByteArrayInputStream;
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
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.StringTokenizer;
import java.util.TreeMap;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocketFactory;

/**
 * One instance keeps configuration, the cookie jar, the cached logon data message and the request
 * timing fields across calls; the timing fields belong to the instance, so calls sharing an
 * instance share them.
 */
public class HTTAAdapter implements PassiveBiDirInteractionUPLT
{

    private String              destProtocol;        // target protocol
    private String              destHost;            // target host, without
                                                       // port #
    private String              destPort;            // target port
    private String              destPath;            // target path
    private String              query;               // optional query string
    private String              proxyHost;           // proxy host
    private String              proxyPort;           // port to access proxy
    private String              proxyUser;           // proxy user
    private String              proxyPassword;       // password for proxy access
    /**
     * Upper-cased in initialize, default POST; a non-empty htta.method message property overrides
     * it per call.
     */
    private String              method;              // to be used HTTP method
    /**
     * Lower-cased in initialize, so comparisons against "basic", "x509" and "userdef" ignore the
     * configured case.
     */
    private String              authentification;    // authentification type
                                                       // (basic, x509, userdef, none)
    private String              user;                // user for
                                                       // authentification (if
                                                       // any)
    private String              password;            // password for
                                                       // authentification (if
                                                       // any)
    private String              trustStoreURI;       // trust store URI for SSL
                                                       // connection, if any
    private String              keyStoreURI;         // key store URI for SSL
                                                       // connection, if any
    private String              onChallenge;         // logon flow to be
                                                       // run in case of
                                                       // Cookie authentication
    private String              userData;
    /**
     * Defaults to "TLS" and is handed to B1iSSLFactory when the protocol is https.
     */
    private String              tlsVersion;
    /**
     * Also serves as the initialized marker: initialize returns at once when it is non-null, so
     * settings are read only on the first call.
     */
    private String              urlString = null;                                 // final - not changing - URL
                                                                                  // (without method,
                                                                                  // query, and payload)
    private SSLSocketFactory    sslSocketFactory = null;
    /**
     * Shared by every call on this instance and by logon challenges; its public methods are
     * synchronized.
     */
    private Bakery              bakery = new Bakery();                            // stores the cookies
    /**
     * Built lazily by getLogonRequestMessage on first use and reused for later logons.
     */
    private BizProcMessage      logonDataMessage = null;                          // configuration data for logon,
                                                                                  // as obtained via property settings
    private static Logger       logger = PackageLogger.getLogger("com.sap.b1i.xcellerator", "XcelleratorMsgs");
    private static String       crlf = System.getProperty("line.separator");
    /**
     * Static, so the last instance to run initialize sets it for all instances; it suppresses
     * sending jar cookies unless authentication is userdef.
     */
    private static volatile boolean noCookies = false;
    /**
     * Set in open when a connection is created; read when the timing line is logged.
     */
    private long                requestStartTime;
    /**
     * Set when a reply has been read in callInbound or when handleError starts.
     */
    private long                responseEndTime;

    /**
     * Cookie jar keyed by cookie name; the joined Cookie header value is cached and rebuilt only
     * after a change, tracked by the moldy flag.
     */
    private class Bakery
    {
        /**
         * TreeMap keeps names sorted, so the compiled header lists cookies in name order, and a
         * cookie with a known name replaces its earlier value.
         */
        private TreeMap<String, String> nv = new TreeMap<String, String>();
        /**
         * Stays null until the first cookie is stored, which callers of getCookieValues read as no
         * session yet.
         */
        private String  compiledValue = null;
        /**
         * Cookie names only, comma separated, for toString; values are left out of it.
         */
        private StringBuffer  toStr = new StringBuffer();
        /**
         * Starts stale so the first read compiles the current state.
         */
        private boolean moldy = true;

        @Override
        public synchronized String toString()
        {
            if (moldy)
            {    reBake();
            }
            return toStr.toString();
        }
        
        /**
         * Parses one Set-Cookie header value: attributes after the first ';' are dropped and the
         * rest is split at the first '='. Example: "sid=ab=c; Path=/; HttpOnly" becomes name "sid"
         * and value "ab=c". Values without '=' or with a blank name are ignored and leave the
         * cache as it is.
         */
        synchronized void setCookieValue(String value)
        {
            int deli = value.indexOf(';');
            if (deli != -1)
                value = value.substring(0, deli);

            deli = value.indexOf('=');
            if (deli == -1)
                return;
            
            String name = value.substring(0, deli);
            name = name.trim();
            if (name.isEmpty())
                return;
            
            String val = value.substring(deli + 1);
            val = val.trim();
            
            nv.put(name, val);
            moldy = true;
        }

        /**
         * Returns "name=value" pairs joined by "; ", or null before any cookie was stored.
         */
        synchronized String getCookieValues()
        {
            if (moldy)
            {    reBake();    
            }
            return compiledValue;
        }

        /**
         * Runs under the caller's lock. Example: entries b=2 and a=1 give compiledValue "a=1; b=2"
         * and toStr "a, b".
         */
        private void reBake()
        {
            boolean first = true;
            StringBuffer slices = new StringBuffer();
            toStr = new StringBuffer();

            Set<Map.Entry<String, String>>  entries = nv.entrySet();
            Iterator<Map.Entry<String, String>>  it = entries.iterator();
            while (it.hasNext()) 
            {
               Map.Entry<String, String> curr = it.next();
               
                if (!first) 
                {    
                    slices.append("; ");
                    toStr.append(", ");
                }
                                
                slices.append(curr.getKey());
                slices.append("=");
                slices.append(curr.getValue());

                toStr.append(curr.getKey());
                first = false;
            }

            // With an empty map the previous compiledValue stays, which is null when nothing was
            // ever stored.
            if (!first)
            {    compiledValue = slices.toString();
            }
            
            moldy = false;
        }

    }
    
       
    /**
     * A non-empty htta.method wins; example "patch" becomes "PATCH", which callOutbound then sends
     * as POST with override headers. The configured method is used as is since initialize already
     * upper-cased it.
     */
    private String buildMethod(BFProperties inProps)
    {
        String effectiveMethod = inProps.getProperty("htta.method");
        if (effectiveMethod == null || effectiveMethod.isEmpty())
        {    effectiveMethod = method;
        }
        else
        {    effectiveMethod = effectiveMethod.toUpperCase(Locale.ENGLISH);        // make sure we are upper case
        }
        return effectiveMethod;
    }

    private void buildUrl(BFProperties inProps, StringBuffer resUrl)
    {
        resUrl.append(urlString);
        String destPath = inProps.getProperty("htta.destpath");
        if (destPath != null && !destPath.isEmpty())
        {    if (!destPath.startsWith("/"))
                resUrl.append("/");
            resUrl.append(destPath);
        }
    }
    
    /**
     * The configured query string is appended verbatim, then each property named "querykey.<name>"
     * adds name=value with only the value URL-encoded through encode. Example: query "a=1" and
     * querykey.b = "x y" give "?a=1&b=" followed by the encoded "x y"; a null value leaves "b=".
     * Returns whether a '?' has been written, so later parts know to use '&'.
     */
    private boolean appendQueryString(BFProperties inProps, StringBuffer resUrl) throws XcelleratorException
    {
        boolean hasQuery = false;
        if (query.length() > 0)
        {    resUrl.append("?");
            resUrl.append(query);
            hasQuery = true;
        }
        String[] propNames = inProps.enumProperties(1);
        for (int i = 0; i < propNames.length; i++)
        {
            if (propNames[i].startsWith("querykey."))
            {
                if (hasQuery)
                    resUrl.append("&");
                else
                    resUrl.append("?");
                hasQuery = true;
                // Strips the 9-character "querykey." prefix.
                String currProp = propNames[i].substring(9);
                String value = inProps.getProperty(propNames[i]);
                resUrl.append(currProp);
                resUrl.append("=");
                if (value != null)
                    resUrl.append(encode(value));
            }
        }
        return hasQuery;
    }
    
    /**
     * For the "ure" payload type with GET, the body is read from istr, decoded as UTF-8 and
     * appended unencoded as further query parameters, since a GET request carries no body here.
     * Other type and method pairs leave the URL and stream untouched and return hasQuery
     * unchanged.
     */
    private boolean appendURLEncodedPayload(InputStream istr, String plType, StringBuffer resUrl, String effectiveMethod, boolean hasQuery) throws IOException
    {
        if (plType.equals("ure") && effectiveMethod.equals("GET"))
        {
            byte[] buffer = new byte[8096];
            ByteArrayOutputStream ostr = new ByteArrayOutputStream();
            while (istr.available() > 0)
            {    int read = istr.read(buffer);
                ostr.write(buffer, 0, read);
            }
            ostr.close();
            
            String qStr = new String(ostr.toByteArray(), "UTF-8");

            if (hasQuery)
                resUrl.append("&");
            else
                resUrl.append("?");
            resUrl.append(qStr);
            ostr = null;
            hasQuery = true;
        }
        
        return hasQuery;
    }
    /**
     * returns: [0]= explicitContentHeader, [1] = doGzip
     */
    private boolean[] setHttpHeaders(BFProperties inProps, URLConnection urlConn)
    {
        // Each "httpheader.<name>" message property becomes a request header, with exceptions: an
        // empty Content-Type is skipped, and Content-Encoding and Accept-Encoding are not copied
        // but turned into gzip flags, written once at the end. htta.gzip=true sets both flags, but
        // an explicit header overrides its flag: htta.gzip=true with
        // httpheader.Content-Encoding=identity sends plain data while still asking for a gzip
        // reply.
        boolean explicitContentHeader = false;
        boolean overrideCookie = false;   // means: user has bring his own cookie info
        boolean sndGzip = false;
        boolean rcvGzip = false;
        String doGzipS = inProps.getProperty("htta.gzip");
        if (doGzipS == null) doGzipS = "";
        if (doGzipS.equals("true"))
        {    sndGzip = true;
            rcvGzip = true;
        }

        String[] propNames = inProps.enumProperties(1);
        for (int i = 0; i < propNames.length; i++)
        {    if (propNames[i].startsWith("httpheader."))
            {
                String currProp = propNames[i];
                // Strips the 11-character "httpheader." prefix; the rest keeps its case as the
                // header name.
                String key = currProp.substring(11);
                String value = inProps.getProperty(currProp);
                // A non-empty Content-Type tells writeData not to set its own, and it still falls
                // through to be added as a header.
                if (key.toLowerCase(Locale.ENGLISH).equals("content-type"))
                {    if (value.length() > 0)
                        explicitContentHeader = true;
                    else
                        continue;
                }

                if (key.toLowerCase(Locale.ENGLISH).equals("content-encoding"))
                {
                    if (value.toLowerCase(Locale.ENGLISH).equals("gzip"))
                        sndGzip = true;
                    else
                        sndGzip = false;
                }
                else if (key.toLowerCase(Locale.ENGLISH).equals("accept-encoding"))
                {
                    if (value.toLowerCase(Locale.ENGLISH).contains("gzip"))
                        rcvGzip = true;
                    else
                        rcvGzip = false;
                }
                else
                {    if (key.toLowerCase(Locale.ENGLISH).equals("cookie"))
                    overrideCookie = true;
                
                    // A Cookie header from properties sets overrideCookie so the jar's cookies are
                    // left out of this request. addRequestProperty adds a value rather than
                    // replacing, so a header also set in open, such as Authorization, may then
                    // carry two values.
                    urlConn.addRequestProperty(key, value);
                }
            }
        }

        if (!overrideCookie)
        {
            String cookieVal = bakery.getCookieValues();
            // Jar cookies go out for userdef authentication regardless of noCookies, otherwise
            // only when noCookies is false.
            if (cookieVal != null && (authentification.equals("userdef") || !noCookies))
                urlConn.setRequestProperty("Cookie", cookieVal);
        }

        if (sndGzip)
        {    urlConn.setRequestProperty("Content-Encoding", "gzip");
        }
        
        // This only asks for gzip; callInbound decides on decompression from the reply's
        // Content-Encoding header.
        if (rcvGzip)
        {    urlConn.setRequestProperty("Accept-Encoding", "gzip");
        }
        
        // The Content-Type flag and the send-gzip flag are returned together in one array; the
        // receive flag is needed only inside this method.
        boolean[] ret = new boolean[2];
        ret[0] = explicitContentHeader;
        ret[1] = sndGzip;
        return ret;
    }

    /**
     * 
     * @param urlConn
     * @param outProps  if not-null, headers are stored in properties in this object
     * @param headerS  if not-null, all headers are returned in this object in x-www-form-urlencoded format
     */
    private void getHttpHeaders(URLConnection urlConn, BFProperties outProps, StringBuffer headerS)
    {
        // Walks the reply headers; the entry with a null name, which HttpURLConnection uses for
        // the status line, is skipped. Several values of one header are joined with ',' (';' for
        // Set-Cookie) into one outProps property "httpheader.<name>", while headerS gets one
        // URL-encoded name=value pair per value. Example: Set-Cookie "a=1; Path=/" and "b=2" give
        // property "a=1; Path=/;b=2" and two Set-Cookie pairs. Each Set-Cookie value also updates
        // the bakery, even when both outputs are null.
        boolean outerFirst = true;
        Map headers = urlConn.getHeaderFields();                        // String, List<String>
        Set entries = headers.entrySet();
        Iterator it = entries.iterator();
        while (it.hasNext())
        {    Map.Entry curr = (Map.Entry)it.next();
            if (curr == null)
                continue;
            String headerName = (String)curr.getKey();
            if (headerName == null || headerName.length() == 0)
                continue;
            List values = (List)curr.getValue();
            StringBuffer valueList = new StringBuffer();
            boolean innerFirst = true;
            Iterator it2 = values.iterator();
            while (it2.hasNext())
            {
                // '&' is written before every pair except the first one of the whole result,
                // across header names.
                if (!outerFirst || !innerFirst)
                {    if (headerS != null)  headerS.append("&");
                }
                outerFirst = false;
                
                String currVal = (String)it2.next();
                if (currVal == null)
                    currVal = "";
                if (innerFirst)
                    innerFirst = false;
                else
                {    if (headerName.toLowerCase(Locale.ENGLISH).equals("set-cookie"))
                        valueList.append(";");
                    else
                        valueList.append(",");
                }
                valueList.append(currVal);
                
                if (headerS != null)
                {
                    headerS.append(Utilities.encode(headerName));
                    headerS.append("=");
                    headerS.append(Utilities.encode(currVal));
                }
                
                if (headerName.toLowerCase(Locale.ENGLISH).equals("set-cookie"))
                {    bakery.setCookieValue(currVal);
    }
            }
            if (outProps != null)
                outProps.setProperty("httpheader." + headerName, valueList.toString(), true, true);
        }
    }

    /**
     * determines the payload type of the reply based on the MIME
     * type reported in the header.
     * 
     * Parameters:
     * -----------
     * inProps - input properties (forced/default payload type, encoding)
     * replyPayload - all action is on this object
     * urlConn - connection (untyped)
     * istr - input stream (untyped)
     * @throws XcelleratorException 
     * @throws IOException 
     */
    private void determineReplyPayloadType( B1iAdapterInputProperties inProps, 
                                            UPLTAdapterOutputStream replyPayload,
                                            URLConnection urlConn, InputStream istr )
                                        throws XcelleratorException, IOException
    {
        // Precedence: a non-empty htta.returnpltypeforce, then the reply's Content-Type, then a
        // type guessed from the stream's first bytes, then a non-empty htta.returnpltypedefault,
        // else "bin". An empty forced type counts as absent. htta.returnencoding applies only to
        // the forced and default cases; with a MIME type its charset parameter is used instead.
        String enforce = inProps.getProperty("htta.returnpltypeforce");
        String retEnc  = inProps.getProperty("htta.returnencoding");
        if (enforce != null)
        {
            if (enforce.length() > 0)
            {    replyPayload.statePlType(enforce);
                if (retEnc != null)
                {    replyPayload.stateEncoding(retEnc);
                }
            }
            else
                enforce = null;
        }

        
        if (enforce == null)
        {    String mimeType = urlConn.getContentType();
            if (mimeType == null)
                mimeType = URLConnection.guessContentTypeFromStream(istr);
            if (mimeType == null)
            {
                String defaulting = inProps.getProperty("htta.returnpltypedefault");
                if (defaulting != null)
                {
                    if (defaulting.length() > 0)
                    {    replyPayload.statePlType(defaulting);
                    if (retEnc != null)
                        replyPayload.stateEncoding(retEnc);
                    }
                    else
                        replyPayload.statePlType("bin");
                }
                else
                    replyPayload.statePlType("bin");
            }
            else
            {
                String lowerCase = mimeType.toLowerCase(Locale.ENGLISH);
                // Example: "text/xml; Charset=UTF-8; x=y" is searched in lower case, so the
                // substring after "charset=" is "UTF-8; x=y" in its original case, and the
                // tokenizer keeps "UTF-8".
                int encodingStart = lowerCase.indexOf("charset=");
                if (encodingStart != -1)
                {    retEnc = mimeType.substring(encodingStart + 8);
                    StringTokenizer stk = new StringTokenizer(retEnc, " ;");
                    if (stk.hasMoreElements())
                        retEnc = stk.nextToken();
                }
                else
                {    retEnc = null;
                }

                // The pool maps the full MIME type string to the payload type stated for the
                // reply.
                PLTConvPool pool = com.sap.b1i.bizprocessor.BasicMessageInternal.getPLTConverterPool();
                PLTConvPool.ConvNode node = pool.getConvByMimeType(mimeType, true);
                replyPayload.statePlType(node.plType);
                if (retEnc != null)
                {    replyPayload.stateEncoding(retEnc);
                }
            }
        }
    }    

    /**
     * The content type is built from mimeType plus an optional charset, e.g. "text/xml" and
     * "UTF-8" give "text/xml; charset=UTF-8", and is set only when no non-empty Content-Type came
     * from properties.
     */
    private void writeData(String mimeType, String encoding, InputStream istr, URLConnection urlConn, boolean explicitContentHeader, boolean doGzip) throws IOException
    {
        OutputStream ostr = null;
        OutputStream outR = null;
        byte[] buffer = new byte[8096];
        
        try 
        {
            
            StringBuffer contentType = new StringBuffer();
            contentType.append(mimeType);
            if (encoding != null)
            {    contentType.append("; charset=");
                contentType.append(encoding);
            }

            if (!explicitContentHeader)
            {    urlConn.setRequestProperty("Content-type", contentType.toString());
            }

            // getOutputStream connects, so every request header, including those from
            // setHttpHeaders and the one above, must be set before this point; HttpURLConnection
            // refuses new request properties once connected.
            ostr = urlConn.getOutputStream();
            // With syncFlush true, flush pushes compressed bytes out; closing the gzip stream in
            // finally writes the gzip trailer and also closes the wrapped ostr.
            if (doGzip)
                outR = new GZIPOutputStream(ostr, true);
            else
                outR = ostr;
            
            // Copies while available() reports bytes waiting, which for the ByteArrayInputStream
            // used by doLogonChallenge is the whole remaining payload.
            while (istr.available() > 0)
            {    int read = istr.read(buffer);
                outR.write(buffer, 0, read);
    }

                outR.flush();
        }
        finally
        {
            if (outR != null) outR.close();
            if (ostr != null) ostr.close();
        }
    }

    /**
     * Copies the reply body to the payload in 8096-byte chunks until read reports end of stream
     * (-1) or returns 0.
     */
    private void readData(UPLTAdapterOutputStream replyPayload, InputStream istr) throws IOException, XcelleratorException
    {
        byte[] buffer = new byte[8096];
        while (true)
        {
            int read = istr.read(buffer);
            if (read > 0)
            {    replyPayload.appendData(buffer, 0, read);
            }
            if (read <= 0)
                break;
        }
    }

    /**
     * Computes the method and full URL for one request; the method comes back through the
     * StringBuffer argument because the URL is the return value, so callers pass an empty buffer.
     * Order matters: base and path first, then configured and querykey parameters, then a
     * URL-encoded GET payload, each later part choosing '?' or '&' from hasQuery.
     */
    private URL callInit(InputStream istr, BFProperties inProps, String plType, StringBuffer method)
                throws XcelleratorException, IOException
    {
            String effectiveMethod = buildMethod(inProps);
            
            StringBuffer resUrl = new StringBuffer();
            buildUrl(inProps, resUrl);

            boolean hasQuery;
            hasQuery = appendQueryString(inProps, resUrl);
            hasQuery = appendURLEncodedPayload(istr, plType, resUrl, effectiveMethod, hasQuery);

            // Throws MalformedURLException for an unparseable result, e.g. an unknown protocol.
            URL currUrl = new URL(resUrl.toString());
            method.append(effectiveMethod);
            return currUrl;
    }
    
    /**
     * Sets method, SSL factory, headers and body on a connection from open, in this order since
     * writing the body connects. PATCH and MERGE go out as POST with both override headers,
     * because HttpURLConnection.setRequestMethod accepts only the standard methods it knows.
     */
    private void callOutbound(HttpURLConnection urlConn, String effectiveMethod, BFProperties inProps, String mimeType, String encoding, InputStream istr) throws IOException
    {
            // Output is enabled regardless of method; a body is written only for the methods
            // listed below.
            urlConn.setDoOutput(true);

            if (effectiveMethod.equals("PATCH") || effectiveMethod.equals("MERGE"))
            {    urlConn.setRequestMethod("POST");
                urlConn.setRequestProperty("X-HTTP-Method-Override", effectiveMethod);
                urlConn.setRequestProperty("X-HTTP-METHOD", effectiveMethod);
            }
            else
            {    urlConn.setRequestMethod(effectiveMethod);
            }

            // Non-null only for https destinations, so the connection is then an
            // HttpsURLConnection.
            if (sslSocketFactory != null)
            {    HttpsURLConnection curr = (HttpsURLConnection)urlConn;
                curr.setSSLSocketFactory(sslSocketFactory);
            }
            
            boolean[] res = setHttpHeaders(inProps, urlConn);
            boolean explicitContentHeader = res[0];
            boolean doGzip = res[1];
            
                // DELETE, GET, HEAD and OPTIONS go out without a body and leave the input stream
                // unread.
                if (effectiveMethod.equals("POST") || effectiveMethod.equals("PUT") 
                    || effectiveMethod.equals("TRACE") || effectiveMethod.equals("PATCH")
                    || effectiveMethod.equals("MERGE"))
                {
                    // GET, HEAD and OPTIONS do not have a content
                  writeData(mimeType, encoding, istr, urlConn, explicitContentHeader, doGzip);
                }
    }
    
    /**
     * Called by call only after a 2xx status. The reply type is set before headers and body are
     * copied; headers go into reply properties and the bakery, and the body is read only for POST,
     * GET, TRACE, HEAD and PUT, so DELETE, OPTIONS, PATCH and MERGE replies keep no data.
     */
    private void callInbound(URLConnection urlConn, String effectiveMethod, UPLTAdapterInputStream callPayload, UPLTAdapterOutputStream replyPayload) throws IOException, XcelleratorException
    {
        InputStream istr = null;
        try 
        {    istr = urlConn.getInputStream();
            // callPayload supplies the htta.returnpltypeforce, htta.returnpltypedefault and
            // htta.returnencoding properties.
            determineReplyPayloadType(callPayload, replyPayload, urlConn, istr);

            //
            // copy all HTTP headers into the return properties area
            //
            
            StringBuffer httpHeadersS = new StringBuffer();
            getHttpHeaders(urlConn, replyPayload.getProperties(), httpHeadersS);
            // The "httpheaders" property holds the full header list as one form-encoded string,
            // besides the single "httpheader.<name>" properties.
            replyPayload.setProperty("httpheaders", httpHeadersS.toString());
            
            //
            // only for these methods the reply may have data:
            //
            if (effectiveMethod.equals("POST") || effectiveMethod.equals("GET")
                    || effectiveMethod.equals("TRACE") || effectiveMethod.equals("HEAD")
                    || effectiveMethod.equals("PUT"))
            {
                InputStream inpStr = null;
                String cEnc = urlConn.getHeaderField("Content-Encoding");
                if (cEnc == null)  cEnc = "";
                // Case-sensitive match, so only the exact value "gzip" triggers decompression.
                if (cEnc.equals("gzip"))
                {    inpStr = new GZIPInputStream(istr);
                }
                else
                    inpStr = istr;
                readData(replyPayload, inpStr);
            }
            // Set only when the reply was read completely; on failure handleError sets it.
            responseEndTime = System.currentTimeMillis();
        }
        finally
        {
            if (istr != null) 
                istr.close();
            istr = null;
        }
    }


    /**
     * Appends one bfa:property element with name and value attributes to the logon data document.
     */
    private static void addProperty(XMLTagAssembler parent, String name, String value)
    {
        XMLTagAssembler newElem = parent.attachTag("bfa:property");
        newElem.appendAttribute("name", name);
        newElem.appendAttribute("value", value);
        newElem.close();
    }
    
    /**
     * Runs the on_challenge flow to produce the logon request message. On first use the
     * configuration is written as a "prp" property document and cached in logonDataMessage; it
     * carries "$password$" and "$proxyPassword$" placeholders, so the flow itself sees no real
     * passwords. Each call runs the flow, replaces the placeholders in its output, and converts
     * the result from XML text to the payload type the flow declared.
     */
    private BizProcMessage getLogonRequestMessage() throws XcelleratorException, UnsupportedEncodingException,   BMException
    {
        if (logonDataMessage == null)
        {
            XMLTagAssembler oDoc = new XMLTagAssembler( "bfa:io", "UTF-8", 
                                        "xmlns:bfa=" + "\"urn:com.sap.b1i.bizprocessor:bizatoms\"",
                                        2000);
            oDoc.appendAttribute("xmlns:xsi", "http://www.w3.org/2001/XMLSchema-instance");
            oDoc.appendAttribute("xsi:schemaLocation", "urn:com.sap.b1i.bizprocessor:bizatoms ../../com.sap.b1i.system/xsd/property_pltype.xsd");
            oDoc.appendAttribute("pltype", "prp");
            
            addProperty(oDoc, "destProtocol", destProtocol);
            addProperty(oDoc, "destHost", destHost);
            addProperty(oDoc, "destPort", destPort);
            addProperty(oDoc, "destPath", destPath);
            addProperty(oDoc, "query", query);
            addProperty(oDoc, "proxyHost", proxyHost);
            addProperty(oDoc, "proxyPort", proxyPort);
            addProperty(oDoc, "method", method);
            addProperty(oDoc, "authentification", authentification);
            addProperty(oDoc, "user", user);
            addProperty(oDoc, "password", "$password$");
            addProperty(oDoc, "proxyUser", proxyUser);
            addProperty(oDoc, "proxyPassword", "$proxyPassword$");
            addProperty(oDoc, "trustStoreURI", trustStoreURI);
            addProperty(oDoc, "keyStoreURI", keyStoreURI);
            addProperty(oDoc, "on_challenge", onChallenge);
            addProperty(oDoc, "userdata", userData);
            
            oDoc.close();
            
            String resStr = oDoc.getResult().toString();
            
            //
            // now build the logon data message from the result
            //
            
            byte[] inMsgB = resStr.getBytes("UTF-8");
            logonDataMessage = new BizProcMessage(inMsgB);
        }
        
        //
        // run the on_challenge step and return the payload
        //
        
        BizFlowExecutor exec = new BizFlowExecutor();
        String tid = PseudoGUID.getPseudoGUIDSequenceKey();
        BizProcMessage outMsg = exec.execute(onChallenge, logonDataMessage, tid, false);

        byte[] outMsgB = outMsg.getMSGPayload();
        // The placeholders are replaced in the payload text, with passwords entity-expanded
        // because the text is XML at this point; the flow must copy the placeholders literally
        // into its output for this to take effect.
        String outMsgS = new String(outMsgB, "UTF-8");
        //
        // post processing: replace passwords
        //
                                       
        String outMsgS1 = outMsgS.replace("$password$", ExpandEntities.expandEntities(password));
        String outMsgS2 = outMsgS1.replace("$proxyPassword$", ExpandEntities.expandEntities(proxyPassword));
        outMsgB = outMsgS2.getBytes("UTF-8");
        
        String plType = outMsg.getProperty("bpm.pltype");
        if (plType == null)     // if no property was set, assume XML
            plType = "xml";
        outMsg.setMsgPayload(outMsgB, "xml");
        outMsg.convert2PayloadType(plType, null);                   // convert to what it really is
        
        return outMsg;
    }

    /*
     * --------------------------------------------------------------------------
     * doLogonChallenge
     * 
     * runs the logon challenge: the on_challenge step builds the
     * logon request from the logon data message (logonDataMessage),
     * which is then sent to the destination. On success (2xx)
     * the return code is returned, and any session cookies 
     * saved.<br>
     * If the call fails with 401, an 
     * XcelleratorException 210 is thrown, any other error 
     * results in XcelleratorException 211.
     * 
     * pre-conditions:
     * 
     * - bakery is Ok
     * 
     * post-conditions
     * 
     * - bakery has new cookies (if provided)
     * - logonDataMessage was created
     * 
     * 
     */
     private int doLogonChallenge() throws XcelleratorException, IOException, BMException
     {
         // The logon message's own properties drive the request: its htta.method, htta.destpath,
         // querykey and httpheader properties shape URL and headers as for a normal call, and its
         // payload becomes the body. The same byte stream feeds callInit and callOutbound; for a
         // "ure" GET request callInit reads it into the URL.
         BizProcMessage inMsg = getLogonRequestMessage();
         BFProperties inProps = inMsg.setBFProperties(null);
         String plType = inMsg.getPayloadType();
         String mimeType = inMsg.getMIMEType();
         String encoding = inMsg.getAppliedEncodingToXXX();
         byte[] inMsgB = inMsg.getMSGPayload();
         ByteArrayInputStream istr = new ByteArrayInputStream(inMsgB);
         StringBuffer effectiveMethod = new StringBuffer();
         URL logonUrl = callInit(istr, inProps, plType, effectiveMethod);
         HttpURLConnection urlConn = open(logonUrl);
         try
         {
         callOutbound(urlConn, effectiveMethod.toString(), inProps, mimeType, encoding, istr);
         int status = urlConn.getResponseCode();
         if (status == 401)
             throw new XcelleratorException(210);
         else if (status < 200 || status >= 300)
             throw new XcelleratorException(211, "" + status + ", " + urlConn.getResponseMessage());
         
         /*
          * whatever: save any session cookies and that's it!
          */

         getHttpHeaders(urlConn, null, null);
         return status;
         }
         finally
         {
             // Released in every case, including the 210 and 211 exceptions.
             urlConn.disconnect();
         }
     }

    /**
     * Three paths by authentication: non-userdef sends once; userdef without cookies logs on
     * first, then sends once; userdef with cookies sends, and on 401 disconnects, logs on again
     * and resends once. A non-2xx final status throws 212, which like other failures is passed to
     * handleError. When WARNING is loggable, the timing line is written in finally, whether the
     * call succeeded or not.
     */
    @Override
    public void call( UPLTAdapterInputStream callPayload, 
                      UPLTAdapterOutputStream replyPayload,
                      IPOStepURI currUri, 
                      DBLayer.DBConnection dbConn )
            throws XcelleratorException 
    {
            HttpURLConnection urlConn = null;
            URL currUrl = null;
            try
            {
                StringBuffer effectiveMethodS = new StringBuffer();
                // callInit may consume the input stream for an "ure" GET payload.
                currUrl = callInit(callPayload.getInputStream(), callPayload.getProperties(), callPayload.getPlType(), effectiveMethodS);
                String effectiveMethod = effectiveMethodS.toString();

                if (authentification.equals("userdef"))
                {
                    String cookie = bakery.getCookieValues();
                    if (cookie == null) 
                    {
                        // Fills the bakery; a failed logon throws 210 or 211 and the request is
                        // not sent.
                        doLogonChallenge();
                    
                        urlConn = open(currUrl);
                        callOutbound(urlConn, effectiveMethod, callPayload.getProperties(), 
                                     callPayload.getFullMIMEType(), callPayload.getEncoding(), callPayload.getInputStream() );
                        int status = urlConn.getResponseCode();
                        if (status >= 200 && status < 300)
                            callInbound(urlConn, effectiveMethod, callPayload, replyPayload);
                        else 
                            throw new XcelleratorException(212, "" + status + ", " + urlConn.getResponseMessage());                    
                    }
                    else 
                    {    urlConn = open(currUrl);
                        callOutbound(urlConn, effectiveMethod, callPayload.getProperties(), 
                                    callPayload.getFullMIMEType(), callPayload.getEncoding(), callPayload.getInputStream() );
                        int status = urlConn.getResponseCode();
                        // One retry only: if the resent request fails again, the status check
                        // below throws 212.
                        if (status == 401)
                        {    urlConn.disconnect();
                            doLogonChallenge();
                            urlConn = open(currUrl);
                            callOutbound(urlConn, effectiveMethod, callPayload.getProperties(), 
                                        callPayload.getFullMIMEType(), callPayload.getEncoding(), callPayload.getInputStream() );
                            
                        }
                        // Without a retry this returns the status already fetched; after a retry
                        // it is the new connection's status.
                        status = urlConn.getResponseCode();
                        if (status >= 200 && status < 300)
                            callInbound(urlConn, effectiveMethod, callPayload, replyPayload);
                        else 
                            throw new XcelleratorException(212, "" + status + ", " + urlConn.getResponseMessage());                    
                    }
                }
                else
                {
                    urlConn = open(currUrl);
                    callOutbound(urlConn, effectiveMethod, callPayload.getProperties(), 
                                callPayload.getFullMIMEType(), callPayload.getEncoding(), callPayload.getInputStream() );
                    int status = urlConn.getResponseCode();
                    if (status >= 200 && status < 300)
                        callInbound(urlConn, effectiveMethod, callPayload, replyPayload);
                    else 
                        throw new XcelleratorException(212, "" + status + ", " + urlConn.getResponseMessage());                    
                }
            }
            catch (MalformedURLException ex)
            {    handleError(ex, urlConn, callPayload, replyPayload);
            }
            catch (IOException ex)
            {    handleError(ex, urlConn, callPayload, replyPayload);
            }
            catch (Throwable th)
            {
                // XcelleratorException 212 and exceptions from doLogonChallenge arrive here too
                // and go through handleError.
                handleError(th, urlConn, callPayload, replyPayload);
            }
            finally
            {
                // The reference is cleared without calling disconnect.
                urlConn = null;
                if (logger.isLoggable(Level.WARNING))
                    logger.warning("HTTP request time for " + currUrl + " Start time: " + formatDate(requestStartTime) + " End time: " + formatDate(responseEndTime) + " Duration: " + (responseEndTime - requestStartTime) + " mSec");
            }
     }

     //-----------------------------------------------------------------------------
     // HTTA-specific methods
     //-----------------------------------------------------------------------------
     
    private void handleError(Throwable ex, HttpURLConnection ucn, UPLTAdapterInputStream in, UPLTAdapterOutputStream out)  throws XcelleratorException
    {
        // Unless the call's htta.reporterror property is exactly "true", rethrows, wrapping
        // anything that is not an XcelleratorException. Otherwise the exception is absorbed and
        // the reply becomes an httaError XML document: HTTPcode and HTTPmsg attributes (empty when
        // unknown), the exception text, and the error body the server sent. Example: a 500 reply
        // with body "oops" yields HTTPcode="500" and returnData "oops". IOExceptions met while
        // collecting these parts are ignored.
        responseEndTime = System.currentTimeMillis();
        boolean throwAway = false;
        String report = in.getProperty("htta.reporterror");
        if (report == null)
            throwAway = true;
        else if (!report.equals("true"))
            throwAway = true;
        if (throwAway)
        {    if (ex instanceof XcelleratorException)
                throw (XcelleratorException)ex;
            throw new XcelleratorException(ex);
        }
        XMLTagAssembler xml = new XMLTagAssembler("httaError", "",  "xmlns=\"urn:com.sap.b1i.xcellerator:upltdoc\"", 2000);
        int errCode = -1;
        try
        {
            // ucn is null when the failure happened before open, e.g. for a malformed URL.
            if (ucn != null)
                errCode = ucn.getResponseCode();
        }
        catch (IOException ioex)
        {    // supress
        }
        String errCodeStr = "";
        if (errCode != -1)
        {    errCodeStr = "" + errCode;
        }
        xml.appendAttribute("HTTPcode", errCodeStr);
        
        String responseMsg = null;
        try
        {    if (ucn != null)
            responseMsg = ucn.getResponseMessage();
        }
        catch (IOException ioex)
        {    // supress
        }
        if (responseMsg == null)
            responseMsg = "";
        xml.appendAttribute("HTTPmsg", responseMsg);
        
        XMLTagAssembler exMsg = xml.attachTag("exceptionMsg");

        exMsg.appendContent(ex.toString());
        exMsg.close();
        
        XMLTagAssembler retData = xml.attachTag("returnData");
        String retDataStr = "";
        InputStream err = null;
        // HttpURLConnection.getErrorStream gives null when there is no error reply body, leaving
        // returnData empty.
        if (ucn != null)
            err = ucn.getErrorStream();
        if (err != null)
        {
            String mimeType = ucn.getContentType();
            if (mimeType == null)
            {    try
                {    mimeType = URLConnection.guessContentTypeFromStream(err);
                }
                catch (IOException ioex)
                {    // supress
                }
            }
            PLTConvPool pool = BasicMessageInternal.getPLTConverterPool();
            PLTConvPool.ConvNode node = pool.getConvByMimeType(mimeType, true);
            String plType = node.plType;
            
            int read = 0;
            byte[] buffer = new byte[8096];
            ByteArrayOutputStream oStr = new   ByteArrayOutputStream();
            try
            {        do 
                {   read = err.read(buffer);
                    if (read > 0)
                        oStr.write(buffer, 0, read);
                }
                while (read > 0) ;
                
                oStr.close();
                err.close();
            }
            catch (IOException ioex)
            {    // suppress
            }    
        
            err = null;
            // The bytes are decoded with the platform default charset.
            retDataStr = oStr.toString();
        }
        retData.appendContent(retDataStr);
        retData.close();
        
        xml.close();
        String result = xml.getResult().toString();
        byte[] retDoc = null;
        try
        {   retDoc = result.getBytes("UTF-8");
        }
        catch (UnsupportedEncodingException uex)
        {  // supress
        }
        if (retDoc != null)
        {
            // Declared as xml so later steps read the error document like a normal XML reply.
            out.statePlType("xml");
            out.appendData(retDoc);
        }
    }

     //-----------------------------------------------------------------------------
     // common utility methods
     //-----------------------------------------------------------------------------

    @Override
    public void afterCreate( AdapterProperties globalSettings,
                             AdapterProperties instanceSettings, 
                             AdapterCallback callback, 
                             String baseDir)
            throws XcelleratorException
    {
        // Settings are read once via initialize; later afterCreate or ping calls on the same
        // instance keep the first settings.
        initialize(instanceSettings, globalSettings);
    }

    private void initialize(AdapterProperties instanceSettings, AdapterProperties glbSettings) throws XcelleratorException
    {
        if (urlString != null)
            return;                 // if called more than once, return w/o doing anything
        
        // The global "noCookies" setting defaults to "true"; any other value, compared
        // case-insensitively, enables jar cookies for non-userdef calls. The field is static, so
        // this applies to all instances.
        String noCookieS = glbSettings.getProperty("noCookies", "true");
        if (noCookieS.toLowerCase(Locale.ENGLISH).equals("true"))
        {    noCookies = true;
        }
        else
        {    noCookies = false;
        }
        
        //
        // required input parameters
        //
        destProtocol = instanceSettings.getProperty("destProtocol", "http");
        // Lower-cased before the port default is chosen, so "HTTPS" gets 443.
        destProtocol = destProtocol.toLowerCase(Locale.ENGLISH);
        destHost = instanceSettings.getProperty("destHost", "localhost");
        destPort = instanceSettings.getProperty("destPort", destProtocol.equals("https") ? "443" : "80");
        
        //
        // optional input parameters
        //
        
        destPath = instanceSettings.getProperty("destPath", "");
        query = instanceSettings.getProperty("query", "");
        proxyHost = instanceSettings.getProperty("proxyHost", "");
        proxyPort = instanceSettings.getProperty("proxyPort", "");
        proxyUser = instanceSettings.getProperty("proxyUser", "");
        proxyPassword = instanceSettings.getProperty("proxyPassword", "");
        method = instanceSettings.getProperty("method", "POST");
        method = method.toUpperCase(Locale.ENGLISH);
        authentification = instanceSettings.getProperty("authentification", "");
        authentification = authentification.toLowerCase(Locale.ENGLISH);
        user = instanceSettings.getProperty("user", "");
        password = instanceSettings.getProperty("password", "");
        trustStoreURI = instanceSettings.getProperty("trustStoreURI", "");
        keyStoreURI = instanceSettings.getProperty("keyStoreURI", "");
        onChallenge = instanceSettings.getProperty("on_challenge", "");
        tlsVersion = instanceSettings.getProperty("tlsVersion", "TLS");
        // userdef needs a logon flow, so a missing on_challenge fails here with 209 instead of at
        // the first call.
        if (authentification.equals("userdef") && onChallenge.isEmpty())
        {    throw new XcelleratorException(209);
        }
       
        
        userData = instanceSettings.getProperty("userdata", "");

        //
        // build the URL
        //
        
        StringBuffer dst = new StringBuffer();
        dst.append(destProtocol);
        dst.append("://");
        dst.append(destHost);
        if (destPort.length() > 0)
        {    dst.append(":");
            dst.append(destPort);
        }
        if (destPath.length() > 0)
        {    if (!destPath.startsWith("/"))
                dst.append("/");
            dst.append(destPath);
        }
        urlString = dst.toString();
    
        if (logger.isLoggable(Level.FINE))
        {
            logger.log(Level.FINE, "094",  urlString);
            logger.log(Level.FINE, "095", method + "/" + authentification + "/" + proxyHost + ":" + proxyPort + "/" + proxyUser + "/" + user);
        }
        
        // A JVM-wide system property, not limited to this adapter.
        System.setProperty("java.net.useSystemProxies", "true");

        if (destProtocol.equals("https"))
        {
            String ksu = null;
            // The key store is passed only for x509 authentication; the trust store is passed in
            // every https case.
            if (authentification.equals("x509"))
                ksu = keyStoreURI;
            B1iSSLFactory fac = new B1iSSLFactory(user, ksu, password, trustStoreURI, null, tlsVersion);
            
            sslSocketFactory = fac.getFactory();
        }
    }
    
    /**
     * Creates the connection without connecting, records requestStartTime and adds proxy and
     * basic-auth headers. A non-empty proxyHost routes through an HTTP proxy; a non-numeric
     * proxyPort makes parseInt throw NumberFormatException. Proxy credentials go in a
     * Proxy-Authorization Basic header, base64 of "user:password"; with authentification "basic"
     * an Authorization header is built the same way from user and password.
     */
    private HttpURLConnection open(URL curr) throws IOException
    {
            HttpURLConnection urlConn = null;
            
            requestStartTime = System.currentTimeMillis();
            
            if (proxyHost.length() > 0)
            {    int port = -1;
                
            if (proxyPort.length() > 0)
            {    port = Integer.parseInt(proxyPort);
            }

            Proxy proxy = new Proxy(Proxy.Type.HTTP, new InetSocketAddress(proxyHost, port));  
            
            urlConn = (HttpURLConnection)curr.openConnection(proxy);
            
            if (proxyUser.length() > 0)
            {    urlConn.setRequestProperty("Proxy-Authorization", "Basic " + Encryptor.encodeBase64(proxyUser + ":" + proxyPassword) );
            }
        }
        else
            urlConn = (HttpURLConnection)curr.openConnection();
        
        //
        // basic authentification header, if configured
        //

        if (authentification.equals("basic"))
        {    urlConn.setRequestProperty("Authorization", "Basic " + Encryptor.encodeBase64(user + ":" + password));            }
        
        return urlConn;
    }

    /**
     * Wraps XSS.enc4URL so an UnsupportedEncodingException becomes an XcelleratorException.
     */
    private String encode(String in) throws XcelleratorException
    {
        try
        {    return XSS.enc4URL(in);    }
        catch (UnsupportedEncodingException e)
        {    throw new XcelleratorException(e);
        }
    }
                
     //-----------------------------------------------------------------------------
     // unused, empty interface methods
     //-----------------------------------------------------------------------------

    @Override
    public void mustDestroy() throws XcelleratorException
    {
    }

    @Override
    public boolean isUsable()
    {
        // Reports usable unconditionally; no connection state is checked.
        return true;
    }

    @Override
    public void redo(Object redoInfo) throws XcelleratorException
    {
    }

    @Override
    public void undo(Object undoInfo) throws XcelleratorException
    {
    }

    /**
     * Initializes if needed, then tests reachability. userdef runs the full logon challenge and
     * reports its status, which also refreshes the bakery; other modes send HEAD to the configured
     * base URL without per-message path, query or custom headers. BMException and IOException
     * become a failed result with code -1, while an XcelleratorException such as 210 or 211
     * propagates to the caller.
     */
    @Override
    public PingResult ping( AdapterProperties glbSettings,
                            AdapterProperties instSettings, 
                            String baseDir )
                    throws XcelleratorException
    {
        initialize(instSettings, glbSettings);
        int httpCode = -1;
        String resMsg = null;

        try 
        {
            if (authentification.equals("userdef"))
            {    httpCode = doLogonChallenge();
            }
            else
            {
                URL pingURL = new URL(urlString);
    
    
                HttpURLConnection urlConn = open(pingURL);
                // Set here directly since ping does not go through callOutbound.
                if (sslSocketFactory != null) {
                    HttpsURLConnection curr = (HttpsURLConnection)urlConn;
                    curr.setSSLSocketFactory(sslSocketFactory);
                }
                urlConn.setDoOutput(true);
                urlConn.setRequestMethod("HEAD");
                
                // Same cookie rule as setHttpHeaders; inside this branch authentification is never
                // userdef, so only noCookies decides.
                String cookieVal = bakery.getCookieValues();
                if (cookieVal != null && (authentification.equals("userdef") || !noCookies))
                    urlConn.setRequestProperty("Cookie", cookieVal);
    
                httpCode = urlConn.getResponseCode();
                // The userdef path leaves resMsg null, so its result text carries an empty
                // message.
                resMsg = urlConn.getResponseMessage();
            }
        }
        catch (BMException ex)
        {    return setPingResult(-1, ex.toString());
        }
        catch (IOException ex)
        {    return setPingResult(-1, ex.toString());
        }
        
        return setPingResult(httpCode, resMsg);    
    }
        
        
    /**
     * A 2xx code counts as success. Example: 200 and "OK" give text "HTTP-Code: 200; message: OK"
     * and fragment "<httpcode>200</httpcode><resultmsg>OK</resultmsg>"; the message is
     * entity-expanded only in the XML fragment.
     */
    private PingResult setPingResult(int httpCode, String msg) throws XcelleratorException
    {
        boolean wasOk = false;
        if (httpCode >=200 && httpCode < 300)
            wasOk = true;
    
        PingResult res = new PingResult(wasOk);
        StringBuffer resMsg = new StringBuffer();
        resMsg.append("HTTP-Code: " + httpCode);
        resMsg.append("; message: ");
        if (msg != null)
            resMsg.append(msg);
        res.setResultTxt(resMsg.toString());
        
        StringBuffer resBuf = new StringBuffer();
        resBuf.append("<httpcode>");
        resBuf.append(httpCode);
        resBuf.append("</httpcode><resultmsg>");
        if (msg != null)
            resBuf.append(ExpandEntities.expandEntities(msg));
        resBuf.append("</resultmsg>");
        
        res.setResultXmlFragment(resBuf.toString());
        
        return res;
    }

   /**
     * formatDate
     * Converts miliseconds (since 1/1/1970) to a formatted time
     * 
     * @param milisecond
     * @return formatted time as a String, or n/a in case of failure
     */
    private String formatDate(long milisecond)
    {    String dateString = "unknown";
        try 
        {
          Date date = new Date(milisecond);
          // Only the time of day in the JVM default time zone is shown; the duration in the log
          // line is computed separately in milliseconds. A value of 0, when no request was
          // recorded, prints the epoch instant in local time.
          SimpleDateFormat formatter = new SimpleDateFormat("HH:mm:ss");
          dateString = formatter.format(date);
        }
        catch(Exception e)
        {
            return "n/a";
        }
        return dateString;
    }
    
    
    /**
     * Returns the name of the Xcell Adapter, which runs with this bridge.
     * @return Name of Xcell Adapter
     */
    @Override
    public String adapterName()
    {
        // Fixed adapter name reported to the runtime.
        return "HTTA";
    }


    /**
     * Returns the unique version of the interface implementation.
     *
     * @return String containing version info
     */
    @Override
    public String getVersion()
    {
        return "1.6.5";
    }

    /**
     * Informs the system core about compatibility between the version of the
     * interface implementation and the core version. Compatible means that the
     * core can instantiate the class.
     *
     * @param version As returned by the getVersion() method, called on
     * version of adapter with which compatibility has to be checked.
     *
     * @return	true, if both version are such that they are compatible.
     */
    @Override
    public boolean isCompatibleTo(String version)
    {
        // Accepts every version string.
        return true;
    }

}
