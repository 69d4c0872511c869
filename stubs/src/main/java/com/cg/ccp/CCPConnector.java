/*
 * Stand-in for the Crossgate CCP client (com.cg.ccp, no served package). It speaks this stand-in's own protocol over
 * HTTP(S) with Basic authentication to <url> (see CCPServerStandIn): GET <url>/ lists the mailbox as lines
 * "<size> <name>", PUT <url>/<name> stores a message, GET <url>/<name> downloads it with its SHA-256 in the header
 * X-CCP-Digest, DELETE <url>/<name>?digest=<digest> confirms (removes) it. Failed connections are retried.
 */
package com.cg.ccp;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.Authenticator;
import java.net.HttpURLConnection;
import java.net.Proxy;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.security.DigestInputStream;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HexFormat;
import java.util.List;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManager;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

public class CCPConnector {
	private final String url, auth;
	private final SSLSocketFactory ssl;
	private int retries, timeout;
	private Proxy proxy = Proxy.NO_PROXY;
	private Authenticator authenticator;

	public CCPConnector(String user, String pwd, String url) throws GeneralSecurityException {
		this(user, pwd, url, null, null);
	}

	/** tm checks the server's certificate, km (may be null) gives a client certificate. */
	public CCPConnector(String user, String pwd, String url, X509TrustManager tm, KeyManager km) throws GeneralSecurityException {
		this.url = url.endsWith("/") ? url.substring(0, url.length() - 1) : url;
		auth = "Basic " + Base64.getEncoder().encodeToString((user + ":" + pwd).getBytes(StandardCharsets.UTF_8));
		SSLContext ctx = null;
		if (tm != null || km != null) {
			ctx = SSLContext.getInstance("TLS");
			ctx.init(km == null ? null : new KeyManager[] { km }, tm == null ? null : new TrustManager[] { tm }, null);
		}
		ssl = ctx == null ? null : ctx.getSocketFactory();
	}

	public void setRetryCount(int retries) {
		this.retries = retries;
	}

	/** Connect and read timeout in seconds (0: none). */
	public void setTimeout(int timeout) {
		this.timeout = timeout;
	}

	public void setProxy(Proxy proxy) {
		this.proxy = proxy;
	}

	public void setAuthenticator(Authenticator authenticator) {
		this.authenticator = authenticator;
	}

	public List<MessageInfo> listAvailableMessages() throws IOException {
		HttpURLConnection c = call("GET", "", null);
		List<MessageInfo> r = new ArrayList<>();
		try (BufferedReader in = new BufferedReader(new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8))) {
			for (String l; (l = in.readLine()) != null;) {
				int sp = l.indexOf(' ');
				if (sp > 0)
					r.add(new MessageInfo(l.substring(sp + 1), Long.parseLong(l.substring(0, sp))));
			}
		}
		return r;
	}

	public void sendMessage(File file, String name) throws IOException {
		call("PUT", path(name), file).getInputStream().close();
	}

	/** Downloads the message into a new file in dir and checks it against the server's digest. */
	public DownloadInfo receiveMessage(String name, File dir) throws IOException, GeneralSecurityException {
		HttpURLConnection c = call("GET", path(name), null);
		String digest = c.getHeaderField("X-CCP-Digest");
		File f = File.createTempFile("ccp", ".msg", dir);
		MessageDigest md = MessageDigest.getInstance("SHA-256");
		try (InputStream in = new DigestInputStream(c.getInputStream(), md)) {
			Files.copy(in, f.toPath(), StandardCopyOption.REPLACE_EXISTING);
		}
		if (!HexFormat.of().formatHex(md.digest()).equalsIgnoreCase(digest)) {
			f.delete();
			throw new IOException("CCP message " + name + " does not match its digest");
		}
		return new DownloadInfo(f, name, digest);
	}

	public void confirmMessage(String name, String digest) throws IOException {
		call("DELETE", path(name) + "?digest=" + URLEncoder.encode(digest, StandardCharsets.UTF_8), null).getInputStream().close();
	}

	private static String path(String name) {
		return URLEncoder.encode(name, StandardCharsets.UTF_8).replace("+", "%20");
	}

	/** One request, repeated up to the retry count while the connection fails; an HTTP error is not repeated. */
	private HttpURLConnection call(String method, String name, File body) throws IOException {
		for (int i = 0;; i++) {
			HttpURLConnection c = (HttpURLConnection) new URL(url + "/" + name).openConnection(proxy);
			int rc;
			try {
				if (ssl != null && c instanceof HttpsURLConnection)
					((HttpsURLConnection) c).setSSLSocketFactory(ssl);
				if (authenticator != null)
					c.setAuthenticator(authenticator);
				c.setConnectTimeout(timeout * 1000);
				c.setReadTimeout(timeout * 1000);
				c.setRequestMethod(method);
				c.setRequestProperty("Authorization", auth);
				if (body != null) {
					c.setDoOutput(true);
					c.setFixedLengthStreamingMode(body.length());
					try (OutputStream out = c.getOutputStream()) {
						Files.copy(body.toPath(), out);
					}
				}
				rc = c.getResponseCode();
			} catch (IOException ex) {
				if (i >= retries)
					throw ex;
				continue;
			}
			if (rc / 100 != 2)
				throw new IOException("CCP server: " + rc + " " + c.getResponseMessage() + " (" + method + " " + url + "/" + name + ")");
			return c;
		}
	}
}
