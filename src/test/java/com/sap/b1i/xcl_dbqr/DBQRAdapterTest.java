/*
 * Exercises the queue reporting adapter, which answers with an XML fragment. Each run configures
 * one operation on q1/s1, runs it in a committed job and returns the fragment with runs of spaces
 * collapsed. The test lists queues with paging from a previous name, streams with their message
 * counts and a limited message list. It then clears one stream and leaves the other untouched.
 */
package com.sap.b1i.xcl_dbqr;

import static com.sap.b1i.xcl_file.FileAdapterSupport.input;
import static com.sap.b1i.xcl_file.FileAdapterSupport.props;
import static com.sap.b1i.xcl_file.FileAdapterSupport.written;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.mockito.Mockito.mock;

import com.sap.b1i.bizprocessor.BizProcMessage;
import com.sap.b1i.xcellerator.B1iAdapterInputProperties;
import com.sap.b1i.xcellerator.DBQueue;
import com.sap.b1i.xcellerator.DBQueues;
import com.sap.b1i.xcellerator.IPOStepURI;
import com.sap.b1i.xcellerator.SPLTAdapterOutputStream;
import com.sap.b1i.xcellerator.XclMessage;

import org.junit.jupiter.api.Test;

class DBQRAdapterTest {

	private static String run(DBQueue q, String op, String... kv) throws Exception {
		DBQRAdapter dbqr = new DBQRAdapter();
		dbqr.afterCreate(props("DBQR_"), props("DBQR", "queue", "q1", "stream", "s1", "operation", op), DBQueues.callback(q), "");
		SPLTAdapterOutputStream out = mock(SPLTAdapterOutputStream.class);
		DBQueues.job(q, true, () -> dbqr.get(input(B1iAdapterInputProperties.class, "", kv), out, new IPOStepURI("i1", "ds", "grp", "app", "step"), null, 0));
		// Collapsing runs of spaces makes the fragment comparisons independent of the adapter's
		// spacing.
		return written(out).get("xml").replaceAll(" +", " ");
	}

	private static void has(String xml, String part) {
		assertTrue(xml.contains(part), xml);
	}

	@Test
	void listsQueuesStreamsAndMessagesAndClearsAStream() throws Exception {
		DBQueue q = DBQueues.open();
		DBQueues.put(q, "q1", "s1", "<a/>");
		DBQueues.put(q, "q1", "s1", "<b/>");
		DBQueues.put(q, "q2", "s2", "<c/>");
		has(run(q, "queues"), "<queues count=\"2\" limit=\"0\" prev=\"\"><queue>q1</queue><queue>q2</queue></queues>");
		// dbq.prev q1 lists only the queues after q1, so the count drops to 1 and prev echoes q1.
		has(run(q, "queues", "dbq.prev", "q1"), "count=\"1\" limit=\"0\" prev=\"q1\"><queue>q2</queue>");
		has(run(q, "streams"), "<stream msgCnt=\"2\">s1</stream>");
		String list = run(q, "msglist", "dbq.limit", "1");
		// dbq.limit 1 returns a single qmsgid, and its trace id attribute is XML-escaped.
		assertTrue(list.matches(".*<msglist queue=\"q1\" stream=\"s1\" count=\"1\" limit=\"1\" prev=\"\"><qmsgid traceid=\"t-&lt;a/&gt;\">\\d+</qmsgid></msglist>.*"), list);
		// clear empties only the configured q1/s1; the counts below show q2/s2 keeps its message.
		has(run(q, "clear"), "<clear queue=\"q1\" stream=\"s1\">");
		assertEquals(0, q.msgCount("q1", "s1", "i1"));
		assertEquals(1, q.msgCount("q2", "s2", "i1"));
		// A clear followed by a put in the same committed job leaves exactly the new message.
		DBQueues.job(q, true, () -> {
			q.clear("q2", "s2", "i1");
			q.put("q2", "s2", new XclMessage(new BizProcMessage("<d/>".getBytes("UTF-8"), "xml"), true), "i1", "t-d");
		});
		assertEquals(1, q.msgCount("q2", "s2", "i1"));
	}
}
