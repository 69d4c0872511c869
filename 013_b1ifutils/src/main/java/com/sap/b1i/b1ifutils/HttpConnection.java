/*
 * Opens a plain or TLS socket to a remote host, sends one hand-built HTTP/1.0 POST with an XML
 * body, and checks that the reply status is 200. Callers construct it, call connect to create the
 * socket, then requestPost, which writes the request and reads the reply through getResponseCode,
 * and finally close. The socket field is the state these steps share, and the later steps depend
 * on connect having set it. Connection and I/O failures are reported as CustomizedException with a
 * short message.
 */
package com.sap.b1i.b1ifutils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.Socket;
import java.net.UnknownHostException;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLHandshakeException;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

class HttpConnection {

    public static final int PROTOCOL_UNKNOWN = -1;
    public static final int PROTOCOL_HTTP = 0;
    public static final int PROTOCOL_HTTPS = 1;

    public static final String PROTOCOL_UNKNOWN_NAME = "unknown";
    public static final String PROTOCOL_HTTP_NAME = "http";
    public static final String PROTOCOL_HTTPS_NAME = "https";

    public static final int DEFAULT_HTTPS_PORT = 443;
    public static final int DEFAULT_HTTP_PORT = 80;

    /**
     * Holds one of the PROTOCOL_ codes; any other value makes connect throw.
     */
    private int protocol;
    private String remoteHost;
    /**
     * Zero or less means the protocol's default port, which connect fills in.
     */
    private int remotePort;
    private String remoteUser;
    private String encryptedRemotePassword;
    private Socket socket;
    /**
     * Read timeout for the reply; zero or less leaves the socket's own setting unchanged.
     */
    private int timeoutInSeconds;

    public HttpConnection(int protocol, String remoteHost, int remotePort,
                          String remoteUser, String encryptedRemotePassword,
                          String remoteCertificateLocation, int timeoutInSeconds) {
        this.protocol = protocol;
        this.remoteHost = remoteHost;
        this.remotePort = remotePort;
        this.remoteUser = remoteUser;
        this.encryptedRemotePassword = encryptedRemotePassword;
        this.socket = null;
        this.timeoutInSeconds = timeoutInSeconds;
    }

    /**
     * The default port is filled in first, so HTTP with port 0 goes to 80 and HTTPS to 443. An
     * unknown protocol keeps its port and then fails in the second switch. A null or empty host
     * fails before any socket is made.
     */
    public void connect() throws CustomizedException {
        try {
            if (this.remoteHost != null && this.remoteHost.length() > 0) {
                if (this.remotePort <= 0) {
                    switch (this.protocol) {
                        case HttpConnection.PROTOCOL_HTTP:
                            this.remotePort = DEFAULT_HTTP_PORT;
                            break;
                        case HttpConnection.PROTOCOL_HTTPS:
                            this.remotePort = DEFAULT_HTTPS_PORT;
                            break;
                    }
                }

                switch (this.protocol) {
                    case HttpConnection.PROTOCOL_HTTP:
                        socket = new Socket(this.remoteHost, this.remotePort);
                        break;

                    case HttpConnection.PROTOCOL_HTTPS:
                        SSLSocketFactory sslSocketFactory = ((SSLSocketFactory) SSLSocketFactory.getDefault());
                        SSLSocket sslSocket = (SSLSocket) sslSocketFactory.createSocket(this.remoteHost, this.remotePort);
                        sslSocket.startHandshake();
                        socket = sslSocket;
                        break;

                    default:
                        throw new CustomizedException("HttpConnection.connect Exception: Unknown protocol.");
                }


            } else {
                throw new CustomizedException("HttpConnection.connect Exception: wrong remote host setting.");
            }
        } catch (SSLHandshakeException e) {
            // Create a trust manager that does not validate certificate chains
            TrustManager[] trustAllCerts = new TrustManager[]{new X509TrustManager() {
                public java.security.cert.X509Certificate[] getAcceptedIssuers() {
                    return new X509Certificate[0];
                }

                public void checkClientTrusted(X509Certificate[] certs, String authType) throws CertificateException {
                }

                public void checkServerTrusted(X509Certificate[] certs, String authType) throws CertificateException {
                }
            }
            };
            // Install the all-trusting trust manager
            try {
                // This retry path runs after a failed HTTPS handshake and reuses the host and port
                // already settled above. It builds a new context with the trust managers declared
                // here, and any failure becomes one handshake message.
                SSLContext sc = SSLContext.getInstance("SSL");
                sc.init(null, trustAllCerts, new SecureRandom());
                SSLSocketFactory sslSocketFactory = sc.getSocketFactory();
                SSLSocket sslSocket = (SSLSocket) sslSocketFactory.createSocket(this.remoteHost, this.remotePort);
                sslSocket.startHandshake();
                socket = sslSocket;
            } catch (Exception ex) {
                throw new CustomizedException("HttpConnection.connect Exception: SSLHandshakeException Exception");
            }
        } catch (UnknownHostException e) {
            throw new CustomizedException("HttpConnection.connect Exception: Unknown Host Exception");
        } catch (IOException e) {
            // SSLHandshakeException and UnknownHostException are both IOExceptions, so the
            // handlers above catch them before this one.
            throw new CustomizedException("HttpConnection.connect Exception: IO Exception");
        } catch (IllegalArgumentException e) {
            // The socket constructors raise this, for example, for a port outside 0 to 65535.
            throw new CustomizedException("HttpConnection.connect Exception: \n" + e.getMessage());
        }
    }

    /**
     * Needs the socket from connect, and authType must be non-null; it is matched exactly against
     * "Filter" and "Basic". Being synchronized lets the notify in finally hold this object's
     * monitor, so it wakes one waiting thread whether sending succeeded or failed.
     */
    public synchronized void requestPost(String soapUrl, String soapAction, String auth, String postData, String authType) throws CustomizedException {
        try {
            // Adds a missing leading slash, so "svc" becomes "/svc"; a null or empty path is left
            // as it is.
            if (soapUrl != null && soapUrl.length() > 0 && !soapUrl.startsWith("/")) {
                soapUrl = "/" + soapUrl;
            }

            StringBuffer request = new StringBuffer("POST ");
            request.append(soapUrl);
            if (authType.equals("Filter")) {
                String loginAction = "login";
                int sessionTimeout = 5;
                // Filter mode puts the user, the stored password value, a login action and a
                // session timeout of 5 into the request-line query.
                request.append("?B1iUser=" + remoteUser + "&B1iPassword=" + this.encryptedRemotePassword + "&B1iAction=" + loginAction + "&SessionTimeout=" + sessionTimeout);
            }
            request.append(" HTTP/1.0");
            request.append("\r\n");
            request.append("Host: ");
            request.append(remoteHost + ":" + remotePort);
            request.append("\r\n");
            request.append("Connection: close\r\n");
            request.append("Content-Type: text/xml\r\n");
            // Headers are written without their own line ending, and the next header's leading
            // CRLF closes each one. Content-Length is therefore last unless Basic authorization
            // follows.
            request.append("Content-Length: ");
            // Counts UTF-8 bytes, matching the encoding used when writing, so a two-byte character
            // adds 2.
            request.append(postData.getBytes("UTF-8").length);

            if ((authType.equals("Basic")) && (auth != null)) {
                request.append("\r\n");
                request.append("Authorization: Basic ");
                request.append(auth);
            }

            request.append("\r\n\r\n");
            request.append(new String(postData));

            OutputStream os = socket.getOutputStream();
            os.write(request.toString().getBytes("UTF-8"));
            os.flush();

            // Blocks until the server closes the stream, as Connection: close asks, then throws
            // unless the status is 200.
            getResponseCode();

        } catch (IOException e) {
            throw new CustomizedException("IO Exception: " + e.getMessage());

        } finally {
            notify();
        }

    }

    /**
     * Reads lines until end of stream, keeps the first as the status line, and parses the text
     * between its first and second spaces. For "HTTP/1.1 200 OK" the spaces are at 8 and 12,
     * giving " 200", which trims to 200. Other codes throw with the status line, and a non-numeric
     * code raises NumberFormatException.
     */
    protected int getResponseCode() throws CustomizedException {
        if (socket == null) {
            throw new CustomizedException("Connection released");
        }

        StringBuffer response = new StringBuffer("");
        try {
            if (timeoutInSeconds > 0) {
                // Seconds become milliseconds, so 30 becomes 30000. An expired read is an
                // IOException and ends as "Get response failed".
                socket.setSoTimeout(timeoutInSeconds * 1000);
            }
            InputStream is = socket.getInputStream();
            BufferedReader br = new BufferedReader(new InputStreamReader(is));
            String strLine;
            String httpHeader = null;

            while ((strLine = br.readLine()) != null) {
                if (httpHeader == null) {
                    httpHeader = strLine;
                }
                response.append(strLine);
            }

            if (httpHeader == null) {
                throw new CustomizedException("HTTP request failed: no response");
            }
            int firstIndex = httpHeader.indexOf(" ");
            int secondIndex = httpHeader.indexOf(" ", firstIndex + 1);
            if (secondIndex < 0) {
                secondIndex = httpHeader.length();
            }
            int responseCode = Integer.parseInt(httpHeader.substring(firstIndex, secondIndex).trim());

            if (responseCode == 200) {
                return responseCode;
            } else {
                throw new CustomizedException("HTTP request failed:" + httpHeader);
            }

        } catch (IOException e) {
            throw new CustomizedException("Get response failed");
        }
    }

    /**
     * Socket.isConnected reports whether the socket was ever connected, so this stays true after
     * close.
     */
    public boolean isConnected() {
        if (socket != null && socket.isConnected()) {
            return true;
        }

        return false;
    }

    /**
     * Declares no exceptions; an IOException while closing is only printed.
     */
    public void close() {

        try {
            if (socket != null) {
                socket.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
} // End of the HTTPConnection
