/*
 * Checks the transactional paths of the RFCA adapter: a tRFC or qRFC call only records a WAL
 * entry, and running that entry through redo sends the call and confirms its TID. orders() counts
 * a customer's orders with a synchronous Z_ORDER_GETLIST call.
 */
package com.sap.b1i.adapter.rfca;

import static com.sap.b1i.xcellerator.AdapterStreams.text;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sap.conn.jco.Backend;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.jupiter.api.Test;

class RFCAadapterTransactionTest {

	private static int orders(RfcaSupport rfca, String customer) throws Exception {
		String list = text(rfca.call(null, "<Z_ORDER_GETLIST" + RfcaSupport.NS + "><CUSTOMER>" + customer + "</CUSTOMER></Z_ORDER_GETLIST>"));
		// Counts <item> entries: n items split into n + 1 pieces, and -1 keeps trailing empty
		// pieces so an <item> at the very end still counts.
		return list.split("<item>", -1).length - 1;
	}

	@Test
	void sendsOnCommitOnceUnderItsTidAndConfirms() throws Exception {
		RfcaSupport rfca = new RfcaSupport();
		String tid = rfca.call("trfc", RfcaSupport.order("CT1", 4)).getProperties().getProperty("rfc.tid");
		// The last WAL entry is the redo info of this call; running it is what sends and confirms.
		Object redo = rfca.wal.get(rfca.wal.size() - 1);
		assertEquals("CREATED", Backend.tidState(tid));
		assertEquals(0, orders(rfca, "CT1"));
		rfca.adapter.redo(redo);
		assertEquals("CONFIRMED", Backend.tidState(tid));
		// A second redo under the same TID must not send again, so the count stays at one order.
		rfca.adapter.redo(redo);
		assertEquals(1, orders(rfca, "CT1"));

		// The queue name follows qrfc in the operation string, and commit() replays this call's
		// WAL entry.
		tid = rfca.call("qrfc B1IQUEUE", RfcaSupport.order("CQ1", 1)).getProperties().getProperty("rfc.tid");
		rfca.commit();
		assertEquals(Arrays.asList(tid), Backend.queue("B1IQUEUE"));
		assertEquals(1, orders(rfca, "CQ1"));

		tid = rfca.adapter.creatTID4Test();
		// Redo info built from a list holding only a TID still confirms that TID.
		rfca.adapter.redo(new RFCARedoInfo(new ArrayList<Object>(Arrays.asList(tid))));
		assertEquals("CONFIRMED", Backend.tidState(tid));
		assertFalse(new RFCARedoInfo(new ArrayList<Object>()).isTorQRfcMode());
		assertTrue(new RFCARedoInfo("<x/>", tid, "Q").isQRfcMode());
	}
}
