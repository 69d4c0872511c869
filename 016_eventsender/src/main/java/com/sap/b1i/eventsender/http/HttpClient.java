package com.sap.b1i.eventsender.http;

import com.sap.b1i.eventsender.PropertiesHelper;
import com.sap.b1i.eventsender.model.B1Event;
import com.sap.b1i.eventsender.model.CompanyDb;
import com.sap.b1i.eventsender.model.ESConfigEvent;
import com.sap.b1i.eventsender.util.EncodeDecode;
import com.sap.b1i.eventsender.util.LogUtil;
import com.sap.b1i.eventsender.util.StringUtil;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * a kind of http client, a thin layer over HttpConnection
 */
public class HttpClient {
    /**
     * Thin HTTP client that opens one connection per call and always closes it before returning.
     */
    private static final Logger logger = LogUtil.getLogger("com.sap.b1i.eventsender.http");

    /**
     * Prefix for all relative service URIs on the B1i server.
     */
    private static final String URI_PREFIX = "/B1iXcellerator/exec/ipo/";

    /**
     * The placeholder is replaced with the concatenated XML of all events.
     */
    private static final String EVENT_LIST_FORMAT = 
        "<?xml version=\"1.0\" encoding=\"UTF-8\" ?><b1e:b1events xmlns:b1e=\"urn:com.sap.b1i.sim:b1event\" xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xsi:schemaLocation=\"urn:com.sap.b1i.sim:b1event ../../com.sap.b1i.system.sld.repository/General.xsd/B1Events.xsd\">"
            + "%eventlist%" + "</b1e:b1events>";
    
    public HttpClient(){}
    
    
    /**
     * send a series of events to B1i server
     * @param events : target events
     * @param companyDbName : target Company DB name
     * @param index : index passed to the properties helper when looking up the company DB
     * @throws HttpClientException - an HttpClientException will be thrown out:
     * 1) BadRequest or 2) InternalServerError or 3) Connect Timeout or 4) IPO server is not accessible or 5) IPO URI is not accessible
     */
    public void sendEvents(B1Event[] events, String companyDbName,int index) throws HttpClientException {
    	//get connection info from properties helper
        
    	HttpConnection con =null;
		// The Basic credential is built from the plain password, while the connection receives the
		// encrypted one.
		String authorization = null;
		int protocol = HttpConnection.PROTOCOL_UNKNOWN;
		String B1iHost = "";
		int B1iPort = -1;
		String remoteUser = "";
		String remotePassword = "";
		PropertiesHelper helper = PropertiesHelper.getHelper();
		String encryptedRemotePassword = helper.getEncryptedB1iPassword();
		String AuthType = helper.getAuthType();
		String proxyHost = helper.getProxyHost();
		int proxyPort = helper.getProxyPort();
		String relativeUri = "";
		String url = "";
		
		//get uri info
		if (companyDbName != null && !companyDbName.equals("")){
			// A named company that cannot be resolved, or a null event array, is rejected before
			// any connection is made.
			CompanyDb companyDb = helper.getLatestCompanyDb(companyDbName,index);
			if (companyDb == null || events == null)
				throw new HttpClientException("Invalid company DB name or null event logs to send");
			relativeUri = getFullURI(companyDb, helper);
		}
		else{
			// An empty or null company name sends to the general event dispatcher instead of a
			// company-specific URI.
			relativeUri = "/B1iXcellerator/exec/ipo/ReceiveB1Events/"
                + "com.sap.b1i.system.eventdispatcher/ipo/ReceiveB1Events.ipo/ReceiveB1Events";
		}
    	
		// get protocol type
		protocol = helper.getProtocol().equalsIgnoreCase("https") ? HttpConnection.PROTOCOL_HTTPS : HttpConnection.PROTOCOL_HTTP;
  
		//get destination IP Address or Hostname
		B1iHost = helper.getB1iHost();
		//get destination port number
		B1iPort = Integer.parseInt(helper.getB1iPort());
		//get http user name
		remoteUser = helper.getB1iUserName();
		//get http user password
		remotePassword = helper.getB1iPassword();
		// get proxy host
		proxyHost = helper.getProxyHost();
		//get proxy port
		proxyPort = helper.getProxyPort();
		
		// If either credential is null no authorization value is sent.
		if (remoteUser != null && remotePassword != null) {
			// Example: user "a" with password "b" gives the Base64 of "a:b", which is "YTpi".
			authorization = EncodeDecode.encodeBase64(remoteUser + ":" + remotePassword);
		}
    	
		//connect
		try {
			con = new HttpConnection(protocol, B1iHost, B1iPort,
					remoteUser, encryptedRemotePassword, proxyHost, proxyPort);
			con.connect();
			// url stays empty here, so the log shows no target address.
			logger.log(Level.CONFIG, "Connect to " + url
					+ " ...Connected");
		} catch (HttpClientException hce) {
			logger.log(Level.CONFIG, "Connect to " + url
					+ " ...Failed", hce);
			// close unclosed connection
			con.close();
			try{
			// Every failure waits 5 seconds before rethrowing, which slows repeated attempts by
			// callers; an interrupt only shortens the wait.
			Thread.sleep(5000);
			}catch(InterruptedException e){}
			throw hce;
		}
		 
		try{
            String content = prepareContent(events);
      	
            con.requestPost(relativeUri, null,
                    authorization, content, AuthType);
      	
		}catch (HttpClientException hce) {
            logger.log(Level.CONFIG, "HttpConnection.sendPostRequest Exception:", hce);
            try{
            Thread.sleep(5000);
            }catch(InterruptedException e){}
            throw hce;
		}catch (Exception e){
            logger.log(Level.CONFIG, "Send request to B1i server exception:", e);
            try{
            Thread.sleep(5000);
            }catch(InterruptedException e1){}
		// Any non-HTTP failure, such as an error while building the XML, is wrapped so callers see
		// only HttpClientException.
		throw new HttpClientException("Send request to B1i server exception: ", e);
		} finally {
              //finally disconnect
            con.close();
        }
    }
    
    
    /**
     * Posts the configuration event to the fixed event-sender port, with the same connection and
     * retry-delay rules as sendEvents.
     */
    public static void sendCfgEvent(ESConfigEvent event) throws HttpClientException 
    {   //get connection info from properties helper
    	HttpConnection con =null;
		String authorization = null;
		int protocol = HttpConnection.PROTOCOL_UNKNOWN;
		String B1iHost = "";
		int B1iPort = -1;
		String remoteUser = "";
		String remotePassword = "";
		PropertiesHelper helper = PropertiesHelper.getHelper();
		String encryptedRemotePassword = helper.getEncryptedB1iPassword();
		String AuthType = helper.getAuthType();
		String proxyHost = helper.getProxyHost();
		int proxyPort = helper.getProxyPort();
		String relativeUri = "/B1iXcellerator/exec/ipo/vPlatformIDE/com.sap.b1i.vplatform.ide/ipo/vPlatform.ide.ipo/B1ifEventSenderPort";
		String url = "";

		// get protocol type
		protocol = helper.getProtocol().equalsIgnoreCase("https") ? HttpConnection.PROTOCOL_HTTPS : HttpConnection.PROTOCOL_HTTP;
  
		//get destination IP Address or Hostname
		B1iHost = helper.getB1iHost();
		//get destination port number
		B1iPort = Integer.parseInt(helper.getB1iPort());
		//get http user name
		remoteUser = helper.getB1iUserName();
		//get http user password
		remotePassword = helper.getB1iPassword();
		// get proxy host
		proxyHost = helper.getProxyHost();
		//get proxy port
		proxyPort = helper.getProxyPort();
		
		if (remoteUser != null && remotePassword != null) {
			authorization = EncodeDecode.encodeBase64(remoteUser + ":" + remotePassword);
		}
    	
		//connect
		try {
			con = new HttpConnection(protocol, B1iHost, B1iPort,
					remoteUser, encryptedRemotePassword, proxyHost, proxyPort);
			con.connect();
			logger.log(Level.CONFIG, "Connect to " + url
					+ " ...Connected");
		} catch (HttpClientException hce) {
			logger.log(Level.CONFIG, "Connect to " + url
					+ " ...Failed", hce);
			// close unclosed connection
			con.close();
			try{
			Thread.sleep(5000);
			}catch(InterruptedException e){}
			throw hce;
		}
		 
		try{
            String content = event.toXml();
      	
            con.requestPost(relativeUri, null,
                    authorization, content, AuthType);
      	
		}catch (HttpClientException hce) {
            logger.log(Level.CONFIG, "HttpConnection.sendPostRequest Exception:", hce);
            try{
            Thread.sleep(5000);
            }catch(InterruptedException e){}
            throw hce;
		}catch (Exception e){
            logger.log(Level.CONFIG, "Send request to B1i server exception:", e);
            try{
            Thread.sleep(5000);
            }catch(InterruptedException e1){}
		throw new HttpClientException("Send request to B1i server exception: ", e);
		} finally {
              //finally disconnect
            con.close();
        }
    }

	/**
	 * 
	 * @param uri
	 * @param remoteUserName
	 * @param remotePassword
	 * @return
	 * if connection is OK, return true; if connection has a exception, throw HttpClientException.
	 * @throws HttpClientException
	 */
	public static boolean verifyConnection(String uri,String remoteUserName,String remotePassword) throws HttpClientException{
		//verify connection to B1iServer
		PropertiesHelper helper = PropertiesHelper.getHelper();
		String proxyHost = helper.getProxyHost();
		String AuthType = helper.getAuthType();
		int proxyPort = PropertiesHelper.getHelper().getProxyPort();
		String authorization = null;
		
		if (remoteUserName != null && remotePassword != null) {
			authorization = EncodeDecode.encodeBase64(remoteUserName + ":" + remotePassword);
		}
		// get protocol type
		int protocol = helper.getProtocol().equalsIgnoreCase("https") ? HttpConnection.PROTOCOL_HTTPS : HttpConnection.PROTOCOL_HTTP;
		// get destination IP Address or Hostname
		String remoteHost = helper.getB1iHost();
		// get destination port number
		int remotePort = Integer.parseInt(helper.getB1iPort());
		
		// This overload passes the plain password to the connection rather than the encrypted one.
		HttpConnection connection = new HttpConnection(protocol, remoteHost, remotePort, remoteUserName, remotePassword,
					proxyHost, proxyPort);
		// Failures surface as exceptions, so this method returns true or throws; it never returns
		// false.
		connection.connect(); //connect() throws exceptions from within.

		String content = "<empty/>";
		logger.log(Level.INFO, "Send test payload:\r\n" + content);
		
		// Sends a minimal "<empty/>" payload to the given URI under the common prefix. The
		// connection is closed even if the post throws.
		try {
			connection.requestPost(URI_PREFIX + uri, null, authorization,
					content, AuthType);
		} finally {
			connection.close();
		}

		return true;
	}
	
	/**
	 * test connection to B1if server by giving some parameters
	 * @param Protocol
	 * @param Host
	 * @param Port
	 * @param proxyHost
	 * @param proxyPort
	 * @param UserName
	 * @param Password
	 * @return
	 * @throws HttpClientException
	 */
	public static boolean verifyConnection(String Protocol, String Host, String Port, String proxyHost,String proxyPort, String UserName, String Password) throws HttpClientException {
		//verify connection to B1iServer
		HttpConnection con = null;
		String authorization = null;
		
		if (UserName != null && Password != null) {
			authorization = EncodeDecode.encodeBase64(UserName + ":" + Password);
		}
		// get protocol type
		int ProtocalType = Protocol.equalsIgnoreCase("https") ? HttpConnection.PROTOCOL_HTTPS : HttpConnection.PROTOCOL_HTTP;
		
		// An empty or missing port becomes 0; a non-numeric one throws NumberFormatException.
		int PortNum = (Port != null && !Port.equals("")) ? (Integer.valueOf(Port)) : 0;
		
		int ProxyPortNum = (proxyPort != null && !proxyPort.equals("")) ? (Integer.valueOf(proxyPort)) : 0;
		
		con = new HttpConnection(ProtocalType, Host, PortNum,
					UserName, Password, proxyHost, ProxyPortNum);
		con.connect(); //connect() throws exceptions from within.
		logger.log(Level.INFO, "Test Connection...\r\n");
		// Unlike the other overload, this one only connects and sends nothing.
		if (con.isConnected()){
	     	con.close();
			return true;
		}else{
			con.close();
			return false;
		}

	}
    
    /**
     * Replaces every occurrence; a target that contains the source would loop forever.
     */
    private static StringBuffer replaceString(StringBuffer stringBuffer, String source, String target) {
        if (stringBuffer != null && source != null && target != null) {
            int index = -1;      
            while ((index = stringBuffer.toString().indexOf(source)) >= 0) {
                stringBuffer.replace(index, index + source.length(), target);
            }
        }
        return stringBuffer;
    }
    
    private static String prepareContent(B1Event[] events) {
        // A null array yields an empty string instead of an empty envelope.
        if (events == null) return "";
        StringBuffer eventList = new StringBuffer("");
        for (int i = 0; i < events.length; i++) {
            eventList.append(events[i].toXml());
        }
        return new StringUtil(EVENT_LIST_FORMAT).replaceFirst("%eventlist%", eventList.toString()).toString();
    }
    
    /**
     * Prefixes the company's stored URI; com and helper must not be null, and helper is unused.
     */
    private String getFullURI(CompanyDb com, PropertiesHelper helper){
        String uri = com.getUri();
    	uri = URI_PREFIX + uri;
    	logger.log(Level.INFO, "Send to URI:\r\n" + uri);
    	return uri;
    }

	/**
	 * Tells the previously configured server that this sender is leaving, using only the old
	 * connection settings.
	 */
	public static void sendFIN() throws HttpClientException
	{
		String hostname = "unknown";
		try {
			// A hostname that cannot be resolved aborts the notification with an exception.
			hostname = java.net.InetAddress.getLocalHost().getHostName();
		} catch (java.net.UnknownHostException e) 
		{
			logger.log(Level.CONFIG, "Failed to get the hostname of event sender: ", e);
			throw new HttpClientException("Failed to get the hostname of event sender: ", e);
		}
		
		// The timestamp is local time with a two-digit fraction of the second, e.g. "2000-01-02
		// 03:04:05:67".
		String timestamp = (new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss:SS")).format(new java.util.Date());
		String finMessage = "<?xml version=\"1.0\" encoding=\"UTF-8\"?><FIN hostname=\"" + hostname +"\" timestamp=\"" + timestamp + "\"></FIN>";

		
		HttpConnection con =null;
		String authorization = null;

		PropertiesHelper helper = PropertiesHelper.getHelper();
		String encryptedRemotePassword = helper.getOldB1iPassword();
		String AuthType = helper.getOldAuthType();
		String proxyHost = helper.getOldProxyHost();
		int proxyPort = helper.getOldProxyPort();
		String relativeUri = "/B1iXcellerator/exec/ipo/vPlatformIDE/com.sap.b1i.vplatform.ide/ipo/vPlatform.ide.ipo/B1ifEventSenderPort";
		
		
		// get protocol type
		int protocol = helper.getOldProtocol().equalsIgnoreCase("https") ? HttpConnection.PROTOCOL_HTTPS : HttpConnection.PROTOCOL_HTTP;

		//get destination IP Address or Hostname
		String B1iHost = helper.getOldB1iHost();
		String newB1iHost = helper.getB1iHost();
		// only notify the previous server when the host has changed
		if (B1iHost.isEmpty() || B1iHost.equalsIgnoreCase(newB1iHost)) 
		{
			return;
		}
		// The old port is parsed only after the host check, so a missing port matters only when
		// the host changed.
		int B1iPort = Integer.parseInt(helper.getOldB1iPort());
		
		String remoteUser = helper.getOldB1iUserName();
		String remotePassword = helper.getOldDecryptB1iPassword();
		
		proxyHost = helper.getOldProxyHost();
		proxyPort = helper.getOldProxyPort();
		
		if (remoteUser != null && remotePassword != null) {
			authorization = EncodeDecode.encodeBase64(remoteUser + ":" + remotePassword);
		}
    	
		//connect
		try {
			con = new HttpConnection(protocol, B1iHost, B1iPort,
					remoteUser, encryptedRemotePassword, proxyHost, proxyPort);
			con.connect();
			logger.log(Level.CONFIG, "Connect to " + B1iHost
					+ " ...Connected");
		} catch (HttpClientException hce) {
			logger.log(Level.CONFIG, "Connect to " + B1iHost
					+ " ...Failed", hce);
			// close unclosed connection
			con.close();
			try{
			Thread.sleep(5000);
			}catch(InterruptedException e){}
			throw hce;
		}
		 
		try{
			con.requestPost(relativeUri, null, authorization, finMessage, AuthType);
		}catch (HttpClientException hce) {
            logger.log(Level.CONFIG, "HttpConnection.sendPostRequest Exception:", hce);
            try{
            Thread.sleep(5000);
            }catch(InterruptedException e){}
            throw hce;
		}catch (Exception e){
            logger.log(Level.CONFIG, "Send request to B1i server exception:", e);
            try{
            Thread.sleep(5000);
            }catch(InterruptedException e1){}
		throw new HttpClientException("Send request to B1i server exception: ", e);
		} finally {
              //finally disconnect
            con.close();
        }
		
		return;
	}
}
