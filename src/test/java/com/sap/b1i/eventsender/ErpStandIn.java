/*
 * Sets up the ERP's tables on a local PostgreSQL and runs the event sender's programs in folders
 * of their own. createDatabase makes the role and a fresh database, loads the schema script and
 * adds each company; event, sql and query then work on that database as user b1i_es, each call
 * with a new JDBC connection. folder and start prepare a working directory and launch a main class
 * there with the test's class path, and await polls a Check until it holds or time runs out.
 */
package com.sap.b1i.eventsender;

import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Test support: the ERP's tables on PostgreSQL (database b1i_es, reached as user b1i_es) and runs of the event sender's programs in their own folder. */
public class ErpStandIn {
	/**
	 * No password: the local server must let b1i_es log in without one.
	 */
	static final String URL = "jdbc:postgresql://127.0.0.1:5432/b1i_es?user=b1i_es";

	/**
	 * Connects as postgres, creates the role only if missing because CREATE ROLE has no IF NOT
	 * EXISTS, and drops the database with FORCE so open sessions do not block the drop.
	 */
	public static void createDatabase(String... companies) throws Exception {
		try (Connection c = DriverManager.getConnection("jdbc:postgresql://127.0.0.1:5432/postgres?user=postgres"); Statement s = c.createStatement()) {
			s.execute("DO $$BEGIN IF NOT EXISTS (SELECT 1 FROM pg_roles WHERE rolname='b1i_es') THEN CREATE ROLE b1i_es LOGIN SUPERUSER; END IF; END$$");
			s.execute("DROP DATABASE IF EXISTS b1i_es WITH (FORCE)");
			s.execute("CREATE DATABASE b1i_es OWNER b1i_es");
		}
		// Loads the common schema and its config row before any company is added.
		sql(resource("erp/hana-erp-schema.sql"), "INSERT INTO \"SBOCOMMON\".\"SCFG\" VALUES (1000190, 'N')");
		for (String company : companies) {
			addCompany(company);
		}
	}

	public static void addCompany(String company) throws Exception {
		// The company script carries %compdb% wherever the company's schema name goes; the company
		// is then registered and gets an ESEnabled flag of 'N' and two users.
		sql(resource("erp/hana-erp-company.sql").replace("%compdb%", company),
				"INSERT INTO \"SBOCOMMON\".\"SRGC\" VALUES ('" + company + "', '" + company + "', 1000190)",
				"INSERT INTO \"" + company + "\".\"CINF\" VALUES ('" + company + "', 'N')",
				"INSERT INTO \"" + company + "\".\"OUSR\" VALUES (1, 'manager', 'Y'), (2, 'batch', 'Y')");
	}

	public static void event(String sourceDb, String objectType, String transType, String keyName, String keyValue, String user) throws Exception {
		// Writes one event row with a single key field; the values are joined straight into the
		// SQL text.
		sql("INSERT INTO \"SBOCOMMON\".\"SEVT\" (\"SourceDB\", \"ObjectType\", \"TransType\", \"FieldsInKe\", \"FieldNames\", \"FieldValue\", \"UserID\") VALUES ('"
				+ sourceDb + "', '" + objectType + "', '" + transType + "', 1, '" + keyName + "', '" + keyValue + "', '" + user + "')");
	}

	public static void sql(String... statements) throws Exception {
		// All statements run on one connection with JDBC's default auto-commit, so each one is
		// committed on its own.
		try (Connection c = DriverManager.getConnection(URL); Statement s = c.createStatement()) {
			for (String statement : statements) {
				s.execute(statement);
			}
		}
	}

	public static List<String> query(String sql) throws Exception {
		List<String> rows = new ArrayList<String>();
		try (Connection c = DriverManager.getConnection(URL); Statement s = c.createStatement(); ResultSet rs = s.executeQuery(sql)) {
			while (rs.next()) {
				StringBuilder row = new StringBuilder();
				for (int i = 1; i <= rs.getMetaData().getColumnCount(); i++) {
					// Columns are joined with '|', and a SQL NULL shows up as "null", so a row of
					// (2, 'Y') compares as "2|Y".
					row.append(i > 1 ? "|" : "").append(rs.getString(i));
				}
				rows.add(row.toString());
			}
		}
		return rows;
	}

	public static String resource(String name) throws Exception {
		try (InputStream in = ErpStandIn.class.getClassLoader().getResourceAsStream(name)) {
			return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
	}

	/** A folder with the defaults and the logging settings, as the programs expect in their working directory. */
	public static Path folder(String name) throws Exception {
		Path dir = Files.createTempDirectory(name);
		Files.writeString(dir.resolve("defaultvalue.properties"), resource("defaultvalue.properties"));
		Files.writeString(dir.resolve("eventsenderlog.properties"), resource("eventsenderlog.properties"));
		return dir;
	}

	public static Process start(Path dir, String... mainAndArgs) throws Exception {
		return start(dir, new java.util.HashMap<String, String>(), mainAndArgs);
	}

	public static String classPath() {
		// Maven Surefire sets surefire.test.class.path; otherwise the JVM's own class path is
		// used.
		return System.getProperty("surefire.test.class.path", System.getProperty("java.class.path"));
	}

	public static Process start(Path dir, java.util.Map<String, String> env, String... mainAndArgs) throws Exception {
		List<String> cmd = new ArrayList<String>(Arrays.asList(System.getProperty("java.home") + "/bin/java", "-cp", classPath()));
		cmd.addAll(Arrays.asList(mainAndArgs));
		ProcessBuilder pb = new ProcessBuilder(cmd);
		// The given variables are added to the inherited environment, replacing any with the same
		// name.
		pb.environment().putAll(env);
		return pb.directory(dir.toFile()).redirectErrorStream(true)
				.redirectOutput(dir.resolve("out.txt").toFile()).start();
	}

	public static boolean await(long millis, Check check) throws Exception {
		// Checks every 300 ms until the deadline, then once more, so a condition met at the very
		// end still counts; with 0 ms it checks exactly once.
		for (long end = System.currentTimeMillis() + millis; System.currentTimeMillis() < end; Thread.sleep(300)) {
			if (check.ok()) {
				return true;
			}
		}
		return check.ok();
	}

	public interface Check {
		boolean ok() throws Exception;
	}

	public static String read(Path file) throws Exception {
		// A missing file reads as "", so a check can run before the program has written it.
		return new File(file.toString()).exists() ? Files.readString(file) : "";
	}
}
