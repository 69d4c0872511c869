package com.sap.b1.sld.catalina.session.jdbc;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.InputStream;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

import javax.naming.Context;
import javax.naming.OperationNotSupportedException;
import javax.naming.spi.InitialContextFactory;
import javax.sql.DataSource;

import org.apache.catalina.Session;
import org.apache.catalina.connector.Connector;
import org.apache.catalina.connector.Request;
import org.apache.catalina.core.StandardContext;
import org.apache.catalina.core.StandardEngine;
import org.apache.catalina.core.StandardHost;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class DBPersistSessionManagerTest {
    /**
     * The currentschema parameter names the SLDDATA schema that setUp rebuilds; the helpers below
     * query persistentSessions unqualified through this URL.
     */
    static final String URL = "jdbc:sap://127.0.0.1:5432/?databaseName=b1i_sess&currentschema=SLDDATA";
    /**
     * Every manager that start() made, so tearDown can stop and destroy each one. Its size also
     * numbers the next context path.
     */
    static final List<DBPersistSessionManager> managers = new ArrayList<DBPersistSessionManager>();

    /** JNDI with the data source java:comp/env/sld over the jdbc:sap: driver, as Tomcat gives it. */
    public static class Jndi implements InitialContextFactory {
        /**
         * Each call builds a new pair of proxies. The DataSource proxy answers every method by
         * opening a new connection, so each caller must close what it gets. The Context proxy
         * returns that data source only for lookup of java:comp/env/sld; any other method or name
         * throws OperationNotSupportedException.
         */
        public Context getInitialContext(Hashtable<?, ?> env) {
            DataSource sld = (DataSource) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {DataSource.class},
                    (p, m, a) -> DriverManager.getConnection(URL, "postgres", ""));
            return (Context) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {Context.class}, (p, m, a) -> {
                if (m.getName().equals("lookup") && "java:comp/env/sld".equals(a[0])) {
                    return sld;
                }
                throw new OperationNotSupportedException(m.getName());
            });
        }
    }

    @BeforeAll
    static void setUp() throws Exception {
        // Connects to the postgres database because b1i_sess may not exist yet. The database is
        // created only when the catalog query returns no row, so a rerun does not fail on CREATE
        // DATABASE.
        try (Connection pg = DriverManager.getConnection("jdbc:postgresql://127.0.0.1:5432/postgres", "postgres", "");
                Statement st = pg.createStatement()) {
            if (!st.executeQuery("SELECT 1 FROM pg_database WHERE datname = 'b1i_sess'").next()) {
                st.execute("CREATE DATABASE b1i_sess");
            }
        }
        // Registers the jdbc:sap: driver with DriverManager before the first such URL is opened,
        // whether here, in Jndi or in the helpers.
        Class.forName("com.sap.db.jdbc.Driver");
        try (Connection conn = DriverManager.getConnection("jdbc:sap://127.0.0.1:5432/?databaseName=b1i_sess", "postgres", "");
                Statement st = conn.createStatement();
                InputStream ddl = DBPersistSessionService.class.getResourceAsStream("persistentSessions.sql")) {
            // Dropping and recreating the schema gives each run empty tables. SET SCHEMA comes
            // before the DDL so that the script's tables are created in SLDDATA; the whole script
            // is run as one statement.
            st.execute("DROP SCHEMA IF EXISTS \"SLDDATA\" CASCADE");
            st.execute("CREATE SCHEMA \"SLDDATA\"");
            st.execute("SET SCHEMA SLDDATA");
            st.execute(new String(ddl.readAllBytes(), StandardCharsets.UTF_8));
        }
        // Set only after the schema exists, so any InitialContext created later, by a manager for
        // example, is served by Jndi.
        System.setProperty(Context.INITIAL_CONTEXT_FACTORY, Jndi.class.getName());
    }

    @AfterAll
    static void tearDown() throws Exception {
        // The factory property is cleared first; the managers are then stopped and destroyed in
        // the order they were started.
        System.clearProperty(Context.INITIAL_CONTEXT_FACTORY);
        for (DBPersistSessionManager manager : managers) {
            manager.stop();
            manager.destroy();
        }
    }

    /** A started manager of a new context, as after a Tomcat (re)start. */
    static DBPersistSessionManager start() throws Exception {
        // A new engine, host and context chain per call. The manager reaches the database only
        // through the context it is set on.
        StandardEngine engine = new StandardEngine();
        engine.setName("Catalina");
        StandardHost host = new StandardHost();
        host.setName("localhost");
        host.setParent(engine);
        StandardContext context = new StandardContext();
        // The path comes from the number of managers so far, so the first call gets /t0 and the
        // third /t2, and no two contexts share a path.
        context.setPath("/t" + managers.size());
        context.setName(context.getPath());
        context.setParent(host);
        DBPersistSessionManager manager = new DBPersistSessionManager();
        context.setManager(manager);
        // The manager is added only after start succeeds, so tearDown never stops a manager that
        // failed to start.
        manager.start();
        managers.add(manager);
        return manager;
    }

    /**
     * Returns null when the session has no row, which lets tests assert that a row was deleted.
     * Each call opens and closes its own connection.
     */
    static Long lastActiveTime(String id) throws Exception {
        try (Connection conn = DriverManager.getConnection(URL, "postgres", "");
                PreparedStatement ps = conn.prepareStatement("SELECT lastActiveTime FROM persistentSessions WHERE sessionId = ?")) {
            ps.setString(1, id);
            ResultSet rs = ps.executeQuery();
            return rs.next() ? rs.getLong(1) : null;
        }
    }

    /**
     * Asserting exactly one updated row makes a missing session fail here rather than leave the
     * following checks with nothing to read.
     */
    static void setLastActiveTime(String id, long time) throws Exception {
        try (Connection conn = DriverManager.getConnection(URL, "postgres", "");
                PreparedStatement ps = conn.prepareStatement("UPDATE persistentSessions SET lastActiveTime = ? WHERE sessionId = ?")) {
            ps.setLong(1, time);
            ps.setString(2, id);
            assertEquals(1, ps.executeUpdate());
        }
    }

    /**
     * createSession must write a row at once and use a default inactive interval of 1800 seconds.
     * A second started manager, standing for a restart, must then load the saved attribute into a
     * session that is valid and not new.
     */
    @Test
    void sessionOutlivesRestart() throws Exception {
        DBPersistSessionManager manager = start();
        Session session = manager.createSession(null);
        assertNotNull(lastActiveTime(session.getId()));
        assertEquals(1800, session.getMaxInactiveInterval());
        session.getSession().setAttribute("user", "alice");
        manager.save(session, false);

        Session loaded = start().findSession(session.getId());
        assertEquals("alice", loaded.getSession().getAttribute("user"));
        assertTrue(loaded.isValid());
        assertFalse(loaded.getSession().isNew());
    }

    /**
     * The row's time is forced to 5. A save(false) with no change must leave it at 5. After an
     * attribute is set, save(false) writes the session's last access time. Once the row is reset
     * to 5, save(true) writes the access time even though nothing changed.
     */
    @Test
    void savesOnlyWhatChanged() throws Exception {
        DBPersistSessionManager manager = start();
        Session session = manager.createSession(null);
        manager.save(session, false);
        String id = session.getId();
        Session loaded = manager.findSession(id);
        setLastActiveTime(id, 5);
        manager.save(loaded, false);
        assertEquals(5L, lastActiveTime(id));
        loaded.getSession().setAttribute("n", 1);
        manager.save(loaded, false);
        assertEquals(loaded.getLastAccessedTime(), lastActiveTime(id));
        setLastActiveTime(id, 5);
        manager.save(loaded, true);
        assertEquals(loaded.getLastAccessedTime(), lastActiveTime(id));
    }

    /**
     * With an interval of 1 second, the 1100 ms sleep passes it, so findSession returns an invalid
     * session and its row is gone. In the second part the idle row is backdated 120000 ms, twice
     * the 60000 passed to the service, so only that row is removed and the just-created one stays.
     */
    @Test
    void idleSessionsExpireAndTheirRowsGo() throws Exception {
        DBPersistSessionManager manager = start();
        Session session = manager.createSession(null);
        session.setMaxInactiveInterval(1);
        manager.save(session, false);
        Thread.sleep(1100);
        assertFalse(manager.findSession(session.getId()).isValid());
        assertNull(lastActiveTime(session.getId()));

        String idle = manager.createSession(null).getId();
        String active = manager.createSession(null).getId();
        setLastActiveTime(idle, System.currentTimeMillis() - 120000);
        new DBPersistSessionService().removeSessionByMaxInactiveInterval(60000);
        assertNull(lastActiveTime(idle));
        assertNotNull(lastActiveTime(active));
    }

    /**
     * An id that has no row and a null id both give null rather than an exception.
     */
    @Test
    void unknownSessionIdFindsNothing() throws Exception {
        DBPersistSessionManager manager = start();
        assertNull(manager.findSession("0123456789ABCDEF0123456789ABCDEF"));
        assertNull(manager.findSession(null));
    }

    /**
     * The request is mapped to the manager's context with an existing session id.
     * getSessionInternal(false) therefore finds that session without creating one, and after
     * afterRequest a newly started manager must see the attribute.
     */
    @Test
    void requestSavesItsSessionAfterwards() throws Exception {
        DBPersistSessionManager manager = start();
        String id = manager.createSession(null).getId();
        Request request = new Request(new Connector());
        request.getMappingData().context = manager.getContext();
        request.setRequestedSessionId(id);
        request.getSessionInternal(false).getSession().setAttribute("cart", "3 items");
        manager.afterRequest(request);
        assertEquals("3 items", start().findSession(id).getSession().getAttribute("cart"));
    }
}
