/*
 * Tests SrvcAdapter, which hands its input to another service step through
 * Xcellerator.triggerSrvc; that static method is mocked, so no real step runs. afterCreate needs
 * an ipoStepUri and fails without one. The callee name is resolved against the caller's URI taken
 * from the input property xcl.ipostep. Only input properties with the "srvc." prefix are passed
 * on, with the prefix stripped. In the reply, properties come back with the "srvc." prefix added,
 * except srvctid, which keeps its name.
 */
package com.sap.b1i.xcl_srvc;

import static com.sap.b1i.xcl_file.FileAdapterSupport.props;
import static com.sap.b1i.xcl_file.FileAdapterSupport.written;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.mockStatic;
import static org.mockito.Mockito.when;

import com.sap.b1i.bizprocessor.BFProperties;
import com.sap.b1i.bizprocessor.BizProcMessage;
import com.sap.b1i.xcellerator.AdapterCallback;
import com.sap.b1i.xcellerator.AdapterStreams;
import com.sap.b1i.xcellerator.IPOStepURI;
import com.sap.b1i.xcellerator.IPOWorkResource;
import com.sap.b1i.xcellerator.SPLTAdapterInputStream;
import com.sap.b1i.xcellerator.SPLTAdapterOutputStream;
import com.sap.b1i.xcellerator.Xcellerator;
import com.sap.b1i.xcellerator.XcelleratorException;

import java.util.Map;

import org.junit.jupiter.api.Test;
import org.mockito.MockedStatic;

class SrvcAdapterTest {

	@Test
	void callsTheServiceStepWithItsPropertiesAndReturnsItsReply() throws Exception {
		SrvcAdapter srvc = new SrvcAdapter();
		// With no ipoStepUri, afterCreate throws error index 87 even before the null callback is
		// used.
		assertEquals(87, assertThrows(XcelleratorException.class, () -> srvc.afterCreate(props("SRVC_"), props("SRVC"), null, "")).getErrIndex());
		AdapterCallback cb = mock(AdapterCallback.class);
		when(cb.getIPOWorkResource()).thenReturn(mock(IPOWorkResource.class));
		srvc.afterCreate(props("SRVC_"), props("SRVC", "ipoStepUri", "callee"), cb, "");
		SPLTAdapterInputStream in = AdapterStreams.in("<q/>");
		// The callee "callee" replaces the last segment of the caller's URI, so
		// /i1/ds/grp/app/caller becomes /i1/ds/grp/app/callee; srvc.mode must arrive as "mode",
		// and "other" must not arrive at all.
		in.getProperties().setProperties("xcl.ipostep=/i1/ds/grp/app/caller&srvc.mode=fast&other=x", true);
		SPLTAdapterOutputStream out = mock(SPLTAdapterOutputStream.class);
		// The static mock lives only inside this try block; closing it restores the real
		// Xcellerator for other tests.
		try (MockedStatic<Xcellerator> x = mockStatic(Xcellerator.class)) {
			x.when(() -> Xcellerator.triggerSrvc(any(), any(), any())).thenAnswer(a -> {
				BizProcMessage m = a.getArgument(2);
				assertEquals("/i1/ds/grp/app/callee", ((IPOStepURI) a.getArgument(0)).getCanonicalURI(true, false));
				assertEquals("fast", m.getProperty("mode"));
				assertNull(m.getProperty("other"));
				BizProcMessage r = new BizProcMessage("<r/>".getBytes(), "xml");
				// The reply carries "answer", which must be written as srvc.answer, and srvctid,
				// which is written unchanged.
				r.setBFProperties(new BFProperties("srvctid=T9&answer=42"));
				return r;
			});
			srvc.call(in, out, null, null, 0);
		}
		// written collects, by name, what the adapter wrote to the mocked output stream.
		Map<String, String> w = written(out);
		assertEquals("<r/>", w.get("xml"));
		assertEquals("42", w.get("srvc.answer"));
		assertEquals("T9", w.get("srvctid"));
	}
}
