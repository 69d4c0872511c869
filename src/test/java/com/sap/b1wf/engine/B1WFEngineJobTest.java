/*
 * Runs the workflow engine the way its start command does, against a fresh PostgreSQL database and
 * a local DI web-kit server, and drives it by writing rows into SBOCOMMON.SWFQ. start creates the
 * database and the ERP tables, stores five variants of order-approval.bpmn as templates, writes a
 * configuration directory that points at them, and starts the engine. Each message call inserts
 * one queue row and waits until the engine has removed it; the numbered tests then read the tables
 * to check templates, instances, tasks, executions, timers and error rows. The numbered tests
 * depend on each other: ids, the seq counter and row counts carry over, so their order matters.
 * The unnumbered tests exercise ExecutionService, SimpleThread and MessageQueueThread directly.
 */
package com.sap.b1wf.engine;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTimeoutPreemptively;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.InputStream;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.time.Duration;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.concurrent.atomic.AtomicBoolean;

import org.joda.time.DateTime;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

import com.sap.b1wf.engine.common.AtomicOperation;
import com.sap.b1wf.engine.entity.bpmn.DeploymentEntity;
import com.sap.b1wf.engine.entity.bpmn.ExecutionEntity;
import com.sap.b1wf.engine.entity.bpmn.FExecutionEntity;
import com.sap.b1wf.engine.entity.condition.FieldCondition;
import com.sap.b1wf.engine.entity.condition.SchemaCondition;
import com.sap.b1wf.engine.persistent.HanaSession;
import com.sap.b1wf.engine.persistent.HanaSessionFactory;
import com.sap.b1wf.engine.runtime.manager.EntityManager;
import com.sap.b1wf.engine.service.ExecutionService;
import com.sap.b1wf.engine.threads.MessageQueueThread;
import com.sap.b1wf.engine.threads.SimpleThread;
import com.sun.net.httpserver.HttpServer;

import diwebkit.DIWebKitServerStandIn;
import erp.ErpTables;

/**
 * The engine started as the start command does, against the DI web-kit stand-in and PostgreSQL
 * behind the HANA stand-in, driven by messages in the queue SBOCOMMON.SWFQ as the ERP's client
 * writes them.
 */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class B1WFEngineJobTest {
	/**
	 * Name of the database that is dropped and recreated; it is also written into the workflow
	 * manager configuration.
	 */
	private static final String DB = "b1i_wf";
	private static HttpServer diServer;
	private static Connection db;
	private static Path conf;
	/**
	 * Last SequenceID written to SWFQ. message increments it before each insert, so ids stay
	 * unique across the whole class, and loggedMessageKeepsItsCommentWellFormed uses it to find
	 * its own AWFQ row.
	 */
	private static int seq;

	@BeforeAll
	static void start() throws Exception {
		// Connects to the maintenance database, because the test database cannot be dropped while
		// connected to it; WITH (FORCE) also ends sessions left open by an earlier run.
		try (Connection pg = DriverManager.getConnection("jdbc:postgresql://127.0.0.1:5432/postgres", "postgres", "");
				Statement st = pg.createStatement()) {
			st.execute("DROP DATABASE IF EXISTS " + DB + " WITH (FORCE)");
			st.execute("CREATE DATABASE " + DB);
		}
		db = DriverManager.getConnection("jdbc:postgresql://127.0.0.1:5432/" + DB, "postgres", "");
		ErpTables.create(db, "SBOCOMMON", "SBODEMOUS");
		String xml;
		try (InputStream in = B1WFEngineJobTest.class.getResourceAsStream("/com/sap/b1wf/engine/order-approval.bpmn")) {
			xml = new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
		// Opening tag of the start event; each variant inserts its event definition right after
		// it.
		String start = "<startEvent id=\"start\" name=\"Order placed\">";
		// Template 1 is the plain model started manually. Template 2 has a repeating one-minute
		// cycle whose start lies 30 seconds in the past, so its next firing is due about 30
		// seconds after setup.
		storeTemplate(1, "M", xml);
		storeTemplate(2, "T", xml.replace(start, start + "<timerEventDefinition><timeCycle>expr:'R/"
				+ DateTime.now().minusSeconds(30).toString("yyyy-MM-dd'T'HH:mm:ss") + "/PT1M'</timeCycle></timerEventDefinition>"));
		// Template 3 starts on a condition that is always true, so it should fire as soon as it is
		// activated.
		storeTemplate(3, "C", xml.replace(start, start + "<conditionalEventDefinition><condition>1 + 1 == 2</condition></conditionalEventDefinition>"));
		// Template 4 sends the ship and bill flows to toEndEvent instead of the join, so each
		// branch ends on its own (branchEndLeavesTheOtherBranchRunning).
		storeTemplate(4, "M", xml.replace("sourceRef=\"ship\" targetRef=\"join\"", "sourceRef=\"ship\" targetRef=\"toEndEvent\"")
				.replace("sourceRef=\"bill\" targetRef=\"join\"", "sourceRef=\"bill\" targetRef=\"toEndEvent\""));
		// Template 5 repeats twice, one second apart, with no start time, so it counts from its
		// activation; the timer test waits for two finished instances.
		storeTemplate(5, "T", xml.replace(start, start + "<timerEventDefinition><timeCycle>expr:'R2/PT1S'</timeCycle></timerEventDefinition>"));

		int port;
		// Binding port 0 yields a free port, which is released again so that the DI server can
		// bind it.
		try (ServerSocket s = new ServerSocket(0)) {
			port = s.getLocalPort();
		}
		// The DI server gets a jdbc:sap URL on PostgreSQL's address and port, with {db} left in
		// place, and a one-entry user map.
		diServer = DIWebKitServerStandIn.start(true, port, "jdbc:sap://127.0.0.1:5432/" + DB + "?currentschema={db}",
				Collections.singletonMap("manager", "manager"));
		conf = Files.createTempDirectory("b1wf");
		Files.createDirectories(conf.resolve("Workflow"));
		Files.createDirectories(conf.resolve("Conf"));
		Files.copy(Paths.get("034_sap/conf/Conf/b1-local-machine.xml"), conf.resolve("Conf/b1-local-machine.xml"));
		// Rewrites the workflow manager configuration: the database name becomes DB, "8099"
		// becomes the DI server's port, and "/tmp/b1wf/" becomes the temp directory, which is
		// where the instance test later reads WorkflowEngine.log.
		Files.write(conf.resolve("Workflow/b1-workflow-manager.xml"), new String(Files.readAllBytes(Paths.get("034_sap/conf/Workflow/b1-workflow-manager.xml")),
				StandardCharsets.UTF_8).replace("/b1wf\"", "/" + DB + "\"").replace("8099", String.valueOf(port))
				.replace("/tmp/b1wf/", conf + "/").getBytes(StandardCharsets.UTF_8));
		B1WFEngine.getInstance().Start(conf.resolve("Workflow").toString());
		assertTrue(B1WFEngine.getInstance().IsRunning());
	}

	@AfterAll
	static void stop() throws Exception {
		B1WFEngine.getInstance().Stop();
		// After Stop the engine holds no configuration.
		assertNull(B1WFEngine.getInstance().getConfig());
		diServer.stop(0);
		db.close();
	}

	/**
	 * Stores one template in four tables: the deployment, its base64-encoded BPMN resource, the
	 * process definition in SBOCOMMON, and the company's OWMG row in SBODEMOUS. The same id serves
	 * as every key, and OWMG keeps TemplateID as text.
	 */
	private static void storeTemplate(int id, String startType, String xml) throws Exception {
		sql("INSERT INTO \"SBOCOMMON\".\"SWDP\" (\"DeploymtID\",\"Name\") VALUES (?,'t')", id);
		sql("INSERT INTO \"SBOCOMMON\".\"SWRS\" (\"ResourceID\",\"Name\",\"Version\",\"DeploymtID\",\"Bytes\") VALUES (?,'t.bpmn','1',?,?)", id, id,
				Base64.getEncoder().encodeToString(xml.getBytes(StandardCharsets.UTF_8)));
		sql("INSERT INTO \"SBOCOMMON\".\"SWPD\" (\"ProcDefID\",\"DeploymtID\",\"ResourceID\",\"Key\",\"Name\",\"Version\",\"Status\",\"StartType\") "
				+ "VALUES (?,?,?,'OrderApproval','Order approval','1','M',?)", id, id, id, startType);
		sql("INSERT INTO \"SBODEMOUS\".\"OWMG\" (\"ID\",\"TemplateID\",\"TmplateKey\",\"Name\",\"Version\",\"Status\",\"StartType\") "
				+ "VALUES (?,?,'OrderApproval','Order approval','1','M',?)", id, String.valueOf(id), startType);
	}

	private static void sql(String sql, Object... args) throws Exception {
		try (PreparedStatement ps = db.prepareStatement(sql)) {
			for (int i = 0; i < args.length; i++) {
				// JDBC parameters are 1-based, so argument i binds to placeholder i + 1.
				ps.setObject(i + 1, args[i]);
			}
			ps.execute();
		}
	}

	private static String value(String sql) throws Exception {
		try (Statement st = db.createStatement(); ResultSet rs = st.executeQuery(sql)) {
			// Returns the first column of the first row, or null when the query returns no row.
			return rs.next() ? rs.getString(1) : null;
		}
	}

	/** Waits until the query answers the expected value (the engine reads the queue every 2 s). */
	private static void await(String expected, String sql, int seconds) throws Exception {
		// Polls every 250 ms, up to seconds × 4 times, and then asserts once more so a failure
		// shows the last value seen; with 30 that is at most 120 polls, about 30 s plus query
		// time.
		for (int i = 0; i < seconds * 4 && !expected.equals(value(sql)); i++) {
			Thread.sleep(250);
		}
		assertEquals(expected, value(sql), sql);
	}

	/**
	 * Inserts one queue row from company SBODEMOUS and waits up to 30 s for it to disappear; the
	 * assertions after each call assume the engine has finished handling a row once it is gone.
	 */
	private static void message(String event, String objectType, Object fieldValue, String user, String params) throws Exception {
		sql("INSERT INTO \"SBOCOMMON\".\"SWFQ\" (\"SequenceID\",\"SourceDB\",\"ObjectType\",\"TrigEvntID\",\"FieldValue\",\"UserID\",\"TrigParams\") "
				+ "VALUES (?,'SBODEMOUS',?,?,?,?,?)", ++seq, objectType, event, String.valueOf(fieldValue), user, params);
		await("0", "SELECT count(*) FROM \"SBOCOMMON\".\"SWFQ\" WHERE \"SequenceID\" = " + seq, 30);
	}

	private static String task(int id, String column) throws Exception {
		// The column name is spliced in as given, so it must match the OWLS column's exact case.
		return value("SELECT \"" + column + "\" FROM \"SBODEMOUS\".\"OWLS\" WHERE \"TaskID\" = " + id);
	}

	@Test
	@Order(1)
	void heartBeatRowIsWritten() throws Exception {
		// The engine's heartbeat row lists the companies it serves, each followed by ';'.
		await("SBODEMOUS;", "SELECT \"EngCmpnys\" FROM \"SBOCOMMON\".\"SWEI\"", 30);
	}

	@Test
	@Order(2)
	void templatesAreImported() throws Exception {
		// Each import message must change the template's OWMG status from M to P; the five
		// messages leave five rows in AWFQ.
		for (int id = 1; id <= 5; id++) {
			message("MT", "1470000214", id, "manager", null);
			assertEquals("P", value("SELECT \"Status\" FROM \"SBODEMOUS\".\"OWMG\" WHERE \"ID\" = " + id));
		}
		assertEquals("5", value("SELECT count(*) FROM \"SBODEMOUS\".\"AWFQ\""));
	}

	@Test
	@Order(3)
	void instanceRunsScriptGatewayUserTaskSplitAndJoin() throws Exception {
		// The instance row is written with status G before the start message, as the client would
		// write it; Key and Total are passed as trigger parameters.
		sql("INSERT INTO \"SBODEMOUS\".\"OWFI\" (\"WFInstID\",\"TemplateID\",\"Creator\",\"Status\") VALUES (1,'1','manager','G')");
		message("SW", "1620000003", 1, "manager", "<trigParams><trigParam><key type=\"string\">Key</key><value>100</value></trigParam>"
				+ "<trigParam><key type=\"string\">Total</key><value>250</value></trigParam></trigParams>");
		// the script doubled the total, so the gateway took the approval branch
		assertEquals("F", task(1, "Status"));
		// Task ids are assigned in order: 1 is the script step, which is finished, and 2 is the
		// approval, which waits with priority 1 and has its candidates ordered by LineID.
		assertEquals("Approve order", task(2, "TaskName"));
		assertEquals("W", task(2, "Status"));
		assertEquals("1", task(2, "Priority"));
		assertEquals("manager,alice", value("SELECT string_agg(\"Candidate\", ',' ORDER BY \"LineID\") FROM \"SBODEMOUS\".\"WLS1\" WHERE \"TaskID\" = '2'"));
		// The data context holds Total as a double: the trigger's 250 doubled to 500.
		assertTrue(value("SELECT \"DataContex\" FROM \"SBODEMOUS\".\"OWEX\"").contains("key=\"Total\" type=\"b1:Double\" value=\"500\""));
		// the script's print went to the engine's log
		assertTrue(Files.readString(conf.resolve("WorkflowEngine.log")).contains("[print]: Total 500"));

		// Picking a task makes the sender its owner; completing it with Result Y and a comment
		// writes the note to WLS3 and the result to WLS4.
		message("PT", "1620000000", 2, "manager", null);
		assertEquals("manager", task(2, "Owner"));
		message("CT", "1620000000", 2, "manager", "<trigParams><trigParam><key type=\"string\">Result</key><value>Y</value></trigParam>"
				+ "<comment>Looks fine</comment></trigParams>");
		assertEquals("F", task(2, "Status"));
		assertEquals("Looks fine", value("SELECT \"Note\" FROM \"SBODEMOUS\".\"WLS3\" WHERE \"TaskID\" = '2'"));
		assertEquals("Y", value("SELECT \"ObjKey\" FROM \"SBODEMOUS\".\"WLS4\" WHERE \"TaskID\" = '2'"));
		// the parallel split made one branch per manual task
		assertEquals("Ship", task(3, "TaskName"));
		assertEquals("Bill", task(4, "TaskName"));
		// After the split, the instance's execution 1 has exactly two child executions.
		assertEquals("2", value("SELECT count(*) FROM \"SBODEMOUS\".\"OWEX\" WHERE \"ParentId\" = '1'"));

		// ForwardTo is set directly in the table; the FT message then makes that user the owner
		// and puts the task back to status G.
		sql("UPDATE \"SBODEMOUS\".\"OWLS\" SET \"ForwardTo\" = 'bob' WHERE \"TaskID\" = 3");
		message("FT", "1620000000", 3, "manager", null);
		assertEquals("bob", task(3, "Owner"));
		assertEquals("G", task(3, "Status"));
		// Completing one branch is not enough: the instance stays G until the other branch
		// completes too.
		message("CT", "1620000000", 3, "bob", null);
		assertEquals("G", value("SELECT \"Status\" FROM \"SBODEMOUS\".\"OWFI\" WHERE \"WFInstID\" = 1"));
		message("PT", "1620000000", 4, "alice", null);
		message("CT", "1620000000", 4, "alice", null);
		// both branches joined and reached the terminating end
		assertEquals("F", value("SELECT \"Status\" FROM \"SBODEMOUS\".\"OWFI\" WHERE \"WFInstID\" = 1"));
		// No execution rows remain anywhere; later tests count OWEX rows across the whole table on
		// the basis of this.
		assertEquals("0", value("SELECT count(*) FROM \"SBODEMOUS\".\"OWEX\""));
	}

	@Test
	@Order(4)
	void smallOrderTakesTheDefaultFlow() throws Exception {
		sql("INSERT INTO \"SBODEMOUS\".\"OWFI\" (\"WFInstID\",\"TemplateID\",\"Creator\",\"Status\") VALUES (2,'1','manager','G')");
		// A total of 10 finishes the instance without creating any task other than type S.
		message("SW", "1620000003", 2, "manager", "<trigParams><trigParam><key type=\"string\">Total</key><value>10</value></trigParam></trigParams>");
		assertEquals("F", value("SELECT \"Status\" FROM \"SBODEMOUS\".\"OWFI\" WHERE \"WFInstID\" = 2"));
		assertEquals("0", value("SELECT count(*) FROM \"SBODEMOUS\".\"OWLS\" WHERE \"WFInstID\" = '2' AND \"TaskType\" <> 'S'"));
	}

	@Test
	@Order(5)
	void conditionalStartFiresOnActivation() throws Exception {
		message("AT", "1470000214", 3, "manager", null);
		assertEquals("F", value("SELECT \"Status\" FROM \"SBODEMOUS\".\"OWFI\" WHERE \"TemplateID\" = '3'"));
	}

	@Test
	@Order(6)
	void timerStartFiresAndTemplateIsDeactivatedAndDeleted() throws Exception {
		// template 5's cycle has no start (R2/PT1S): it counts from its activation
		message("AT", "1470000214", 5, "manager", null);
		// Template 5 is activated first, so its two firings run while template 2 is awaited.
		message("AT", "1470000214", 2, "manager", null);
		String timer2 = "SELECT \"IsActive\" FROM \"SBODEMOUS\".\"OWTI\" WHERE \"TemplateId\" = '2'";
		assertEquals("1", value(timer2));
		// Waits up to 180 s for the first instance of template 2 to finish; the engine marks it as
		// started automatically.
		await("F", "SELECT \"Status\" FROM \"SBODEMOUS\".\"OWFI\" WHERE \"TemplateID\" = '2' ORDER BY \"WFInstID\" LIMIT 1", 180);
		assertEquals("1", value("SELECT \"IsAutoStar\" FROM \"SBODEMOUS\".\"OWFI\" WHERE \"TemplateID\" = '2' ORDER BY \"WFInstID\" LIMIT 1"));
		await("2", "SELECT count(*) FROM \"SBODEMOUS\".\"OWFI\" WHERE \"TemplateID\" = '5' AND \"Status\" = 'F'", 60);
		message("IT", "1470000214", 2, "manager", null);
		// Deactivation sets IsActive to 0, and a later activation sets it back to 1.
		assertEquals("0", value(timer2));
		message("AT", "1470000214", 2, "manager", null);
		assertEquals("1", value(timer2));
		message("DT", "1470000214", 2, "manager", null);
		// After deletion the timer row must still be there with IsActive 0; had it been removed,
		// value would return null.
		assertEquals("0", value(timer2));
	}

	@Test
	@Order(7)
	void messageForMissingTemplateEndsInErrorLog() throws Exception {
		message("MT", "1470000214", 99, "manager", null);
		// Exactly one error row exists, so no earlier numbered test may have written one.
		assertEquals("1", value("SELECT count(*) FROM \"SBODEMOUS\".\"OWFER\""));
		assertEquals("99", value("SELECT \"TemplateID\" FROM \"SBODEMOUS\".\"OWFER\""));
		assertTrue(value("SELECT \"MsgDetails\" FROM \"SBODEMOUS\".\"OWFER\"").contains("Workflow template 99 not found"));
	}

	@Test
	@Order(8)
	void branchEndLeavesTheOtherBranchRunning() throws Exception {
		sql("INSERT INTO \"SBODEMOUS\".\"OWFI\" (\"WFInstID\",\"TemplateID\",\"Creator\",\"Status\") VALUES (9,'4','manager','G')");
		message("SW", "1620000003", 9, "manager", "<trigParams><trigParam><key type=\"string\">Total</key><value>300</value></trigParam></trigParams>");
		// The newest task is the approval of this instance; its ship and bill tasks then get the
		// next two ids.
		int approve = Integer.parseInt(value("SELECT max(\"TaskID\") FROM \"SBODEMOUS\".\"OWLS\""));
		// an approval still to be picked is claimed by the user who completes it
		message("CT", "1620000000", approve, "manager", null);
		assertEquals("Ship", task(approve + 1, "TaskName"));
		message("PT", "1620000000", approve + 1, "bob", null);
		message("CT", "1620000000", approve + 1, "bob", null);
		// the ship branch ended alone: its execution is gone, the bill branch still waits
		assertEquals("G", value("SELECT \"Status\" FROM \"SBODEMOUS\".\"OWFI\" WHERE \"WFInstID\" = 9"));
		// Two execution rows remain after the ship branch ends; the instance stays G.
		assertEquals("2", value("SELECT count(*) FROM \"SBODEMOUS\".\"OWEX\""));
		message("PT", "1620000000", approve + 2, "bob", null);
		message("CT", "1620000000", approve + 2, "bob", null);
		assertEquals("F", value("SELECT \"Status\" FROM \"SBODEMOUS\".\"OWFI\" WHERE \"WFInstID\" = 9"));
		assertEquals("0", value("SELECT count(*) FROM \"SBODEMOUS\".\"OWEX\""));
	}

	@Test
	@Order(9)
	void malformedTemplateIsReportedAndLaterMessagesAreHandled() throws Exception {
		// The definitions element is never closed, so parsing fails: the template gets status F
		// and an error row saying it was not parsed.
		storeTemplate(6, "M", "<definitions xmlns=\"http://www.omg.org/spec/BPMN/20100524/MODEL\"><process id=\"OrderApproval\">");
		message("MT", "1470000214", 6, "manager", null);
		assertEquals("F", value("SELECT \"Status\" FROM \"SBODEMOUS\".\"OWMG\" WHERE \"ID\" = 6"));
		assertTrue(value("SELECT \"MsgDetails\" FROM \"SBODEMOUS\".\"OWFER\" WHERE \"TemplateID\" = '6'").contains("template not parsed"));
		// the next message is handled
		message("MT", "1470000214", 1, "manager", null);
	}

	private static AtomicOperation operation(Runnable body) {
		// Wraps a Runnable as an AtomicOperation whose completion hook does nothing.
		return new AtomicOperation() {
			@Override
			protected void executeInternal(ExecutionEntity execution) {
				body.run();
			}

			@Override
			public void onExecutionCompleted(ExecutionEntity execution) {
			}
		};
	}

	@Test
	void operationsRunAfterAFailedOne() {
		ExecutionService svc = new ExecutionService();
		svc.addOperation(operation(() -> {
			throw new IllegalStateException("step failed");
		}));
		// executeAll rethrows the operation's exception.
		assertThrows(IllegalStateException.class, () -> svc.executeAll(new FExecutionEntity()));
		AtomicBoolean ran = new AtomicBoolean();
		svc.addOperation(operation(() -> ran.set(true)));
		// This call must not throw, so the failed operation has not been kept and rerun; the new
		// operation must still run.
		svc.executeAll(new FExecutionEntity());
		assertTrue(ran.get());
	}

	@Test
	void quitLetsAThreadFinishItsCleanUp() throws Exception {
		AtomicBoolean cleanedUp = new AtomicBoolean();
		SimpleThread thread = new SimpleThread("cleanup") {
			@Override
			public void run() {
				while (!isQuitting()) {
					sleepAWhile();
				}
				// After quit the thread sleeps 2 s before setting the flag; an interrupt would end
				// that sleep and return without setting it, so quit must let the cleanup finish.
				try {
					Thread.sleep(2000);
				} catch (InterruptedException e) {
					return;
				}
				cleanedUp.set(true);
			}
		};
		thread.start();
		thread.quit();
		thread.join();
		assertTrue(cleanedUp.get());
	}

	@Test
	void messageQueueWithoutExecutorQuits() {
		MessageQueueThread thread = new MessageQueueThread(null);
		// Daemon, so a thread that never ends cannot keep the JVM alive.
		thread.setDaemon(true);
		thread.start();
		// assertTimeoutPreemptively runs quit and join on another thread and aborts them after 10
		// s, so a thread that never quits fails the test instead of hanging it.
		assertTimeoutPreemptively(Duration.ofSeconds(10), () -> {
			thread.quit(false);
			thread.join();
		});
	}

	@Test
	@Order(10)
	void failedCommitKeepsNothingOfTheTransaction() throws Exception {
		// Uses its own factory and session rather than the engine's; the transaction inserts rows
		// 100 and 101 with a plain query.
		HanaSessionFactory factory = new HanaSessionFactory();
		HanaSession session = factory.openSession();
		session.startTransaction();
		session.doQuery(null, "INSERT INTO \"SBOCOMMON\".\"SWDP\" (\"DeploymtID\",\"Name\") VALUES (100,'a'),(101,'b')");
		DeploymentEntity key = new DeploymentEntity();
		key.setId(101L);
		DeploymentEntity d = session.select(DeploymentEntity.class, Arrays.asList(new SchemaCondition("SBOCOMMON"),
				new FieldCondition(key, new EntityManager().getField(DeploymentEntity.class, "DeploymtID")))).get(0);
		// Row 101 is deleted while its loaded entity stays in the session with a changed name, so
		// the update flushed inside the commit has no row to change.
		session.doQuery(null, "DELETE FROM \"SBOCOMMON\".\"SWDP\" WHERE \"DeploymtID\" = 101");
		d.setName("c");
		// the flush inside the commit fails (row 101 is gone), so the insert of row 100 must not stay
		assertThrows(RuntimeException.class, session::commitTransaction);
		assertEquals("0", value("SELECT count(*) FROM \"SBOCOMMON\".\"SWDP\" WHERE \"DeploymtID\" = 100"));
		// Closes the connection opened by this test's own factory.
		factory.closeDbConnection();
	}

	@Test
	@Order(10)
	void noteIsAddedAfterAnEarlierNoteOfTheTask() throws Exception {
		// The instance's newest task is the approval that receives the note.
		sql("INSERT INTO \"SBODEMOUS\".\"OWFI\" (\"WFInstID\",\"TemplateID\",\"Creator\",\"Status\") VALUES (10,'1','manager','G')");
		message("SW", "1620000003", 10, "manager", "<trigParams><trigParam><key type=\"string\">Total</key><value>300</value></trigParam></trigParams>");
		int approve = Integer.parseInt(value("SELECT max(\"TaskID\") FROM \"SBODEMOUS\".\"OWLS\""));
		// the task's number is also an instance's number, and the client already wrote a note
		sql("INSERT INTO \"SBODEMOUS\".\"OWFI\" (\"WFInstID\",\"TemplateID\",\"Creator\",\"Status\") SELECT ?,'1','manager','F' "
				+ "WHERE NOT EXISTS (SELECT 1 FROM \"SBODEMOUS\".\"OWFI\" WHERE \"WFInstID\" = ?)", approve, approve);
		sql("INSERT INTO \"SBODEMOUS\".\"WLS3\" (\"WFInstID\",\"TaskID\",\"LineID\",\"Note\",\"Creator\",\"Access\") VALUES ('10',?,1,'Call first','manager','W')",
				String.valueOf(approve));
		message("CT", "1620000000", approve, "manager", "<trigParams><trigParam><key type=\"string\">Result</key><value>Y</value></trigParam>"
				+ "<comment>Called</comment></trigParams>");
		// The engine's note takes LineID 2, following the task's existing note.
		assertEquals("2", value("SELECT \"LineID\" FROM \"SBODEMOUS\".\"WLS3\" WHERE \"TaskID\" = '" + approve + "' AND \"Note\" = 'Called'"));
	}

	@Test
	@Order(11)
	void keyWithAmpersandIsKeptThroughTheApproval() throws Exception {
		sql("INSERT INTO \"SBODEMOUS\".\"OWFI\" (\"WFInstID\",\"TemplateID\",\"Creator\",\"Status\") VALUES (11,'1','manager','G')");
		// The key R&D-7 arrives XML-escaped in the trigger parameters.
		message("SW", "1620000003", 11, "manager", "<trigParams><trigParam><key type=\"string\">Key</key><value>R&amp;D-7</value></trigParam>"
				+ "<trigParam><key type=\"string\">Total</key><value>300</value></trigParam></trigParams>");
		int approve = Integer.parseInt(value("SELECT max(\"TaskID\") FROM \"SBODEMOUS\".\"OWLS\""));
		message("CT", "1620000000", approve, "manager", "<trigParams><trigParam><key type=\"string\">Result</key><value>Y</value></trigParam></trigParams>");
		// The root execution of instance 11 (no ParentId) keeps the key, still escaped, inside its
		// attribute value.
		assertTrue(value("SELECT \"DataContex\" FROM \"SBODEMOUS\".\"OWEX\" WHERE \"B1WFInstId\" = '11' AND \"ParentId\" IS NULL")
				.contains("key=\"Key\" type=\"b1:String\" value=\"R&amp;D-7\""));
	}

	@Test
	@Order(12)
	void loggedMessageKeepsItsCommentWellFormed() throws Exception {
		message("MT", "1470000214", 1, "manager", "<trigParams><comment>Q&amp;A</comment></trigParams>");
		// The AWFQ row for this message (the current seq) keeps its trigger parameters exactly as
		// sent, entity included.
		assertEquals("<trigParams><comment>Q&amp;A</comment></trigParams>", value("SELECT \"TrigParams\" FROM \"SBODEMOUS\".\"AWFQ\" WHERE \"SequenceID\" = " + seq));
	}

	@Test
	@Order(13)
	void restartedEngineHandlesMessages() throws Exception {
		// Stop and Start use the same configuration directory; a message sent after the restart
		// must still be consumed within message's timeout.
		B1WFEngine.getInstance().Stop();
		assertFalse(B1WFEngine.getInstance().IsRunning());
		B1WFEngine.getInstance().Start(conf.resolve("Workflow").toString());
		message("MT", "1470000214", 1, "manager", null);
	}
}
