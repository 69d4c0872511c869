/*
 * Stand-in for a Crossgate CCP server (the service cannot be had here): a mailbox of files in one directory behind the
 * protocol of the CCPConnector stand-in, on 127.0.0.1 at <scheme>://127.0.0.1:<port>/ccp, with Basic authentication
 * for one user; over HTTPS when a key store (and its password, also the key's) is given, else HTTP.
 * Start: java -cp <classpath> com.cg.ccp.CCPServerStandIn <port, 0: free one> <mailbox dir> <user> <password> [<key store> <store password>]
 */
package com.cg.ccp;

import com.sun.net.httpserver.BasicAuthenticator;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.util.HexFormat;
import java.util.stream.Stream;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class CCPServerStandIn {

	public static void main(String[] args) throws Exception {
		HttpServer s = start(Integer.parseInt(args[0]), Path.of(args[1]), args[2], args[3], args.length > 5 ? args[4] : null, args.length > 5 ? args[5] : null);
		System.out.println("CCP stand-in server: " + url(s) + ", mailbox " + args[1]);
	}

	public static String url(HttpServer s) {
		return (s instanceof HttpsServer ? "https" : "http") + "://127.0.0.1:" + s.getAddress().getPort() + "/ccp";
	}

	public static HttpServer start(int port, Path box, String user, String pwd, String keyStore, String storePwd) throws Exception {
		InetSocketAddress at = new InetSocketAddress(InetAddress.getLoopbackAddress(), port);
		HttpServer s;
		if (keyStore == null)
			s = HttpServer.create(at, 0);
		else {
			KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
			kmf.init(KeyStore.getInstance(new File(keyStore), storePwd.toCharArray()), storePwd.toCharArray());
			SSLContext ctx = SSLContext.getInstance("TLS");
			ctx.init(kmf.getKeyManagers(), null, null);
			HttpsServer hs = HttpsServer.create(at, 0);
			hs.setHttpsConfigurator(new HttpsConfigurator(ctx));
			s = hs;
		}
		Files.createDirectories(box);
		s.createContext("/ccp", ex -> {
			try (ex) {
				handle(ex, box);
			}
		}).setAuthenticator(new BasicAuthenticator("CCP") {
			@Override
			public boolean checkCredentials(String u, String p) {
				return u.equals(user) && p.equals(pwd);
			}
		});
		s.start();
		return s;
	}

	private static void handle(HttpExchange ex, Path box) throws IOException {
		String name = ex.getRequestURI().getPath().replaceFirst("^/ccp/?", ""), m = ex.getRequestMethod();
		if (name.isEmpty() && m.equals("GET")) {
			StringBuilder b = new StringBuilder();
			try (Stream<Path> l = Files.list(box)) {
				for (Path p : (Iterable<Path>) l.sorted()::iterator)
					if (!p.getFileName().toString().startsWith("."))
						b.append(Files.size(p)).append(' ').append(p.getFileName()).append('\n');
			}
			reply(ex, 200, b.toString().getBytes(StandardCharsets.UTF_8));
			return;
		}
		if (name.isEmpty() || name.startsWith(".") || name.contains("/") || name.contains("\\")) {
			reply(ex, 400, null);
			return;
		}
		Path f = box.resolve(name);
		if (m.equals("PUT")) {
			Path tmp = box.resolve("." + name);
			Files.copy(ex.getRequestBody(), tmp, StandardCopyOption.REPLACE_EXISTING);
			Files.move(tmp, f, StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.ATOMIC_MOVE);
			reply(ex, 201, null);
		} else if (!Files.isRegularFile(f))
			reply(ex, 404, null);
		else if (m.equals("GET")) {
			byte[] b = Files.readAllBytes(f);
			ex.getResponseHeaders().set("X-CCP-Digest", digest(b));
			reply(ex, 200, b);
		} else if (m.equals("DELETE")) {
			String q = ex.getRequestURI().getQuery();
			boolean same = q != null && q.equals("digest=" + digest(Files.readAllBytes(f)));
			if (same)
				Files.delete(f);
			reply(ex, same ? 204 : 409, null);
		} else
			reply(ex, 405, null);
	}

	private static String digest(byte[] b) {
		try {
			return HexFormat.of().formatHex(MessageDigest.getInstance("SHA-256").digest(b));
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	private static void reply(HttpExchange ex, int rc, byte[] body) throws IOException {
		ex.sendResponseHeaders(rc, body == null || body.length == 0 ? -1 : body.length);
		if (body != null && body.length > 0)
			try (OutputStream out = ex.getResponseBody()) {
				out.write(body);
			}
	}
}
