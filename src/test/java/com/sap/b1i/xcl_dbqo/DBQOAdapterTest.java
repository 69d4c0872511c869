/*
 * Exercises the queue outbound adapter: put appends to each named stream and back prepends. The
 * streams value "*" takes the stream list from the message's dbq.streams property. A message that
 * names no stream is refused unless dbq.allowempty is set. Messages are written in committed jobs
 * and taken back one by one from the front of a stream.
 */
package com.sap.b1i.xcl_dbqo;

import static com.sap.b1i.xcl_file.FileAdapterSupport.input;
import static com.sap.b1i.xcl_file.FileAdapterSupport.props;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.mockito.Mockito.when;

import com.sap.b1i.xcellerator.DBQueue;
import com.sap.b1i.xcellerator.DBQueues;
import com.sap.b1i.xcellerator.IPOStepURI;
import com.sap.b1i.xcellerator.UPLTAdapterInputStream;
import com.sap.b1i.xcellerator.XcelleratorException;

import org.junit.jupiter.api.Test;

class DBQOAdapterTest {

	private void write(DBQueue q, String op, String streams, String xml, String... kv) throws Exception {
		DBQOAdapter dbqo = new DBQOAdapter();
		// streams is a space-separated list, so "s1 s2" stores the same message on both streams.
		dbqo.afterCreate(props("DBQO_"), props("DBQO", "queue", "q1", "streams", streams, "operation", op), DBQueues.callback(q), "");
		UPLTAdapterInputStream in = input(UPLTAdapterInputStream.class, xml, kv);
		// The mock would return null for the payload type, so it is stubbed to xml.
		when(in.getPlType()).thenReturn("xml");
		DBQueues.job(q, true, () -> dbqo.put(in, new IPOStepURI("i1", "ds", "grp", "app", "step"), null));
	}

	private static String take(DBQueue q, String stream) throws Exception {
		String[] r = new String[1];
		// The one-element array lets the lambda hand back the first message of the stream, decoded
		// as UTF-8.
		DBQueues.job(q, true, () -> r[0] = new String(q.get("q1", stream, "i1").getMessage().getMSGPayload(), "UTF-8"));
		return r[0];
	}

	@Test
	void putAppendsAndBackPrependsOnEachStream() throws Exception {
		DBQueue q = DBQueues.open();
		write(q, "put", "s1 s2", "<a/>", "dbq.traceid", "T1");
		write(q, "put", "s1", "<b/>");
		write(q, "back", "s1", "<c/>");
		// With "*" the target stream comes from the message's dbq.streams, here s2.
		write(q, "put", "*", "<d/>", "dbq.streams", "s2");
		// The trace id given as dbq.traceid on the first put is read back from the message list of
		// s2.
		assertEquals("T1", q.msgList2("q1", "s2", "i1", Integer.MIN_VALUE, 0)[1][0]);
		// back put <c/> ahead of <a/> and <b/>, so s1 yields c, a, b in that order.
		for (String s : new String[] { "<c/>", "<a/>", "<b/>" })
			assertEquals(s, take(q, "s1"));
		assertEquals("<a/>", take(q, "s2"));
		assertEquals("<d/>", take(q, "s2"));
	}

	@Test
	void aMessageForNoStreamIsRefusedUnlessEmptyIsAllowed() throws Exception {
		DBQueue q = DBQueues.open();
		// Both an empty stream list and "*" without dbq.streams end in error index 63.
		assertEquals(63, assertThrows(XcelleratorException.class, () -> write(q, "put", "", "<a/>")).getErrIndex());
		assertEquals(63, assertThrows(XcelleratorException.class, () -> write(q, "put", "*", "<a/>")).getErrIndex());
		write(q, "put", "", "<a/>", "dbq.allowempty", "true");
		// With dbq.allowempty the put succeeds but stores nothing, so no queue is populated.
		assertEquals(0, q.populatedQueues("", 0).length);
	}
}
