/*
 * Builds a dbinit directory in a temporary folder and checks that DBInit.performDBInit runs it
 * against a freshly created PostgreSQL database. The directory holds the store DDL copied from the
 * classpath, a .dir item with a flow and a stylesheet, and a .bpc item that runs that flow with a
 * parameter. The flow's output is then read back through a BizProcessor on the same DBLayer
 * connection, which is rolled back and disposed at the end.
 */
package com.sap.b1i.xcellerator;

import static org.junit.jupiter.api.Assertions.*;

import com.sap.b1i.bizprocessor.BizProcMessage;
import com.sap.b1i.bizprocessor.BizProcessor;
import com.sap.b1i.bizprocessor.BizStoreAccessor;
import com.sap.b1i.bizprocessor.BizStoreURI;
import com.sap.b1i.dblayer.DBLayer;
import com.sap.b1i.utilities.DefaultedProperties;
import com.sap.b1i.utilities.PropertyDefaulter;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import java.util.Properties;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** DBInit creates the document store with the shipped DDL, uploads a directory item and runs a flow of a .bpc item. */
class DBInitStoreTest {
	private static final String URL = "jdbc:postgresql://127.0.0.1:5432/";

	private static void write(Path p, String text) throws Exception {
		Files.createDirectories(p.getParent());
		Files.write(p, text.getBytes(StandardCharsets.UTF_8));
	}

	@Test
	void dbInitCreatesTheStoreUploadsDocumentsAndRunsFlows(@TempDir Path base) throws Exception {
		// Dropping and recreating b1i_bzs_init through the postgres database gives each run an
		// empty store, whatever an earlier run left behind.
		try (Connection c = DriverManager.getConnection(URL + "postgres", "postgres", ""); Statement s = c.createStatement()) {
			s.executeUpdate("DROP DATABASE IF EXISTS b1i_bzs_init");
			s.executeUpdate("CREATE DATABASE b1i_bzs_init");
		}
		Path init = base.resolve("dbinit");
		try (InputStream ddl = BizProcessor.class.getResourceAsStream("/com/sap/b1i/bizprocessor/dbinit/000.pgs.all.c.sql")) {
			Files.createDirectories(init);
			Files.copy(ddl, init.resolve("000.pgs.all.c.sql"));
		}
		// The bfd and xsl subfolders of this .dir item become documents of dataset /t.ds, which is
		// how the .bpc line and the assertions address the flow as /t.ds/bfd/hello.bfd.
		Path dir = init.resolve("010.t.ds.1.0.0.all.c.dir");
		write(dir.resolve("bfd/hello.bfd"), "<bfd><step type=\"xsl\" href=\"../xsl/hello.xsl\"/>"
				+ "<step type=\"flow\" href=\"/com.sap.b1i.internal/bfd/upload\"/></bfd>");
		// The !setprop uri message names the document that the following upload step stores. With
		// dbinit.vnew set to v.1.0.0, the result lands at /t.ds/out/v.1.0.0.xml, where the
		// assertion below reads it.
		write(dir.resolve("xsl/hello.xsl"), "<xsl:stylesheet version=\"1.0\" xmlns:xsl=\"http://www.w3.org/1999/XSL/Transform\">"
				+ "<xsl:param name=\"dbinit.vnew\"/><xsl:param name=\"greeting\"/><xsl:template match=\"/\">"
				+ "<xsl:message>!setprop uri /t.ds/out/<xsl:value-of select=\"$dbinit.vnew\"/>.xml</xsl:message>"
				+ "<hello v=\"{$dbinit.vnew}\"><xsl:value-of select=\"$greeting\"/></hello></xsl:template></xsl:stylesheet>");
		// The parameter value is percent-encoded: greeting=hi%21 reaches the stylesheet as hi!,
		// the text the assertion expects.
		write(init.resolve("020.t.bpc.1.0.0.all.c.bpc"), "/t.ds/bfd/hello.bfd greeting=hi%21\n");

		DBLayer.registerRDBMS("org.postgresql.Driver", URL + "b1i_bzs_init", "", "postgres", "");
		DBLayer.DBConnection conn = DBLayer.getDBConnection();
		try {
			Properties cfg = new Properties();
			cfg.setProperty("xcl.dbinitdb.pgs", "PostgreSQL");
			DBInit.performDBInit(base.toString() + "/", false, true, conn, "", "postgres", URL + "b1i_bzs_init",
					new DefaultedProperties(new PropertyDefaulter[0], cfg));
			String status = DBInit.getDBInitStatusAsXML();
			// Any occurrence of ERR in the status XML fails the test, and the whole status becomes
			// the failure message.
			assertFalse(status.contains("ERR"), status);

			BizProcessor bpc = new BizProcessor(new BizStoreAccessor(conn));
			BizProcMessage flow = bpc.getDocument(new BizStoreURI("/t.ds/bfd/hello.bfd"));
			assertEquals("bfd", flow.getPayloadType());
			String out = bpc.getDocument(new BizStoreURI("/t.ds/out/v.1.0.0.xml")).getTextualXMLPayload(null).toString();
			assertEquals("<hello v=\"v.1.0.0\">hi!</hello>", out);
		} finally {
			conn.Rollback();
			conn.dispose();
		}
	}
}
