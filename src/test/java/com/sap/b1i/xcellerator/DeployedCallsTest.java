/*
 * Starts one server whose deployed steps call local peers through HTTA, WSAS and WSAN, accept a
 * one-way SOAP call, and run flows with the executor, signature handler, IPO call and StepIO
 * script access. Each test calls a step over HTTP and checks both the step's answer and what the
 * peers received. The three HttpPeer instances are shared by all tests, and their request lists
 * only grow, so assertions search them instead of indexing them.
 */
package com.sap.b1i.xcellerator;

import static com.sap.b1i.xcl_http.XclServer.ECHO;
import static com.sap.b1i.xcl_http.XclServer.PORT;
import static com.sap.b1i.xcl_http.XclServer.http;
import static com.sap.b1i.xcl_http.XclServer.props;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sap.b1i.xcl_http.XclServer;

import java.io.FileInputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * Outbound HTTP and SOAP adapters (HTTA, WSAS, WSAN), the one-way SOAP inbound WSAO and the flow tools (B1iPExecutor,
 * XMLSignatureHandler, IPOCall, StepIO) in deployed steps of the started server, called over HTTP; the peers are JDK HTTP servers.
 */
class DeployedCallsTest {
	/**
	 * BFD wraps step XML in a flow document. NS is an attribute string that puts the signing and
	 * validation input into the intdoc namespace.
	 */
	private static final String BFD = "<bfd xmlns=\"urn:com.sap.b1i.bizprocessor:bfd\">%s</bfd>", NS = " xmlns=\"urn:com.sap.b1i.xcellerator:intdoc\"";
	/**
	 * ENV wraps a body in a SOAP 1.1 envelope; it builds both the SOAP peer's reply and the
	 * request body the WSAS test expects.
	 */
	private static final String ENV = "<SOAP-ENV:Envelope xmlns:SOAP-ENV=\"http://schemas.xmlsoap.org/soap/envelope/\"><SOAP-ENV:Body>%s</SOAP-ENV:Body></SOAP-ENV:Envelope>";
	private static final String OUT = "Xs_aio/out";
	private static XclServer server;
	private static HttpPeer peer, soap, tls;

	@BeforeAll
	static void start() throws Exception {
		server = new XclServer("b1i_xcl_h2");
		// one key pair (CN=localhost, 127.0.0.1) is the HTTPS peer's key, the client key of HTTA and the signing key
		Path ks = server.demo.resolve("ks/k.jks");
		Files.createDirectories(ks.getParent());
		Process p = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "keytool").toString(), "-genkeypair", "-keyalg", "RSA",
				"-alias", "k", "-dname", "CN=localhost", "-ext", "SAN=ip:127.0.0.1", "-storetype", "JKS", "-keystore", ks.toString(), "-storepass",
				"secret", "-keypass", "secret").inheritIO().start();
		assertEquals(0, p.waitFor());
		KeyStore keys = KeyStore.getInstance("JKS");
		try (FileInputStream f = new FileInputStream(ks.toFile())) {
			keys.load(f, "secret".toCharArray());
		}
		KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
		kmf.init(keys, "secret".toCharArray());
		TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
		// The same store also serves as trust material, so each side accepts the certificate made
		// from the shared key.
		tmf.init(keys);
		SSLContext ssl = SSLContext.getInstance("TLS");
		ssl.init(kmf.getKeyManagers(), tmf.getTrustManagers(), null);
		peer = new HttpPeer();
		peer.reply = "<r/>";
		soap = new HttpPeer();
		soap.reply = String.format(ENV, "<r xmlns=\"urn:t\">ok</r>");
		// Only this peer uses HTTPS and demands a client certificate; the third HTTA call checks
		// the subject it records.
		tls = new HttpPeer(ssl);
		tls.reply = "<secure/>";
		// The xcl.exec.1 setting decides which commands the executor accepts: /bin/echo passes it
		// and /bin/sh does not, as the executor test expects.
		server.cfg("xcl.exec.1=/bin/ec?o")
				.file("bfd/exec.bfd", String.format(BFD, exec("/bin/echo")))
				.file("bfd/exec2.bfd", String.format(BFD, exec("/bin/sh")))
				.file("bfd/exec3.bfd", String.format(BFD, exec("/bin/echo").replace("\"ten\"", "\"-e\"").replace("\"two\"", "\"one\\ntwo\"")))
				.file("bfd/slow.bfd", String.format(BFD, "<step type=\"script\">java.lang.Thread.sleep(4000); '&lt;slow/&gt;'</step>"))
				.file("bfd/sign.bfd", String.format(BFD, "<step type=\"call\" class=\"com.sap.b1i.xcl_tools.XMLSignatureHandler\"/>"))
				.file("bfd/ipocall.bfd", String.format(BFD, "<step type=\"call\" property=\"xcl.ipocall\"><param name=\"xca.ipoStepUri\" "
						+ "value=\"/demo/com.sap.b1i.demo/app/calls/callee\"/><param name=\"srvc.who\" value=\"caller\"/></step>"))
				.file("bfd/callee.bfd", String.format(BFD, "<step type=\"script\">'&lt;callee who=\"' + message.getProperty('who') + '\"/&gt;'</step>"))
				.file("bfd/stepio.bfd", String.format(BFD, "<step type=\"script\">'&lt;io adapter=\"' + stepIO.adapterName('out') + '\" host=\"' "
						+ "+ stepIO.getProperty('out', 'destHost') + '\"/&gt;'</step>"))
				.step("calls/htta1", PORT, http(true), props("HTTA", OUT, "destHost", "127.0.0.1", "destPort", peer.port(), "destPath", "/svc"))
				.step("calls/htta2", PORT, http(true), props("HTTA", OUT, "destHost", "far.example", "destPort", "81", "destPath", "/svc",
						"proxyHost", "127.0.0.1", "proxyPort", peer.port(), "proxyUser", "u", "proxyPassword", "p"))
				.step("calls/htta3", PORT, http(true), props("HTTA", OUT, "destProtocol", "https", "destHost", "127.0.0.1", "destPort", tls.port(),
						"authentification", "x509", "user", "k", "password", "secret", "keyStoreURI", "/com.sap.b1i.demo/ks/k.jks",
						"trustStoreURI", "/com.sap.b1i.demo/ks/k.jks"))
				.step("calls/wsas1", PORT, http(true), props("WSAS", OUT, "destHost", "127.0.0.1", "destPort", soap.port(), "destPath", "ws"))
				.step("calls/wsan1", ECHO, http(false), props("WSAN", "Xp_ao", "destHost", "127.0.0.1", "destPort", soap.port(), "destPath", "wsan"))
				.step("calls/wsao1", ECHO, props("WSAO", "Xp_pi", "authmode", "none"),
						props("WSAN", "Xp_ao", "destHost", "127.0.0.1", "destPort", soap.port(), "destPath", "wsao"))
				.step("calls/exec1", "/com.sap.b1i.demo/bfd/exec.bfd", http(true))
				.step("calls/exec2", "/com.sap.b1i.demo/bfd/exec2.bfd", http(true))
				.step("calls/exec3", "/com.sap.b1i.demo/bfd/exec3.bfd", http(true))
				.step("calls/slow", "/com.sap.b1i.demo/bfd/slow.bfd", http(true))
				.step("calls/sign1", "/com.sap.b1i.demo/bfd/sign.bfd", http(true))
				.step("calls/ipocall1", "/com.sap.b1i.demo/bfd/ipocall.bfd", http(true))
				.step("calls/callee", "/com.sap.b1i.demo/bfd/callee.bfd", http(true), "<set purpose=\"aux_in\" adapter=\"HTTP\" "
						+ "position=\"Xp_pio\" property=\"who\" value=\"${who}\"/>")
				.step("calls/stepio1", "/com.sap.b1i.demo/bfd/stepio.bfd", http(true), props("HTTA", OUT, "destHost", "far.example"))
				.start();
	}

	/** A flow that runs the command with the arguments "two" and "ten" (keys cmd.2 and cmd.10) and answers with its exit value and output. */
	private static String exec(String cmd) {
		// With wait=true the executor leaves exitValue and stdOut as message properties, which the
		// script step writes into an exec element. The test expects echo to print "ten two", so
		// cmd.10 comes before cmd.2 and the keys are ordered as text.
		return "<step type=\"call\" class=\"com.sap.b1i.xcl_tools.B1iPExecutor\"><param name=\"cmd.1\" value=\"" + cmd + "\"/><param name=\"cmd.2\" "
				+ "value=\"two\"/><param name=\"cmd.10\" value=\"ten\"/><param name=\"wait\" value=\"true\"/></step><step type=\"script\">'&lt;exec "
				+ "exit=\"' + message.getProperty('exitValue') + '\"&gt;' + message.getProperty('stdOut') + '&lt;/exec&gt;'</step>";
	}

	@AfterAll
	static void stop() {
		server.stop();
		peer.close();
		soap.close();
		tls.close();
	}

	@Test
	void httaPostsToThePeerDirectlyThroughAProxyAndWithAClientCertificate() throws Exception {
		// r[0] is the HTTP status and r[1] the body of the step's answer, as every check in this
		// class reads them.
		String[] r = server.ipo("calls/htta1", "<x/>");
		assertTrue(r[0].equals("200") && r[1].contains("<r/>"), r[0] + r[1]);
		assertTrue(peer.requests.contains("POST /svc <x/>"), peer.requests.toString());
		r = server.ipo("calls/htta2", "<y/>");
		assertTrue(r[0].equals("200") && r[1].contains("<r/>"), r[0] + r[1]);
		// Through the proxy, the request line carries the absolute URI of the destination, and the
		// proxy credentials arrive in the Proxy-Authorization header.
		assertTrue(peer.requests.contains("POST http://far.example:81/svc <y/>"), peer.requests.toString());
		assertEquals("Basic dTpw", peer.headers.getFirst("Proxy-Authorization"));
		r = server.ipo("calls/htta3", "<z/>");
		assertTrue(r[0].equals("200") && r[1].contains("<secure/>"), r[0] + r[1]);
		// tls.client holds the client certificate's subject, so CN=localhost shows that HTTA
		// presented the generated key.
		assertEquals("CN=localhost", tls.client);
	}

	@Test
	void wsasSendsTheEnvelopeAndAnswersWithTheBody() throws Exception {
		String[] r = server.ipo("calls/wsas1", "<q xmlns=\"urn:t\"/>");
		assertTrue(r[0].equals("200") && r[1].contains(">ok</r>"), r[0] + r[1]);
		// The peer must have received the payload wrapped in the envelope, with the configured
		// path ws requested as /ws.
		assertTrue(soap.requests.stream().anyMatch(q -> q.startsWith("POST /ws ") && q.endsWith(String.format(ENV, "<q xmlns=\"urn:t\"/>"))),
				soap.requests.toString());
	}

	@Test
	void wsanSendsOneWay() throws Exception {
		// Only the status and the arrival of the body at /wsan inside the envelope are checked.
		assertEquals("200", server.ipo("calls/wsan1", "<n/>")[0]);
		assertTrue(soap.requests.stream().anyMatch(q -> q.startsWith("POST /wsan ") && q.contains("<SOAP-ENV:Body><n/></SOAP-ENV:Body>")),
				soap.requests.toString());
	}

	@Test
	void wsaoTakesAOneWaySoapCall() throws Exception {
		// The call goes to the server's soap/ path for step wsao1. Its WSAO inbound takes the
		// envelope, and its WSAN outbound forwards the content to /wsao on the SOAP peer.
		String[] r = server.call("POST", "soap/demo/com.sap.b1i.demo/app/calls/wsao1", String.format(ENV, "<o xmlns=\"urn:t\">one way</o>"));
		assertEquals("200", r[0], r[1]);
		assertTrue(soap.requests.stream().anyMatch(q -> q.startsWith("POST /wsao ") && q.contains("one way</o>")), soap.requests.toString());
	}

	@Test
	void executorRunsAWhitelistedCommandOnly() throws Exception {
		String[] r = server.ipo("calls/exec1", "<go/>");
		// echo passes and answers exit 0 with "ten two", while sh fails with a non-200 answer
		// naming /bin/sh. exec3 swaps the arguments for -e and a literal backslash-n, so echo -e
		// prints one and two on separate lines.
		assertTrue(r[0].equals("200") && r[1].contains("<exec exit=\"0\">ten two</exec>"), r[0] + r[1]);
		r = server.ipo("calls/exec2", "<go/>");
		assertTrue(!r[0].equals("200") && r[1].contains("/bin/sh"), r[0] + r[1]);
		r = server.ipo("calls/exec3", "<go/>");
		assertTrue(r[0].equals("200") && r[1].contains("<exec exit=\"0\">one\ntwo</exec>"), r[0] + r[1]);
	}

	@Test
	void aSequentialStepInUseAnswersBusy() throws Exception {
		// The first call runs in its own thread because slow.bfd sleeps 4000 ms. The 1500 ms pause
		// lets it start before the second call, which must find the step busy and get 503; after
		// join, the step is free again.
		Thread first = new Thread(() -> {
			try {
				server.ipo("calls/slow", "<a/>");
			} catch (Exception ex) {
				throw new IllegalStateException(ex);
			}
		});
		first.start();
		Thread.sleep(1500);
		String[] r = server.ipo("calls/slow", "<b/>");
		first.join();
		assertEquals("503", r[0], r[1]);
		assertEquals("200", server.ipo("calls/slow", "<c/>")[0]);
	}

	@Test
	void signatureIsMadeAndCheckedAndATamperedDocumentFails() throws Exception {
		String[] r = server.ipo("calls/sign1", "<signingInput" + NS + "><message><doc xmlns=\"urn:t\"><a>1</a></doc></message><signingDetails "
				+ "c14n=\"CXML_1.0\" ksURI=\"/com.sap.b1i.demo/ks/k.jks\" ksPwd=\"secret\" keyAlias=\"k\"><msgPart uri=\"\" digMethod=\"SHA256\">"
				+ "<transform algorithm=\"ENVELOPED\"/></msgPart></signingDetails></signingInput>");
		assertTrue(r[0].equals("200") && r[1].contains("SignatureValue>"), r[0] + r[1]);
		// Cuts the answer from the signed doc element up to the closing signingResult tag, leaving
		// only the signed document to validate.
		String signed = r[1].substring(r[1].indexOf("<doc")).replaceAll("</[^>]*signingResult>.*", "");
		String check = "<validationDetails tsURI=\"/com.sap.b1i.demo/ks/k.jks\" certAlias=\"k\"/></validationInput>";
		r = server.ipo("calls/sign1", "<validationInput" + NS + "><message>" + signed + "</message>" + check);
		// Runs of spaces are collapsed before the isValid check. Changing <a>1</a> to <a>2</a>
		// after signing must turn the result to false.
		assertTrue(r[1].replaceAll(" +", " ").contains("isValid=\"true\""), r[1]);
		r = server.ipo("calls/sign1", "<validationInput" + NS + "><message>" + signed.replace("<a>1</a>", "<a>2</a>") + "</message>" + check);
		assertTrue(r[1].replaceAll(" +", " ").contains("isValid=\"false\""), r[1]);
	}

	@Test
	void ipoCallRunsAnotherStepFromTheFlow() throws Exception {
		String[] r = server.ipo("calls/ipocall1", "<call/>");
		// ipocall.bfd calls the callee step with srvc.who=caller. The callee's aux_in setting maps
		// ${who} into its property who, which its script writes into the answer.
		assertTrue(r[0].equals("200") && r[1].contains("<callee who=\"caller\"/>"), r[0] + r[1]);
	}

	@Test
	void stepIOReadsThePortSettingsInAScript() throws Exception {
		String[] r = server.ipo("calls/stepio1", "<q/>");
		// The script reads the adapter name and destHost configured at port out of this step,
		// which has HTTA there with that host.
		assertTrue(r[0].equals("200") && r[1].contains("<io adapter=\"HTTA\" host=\"far.example\"/>"), r[0] + r[1]);
	}
}
