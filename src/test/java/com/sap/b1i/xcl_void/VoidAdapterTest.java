/*
 * Checks that VoidAdapter, with dumpToStdOut set, prints the document only while Xcellerator
 * reports interactive mode. System.out is redirected to a buffer, and inInteractiveMode is mocked
 * statically, first false and then true. The non-interactive round must print nothing, and
 * afterwards the buffer must hold the interactive round's document.
 */
package com.sap.b1i.xcl_void;

import static com.sap.b1i.xcl_file.FileAdapterSupport.props;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.mockito.Mockito.mockStatic;

import com.sap.b1i.xcellerator.AdapterStreams;
import com.sap.b1i.xcellerator.IPOStepURI;
import com.sap.b1i.xcellerator.Xcellerator;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.jupiter.api.Test;
import org.mockito.MockedStatic;

class VoidAdapterTest {

	@Test
	void discardsTheDocumentAndPrintsItOnlyInInteractiveModeWhenAsked() throws Exception {
		PrintStream was = System.out;
		ByteArrayOutputStream buf = new ByteArrayOutputStream();
		try (MockedStatic<Xcellerator> x = mockStatic(Xcellerator.class)) {
			System.setOut(new PrintStream(buf, true));
			// The non-interactive round runs first, so the buffer can be checked empty before the
			// interactive round writes to it.
			for (boolean interactive : new boolean[] { false, true }) {
				x.when(Xcellerator::inInteractiveMode).thenReturn(interactive);
				VoidAdapter v = new VoidAdapter();
				v.afterCreate(props("VOID_", "dumpToStdOut", "true"), props("VOID"), null, "");
				v.put(AdapterStreams.in(interactive ? "<shown/>" : "<gone/>"), new IPOStepURI("i1", "ds", "grp", "app", "sink"), null);
				if (!interactive)
					assertEquals("", buf.toString());
			}
		} finally {
			// System.out is restored in finally, so later tests print normally even if an
			// assertion or put throws.
			System.setOut(was);
		}
		assertTrue(buf.toString().contains("<shown/>"), buf.toString());
	}
}
