/*
 * Runs the same statement definitions against PostgreSQL and MariaDB to check inserts, selects
 * with joins, ordering, row limits and DISTINCT, updates, deletes, garbage collection and
 * rollback. The static block registers the definitions once for the class; open then registers the
 * database, rebuilds both tables and returns a connection with auto-commit off. Rows and ParamSets
 * are the executors DBLayer calls back: Rows binds the select's parameters and collects the result
 * rows, ParamSets binds one parameter set per call and records the update counts. Each test opens
 * its own connection and disposes it in finally.
 */
package com.sap.b1i.dblayer;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;

/** Statement definitions like DBQueue's, run against PostgreSQL and MariaDB (database b1i_dbl). */
class DBLayerRoundTripTest {

	static {
		// Five where fields take four operators because JO uses two fields, here DBQSTREAMS.ITEMID
		// = DBQITEMS.ITEMID; the order field SEQNUM sorts ascending, so with a row limit of 1 only
		// the lowest sequence number comes back.
		DBLayer.registerSelectStmntDefn(new SelectStmntDefn("T_ReadTop", "DBQSTREAMS DBQITEMS", "SEQNUM ITEMDATA TRACEID",
				"QNAME QSTREAM DELETED DBQSTREAMS.ITEMID DBQITEMS.ITEMID", "SEQNUM", "EQ EQ EQ JO", 0));
		// A leading minus sorts descending, and GT makes SEQNUM > ?.
		DBLayer.registerSelectStmntDefn(new SelectStmntDefn("T_MsgList", "DBQSTREAMS", "SEQNUM",
				"QNAME QSTREAM SEQNUM DELETED", "-SEQNUM", "EQ EQ GT EQ", 0));
		// The last argument -1 makes the select DISTINCT (see StmntAssemblyTest), which is why
		// three rows give two streams.
		DBLayer.registerSelectStmntDefn(new SelectStmntDefn("T_Streams", "DBQSTREAMS", "QNAME QSTREAM", "DELETED",
				"QNAME QSTREAM", "EQ", -1));
		// The twelve-argument form names both tables, the join type, the join field of each table
		// and the join operator before the select fields, where fields, order and operators; EQ LI
		// gives DELETED = ? AND TRACEID LIKE ?.
		DBLayer.registerSelectStmntDefn(new SelectStmntDefn("T_TraceIds", "DBQSTREAMS", "DBQITEMS", "JO", "ITEMID", "ITEMID",
				"EQ", "DBQSTREAMS.SEQNUM DBQITEMS.ITEMDATA", "DELETED TRACEID", "DBQSTREAMS.SEQNUM", "EQ LI", 0));
		DBLayer.registerSelectStmntDefn(new SelectStmntDefn("T_MsgCount", "DBQSTREAMS", "count(*)", "QNAME DELETED", "", "EQ EQ", 0));
		// The five-argument form has no operators, so each where field is compared with EQ.
		DBLayer.registerSelectStmntDefn(new SelectStmntDefn("T_Items", "DBQITEMS", "ITEMID", "", "ITEMID"));
		// The number is how many columns the INSERT takes as parameters.
		DBLayer.registerInsertStmntDefn(new InsertStmntDefn("T_HeadInserter", "DBQSTREAMS", 6));
		DBLayer.registerInsertStmntDefn(new InsertStmntDefn("T_ItemInserter", "DBQITEMS", 2));
		// The SET field DELETED is bound first and the four where fields after it, in that order.
		DBLayer.registerUpdateStmntDefn(new UpdateStmntDefn("T_SetDeleted", "DBQSTREAMS", "DELETED", "QNAME QSTREAM DELETED SEQNUM"));
		DBLayer.registerDeleteStmntDefn(new DeleteStmntDefn("T_HeadDeleter", "DBQSTREAMS", "QNAME QSTREAM SEQNUM"));
		// Deletes DBQITEMS rows whose ITEMID no DBQSTREAMS row refers to.
		DBLayer.registerGarbageCollectStmntDefn(new GarbageCollectStmntDefn("T_GC", "DBQITEMS", "ITEMID", "DBQSTREAMS"));
		// The last flag adds LIMIT ? to the delete on MySQL only, as garbageCollectPerDatabase
		// checks.
		DBLayer.registerGarbageCollectStmntDefn(new GarbageCollectStmntDefn("T_GC_Limit", "DBQITEMS", "ITEMID", "DBQSTREAMS", false, true));
	}

	/** Registers the database, (re)creates the tables and opens a connection. */
	static DBLayer.DBConnection open(String db) throws Exception {
		// Any name other than postgresql is treated as MariaDB.
		boolean pg = db.equals("postgresql");
		if (pg) {
			try (Connection c = DriverManager.getConnection("jdbc:postgresql://127.0.0.1:5432/postgres", "postgres", "");
					Statement st = c.createStatement()) {
				// PostgreSQL has no CREATE DATABASE IF NOT EXISTS, so the catalog is checked
				// first.
				if (!st.executeQuery("SELECT 1 FROM pg_database WHERE datname = 'b1i_dbl'").next())
					st.execute("CREATE DATABASE b1i_dbl");
			}
			// The owner is the schema public on PostgreSQL but the database name on MariaDB; it
			// prefixes every table name in the statements.
			DBLayer.registerRDBMS("org.postgresql.Driver", "jdbc:postgresql://127.0.0.1:5432/b1i_dbl", "public", "postgres", "");
		} else {
			try (Connection c = DriverManager.getConnection("jdbc:mariadb://127.0.0.1:3306/", "root", "");
					Statement st = c.createStatement()) {
				st.execute("CREATE DATABASE IF NOT EXISTS b1i_dbl");
			}
			// useMysqlMetadata makes the MariaDB driver report itself as MySQL, which
			// DBLayer.getRDBMSName then returns.
			DBLayer.registerRDBMS("org.mariadb.jdbc.Driver", "jdbc:mariadb://127.0.0.1:3306/b1i_dbl?useMysqlMetadata=true",
					"b1i_dbl", "root", "");
		}
		// The pass-through value is kept by the connection and read back unchanged by
		// getPassThrough.
		DBLayer.DBConnection conn = DBLayer.getDBConnection("me");
		try (Statement st = conn.getConnection().createStatement()) {
			// The tables are dropped and created for every test, so no rows survive from an
			// earlier test or database.
			st.execute("DROP TABLE IF EXISTS DBQSTREAMS");
			st.execute("DROP TABLE IF EXISTS DBQITEMS");
			st.execute("CREATE TABLE DBQSTREAMS (QNAME VARCHAR(50), QSTREAM VARCHAR(50), SEQNUM INT, DELETED CHAR(1),"
					+ " ITEMID VARCHAR(50), TRACEID VARCHAR(50))");
			// Item data is binary: BYTEA on PostgreSQL, LONGBLOB on MariaDB.
			st.execute("CREATE TABLE DBQITEMS (ITEMID VARCHAR(50), ITEMDATA " + (pg ? "BYTEA" : "LONGBLOB") + ")");
		}
		// Auto-commit is off, so the new tables are committed before the test uses them.
		conn.Commit();
		return conn;
	}

	static class Rows implements DBReadStmntExecutor {
		final Object[] params;
		final List<List<Object>> rows = new ArrayList<>();

		Rows(Object... params) {
			this.params = params;
		}

		/**
		 * Binds the parameters in order to the placeholders, which JDBC numbers from 1.
		 */
		public void setSelCriteria(PreparedStatement stmnt) throws SQLException {
			for (int i = 0; i < params.length; i++)
				stmnt.setObject(i + 1, params[i]);
		}

		public void evalResultSet(PreparedStatement stmnt, ResultSet res) throws SQLException {
			ResultSetMetaData md = res.getMetaData();
			while (res.next()) {
				List<Object> row = new ArrayList<>();
				for (int c = 1; c <= md.getColumnCount(); c++) {
					int t = md.getColumnType(c);
					boolean bin = t == Types.BINARY || t == Types.VARBINARY || t == Types.LONGVARBINARY || t == Types.BLOB;
					// Binary columns are decoded as UTF-8 so item data compares with strings such
					// as "data1".
					Object o = bin ? new String(res.getBytes(c), StandardCharsets.UTF_8) : res.getObject(c);
					// Numbers become Integer, so count(*) or INT columns, whatever Number type
					// each driver returns, equal the int literals in the expected rows.
					row.add(o instanceof Number ? (Object) ((Number) o).intValue() : o);
				}
				rows.add(row);
			}
		}
	}

	static class ParamSets implements DBWriteStmntExecutor {
		final Iterator<Object[]> it;
		final List<Integer> counts = new ArrayList<>();

		ParamSets(Object[]... sets) {
			it = Arrays.asList(sets).iterator();
		}

		/**
		 * Called once per parameter set; the returned flag says whether another set follows.
		 * Strings starting with "data" are bound as bytes for the binary column. A null set makes
		 * p.length throw NullPointerException, which retryAfterFailedBatchWritesNoStaleRows relies
		 * on.
		 */
		public boolean addAnotherParamSet(PreparedStatement stmnt) throws SQLException {
			Object[] p = it.next();
			for (int i = 0; i < p.length; i++)
				stmnt.setObject(i + 1, p[i] instanceof String && ((String) p[i]).startsWith("data") ? ((String) p[i]).getBytes() : p[i]);
			return it.hasNext();
		}

		/**
		 * Keeps the counts of every executed batch in order; for the T_HeadDeleter run, sets for
		 * sequence numbers 1, 2 and 9 give 1, 1, 0.
		 */
		public boolean evalUpdateCounts(PreparedStatement stmnt, int[] c) {
			for (int n : c)
				counts.add(n);
			return false;
		}
	}

	/**
	 * Runs the named select with this row limit; the tests pass 0 when they expect every row.
	 */
	static List<List<Object>> select(DBLayer.DBConnection conn, String name, int maxRows, Object... params) throws SQLException {
		Rows r = new Rows(params);
		conn.getSelectStmnt(name).execute(r, maxRows);
		return r.rows;
	}

	static List<List<Object>> rows(Object[]... rows) {
		List<List<Object>> ret = new ArrayList<>();
		for (Object[] r : rows)
			ret.add(Arrays.asList(r));
		return ret;
	}

	static void fill(DBLayer.DBConnection conn) throws SQLException {
		ParamSets items = new ParamSets(new Object[] { "i1", "data1" }, new Object[] { "i2", "data2" }, new Object[] { "i3", "data3" });
		// With batch size 2 the three item rows run as two batches, yet the recorded counts are
		// one per row.
		conn.getInsertStmnt("T_ItemInserter", 2).execute(items);
		assertEquals(Arrays.asList(1, 1, 1), items.counts); // two batches: 2 + 1
		// Writes stream s with sequence numbers 1 and 2 and stream s2 with 3, all not deleted;
		// only trace IDs t1 and t2 match "t%".
		conn.getInsertStmnt("T_HeadInserter", 1).execute(new ParamSets(new Object[] { "q", "s", 1, "F", "i1", "t1" },
				new Object[] { "q", "s", 2, "F", "i2", "t2" }, new Object[] { "q", "s2", 3, "F", "i3", "x3" }));
	}

	@ParameterizedTest
	@ValueSource(strings = { "postgresql", "mariadb" })
	void insertSelectUpdateDelete(String db) throws Exception {
		DBLayer.DBConnection conn = open(db);
		try {
			assertEquals("me", conn.getPassThrough());
			fill(conn);
			// Ascending by SEQNUM with a limit of one row, the join yields sequence 1 with its
			// item data and trace ID.
			assertEquals(rows(new Object[] { 1, "data1", "t1" }), select(conn, "T_ReadTop", 1, "q", "s", "F"));
			// SEQNUM > 1 within stream s leaves only sequence 2.
			assertEquals(rows(new Object[] { 2 }), select(conn, "T_MsgList", 0, "q", "s", 1, "F"));
			assertEquals(rows(new Object[] { "q", "s" }, new Object[] { "q", "s2" }), select(conn, "T_Streams", 0, "F"));
			assertEquals(rows(new Object[] { 1, "data1" }, new Object[] { 2, "data2" }), select(conn, "T_TraceIds", 0, "F", "t%"));

			ParamSets upd = new ParamSets(new Object[] { "T", "q", "s", "F", 1 });
			conn.getUpdateStmnt("T_SetDeleted", 1).execute(upd);
			assertEquals(Arrays.asList(1), upd.counts);
			// Marking sequence 1 deleted leaves two not-deleted rows in queue q: sequences 2 and
			// 3.
			assertEquals(rows(new Object[] { 2 }), select(conn, "T_MsgCount", 0, "q", "F"));

			ParamSets del = new ParamSets(new Object[] { "q", "s", 1 }, new Object[] { "q", "s", 2 }, new Object[] { "q", "s", 9 });
			conn.getDeleteStmnt("T_HeadDeleter", 1).execute(del);
			// Sequence 9 does not exist, so its count is 0; afterwards only sequence 3 is left not
			// deleted.
			assertEquals(Arrays.asList(1, 1, 0), del.counts);
			conn.Commit();
			assertEquals(rows(new Object[] { 1 }), select(conn, "T_MsgCount", 0, "q", "F"));
		} finally {
			conn.dispose();
		}
	}

	@ParameterizedTest
	@ValueSource(strings = { "postgresql", "mariadb" })
	void garbageCollectPerDatabase(String db) throws Exception {
		DBLayer.DBConnection conn = open(db);
		try {
			boolean mysql = db.equals("mariadb");
			// Through the driver setting in open, MariaDB is reported as MySQL.
			assertEquals(mysql ? "MySQL" : "PostgreSQL", DBLayer.getRDBMSName());
			String owner = mysql ? "b1i_dbl" : "public";
			// Whitespace runs are squeezed to single spaces before comparing with the expected
			// text.
			assertEquals("DELETE FROM " + owner + ".DBQITEMS WHERE NOT EXISTS (SELECT * FROM " + owner + ".DBQSTREAMS WHERE "
					+ owner + ".DBQITEMS.ITEMID=" + owner + ".DBQSTREAMS.ITEMID)" + (mysql ? " LIMIT ?" : ""),
					conn.getGarbageCollectStmntTxt("T_GC_Limit").replaceAll("\\s+", " "));
			fill(conn);
			// Deleting sequences 1 and 2 leaves items i1 and i2 with no referring row.
			conn.getDeleteStmnt("T_HeadDeleter", 2).execute(new ParamSets(new Object[] { "q", "s", 1 }, new Object[] { "q", "s", 2 }));

			GarbageCollectStmnt gc = conn.getGarbageCollectStmnt("T_GC_Limit", 1);
			gc.setMaxRows(1);
			gc.execute();
			// With maxRows 1 the limit binds only on MySQL, which deletes one item; PostgreSQL
			// gets no LIMIT and deletes both.
			assertEquals(mysql, gc.doesConstrain());
			assertEquals(mysql ? 1 : 2, gc.getAffectedRows());
			gc = conn.getGarbageCollectStmnt("T_GC", 1);
			gc.execute();
			assertFalse(gc.doesConstrain());
			// The unlimited run removes what is left: one item on MySQL, none on PostgreSQL,
			// leaving only i3.
			assertEquals(mysql ? 1 : 0, gc.getAffectedRows());
			assertEquals(rows(new Object[] { "i3" }), select(conn, "T_Items", 0));
		} finally {
			conn.dispose();
		}
	}

	@ParameterizedTest
	@ValueSource(strings = { "postgresql", "mariadb" })
	void retryAfterFailedBatchWritesNoStaleRows(String db) throws Exception {
		DBLayer.DBConnection conn = open(db);
		try {
			ParamSets broken = new ParamSets(new Object[] { "i1", "data1" }, null);
			// The first set is bound, then the null set throws before the batch runs.
			assertThrows(NullPointerException.class, () -> conn.getInsertStmnt("T_ItemInserter", 5).execute(broken));
			// A new execution of the same statement must write only i2, so the bound i1 from the
			// failed run is gone.
			conn.getInsertStmnt("T_ItemInserter", 5).execute(new ParamSets(new Object[] { "i2", "data2" }));
			assertEquals(rows(new Object[] { "i2" }), select(conn, "T_Items", 0));
		} finally {
			conn.dispose();
		}
	}

	@ParameterizedTest
	@ValueSource(strings = { "postgresql", "mariadb" })
	void rollbackSanityAndDispose(String db) throws Exception {
		DBLayer.DBConnection conn = open(db);
		// DBLayer hands out connections with auto-commit off, which makes the rollback below
		// possible.
		assertFalse(conn.getConnection().getAutoCommit());
		fill(conn);
		conn.Rollback();
		// The rollback removed every head row written by fill.
		assertEquals(rows(new Object[] { 0 }), select(conn, "T_MsgCount", 0, "q", "F"));
		assertTrue(conn.checkSanity());
		assertTrue(Arrays.asList(DBLayer.enumSelectStmntDefns()).containsAll(Arrays.asList("T_ReadTop", "T_Items")));
		conn.dispose();
		assertTrue(conn.getConnection().isClosed());
		// After dispose the JDBC connection is closed and checkSanity reports false.
		assertFalse(conn.checkSanity());
	}
}
