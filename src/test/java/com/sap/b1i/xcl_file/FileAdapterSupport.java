package com.sap.b1i.xcl_file;

import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.anyString;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.mockingDetails;
import static org.mockito.Mockito.when;

import com.sap.b1i.xcellerator.AdapterCallback;
import com.sap.b1i.xcellerator.AdapterProperties;
import com.sap.b1i.xcellerator.B1iAdapterInputProperties;
import com.sap.b1i.xcellerator.UPLTAdapterInputStream;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.mockito.invocation.Invocation;

/** Builds the arguments of the adapter calls as mocks and reads back what an adapter did with them. */
public final class FileAdapterSupport {

	public static AdapterProperties props(String adapter, String... kv) {
		AdapterProperties p = new AdapterProperties(adapter);
		for (int i = 0; i < kv.length; i += 2)
			p.setProperty(kv[i], kv[i + 1]);
		return p;
	}

	/** Message properties as the server hands them to get/put/call; payload only for an input stream. */
	public static <T extends B1iAdapterInputProperties> T input(Class<T> cls, String payload, String... kv) {
		T in = mock(cls);
		Map<String, String> m = new HashMap<>();
		for (int i = 0; i < kv.length; i += 2)
			m.put(kv[i], kv[i + 1]);
		when(in.getProperty(anyString())).thenAnswer(a -> m.get(a.getArgument(0)));
		when(in.enumProperties()).thenReturn(m.keySet().toArray(new String[0]));
		if (in instanceof UPLTAdapterInputStream) {
			UPLTAdapterInputStream s = (UPLTAdapterInputStream) in;
			byte[] b = payload.getBytes();
			int[] pos = { 0 };
			when(s.availableNext()).thenAnswer(a -> b.length - pos[0]);
			when(s.readData(any())).thenAnswer(a -> {
				byte[] buf = a.getArgument(0);
				int n = Math.min(buf.length, b.length - pos[0]);
				System.arraycopy(b, pos[0], buf, 0, n);
				pos[0] += n;
				return n;
			});
		}
		return in;
	}

	/** What an adapter wrote to an output stream mock: properties, "pltype", "xml" and "payload". */
	public static Map<String, String> written(Object out) {
		Map<String, String> r = new HashMap<>();
		ByteArrayOutputStream data = new ByteArrayOutputStream();
		for (Invocation i : mockingDetails(out).getInvocations()) {
			Object[] a = i.getArguments();
			switch (i.getMethod().getName()) {
			case "appendData":
				byte[] b = (byte[]) a[0];
				data.write(b, a.length > 1 ? (Integer) a[1] : 0, a.length > 1 ? (Integer) a[2] : b.length);
				break;
			case "setProperty": r.put((String) a[0], (String) a[1]); break;
			case "statePlType": r.put("pltype", (String) a[0]); break;
			case "startXMLWrapperFragment": r.put("xml", a[0].toString()); break;
			}
		}
		if (data.size() > 0)
			r.put("payload", data.toString());
		return r;
	}

	/** The (redo, undo) pairs an adapter logged through the callback, in order. */
	public static List<Object[]> wal(AdapterCallback cb) {
		List<Object[]> r = new ArrayList<>();
		for (Invocation i : mockingDetails(cb).getInvocations())
			if (i.getMethod().getName().equals("doWAL"))
				r.add(i.getArguments());
		return r;
	}
}
