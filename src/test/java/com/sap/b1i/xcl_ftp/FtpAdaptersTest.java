package com.sap.b1i.xcl_ftp;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.anyInt;
import static org.mockito.Mockito.doAnswer;
import static org.mockito.Mockito.mock;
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
import org.mockito.MockedStatic;

/** FTPO, FTPP and FTPI as a step calls them, against the in-JVM servers. */
class FtpAdaptersTest {
	@TempDir
	static Path home;
	static FtpServers servers;
	static final AdapterProperties GLOBAL = new AdapterProperties("FTPO", new Properties());

	@BeforeAll
	static void start() throws Exception {
		servers = new FtpServers(home);
	}

	@AfterAll
	static void stop() throws Exception {
		servers.close();
	}

	private static AdapterProperties step(String protocol, String... kv) {
		AdapterProperties p = servers.settings("FTPx", protocol, "secret");
		for (int i = 0; i < kv.length; i += 2)
			p.setProperty(kv[i], kv[i + 1]);
		return p;
	}

	private static UPLTAdapterInputStream payload(String override, String content) {
		UPLTAdapterInputStream in = mock(UPLTAdapterInputStream.class);
		when(in.getProperty("ftp.override")).thenReturn(override);
		ByteArrayInputStream data = new ByteArrayInputStream(content.getBytes());
		when(in.availableNext()).thenAnswer(i -> data.available());
		when(in.readData(any())).thenAnswer(i -> data.read(i.<byte[]>getArgument(0)));
		return in;
	}

	private static B1iAdapterInputProperties input(Map<String, String> props) {
		B1iAdapterInputProperties in = mock(B1iAdapterInputProperties.class);
		when(in.getProperty(any())).thenAnswer(i -> props.get(i.<String>getArgument(0)));
		when(in.enumProperties()).thenReturn(new String[0]);
		return in;
	}

	/** An output stream whose appended bytes land in got. */
	static UPLTAdapterOutputStream output(ByteArrayOutputStream got) throws XcelleratorException {
		UPLTAdapterOutputStream out = mock(UPLTAdapterOutputStream.class);
		doAnswer(i -> { got.write(i.<byte[]>getArgument(0), i.<Integer>getArgument(1), i.<Integer>getArgument(2)); return null; })
				.when(out).appendData(any(), anyInt(), anyInt());
		doAnswer(i -> { got.write(i.<byte[]>getArgument(0)); return null; }).when(out).appendData(any());
		return out;
	}

	private static String read(String name) throws Exception {
		return Files.readString(home.resolve(name));
	}

	@ParameterizedTest
	@ValueSource(strings = { "FTP", "FTPS", "SFTP" })
	void ftpoWritesAppendsOverwritesRenamesDeletes(String protocol) throws Exception {
		String p = protocol.toLowerCase();
		FTPOAdapter numbered = new FTPOAdapter();
		numbered.afterCreate(GLOBAL, step(protocol, "filePattern", p + "-??.txt"), mock(AdapterCallback.class), "");
		numbered.put(payload("create", "one"), null, null);
		numbered.put(payload("write", "two"), null, null);
		assertEquals("one", read(p + "-01.txt"));
		assertEquals("two", read(p + "-02.txt"));

		FTPOAdapter fixed = new FTPOAdapter();
		fixed.afterCreate(GLOBAL, step(protocol, "filePattern", p + ".log"), mock(AdapterCallback.class), "");
		assertThrows(XcelleratorException.class, () -> fixed.put(payload("append", "x"), null, null));
		fixed.put(payload("overwrite/create", "a"), null, null);
		fixed.put(payload("append", "b"), null, null);
		assertEquals("ab", read(p + ".log"));
		fixed.put(payload("overwrite", "c"), null, null);
		assertEquals("c", read(p + ".log"));
		fixed.put(payload("rename " + p + ".old", ""), null, null);
		assertFalse(Files.exists(home.resolve(p + ".log")));
		fixed.put(payload("create", "d"), null, null);
		fixed.put(payload("delete", ""), null, null);
		assertFalse(Files.exists(home.resolve(p + ".log")));
		assertEquals("c", read(p + ".old"));
		fixed.mustDestroy();
		numbered.mustDestroy();
	}

	@ParameterizedTest
	@ValueSource(strings = { "FTP", "FTPS", "SFTP" })
	void ftppFetchesFileListAndPartsAndDeletesOnCommit(String protocol) throws Exception {
		String f = protocol.toLowerCase() + "-in.txt";
		Files.writeString(home.resolve(f), "hello world");
		FTPPAdapter a = new FTPPAdapter();
		a.afterCreate(GLOBAL, step(protocol, "filePattern", f), mock(AdapterCallback.class), "");
		ByteArrayOutputStream got = new ByteArrayOutputStream();
		UPLTAdapterOutputStream out = output(got);
		a.get(input(Map.of()), out, null, null);
		assertEquals("hello world", got.toString());
		verify(out).statePlType("txt");

		got.reset();
		out = output(got);
		a.get(input(Map.of("ftp.count", "5", "ftp.offset", "6")), out, null, null);
		assertEquals("world", got.toString());
		verify(out).setProperty("ftp.size", "11");
		verify(out).setProperty("ftp.more", "false");
		got.reset();
		out = output(got);
		a.get(input(Map.of("ftp.count", "3", "ftp.delete", "true")), out, null, null);
		assertEquals("hel", got.toString());
		verify(out).setProperty("ftp.more", "true");
		a.redo(null);
		assertFalse(Files.exists(home.resolve(f)));

		got.reset();
		a.get(input(Map.of("ftp.throwexception", "false")), output(got), null, null);
		assertTrue(got.toString().startsWith("<ftppError><exceptionMsg>"), got.toString());
		assertThrows(XcelleratorException.class, () -> a.get(input(Map.of()), output(new ByteArrayOutputStream()), null, null));

		Files.createDirectories(home.resolve("dir-" + f)).resolve("x.xml").toFile().createNewFile();
		FTPPAdapter list = new FTPPAdapter();
		list.afterCreate(GLOBAL, step(protocol, "filePattern", "/dir-" + f, "mode", "getList"), mock(AdapterCallback.class), "");
		got.reset();
		list.get(input(Map.of()), output(got), null, null);
		assertTrue(got.toString().startsWith("<FileList dir='/dir-" + f + "'><File name='x.xml' path = '/dir-" + f + "'"), got.toString());
	}

	@ParameterizedTest
	@ValueSource(strings = { "FTPS", "SFTP" })
	void ftpiSecureProtocolsStopAtTheLicenceCheck(String protocol) {
		FtpAdapterException ex = assertThrows(FtpAdapterException.class,
				() -> new FTPIAdapter().afterCreate(GLOBAL, step(protocol, "filePattern", "a.txt"), mock(AdapterCallback.class), ""));
		assertEquals(15, ex.getErrIndex());
		assertTrue(ex.getMessage().contains("licence"), ex.getMessage());
	}

	@ParameterizedTest
	@ValueSource(strings = { "getFile", "getList", "getFiles" })
	void ftpiFetchesOverPlainFtp(String mode) throws Exception {
		Files.writeString(Files.createDirectories(home.resolve("ftpi")).resolve(mode + ".txt"), "data");
		FTPIAdapter a = new FTPIAdapter();
		String pattern = mode.equals("getFile") ? "/ftpi/getFile.txt" : "/ftpi", local = home.resolve("local").toString();
		a.afterCreate(GLOBAL, step("FTP", "filePattern", pattern, "mode", mode, "delete", "true", "destination", local),
				mock(AdapterCallback.class), "");
		assertEquals("FTPI", a.adapterName());
		ByteArrayOutputStream got = new ByteArrayOutputStream();
		a.get(input(Map.of()), output(got), null, null);
		if (mode.equals("getFile"))
			assertEquals("data", got.toString());
		else
			assertTrue(got.toString().contains("<File name='" + mode + ".txt' path = '/ftpi' permission = 'rw"), got.toString());
		assertEquals(mode.equals("getList"), Files.exists(home.resolve("ftpi/" + mode + ".txt")));
		if (mode.equals("getFiles"))
			assertEquals("data", Files.readString(Path.of(local, "getFiles.txt")));
		a.mustDestroy();
	}

	@Test
	void ftpiPollingFindsFilesOverFtpAndStopsAtTheLicenceCheckOverSftp() throws Exception {
		Files.createDirectories(home.resolve("poll")).resolve("a.xml").toFile().createNewFile();
		AdapterProperties cfg = servers.settings("FTPI", "FTP", "secret");
		cfg.setProperty("filePattern", "*.xml");
		Properties glb = new Properties();
		glb.setProperty("basePath", "/poll");
		FtpFileChecker checker = new FtpFileChecker(new AdapterProperties("FTPI", glb));
		try (MockedStatic<AppDeployment> d = mockStatic(AppDeployment.class)) {
			d.when(AppDeployment::enumIPOSteps).thenReturn(new String[] { "/i/d/g/app/step" });
			d.when(() -> AppDeployment.getCfgPropsByIPOStepUri(any())).thenReturn(cfg);
			assertEquals(1, checker.availableInput(5).length);
			cfg.setProperty("filePattern", "*.txt");
			assertEquals(0, checker.availableInput(5).length);
			cfg.setProperty("protocol", "SFTP");
			cfg.setProperty("ftpPort", Integer.toString(servers.sftpPort));
			assertTrue(assertThrows(FtpAdapterException.class, () -> checker.availableInput(5)).getMessage().contains("licence"));
		}
	}
}
