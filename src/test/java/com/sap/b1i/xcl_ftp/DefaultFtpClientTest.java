package com.sap.b1i.xcl_ftp;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.io.TempDir;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;

class DefaultFtpClientTest {
	@TempDir
	static Path home;
	static FtpServers servers;

	@BeforeAll
	static void start() throws Exception {
		servers = new FtpServers(home);
	}

	@AfterAll
	static void stop() throws Exception {
		servers.close();
	}

	private static String read(String name) throws Exception {
		return Files.readString(home.resolve(name));
	}

	@ParameterizedTest
	@ValueSource(strings = { "FTP", "FTPS", "SFTP" })
	void writeAppendOverwriteRenameListGetDelete(String protocol) throws Exception {
		String f = protocol.toLowerCase() + ".txt", g = protocol.toLowerCase() + "-moved.txt";
		DefaultFtpClient fc = new DefaultFtpClient();
		fc.afterCreate(servers.settings("FTPO", protocol, "secret"));
		assertTrue(fc.isUsable());
		fc.create("hello".getBytes(), f, f, true);
		assertEquals("hello", read(f));
		assertEquals(28, assertThrows(FtpAdapterException.class, () -> fc.create("x".getBytes(), f, f, true)).getErrIndex());
		fc.connect(); // an error leaves the connection closed
		fc.put(" world".getBytes(), f, false, true);
		assertEquals("hello world", read(f));
		fc.put("new".getBytes(), f, true, true);
		assertEquals("new", read(f));
		fc.rename(f, g, true);
		assertFalse(fc.isExist(f));
		assertEquals(29, assertThrows(FtpAdapterException.class, () -> fc.rename(f, g, true)).getErrIndex());
		assertTrue(Arrays.asList(fc.getListString("/")).contains(g));
		AbstractFileTransferClient.FtpFile e = Arrays.stream(fc.list("/")).filter(x -> x.getName().equals(g)).findFirst().get();
		assertEquals("file", e.getType());
		assertEquals(3, e.getSize());
		assertEquals("/", e.getPath());
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		fc.get(out, g);
		assertEquals("new", out.toString());
		fc.delete(g, true);
		assertFalse(Files.exists(home.resolve(g)));
		fc.delete(g, false);
		fc.mustDestroy();
	}

	@ParameterizedTest
	@ValueSource(strings = { "FTP", "SFTP" })
	void wrongPasswordIsRefused(String protocol) {
		FtpAdapterException ex = assertThrows(FtpAdapterException.class,
				() -> new DefaultFtpClient().afterCreate(servers.settings("FTPO", protocol, "wrong")));
		assertEquals(1, ex.getErrIndex());
	}
}
