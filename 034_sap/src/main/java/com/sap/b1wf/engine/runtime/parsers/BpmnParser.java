/*
 * Parses the BPMN 2.0 XML stored for a deployment (SWRS) into an FProcess carrying the header of
 * the given definition row. Extension attributes and elements of the ERP are matched by local
 * name in any namespace:
 * - dataObject: extensionElements/items[@IsB1DataObject] with item[@key,@type,@defaultValue]
 *   (types b1:String, b1:Integer, ...); itemSubjectRef names an itemDefinition for structureRef.
 * - startEvent: timerEventDefinition (timeCycle, timeDate or timeDuration text such as
 *   expr:'R/PT1H'), conditionalEventDefinition[@multiInst]/condition (JavaScript), and a
 *   dataOutputAssociation whose targetRef is the start parameter data object.
 * - userTask[@implementation,@priority,@dueHours], manualTask, scriptTask/script; tasks have
 *   dataInputAssociation/dataOutputAssociation (sourceRef, targetRef, assignment[@type]/from)
 *   and potentialOwner/resourceParameterBinding/formalExpression (expr:['owner',...]).
 * - exclusiveGateway[@default], parallelGateway, sequenceFlow[@sourceRef,@targetRef] with
 *   conditionExpression, endEvent with terminateEventDefinition.
 * The process whose id equals the definition key is taken, else the first one.
 */
package com.sap.b1wf.engine.runtime.parsers;

import java.io.ByteArrayInputStream;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.Locator;
import org.xml.sax.helpers.DefaultHandler;

import com.sap.b1wf.engine.core.activities.FResourceParameterBinding;
import com.sap.b1wf.engine.core.activities.FScriptTask;
import com.sap.b1wf.engine.core.bpmn.activities.Activity;
import com.sap.b1wf.engine.core.bpmn.activities.Task;
import com.sap.b1wf.engine.core.bpmn.common.FlowElement;
import com.sap.b1wf.engine.core.bpmn.common.FlowNode;
import com.sap.b1wf.engine.core.bpmn.data.DataAssociation;
import com.sap.b1wf.engine.core.bpmn.data.ItemAwareElement;
import com.sap.b1wf.engine.core.bpmn.enumeration.TaskPriority;
import com.sap.b1wf.engine.core.bpmn.events.Event;
import com.sap.b1wf.engine.core.bpmn.foundation.BaseElement;
import com.sap.b1wf.engine.core.bpmn.foundation.Documentation;
import com.sap.b1wf.engine.core.bpmn.gateways.Gateway;
import com.sap.b1wf.engine.core.bpmn.gateways.GatewayDirection;
import com.sap.b1wf.engine.core.common.FFormalExpression;
import com.sap.b1wf.engine.core.common.FItemDefinition;
import com.sap.b1wf.engine.core.common.FSequenceFlow;
import com.sap.b1wf.engine.core.data.FAssignment;
import com.sap.b1wf.engine.core.data.FDataInputAssociation;
import com.sap.b1wf.engine.core.data.FDataObject;
import com.sap.b1wf.engine.core.data.FDataOutputAssociation;
import com.sap.b1wf.engine.core.events.FConditionalEventDefinition;
import com.sap.b1wf.engine.core.events.FStartEvent;
import com.sap.b1wf.engine.core.events.FTerminateEventDefinition;
import com.sap.b1wf.engine.core.events.FTimerEventDefinition;
import com.sap.b1wf.engine.core.bpmn.events.FEndEvent;
import com.sap.b1wf.engine.core.gateways.FExclusiveGateway;
import com.sap.b1wf.engine.core.gateways.FParallelGateway;
import com.sap.b1wf.engine.core.humaninteraction.FManualTask;
import com.sap.b1wf.engine.core.humaninteraction.FPotentialOwner;
import com.sap.b1wf.engine.core.humaninteraction.FUserTask;
import com.sap.b1wf.engine.core.bpmn.humaninteraction.UserTask;
import com.sap.b1wf.engine.core.process.FProcess;
import com.sap.b1wf.engine.entity.bpmn.ProcessDefinitionEntity;
import com.sap.b1wf.engine.entity.bpmn.ResourceEntity;
import com.sap.b1wf.engine.enumeration.AssignmentType;
import com.sap.b1wf.engine.enumeration.StartType;
import com.sap.b1wf.engine.enumeration.TimerType;
import com.sap.b1wf.engine.runtime.parsers.util.Element;
import com.sap.b1wf.engine.runtime.parsers.util.Problem;

/**
 * Parsing runs in a fixed order: readTree builds the inherited rootElement, then parseProcess
 * fills the model in two passes. Every problem is collected in the inherited errors list rather
 * than stopping the run, and parse turns a non-empty list into one exception.
 */
public final class BpmnParser extends Parser<XbmlTemplate> {
	private final ProcessDefinitionEntity definition;
	private final ResourceEntity resource;
	/**
	 * Registry of model elements keyed by tag id, filled by init as each element is created. ref
	 * resolves sequence-flow endpoints from it. A later element with the same id replaces the
	 * earlier entry.
	 */
	private final Map<String, BaseElement> elements = new HashMap<String, BaseElement>();

	public BpmnParser(ProcessDefinitionEntity definition, ResourceEntity resource) {
		this.definition = definition;
		this.resource = resource;
	}

	@Override
	public void addError(Exception error) {
		// Problems carry the resource name; resourceName gives null when no resource was passed,
		// so the constructor accepts a null resource.
		errors.add(new Problem(error, resourceName()));
	}

	@Override
	public void addError(String message, Element element) {
		errors.add(new Problem(message, resourceName(), element));
	}

	private String resourceName() {
		return null == resource ? null : resource.getName();
	}

	@Override
	public XbmlTemplate parse() {
		XbmlTemplate template = new XbmlTemplate();
		if (null == resource || null == resource.getBytes()) {
			addError("no template resource stored", null);
		} else {
			try {
				readTree();
				Element process = null;
				for (Element p : rootElement.elements("process")) {
					// The first process is taken, then replaced by a process whose id equals the
					// definition key. Example: with processes A, B and C and key B, the choice
					// goes A, then B, and C leaves B in place. With a null key, or a key matching
					// nothing, A stays.
					if (null == process || (null != definition.getKey() && definition.getKey().equals(p.attribute("id")))) {
						process = p;
					}
				}
				if (null == process) {
					addError("no process element", rootElement);
				} else {
					template.getProcessDefinitions().add(parseProcess(process));
				}
			} catch (Exception e) {
				addError(e);
			}
		}
		// The list also holds errors recorded without an exception, such as unknown flow
		// references. A template is therefore returned only when nothing at all was recorded;
		// otherwise all Problems are reported in a single message.
		if (!errors.isEmpty()) {
			throw new IllegalArgumentException("template not parsed: " + errors);
		}
		return template;
	}

	private void readTree() throws Exception {
		SAXParserFactory factory = SAXParserFactory.newInstance();
		factory.setNamespaceAware(true);
		// Rejecting any DOCTYPE means a template with a DTD fails to parse, so no external entity
		// or DTD is ever fetched. A parser that does not know the feature throws here, and parse
		// records that as an error.
		factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
		factory.newSAXParser().parse(new ByteArrayInputStream(resource.getBytes()), new DefaultHandler() {
			private Locator locator;
			// Stack of elements whose end tag has not arrived yet. The top is the parent of the
			// next element that starts.
			private final Deque<Element> open = new ArrayDeque<Element>();
			// SAX reports prefix declarations before the startElement of the element that declares
			// them. The root's declarations are therefore already in this map when it is handed to
			// the root.
			private final Map<String, String> prefixes = new HashMap<String, String>();

			@Override
			public void setDocumentLocator(Locator locator) {
				this.locator = locator;
			}

			@Override
			public void startPrefixMapping(String prefix, String uri) {
				prefixes.put(prefix, uri);
			}

			@Override
			public void startElement(String uri, String localName, String qName, Attributes attributes) {
				Element e = new Element(uri, localName, qName, attributes, locator);
				if (open.isEmpty()) {
					rootElement = e;
					e.setPrefixMapping(prefixes);
				} else {
					open.peek().add(e);
				}
				// The push comes after attaching, so this element becomes the parent of whatever
				// starts before its end tag pops it.
				open.push(e);
			}

			@Override
			public void endElement(String uri, String localName, String qName) {
				open.pop();
			}

			@Override
			public void characters(char[] ch, int start, int length) {
				// Text may arrive in several chunks, and whitespace between child elements also
				// lands on the parent. That is why every reader of getText trims it.
				open.peek().appendText(new String(ch, start, length));
			}
		});
	}

	private FProcess parseProcess(Element p) {
		FProcess process = new FProcess(definition);
		init(process, p);
		// Data objects are built first so that start-event parameters and data associations in the
		// wiring pass can resolve them by id.
		for (Element e : p.elements("dataObject")) {
			FDataObject obj = init(new FDataObject(), e);
			FItemDefinition item = new FItemDefinition();
			// The itemSubjectRef is looked up among itemDefinition elements directly under the
			// root. Example: itemSubjectRef="itm1" with <itemDefinition id="itm1"
			// structureRef="b1:Order"/> gives b1:Order. With no such definition the structure ref
			// is "itm1" itself.
			Element itemDef = find(rootElement.elements("itemDefinition"), e.attribute("itemSubjectRef"));
			item.setStructureRef(null == itemDef ? e.attribute("itemSubjectRef") : itemDef.attribute("structureRef"));
			// child accepts null, so a data object without extensionElements simply yields a null
			// items element.
			Element items = child(child(e, "extensionElements"), "items");
			// Boolean.parseBoolean gives true only for "true" in any case; a missing
			// IsB1DataObject attribute counts as false.
			item.setB1Object(null != items && Boolean.parseBoolean(attr(items, "IsB1DataObject")));
			obj.setItemSubjectRef(item);
			for (Element i : null == items ? new ArrayList<Element>() : items.elements("item")) {
				// Items without a type become b1:String; a missing defaultValue is stored as null.
				obj.putItem(attr(i, "key"), null == attr(i, "type") ? "b1:String" : attr(i, "type"), attr(i, "defaultValue"));
			}
			process.getDataObjects().add(obj);
		}
		// createNode returns null for every tag it does not know, such as sequenceFlow or
		// dataObject, so only flow nodes are added in this loop. init registers each node before
		// the flows look them up.
		for (Element e : p.elements()) {
			FlowNode node = createNode(e);
			if (null != node) {
				process.getFlowElements().add(init(node, e));
			}
		}
		for (Element e : p.elements("sequenceFlow")) {
			FSequenceFlow flow = init(new FSequenceFlow(), e);
			// An unknown id records an error and yields null. The flow is still added but stays
			// unlinked, and parse then fails because errors is not empty.
			flow.setSourceRef((FlowNode) ref(e, e.attribute("sourceRef")));
			flow.setTargetRef((FlowNode) ref(e, e.attribute("targetRef")));
			Element cond = child(e, "conditionExpression");
			if (null != cond) {
				flow.setExpression(new FFormalExpression(cond.getText().trim()));
			}
			if (null != flow.getSourceRef() && null != flow.getTargetRef()) {
				flow.getSourceRef().getOutgoings().add(flow);
				flow.getTargetRef().getIncomings().add(flow);
			}
			process.getFlowElements().add(flow);
		}
		// The second pass runs only after every node and flow exists, because wire looks up
		// default flows and data objects by id. find returns the first child with the node's id.
		for (FlowElement fe : process.getFlowElements()) {
			if (fe instanceof FlowNode) {
				wire((FlowNode) fe, find(p.elements(), fe.getTagId()), process);
			}
		}
		// A start type already carried by the process is kept. Otherwise a timer definition gives
		// Timer, a conditional definition gives Conditional, and anything else, including no
		// definition, gives Manual.
		if (null == process.getStartType() && null != process.getStartEvent()) {
			Object def = process.getStartEvent().getEventDefinition();
			process.setStartType(def instanceof FTimerEventDefinition ? StartType.Timer
					: def instanceof FConditionalEventDefinition ? StartType.Conditional : StartType.Manual);
		}
		return process;
	}

	private FlowNode createNode(Element e) {
		switch (e.getTagName()) {
		case "startEvent": return new FStartEvent();
		case "endEvent": return new FEndEvent();
		case "userTask": return new FUserTask();
		case "manualTask": return new FManualTask();
		case "scriptTask": return new FScriptTask();
		case "exclusiveGateway": return new FExclusiveGateway();
		case "parallelGateway": return new FParallelGateway();
		default: return null;
		}
	}

	/**
	 * Second pass, once every node and flow exists: event definitions, defaults and task details.
	 */
	private void wire(FlowNode node, Element e, FProcess process) {
		if (node instanceof Event) {
			Element timer = child(e, "timerEventDefinition");
			Element cond = child(e, "conditionalEventDefinition");
			// A timer definition wins over a conditional one, and a conditional one wins over
			// terminate; at most one is set on the event.
			if (null != timer) {
				FTimerEventDefinition def = init(new FTimerEventDefinition(), timer);
				for (TimerType type : TimerType.values()) {
					// Each TimerType's text with "timer" replaced by "time" names the child to
					// look for; for example, a type printing as timerCycle looks for timeCycle. If
					// several children are present, the type that comes last in values() order is
					// the one kept.
					Element expr = child(timer, type.toString().replace("timer", "time"));
					if (null != expr) {
						def.setTimerType(type);
						def.setTimerExpr(new FFormalExpression(expr.getText().trim()));
					}
				}
				((Event) node).setEventDefinition(def);
			} else if (null != cond) {
				FConditionalEventDefinition def = init(new FConditionalEventDefinition(), cond);
				def.setMultiInst(Boolean.parseBoolean(attr(cond, "multiInst")));
				// A missing multiInst attribute counts as false. A missing condition child gives
				// an empty expression, not null.
				def.setCondExpr(new FFormalExpression(null == child(cond, "condition") ? "" : child(cond, "condition").getText().trim()));
				((Event) node).setEventDefinition(def);
			} else if (null != child(e, "terminateEventDefinition")) {
				((Event) node).setEventDefinition(new FTerminateEventDefinition(child(e, "terminateEventDefinition").attribute("id")));
			}
			Element out = child(e, "dataOutputAssociation");
			// Only a start event takes a start parameter. It is the process data object whose id
			// is the association's targetRef text.
			if (node instanceof FStartEvent && null != out) {
				((FStartEvent) node).setStartParam(process.getDataObject(child(out, "targetRef").getText().trim()));
			}
		}
		if (node instanceof Gateway) {
			((Gateway) node).setDirection(GatewayDirection.fromString(e.attribute("gatewayDirection")));
		}
		// Default flows are found on the process by id, which works because every sequence flow
		// was added before wiring.
		if (node instanceof FExclusiveGateway && null != e.attribute("default")) {
			((FExclusiveGateway) node).setDefault(process.getSequenceFlow(e.attribute("default")));
		}
		if (node instanceof Activity) {
			Activity activity = (Activity) node;
			if (null != e.attribute("default")) {
				activity.setDefaultSequenceFlow(process.getSequenceFlow(e.attribute("default")));
			}
			for (Element a : e.elements("dataInputAssociation")) {
				activity.getDataInputAssociations().add(association(new FDataInputAssociation(), a, process));
			}
			for (Element a : e.elements("dataOutputAssociation")) {
				activity.getDataOutputAssociations().add(association(new FDataOutputAssociation(), a, process));
			}
			// Each potentialOwner becomes one resource of the activity. A binding takes its
			// formalExpression child's text, or its own text when it has no such child.
			for (Element po : e.elements("potentialOwner")) {
				FPotentialOwner owner = init(new FPotentialOwner(), po);
				for (Element b : po.elements("resourceParameterBinding")) {
					FResourceParameterBinding binding = new FResourceParameterBinding();
					Element expr = child(b, "formalExpression");
					binding.setExpression(new FFormalExpression(null == expr ? b.getText().trim() : expr.getText().trim()));
					owner.getResourceParameterBindings().add(binding);
				}
				activity.getResources().add(owner);
			}
		}
		if (node instanceof Task) {
			((Task) node).setPriority(TaskPriority.fromString(attr(e, "priority")));
			// A missing or empty dueHours gives null. Text that is not a number throws
			// NumberFormatException, which parse records as an error.
			String due = attr(e, "dueHours");
			((Task) node).setDueHours(null == due || due.isEmpty() ? null : Long.valueOf(due.trim()));
		}
		// implementation is read by its exact attribute name, unlike priority and dueHours, which
		// attr matches by local name.
		if (node instanceof UserTask) {
			((UserTask) node).setImplementation(e.attribute("implementation"));
		}
		if (node instanceof FScriptTask) {
			Element script = child(e, "script");
			((FScriptTask) node).setScript(null == script ? null : script.getText().trim());
		}
	}

	private <T extends DataAssociation> T association(T a, Element e, FProcess process) {
		init(a, e);
		Element source = child(e, "sourceRef");
		Element target = child(e, "targetRef");
		// Source and target ids resolve to process data objects, or else to placeholders created
		// by itemAware.
		a.setSourceRef(null == source ? null : itemAware(source.getText().trim(), process));
		a.setTargetRef(null == target ? null : itemAware(target.getText().trim(), process));
		for (Element s : e.elements("assignment")) {
			FAssignment assignment = init(new FAssignment(), s);
			String type = attr(s, "type");
			// A missing type gives Default. The type is read by local name, so a prefixed form
			// such as b1:type also matches.
			assignment.setAssignmentType(null == type ? AssignmentType.Default : AssignmentType.fromString(type));
			assignment.setFrom(null == child(s, "from") ? null : new FFormalExpression(child(s, "from").getText().trim()));
			a.getAssignments().add(assignment);
		}
		return a;
	}

	/**
	 * A data object of the process, or else a placeholder carrying the referenced id (a task's own
	 * data input or output).
	 */
	private ItemAwareElement itemAware(String id, FProcess process) {
		if (null != process.getDataObject(id)) {
			return process.getDataObject(id);
		}
		// The placeholder is not added to the process or to the elements registry; it only carries
		// the id.
		FDataObject placeholder = new FDataObject();
		placeholder.setTagId(id);
		return placeholder;
	}

	private BaseElement ref(Element e, String id) {
		BaseElement target = elements.get(id);
		if (null == target) {
			addError("unknown reference " + id, e);
		}
		return target;
	}

	private <T extends BaseElement> T init(T element, Element e) {
		// id and name are read by exact attribute name. An element without an id gets a null tag
		// id and is not registered.
		element.setTagId(e.attribute("id"));
		element.setTagName(e.attribute("name"));
		for (Element d : e.elements("documentation")) {
			element.getDocumentations().add(new Documentation(d.getText().trim()));
		}
		if (null != element.getTagId()) {
			elements.put(element.getTagId(), element);
		}
		return element;
	}

	private static Element child(Element e, String tagName) {
		// The first child with that tag name is returned. A null parent gives null, so calls can
		// chain as in child(child(e, "extensionElements"), "items").
		return null == e || e.elements(tagName).isEmpty() ? null : e.elements(tagName).get(0);
	}

	private static Element find(List<Element> list, String id) {
		for (Element e : list) {
			// A null id never matches, so find returns null for elements without an id.
			if (null != id && id.equals(e.attribute("id"))) {
				return e;
			}
		}
		return null;
	}

	/**
	 * Attribute by local name, with or without a namespace.
	 */
	private static String attr(Element e, String name) {
		for (String key : e.attributes()) {
			// The first key in the Element's attribute order wins. The colon keeps name "priority"
			// from matching "xpriority" while still matching "b1:priority".
			if (key.equals(name) || key.endsWith(":" + name)) {
				return e.attribute(key);
			}
		}
		return null;
	}
}
