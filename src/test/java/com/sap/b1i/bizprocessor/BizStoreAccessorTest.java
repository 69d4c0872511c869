/*
 * Integration tests of the store accessor on the database prepared by StoreDB.connect, which
 * empties the tables before each test; tearDown rolls back. STK operations write documents
 * together with a key. The tests read them back by address through the processor, and by key,
 * pattern and alias through KEY and SEL operations. Other tests cover deleting by pattern, unique
 * keys and garbage collection, change notifications on committed and rolled-back transactions, and
 * a purged transaction ended on another connection.
 */
package com.sap.b1i.bizprocessor;

import static org.junit.jupiter.api.Assertions.*;

import com.sap.b1i.dblayer.DBLayer;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class BizStoreAccessorTest {
	private DBLayer.DBConnection conn;
	private BizStoreAccessor acc;
	private BizProcessor bpc;

	@BeforeEach
	void setUp() throws Exception {
		conn = StoreDB.connect();
		acc = new BizStoreAccessor(conn);
		bpc = new BizProcessor(acc);
	}

	@AfterEach
	void tearDown() throws Exception {
		conn.Rollback();
		conn.dispose();
	}

	private static byte[] utf8(String s) {
		return s.getBytes(StandardCharsets.UTF_8);
	}

	/**
	 * Stores <doc n="name"/> in t.ds/cfg under alias unified, with the non-unique key owner set to
	 * keyval.
	 */
	private void storeWithKey(String name, String keyval) throws BizProcException {
		SingleBzStStoreOperation op = new SingleBzStStoreOperation("t.ds", "cfg", "STK", utf8("<doc n=\"" + name + "\"/>"),
				"unified", name, 0, "[test]");
		op.addKeyDefinition("owner", false, keyval);
		acc.execSingleOp(op);
	}

	/**
	 * Looks up key owner with comparison cmp. Each returned key definition holds the name of the
	 * matching document in keyval, and there is one payload per definition.
	 */
	private List<String> byKey(String value, String cmp) throws BizProcException {
		SingleBzStAccessOperation op = new SingleBzStAccessOperation("t.ds", "cfg", "KEY", "owner", "false", value, "",
				cmp, 0, true);
		acc.execSingleOp(op);
		List<String> ret = new ArrayList<String>();
		for (SingleBzStOperation.KeyDefinition kd = op.getNextKeyDefinition(true); kd != null; kd = op.getNextKeyDefinition(false))
			ret.add(kd.keyval);
		assertEquals(ret.size(), op.getPayloadCount());
		return ret;
	}

	@Test
	void storedDocumentIsReadBackByUriAndByKey() throws Exception {
		storeWithKey("a.xml", "alice");
		storeWithKey("b.xml", "albert");
		storeWithKey("c.xml", "bob");
		BizProcMessage doc = bpc.getDocument(new BizStoreURI("bizstore:/t.ds/cfg/a.xml"));
		assertEquals("xml", doc.getPayloadType());
		assertEquals("<doc n=\"a.xml\"/>", new String(doc.getMSGPayload(), StandardCharsets.UTF_8));
		assertNotNull(bpc.getDocument(new BizStoreURI("/t.ds/cfg/b.xml(unified)")));
		// Asking for an alias the document was not stored under finds nothing.
		assertNull(bpc.getDocument(new BizStoreURI("/t.ds/cfg/a.xml(other)")));
		assertEquals(List.of("c.xml"), byKey("bob", "EQ"));
		// LI treats % as a wildcard, so al% matches alice and albert, giving a.xml and b.xml. EQ
		// with al matches neither, and GT is refused.
		assertEquals(List.of("a.xml", "b.xml"), byKey("al%", "LI"));
		assertEquals(List.of(), byKey("al", "EQ"));
		assertThrows(BizProcException.class, () -> byKey("x", "GT"));
	}

	@Test
	void uniqueKeyMovesToTheNewestDocumentAndTheOldOneIsCollected() throws Exception {
		// Two documents without a payload set the same unique key v_curr, and the second store
		// moves the key to 1.1.x.
		for (String ver : new String[] { "1.0.x", "1.1.x" }) {
			SingleBzStStoreOperation op = new SingleBzStStoreOperation("t.ds", "meta-inf.b1ip", "STK", null, "unified", ver, 0,
					"[dbinit]");
			op.addKeyDefinition("v_curr", true, "v.curr");
			acc.execSingleOp(op);
		}
		SingleBzStAccessOperation op = new SingleBzStAccessOperation("t.ds", "meta-inf.b1ip", "KEY", "v_curr", "true",
				"v.curr", "", "EQ", 0, true, 0);
		acc.execSingleOp(op);
		SingleBzStOperation.KeyDefinition kd = op.getNextKeyDefinition(true);
		assertTrue(kd.unique);
		assertEquals("unified", kd.alias);
		assertEquals("1.1.x", kd.keyval);
		assertNull(op.getNextKeyDefinition(false));
		StringBuffer constrained = new StringBuffer();
		// Collection removes one document, the 1.0.x one, and writes false into the buffer.
		assertEquals(1, acc.garbageCollect(-1, constrained));
		assertEquals("false", constrained.toString());
		assertNull(bpc.getDocument(new BizStoreURI("/t.ds/meta-inf.b1ip/1.0.x")));
	}

	@Test
	void deleteByPatternRemovesDocumentsOfTheGroup() throws Exception {
		storeWithKey("m1.xml", "x");
		storeWithKey("m2.xml", "x");
		acc.execSingleOp(new SingleBzStAccessOperation("t.ds", "cfg", "DEL", "unified", "true", "m%", "", "LI", 0, true));
		SingleBzStAccessOperation sel = new SingleBzStAccessOperation("t.ds", "cfg", "SEL", "unified", "true", "%", "", "LI",
				0, true);
		acc.execSingleOp(sel);
		assertEquals(0, sel.getPayloadCount());
		assertEquals(List.of(), byKey("x", "EQ"));
	}

	@Test
	void rolledBackTransactionLeavesNothingAndNotifiesNobody() throws Exception {
		BlockingQueue<String> seen = new LinkedBlockingQueue<String>();
		// Registrations are static, so the listener filters on this test's group and is removed in
		// finally.
		BizStoreAccessor.registerDocChangeNotification("test.rb", uris -> {
			for (String u : uris)
				if (u.startsWith("/t.ds/cfg/"))
					seen.add(u);
		});
		try {
			acc.startTransaction("tid1");
			storeWithKey("r.xml", "x");
			// The transaction ends unsuccessfully and the connection rolls back, so neither the
			// document nor a notification appears within a second.
			acc.endTransaction(false);
			conn.Rollback();
			assertNull(bpc.getDocument(new BizStoreURI("/t.ds/cfg/r.xml")));
			assertNull(seen.poll(1, TimeUnit.SECONDS));
		} finally {
			BizStoreAccessor.removeDocChangeNotification("test.rb");
		}
	}

	@Test
	void committedChangeReachesTheRegisteredNotification() throws Exception {
		BlockingQueue<String> seen = new LinkedBlockingQueue<String>();
		BizStoreAccessor.registerDocChangeNotification("test.ok", uris -> {
			for (String u : uris)
				if (u.startsWith("/t.ds/cfg/"))
					seen.add(u);
		});
		try {
			acc.startTransaction("tid2");
			storeWithKey("n.xml", "x");
			// Deleting a document that does not exist adds no notification. Only n.xml arrives, in
			// canonical form with its alias, and nothing follows within 500 ms.
			acc.execSingleOp(new SingleBzStAccessOperation("t.ds", "cfg", "DEL", "unified", "true", "gone.xml", 0, true));
			acc.endTransaction(true);
			conn.Commit();
			assertEquals("/t.ds/cfg/n.xml(unified)", seen.poll(5, TimeUnit.SECONDS));
			assertNull(seen.poll(500, TimeUnit.MILLISECONDS));
		} finally {
			BizStoreAccessor.removeDocChangeNotification("test.ok");
		}
	}

	@Test
	void afterPurgeTheOperationsGoToTheConnectionNamedAtTheEnd() throws Exception {
		DBLayer.DBConnection other = DBLayer.getDBConnection();
		try {
			acc.startTransaction("tid3");
			storeWithKey("lost.xml", "x");
			// The purge discards lost.xml. The later store goes through other when the transaction
			// ends, so rolling back conn first does not lose c.xml.
			acc.purgeTransaction();
			acc.execMultipleOps(new SingleBzStStoreOperation[] {
					new SingleBzStStoreOperation("t.ds", "copies", "STO", utf8("<c/>"), "unified", "c.xml", 0, "[test]") });
			conn.Rollback();
			acc.endTransaction(true, other, true);
			assertNull(bpc.getDocument(new BizStoreURI("/t.ds/cfg/lost.xml")));
			assertNotNull(bpc.getDocument(new BizStoreURI("/t.ds/copies/c.xml")));
		} finally {
			other.dispose();
		}
	}
}
