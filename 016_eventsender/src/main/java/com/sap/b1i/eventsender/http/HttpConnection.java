/*
 * Sends HTTP/1.0 requests over a raw socket that the class opens itself, either plain or TLS, and
 * either directly to the remote host or through a proxy. A caller builds the object with target
 * and proxy settings, calls connect, and then issues one request, because each request sends
 * "Connection: close" and reads the reply until the server ends the stream. connect may fill in a
 * default port and sets usingProxy, and the request methods read protocol, usingProxy, remoteHost
 * and remotePort to choose between an absolute request URI and a path-only one. For HTTPS through
 * a proxy, handShakeWithProxy first opens a CONNECT tunnel and the TLS socket is layered over it.
 * The request methods are synchronized and call notify on exit, waking a thread waiting on this
 * object's monitor.
 */
package com.sap.b1i.eventsender.http;

import com.sap.b1i.eventsender.util.LogUtil;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.net.Socket;
import java.net.UnknownHostException;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLHandshakeException;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;


public class HttpConnection {
	
	private static final Logger logger = LogUtil.getLogger("com.sap.b1i.eventsender.http");
	
	/**
	 * Protocol codes passed to the constructor; connect accepts only PROTOCOL_HTTP and
	 * PROTOCOL_HTTPS and throws for any other value, PROTOCOL_UNKNOWN included.
	 */
	public static final int PROTOCOL_UNKNOWN = -1;
	public static final int PROTOCOL_HTTP = 0;
	public static final int PROTOCOL_HTTPS = 1;
	public static final String PROTOCOL_UNKNOWN_NAME = "unknown";
	/**
	 * Used as the scheme of the absolute request URI sent to a plain-HTTP proxy.
	 */
	public static final String PROTOCOL_HTTP_NAME = "http";
	public static final String PROTOCOL_HTTPS_NAME = "https";
	
	/**
	 * Substituted by connect when remotePort is zero or negative; DEFAULT_HTTP_PORT also decides
	 * whether the port is left out of the proxy request URI.
	 */
	public static final int DEFAULT_HTTPS_PORT = 443;
	public static final int DEFAULT_HTTP_PORT = 80;
	
	private int protocol; 
	private String remoteHost;
	/**
	 * connect may rewrite this to a default port, so getRemotePort returns the effective port once
	 * connect has run.
	 */
	private int remotePort;
	private String remoteUser;
	private String encryptedRemotePassword;
	
	private String proxyHost;
	private int proxyPort;
	
	/**
	 * Holds a plain Socket for HTTP or an SSLSocket for HTTPS; it stays null until connect
	 * succeeds, and every request method writes to it directly.
	 */
	private Socket socket;
	/**
	 * connect only ever sets this to true, so setUsingProxy is the one way to clear it again.
	 */
	private boolean usingProxy;

	private String cookies = null;
	
	public HttpConnection(int protocol,
			String remoteHost,
			int remotePort, 
			String remoteUser, 
			String encryptedRemotePassword,
			String proxyHost,
			int proxyPort) {
		this.protocol = protocol;
		this.remoteHost = remoteHost;
		this.remotePort = remotePort;
		this.remoteUser = remoteUser;
		this.encryptedRemotePassword = encryptedRemotePassword;
		this.proxyHost = proxyHost;
		this.proxyPort = proxyPort;
		
		socket = null;
		usingProxy = false;
	}

	public void connect() throws HttpClientException{
		
		 
		try {
			
			Socket s = null; 
			// A null or empty host is rejected before any network work starts.
			if (remoteHost == null || remoteHost.length() <= 0) {
				throw new HttpClientException("HttpConnection.connect Exception: wrong remote host setting."); 
			}
			
			// Example: PROTOCOL_HTTPS with port 0 becomes 443. An unknown protocol keeps its port
			// and then reaches the default branch below, which throws.
			if (remotePort <= 0) {
				switch (this.protocol) {
				case PROTOCOL_HTTP:
					remotePort = DEFAULT_HTTP_PORT;
					break;
				case PROTOCOL_HTTPS:
					remotePort = DEFAULT_HTTPS_PORT;
					break;
				default:
					break;
				}
			}
			
			// Either a non-empty proxy host or a positive proxy port turns proxy mode on.
			if ((proxyHost != null && proxyHost.length() > 0) || proxyPort > 0) {
				usingProxy = true;
			}
			switch (this.protocol) {
			case PROTOCOL_HTTP:
				if (isUsingProxy()) {
					// For plain HTTP the socket goes to the proxy itself, and the request methods
					// compensate by sending an absolute URI.
					s = new Socket(proxyHost, proxyPort);
				}
				else {
					s = new Socket(remoteHost, remotePort);
				}
				socket = s; 
				break;
			case PROTOCOL_HTTPS:
				SSLSocketFactory factory = (SSLSocketFactory) SSLSocketFactory.getDefault();
				SSLSocket SSLsocket;
				if (isUsingProxy()) {
					// The tunnel socket is wrapped in TLS to remoteHost; autoClose true means
					// closing the SSL socket also closes the tunnel socket.
					s = handShakeWithProxy(proxyHost, proxyPort, remoteHost, remotePort);
					SSLsocket =  (SSLSocket) factory.createSocket(s, remoteHost, remotePort, true);
				}
				else {
					SSLsocket = (SSLSocket) factory.createSocket(remoteHost, remotePort);					
				}
				// Forces the TLS negotiation now, so a certificate or protocol failure surfaces
				// inside connect instead of at the first write.
				SSLsocket.startHandshake();
				socket = SSLsocket;
				break;
			default:
				throw new HttpClientException("HttpConnection.connect Exception: Unknown protocol.");
			}
		}
		catch (javax.net.ssl.SSLHandshakeException she) {
			TrustManager[] trustAllCerts = new TrustManager[] {
				new X509TrustManager() {
					public java.security.cert.X509Certificate[] getAcceptedIssuers() {
						return new X509Certificate[0];
					}
					public void checkClientTrusted(
							java.security.cert.X509Certificate[] certs, String authType) throws CertificateException {
					}
					public void checkServerTrusted(
							java.security.cert.X509Certificate[] certs, String authType) throws CertificateException {
					}
					}};
					
					// Install the all-trusting trust manager
					try {
						SSLContext sslContext = SSLContext.getInstance("SSL");
						sslContext.init(null, trustAllCerts, new java.security.SecureRandom());
						SSLSocket SSLsocket;
						if (isUsingProxy()) {
							SSLsocket = (SSLSocket)sslContext.getSocketFactory().createSocket(
									handShakeWithProxy(proxyHost, proxyPort, remoteHost, remotePort), remoteHost, remotePort, true);
						}
						else {
							SSLsocket = (SSLSocket)sslContext.getSocketFactory().createSocket(
									remoteHost, remotePort);
						}
						SSLsocket.startHandshake();
						socket = SSLsocket;
					} catch (Exception e) {
						throw new HttpClientException("HttpConnection.connect Exception: SSLHandshakeException Exception", she);
					}
		
		} 
		catch (UnknownHostException uhe) {
			throw new HttpClientException("HttpConnection.connect Exception: Unknown Host Exception", uhe);
		} 
		catch (IOException ioe) {
			throw new HttpClientException("HttpConnection.connect Exception: IO Exception", ioe);
		}
	}

	public void close() {
		
		// Errors on close are printed and swallowed. The field keeps the closed socket, and
		// Socket.isConnected stays true after close, so isConnected is not reset.
		try {
			if (socket != null) {
				socket.close();				
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		
	}
	
	public boolean isConnected() {
		//return a boolean representing if a connectin has been made
		if (this.socket != null && this.socket.isConnected()) {
			return true;
		}
		else {
			return false;
		}

	}
	
	/**
	 * Opens a TCP connection to the proxy, asks it with HTTP CONNECT to tunnel to
	 * remoteHost:remotePort, and returns that socket once the proxy answers with status 200. On
	 * any failure the finally block closes the socket and the error is rethrown as
	 * HttpClientException. The parameters shadow the fields of the same names.
	 */
	private Socket handShakeWithProxy(String proxyHost, int proxyPort, String remoteHost, int remotePort) throws HttpClientException {
		//Handshake step 1: connect to the proxy server
		boolean tunnelReady = false;
		Socket proxySocket = null;  
		try {
			proxySocket = new Socket(proxyHost, proxyPort);
			//Send connection request to the proxy host
			StringBuffer requestMessage  = new StringBuffer("CONNECT ");
			requestMessage.append(remoteHost);
			requestMessage.append(":");
			requestMessage.append(remotePort);
			requestMessage.append(" HTTP/1.0\n");
			requestMessage.append("User-Agent: ");
			// User-Agent comes from the http.agent system property, or else "Java/" followed by
			// the java.version property.
			requestMessage.append(System.getProperty("http.agent", "Java/" + System.getProperty("java.version")));
			requestMessage.append("\r\n\r\n");
			System.out.println(requestMessage); 
			// Make sure we really are connected to a proxy server
			OutputStream out = proxySocket.getOutputStream(); 
			out.write(requestMessage.toString().getBytes());
			out.flush();
			// Wait for proxy response, "HTTP/1.x 200 ..."
			InputStream in = proxySocket.getInputStream(); 
			StringBuffer replyBuffer = new StringBuffer();
			// Reads one byte at a time until the blank line that ends the proxy headers, accepting
			// CRLF or bare LF. Reading byte by byte avoids buffering any bytes that belong to the
			// TLS handshake that follows on the same socket.
			while (!replyBuffer.toString().endsWith("\r\n\r\n") && !replyBuffer.toString().endsWith("\n\n")) {
				int b = in.read();
				// End of stream before the header terminator means the proxy closed the
				// connection.
				if (b < 0) {
					throw new HttpClientException("HttpConnection.handShakeWithProxy Exception: Unexpected EOF from proxy.");
				}
				replyBuffer.append((char) b);
			}
			String replyString = replyBuffer.toString();
			System.out.println(replyString); 
			// (?is) makes the match case-insensitive and lets . span newlines, so a multi-line
			// reply such as "HTTP/1.1 200 Connection established" plus headers passes, while
			// "HTTP/1.0 407 ..." fails.
			if (!replyString.matches("(?is)HTTP/1\\.\\d 200.*")) {
				throw new HttpClientException("HttpConnection.handShakeWithProxy Exception: Unable to go through " + proxyHost + ":" + proxyPort + ".  \r\n Proxy returns \"" + replyString + "\"");
			}
			// Set only after the 200 check, so finally closes the socket on every failure path and
			// leaves it open only for the return.
			tunnelReady = true;
		} catch (UnknownHostException uhe) {
			throw new HttpClientException("HttpConnection.handShakeWithProxy Exception: Unknown Host Exception", uhe);
		} 
		catch (IOException ioe) {
			throw new HttpClientException("HttpConnection.handShakeWithProxy Exception: IO Exception", ioe);
		}
		finally {
			if (!tunnelReady && proxySocket != null) {
				try {
					proxySocket.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return proxySocket;
	}

	/**
	 * Sends a GET and reads only the status line. It returns 0 for a 200 status and -1 for any
	 * other status or when the server sends nothing.
	 */
	public synchronized int requestGet(String requestURIString) throws HttpClientException {
		
		int result = 0;
		try {
			// Example: "status" becomes "/status", while a path already starting with "/" is left
			// as it is.
			if (requestURIString != null && requestURIString.length() > 0 && !requestURIString.startsWith("/")) {
				//if URI is not start with "/", then add it
				requestURIString = "/" + requestURIString;
			}
			
			StringBuffer request = new StringBuffer("GET ");
			if (isUsingProxy() && protocol == PROTOCOL_HTTP) {
				request.append(HttpConnection.PROTOCOL_HTTP_NAME);
				request.append("://");
				request.append(remoteHost);
				if (remotePort != HttpConnection.DEFAULT_HTTP_PORT) {
					request.append(":");
					request.append(remotePort);
				}
			}
			request.append(requestURIString);
			request.append(" HTTP/1.0");
			request.append("\n");
			request.append("Host: ");
			request.append(remoteHost);
			request.append("\n");
			request.append("Connection: close\n");
			
			System.out.println(request.toString());

			PrintWriter out = new PrintWriter(new BufferedWriter(new OutputStreamWriter(socket.getOutputStream())));
			// println ends the Connection header line, and the second println sends the blank line
			// that ends the headers.
			out.println(request.toString());
			out.println();//Request ends if you repeat new line
			out.flush();
			BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream()));

			try 
			{
				String line = in.readLine();

				// Case-insensitive: "HTTP/1.1 200 OK" leaves result at 0.
				if (line != null && line.matches("(?i)HTTP/1\\.\\d 200.*")) 
				{
				}
				else 
				{
					result = -1;
				}
			} 
			catch(IOException ioe)
			{
				throw ioe;
			}
		} 
		catch (IOException ioe) 
		{
			throw new HttpClientException("HttpConnection.testGetRequest Exception: IO Exception", ioe);
		}
		finally
		{
			// notify requires holding this object's monitor, which the synchronized method
			// guarantees; it wakes at most one waiting thread.
			this.notify();
		}
		
		return result;
	}
	
	/**
	 * Sends a POST carrying content as a text/xml body and copies each response line, status line
	 * and headers included, to responseOut.
	 */
	public synchronized void requestPost(String requestURIString, String authentication, String soapAction, byte[] content, PrintWriter responseOut) throws HttpClientException {
		
		try {
			if (requestURIString != null && requestURIString.length() > 0 && !requestURIString.startsWith("/")) {
				//if URI is not start with "/", then add it
				requestURIString = "/" + requestURIString;
			}
			
			StringBuffer request = new StringBuffer("POST ");

			if (isUsingProxy() && protocol == PROTOCOL_HTTP) {
				request.append(HttpConnection.PROTOCOL_HTTP_NAME);
				request.append("://");
				request.append(remoteHost);
				if (remotePort != HttpConnection.DEFAULT_HTTP_PORT) {
					request.append(":");
					request.append(remotePort);
				}
			}
			request.append(requestURIString);
			request.append(" HTTP/1.0");
			request.append("\r\n");
			request.append("Host: ");
			// The Host header always carries the port, e.g. "srv:443".
			request.append(remoteHost + ":" + remotePort);
			request.append("\r\n");
			request.append("Connection: close\r\n");
			request.append("Content-Type: text/xml\r\n");
			request.append("Content-Length: ");
			request.append(content.length);
			request.append("\r\n");
			// SOAPAction is written in quotes and left out entirely when null.
			if (soapAction != null) {
				request.append("SOAPAction: \"");
				request.append(soapAction);
				request.append("\"\r\n");
			}
			// authentication is appended as given, so it must already be the encoded Basic
			// credential.
			if (authentication != null) {
				request.append("Authorization: Basic ");
				request.append(authentication);
				request.append("\r\n");
			}
			request.append("\r\n");
			request.append(new String(content));
			
			/*
			 * Send request
			 * */
			System.out.println("Start request =================================================");
			// maskSecret replaces the credential with **** in the printed copy only; the request
			// sent on the socket is unchanged.
			System.out.println(maskSecret(request.toString(), authentication));
			
			PrintWriter out = new PrintWriter(new BufferedWriter(new OutputStreamWriter(socket.getOutputStream())));
			out.println(request.toString());
			out.println();//Request ends if you repeat new line
			out.flush();
			
			System.out.println("Finish request ================================================");

			/*
			 * Receive Response
			 * */
			System.out.println("Start response ================================================");
			
			BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream()));

			try {
				String line = null;
				// Reading stops when readLine returns null, which happens once the server closes
				// the stream after the "Connection: close" response.
				while ((line = in.readLine()) != null) {
					responseOut.println(line);
				}
				responseOut.flush();

			} catch(IOException ioe) {
				throw ioe;
			}
			System.out.println("Finish response ===============================================");

		} 
		catch (IOException ioe) 
		{
			throw new HttpClientException("HttpConnection.testGetRequest Exception: IO Exception", ioe);
		}
		finally
		{
			this.notify();
		}
		
	}

	/**
	 * Sends a POST with content encoded as UTF-8, then getResponseCode consumes the whole reply
	 * and throws unless the status is 200. AuthType "Basic" adds an Authorization header; other
	 * values add none. A null AuthType throws NullPointerException at the equals calls.
	 */
	public synchronized void requestPost(String requestURIString, String soapAction, String authorization, String content, String AuthType) throws HttpClientException {
		
		try {
			if (requestURIString != null && requestURIString.length() > 0 && !requestURIString.startsWith("/")) {
				//if URI is not start with "/", then add it
				requestURIString = "/" + requestURIString;
			}
			
			StringBuffer request = new StringBuffer("POST ");

			if (isUsingProxy() && protocol == PROTOCOL_HTTP) {
				request.append(HttpConnection.PROTOCOL_HTTP_NAME);
				request.append("://");
				request.append(remoteHost);
				if (remotePort != HttpConnection.DEFAULT_HTTP_PORT) {
					request.append(":");
					request.append(remotePort);
				}
			}
			request.append(requestURIString);
			if (AuthType.equals("Filter")) {
				request.append("?B1iUser=").append(remoteUser).append("&B1iPassword=")
				.append(getEncryptedRemotePassword()).append("&B1iAction=login").append("&SessionTimeout=5");
			}
			
			request.append(" HTTP/1.0");
			request.append("\r\n");
			request.append("Host: ");
			request.append(remoteHost + ":" + remotePort);
			request.append("\r\n");
			request.append("Connection: close\r\n");
			request.append("Content-Type: text/xml\r\n");
			request.append("Content-Length: ");
			// Counts UTF-8 bytes, not characters, so "é" counts as 2; this matches the UTF-8 write
			// below.
			request.append(content.getBytes("UTF-8").length);
			// The Content-Length line has no terminator of its own, so this header starts with
			// CRLF, and the CRLFCRLF below ends the last header and adds the blank line.
			if (AuthType.equals("Basic")) {
				if (authorization != null) {
					request.append("\r\n");
					request.append("Authorization: Basic ");
					request.append(authorization);
				}
			}
			request.append("\r\n\r\n");
			request.append(new String(content));

            logger.log(Level.CONFIG, "Sending HTTP request...\r\n");

			// Masked once for each credential, so neither value appears in the logged text.
			logger.log(Level.CONFIG, maskSecret(maskSecret(request.toString(), authorization), getEncryptedRemotePassword()));
			
			/*
			 * Send request
			 * */
			OutputStream out = socket.getOutputStream();
			out.write(request.toString().getBytes("UTF-8"));
			out.flush();
            logger.log(Level.CONFIG, "HTTP request sent");
			// The returned code is discarded; a non-200 status surfaces as the thrown
			// HttpClientException.
			this.getResponseCode();//log the response
		} 
		catch (IOException ioe) 
		{
			throw new HttpClientException("IO Exception", ioe);
		}
		finally
		{
			this.notify();
		}
	}

	// Hides a credential in request text before it is written out
	private static String maskSecret(String text, String secret) {
		// Returning early for an empty secret matters, because String.replace with an empty target
		// would insert **** between every character.
		if (secret == null || secret.length() == 0) {
			return text;
		}
		return text.replace(secret, "****");
	}
	
	/*
	 * Reads the whole response and returns its status code; any code other than 200 fails.
	 */
	protected int getResponseCode() throws HttpClientException {
		
		// A null socket means connect was never called or did not succeed.
		if (this.socket == null) {
			throw new HttpClientException("Connection released");
		}

		StringBuffer response = new StringBuffer("");

		try {
			InputStream in = this.socket.getInputStream();
			BufferedReader reader = new BufferedReader(new InputStreamReader(in));
			String firstLine = null;
			String line = null;
			// Reads to end of stream, keeping the status line separately and joining all lines
			// without separators for the log.
			while ((line = reader.readLine()) != null) {
				if (firstLine == null) {
					firstLine = line;
				}
				response.append(line);
			}
			
			if (firstLine == null) {
				throw new HttpClientException("HTTP request failed: no response received");
			}
			// The code lies between the first two spaces: in "HTTP/1.1 200 OK", beginIndex is 8
			// and endIndex is 12, and " 200" trims to 200.
			int beginIndex = firstLine.indexOf(" ");
			int endIndex = firstLine.indexOf(" ", beginIndex + 1);
			String code = firstLine.substring(beginIndex, endIndex).trim();
			int ret = Integer.parseInt(code);
			if (ret != 200) {
				// The status line is passed as a second argument, so callers can read the server's
				// answer.
				throw new HttpClientException("HTTP request failed:" + firstLine, firstLine);
			}
			logger.log(Level.CONFIG, "HTTP response...\r\n");
			logger.log(Level.CONFIG, response.toString());
			return ret;
		} catch (IOException e) {
			throw new HttpClientException("Get response failed", e);
		}
	}
	
	public boolean isUsingProxy() {
		return usingProxy;
	}

	/**
	 * The request methods read this on every call, so changing it after connect changes whether an
	 * absolute URI is sent.
	 */
	public void setUsingProxy(boolean usingProxy) {
		this.usingProxy = usingProxy;
	}

	public String getCookies() {
		return cookies;
	}

	public void setCookies(String cookies) {
		this.cookies = cookies;
	}
	
	public String getRemoteHost() {
		return remoteHost;
	}

	public void setRemoteHost(String remoteHost) {
		this.remoteHost = remoteHost;
	}

	public int getRemotePort() {
		return remotePort;
	}

	public void setRemotePort(int remotePort) {
		this.remotePort = remotePort;
	}

	public Socket getSocket() {
		return socket;
	}

	/**
	 * Replaces the connection that the request methods write to; connect overwrites it again.
	 */
	public void setSocket(Socket socket) {
		this.socket = socket;
	}

	public String getEncryptedRemotePassword() {
		return encryptedRemotePassword;
	}

}
