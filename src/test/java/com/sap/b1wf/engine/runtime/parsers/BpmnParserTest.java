/*
 * Parses the order-approval.bpmn test resource through BpmnParser and checks the FProcess it
 * yields: start event, data objects, script task, gateways, user task and end events. Most other
 * tests edit the template text with String.replace before parsing. The edits produce timer and
 * conditional starts, a second process, a dangling reference and an empty owner list. Every parse
 * goes through parse(), which also asserts that the template holds exactly one process definition.
 */
package com.sap.b1wf.engine.runtime.parsers;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.sap.b1wf.engine.core.activities.FScriptTask;
import com.sap.b1wf.engine.core.bpmn.enumeration.TaskPriority;
import com.sap.b1wf.engine.core.bpmn.enumeration.UserTaskOperation;
import com.sap.b1wf.engine.core.bpmn.events.FEndEvent;
import com.sap.b1wf.engine.core.common.FFormalExpression;
import com.sap.b1wf.engine.core.common.FItemDefinition;
import com.sap.b1wf.engine.core.data.FDataInputAssociation;
import com.sap.b1wf.engine.core.data.FDataObject;
import com.sap.b1wf.engine.core.events.FConditionalEventDefinition;
import com.sap.b1wf.engine.core.events.FStartEvent;
import com.sap.b1wf.engine.core.events.FTerminateEventDefinition;
import com.sap.b1wf.engine.core.events.FTimerEventDefinition;
import com.sap.b1wf.engine.core.gateways.FExclusiveGateway;
import com.sap.b1wf.engine.core.gateways.FParallelGateway;
import com.sap.b1wf.engine.core.humaninteraction.FPotentialOwner;
import com.sap.b1wf.engine.core.humaninteraction.FUserTask;
import com.sap.b1wf.engine.core.process.FProcess;
import com.sap.b1wf.engine.entity.bpmn.ProcessDefinitionEntity;
import com.sap.b1wf.engine.entity.bpmn.ResourceEntity;
import com.sap.b1wf.engine.enumeration.AssignmentCommand;
import com.sap.b1wf.engine.enumeration.StartType;
import com.sap.b1wf.engine.enumeration.TimerType;
import com.sap.b1wf.engine.log.Log4jHelper;
import com.sap.b1wf.engine.log.LogHelper;

class BpmnParserTest {
	@BeforeAll
	static void log() {
		LogHelper.init(Log4jHelper.class);
	}

	/**
	 * Reads the whole template from the test classpath. try-with-resources closes the stream; if
	 * the resource were absent, the null stream would fail at readAllBytes.
	 */
	static byte[] template() throws Exception {
		try (InputStream in = BpmnParserTest.class.getResourceAsStream("/com/sap/b1wf/engine/order-approval.bpmn")) {
			return in.readAllBytes();
		}
	}

	/**
	 * The entity's id 7 and deployment id 3 reappear on the process. The key chooses which process
	 * element is used, and several tests pass null and still get one.
	 */
	static FProcess parse(byte[] xml, String key) {
		ProcessDefinitionEntity def = new ProcessDefinitionEntity();
		def.setId(7L);
		def.setDeploymentId(3L);
		def.setKey(key);
		def.setName("Order approval");
		ResourceEntity res = new ResourceEntity();
		res.setName("order-approval.bpmn");
		res.setBytes(xml);
		XbmlTemplate template = new BpmnParser(def, res).parse();
		// This holds even when the XML contains two processes, so only the chosen one comes back.
		assertEquals(1, template.getProcessDefinitions().size());
		return (FProcess) template.getProcessDefinitions().get(0);
	}

	@Test
	void parsesTheWholeProcess() throws Exception {
		FProcess p = parse(template(), "OrderApproval");
		assertEquals(7L, p.getId());
		assertEquals(3L, p.getDeploymentId());
		// The start event has no event definition, and that gives StartType.Manual.
		assertEquals(StartType.Manual, p.getStartType());

		FStartEvent start = (FStartEvent) p.getStartEvent();
		assertNull(start.getEventDefinition());
		assertSame(p.getDataObject("Order"), start.getStartParam());
		assertEquals("rate", start.getOutgoings().get(0).getTargetRef().getTagId());

		FDataObject order = (FDataObject) p.getDataObject("order");
		assertTrue(((FItemDefinition) order.getItemSubjectRef()).isB1Object());
		// The template marks this data object as a B1 object with structureRef b1:17, and its
		// ObjType item reads back as "17".
		assertEquals("b1:17", ((FItemDefinition) order.getItemSubjectRef()).getStructureRef());
		assertEquals("17", order.getItem("ObjType"));
		assertEquals("0", order.getItem("Total"));
		assertFalse(((FItemDefinition) p.getDataObject("Approval").getItemSubjectRef()).isB1Object());

		FScriptTask rate = (FScriptTask) p.getFlowNode("rate");
		// Only the start of the script is compared, so the rest of the script text can change
		// without breaking the test.
		assertTrue(rate.getScript().startsWith("var o = CurrentProcess.getDataObject('Order');"));
		assertEquals("Doubles big orders", rate.getDocumentations().get(0).getText());

		FExclusiveGateway big = (FExclusiveGateway) p.getExclusiveGateway("big");
		// The default flow toEnd has no expression (see below), while flow f3 carries the Total >
		// 100 condition.
		assertEquals("toEnd", big.getDefault().getTagId());
		assertEquals(2, big.getOutgoings().size());
		assertEquals("Number(CurrentProcess.getDataObject('Order').getItem('Total')) > 100",
				((FFormalExpression) p.getSequenceFlow("f3").getExpression()).getText());
		assertNull(p.getSequenceFlow("toEnd").getExpression());

		FUserTask approve = (FUserTask) p.getFlowNode("approve");
		assertEquals(UserTaskOperation.Approve, approve.getOperation());
		assertEquals(TaskPriority.High, approve.getPriority());
		assertEquals(26L, approve.getDueHours());
		assertEquals("Approve order", approve.getTagName());
		FPotentialOwner owners = (FPotentialOwner) approve.getResources().get(0);
		// The owner expression expr:['manager','alice'] becomes a list in the same order.
		assertEquals(Arrays.asList("manager", "alice"), owners.getPotentialOwners());
		FDataInputAssociation in = (FDataInputAssociation) approve.getDataInputAssociations().get(0);
		// The data input association points to the data object instance itself, not a copy.
		assertSame(order, in.getSourceRef());
		assertEquals(AssignmentCommand.BasedOn, in.getAssignmentCommand());
		assertSame(p.getDataObject("Approval"), approve.getDataOutputAssociations().get(0).getTargetRef());

		FParallelGateway join = (FParallelGateway) p.getFlowNode("join");
		assertEquals(2, join.getIncomings().size());
		assertEquals(2, p.getFlowNode("split").getOutgoings().size());
		// The end event done has a terminate definition; the process has two end events in all.
		assertInstanceOf(FTerminateEventDefinition.class, ((FEndEvent) p.getFlowNode("done")).getEventDefinition());
		assertEquals(2, p.getEndEvents().size());
	}

	@Test
	void readsTimerAndConditionalStarts() throws Exception {
		// The template is decoded to text so String.replace can swap the start tag. The new tag
		// drops the name attribute and adds an event definition, and the text is then encoded back
		// to UTF-8.
		String xml = new String(template(), StandardCharsets.UTF_8);
		FProcess timer = parse(xml.replace("<startEvent id=\"start\" name=\"Order placed\">",
				"<startEvent id=\"start\"><timerEventDefinition><timeCycle xsi:type=\"tFormalExpression\">expr:'R3/PT10M'</timeCycle></timerEventDefinition>")
				.getBytes(StandardCharsets.UTF_8), null);
		FTimerEventDefinition t = (FTimerEventDefinition) timer.getStartEvent().getEventDefinition();
		assertEquals(TimerType.cycle, t.getTimerType());
		// The timeCycle text is kept verbatim, including the expr: prefix and the quotes; a
		// timeCycle gives TimerType.cycle.
		assertEquals("expr:'R3/PT10M'", ((FFormalExpression) t.getTimerExpr()).getText());
		assertEquals(StartType.Timer, timer.getStartType());

		FProcess cond = parse(xml.replace("<startEvent id=\"start\" name=\"Order placed\">",
				"<startEvent id=\"start\"><conditionalEventDefinition b1:multiInst=\"true\"><condition>1 == 1</condition></conditionalEventDefinition>")
				.getBytes(StandardCharsets.UTF_8), "OrderApproval");
		FConditionalEventDefinition c = (FConditionalEventDefinition) cond.getStartEvent().getEventDefinition();
		assertTrue(c.isMultiInst());
		assertEquals("1 == 1", ((FFormalExpression) c.getCondExpr()).getText());
		assertEquals(StartType.Conditional, cond.getStartType());
	}

	@Test
	void picksTheProcessNamedByTheDefinitionKey() throws Exception {
		// A second process, Other, is added just before the closing definitions tag.
		String xml = new String(template(), StandardCharsets.UTF_8).replace("</definitions>",
				"<process id=\"Other\"><startEvent id=\"s2\"/></process></definitions>");
		assertEquals("s2", parse(xml.getBytes(StandardCharsets.UTF_8), "Other").getStartEvent().getTagId());
		// An unknown key falls back to the template's own process, whose start event is "start".
		assertEquals("start", parse(xml.getBytes(StandardCharsets.UTF_8), "Unknown").getStartEvent().getTagId());
	}

	@Test
	void brokenTemplatesAreRejected() throws Exception {
		String xml = new String(template(), StandardCharsets.UTF_8);
		// Pointing a flow at an id that does not exist fails, and the message names that id.
		IllegalArgumentException e = assertThrows(IllegalArgumentException.class,
				() -> parse(xml.replace("targetRef=\"rate\"", "targetRef=\"nowhere\"").getBytes(StandardCharsets.UTF_8), null));
		assertTrue(e.getMessage().contains("unknown reference nowhere"), e.getMessage());
		// Truncated XML and an empty resource are both rejected with IllegalArgumentException.
		assertThrows(IllegalArgumentException.class, () -> parse("<definitions><process".getBytes(StandardCharsets.UTF_8), null));
		assertThrows(IllegalArgumentException.class, () -> new BpmnParser(new ProcessDefinitionEntity(), new ResourceEntity()).parse());
	}

	@Test
	void emptyOwnerListGivesNoOwners() throws Exception {
		// An empty list expression gives an empty owner list, and the owners print as an empty
		// string.
		String xml = new String(template(), StandardCharsets.UTF_8).replace("expr:['manager','alice']", "expr:[]");
		FPotentialOwner owners = (FPotentialOwner) ((FUserTask) parse(xml.getBytes(StandardCharsets.UTF_8), null).getFlowNode("approve")).getResources().get(0);
		assertTrue(owners.getPotentialOwners().isEmpty());
		assertEquals("", owners.toString());
	}
}
