/*
 * Tests two command-line entry points of the JDBC adapter and its version output. The first test
 * runs Bootstrap in a child JVM against PostgreSQL, feeds it request file names on standard input
 * and checks three things: its console output, the response.xml it writes in its working
 * directory, and the committed rows. The second captures what QuerySchema2SqlAction.main and
 * Version.main print through Console.runMain.
 */
package com.sap.b1i.adapter.jdbc;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sap.b1i.adapter.jdbc.JdbcAdapterTest.Db;
import com.sap.b1i.adapter.jdbc.schema2.QuerySchema2SqlAction;

import com.sap.b1i.utilities.Console;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class JdbcMainsTest {

	@Test
	void bootstrapRunsRequestFilesAgainstPostgresAndCommits(@TempDir Path dir) throws Exception {
		Db db = Db.POSTGRES;
		db.prepare();
		Files.writeString(dir.resolve("u.xml"), "<Envelope><Body><UpdateStatement>insert into b1i_item values (7, 'g')</UpdateStatement></Body></Envelope>");
		Files.writeString(dir.resolve("q.xml"), "<Envelope><Body><QueryStatement>select name from b1i_item where id = 7</QueryStatement></Body></Envelope>");
		Files.writeString(dir.resolve("bad.xml"), "<Envelope><Body><QueryStatement>select nosuchcolumn from b1i_item</QueryStatement></Body></Envelope>");
		// Uses the same java launcher and class path as the test JVM; the temp dir becomes the
		// working directory so the relative file names and response.xml resolve there, and stderr
		// is merged so out holds everything.
		Process p = new ProcessBuilder(ProcessHandle.current().info().command().orElse("java"), "-cp", System.getProperty("java.class.path"),
				Bootstrap.class.getName(), "driver=" + db.driver, "url=" + db.url(), "username=postgres", "password=")
				.directory(dir.toFile()).redirectErrorStream(true).start();
		// One name per line: an update, a missing file, a query, a failing query, then exit;
		// closing stdin ends the input.
		p.getOutputStream().write("u.xml\nnone.xml\nq.xml\nbad.xml\nexit\n".getBytes());
		p.getOutputStream().close();
		// Reads until the child closes its output, then allows it at most 60 seconds to exit.
		String out = new String(p.getInputStream().readAllBytes());
		assertTrue(p.waitFor(60, TimeUnit.SECONDS));
		assertTrue(out.contains("File or command 'none.xml' does not exist!"), out);
		// the failing request is reported and leaves the last response as it was
		assertTrue(out.contains("Request failed!"), out);
		assertTrue(out.trim().endsWith("Bye..."), out);
		// response.xml still holds the result of q.xml, because bad.xml failed after it.
		assertEquals("<Envelope><Body><QueryResult rowCount=\"1\"><Row><name>g</name></Row></QueryResult></Body></Envelope>",
				Files.readString(dir.resolve("response.xml")));
		// Row 1 named a sits next to row 7 named g, which u.xml inserted and committed.
		assertEquals("1a 7g", db.rows());
	}

	@Test
	void splitterMainAndVersionMain() throws Throwable {
		List<String> lines = Arrays.stream(Console.runMain(() -> QuerySchema2SqlAction.main(new String[0])).split("\\R"))
				.filter(l -> !l.isEmpty() && !l.startsWith("SQLStatements")).toList();
		// Semicolons inside quoted literals do not split a statement, as in 'alpha;bravo;charlie'.
		assertEquals(List.of("select * from ocrd where cardcode = 'alpha;bravo;charlie'", "select * from OITM where ItemCode='A00001'",
				"select * from ocrd where cardcode = 'alpha;bravo'", "select * from OITM where ItemCode='A00001'",
				"select * from ocrd where cardcode='alpha;charlie'", "select * from oitm", "select * from oitm"), lines);
		assertTrue(Version.getVersion().startsWith("1.3.12 ("));
		assertTrue(Console.runMain(() -> Version.main(new String[0])).trim().endsWith(" JDBC Adapter, " + Version.getVersion()));
	}
}
