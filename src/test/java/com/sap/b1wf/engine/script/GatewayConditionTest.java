/*
 * Runs JavaScript through ScriptManager against an FDataObject bound under the script name
 * "order". The tests check that conditions read items, that scripts write them, and that broken or
 * empty scripts surface as WFException carrying specific WFError codes.
 */
package com.sap.b1wf.engine.script;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.sap.b1wf.engine.core.common.FItemDefinition;
import com.sap.b1wf.engine.core.data.FDataObject;
import com.sap.b1wf.engine.exception.WFError;
import com.sap.b1wf.engine.exception.WFException;
import com.sap.b1wf.engine.log.Log4jHelper;
import com.sap.b1wf.engine.log.LogHelper;

/**
 * Conditions of exclusive gateways and script tasks are JavaScript run on Nashorn against the data
 * objects of the execution.
 */
class GatewayConditionTest {
	@BeforeAll
	static void log() {
		LogHelper.init(Log4jHelper.class);
	}

	/**
	 * The three-argument putItem declares Total as b1:Double with initial value "0"; the
	 * two-argument form then sets the value under test.
	 */
	private static ScriptManager withOrder(String total) {
		FDataObject order = new FDataObject();
		order.setTagId("Order");
		order.setItemSubjectRef(new FItemDefinition());
		order.putItem("Total", "b1:Double", "0");
		order.putItem("Total", total);
		ScriptManager mgr = new ScriptManager();
		mgr.put("order", order);
		return mgr;
	}

	@Test
	void conditionReadsDataObjectItems() {
		assertEquals("true", withOrder("250").eval("Number(order.getItem('Total')) > 100").toString());
		assertEquals("false", withOrder("50").eval("Number(order.getItem('Total')) > 100").toString());
		// Whether getItem gives "" or null here, JavaScript's Number turns it into 0, and 0 > 100
		// is false.
		assertEquals("false", withOrder("").eval("Number(order.getItem('Total')) > 100").toString());
	}

	@Test
	void scriptWritesDataObjectItems() {
		ScriptManager mgr = withOrder("10");
		// Number turns "10" into 10, and 10 * 3 gives 30. String turns it back into text, so the
		// item is written as a string and reads back as "30".
		mgr.eval("order.putItem('Total', String(Number(order.getItem('Total')) * 3))");
		assertEquals("30", mgr.eval("order.getItem('Total')").toString());
	}

	@Test
	void brokenOrEmptyScriptIsAnEngineError() {
		// A syntax error maps to ScriptExceptionRaised, and an empty script maps to
		// EmptyScriptNotAllowed.
		assertEquals(WFError.ScriptExceptionRaised, assertThrows(WFException.class, () -> withOrder("1").eval("order.nothing(")).getWFError());
		assertEquals(WFError.EmptyScriptNotAllowed, assertThrows(WFException.class, () -> withOrder("1").eval("")).getWFError());
	}
}
