/*
 * Exercises the file outbound adapter against a temporary folder, ending each transaction the way
 * the server does. put only logs redo/undo pairs through the mocked callback. finish replays the
 * redo of each pair on commit or the undo on rollback, so no mode takes effect unless the
 * transaction commits. The tests cover write, append, overwrite, rename and delete, the ??
 * sequence names, and the mistakes the adapter refuses with an error index.
 */
package com.sap.b1i.xcl_file;

import static com.sap.b1i.xcl_file.FileAdapterSupport.input;
import static com.sap.b1i.xcl_file.FileAdapterSupport.props;
import static com.sap.b1i.xcl_file.FileAdapterSupport.wal;
import static com.sap.b1i.xcl_file.FilePatternTest.errIndex;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.mockito.Mockito.clearInvocations;
import static org.mockito.Mockito.mock;

import com.sap.b1i.xcellerator.AdapterCallback;
import com.sap.b1i.xcellerator.UPLTAdapterInputStream;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class FileOAdapterTest {

	@TempDir
	Path dir;

	private final AdapterCallback cb = mock(AdapterCallback.class);
	private final FileOAdapter filo = new FileOAdapter();

	/**
	 * afterCreate is called again for each pattern and reuses the same adapter instance.
	 */
	private void start(String pattern) throws Exception {
		filo.afterCreate(props("FILO", "basePath", dir.toString()), props("FILO", "filePattern", pattern), cb, "/lib");
	}

	private void put(String payload, String... kv) throws Exception {
		filo.put(input(UPLTAdapterInputStream.class, payload, kv), null, null);
	}

	/** Ends the transaction as the server does: redo on commit, undo on rollback. */
	private void finish(boolean commit) throws Exception {
		// The pairs are replayed in the order they were logged, so two appends in one transaction
		// land in sequence.
		for (Object[] w : wal(cb))
			if (commit)
				filo.redo(w[0]);
			else
				filo.undo(w[1]);
		filo.release();
		// Clearing the callback's invocations keeps the next finish from replaying this
		// transaction's pairs again.
		clearInvocations(cb);
	}

	private String read(String name) throws Exception {
		Path p = dir.resolve(name);
		return Files.exists(p) ? Files.readString(p) : null;
	}

	@Test
	void eachModeTakesEffectOnCommitAndNotOnRollback() throws Exception {
		start("out.txt");
		String[][] steps = { { "one", "write" }, { "+two", "append" }, { "new", "overwrite" }, { "", "rename moved.txt" } };
		// before[i] is the file content expected after the rolled-back round of step i. It is
		// "one+two+3" for overwrite because the committed append round added both "+two" and "+3".
		String[] before = { null, "one", "one+two+3", "new" };
		for (int i = 0; i < steps.length; i++) {
			for (boolean commit : new boolean[] { false, true }) {
				put(steps[i][0], "filo.mode", steps[i][1]);
				// A second append in the same transaction; both take effect together on commit.
				if (i == 1)
					put("+3", "filo.mode", "append");
				finish(commit);
				if (!commit)
					assertEquals(before[i], read("out.txt"), steps[i][1]);
			}
		}
		// The committed rename moved the overwritten content "new" to moved.txt.
		assertEquals(null, read("out.txt"));
		assertEquals("new", read("moved.txt"));
		put("", "filo.mode", "delete", "fil.filename", "moved.txt");
		finish(false);
		assertTrue(Files.exists(dir.resolve("moved.txt")));
		// The delete rolled back above left moved.txt in place; this time it commits and the file
		// goes.
		put("", "filo.mode", "delete", "fil.filename", "moved.txt");
		finish(true);
		assertFalse(Files.exists(dir.resolve("moved.txt")));
	}

	@Test
	void sequenceNamesAndThePlainWrite() throws Exception {
		// ?? numbers the files: the two committed writes make out00.txt and then out01.txt.
		start("out??.txt");
		put("a", "filo.mode", "write");
		finish(true);
		put("b", "filo.mode", "write");
		finish(true);
		assertEquals("b", read("out01.txt"));
		// Without filo.mode the file out02.txt exists before finish, yet the rollback removes it.
		put("c");
		assertEquals("c", read("out02.txt"));
		finish(false);
		assertEquals(null, read("out02.txt"));
	}

	@Test
	void harmlessMistakesAreRefused() throws Exception {
		start("out??.txt");
		// Refused cases and their indexes: overwrite on a sequence pattern gives 4, an unknown
		// mode gives 12, and a name or rename target outside the base path gives 10.
		assertEquals(4, errIndex(() -> put("x", "filo.mode", "overwrite")));
		assertEquals(12, errIndex(() -> put("x", "filo.mode", "move")));
		assertEquals(10, errIndex(() -> put("x", "filo.mode", "overwrite", "fil.filename", "../up.txt")));
		assertEquals(10, errIndex(() -> put("", "filo.mode", "rename " + dir + "/../up.txt")));
		Files.writeString(dir.resolve("taken.txt"), "t");
		// Writing to a file that already exists gives 8, and an empty pattern gives 21.
		assertEquals(8, errIndex(() -> put("x", "filo.mode", "write", "fil.filename", "taken.txt")));
		start("");
		assertEquals(21, errIndex(() -> put("x", "filo.mode", "write")));
		// None of the refused puts logged a redo/undo pair.
		assertTrue(wal(cb).isEmpty());
	}
}
