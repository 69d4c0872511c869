package com.sap.b1i.xcellerator;

import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import com.sap.b1i.bizprocessor.BizProcMessage;
import com.sap.b1i.coordservice.LockClient;
import com.sap.b1i.dblayer.DBLayer;

import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.List;

/** A database queue on the PostgreSQL database b1i_dbq, made with the shipped DDL, and the callback that hands it out. */
public final class DBQueues {
	private static final String URL = "jdbc:postgresql://127.0.0.1:5432/";
	private static DBLayer.DBConnection conn;

	/** Empty DBQSTREAMS/DBQITEMS tables and a queue on a new connection. */
	public static DBQueue open() throws Exception {
		if (conn != null)
			conn.dispose();
		try (Connection c = DriverManager.getConnection(URL + "postgres", "postgres", ""); Statement s = c.createStatement();
				ResultSet r = s.executeQuery("SELECT 1 FROM pg_database WHERE datname = 'b1i_dbq'")) {
			if (!r.next())
				s.executeUpdate("CREATE DATABASE b1i_dbq");
		}
		List<String> ddl = Files.readAllLines(Path.of("tomcat/webapps/B1iXcellerator/dbinit/010.pgs.all.c.sql"));
		try (Connection c = DriverManager.getConnection(URL + "b1i_dbq", "postgres", ""); Statement s = c.createStatement()) {
			s.executeUpdate("DROP TABLE IF EXISTS DBQSTREAMS, DBQITEMS");
			for (String l : ddl.subList(1, ddl.size()))
				s.executeUpdate(l.replace("%DBOWNER%", "public"));
		}
		DBLayer.registerRDBMS("org.postgresql.Driver", URL + "b1i_dbq", "", "postgres", "");
		conn = DBLayer.getDBConnection();
		return new DBQueue(conn);
	}

	/** The server's callback, its work resource giving out the queue. */
	public static AdapterCallback callback(DBQueue q) throws Exception {
		AdapterCallback cb = mock(AdapterCallback.class);
		IPOWorkResource wRes = mock(IPOWorkResource.class);
		when(cb.getIPOWorkResource()).thenReturn(wRes);
		when(wRes.getDBQueue()).thenReturn(q);
		return cb;
	}

	/** Runs one job on the queue, ended by commit or rollback as the server does. */
	public static void job(DBQueue q, boolean commit, Step step) throws Exception {
		String id = "job" + System.nanoTime();
		q.startSequence(id);
		try {
			step.run();
		} catch (Exception ex) {
			commit = false;
			throw ex;
		} finally {
			q.endSequence(commit);
			LockClient.getJobIDLockObject(id).releaseJobLocks();
			if (commit)
				conn.Commit();
			else
				conn.Rollback();
		}
	}

	/** Writes a message at the end of a stream in its own job. */
	public static void put(DBQueue q, String queue, String stream, String xml) throws Exception {
		job(q, true, () -> q.put(queue, stream, new XclMessage(new BizProcMessage(xml.getBytes("UTF-8"), "xml"), true), "i1", "t-" + xml));
	}

	public interface Step {
		void run() throws Exception;
	}
}
