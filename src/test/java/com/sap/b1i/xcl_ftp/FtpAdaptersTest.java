/*
 * Drives the outbound, polling and inbound FTP adapter classes directly, the way a step calls
 * them, against FTP, FTPS and SFTP servers started once for the class over one temporary home
 * directory. Each adapter goes through afterCreate, then put or get, then mustDestroy. Step
 * settings come from FtpServers.settings plus extra key/value pairs, and payloads, input
 * properties and output streams are Mockito mocks backed by in-memory streams and maps. Results
 * are checked by reading the files the servers wrote into the shared home directory or the bytes
 * the output mock collected. All tests share that directory, so file names carry the protocol to
 * keep the parameterized runs apart.
 */
package com.sap.b1i.xcl_ftp;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.anyInt;
import static org.mockito.Mockito.doAnswer;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.mockConstruction;
import static org.mockito.Mockito.mockStatic;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;

import com.sap.b1i.xcellerator.AdapterCallback;
import com.sap.b1i.xcellerator.AdapterProperties;
import com.sap.b1i.xcellerator.AppDeployment;
import com.sap.b1i.xcellerator.B1iAdapterInputProperties;
import com.sap.b1i.xcellerator.UPLTAdapterInputStream;
import com.sap.b1i.xcellerator.UPLTAdapterOutputStream;
import com.sap.b1i.xcellerator.XcelleratorException;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;
import java.util.Properties;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;
import org.mockito.MockedConstruction;
import org.mockito.MockedStatic;

/** Rules of FTPO, FTPP and FTPI as a step calls them, against the in-JVM servers (the jobs run deployed: FtpAdaptersDeployedTest). */
class FtpAdaptersTest {
	/**
	 * JUnit fills this static field with one directory for the whole class before start runs, so
	 * every test and all three servers see the same files.
	 */
	@TempDir
	static Path home;
	/**
	 * Set once in start and used by step and by the input check test for connection settings.
	 */
	static FtpServers servers;
	/**
	 * Empty global settings passed first to every afterCreate here, so only the step settings
	 * shape each adapter.
	 */
	static final AdapterProperties GLOBAL = new AdapterProperties("FTPO", new Properties());

	@BeforeAll
	static void start() throws Exception {
		servers = new FtpServers(home);
	}

	@AfterAll
	static void stop() throws Exception {
		servers.close();
	}

	/**
	 * Applies kv as key/value pairs over the connection settings of an adapter named FTPx, so
	 * step(p, "filePattern", "a.txt") adds one property; an odd count of strings throws
	 * ArrayIndexOutOfBoundsException at the last key.
	 */
	private static AdapterProperties step(String protocol, String... kv) {
		AdapterProperties p = servers.settings("FTPx", protocol, "secret");
		for (int i = 0; i < kv.length; i += 2)
			p.setProperty(kv[i], kv[i + 1]);
		return p;
	}

	/**
	 * The mock reports override as the message's ftp.override action (null for none) and serves
	 * content through availableNext and readData, which read one shared ByteArrayInputStream, so
	 * reads consume it like a stream and readData returns -1 at its end.
	 */
	private static UPLTAdapterInputStream payload(String override, String content) {
		UPLTAdapterInputStream in = mock(UPLTAdapterInputStream.class);
		when(in.getProperty("ftp.override")).thenReturn(override);
		ByteArrayInputStream data = new ByteArrayInputStream(content.getBytes());
		when(in.availableNext()).thenAnswer(i -> data.available());
		when(in.readData(any())).thenAnswer(i -> data.read(i.<byte[]>getArgument(0)));
		return in;
	}

	/**
	 * Any property absent from props reads as null, and enumProperties reports no names, so only
	 * the properties asked for by name are visible.
	 */
	private static B1iAdapterInputProperties input(Map<String, String> props) {
		B1iAdapterInputProperties in = mock(B1iAdapterInputProperties.class);
		when(in.getProperty(any())).thenAnswer(i -> props.get(i.<String>getArgument(0)));
		when(in.enumProperties()).thenReturn(new String[0]);
		return in;
	}

	/** An output stream whose appended bytes land in got. */
	static UPLTAdapterOutputStream output(ByteArrayOutputStream got) throws XcelleratorException {
		// Both appendData overloads are stubbed; the three-argument one copies only the given
		// slice of the buffer.
		UPLTAdapterOutputStream out = mock(UPLTAdapterOutputStream.class);
		doAnswer(i -> { got.write(i.<byte[]>getArgument(0), i.<Integer>getArgument(1), i.<Integer>getArgument(2)); return null; })
				.when(out).appendData(any(), anyInt(), anyInt());
		doAnswer(i -> { got.write(i.<byte[]>getArgument(0)); return null; }).when(out).appendData(any());
		return out;
	}

	/**
	 * Reads a file the server side wrote, relative to the shared home; a missing file throws.
	 */
	private static String read(String name) throws Exception {
		return Files.readString(home.resolve(name));
	}

	/** Rules beside the deployed jobs (FtpAdaptersDeployedTest): numbered names, "write", append to a missing file. */
	@ParameterizedTest
	@ValueSource(strings = { "FTP", "FTPS", "SFTP" })
	void ftpoNumbersNamesAndRefusesToAppendToAMissingFile(String protocol) throws Exception {
		// The lower-case protocol prefixes every file name so the three runs cannot read each
		// other's files.
		String p = protocol.toLowerCase();
		FTPOAdapter numbered = new FTPOAdapter();
		// Each "??" is filled by a running number, so the first put lands in -01 and the next in
		// -02, whether the action is "create" or "write".
		numbered.afterCreate(GLOBAL, step(protocol, "filePattern", p + "-??.txt"), mock(AdapterCallback.class), "");
		numbered.put(payload("create", "one"), null, null);
		numbered.put(payload("write", "two"), null, null);
		assertEquals("one", read(p + "-01.txt"));
		assertEquals("two", read(p + "-02.txt"));
		numbered.mustDestroy();

		FTPOAdapter fixed = new FTPOAdapter();
		fixed.afterCreate(GLOBAL, step(protocol, "filePattern", p + ".log"), mock(AdapterCallback.class), "");
		// The file is fresh for this protocol, so "append" meets a missing file and throws before
		// anything is written.
		assertThrows(XcelleratorException.class, () -> fixed.put(payload("append", "x"), null, null));
		fixed.put(payload("overwrite/create", "a"), null, null); // "/": no error for the missing file
		assertEquals("a", read(p + ".log"));
		fixed.mustDestroy();
	}

	/** The step's own action when the message names none, a rename to the new name as written, the connection closed after an error. */
	@ParameterizedTest
	@ValueSource(strings = { "FTP", "FTPS", "SFTP" })
	void ftpoTakesTheStepsActionAndRenamesToTheNameAsWritten(String protocol) throws Exception {
		String p = protocol.toLowerCase();
		FTPOAdapter a = new FTPOAdapter();
		// The step names "overwrite" and a rename as its own action, used whenever the message
		// brings none.
		a.afterCreate(GLOBAL, step(protocol, "filePattern", p + "-act.txt", "overwrite", "rename " + p + "-Step.TXT"),
				mock(AdapterCallback.class), "");
		// The test writes the source file itself; the mixed-case target names check that the new
		// name is kept exactly as written.
		Files.writeString(home.resolve(p + "-act.txt"), "one");
		// The message's rename takes precedence over the step's, so the file ends as -Msg.TXT.
		a.put(payload("rename " + p + "-Msg.TXT", ""), null, null);
		assertEquals("one", read(p + "-Msg.TXT"));
		Files.writeString(home.resolve(p + "-act.txt"), "two");
		// A null override falls back to the step's rename, giving -Step.TXT.
		a.put(payload(null, ""), null, null);
		assertEquals("two", read(p + "-Step.TXT"));
		// The source was renamed away by the previous put, so this rename fails; afterwards the
		// adapter reports itself unusable.
		assertThrows(XcelleratorException.class, () -> a.put(payload(null, ""), null, null));
		assertFalse(a.isUsable());
		a.mustDestroy();
	}

	@Test
	void ftpoRefusesAnActionItDoesNotKnow() throws Exception {
		FTPOAdapter a = new FTPOAdapter();
		a.afterCreate(GLOBAL, step("FTP", "filePattern", "unknown-action.txt"), mock(AdapterCallback.class), "");
		// "upload" is not an action the adapter knows, giving error index 18, and no file is
		// created.
		assertEquals(18, assertThrows(FtpAdapterException.class, () -> a.put(payload("upload", "data"), null, null)).getErrIndex());
		assertFalse(Files.exists(home.resolve("unknown-action.txt")));
		a.mustDestroy();
	}

	/** Count/offset and the error payload (the fetch, listing and delete on commit run deployed). */
	@ParameterizedTest
	@ValueSource(strings = { "FTP", "FTPS", "SFTP" })
	void ftppFetchesPartsAndAnswersErrorsAsPayload(String protocol) throws Exception {
		// The file holds "hello world", 11 bytes, which the offsets below are counted against.
		String f = protocol.toLowerCase() + "-in.txt";
		Files.writeString(home.resolve(f), "hello world");
		FTPPAdapter a = new FTPPAdapter();
		a.afterCreate(GLOBAL, step(protocol, "filePattern", f), mock(AdapterCallback.class), "");
		ByteArrayOutputStream got = new ByteArrayOutputStream();
		UPLTAdapterOutputStream out = output(got);
		// Offset 6 and count 5 take bytes 6 to 10, "world"; 6 + 5 reaches the size 11, so ftp.more
		// is false.
		a.get(input(Map.of("ftp.count", "5", "ftp.offset", "6")), out, null, null);
		assertEquals("world", got.toString());
		verify(out).setProperty("ftp.size", "11");
		verify(out).setProperty("ftp.more", "false");
		got.reset();
		// A fresh output mock per call so each verify sees only that call's properties.
		out = output(got);
		// Without an offset reading starts at 0; 3 of 11 bytes leave more, so ftp.more is true.
		a.get(input(Map.of("ftp.count", "3")), out, null, null);
		assertEquals("hel", got.toString());
		verify(out).setProperty("ftp.more", "true");
		out = output(new ByteArrayOutputStream());
		// From offset 8 only bytes 8, 9 and 10 remain, so ftp.read reports 3 although 5 were asked
		// for.
		a.get(input(Map.of("ftp.count", "5", "ftp.offset", "8")), out, null, null);
		verify(out).setProperty("ftp.read", "3");

		// Deleting the file makes the next fetches fail.
		Files.delete(home.resolve(f));
		got.reset();
		// With ftp.throwexception false the failure arrives as an ftppError document in the
		// payload; without the property the same failure throws.
		a.get(input(Map.of("ftp.throwexception", "false")), output(got), null, null);
		assertTrue(got.toString().startsWith("<ftppError><exceptionMsg>"), got.toString());
		assertThrows(XcelleratorException.class, () -> a.get(input(Map.of()), output(new ByteArrayOutputStream()), null, null));
	}

	/** The modes getList and getFiles (getFile runs polled in the deployed step). */
	@ParameterizedTest
	@ValueSource(strings = { "getList", "getFiles" })
	void ftpiListsOrDownloadsADirectoryOverPlainFtp(String mode) throws Exception {
		// The file name carries the mode so the two runs do not touch each other's file.
		Files.writeString(Files.createDirectories(home.resolve("ftpi")).resolve(mode + ".txt"), "data");
		FTPIAdapter a = new FTPIAdapter();
		String local = home.resolve("local").toString();
		// delete is true and the destination is a local directory in the shared home, used by
		// getFiles.
		a.afterCreate(GLOBAL, step("FTP", "filePattern", "/ftpi", "mode", mode, "delete", "true", "destination", local),
				mock(AdapterCallback.class), "");
		ByteArrayOutputStream got = new ByteArrayOutputStream();
		a.get(input(Map.of()), output(got), null, null);
		assertTrue(got.toString().contains("<File name='" + mode + ".txt' path = '/ftpi' permission = 'rw"), got.toString());
		// getList only lists and leaves the file on the server; getFiles copies it to the
		// destination and deletes it on the server.
		assertEquals(mode.equals("getList"), Files.exists(home.resolve("ftpi/" + mode + ".txt")));
		if (mode.equals("getFiles"))
			assertEquals("data", Files.readString(Path.of(local, "getFiles.txt")));
		a.mustDestroy();
	}

	@Test
	void ftpiInputCheckLogsOffAfterARefusedPattern() throws Exception {
		// The static deployment lookup and the FTP client constructor are mocked, so no connection
		// is made and every constructed client is a mock.
		try (MockedStatic<AppDeployment> dep = mockStatic(AppDeployment.class);
				MockedConstruction<FtpClientImpl> clients = mockConstruction(FtpClientImpl.class)) {
			// One deployed step URI for the checker to look up.
			dep.when(AppDeployment::enumIPOSteps).thenReturn(new String[] { "ipostep:/i1/ds/grp/app/step" });
			AdapterProperties cfg = servers.settings("FTPI", "FTP", "secret");
			// A wildcard in the directory part, which FtpFilePattern refuses.
			cfg.setProperty("filePattern", "/a*/x.txt");
			dep.when(() -> AppDeployment.getCfgPropsByIPOStepUri(any())).thenReturn(cfg);
			assertThrows(FtpAdapterException.class, () -> new FtpFileChecker(GLOBAL).availableInput(1));
			// The first client built is disconnected even though the pattern check failed.
			verify(clients.constructed().get(0)).disconnect();
		}
	}
}
