/*
 * Starts the server's main class in a child JVM with a one-step deployment, then drives it through
 * standard input while a reader thread copies its output into a buffer the test polls. Three
 * terminal lines are checked in order. A go line confirmed with an empty line writes the output
 * file. A go line answered with other text leaves no file. Finally, exit ends the process with
 * status 0.
 */
package com.sap.b1i.xcellerator;

import static com.sap.b1i.xcl_http.XclServer.PORT;
import static com.sap.b1i.xcl_http.XclServer.await;
import static com.sap.b1i.xcl_http.XclServer.props;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sap.b1i.xcl_http.XclServer;

import java.io.InputStream;
import java.io.OutputStream;
import java.lang.management.ManagementFactory;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;

/**
 * The server in interactive mode (Xcellerator.main) in a JVM of its own, fed terminal lines: a line "go &lt;text&gt;" comes in
 * through STDI (selector go), the flow hands it to KEYB at port out, which shows it and waits for the return key (any text
 * instead fails the step), and FILO writes what the step produced.
 */
class InteractiveModeTest {
	/**
	 * A StringBuffer is used because the reader thread appends to it while the test thread
	 * searches it.
	 */
	private final StringBuffer console = new StringBuffer();

	@Test
	void aTerminalLineRunsTheStepAndKeybPassesItOnOrFailsIt() throws Exception {
		XclServer server = new XclServer("b1i_xcl_h2");
		Path out = server.home.resolve("out.xml");
		// Overwrites the system dataset's xcellerator.xml before start, so keyb1 is the only
		// deployed step: activated, with STDI in, KEYB at port out and FILO writing to out.xml.
		Files.writeString(server.app.resolve("dbinit/102.com.sap.b1i.system%2Exc.1.0.0.all.c.dir/xml/xcellerator.xml"),
				"<deployment xmlns=\"urn:com.sap.b1i.xcellerator:appconfig\"><step uri=\"/demo/com.sap.b1i.demo/app/console/keyb1\">"
						+ "<set purpose=\"bizflow\" value=\"" + PORT + "\"/><set purpose=\"activated\" value=\"true\"/>" + props("STDI", "Xp_pi",
								"selector", "go") + "<set purpose=\"copymsg_i\" adapter=\"KEYB\" position=\"Xs_aio\" portid=\"out\" value=\"no\"/>"
						+ props("FILO", "Xp_ao", "filePattern", out.toString()) + "</step></deployment>");
		List<String> cmd = new ArrayList<>(List.of(Paths.get(System.getProperty("java.home"), "bin", "java").toString()));
		// Passes this JVM's --add- options on to the child so it gets the same module access.
		cmd.addAll(ManagementFactory.getRuntimeMXBean().getInputArguments().stream().filter(a -> a.startsWith("--add-")).toList());
		cmd.addAll(List.of("-cp", System.getProperty("java.class.path"), Xcellerator.class.getName(), server.app.toString()));
		Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
		try {
			Thread reader = new Thread(() -> {
				try (InputStream in = p.getInputStream()) {
					for (int c; (c = in.read()) != -1;)
						console.append((char) c);
				} catch (Exception e) {
					console.append(e);
				}
			});
			reader.setDaemon(true);
			reader.start();
			OutputStream stdin = p.getOutputStream();
			// Waits up to 120 for the STDI listener's start message before typing the first line.
			assertTrue(await(120, () -> console.indexOf("StdiAdapter: Initialize Listener!") >= 0), console::toString);
			type(stdin, "go hello");
			assertTrue(await(30, () -> console.indexOf("Press return to continue") >= 0), console::toString);
			assertTrue(console.indexOf("<stdiadapter>hello</stdiadapter>") >= 0, console::toString);
			type(stdin, "");
			assertTrue(await(30, () -> Files.exists(out)), console::toString);
			assertTrue(Files.readString(out).contains("<stdiadapter>hello</stdiadapter>"), Files.readString(out));
			Files.delete(out);
			// from marks the end of the output so far, so the next searches ignore the first
			// prompt and the messages that came with it.
			int from = console.length();
			type(stdin, "go again");
			assertTrue(await(30, () -> console.indexOf("Press return to continue", from) >= 0), console::toString);
			// Any text other than an empty line fails the step, which shows as KEYB undo, and FILO
			// must not have written the file.
			type(stdin, "stop it");
			assertTrue(await(30, () -> console.indexOf("KeybAdapter: undo ()", from) >= 0), console::toString);
			assertTrue(!Files.exists(out), console::toString);
			type(stdin, "exit");
			assertTrue(p.waitFor(60, TimeUnit.SECONDS), console::toString);
			assertEquals(0, p.exitValue(), console::toString);
		} finally {
			// Kills the child if exit did not end it, including after a failed assertion.
			p.destroyForcibly();
		}
	}

	private static void type(OutputStream stdin, String line) throws Exception {
		stdin.write((line + "\n").getBytes(StandardCharsets.UTF_8));
		stdin.flush();
	}
}
