/*
 * Runs the JDBC adapter end to end inside a started XclServer against two databases. start()
 * rebuilds the MariaDB database, gives both databases the same table, row and a dialect-specific
 * b1i_add function, then registers three steps per database: plain, failing after the call, and
 * failing with commitMode direct. It also registers one step with an unreachable URL, and only
 * then starts the server. Tests post SQL or stored-procedure XML with post() and read rows back
 * with name() over a separate connection. The seeded data is shared, so each test inserts its own
 * ids (10, 20, 30, 31).
 */
package com.sap.b1i.adapter.jdbc;

import static com.sap.b1i.xcl_http.XclServer.PORT;
import static com.sap.b1i.xcl_http.XclServer.http;
import static com.sap.b1i.xcl_http.XclServer.props;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sap.b1i.xcl_http.XclServer;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The JDBC adapter at the port "out" of deployed steps of the started server (flow XclServer.PORT), on MariaDB (database
 * b1i_h3) and on PostgreSQL (the server's own database), each with table b1i_item (1, 'a') and function b1i_add.
 */
class JdbcDeployedTest {
	/**
	 * Left open after the namespace, so tests match it with contains whatever attributes follow on
	 * the reply's root element.
	 */
	private static final String NS = "<SqlResult xmlns=\"urn:com.sap.b1i.adapter:jdbcadapter\"";
	private static final String MDB = "jdbc:mariadb://127.0.0.1:3306/b1i_h3";
	private static XclServer server;
	/**
	 * URL of the server's own PostgreSQL database; it is set in start() once the server object
	 * exists and is used for seeding, the pg steps and nothing else.
	 */
	private static String pg;

	@BeforeAll
	static void start() throws Exception {
		server = new XclServer("b1i_xcl_h3");
		pg = XclServer.DB + server.db;
		// Drops and recreates b1i_h3 so each run starts from the single seeded row and ids
		// inserted by earlier runs cannot clash on the primary key.
		try (Connection c = DriverManager.getConnection("jdbc:mariadb://127.0.0.1:3306/", "root", ""); Statement s = c.createStatement()) {
			s.execute("DROP DATABASE IF EXISTS b1i_h3");
			s.execute("CREATE DATABASE b1i_h3");
		}
		// Each row holds the URL, the user and the CREATE FUNCTION in that database's dialect;
		// both add an integer and a decimal, so b1i_add(2, 1.50) gives 3.50 on either.
		String[][] ddl = { { MDB, "root", "CREATE FUNCTION b1i_add(a INT, b DECIMAL(10,2)) RETURNS DECIMAL(10,2) RETURN a + b" },
				{ pg, "postgres", "CREATE FUNCTION b1i_add(a integer, b numeric) RETURNS numeric AS 'select a + b' LANGUAGE sql" } };
		for (String[] d : ddl)
			try (Connection c = DriverManager.getConnection(d[0], d[1], ""); Statement s = c.createStatement()) {
				// The same table on both sides lets every test loop over "mdb" and "pg" with
				// identical SQL.
				s.execute("CREATE TABLE b1i_item (id int primary key, name varchar(40))");
				s.execute("INSERT INTO b1i_item VALUES (1, 'a')");
				s.execute(d[2]);
			}
		// portfail.bfd calls port out and then an XSL step that emits a message, so the flow fails
		// after the adapter has already run; the failing test looks for that message text.
		server.file("bfd/portfail.bfd", "<bfd xmlns=\"urn:com.sap.b1i.bizprocessor:bfd\"><step type=\"call\" class=\"com.sap.b1i.xcellerator.XsPort\">"
				+ "<param name=\"portID\" value=\"out\"/></step><step type=\"xsl\" href=\"../xsl/fail.xsl\"/></bfd>")
				.file("xsl/fail.xsl", "<xsl:stylesheet version=\"1.0\" xmlns:xsl=\"http://www.w3.org/1999/XSL/Transform\"><xsl:template match=\"/\">"
						+ "<xsl:message>!hardex the step fails after the call</xsl:message></xsl:template></xsl:stylesheet>");
		for (String db : new String[] { "mdb", "pg" }) {
			// Only driver, URL and user differ between the two databases; the same settings go to
			// all three steps of one database.
			String[] set = db.equals("mdb") ? new String[] { "driver", "org.mariadb.jdbc.Driver", "url", MDB, "username", "root", "password", "" }
					: new String[] { "driver", "org.postgresql.Driver", "url", pg, "username", "postgres", "password", "" };
			// For "mdb" this registers jdbc/mdb, jdbc/mdbfail and jdbc/mdbdirect; the direct step
			// adds a second props block with commitMode direct on the same port.
			server.step("jdbc/" + db, PORT, http(true), props("JDBC", "Xs_aio/out", set))
					.step("jdbc/" + db + "fail", "/com.sap.b1i.demo/bfd/portfail.bfd", http(true), props("JDBC", "Xs_aio/out", set))
					.step("jdbc/" + db + "direct", "/com.sap.b1i.demo/bfd/portfail.bfd", http(true), props("JDBC", "Xs_aio/out", set),
							props("JDBC", "Xs_aio/out", "commitMode", "direct"));
		}
		// Port 1 on the local host has no database listening, so this step exists only for the
		// ping to report ok="false".
		server.step("jdbc/badurl", PORT, http(true), props("JDBC", "Xs_aio/out", "driver", "org.mariadb.jdbc.Driver", "url",
				"jdbc:mariadb://127.0.0.1:1/b1i_h3", "username", "root", "password", ""));
		// Files and steps have to be registered before start().
		server.start();
	}

	@AfterAll
	static void stop() {
		server.stop();
	}

	/**
	 * CDATA lets the SQL carry < and & without escaping; SQL that contains ]]> would end the
	 * section early.
	 */
	private static String stmt(String attrs, String sql) {
		return "<SqlStatement" + attrs + "><![CDATA[" + sql + "]]></SqlStatement>";
	}

	/** Posts to step jdbc/&lt;step&gt;; @return the reply (status 200 asserted). */
	private static String post(String step, String body) throws Exception {
		// r[0] is the HTTP status and r[1] the reply body, which also serves as the assertion
		// message.
		String[] r = server.ipo("jdbc/" + step, body);
		assertEquals("200", r[0], r[1]);
		return r[1];
	}

	/** @return the name of row id in b1i_item of the database ("mdb" or "pg"), null if there is none */
	private static String name(String db, int id) throws Exception {
		// Uses a connection of its own, not the adapter's, so a row is visible only after the
		// adapter committed it; any db other than "mdb" goes through server.connect().
		try (Connection c = db.equals("mdb") ? DriverManager.getConnection(MDB, "root", "") : server.connect();
				PreparedStatement s = c.prepareStatement("SELECT name FROM b1i_item WHERE id = ?")) {
			s.setInt(1, id);
			ResultSet rs = s.executeQuery();
			// Returns null when no row has the id, which is how the rollback test shows row 30
			// never got committed.
			return rs.next() ? rs.getString(1) : null;
		}
	}

	@Test
	void selectOnMariaDb() throws Exception {
		String r = post("mdb", stmt("", "select id, name from b1i_item where id = 1"));
		// endsWith also proves the ResultSet is the last element of the reply.
		assertTrue(r.contains(NS) && r.endsWith("<ResultSet rowCount=\"1\"><Row><id>1</id><name>a</name></Row></ResultSet></SqlResult>"), r);
	}

	@Test
	void updateIsCommittedWhenTheStepSucceeds() throws Exception {
		for (String db : new String[] { "mdb", "pg" }) {
			assertTrue(post(db, stmt("", "insert into b1i_item values (10, 'ten')")).contains("<UpdateCount>1</UpdateCount></SqlResult>"), db);
			assertEquals("ten", name(db, 10), db);
		}
	}

	@Test
	void storedFunctionIsCalledWithTypedParameters() throws Exception {
		for (String db : new String[] { "mdb", "pg" }) {
			// The second parameter is NUMERIC with Scale 2, so 2 + 1.50 comes back as 3.50 with
			// both decimals kept.
			String r = post(db, "<Envelope><Body><CallStoredProcedure><Name>b1i_add</Name><ReturnValueType>numeric</ReturnValueType><Parameters>"
					+ "<Parameter><Type>integer</Type><Value>2</Value></Parameter><Parameter><Type>NUMERIC</Type><Value>1.50</Value><Scale>2</Scale>"
					+ "</Parameter></Parameters></CallStoredProcedure></Body></Envelope>");
			assertTrue(r.contains("<Envelope><Body><StoredProcedureResult><ReturnValue>3.50</ReturnValue>"), db + ": " + r);
		}
	}

	@Test
	void blockOfStatementsRunsInOneCall() throws Exception {
		for (String db : new String[] { "mdb", "pg" }) {
			// With blockExecution the three semicolon-separated statements go in one call, and the
			// reply lists one result per statement in order: the insert's count, the update's
			// count, then the select's rows.
			String r = post(db, stmt(" blockExecution=\"true\" compatibilityMode=\"false\"", "insert into b1i_item values (20, 'x');"
					+ "update b1i_item set name = 'twenty' where id = 20;select name from b1i_item where id = 20"));
			assertTrue(r.contains("<ResultSets><UpdateCount>1</UpdateCount><UpdateCount>1</UpdateCount><ResultSet rowCount=\"1\"><Row>"
					+ "<name>twenty</name></Row></ResultSet></ResultSets>"), db + ": " + r);
			assertEquals("twenty", name(db, 20), db);
		}
	}

	@Test
	void failingStepRollsBackButDirectModeHasCommitted() throws Exception {
		for (String db : new String[] { "mdb", "pg" }) {
			// The fail step returns a non-200 reply carrying the XSL message, and row 30 is absent
			// afterwards because the step's transaction rolled back.
			String[] r = server.ipo("jdbc/" + db + "fail", stmt("", "insert into b1i_item values (30, 'rolled back')"));
			assertNotEquals("200", r[0], r[1]);
			assertTrue(r[1].contains("the step fails after the call"), r[1]);
			assertEquals(null, name(db, 30), db);
			// The direct step fails the same way, yet row 31 stays, because with commitMode direct
			// the insert was committed during the call.
			r = server.ipo("jdbc/" + db + "direct", stmt("", "insert into b1i_item values (31, 'committed')"));
			assertNotEquals("200", r[0], r[1]);
			assertEquals("committed", name(db, 31), db);
		}
	}

	@Test
	void pingDocumentConnectsThroughTheStepsPort() throws Exception {
		for (String step : new String[] { "mdb", "pg", "badurl" }) {
			// URLEncoder escapes / and #, so the whole step URI, with #Xs(out) naming its port,
			// travels as one query value.
			String uri = URLEncoder.encode("/demo/com.sap.b1i.demo/app/jdbc/" + step + "#Xs(out)", StandardCharsets.UTF_8);
			String[] r = server.call("GET", "dummy/com.sap.b1i.internal/xc/pingresult.xml?uri=" + uri, null);
			assertTrue(r[1].contains("<pingresult ") && r[1].contains("<adapter name=\"JDBC\""), r[1]);
			// Both database steps must ping ok, and badurl must not.
			assertTrue(r[1].contains(step.equals("badurl") ? "ok=\"false\"" : "ok=\"true\""), r[1]);
		}
	}

	@Test
	void syntaxErrorComesBackAsSqlException() throws Exception {
		String r = post("mdb", stmt("", "selec * from b1i_item"));
		// The database's error code and SQL state come back inside a 200 reply, since post()
		// asserts the status, rather than as an HTTP error.
		assertTrue(r.contains("<SqlExceptions><SqlException><ErrorCode>1064</ErrorCode>") && r.contains("<SqlState>42000</SqlState>"), r);
	}
}
