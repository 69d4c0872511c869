package com.sap.b1i.xcellerator;

import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsExchange;
import com.sun.net.httpserver.HttpsParameters;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLParameters;

/**
 * An HTTP endpoint on 127.0.0.1 (the JDK's server): records each request ("METHOD uri body") and answers with the set status and body.
 * With an SSL context it is HTTPS and wants a client certificate, whose subject it keeps in {@link #client}.
 */
public final class HttpPeer implements AutoCloseable {
	private final HttpServer server;
	/**
	 * Written from server threads and read by the test thread, hence the copy-on-write list and
	 * the volatile fields; headers and client keep only the latest request.
	 */
	public final List<String> requests = new CopyOnWriteArrayList<>();
	public volatile Headers headers;
	public volatile String client;
	public int status = 200;
	public String reply = "";

	public HttpPeer() throws IOException {
		this(null);
	}

	public HttpPeer(SSLContext ssl) throws IOException {
		// Port 0 lets the system pick a free port, which port() reads back.
		InetSocketAddress at = new InetSocketAddress("127.0.0.1", 0);
		if (ssl == null)
			server = HttpServer.create(at, 0);
		else {
			HttpsServer s = HttpsServer.create(at, 0);
			s.setHttpsConfigurator(new HttpsConfigurator(ssl) {
				@Override
				public void configure(HttpsParameters p) {
					// Requiring client authentication makes any handshake without a client
					// certificate fail.
					SSLParameters sp = getSSLContext().getDefaultSSLParameters();
					sp.setNeedClientAuth(true);
					p.setSSLParameters(sp);
				}
			});
			server = s;
		}
		server.createContext("/", x -> {
			headers = x.getRequestHeaders();
			if (x instanceof HttpsExchange)
				try {
					client = ((HttpsExchange) x).getSSLSession().getPeerPrincipal().getName();
				} catch (Exception e) {
					// If the peer principal cannot be read, its exception text is kept instead of
					// failing the exchange.
					client = e.toString();
				}
			requests.add(x.getRequestMethod() + " " + x.getRequestURI() + " " + new String(x.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
			byte[] b = reply.getBytes(StandardCharsets.UTF_8);
			x.getResponseHeaders().set("Content-Type", "text/xml; charset=UTF-8");
			// A length of -1 tells the JDK server there is no body, which covers an empty reply;
			// otherwise the exact byte length is sent.
			x.sendResponseHeaders(status, b.length == 0 ? -1 : b.length);
			x.getResponseBody().write(b);
			x.close();
		});
		server.start();
	}

	public String port() {
		return "" + server.getAddress().getPort();
	}

	@Override
	public void close() {
		server.stop(0);
	}
}
