package com.sap.b1i.xcl_tools;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.sap.b1i.xcellerator.XcelleratorException;

import java.util.Properties;

import org.junit.jupiter.api.Test;

class B1iPExecutorTest {

	@Test
	void runsOnlyAWhitelistedCommandWithTheArgumentsInTextOrderOfTheirKeys() throws Exception {
		Properties cfg = new Properties();
		cfg.setProperty("xcl.exec.1", "/bin/ec?o");
		cfg.setProperty("other", "/bin/sh");
		B1iPExecutor.initializeWhiteList(cfg);
		Properties in = new Properties();
		in.setProperty("cmd.1", "/bin/echo");
		in.setProperty("cmd.2", "two");
		in.setProperty("cmd.10", "ten");
		in.setProperty("wait", "true");
		Properties out = new Properties();
		new B1iPExecutor().call(in, null, out, null, null, "j1");
		assertEquals("0", out.getProperty("exitValue"));
		assertEquals("ten two", out.getProperty("stdOut"));
		in.setProperty("cmd.1", "/bin/sh");
		assertEquals(182, assertThrows(XcelleratorException.class, () -> new B1iPExecutor().call(in, null, out, null, null, "j2")).getErrIndex());
	}
}
