/*
 * Stand-in for the ERP's workflow tables (SBOCOMMON and the company schema), which the ERP's installation makes and
 * which cannot be had here: made in their plainest form for the PostgreSQL behind the HANA stand-in.
 * Start: java -cp <classpath> erp.ErpTables <database>
 */
package erp;

import java.sql.Connection;
import java.sql.Statement;
import java.util.Arrays;
import java.util.List;

import com.sap.b1wf.engine.annotation.Field;
import com.sap.b1wf.engine.annotation.Table;
import com.sap.b1wf.engine.entity.PersistentObject;
import com.sap.b1wf.engine.entity.WFErrorEntity;
import com.sap.b1wf.engine.entity.bpmn.*;
import com.sap.b1wf.engine.entity.msg.B1MessageEntity;

/**
 * The ERP's workflow tables in their plainest form for the PostgreSQL behind the HANA stand-in,
 * made from the entity mappings: quoted upper-case schemas, numbers as BIGINT, the rest as TEXT;
 * a log table, in the company schema, holds the columns of every table that logs into it.
 */
public final class ErpTables {
	public static final List<Class<? extends PersistentObject>> ENTITIES = Arrays.asList(WFErrorEntity.class, TimerEntity.class,
			ExecutionEntity.class, B1TaskCandidate.class, DeploymentEntity.class, B1DataOutputEntity.class, TaskEntity.class,
			InstanceEntity.class, B1TaskEntity.class, EngineInfoEntity.class, TimerJobEntity.class, B1TaskNote.class,
			TemplateEntity.class, ProcessDefinitionEntity.class, ResourceEntity.class, B1DataInputEntity.class, B1MessageEntity.class);

	/**
	 * Makes the tables in the given PostgreSQL database of this machine (for the start command).
	 */
	public static void main(String[] args) throws Exception {
		try (Connection con = java.sql.DriverManager.getConnection("jdbc:postgresql://127.0.0.1:5432/" + args[0], "postgres", "")) {
			create(con, "SBOCOMMON", "SBODEMOUS");
		}
	}

	public static void create(Connection con, String commonDb, String companyDb) throws Exception {
		try (Statement st = con.createStatement()) {
			for (String schema : new String[] { commonDb, companyDb }) {
				st.execute("DROP SCHEMA IF EXISTS \"" + schema + "\" CASCADE");
				st.execute("CREATE SCHEMA \"" + schema + "\"");
			}
			for (Class<? extends PersistentObject> clz : ENTITIES) {
				Table t = clz.getAnnotation(Table.class);
				for (String table : t.logName().isEmpty() ? new String[] { t.name() } : new String[] { t.name(), t.logName() }) {
					String schema = "\"" + (t.common() && table.equals(t.name()) ? commonDb : companyDb) + "\".";
					st.execute("CREATE TABLE IF NOT EXISTS " + schema + "\"" + table + "\" ()");
					for (java.lang.reflect.Field f : clz.getDeclaredFields()) {
						Field a = f.getAnnotation(Field.class);
						if (null != a) {
							boolean number = f.getType() == Long.class || f.getType() == Integer.class || f.getType() == long.class || f.getType() == int.class;
							st.execute("ALTER TABLE " + schema + "\"" + table + "\" ADD COLUMN IF NOT EXISTS \"" + a.name() + "\" " + (number ? "BIGINT" : "TEXT"));
						}
					}
				}
			}
		}
	}
}
