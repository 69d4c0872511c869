/*
 * Runs the com.sap.db.jdbc driver against a local PostgreSQL server. setUp creates the b1i_hana
 * database through the PostgreSQL driver if it is missing, then opens one shared connection
 * through the sap URL and rebuilds the WF and SBOCOMMON schemas with the table OWFE. The tests
 * send HANA-style SQL (TOP, N'' literals, SET SCHEMA, string dates) and expect PostgreSQL results,
 * so the driver must rewrite such statements. JUnit does not fix the order of the tests, so the
 * row test clears the table first.
 */
package com.sap.db.jdbc;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class DriverTest {
	/**
	 * The query parameters choose the database b1i_hana and the starting schema WF on the
	 * PostgreSQL server at that host and port.
	 */
	static final String URL = "jdbc:sap://127.0.0.1:5432/?databaseName=b1i_hana&currentschema=WF";
	static Connection conn;

	@BeforeAll
	static void setUp() throws Exception {
		try (Connection pg = DriverManager.getConnection("jdbc:postgresql://127.0.0.1:5432/postgres", "postgres", "");
				Statement st = pg.createStatement()) {
			// PostgreSQL has no CREATE DATABASE IF NOT EXISTS, so the test looks in pg_database
			// first.
			if (!st.executeQuery("SELECT 1 FROM pg_database WHERE datname = 'b1i_hana'").next()) {
				st.execute("CREATE DATABASE b1i_hana");
			}
		}
		Class.forName("com.sap.db.jdbc.Driver");
		conn = DriverManager.getConnection(URL, "postgres", "");
		try (Statement st = conn.createStatement()) {
			// CASCADE drops any tables from an earlier run, so each run starts from empty schemas.
			st.execute("DROP SCHEMA IF EXISTS \"WF\" CASCADE; DROP SCHEMA IF EXISTS \"SBOCOMMON\" CASCADE");
			st.execute("CREATE SCHEMA \"WF\"; CREATE SCHEMA \"SBOCOMMON\"");
			// The identifiers are quoted to keep their mixed case, because PostgreSQL folds
			// unquoted names to lower case.
			st.execute("CREATE TABLE \"WF\".\"OWFE\" (\"AbsEntry\" INT, \"Name\" VARCHAR(20), \"Created\" TIMESTAMP, \"DocDate\" DATE, \"Flag\" CHAR(1))");
		}
	}

	@AfterAll
	static void tearDown() throws Exception {
		conn.close();
	}

	static Object first(String sql) throws Exception {
		try (Statement st = conn.createStatement(); ResultSet rs = st.executeQuery(sql)) {
			// Returns the first column of the first row, or null when the query yields no rows.
			return rs.next() ? rs.getObject(1) : null;
		}
	}

	@Test
	void connectsToPostgresWithSchemaSwitch() throws Exception {
		assertEquals("b1i_hana", first("SELECT current_database()"));
		// The metadata must report the sap URL as given, not a rewritten PostgreSQL one.
		assertEquals(URL, conn.getMetaData().getURL());
		try (Statement st = conn.createStatement()) {
			assertEquals("WF", first("SELECT current_schema()"));
			st.execute("SET SCHEMA \"SBOCOMMON\"");
			assertEquals("SBOCOMMON", first("SELECT current_schema()"));
			// HANA upper-cases unquoted names, so the unquoted wf must select WF, where plain
			// PostgreSQL would look for lowercase wf.
			st.execute("SET SCHEMA wf");
			assertEquals("WF", first("SELECT current_schema()"));
			assertEquals("SELECT 1", conn.nativeSQL("SELECT 1"));
			assertEquals(conn, st.getConnection());
		}
	}

	@Test
	void quotedNamesLiteralsDatesAndPaging() throws Exception {
		try (Statement st = conn.createStatement()) {
			st.execute("DELETE FROM \"WF\".\"OWFE\"");
			for (int i = 0; i < 3; i++) {
				// The next AbsEntry is MAX+1, or 1 on an empty table, so the loop inserts rows 1,
				// 2 and 3. The doubled quotes in the N'' literal store it's N'x.
				st.executeUpdate("INSERT INTO \"WF\".\"OWFE\" (\"AbsEntry\", \"Name\", \"Created\", \"DocDate\", \"Flag\") SELECT "
						+ "CASE WHEN COUNT(*) = 0 THEN 1 ELSE (MAX(\"AbsEntry\") + 1) END, N'it''s N''x', N'2024-01-0" + (i + 1)
						+ "T10:20:30', N'2024010" + (i + 1) + "', N'Y' FROM \"WF\".\"OWFE\"");
			}
			// AbsEntry is an INT but is compared with the string N'2', and exactly one row, row 2,
			// must be updated.
			assertEquals(1, st.executeUpdate("UPDATE \"WF\".\"OWFE\" SET \"Flag\" = N'N' WHERE \"AbsEntry\" = N'2'"));
		}
		// TOP 1 with DESC gives 3. The trailing CRLF must not upset the rewrite.
		assertEquals(3, first("SELECT TOP 1 \"OWFE\".\"AbsEntry\" FROM \"WF\".\"OWFE\" ORDER BY \"OWFE\".\"AbsEntry\" DESC\r\n"));
		// The timestamp written with a T and the compact eight-digit date must compare equal to
		// the stored values, so only row 2 matches.
		assertEquals(2, first("SELECT \"AbsEntry\" FROM \"WF\".\"OWFE\" WHERE \"Created\" = N'2024-01-02T10:20:30' AND \"DocDate\" = N'20240102' AND \"Flag\" = N'N' "));
		// The unqualified OWFE must resolve through the current schema WF.
		assertEquals("it's N'x", first("SELECT DISTINCT TOP 1 \"Name\" FROM \"OWFE\""));
		// TOP 2 by AbsEntry gives rows 1 and 2, both below 3, so the count is 2. PostgreSQL
		// returns COUNT as bigint, hence 2L.
		assertEquals(2L, first("SELECT COUNT(*) FROM (SELECT TOP 2 \"AbsEntry\" FROM \"OWFE\" ORDER BY 1) t WHERE \"AbsEntry\" < 3;"));
		// TOP and N inside a string literal, and after a -- comment, must stay untouched.
		assertEquals("SELECT TOP 1 N'a'", first("SELECT 'SELECT TOP 1 N''a''' -- TOP 5"));
		// With the parameter set to 2, only row 3 passes the filter, so exactly one row comes
		// back.
		try (PreparedStatement ps = conn.prepareStatement("SELECT TOP 1 \"Name\" FROM \"WF\".\"OWFE\" WHERE \"AbsEntry\" > ? ORDER BY 1")) {
			ps.setInt(1, 2);
			ResultSet rs = ps.executeQuery();
			assertTrue(rs.next());
			assertFalse(rs.next());
		}
	}

	@Test
	void leavesOtherUrlsToOtherDrivers() throws Exception {
		// Under the JDBC contract a driver returns null for a URL it does not handle, which leaves
		// the URL to other drivers.
		assertNull(new Driver().connect("jdbc:postgresql://127.0.0.1:5432/b1i_hana", null));
		assertFalse(new Driver().acceptsURL("jdbc:sqlserver://127.0.0.1"));
	}
}
