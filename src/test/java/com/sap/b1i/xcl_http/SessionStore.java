package com.sap.b1i.xcl_http;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.Statement;

import com.sap.b1.sld.catalina.session.jdbc.DBPersistSessionService;

/** The session store that tomcat/conf/context.xml names: table persistentSessions in schema SLDDATA of the database b1i_sld. */
final class SessionStore {
	private static final String DB = "jdbc:postgresql://127.0.0.1:5432/";

	/** Creates the database, schema and table (the shipped DDL) where missing; a server started from tomcat/ needs them. */
	static void create() throws Exception {
		try (Connection c = DriverManager.getConnection(DB + "postgres", "postgres", ""); Statement s = c.createStatement()) {
			if (!s.executeQuery("SELECT 1 FROM pg_database WHERE datname = 'b1i_sld'").next())
				s.executeUpdate("CREATE DATABASE b1i_sld");
		}
		try (Connection c = DriverManager.getConnection(DB + "b1i_sld", "postgres", ""); Statement s = c.createStatement();
				InputStream ddl = DBPersistSessionService.class.getResourceAsStream("persistentSessions.sql")) {
			s.execute("CREATE SCHEMA IF NOT EXISTS \"SLDDATA\"");
			s.execute("SET search_path TO \"SLDDATA\"");
			if (!s.executeQuery("SELECT 1 FROM information_schema.tables WHERE table_schema = 'SLDDATA' AND table_name = 'persistentsessions'").next())
				s.execute(new String(ddl.readAllBytes(), StandardCharsets.UTF_8));
		}
	}

	static boolean hasRow(String sessionId) throws Exception {
		try (Connection c = DriverManager.getConnection(DB + "b1i_sld", "postgres", "");
				PreparedStatement ps = c.prepareStatement("SELECT 1 FROM \"SLDDATA\".persistentSessions WHERE sessionId = ?")) {
			ps.setString(1, sessionId);
			return ps.executeQuery().next();
		}
	}
}
