package com.sap.b1i.xcellerator;

import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/** An HTTP endpoint on 127.0.0.1 (the JDK's server): records each request ("METHOD uri body") and answers with the set status and body. */
public final class HttpPeer implements AutoCloseable {
	private final HttpServer server;
	public final List<String> requests = new ArrayList<>();
	public Headers headers;
	public int status = 200;
	public String reply = "";

	public HttpPeer() throws IOException {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", x -> {
			headers = x.getRequestHeaders();
			requests.add(x.getRequestMethod() + " " + x.getRequestURI() + " " + new String(x.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
			byte[] b = reply.getBytes(StandardCharsets.UTF_8);
			x.getResponseHeaders().set("Content-Type", "text/xml; charset=UTF-8");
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
