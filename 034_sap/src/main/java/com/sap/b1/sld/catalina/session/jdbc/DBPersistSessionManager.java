/*
 * Tomcat session manager that stores sessions in a database table through DBPersistSessionService.
 * It keeps the request thread's session, its id, a persisted flag and serialization metadata in
 * thread-locals. createSession builds a session and inserts it at once. save rewrites the session
 * only when something changed, judged partly by attribute hashes kept in the metadata, and remove
 * deletes the row. Init passes the JNDI context to ConnectionManager and starts a cleanup handler
 * that purges inactive rows, and destroy stops it.
 */
package com.sap.b1.sld.catalina.session.jdbc;

import com.sap.b1.sld.catalina.session.CustomTomcatSession;
import com.sap.b1.sld.catalina.session.SessionManagerBase;
import com.sap.b1.sld.catalina.session.SessionPersistPolicy;
import com.sap.b1.sld.catalina.session.SessionSerializationMetadata;

import java.io.IOException;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;

import org.apache.catalina.LifecycleException;
import org.apache.catalina.Session;
import org.apache.juli.logging.Log;
import org.apache.juli.logging.LogFactory;

/**
 * Session Manager that uses database store to store and retrieve session data.
 * 
 */

public class DBPersistSessionManager extends SessionManagerBase {

    private static final Log logger = LogFactory.getLog(DBPersistSessionManager.class);

    /**
     * Per-thread state, so each request thread sees only the session it handled. The
     * persisted-flag and metadata thread-locals are inherited from SessionManagerBase.
     */
    protected ThreadLocal<Session> currentSession = new ThreadLocal<Session>();
    protected ThreadLocal<String> currentSessionId = new ThreadLocal<String>();
    private Context ctx = null;

    protected static String name = "DBPersistSessionManager";
    private DBPersistSessionService persistentService = new DBPersistSessionService();
    /**
     * One cleanup handler per manager, so doDestroy stops only this manager's cleanup task.
     */
    private SessionCleanupHandler sessionCleanup = new SessionCleanupHandler();

    private String sessionTimeout;
    /**
     * Read only in doInit, where it is passed on with minutes as its unit. When it is null,
     * setMaxInactiveInterval is not called.
     */
    private String sessionCleanupTaskInterval;



    /**
     * Order matters. The JNDI context must exist before initializePersistentService hands it to
     * ConnectionManager. The service must also be set on the cleanup handler before that handler
     * starts.
     */
    @Override
    protected void doInit() throws LifecycleException {
        initializeJNDIContext();
        initializePersistentService();
        initializeSessionCleanupHandler();

        //Save sessions only on change
        setSessionPersistPolicies(SessionPersistPolicy.SAVE_ON_CHANGE.name());
    }

    @Override
    protected void doDestroy() throws LifecycleException {
        sessionCleanup.doStop();
    }

    /**
     * Create a new {@code Session} or use the requested session id if non-null
     * 
     * @param requestedSessionId Requested session ID if one will be checked, else null
     * @return A session
     */
    public Session createSession(final String requestedSessionId) {
        CustomTomcatSession session = null;
        String sessionId = null;
        String jvmRoute = getJvmRoute();

        // The requested id, or a newly generated one, is combined with the JVM route. A
        // client-supplied id is used as given.
        if (null != requestedSessionId) {
            sessionId = sessionIdWithJvmRoute(requestedSessionId, jvmRoute);
        } else {
            sessionId = sessionIdWithJvmRoute(generateSessionId(), jvmRoute);
        }

        // initialize the session
        final SessionSerializationMetadata metadata = new SessionSerializationMetadata();
        // session stays null, and null is returned, only if sessionIdWithJvmRoute produced no id.
        if (null != sessionId) {
            session = (CustomTomcatSession)createEmptySession();
            session.setNew(true);
            session.setValid(true);
            session.setCreationTime(System.currentTimeMillis());
            session.setMaxInactiveInterval(getMaxInactiveInterval());
            session.setId(sessionId);
            session.tellNew();
        }

        // grab the session and serialization metadata from ThreadLocal and persist it
        currentSession.set(session);
        currentSessionId.set(sessionId);
        // The flag stays false even though the row is inserted below. Because of this, the first
        // save on this thread always writes the session.
        currentSessionIsPersisted.set(false);
        currentSessionSerializationMetadata.set(metadata);
        if (null != session) {
            try {
                // Inserting at creation lets later saves use UPDATE. If serialization or the
                // insert fails, the session and id thread-locals are cleared and null is returned.
                final byte[] sessionData = serializer.serializeFrom(session, metadata);
                persistentService.createSession(sessionId, sessionData);
            } catch (final Exception ex) {
                logger.error("Error saving newly created session: " + ex.getMessage());
                currentSession.set(null);
                currentSessionId.set(null);
                session = null;
            }
        }

        return session;
    }

    @Override
    public void add(final Session session) {
        // Inserts a row using the metadata already stored for this thread. Serialization or insert
        // failures propagate as RuntimeException.
        CustomTomcatSession customSession = (CustomTomcatSession)session;
        final SessionSerializationMetadata metadata = currentSessionSerializationMetadata.get();
        try {
            final byte[] sessionData = serializer.serializeFrom(customSession, metadata);
            persistentService.createSession(customSession.getId(), sessionData);
        } catch (final Exception ex) {
            logger.warn("Unable to add to session manager store: " + ex.getMessage());
            throw new RuntimeException("Unable to add to session manager store.", ex);
        }
    }

    @Override
    public byte[] loadSessionDataFromStorage(final String id) throws IOException {
        // Returns null when no row matches the id.
        return persistentService.loadSession(id);
    }

    @Override
    public void remove(final Session session, final boolean update) {
        CustomTomcatSession customSession = (CustomTomcatSession)session;
        // The update flag is ignored and the row is always deleted. Database errors surface as
        // RuntimeException.
        persistentService.removeSession(customSession); //Ignore update,
    }

    private void initializePersistentService() {
        // ctx is non-null after a successful initializeJNDIContext, so from then on
        // ConnectionManager takes connections from the JNDI datasource.
        if(ctx != null)
            ConnectionManager.setInitialContext(ctx);
    }

    private void initializeSessionCleanupHandler() {
        if (sessionCleanupTaskInterval != null)
            sessionCleanup.setMaxInactiveInterval(sessionCleanupTaskInterval, TimeUnit.MINUTES);

        sessionCleanup.setDBPersistentSessionService(persistentService);
        sessionCleanup.doStart();
    }

    /**
     * A failed InitialContext aborts init with LifecycleException, so the cleanup handler is never
     * started.
     */
    private void initializeJNDIContext() throws LifecycleException {
        try {
            ctx = new InitialContext();
        } catch (NamingException e) {
            logger.error("Error on initializing JDNI Context");
            throw new LifecycleException(e);
        }
    }

    public String getSessionTimeout() {
        return sessionTimeout;
    }

    public void setSessionTimeout(String sessionTimeout) {
        this.sessionTimeout = sessionTimeout;
    }

    public String getSessionCleanupTaskInterval() {
        return sessionCleanupTaskInterval;
    }

    public void setSessionCleanupTaskInterval(String sessionCleanupTaskInterval) {
        this.sessionCleanupTaskInterval = sessionCleanupTaskInterval;
    }


    /**
     * The test short-circuits. attributesHashFrom runs inside the condition only when the session
     * is not forced, not dirty and already persisted on this thread. Example: a request that only
     * reads attributes of a session saved earlier on this thread yields an equal hash, so nothing
     * is written.
     */
    @Override
    public void save(Session session, final boolean forceSave) throws IOException {

        if (logger.isDebugEnabled()) {
            logger.debug("Saving session " + session + " into Redis");
        }
        CustomTomcatSession customSession = (CustomTomcatSession)session;

        if (logger.isDebugEnabled()) {
            logger.debug(getSessionContent(customSession));
        }
        Boolean isCurrentSessionPersisted;
        // The baseline hash recorded by the last successful save on this thread.
        byte[] originalSessionAttributesHash = currentSessionSerializationMetadata.get().getSessionAttributesHash();
        byte[] sessionAttributesHash = null;
        //Save the session in following condition:
        // 1. forceSave = true
        // 2. session is dirty
        // 3. null == isCurrentSessionPersisted || !isCurrentSessionPersisted:
        // 4. session attribute's calculated hash code is different with the original one
        if (forceSave
                || customSession.isDirty()
                || null == (isCurrentSessionPersisted = currentSessionIsPersisted.get())
                || !isCurrentSessionPersisted
                || !Arrays.equals(originalSessionAttributesHash, sessionAttributesHash =
                    serializer.attributesHashFrom(customSession))) {

            if (logger.isDebugEnabled()) {
                logger.debug("Save was determined to be necessary for session: "
                        + customSession);
            }
            // Reached when an earlier clause triggered the save, so the hash was never computed in
            // the condition.
            if (null == sessionAttributesHash) {
                sessionAttributesHash = serializer.attributesHashFrom(customSession);
            }

            // The new metadata holds the hash being written. Storing it in the thread-local below
            // makes it the baseline for the next save on this thread.
            SessionSerializationMetadata updatedSerializationMetadata = new SessionSerializationMetadata();
            updatedSerializationMetadata.setSessionAttributesHash(sessionAttributesHash);

            final byte[] data = serializer.serializeFrom(customSession, updatedSerializationMetadata);
            // The session's last accessed time is written as lastActiveTime, the column that the
            // inactivity delete compares against.
            persistentService.saveSession(customSession.getId(), data, customSession.getLastAccessedTime());
            // Dirty tracking is reset only after saveSession returns. A failed write throws before
            // this line, so the session stays dirty.
            customSession.resetDirtyTracking();
            currentSessionSerializationMetadata.set(updatedSerializationMetadata);
            currentSessionIsPersisted.set(true);
        } else {
            if (logger.isDebugEnabled()) {
                logger.info("Save was determined to be unnecessary for session: "
                        + customSession);
            }
        }

    }

}
