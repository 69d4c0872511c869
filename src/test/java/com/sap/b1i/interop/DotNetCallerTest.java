package com.sap.b1i.interop;

import static org.junit.jupiter.api.Assertions.*;

import com.sap.b1i.bizprocessor.BizProcException;
import com.sap.b1i.bizprocessor.BizProcMessage;
import com.sap.b1i.bizprocessor.MemFlow;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.xml.sax.SAXParseException;

/** DotNetCaller in a flow, with the native stand-in of stubs/src/main/c built here by gcc. */
class DotNetCallerTest {
	private static Path lib;
	private static ClassLoader loader;

	/** Loads the interop classes itself, to hand them the library built here (as java.library.path would). */
	private static class Loader extends ClassLoader {
		Loader() {
			super(DotNetCallerTest.class.getClassLoader());
		}

		protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
			if (!name.startsWith("com.sap.b1i.interop."))
				return super.loadClass(name, resolve);
			synchronized (getClassLoadingLock(name)) {
				Class<?> c = findLoadedClass(name);
				if (c != null)
					return c;
				try (InputStream in = getParent().getResourceAsStream(name.replace('.', '/') + ".class")) {
					byte[] b = in.readAllBytes();
					return defineClass(name, b, 0, b.length);
				} catch (IOException ex) {
					throw new ClassNotFoundException(name, ex);
				}
			}
		}

		protected String findLibrary(String name) {
			return name.equals("LoadDotNetAssembly") ? lib.toString() : null;
		}
	}

	@BeforeAll
	static void buildLibrary() throws Exception {
		lib = Files.createTempDirectory("dotnet").resolve("libLoadDotNetAssembly.so");
		String jdk = System.getProperty("java.home");
		assertEquals(0, new ProcessBuilder("gcc", "-shared", "-fPIC", "-I" + jdk + "/include", "-I" + jdk + "/include/linux", "-o",
				lib.toString(), "stubs/src/main/c/LoadDotNetAssembly.c").inheritIO().start().waitFor());
		loader = new Loader();
	}

	private static BizProcMessage call(String payload) throws Exception {
		Thread t = Thread.currentThread();
		ClassLoader old = t.getContextClassLoader();
		t.setContextClassLoader(loader);
		try {
			return MemFlow.run(Map.of("n.bfd", "<bfd><step type=\"call\" class=\"com.sap.b1i.interop.DotNetCaller\"/></bfd>"), "n.bfd",
					new BizProcMessage(payload.getBytes(StandardCharsets.UTF_8)));
		} finally {
			t.setContextClassLoader(old);
		}
	}

	@Test
	void validInputGetsTheAssemblysAnswer() throws Exception {
		String in = "<dotNetCall assembly=\"Calc.dll\" class=\"Calc.Adder\" method=\"Add\"><a>1</a><b>2</b>\u00fc\u20ac\ud834\udd1e</dotNetCall>";
		assertEquals(in, new String(call(in).getMSGPayload(), StandardCharsets.UTF_8));
	}

	@Test
	void inputTheSchemaRefusesFailsTheStep() {
		BizProcException ex = assertThrows(BizProcException.class, () -> call("<dotNetCall assembly=\"Calc.dll\"/>"));
		assertInstanceOf(SAXParseException.class, ex.getCause());
	}

	@Test
	void versionMainPrintsTheVersion() {
		PrintStream out = System.out;
		ByteArrayOutputStream buf = new ByteArrayOutputStream();
		System.setOut(new PrintStream(buf));
		try {
			Version.main(new String[0]);
		} finally {
			System.setOut(out);
		}
		assertTrue(buf.toString().contains("Version 1.0.0"));
	}
}
