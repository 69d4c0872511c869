/*
 * Checks MiniSpace, a shared key/value space reached by name: entries come back as copies, keys
 * are listed, and a read for update reserves a key against other clients until the holder writes
 * it or one of them is disposed.
 */
package com.sap.b1i.coordservice;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class MiniSpaceClientTest {

	/**
	 * A minimal entry type; its count shows whether the value survives the trip through the space.
	 */
	static class Info implements SpaceEntry {
		int count;
	}

	@Test
	void entriesAreWrittenReadAsCopiesAndRemoved() throws Exception {
		MiniSpaceClient.MiniSpace sp = MiniSpaceClient.getSpace("t:space1");
		// Reading a key that was never written returns null.
		assertNull(sp.read("k", 0, false));
		Info in = new Info();
		in.count = 3;
		assertTrue(sp.write("k", 0, in));
		Info out = (Info) MiniSpaceClient.getSpace("t:space1").read("k", 0, false);
		// Reading through a second lookup of the same space name returns a different object with
		// the same content, so callers never share the stored instance.
		assertNotSame(in, out);
		assertEquals(3, out.count);
		assertArrayEquals(new String[] { "k" }, sp.keys());
		assertTrue(sp.remove("k", 0));
		assertEquals(0, sp.keys().length);
		sp.dispose();
	}

	@Test
	void readForUpdateHoldsTheEntryAgainstOtherClients() throws Exception {
		MiniSpaceClient.MiniSpace a = MiniSpaceClient.getSpace("t:space2");
		MiniSpaceClient.MiniSpace b = MiniSpaceClient.getSpace("t:space2");
		// A read for update of a key that is missing still returns null but reserves the key for
		// client a.
		assertNull(a.read("k", 0, true));
		// Client b's read for update gives up after 20 ms with an exception while a holds the key.
		assertThrows(CoordServiceException.class, () -> b.read("k", 20, true));
		// With no wait, writing and removing the held key fail for b and return false.
		assertFalse(b.write("k", 0, new Info()));
		assertFalse(b.remove("k", 0));
		Info in = new Info();
		in.count = 7;
		assertTrue(a.write("k", 0, in));
		// a's write ends its hold, so b can now read the value for update.
		assertEquals(7, ((Info) b.read("k", 0, true)).count);
		// Disposing b frees b's hold, letting a remove the key; b throws on any later call.
		b.dispose();
		assertTrue(a.remove("k", 0));
		assertThrows(CoordServiceException.class, () -> b.keys());
	}
}
