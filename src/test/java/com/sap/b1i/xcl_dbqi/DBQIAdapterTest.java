/*
 * Exercises the queue inbound adapter against a test queue. Each read configures the adapter on
 * queue q1, runs get inside a queue job that commits or rolls back, and returns what the adapter
 * wrote. A read that is not committed leaves the message in place. A committed read removes it,
 * and a read without a stream property fails.
 */
package com.sap.b1i.xcl_dbqi;

import static com.sap.b1i.xcl_file.FileAdapterSupport.input;
import static com.sap.b1i.xcl_file.FileAdapterSupport.props;
import static com.sap.b1i.xcl_file.FileAdapterSupport.written;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.mockito.Mockito.mock;

import com.sap.b1i.xcellerator.B1iAdapterInputProperties;
import com.sap.b1i.xcellerator.DBQueue;
import com.sap.b1i.xcellerator.DBQueues;
import com.sap.b1i.xcellerator.IPOStepURI;
import com.sap.b1i.xcellerator.UPLTAdapterOutputStream;
import com.sap.b1i.xcellerator.XcelleratorException;

import java.util.Map;

import org.junit.jupiter.api.Test;

class DBQIAdapterTest {

	/**
	 * Returns the properties and payload written to the mocked output stream. commit decides
	 * whether the job's work is kept.
	 */
	private static Map<String, String> read(DBQueue q, boolean commit, String... kv) throws Exception {
		DBQIAdapter dbqi = new DBQIAdapter();
		dbqi.afterCreate(props("DBQI_"), props("DBQI", "queue", "q1"), DBQueues.callback(q), "");
		UPLTAdapterOutputStream out = mock(UPLTAdapterOutputStream.class);
		DBQueues.job(q, commit, () -> dbqi.get(input(B1iAdapterInputProperties.class, "", kv), out, new IPOStepURI("i1", "ds", "grp", "app", "step"), null));
		return written(out);
	}

	@Test
	void readsTheFirstMessageOfTheStreamAndTakesItOnCommit() throws Exception {
		DBQueue q = DBQueues.open();
		DBQueues.put(q, "q1", "s1", "<a/>");
		// This read rolls back, so the next read still finds <a/>.
		assertEquals("<a/>", read(q, false, "dbq.stream", "s1").get("payload"));
		Map<String, String> r = read(q, true, "dbq.stream", "s1");
		assertEquals("true", r.get("dbq.found"));
		assertEquals("<a/>", r.get("payload"));
		// The committed read before this one took the only message, so the stream now reports
		// dbq.found false and has no payload.
		assertEquals("false", read(q, true, "dbq.stream", "s1").get("dbq.found"));
		// Without a dbq.stream property the adapter throws with error index 64.
		assertEquals(64, assertThrows(XcelleratorException.class, () -> read(q, true)).getErrIndex());
	}
}
