package com.sap.b1i.eventsender;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assumptions.assumeTrue;

import com.sun.net.httpserver.HttpServer;

import java.awt.Component;
import java.awt.Container;
import java.awt.Rectangle;
import java.awt.Robot;
import java.awt.Window;
import java.io.File;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import javax.imageio.ImageIO;
import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

import org.junit.jupiter.api.Test;

/** The setup program: a run through its screens under Xvfb, and -update of older settings files. */
class EventSenderSetupTest {
	/**
	 * Searches the runtime class first and then each superclass, so a field declared in a base
	 * frame class is still found. NoSuchFieldException is thrown only after the whole chain up to
	 * Object has been searched.
	 */
	private static Object field(Object o, String name) throws Exception {
		for (Class<?> c = o.getClass(); c != null; c = c.getSuperclass()) {
			try {
				Field f = c.getDeclaredField(name);
				f.setAccessible(true);
				return f.get(o);
			} catch (NoSuchFieldException e) {
				// look in the superclass
			}
		}
		throw new NoSuchFieldException(name);
	}

	private static Window screen(String className) throws Exception {
		// Polls up to 300 times at 100 ms, about 30 seconds, for a showing window with that simple
		// class name. The extra 500 ms lets the window finish laying out before it is filled or
		// captured.
		for (int i = 0; i < 300; i++, Thread.sleep(100)) {
			for (Window w : Window.getWindows()) {
				if (w.isShowing() && w.getClass().getSimpleName().equals(className)) {
					Thread.sleep(500);
					return w;
				}
			}
		}
		throw new IllegalStateException("no " + className);
	}

	/**
	 * Takes field names and texts in alternating order, e.g. "tfDbServer", "127.1" sets one field;
	 * an odd count ends in ArrayIndexOutOfBoundsException. invokeAndWait makes sure each text is
	 * set on the event thread before the next click reads it.
	 */
	private static void set(Window w, String... fieldsAndTexts) throws Exception {
		for (int i = 0; i < fieldsAndTexts.length; i += 2) {
			JTextComponent tf = (JTextComponent) field(w, fieldsAndTexts[i]);
			String text = fieldsAndTexts[i + 1];
			SwingUtilities.invokeAndWait(() -> tf.setText(text));
		}
	}

	/**
	 * Writes the window's on-screen rectangle to a PNG named after the step, in the working
	 * directory.
	 */
	private static void shoot(Window w, String name) throws Exception {
		Rectangle r = w.getBounds();
		ImageIO.write(new Robot().createScreenCapture(r), "png", new File(name + ".png"));
	}

	/**
	 * invokeLater is used so that a click opening a modal dialog does not block this thread. The
	 * 700 ms pause gives the handler time to run before the next step looks at the window.
	 */
	private static void click(Object button) throws Exception {
		SwingUtilities.invokeLater(() -> ((AbstractButton) button).doClick());
		Thread.sleep(700);
	}

	/**
	 * Searches depth-first for the first enabled component of the given type whose text matches,
	 * ignoring case, and returns null if none does. The cast means type must be an AbstractButton
	 * class.
	 */
	private static AbstractButton find(Container c, Class<?> type, String text) {
		for (Component child : c.getComponents()) {
			if (type.isInstance(child) && child.isEnabled() && text.equalsIgnoreCase(((AbstractButton) child).getText())) {
				return (AbstractButton) child;
			}
			AbstractButton b = child instanceof Container ? find((Container) child, type, text) : null;
			if (b != null) {
				return b;
			}
		}
		return null;
	}

	/** Drives the setup program in this JVM (working directory: the event sender's folder); args: integration server port. */
	public static void main(String[] args) throws Exception {
		EventSenderSetup.main(new String[] {"-setup"});
		Window w = screen("DbTypeConfigFrame");
		shoot(w, "1-dbtype");
		set(w, "tfDbServer", "127.1", "tfDbServerPort", "", "tfSetupUserName", "b1i_es", "tfRunningUserName", "b1i_es");
		// The port is empty here, so Next should be refused and the frame should still be showing;
		// the test looks for the printed true.
		click(field(w, "btnNext"));
		System.out.println("empty port keeps the screen: " + w.isShowing());
		set(w, "tfDbServerPort", "5432");
		click(field(w, "btnNext"));
		w = screen("ESConfigFrame");
		shoot(w, "2-esconfig");
		click(field(w, "btnNext"));
		w = screen("B1iConfigFrame");
		shoot(w, "3-b1iconfig");
		set(w, "tfB1iServerHost", "", "tfB1iServerPort", args[0], "tfB1iUserName", "B1iadmin", "tfB1iPassword", "secret");
		// The same refusal check on the integration server screen, here with an empty host;
		// args[0] is the port of the recording HTTP server.
		click(field(w, "btnNext"));
		System.out.println("empty host keeps the screen: " + w.isShowing());
		set(w, "tfB1iServerHost", "127.0.0.1");
		click(field(w, "btnNext"));
		w = screen("CompanyDbChooseFrame");
		// Only SBODEMOA is ticked, so SBODEMOB should stay unregistered, which the test checks
		// through its ESEnabled column.
		AbstractButton company = find(w, JCheckBox.class, "SBODEMOA");
		click(company);
		shoot(w, "4-companies");
		click(find(w, JButton.class, "Filter..."));
		Window filter = screen("EventFilterConfigureFrame");
		shoot(filter, "5-filter");
		set(filter, "excludeObjFilterField", "15");
		// Object type 15 is now in the exclude list; the test expects it in the saved company
		// entry as SBODEMOA,(),(15),(),0;.
		click(field(filter, "btnOk"));
		click(field(w, "btnNext"));
		w = screen("SummaryFrame");
		shoot(w, "6-summary");
		click(field(w, "btnNext"));
		// The closing message is a plain JDialog, so it is found by that simple class name.
		Window done = screen("JDialog");
		shoot(done, "7-done");
		click(find((JDialog) done, JButton.class, "OK"));
	}

	@Test
	void setupRunsThroughAndRegistersTheCompany() throws Exception {
		// The test is skipped rather than failed on machines without Xvfb.
		assumeTrue(new File("/usr/bin/Xvfb").exists(), "Xvfb is not installed");
		ErpStandIn.createDatabase("SBODEMOA", "SBODEMOB");
		List<String> posts = new CopyOnWriteArrayList<String>();
		// Port 0 lets the system pick a free port. The handler stores each request's URI and body
		// and answers 200 with no body, since length -1 means none.
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			posts.add(exchange.getRequestURI() + " " + new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
			exchange.sendResponseHeaders(200, -1);
			exchange.close();
		});
		server.start();
		// Display :91 at 1024x768, 24-bit; the 1.5 s sleep gives Xvfb time to accept connections
		// before the child starts.
		Process xvfb = new ProcessBuilder("/usr/bin/Xvfb", ":91", "-screen", "0", "1024x768x24").start();
		Process setup = null;
		try {
			Thread.sleep(1500);
			Path dir = ErpStandIn.folder("es-setup");
			// The child runs this class's main with DISPLAY set to the virtual screen and the HTTP
			// server's port as its only argument.
			setup = ErpStandIn.start(dir, Map.of("DISPLAY", ":91"), EventSenderSetupTest.class.getName(), String.valueOf(server.getAddress().getPort()));
			assertTrue(setup.waitFor(120, TimeUnit.SECONDS));
			String out = ErpStandIn.read(dir.resolve("out.txt"));
			assertEquals(0, setup.exitValue(), out);
			assertTrue(out.contains("empty port keeps the screen: true") && out.contains("empty host keeps the screen: true"), out);
			assertTrue(ErpStandIn.read(dir.resolve("datasource.properties")).contains("ds.conn000.server=127.1"));
			String ec = ErpStandIn.read(dir.resolve("eventsenderconfig.properties"));
			assertTrue(ec.contains("SBODEMOA,ReceiveB1Events/") && ec.contains("SBODEMOA,(),(15),(),0;") && ec.contains("ec.version=1.9"), ec);
			// A single row across three tables: B1i enabled Y in SBOCOMMON, SBODEMOA flagged B,
			// and the unticked SBODEMOB flagged N.
			assertEquals(List.of("Y|B|N"), ErpStandIn.query("SELECT s.\"B1iEnabled\", a.\"ESEnabled\", b.\"ESEnabled\" FROM \"SBOCOMMON\".\"SCFG\" s, \"SBODEMOA\".\"CINF\" a, \"SBODEMOB\".\"CINF\" b"));
			assertEquals(List.of("4|15|Y"), ErpStandIn.query("SELECT * FROM \"SBODEMOA\".\"CTNS\" WHERE \"EnableAsyN\" = 'Y'"));
			assertTrue(posts.stream().anyMatch(p -> p.contains("/B1ifEventSenderPort ") && p.contains("<SYN ")), posts.toString());
			assertTrue(Files.exists(dir.resolve("7-done.png")));
		} finally {
			if (setup != null) {
				setup.destroyForcibly();
			}
			xvfb.destroy();
			server.stop(0);
		}
	}

	@Test
	void updateConvertsOlderSettings() throws Exception {
		Path dir = ErpStandIn.folder("es-update");
		// The settings are in the older form, with unprefixed keys and no ec.version.
		Files.writeString(dir.resolve("datasource.properties"), "ds.dbtypename=HANA\nds.server=127.1\nds.port=5432\n");
		Files.writeString(dir.resolve("eventsenderconfig.properties"), "ec.b1ihost=127.0.0.1\nec.companylist=SBODEMOA,x/y,1,SI7;\n");
		// Headless, because -update converts the files without opening any screen.
		Process update = ErpStandIn.start(dir, "-Djava.awt.headless=true", "com.sap.b1i.eventsender.EventSenderSetup", "-update");
		assertTrue(update.waitFor(60, TimeUnit.SECONDS));
		assertEquals(0, update.exitValue(), ErpStandIn.read(dir.resolve("out.txt")));
		String ds = ErpStandIn.read(dir.resolve("datasource.properties"));
		String ec = ErpStandIn.read(dir.resolve("eventsenderconfig.properties"));
		// After conversion the keys sit under the conn000 prefix, the old key is gone and the
		// version is written as 1.9.
		assertTrue(ds.contains("ds.conn000.server=127.1") && !ds.contains("ds.server"), ds);
		assertTrue(ec.contains("ec.conn000.companylist=SBODEMOA,x/y,1,SI7;") && ec.contains("ec.version=1.9"), ec);
	}
}
