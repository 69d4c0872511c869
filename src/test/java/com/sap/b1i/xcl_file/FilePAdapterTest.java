/*
 * Checks a file adapter that reads a byte range of the file its pattern matches. get turns
 * key/value pairs into input properties, runs the adapter with a mocked output stream and returns
 * the written properties. The hash returned by one read is passed into the next one, so the
 * adapter can tell whether the file changed in between.
 */
package com.sap.b1i.xcl_file;

import static com.sap.b1i.xcl_file.FileAdapterSupport.input;
import static com.sap.b1i.xcl_file.FileAdapterSupport.props;
import static com.sap.b1i.xcl_file.FileAdapterSupport.written;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.mockito.Mockito.mock;

import com.sap.b1i.xcellerator.AdapterCallback;
import com.sap.b1i.xcellerator.B1iAdapterInputProperties;
import com.sap.b1i.xcellerator.UPLTAdapterOutputStream;
import com.sap.b1i.xcellerator.XcelleratorException;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class FilePAdapterTest {

	@TempDir
	Path dir;

	private final AdapterCallback cb = mock(AdapterCallback.class);
	private final FilePAdapter filp = new FilePAdapter();

	private Map<String, String> get(String... kv) throws Exception {
		UPLTAdapterOutputStream out = mock(UPLTAdapterOutputStream.class);
		// The payload is null because this adapter takes only input properties.
		filp.get(input(B1iAdapterInputProperties.class, null, kv), out, null, null);
		return written(out);
	}

	@Test
	void propertiesComeBackEscapedAndTheHashOfTheFirstChunkIsAccepted() throws Exception {
		Files.writeString(dir.resolve("data.csv"), "abcdef");
		filp.afterCreate(props("FILP", "basePath", dir.toString()), props("FILP", "filePattern", "*.csv"), cb, "/lib");
		assertTrue(filp.ping(null, null, null).wasOk());
		// A count of 4 reads part of the six-byte file, yet filp.size reports all 6 bytes. The
		// extra input property job comes back with its ampersand escaped for XML.
		Map<String, String> w = get("filp.count", "4", "job", "a&b");
		assertEquals("a&amp;b", w.get("job"));
		assertEquals("6", w.get("filp.size"));
		// Offset 4 with count 4 on a six-byte file leaves two bytes, "ef", so filp.read is 2. The
		// hash from the first read matches the unchanged file, so the read goes ahead.
		w = get("filp.offset", "4", "filp.count", "4", "filp.hash", w.get("filp.hash"));
		assertEquals("ef", w.get("payload"));
		assertEquals("2", w.get("filp.read"));
	}

	@Test
	void changedFileOrNoMatchGivesAnErrorDocumentOrException() throws Exception {
		Files.writeString(dir.resolve("data.csv"), "abcdef");
		filp.afterCreate(props("FILP", "basePath", dir.toString()), props("FILP", "filePattern", "*.csv"), cb, "/lib");
		// A hash that does not match the file gives an error document when filp.throwexception is
		// false. The document holds the message, base path and pattern.
		String err = get("filp.hash", "12345", "filp.throwexception", "false").get("payload");
		assertTrue(err.startsWith("<filpError><exceptionMsg>File changed since the hash was computed"), err);
		assertTrue(err.endsWith("<basePath>" + dir + "</basePath><filePattern>*.csv</filePattern></filpError>"), err);
		// A second afterCreate replaces the pattern. With no matching file and no throwexception
		// property, get throws.
		filp.afterCreate(props("FILP", "basePath", dir.toString()), props("FILP", "filePattern", "*.none"), cb, "/lib");
		assertThrows(XcelleratorException.class, () -> get());
	}
}
