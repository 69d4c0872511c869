/*
 * Checks the SQL text that statement definitions assemble for a given table owner, without a
 * database: operators, owner prefixes, joins, DISTINCT, ordering, the %DBOWNER% macro, and insert,
 * update, delete and garbage-collect forms.
 */
package com.sap.b1i.dblayer;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class StmntAssemblyTest {

	static final RDBMSSyntaxRepresentation REPR = new RDBMSSyntaxRepresentation();

	/**
	 * Squeezes whitespace so the expected texts need not match the generator's spacing.
	 */
	static String sql(DBStmntDefn defn, String owner) {
		return defn.getStatement(owner, REPR).trim().replaceAll("\\s+", " ");
	}

	@Test
	void whereClauseTakesEachOperator() {
		// Seven where fields take six operators because JO consumes two fields and joins them
		// without a parameter.
		SelectStmntDefn defn = new SelectStmntDefn("w", "T", "A", "F1 F2 F3 F4 F5 T.F6 U.F7", "", "EQ GT GE LE LI JO", 0);
		assertEquals("SELECT A FROM T WHERE F1 = ? AND F2 > ? AND F3 >= ? AND F4 <= ? AND F5 LIKE ? AND T.F6 = U.F7",
				sql(defn, ""));
		// only the statement's own tables get the owner
		assertEquals("SELECT A FROM o.T WHERE F1 = ? AND F2 > ? AND F3 >= ? AND F4 <= ? AND F5 LIKE ? AND o.T.F6 = U.F7",
				sql(defn, "o"));
		// missing operators are EQ, no where fields give no WHERE
		assertEquals("SELECT A, T.B FROM T WHERE F1 = ? AND F2 = ? ORDER BY A ASC",
				sql(new SelectStmntDefn("e", "T", "A T.B", "F1 F2", "A"), ""));
		// An empty where list gives no WHERE clause, and the owner still prefixes the table.
		assertEquals("SELECT count(*) FROM o.T", sql(new SelectStmntDefn("n", "T", "count(*)", "", "", "", 0), "o"));
	}

	@Test
	void selectsWithJoinDistinctAndOrder() {
		// LJ gives LEFT OUTER JOIN, -1 gives DISTINCT, and in the order list a minus before S.SEQ
		// makes it DESC while S.Q stays ASC.
		SelectStmntDefn join = new SelectStmntDefn("j", "S", "I", "LJ", "ID", "ID", "EQ",
				"S.SEQ I.DATA", "DELETED TRACEID", "S.Q -S.SEQ", "EQ LI", -1);
		assertEquals("SELECT DISTINCT o.S.SEQ, o.I.DATA FROM o.S LEFT OUTER JOIN o.I ON o.S.ID = o.I.ID"
				+ " WHERE DELETED = ? AND TRACEID LIKE ? ORDER BY o.S.Q ASC, o.S.SEQ DESC", sql(join, "o"));
		SelectStmntDefn macro = new SelectStmntDefn("m", "L", "count(%DBOWNER%.L.ID)", "", "", "", 0);
		// %DBOWNER% becomes the owner; with an empty owner the macro and its dot are dropped.
		assertEquals("SELECT count(o.L.ID) FROM o.L", sql(macro, "o"));
		assertEquals("SELECT count(L.ID) FROM L", sql(macro, ""));
		assertEquals("SELECT o.L.ID FROM o.L", sql(new SelectStmntDefn("m0", "L", "%DBOWNER%.L.ID", "", "", "", 0), "o"));
	}

	@Test
	void writeStatements() {
		assertEquals("INSERT INTO o.T VALUES (?, ?, ?)", sql(new InsertStmntDefn("i", "T", 3), "o"));
		assertEquals("UPDATE o.T SET A = ?, B = ? WHERE C = ? AND D = ?",
				sql(new UpdateStmntDefn("u", "T", "A B", "C D"), "o"));
		assertEquals("DELETE FROM T WHERE C = ?", sql(new DeleteStmntDefn("d", "T", "C"), ""));
		// Each listed field is compared with the same field of the other table; with the extra
		// true flag below, the list is read as pairs, so "ID IID" gives I.ID=S.IID.
		assertEquals("DELETE FROM o.I WHERE NOT EXISTS (SELECT * FROM o.S WHERE o.I.ID=o.S.ID AND o.I.K=o.S.K)",
				sql(new GarbageCollectStmntDefn("g", "I", "ID K", "S"), "o"));
		assertEquals("DELETE FROM I WHERE NOT EXISTS (SELECT * FROM S WHERE I.ID=S.IID)",
				sql(new GarbageCollectStmntDefn("g", "I", "ID IID", "S", true), ""));
	}
}
