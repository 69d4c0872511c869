package com.sap.b1i.adapter.dia;

import static org.junit.jupiter.api.Assertions.*;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.Mockito.*;

import com.sap.b1i.diproxy.DiaProxyApplicationTest;
import com.sap.b1i.xcellerator.AdapterCallback;
import com.sap.b1i.xcellerator.AdapterProperties;
import com.sap.b1i.xcellerator.SPLTAdapterInputStream;
import com.sap.b1i.xcellerator.SPLTAdapterOutputStream;
import com.sap.b1i.xcellerator.XcelleratorException;
import java.nio.file.Path;
import java.util.concurrent.TimeUnit;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.mockito.ArgumentCaptor;

/** The adapter B1DI as the server drives it, against a started DI proxy with the DI API stand-in. */
class DiaAdapterTest {

	@TempDir
	static Path dir;
	static Process proxy;
	static int port;

	@BeforeAll
	static void start() throws Exception {
		port = DiaProxyApplicationTest.freePort();
		proxy = DiaProxyApplicationTest.startProxy(dir, port);
	}

	@AfterAll
	static void stop() throws Exception {
		proxy.getOutputStream().write("exit\n".getBytes());
		proxy.getOutputStream().flush();
		if (!proxy.waitFor(30, TimeUnit.SECONDS)) proxy.destroyForcibly();
	}

	DiaAdapter adapter(AdapterCallback cb) throws Exception {
		AdapterProperties inst = new AdapterProperties("B1DI");
		String[] kv = { "diProxyhost", "127.0.0.1", "diProxyport", "" + port, "jcoPath", "", "b1Server", "127.0.0.1", "licenseServer", "", "company", "SBODEMO",
				"dbType", "", "dbUser", "", "dbPassword", "", "userName", "manager", "password", "pw", "language", "", "isTrust", "false", "DIJCO", Constants.DIAPI };
		for (int i = 0; i < kv.length; i += 2) inst.setProperty(kv[i], kv[i + 1]);
		DiaAdapter a = new DiaAdapter();
		a.afterCreate(new AdapterProperties("B1DI_"), inst, cb, dir.toString());
		return a;
	}

	static String call(DiaAdapter a, String payload, String tid) throws Exception {
		SPLTAdapterInputStream in = mock(SPLTAdapterInputStream.class);
		when(in.getProperty("xcl.currtid")).thenReturn(tid);
		when(in.getNextXMLFragment(any())).thenAnswer(x -> {
			((StringBuffer) x.getArgument(0)).append(payload);
			return 0;
		});
		SPLTAdapterOutputStream out = mock(SPLTAdapterOutputStream.class);
		a.call(in, out, null, null, 0);
		ArgumentCaptor<CharSequence> reply = ArgumentCaptor.forClass(CharSequence.class);
		verify(out).startXMLWrapperFragment(reply.capture());
		return reply.getValue().toString();
	}

	static String bp(String head, String code, String rows) {
		return "<Envelope><Header>" + head + "</Header><Body><BOM><BO><AdmInfo><Object>2</Object></AdmInfo><QueryParams><CardCode>" + code + "</CardCode></QueryParams>"
				+ (rows == null ? "" : "<BusinessPartners><row><CardCode>" + code + "</CardCode>" + rows + "</row></BusinessPartners>") + "</BO></BOM></Body></Envelope>";
	}

	@Test
	void testStepsThroughTheProxy() throws Exception {
		AdapterCallback cb = mock(AdapterCallback.class);
		DiaAdapter a = adapter(cb);
		assertTrue(call(a, bp("<Action>add</Action>", "C300", "<CardName>Committed</CardName>"), "job1").contains("<ActionResult>success</ActionResult>"));
		ArgumentCaptor<Object> wal = ArgumentCaptor.forClass(Object.class);
		verify(cb).doWAL(wal.capture(), isNull());
		assertTrue(wal.getValue().toString().contains("<QueryParams><CardCode>C300</CardCode></QueryParams>"));
		a.redo(wal.getValue());

		DiaAdapter b = adapter(mock(AdapterCallback.class));
		call(b, bp("<Action>add</Action>", "C301", "<CardName>RolledBack</CardName>"), "job2");
		b.undo(null);

		DiaAdapter c = adapter(mock(AdapterCallback.class));
		assertTrue(call(c, bp("<Action autoCommit=\"true\">get</Action>", "C300", null), "job3").contains("<CardName>Committed</CardName>"));
		assertTrue(call(c, bp("<Action autoCommit=\"true\" throwException=\"false\">get</Action>", "C301", null), "job3").contains("<Code>-2028</Code>"));
		assertThrows(XcelleratorException.class, () -> call(c, "<Envelope><Header><Action autoCommit=\"true\">get</Action></Header><Body><BOM><BO><AdmInfo>"
				+ "<Object>OXYZ</Object></AdmInfo><QueryParams><Code>1</Code></QueryParams></BO></BOM></Body></Envelope>", "job3"));
		assertTrue(c.isUsable());
		assertTrue(c.ping(null, null, dir.toString()).wasOk());
	}
}
