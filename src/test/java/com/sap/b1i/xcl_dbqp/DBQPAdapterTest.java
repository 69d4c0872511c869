/*
 * Exercises the queue processing adapter on stream s1 of queue q1 with its peek, get and delete
 * operations. Each run configures the operation, executes get in a queue job that commits or rolls
 * back, and returns the written properties and payload. Message ids come back as dbq.qmsgid and
 * can address a single message.
 */
package com.sap.b1i.xcl_dbqp;

import static com.sap.b1i.xcl_file.FileAdapterSupport.input;
import static com.sap.b1i.xcl_file.FileAdapterSupport.props;
import static com.sap.b1i.xcl_file.FileAdapterSupport.written;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.mockito.Mockito.mock;

import com.sap.b1i.xcellerator.B1iAdapterInputProperties;
import com.sap.b1i.xcellerator.DBQueue;
import com.sap.b1i.xcellerator.DBQueues;
import com.sap.b1i.xcellerator.IPOStepURI;
import com.sap.b1i.xcellerator.UPLTAdapterOutputStream;

import java.util.Map;

import org.junit.jupiter.api.Test;

class DBQPAdapterTest {

	/**
	 * kv becomes the message properties, such as a dbq.qmsgid that picks one message.
	 */
	private static Map<String, String> run(DBQueue q, String op, boolean commit, String... kv) throws Exception {
		DBQPAdapter dbqp = new DBQPAdapter();
		dbqp.afterCreate(props("DBQP_"), props("DBQP", "queue", "q1", "stream", "s1", "operation", op), DBQueues.callback(q), "");
		UPLTAdapterOutputStream out = mock(UPLTAdapterOutputStream.class);
		DBQueues.job(q, commit, () -> dbqp.get(input(B1iAdapterInputProperties.class, "", kv), out, new IPOStepURI("i1", "ds", "grp", "app", "step"), null));
		return written(out);
	}

	@Test
	void peekKeepsGetTakesOnCommitDeletePicksById() throws Exception {
		DBQueue q = DBQueues.open();
		DBQueues.put(q, "q1", "s1", "<a/>");
		DBQueues.put(q, "q1", "s1", "<b/>");
		DBQueues.put(q, "q1", "s1", "<c/>");
		Map<String, String> r = run(q, "peek", true);
		assertEquals("<a/>", r.get("payload"));
		// Messages stored by the test helper carry a trace id of "t-" followed by their payload.
		assertEquals("t-<a/>", r.get("dbq.traceid"));
		// A get that is rolled back leaves <a/> first, so the committed get right after still
		// returns it.
		assertEquals("<a/>", run(q, "get", false).get("payload"));
		assertEquals("<a/>", run(q, "get", true).get("payload"));
		// The three puts got consecutive ids, so the id of <a/> plus 2 addresses <c/>, which a
		// peek then reads.
		String idOfC = run(q, "peek", true, "dbq.qmsgid", "" + (Integer.parseInt(r.get("dbq.qmsgid")) + 2)).get("payload");
		assertEquals("<c/>", idOfC);
		run(q, "delete", true, "dbq.qmsgid", "" + (Integer.parseInt(r.get("dbq.qmsgid")) + 2));
		assertEquals("<b/>", run(q, "get", true).get("payload"));
		// On an empty stream only dbq.stream is written: there is no payload and no found flag.
		assertEquals(Map.of("dbq.stream", "s1"), run(q, "get", true));
	}
}
