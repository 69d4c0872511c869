/*
 * Runs Company end to end against a DI web-kit server started in-process, backed by a local
 * PostgreSQL database. The tests cover connecting, recordset queries, transactions, date and time,
 * the business partner service and a general service. All tests share one server and its port.
 * Each test builds its own Company through company(...), and disconnect() closes it after the
 * test. Rows written by earlier runs stay in the database, so keys are made unique with
 * System.nanoTime.
 */
package com.sap.b1wf.interop.diapi;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.ServerSocket;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import java.time.LocalDate;
import java.util.Collections;

import org.joda.time.DateTime;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.sap.b1wf.engine.exception.WFException;
import com.sap.b1wf.engine.log.JULHelper;
import com.sap.b1wf.engine.log.LogHelper;
import com.sap.b1wf.interop.datetime.B1Datetime;
import com.sap.b1wf.interop.diapi.bo.BusinessPartner;
import com.sap.b1wf.interop.diapi.bo.BusinessPartnerParams;
import com.sap.b1wf.interop.diapi.bo.RecordsetParams;
import com.sap.b1wf.interop.diapi.bo.impl.GeneralData;
import com.sap.b1wf.interop.diapi.bo.impl.GeneralDataParams;
import com.sap.b1wf.interop.diapi.remote.BoWfTransOpt;
import com.sap.b1wf.interop.diapi.service.BusinessPartnersService;
import com.sap.b1wf.interop.diapi.service.impl.GeneralService;
import com.sap.b1wf.interop.diapi.service.impl.Recordset;
import com.sap.b1wf.interop.exception.Errors;
import com.sun.net.httpserver.HttpServer;

import diwebkit.DIWebKitServerStandIn;

/** The company's jobs against the DI web-kit stand-in over HTTPS, on the PostgreSQL database b1i_wf. */
class CompanyTest {

	/**
	 * Started once in start() and shared by every test; stop() shuts it down.
	 */
	private static HttpServer server;

	private static int port;

	/**
	 * The Company of the current test. query() and disconnect() act on whatever this field holds.
	 */
	private Company company;

	@BeforeAll
	static void start() throws Exception {
		LogHelper.init(JULHelper.class);
		// Connects to the default postgres database because b1i_wf may not exist yet. CREATE
		// DATABASE fails on an existing name, so it runs only when pg_database has no matching
		// row.
		try (Connection c = DriverManager.getConnection("jdbc:postgresql://127.0.0.1:5432/postgres", "postgres", "");
				Statement s = c.createStatement()) {
			if (!s.executeQuery("SELECT 1 FROM pg_database WHERE datname = 'b1i_wf'").next()) {
				s.execute("CREATE DATABASE b1i_wf");
			}
		}
		// Port 0 makes the OS pick a free port. The socket is closed at once so the server can
		// bind that port.
		try (ServerSocket free = new ServerSocket(0)) {
			port = free.getLocalPort();
		}
		// The JDBC URL contains a {db} placeholder instead of a fixed database name, and the map
		// holds the company login the tests connect with.
		server = DIWebKitServerStandIn.start(true, port, "jdbc:postgresql://127.0.0.1:5432/{db}", Collections.singletonMap("manager", "secret"));
	}

	@AfterAll
	static void stop() {
		server.stop(0);
	}

	@AfterEach
	void disconnect() {
		// Tests that fail before calling company(...) leave the field null, so there is nothing to
		// close.
		if (null != company) {
			company.disconnect();
		}
	}

	/**
	 * Builds a Company that is not yet connected. A null dbUser leaves the database user unset,
	 * which makes connect ask the SLD instead (see the SLD test).
	 */
	private Company company(String password, String dbUser) {
		company = new Company();
		company.setDiWebKitServerAddr("127.0.0.1");
		company.setDiWebKitServerPort(port);
		company.setAddonIdentifier("test-addon");
		company.setDatabaseServer("127.0.0.1:5432");
		company.setDatabaseType("dst_HANADB");
		company.setDatabaseName("b1i_wf");
		company.setCompanyUsername("manager");
		company.setCompanyPassword(password);
		company.setLicenseServer("127.0.0.1:40000");
		if (null != dbUser) {
			company.setDatabaseUsername(dbUser);
			company.setDatabasePassword("");
		}
		return company;
	}

	private Company connected() {
		// connect returns 0 on success; the other tests show nonzero error codes such as
		// Errors.SLD_NOT_STARTED.
		assertEquals(0, company("secret", "postgres").connect());
		return company;
	}

	/**
	 * Uses the company field, so a test must call connected() or company() first. Every call runs
	 * on a new Recordset.
	 */
	private Recordset query(String sql) throws Exception {
		RecordsetParams params = company.getRecordsetParams();
		params.setQuery(sql);
		Recordset recordset = company.getRecordset();
		recordset.doQuery(params);
		return recordset;
	}

	@Test
	void connectsAndDisconnects() {
		assertTrue(connected().isConnected());
		company.disconnect();
		assertFalse(company.isConnected());
	}

	@Test
	void wrongPasswordIsRefused() {
		assertTrue(0 != company("wrong", "postgres").connect());
		assertFalse(company.isConnected());
	}

	@Test
	void withoutDatabaseUserTheSldIsAskedAndRefuses() {
		assertEquals(Errors.SLD_NOT_STARTED, company("secret", null).connect());
		assertFalse(company.isConnected());
	}

	@Test
	void queryRowsAreRead() throws Exception {
		connected();
		// ORDER BY 1 fixes the row order to a, then b. PostgreSQL returns the alias as code, so
		// getField("CODE") finds it despite the case difference, and index 1 is the second column.
		Recordset rs = query("SELECT 'a' AS code, NULL AS name UNION ALL SELECT 'b', 'B & b' ORDER BY 1");
		assertTrue(rs.read());
		assertEquals("a", rs.getField("CODE").getColumnValue());
		assertNull(rs.getField(1).getColumnValue());
		assertTrue(rs.read());
		assertEquals("B & b", rs.getField("name").getColumnValue());
		assertFalse(rs.read());

		Recordset ignoring = company.getRecordset();
		ignoring.setIgnoreNullField(true);
		RecordsetParams params = new RecordsetParams();
		params.setQuery("SELECT 'a' AS code, NULL AS name");
		ignoring.doQuery(params);
		assertTrue(ignoring.read());
		// With setIgnoreNullField, the null name column is left out and only code remains.
		assertEquals(1, ignoring.getFields().size());
	}

	@Test
	void badSqlFails() {
		connected();
		// SQL errors reach the caller as WFException.
		assertThrows(WFException.class, () -> query("SELECT * FROM h5_no_such_table"));
	}

	@Test
	void transactionCommitsAndRollsBack() throws Exception {
		connected();
		// The table survives between runs, so it is dropped first to start empty.
		query("DROP TABLE IF EXISTS h5_tx");
		query("CREATE TABLE h5_tx (id INT)");
		company.startTransaction();
		query("INSERT INTO h5_tx VALUES (1)");
		company.endTransaction(BoWfTransOpt.WF_COMMIT);
		company.startTransaction();
		query("INSERT INTO h5_tx VALUES (2)");
		assertTrue(company.isInTransaction());
		company.endTransaction(BoWfTransOpt.WF_ROLL_BACK);
		assertFalse(company.isInTransaction());
		// string_agg joins every id with commas, so "1" shows that the committed row stayed and
		// the rolled-back 2 is gone.
		Recordset rs = query("SELECT string_agg(id::text, ',') AS ids FROM h5_tx");
		rs.read();
		assertEquals("1", rs.getField("ids").getColumnValue());
	}

	@Test
	void givesDateAndTime() {
		connected();
		// The company date is compared with today's local date, and the server time must have the
		// form HH:MM:SS.
		assertEquals(LocalDate.now().toString(), company.getCompanyDate().toString(B1Datetime.b1DateFormatter));
		assertTrue(company.getDBServerTime().matches("\\d\\d:\\d\\d:\\d\\d"));
		DateTime server = B1Datetime.getServerDateTime(company);
		assertTrue(Math.abs(server.getMillis() - System.currentTimeMillis()) < 60000, server.toString());
		// After the split, the first value keeps only the date at midnight, and the second keeps
		// the time of day on a 1970 date.
		DateTime[] split = B1Datetime.splitDateAndTime(B1Datetime.getCompanyDateTime(company));
		assertEquals(0, split[0].getMillisOfDay());
		assertEquals(1970, split[1].getYear());
	}

	@Test
	void addsGetsAndUpdatesABusinessPartner() {
		connected();
		BusinessPartnersService service = (BusinessPartnersService) company.getBusinessService(BusinessPartnersService.class);
		BusinessPartner bp = new BusinessPartner();
		// The nanoTime suffix gives a card code that earlier runs are unlikely to have used.
		bp.setCardCode("C" + System.nanoTime());
		bp.setCardName("Acme");
		bp.setCardType(BusinessPartner.CardTypeType.cSupplier);
		bp.getUserFields().setValue("U_Prio", "1");
		BusinessPartnerParams key = service.add(bp);
		assertEquals(bp.getCardCode(), key.getCardCode());

		BusinessPartner got = service.getByParams(key);
		assertEquals("Acme", got.getCardName());
		assertEquals(BusinessPartner.CardTypeType.cSupplier, got.getCardType());
		got.setCardName("Acme Ltd");
		service.update(got);
		// Reading the record back by type code and key confirms both the new name and the user
		// field U_Prio set before add.
		BusinessPartner updated = (BusinessPartner) company.getBusinessObject("2", bp.getCardCode());
		assertEquals("Acme Ltd", updated.getCardName());
		assertEquals("1", updated.getUserFields().getField("U_Prio").getColumnValue());
	}

	@Test
	void addingTheSameBusinessPartnerTwiceFails() {
		connected();
		BusinessPartnersService service = (BusinessPartnersService) company.getBusinessService(BusinessPartnersService.class);
		BusinessPartner bp = new BusinessPartner();
		bp.setCardCode("D" + System.nanoTime());
		service.add(bp);
		// Adding the same card code a second time fails with WFException.
		assertThrows(WFException.class, () -> service.add(bp));
	}

	@Test
	void businessPartnerChangesFollowTheTransaction() {
		connected();
		BusinessPartnersService service = (BusinessPartnersService) company.getBusinessService(BusinessPartnersService.class);
		BusinessPartner kept = new BusinessPartner();
		kept.setCardCode("E" + System.nanoTime());
		kept.setCardName("Acme");
		BusinessPartnerParams keptKey = service.add(kept);
		BusinessPartner added = new BusinessPartner();
		added.setCardCode("F" + System.nanoTime());
		company.startTransaction();
		BusinessPartnerParams addedKey = service.add(added);
		kept.setCardName("Changed");
		service.update(kept);
		service.remove(keptKey);
		// The rollback undoes all three changes: the added partner cannot be found, and the kept
		// partner still exists with its old name.
		company.endTransaction(BoWfTransOpt.WF_ROLL_BACK);
		assertThrows(WFException.class, () -> service.getByParams(addedKey));
		assertEquals("Acme", service.getByParams(keptKey).getCardName());

		company.startTransaction();
		// The same object can be added again because the rollback undid its first add.
		service.add(added);
		company.endTransaction(BoWfTransOpt.WF_COMMIT);
		assertEquals(added.getCardCode(), service.getByParams(addedKey).getCardCode());
	}

	@Test
	void keepsAUdoThroughTheGeneralService() {
		connected();
		// H5UDO is reached by name. Its data objects take properties by name, and the key returned
		// by add carries the Code.
		GeneralService service = company.getGeneralService("H5UDO");
		GeneralData data = service.getGeneralData();
		data.setProperty("Code", "A" + System.nanoTime());
		data.setProperty("Name", "first");
		GeneralDataParams key = service.add(data);
		assertEquals(data.getProperty("Code"), key.getProperty("Code"));

		GeneralData got = service.getByParams(key);
		assertEquals("first", got.getProperty("Name"));
		got.setProperty("Name", "second");
		service.update(got);
		assertEquals("second", service.getByParams(key).getProperty("Name"));
		assertTrue(service.getList().stream().anyMatch(p -> key.getProperty("Code").equals(p.getProperty("Code"))));
		service.delete(key);
		// After delete, reading the same key fails with WFException.
		assertThrows(WFException.class, () -> service.getByParams(key));
	}
}
