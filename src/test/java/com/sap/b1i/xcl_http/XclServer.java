package com.sap.b1i.xcl_http;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.HttpURLConnection;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.nio.file.StandardOpenOption;
import java.security.MessageDigest;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import java.util.Base64;
import java.util.function.BooleanSupplier;
import java.util.stream.Stream;

import org.apache.catalina.startup.Catalina;

/**
 * The integration server as a test starts it: Catalina with the repo's server.xml on a copy of tomcat/, on a PostgreSQL
 * database of the test's own (dropped and created), with the steps of a deployment document and the demo documents
 * (dataset com.sap.b1i.demo) the test adds. Once per JVM (the server starts once).
 */
public final class XclServer {
	public static final String DB = "jdbc:postgresql://127.0.0.1:5432/";
	/** A flow without steps (the reply is the request) and a flow that calls the port "out". */
	public static final String ECHO = "/com.sap.b1i.demo/bfd/echo.bfd", PORT = "/com.sap.b1i.demo/bfd/port.bfd";
	public final String db;
	public final Path home, app, demo;
	public String base;
	private final StringBuilder deployment = new StringBuilder("<deployment xmlns=\"urn:com.sap.b1i.xcellerator:appconfig\">");
	private Catalina catalina;

	public XclServer(String db) throws Exception {
		this.db = db;
		SessionStore.create();
		try (Connection c = DriverManager.getConnection(DB + "postgres", "postgres", ""); Statement s = c.createStatement()) {
			s.executeUpdate("DROP DATABASE IF EXISTS " + db);
			s.executeUpdate("CREATE DATABASE " + db);
		}
		home = Files.createTempDirectory("xcl-tomcat");
		Path src = Paths.get("tomcat").toAbsolutePath();
		try (Stream<Path> all = Files.walk(src)) {
			for (Path p : (Iterable<Path>) all::iterator)
				if (!Files.isDirectory(p) && !src.relativize(p).startsWith("logs") && !src.relativize(p).startsWith("work")) {
					Files.createDirectories(home.resolve(src.relativize(p)).getParent());
					Files.copy(p, home.resolve(src.relativize(p)), StandardCopyOption.REPLACE_EXISTING);
				}
		}
		app = home.resolve("webapps/B1iXcellerator");
		Path cfg = app.resolve("xcellerator.cfg");
		Files.writeString(cfg, Files.readString(cfg).replace("/b1i_xcl\n", "/" + db + "\n"));
		demo = app.resolve("dbinit/200.com.sap.b1i.demo.1.0.x.all.c.dir");
		file("bfd/echo.bfd", "<bfd xmlns=\"urn:com.sap.b1i.bizprocessor:bfd\"/>");
		file("bfd/port.bfd", "<bfd xmlns=\"urn:com.sap.b1i.bizprocessor:bfd\"><step type=\"call\" class=\"com.sap.b1i.xcellerator.XsPort\">"
				+ "<param name=\"portID\" value=\"out\"/></step></bfd>");
	}

	/** Writes a document of the demo dataset (e.g. "bfd/x.bfd"), loaded at start. */
	public XclServer file(String path, String content) throws Exception {
		Files.createDirectories(demo.resolve(path).getParent());
		Files.writeString(demo.resolve(path), content);
		return this;
	}

	/** Adds a line to xcellerator.cfg. */
	public XclServer cfg(String line) throws Exception {
		Files.writeString(app.resolve("xcellerator.cfg"), line + "\n", StandardOpenOption.APPEND);
		return this;
	}

	/** Turns logon on (web.xml useB1iPAuth) with the one user admin and the password (salt s1). */
	public XclServer logon(String pwd) throws Exception {
		Path webXml = app.resolve("WEB-INF/web.xml");
		Files.writeString(webXml, Files.readString(webXml).replace("<param-value>false<", "<param-value>true<"));
		String digest = Base64.getEncoder().encodeToString(MessageDigest.getInstance("SHA1").digest(("(" + pwd + ")(admin)(s1)").getBytes()));
		Files.writeString(app.resolve("dbinit/102.com.sap.b1i.system%2Exc.1.0.0.all.c.dir/xml.auth/users_bfd.xml"), "<xci:users xmlns:xci="
				+ "\"urn:com.sap.b1i.xcellerator:intdoc\" minLength=\"8\"><xci:user name=\"admin\" lang=\"en\" digest=\"" + digest
				+ "\" salt=\"s1\" active=\"true\"/></xci:users>");
		return this;
	}

	/** Deploys the active step /demo/com.sap.b1i.demo/app/&lt;name&gt; (name: application/step) with the flow and further &lt;set&gt; elements. */
	public XclServer step(String name, String flow, String... sets) {
		return stepAt("/demo/com.sap.b1i.demo/app/" + name, flow, sets);
	}

	/** Deploys the active step with the uri /&lt;instance&gt;/&lt;dataset&gt;/&lt;group&gt;/&lt;application&gt;/&lt;step&gt;. */
	public XclServer stepAt(String uri, String flow, String... sets) {
		deployment.append("<step uri=\"" + uri + "\"><set purpose=\"bizflow\" value=\"" + flow
				+ "\"/><set purpose=\"activated\" value=\"true\"/>");
		for (String s : sets)
			deployment.append(s);
		deployment.append("</step>");
		return this;
	}

	/** The settings of an adapter at a position ("Xp_pio", "Xp_ao", "Xs_aio/out" for port out, …): property, value, …. */
	public static String props(String adapter, String position, String... kv) {
		String[] p = position.split("/");
		StringBuilder r = new StringBuilder();
		for (int i = 0; i < kv.length; i += 2)
			r.append("<set purpose=\"ipo_prp\" adapter=\"" + adapter + "\" position=\"" + p[0] + "\"" + (p.length > 1 ? " portid=\"" + p[1]
					+ "\"" : "") + " property=\"" + kv[i] + "\" value=\"" + kv[i + 1].replace("&", "&amp;").replace("\"", "&quot;") + "\"/>");
		return r.toString();
	}

	/** HTTP inbound without logon: at Xp_pio (the step answers) or Xp_pi (an outbound adapter at Xp_ao). */
	public static String http(boolean replies) {
		return props("HTTP", replies ? "Xp_pio" : "Xp_pi", "authmode", "none");
	}

	public XclServer start() throws Exception {
		Files.writeString(app.resolve("dbinit/102.com.sap.b1i.system%2Exc.1.0.0.all.c.dir/xml/xcellerator.xml"), deployment + "</deployment>");
		System.setProperty("catalina.base", home.toString());
		System.setProperty("catalina.home", home.toString());
		System.setProperty("xcl.http.port", "" + freePort());
		System.setProperty("xcl.shutdown.port", "" + freePort());
		base = "http://127.0.0.1:" + System.getProperty("xcl.http.port") + "/B1iXcellerator/exec/";
		catalina = new Catalina();
		catalina.load();
		catalina.start();
		return this;
	}

	public void stop() {
		if (catalina != null)
			catalina.stop();
	}

	/** Posts the body (GET without) to the step /demo/com.sap.b1i.demo/app/&lt;name&gt;; @return status and reply. */
	public String[] ipo(String name, String body) throws Exception {
		return call(body == null ? "GET" : "POST", "ipo/demo/com.sap.b1i.demo/app/" + name, body);
	}

	/** @return status code and body of a request to exec/&lt;path&gt; */
	public String[] call(String method, String path, String body) throws Exception {
		return request(method, base + path, body);
	}

	/** @return status code and body of a request to the URL with the headers (name, value, …) */
	public static String[] request(String method, String url, String body, String... headers) throws Exception {
		HttpURLConnection con = (HttpURLConnection) new URL(url).openConnection();
		con.setRequestMethod(method);
		for (int i = 0; i < headers.length; i += 2)
			con.setRequestProperty(headers[i], headers[i + 1]);
		if (body != null) {
			con.setDoOutput(true);
			con.setRequestProperty("Content-Type", "text/xml");
			con.getOutputStream().write(body.getBytes(StandardCharsets.UTF_8));
		}
		int code = con.getResponseCode();
		try (InputStream in = code < 400 ? con.getInputStream() : con.getErrorStream()) {
			return new String[] { "" + code, in == null ? "" : new String(in.readAllBytes(), StandardCharsets.UTF_8) };
		}
	}

	public Connection connect() throws Exception {
		return DriverManager.getConnection(DB + db, "postgres", "");
	}

	/** Waits up to the seconds for the condition; @return whether it came true. */
	public static boolean await(int seconds, BooleanSupplier done) throws Exception {
		for (long end = System.currentTimeMillis() + seconds * 1000L; System.currentTimeMillis() < end; Thread.sleep(200))
			if (done.getAsBoolean())
				return true;
		return done.getAsBoolean();
	}

	public static int freePort() {
		try (ServerSocket s = new ServerSocket(0)) {
			return s.getLocalPort();
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
