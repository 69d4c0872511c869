/*
 * Checks the SQL text that HanaSqlHelper and SqlServerHelper build from entity field metadata
 * (PersistentHelper.initEntityFields) and, for SELECT, from a list of conditions. Each test builds
 * the same statement with both helpers and compares it with a literal string. Spacing, quoting and
 * clause order all count, and only the leading and trailing whitespace is removed by trim.
 */
package com.sap.b1wf.engine.entity.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.List;

import org.joda.time.DateTime;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.sap.b1wf.engine.annotation.Field;
import com.sap.b1wf.engine.entity.PersistentObject;
import com.sap.b1wf.engine.entity.bpmn.B1TaskCandidate;
import com.sap.b1wf.engine.entity.bpmn.B1TaskEntity;
import com.sap.b1wf.engine.entity.bpmn.DeploymentEntity;
import com.sap.b1wf.engine.entity.condition.Condition;
import com.sap.b1wf.engine.entity.condition.FieldCondition;
import com.sap.b1wf.engine.entity.condition.OperatorEnum;
import com.sap.b1wf.engine.entity.condition.SchemaCondition;
import com.sap.b1wf.engine.log.Log4jHelper;
import com.sap.b1wf.engine.log.LogHelper;
import com.sap.b1wf.engine.runtime.manager.EntityManager;

/**
 * The same query is quoted "..." for HANA and [...] for SQL Server; the schema condition names
 * the schema and leaves the WHERE clause well formed.
 */
class SqlBuildingTest {
	/**
	 * Every expected SELECT ends in WHERE 1 = 1, and the tests expect each further condition to
	 * follow as " AND ...".
	 */
	private static final String COLS_HANA = "SELECT \"SWDP\".\"DeploymtDt\",\"SWDP\".\"DeploymtID\",\"SWDP\".\"Name\" FROM \"SBODEMOUS\".\"SWDP\" WHERE 1 = 1";
	/**
	 * The SQL Server form writes the table as [db]..[table], which leaves the schema between the
	 * two dots empty.
	 */
	private static final String COLS_MSSQL = "SELECT [SWDP].[DeploymtDt],[SWDP].[DeploymtID],[SWDP].[Name] FROM [SBODEMOUS]..[SWDP] WHERE 1 = 1";

	@BeforeAll
	static void log() {
		LogHelper.init(Log4jHelper.class);
	}

	/**
	 * The list holds the schema condition, then equality on Name using the entity's value
	 * "Orders", then NotEqual on DeploymtDt. DeploymtDt is never set on the entity.
	 */
	private static List<Condition> conditions() {
		DeploymentEntity d = new DeploymentEntity();
		d.setName("Orders");
		EntityManager em = new EntityManager();
		return Arrays.asList(new SchemaCondition("SBODEMOUS"), new FieldCondition(d, em.getField(DeploymentEntity.class, "Name")),
				new FieldCondition(d, em.getField(DeploymentEntity.class, "DeploymtDt"), OperatorEnum.NotEqual));
	}

	/**
	 * The schema argument is empty here, so the SBODEMOUS in the expected FROM clause can only
	 * come from the SchemaCondition.
	 */
	private static String select(SqlHelper h, List<Condition> conds) {
		return h.buildSelectStatement("", "SWDP", PersistentHelper.initEntityFields(DeploymentEntity.class), DeploymentEntity.class, conds).trim();
	}

	@Test
	void selectPerDatabaseType() {
		// Name becomes an N'...' literal. NotEqual against the unset DeploymtDt becomes IS NOT
		// NULL, not a comparison.
		assertEquals(COLS_HANA + " AND \"SWDP\".\"Name\" = N'Orders' AND \"SWDP\".\"DeploymtDt\" IS NOT NULL", select(HanaSqlHelper.getInstance(), conditions()));
		assertEquals(COLS_MSSQL + " AND [SWDP].[Name] = N'Orders' AND [SWDP].[DeploymtDt] IS NOT NULL", select(SqlServerHelper.getInstance(), conditions()));
	}

	@Test
	void schemaAloneSelectsAllRows() {
		// subList(0, 1) keeps only the SchemaCondition, which names the schema and adds no AND
		// clause.
		assertEquals(COLS_HANA, select(HanaSqlHelper.getInstance(), conditions().subList(0, 1)));
		assertEquals(COLS_MSSQL, select(SqlServerHelper.getInstance(), conditions().subList(0, 1)));
	}

	@Test
	void deleteByKeyPerDatabaseType() {
		DeploymentEntity d = new DeploymentEntity();
		// The long id 5 goes to the key column DeploymtID and is written as the string literal
		// N'5'.
		d.setId(5L);
		assertEquals("DELETE FROM \"SBOCOMMON\".\"SWDP\" WHERE \"DeploymtID\" = N'5'",
				HanaSqlHelper.getInstance().buildDeleteStatement("SBOCOMMON", "SWDP", PersistentHelper.initEntityFields(DeploymentEntity.class), d).trim());
		// In the SQL Server DELETE the table name is not bracketed, while the schema and the
		// column are.
		assertEquals("DELETE FROM [SBOCOMMON]..SWDP WHERE [DeploymtID] = N'5'",
				SqlServerHelper.getInstance().buildDeleteStatement("SBOCOMMON", "SWDP", PersistentHelper.initEntityFields(DeploymentEntity.class), d).trim());
	}

	@Test
	void updateWithOnlyTheKeyChangedRunsNoStatement() {
		B1TaskEntity task = new B1TaskEntity();
		task.setIdentity("7");
		B1TaskCandidate candidate = new B1TaskCandidate();
		candidate.setTask(task);
		candidate.setLineId(1L);
		assertTrue(HanaSqlHelper.getInstance().buildUpdateStatement("SBODEMOUS", "WLS1", PersistentHelper.initEntityFields(B1TaskCandidate.class), candidate).isEmpty());
		assertTrue(SqlServerHelper.getInstance().buildUpdateStatement("SBODEMOUS", "WLS1", PersistentHelper.initEntityFields(B1TaskCandidate.class), candidate).isEmpty());
	}

	/** A date whose time of day is kept in a column of its own. */
	static class Stamp extends PersistentObject {
		/**
		 * The flag and the auxiliary name split one DateTime into two columns: StampDate and
		 * StampTime.
		 */
		@Field(name = "StampDate", isB1DateTime = true, auxiliaryName = "StampTime")
		private DateTime date;

		/**
		 * These override PersistentObject's identity methods without storing anything; no test
		 * here reads them.
		 */
		@Override
		public String getIdentity() {
			return "";
		}

		@Override
		public void setIdentity(String id) {
		}
	}

	@Test
	void insertGivesTheAuxiliaryColumnTheTimeOfDay() {
		Stamp stamp = new Stamp();
		stamp.date = new DateTime(2024, 3, 5, 14, 30, 0);
		// For 14:30 the date column gets the full timestamp N'2024-03-05T14:30:00', and StampTime
		// gets N'1430', hours and minutes run together. get(0) takes the first statement the
		// helper returns.
		assertEquals("INSERT INTO \"SBODEMOUS\".\"STMP\" (\"StampDate\", \"StampTime\"  ) VALUES (N'2024-03-05T14:30:00', N'1430' )",
				HanaSqlHelper.getInstance().buildInsertStatement("SBODEMOUS", "STMP", PersistentHelper.initEntityFields(Stamp.class), stamp, true, false).get(0));
		assertEquals("INSERT INTO [SBODEMOUS]..[STMP] ([StampDate], [StampTime]  ) VALUES (N'2024-03-05T14:30:00', N'1430' )",
				SqlServerHelper.getInstance().buildInsertStatement("SBODEMOUS", "STMP", PersistentHelper.initEntityFields(Stamp.class), stamp, true, false).get(0));
	}
}
