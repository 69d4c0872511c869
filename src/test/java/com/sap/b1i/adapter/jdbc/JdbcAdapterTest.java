/*
 * Tests the JDBC adapter against local PostgreSQL and MariaDB servers, each parameterized test
 * running once per value of the Db enum. A few tests drive the callable-statement action with
 * Mockito mocks instead. Db.adapter calls prepare, which rebuilds table b1i_item with its single
 * row (1, 'a') and recreates the function and procedure. rows() reads the table on its own
 * connection, so it sees only what the adapter committed. call() pushes a payload through the
 * adapter's streams and drops the XML declaration. stmt() and body() build the two request forms:
 * an SqlStatement element and a SOAP envelope.
 */
package com.sap.b1i.adapter.jdbc;

import static com.sap.b1i.xcellerator.AdapterStreams.in;
import static com.sap.b1i.xcellerator.AdapterStreams.out;
import static com.sap.b1i.xcellerator.AdapterStreams.text;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.mockito.ArgumentMatchers.anyInt;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.times;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;

import com.sap.b1i.adapter.jdbc.schema2.SqlActionFactory;
import com.sap.b1i.xcellerator.AdapterCallback;
import com.sap.b1i.xcellerator.AdapterProperties;
import com.sap.b1i.xcellerator.SPLTAdapterInputStream;
import com.sap.b1i.xcellerator.SPLTAdapterOutputStream;
import com.sap.b1i.xcellerator.XcelleratorException;

import java.io.StringReader;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.DriverManager;
import java.sql.ParameterMetaData;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.sql.Types;

import javax.xml.XMLConstants;
import javax.xml.transform.stream.StreamSource;
import javax.xml.validation.SchemaFactory;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.EnumSource;
import org.postgresql.PGConnection;

class JdbcAdapterTest {

	/**
	 * Opening tag expected at the start of each SqlStatement reply, namespace and schemaLocation
	 * included.
	 */
	static final String NS = "<SqlResult xmlns=\"urn:com.sap.b1i.adapter:jdbcadapter\" xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\""
			+ " xsi:schemaLocation=\"urn:com.sap.b1i.adapter:jdbcadapter ..\\..\\com.sap.b1i.system.xc\\xsd\\JDBC_O.xsd\">";

	/** The two databases of this machine, each with database b1i_jdbc, table b1i_item (1, 'a'), function b1i_add, procedure b1i_put. */
	enum Db {
		/**
		 * Each constant holds the driver class, the server URL without database, the user (with an
		 * empty password everywhere) and the DDL for b1i_add and b1i_put in that database's
		 * dialect.
		 */
		POSTGRES("org.postgresql.Driver", "jdbc:postgresql://127.0.0.1:5432/", "postgres",
				"CREATE OR REPLACE FUNCTION b1i_add(a integer, b numeric) RETURNS numeric AS 'select a + b' LANGUAGE sql",
				"CREATE OR REPLACE PROCEDURE b1i_put(i integer, n varchar) LANGUAGE sql AS 'insert into b1i_item values (i, n)'"),
		MARIADB("org.mariadb.jdbc.Driver", "jdbc:mariadb://127.0.0.1:3306/", "root",
				"CREATE OR REPLACE FUNCTION b1i_add(a INT, b DECIMAL(10,2)) RETURNS DECIMAL(10,2) RETURN a + b",
				"CREATE OR REPLACE PROCEDURE b1i_put(i INT, n VARCHAR(40)) INSERT INTO b1i_item VALUES (i, n)");

		final String driver, server, user, function, procedure;

		Db(String driver, String server, String user, String function, String procedure) {
			this.driver = driver;
			this.server = server;
			this.user = user;
			this.function = function;
			this.procedure = procedure;
		}

		/**
		 * Both servers use database b1i_jdbc, appended to the server URL.
		 */
		String url() {
			return server + "b1i_jdbc";
		}

		void prepare() throws Exception {
			// This connection checks for b1i_jdbc and creates it, so it cannot name it yet:
			// Postgres connects to the postgres database, MariaDB to none.
			try (Connection c = DriverManager.getConnection(server + (this == POSTGRES ? "postgres" : ""), user, "");
					Statement s = c.createStatement()) {
				// Postgres lists databases in pg_database, MariaDB in information_schema.schemata.
				ResultSet rs = s.executeQuery(this == POSTGRES ? "select 1 from pg_database where datname = 'b1i_jdbc'"
						: "select 1 from information_schema.schemata where schema_name = 'b1i_jdbc'");
				if (!rs.next())
					s.execute("CREATE DATABASE b1i_jdbc");
			}
			try (Connection c = DriverManager.getConnection(url(), user, ""); Statement s = c.createStatement()) {
				// Dropping and recreating the table resets it to the single row that every
				// expected rows() string starts with, "1a".
				s.execute("DROP TABLE IF EXISTS b1i_item");
				s.execute("CREATE TABLE b1i_item (id int primary key, name varchar(40))");
				s.execute("INSERT INTO b1i_item VALUES (1, 'a')");
				// Both DDL strings use CREATE OR REPLACE, so repeated runs do not fail on existing
				// routines.
				s.execute(function);
				s.execute(procedure);
			}
		}

		/**
		 * Gives each row as id directly followed by name, rows joined by spaces; rows (1,'a') and
		 * (4,'d') give "1a 4d".
		 */
		String rows() throws Exception {
			StringBuilder r = new StringBuilder();
			try (Connection c = DriverManager.getConnection(url(), user, "");
					ResultSet rs = c.createStatement().executeQuery("select id, name from b1i_item order by id")) {
				while (rs.next())
					r.append(rs.getInt(1)).append(rs.getString(2)).append(' ');
			}
			return r.toString().trim();
		}

		/**
		 * Resets the database first, so each adapter starts from the same rows; commitMode and cb
		 * are passed to afterCreate as given.
		 */
		JdbcAdapter adapter(String commitMode, AdapterCallback cb) throws Exception {
			prepare();
			JdbcAdapter a = new JdbcAdapter();
			a.afterCreate(null, settings(url(), commitMode), cb, "");
			return a;
		}

		AdapterProperties settings(String url, String commitMode) {
			AdapterProperties p = new AdapterProperties("JDBC");
			p.setProperty("driver", driver);
			p.setProperty("url", url);
			p.setProperty("username", user);
			p.setProperty("password", "");
			p.setProperty("commitMode", commitMode);
			return p;
		}
	}

	/** The reply of one call, without the XML declaration; an optional jdbc.inboundmode. */
	static String call(JdbcAdapter a, String payload, String... inboundMode) throws Exception {
		SPLTAdapterInputStream in = in(payload);
		// When a mode is given (here only "query"), it is set as jdbc.inboundmode on the input's
		// properties before the call.
		if (inboundMode.length > 0)
			in.getProperties().setProperty("jdbc.inboundmode", inboundMode[0], true, true);
		SPLTAdapterOutputStream reply = out();
		a.call(in, reply, null, null, 0);
		// The pattern removes only a leading <?xml ...?> declaration, so replies compare as plain
		// strings.
		return text(reply).replaceFirst("^<\\?xml[^>]*\\?>", "");
	}

	static String stmt(String attrs, String sql) {
		// CDATA lets the SQL hold quotes and < without escaping.
		return "<SqlStatement" + attrs + "><![CDATA[" + sql + "]]></SqlStatement>";
	}

	static String body(String inner) {
		return "<env:Envelope xmlns:env=\"http://schemas.xmlsoap.org/soap/envelope/\"><env:Body>" + inner + "</env:Body></env:Envelope>";
	}

	/** Select, update, block, commit and rollback run in JdbcDeployedTest; here the result schema, flags and query mode. */
	@ParameterizedTest
	@EnumSource(Db.class)
	void resultSchemaColumnMetaDelimiterAndQueryMode(Db db) throws Exception {
		AdapterCallback cb = mock(AdapterCallback.class);
		JdbcAdapter a = db.adapter("", cb);
		String select = call(a, stmt("", "select id, name from b1i_item order by id"));
		// The plain select reply must validate against JDBC_O.xsd from the test resources.
		SchemaFactory.newInstance(XMLConstants.W3C_XML_SCHEMA_NS_URI).newSchema(getClass().getResource("/JDBC_O.xsd"))
				.newValidator().validate(new StreamSource(new StringReader(select)));
		// returnColMeta="true" adds name and label attributes to each Field.
		assertEquals(NS + "<ResultSet rowCount=\"1\"><Row><Field name=\"name\" label=\"name\">a</Field></Row></ResultSet></SqlResult>",
				call(a, stmt(" returnColMeta=\"true\"", "select name from b1i_item")));
		// blockExecution with delimiter # runs both statements in one call and returns their
		// results in order: update count 1 for the delete, then count 0.
		assertEquals(NS + "<ResultSets><UpdateCount>1</UpdateCount><ResultSet rowCount=\"1\"><Row><n>0</n></Row></ResultSet></ResultSets></SqlResult>",
				call(a, stmt(" blockExecution=\"true\" compatibilityMode=\"false\" delimiter=\"#\"", "delete from b1i_item where id = 1#select count(*) as n from b1i_item")));
		// undo rolls the delete back, so row 1 is still there.
		a.undo(null);
		assertEquals("1a", db.rows());

		// query mode: split at ; outside quotes, a procedure called as a statement
		assertEquals(NS + "<ResultSets><ResultSet rowCount=\"1\"><Row><x>a;b</x></Row></ResultSet><ResultSet rowCount=\"1\"><Row><y>1</y></Row></ResultSet></ResultSets></SqlResult>",
				call(a, stmt("", "select 'a;b' as x; select 1 as y"), "query"));
		assertTrue(call(a, stmt("", "call b1i_put(4, 'd')"), "query").startsWith(NS));
		// redo commits b1i_put's insert of (4, 'd').
		a.redo(null);
		assertEquals("1a 4d", db.rows());
		// The five calls above made five doWAL(null, null) calls on the callback in total.
		verify(cb, times(5)).doWAL(null, null);
		a.mustDestroy();
	}

	@ParameterizedTest
	@EnumSource(Db.class)
	void envelopeQueryUpdateAndStoredProcedure(Db db) throws Exception {
		JdbcAdapter a = db.adapter("", mock(AdapterCallback.class));
		assertEquals("<Envelope><Body><QueryResult rowCount=\"1\"><Row><id>1</id><name>a</name></Row></QueryResult></Body></Envelope>",
				call(a, body("<QueryStatement>select id, name from b1i_item</QueryStatement>")));
		// a label that is no XML name becomes one, in both request forms
		assertEquals("<Envelope><Body><QueryResult rowCount=\"1\"><Row><my_name>a</my_name></Row></QueryResult></Body></Envelope>",
				call(a, body("<QueryStatement>select name as \"my name\" from b1i_item</QueryStatement>")));
		assertEquals(NS + "<ResultSet rowCount=\"1\"><Row><my_name>a</my_name></Row></ResultSet></SqlResult>",
				call(a, stmt("", "select name as \"my name\" from b1i_item")));
		assertEquals("<Envelope><Body><UpdateResult>1</UpdateResult></Body></Envelope>",
				call(a, body("<UpdateStatement>update b1i_item set name = 'x' where id = 1</UpdateStatement>")));
		// undo rolls back the update, so row 1 keeps name a.
		a.undo(null);
		assertEquals("1a", db.rows());
		// parameter types through SqlTypesMap (any case); NUMERIC with its scale
		String reply = call(a, body("<CallStoredProcedure><Name>b1i_add</Name><ReturnValueType>numeric</ReturnValueType><Parameters>"
				+ "<Parameter><Type>integer</Type><Value>2</Value></Parameter>"
				+ "<Parameter><Type>NUMERIC</Type><Value>1.50</Value><Scale>2</Scale></Parameter></Parameters></CallStoredProcedure>"));
		// b1i_add(2, 1.50) returns 3.50; scale 2 keeps the trailing zero.
		assertTrue(reply.startsWith("<Envelope><Body><StoredProcedureResult><ReturnValue>3.50</ReturnValue><Results>"), reply);
		a.mustDestroy();
	}

	/** Direct mode and ping run in JdbcDeployedTest; here a failing call in direct mode is rolled back and the next one commits. */
	@ParameterizedTest
	@EnumSource(Db.class)
	void directCommitModeRollsBackAFailingCall(Db db) throws Exception {
		// Direct mode gets no callback. The insert of duplicate id 1 fails and is rolled back, and
		// then the insert of 3 is committed without any redo.
		JdbcAdapter a = db.adapter("direct", null);
		call(a, body("<UpdateStatement throwException=\"false\">insert into b1i_item values (1, 'b')</UpdateStatement>"));
		call(a, stmt("", "insert into b1i_item values (3, 'c')"));
		assertEquals("1a 3c", db.rows());
		a.mustDestroy();
	}

	@ParameterizedTest
	@EnumSource(Db.class)
	void errorsComeBackAsTheThrowExceptionFlagSays(Db db) throws Exception {
		JdbcAdapter a = db.adapter("", mock(AdapterCallback.class));
		// the default (no throwException) runs in JdbcDeployedTest
		String reply;
		// A misspelled query with throwException="false" comes back as SqlExceptions inside the
		// reply.
		reply = call(a, body("<QueryStatement throwException=\"false\">selec 1</QueryStatement>"));
		assertTrue(reply.startsWith("<Envelope><Body><SqlExceptions><SqlException>"), reply);
		// undo ends each failed transaction; on Postgres a transaction with a failed statement
		// refuses further statements until rolled back.
		a.undo(null);
		assertThrows(XcelleratorException.class, () -> call(a, stmt(" throwException=\"true\"", "selec 1")));
		a.undo(null);

		// errors that are no SQLException: thrown unless throwException="false"
		String unknownType = "<CallStoredProcedure%s><Name>b1i_add</Name><Parameters><Parameter><Type>NOTATYPE</Type><Value>1</Value></Parameter></Parameters></CallStoredProcedure>";
		// The unknown type is no SQLException: with throwException="false" its message comes back
		// as Exception in CDATA, and without the attribute it is thrown.
		assertEquals("<Envelope><Body><Exception><![CDATA[Unknown type 'NOTATYPE']]></Exception></Body></Envelope>",
				call(a, body(String.format(unknownType, " throwException=\"false\""))));
		assertThrows(XcelleratorException.class, () -> call(a, body(String.format(unknownType, ""))));
		// {call} as SqlStatement needs a driver with named parameters; neither driver here has them
		assertEquals(NS + "<Exception><![CDATA[JDBC driver not support Named Parameters!]]></Exception></SqlResult>",
				call(a, stmt(" throwException=\"false\"", db == Db.POSTGRES ? "{call b1i_add('2', '1.5')}" : "{call b1i_put('5', 'e')}")));
		a.mustDestroy();
	}

	/** A block delimiter is taken as it is written, also where it means something in a regular expression. */
	@ParameterizedTest
	@EnumSource(Db.class)
	void blockDelimiterIsTakenLiterally(Db db) throws Exception {
		JdbcAdapter a = db.adapter("", mock(AdapterCallback.class));
		// | is alternation in a regular expression, where splitting on it as a pattern would cut
		// between every character; the replies show two statements each.
		String block = " blockExecution=\"true\" compatibilityMode=\"false\" delimiter=\"|\"";
		assertEquals(NS + "<ResultSets><UpdateCount>1</UpdateCount><UpdateCount>1</UpdateCount></ResultSets></SqlResult>",
				call(a, stmt(block, "insert into b1i_item values (2, 'b')|insert into b1i_item values (3, 'c')")));
		assertEquals(NS + "<ResultSets><UpdateCount>1</UpdateCount><ResultSet rowCount=\"1\"><Row><n>4</n></Row></ResultSet></ResultSets></SqlResult>",
				call(a, stmt(block, "insert into b1i_item values (4, 'd')|select count(*) as n from b1i_item")));
		// redo commits all four inserts at once.
		a.redo(null);
		assertEquals("1a 2b 3c 4d", db.rows());
		a.mustDestroy();
	}

	/** A driver with named parameters (neither driver here has them) for {call p(?, ?, ?)}: two inputs, then one output c. */
	static CallableStatement callWithOutputLast(Connection conn, int updateCount) throws Exception {
		// Unstubbed calls on these mocks return Mockito's defaults: null, 0 or false.
		CallableStatement cst = mock(CallableStatement.class);
		ParameterMetaData pmd = mock(ParameterMetaData.class);
		DatabaseMetaData dmd = mock(DatabaseMetaData.class);
		ResultSet cols = mock(ResultSet.class);
		// The action is expected to turn "{call p(?, ?, ?)}" into "{call p (?,?,?)}" before
		// prepareCall; any other string would get null from the mock.
		when(conn.prepareCall("{call p (?,?,?)}")).thenReturn(cst);
		when(cst.getParameterMetaData()).thenReturn(pmd);
		when(pmd.getParameterCount()).thenReturn(3);
		when(pmd.getParameterMode(1)).thenReturn(ParameterMetaData.parameterModeIn);
		when(pmd.getParameterMode(2)).thenReturn(ParameterMetaData.parameterModeIn);
		when(pmd.getParameterMode(3)).thenReturn(ParameterMetaData.parameterModeOut);
		when(pmd.getParameterType(3)).thenReturn(Types.INTEGER);
		when(conn.getMetaData()).thenReturn(dmd);
		when(dmd.supportsNamedParameters()).thenReturn(true);
		when(dmd.getProcedureColumns(null, null, "p", null)).thenReturn(cols);
		// The procedure's columns come in placeholder order, a and b IN and then c OUT, which
		// gives the output its element name.
		when(cols.next()).thenReturn(true, true, true, false);
		when(cols.getString("COLUMN_NAME")).thenReturn("a", "b", "c");
		when(cols.getInt("COLUMN_TYPE")).thenReturn(DatabaseMetaData.procedureColumnIn, DatabaseMetaData.procedureColumnIn,
				DatabaseMetaData.procedureColumnOut);
		// Gives the update count passed in, then -1.
		when(cst.getUpdateCount()).thenReturn(updateCount, -1);
		when(cst.getObject(3)).thenReturn(42);
		return cst;
	}

	@Test
	void callableOutputIsRegisteredAndReadAtItsPlaceholder() throws Exception {
		Connection conn = mock(Connection.class);
		CallableStatement cst = callWithOutputLast(conn, 0);
		// Update count 0 is reported as UpdateCount, followed by output c read from placeholder 3
		// under its column name.
		assertEquals(NS + "<ResultSets><UpdateCount>0</UpdateCount></ResultSets><OutputParameters><c>42</c></OutputParameters></SqlResult>",
				SqlActionFactory.getActionInstance("{call p(?, ?, ?)}").perform(conn, "{call p(?, ?, ?)}"));
		// Only placeholder 3 is registered as output, with the type from the parameter metadata.
		verify(cst).registerOutParameter(3, Types.INTEGER);
		verify(cst, times(1)).registerOutParameter(anyInt(), anyInt());
	}

	@Test
	void callableWithOnlyOutputsStillReportsThem() throws Exception {
		Connection conn = mock(Connection.class);
		// With -1 as the first update count no ResultSets element is written, yet the output is
		// still reported.
		callWithOutputLast(conn, -1);
		assertEquals(NS + "<OutputParameters><c>42</c></OutputParameters></SqlResult>",
				SqlActionFactory.getActionInstance("{call p(?, ?, ?)}").perform(conn, "{call p(?, ?, ?)}"));
	}

	@Test
	void callableReturnValueIsEscapedLikeTheOutputs() throws Exception {
		Connection conn = mock(Connection.class);
		CallableStatement cst = mock(CallableStatement.class);
		ParameterMetaData pmd = mock(ParameterMetaData.class);
		DatabaseMetaData dmd = mock(DatabaseMetaData.class);
		// Here placeholder 1 is the return value, typed VARCHAR.
		when(conn.prepareCall("{? = call f (?)}")).thenReturn(cst);
		when(cst.getParameterMetaData()).thenReturn(pmd);
		when(pmd.getParameterCount()).thenReturn(2);
		when(pmd.getParameterMode(1)).thenReturn(ParameterMetaData.parameterModeOut);
		when(pmd.getParameterMode(2)).thenReturn(ParameterMetaData.parameterModeIn);
		when(pmd.getParameterType(1)).thenReturn(Types.VARCHAR);
		when(conn.getMetaData()).thenReturn(dmd);
		when(dmd.supportsNamedParameters()).thenReturn(true);
		// cols is left unstubbed, so its next() returns false and f has no named columns.
		ResultSet cols = mock(ResultSet.class);
		when(dmd.getProcedureColumns(null, null, "f", null)).thenReturn(cols);
		when(cst.getUpdateCount()).thenReturn(-1);
		when(cst.getObject(1)).thenReturn("Smith & Co");
		// The & in the returned string is escaped as &amp;.
		assertEquals(NS + "<ReturnValue>Smith &amp; Co</ReturnValue></SqlResult>",
				SqlActionFactory.getActionInstance("{? = call f(?)}").perform(conn, "{? = call f(?)}"));
	}

	@Test
	void pingKeepsTheOpenConnectionAndItsWork() throws Exception {
		Db db = Db.POSTGRES;
		JdbcAdapter a = db.adapter("", mock(AdapterCallback.class));
		call(a, stmt("", "insert into b1i_item values (5, 'e')"));
		// The adapter's connection is kept so that it can be closed once the adapter is destroyed.
		Connection open = a.getConn();
		// The ping with the same settings runs while the insert is still open on that connection.
		assertTrue(a.ping(null, db.settings(db.url(), ""), null).wasOk());
		// redo commits the insert on that connection.
		a.redo(null);
		a.mustDestroy();
		open.close(); // a connection that the adapter lost would keep the insert uncommitted
		assertEquals("1a 5e", db.rows());
	}

	@Test
	void undoFailsWhenTheConnectionBroke() throws Exception {
		Db db = Db.POSTGRES;
		JdbcAdapter a = db.adapter("", mock(AdapterCallback.class));
		// Leaves an insert open, then a second connection ends the adapter's server process
		// through its backend PID.
		call(a, stmt("", "insert into b1i_item values (6, 'f')"));
		try (Connection c = DriverManager.getConnection(db.url(), db.user, "");
				PreparedStatement ps = c.prepareStatement("select pg_terminate_backend(?)")) {
			ps.setInt(1, a.getConn().unwrap(PGConnection.class).getBackendPID());
			ps.executeQuery();
		}
		// undo on the broken connection must fail with XcelleratorException.
		assertThrows(XcelleratorException.class, () -> a.undo(null));
		a.mustDestroy();
	}
}
