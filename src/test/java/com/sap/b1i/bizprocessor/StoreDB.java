package com.sap.b1i.bizprocessor;

import com.sap.b1i.dblayer.DBLayer;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import java.util.List;
import java.util.stream.Collectors;

/** Database b1i_bzs on the local PostgreSQL with the store's tables, created by the shipped DDL. */
final class StoreDB {
	private static final String URL = "jdbc:postgresql://127.0.0.1:5432/";

	static DBLayer.DBConnection connect() throws Exception {
		try (Connection c = DriverManager.getConnection(URL + "postgres", "postgres", "");
				Statement s = c.createStatement()) {
			if (!s.executeQuery("SELECT 1 FROM pg_database WHERE datname = 'b1i_bzs'").next())
				s.executeUpdate("CREATE DATABASE b1i_bzs");
		}
		DBLayer.registerRDBMS("org.postgresql.Driver", URL + "b1i_bzs", "", "postgres", "");
		DBLayer.DBConnection conn = DBLayer.getDBConnection();
		List<String> ddl;
		try (BufferedReader in = new BufferedReader(new InputStreamReader(StoreDB.class.getResourceAsStream(
				"/com/sap/b1i/bizprocessor/dbinit/000.pgs.all.c.sql"), StandardCharsets.UTF_8))) {
			ddl = in.lines().collect(Collectors.toList());
		}
		try (Statement s = conn.getConnection().createStatement()) {
			// as DBInit runs an SQL item: line 1 is the guard, the other lines run if it finds nothing
			if (!s.executeQuery(ddl.get(0)).next())
				for (String line : ddl.subList(1, ddl.size()))
					s.executeUpdate(line);
			s.executeUpdate("DELETE FROM bzs_key");
			s.executeUpdate("DELETE FROM bzs_doc");
		}
		conn.Commit();
		return conn;
	}
}
