/*
 * Base of the Tomcat 9 session managers that keep sessions in a store instead of memory. A session
 * is read from the store by findSession and written by save, which SessionPersistValve calls after
 * each request through afterRequest. The thread-locals hold, for the session the current request
 * found or created, whether it is in the store and the metadata of its last save. Subclasses give
 * the store (save, loadSessionDataFromStorage, add, remove) and their own doInit/doDestroy steps.
 */
package com.sap.b1.sld.catalina.session;

import java.io.IOException;
import java.util.Collections;
import java.util.EnumSet;

import org.apache.catalina.LifecycleException;
import org.apache.catalina.LifecycleState;
import org.apache.catalina.Loader;
import org.apache.catalina.Session;
import org.apache.catalina.connector.Request;
import org.apache.catalina.session.ManagerBase;
import org.apache.catalina.session.StandardSession;

public abstract class SessionManagerBase extends ManagerBase {

    protected ThreadLocal<Boolean> currentSessionIsPersisted = new ThreadLocal<Boolean>();
    protected ThreadLocal<SessionSerializationMetadata> currentSessionSerializationMetadata = new ThreadLocal<SessionSerializationMetadata>();
    protected Serializer serializer;
    private EnumSet<SessionPersistPolicy> sessionPersistPolicies = EnumSet.of(SessionPersistPolicy.DEFAULT);

    public abstract void save(Session session, boolean forceSave) throws IOException;

    public abstract byte[] loadSessionDataFromStorage(String id) throws IOException;

    protected void doInit() throws LifecycleException {
    }

    protected void doDestroy() throws LifecycleException {
    }

    @Override
    protected void initInternal() throws LifecycleException {
        super.initInternal();
        doInit();
    }

    @Override
    protected void startInternal() throws LifecycleException {
        super.startInternal();
        try {
            serializer = (Serializer) Class.forName(SerializerFactory.getDefaultSerializerStrategy()).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new LifecycleException(e);
        }
        Loader loader = getContext().getLoader();
        serializer.setClassLoader(loader == null ? null : loader.getClassLoader());
        setState(LifecycleState.STARTING);
    }

    @Override
    protected void stopInternal() throws LifecycleException {
        setState(LifecycleState.STOPPING);
        super.stopInternal();
    }

    @Override
    protected void destroyInternal() throws LifecycleException {
        doDestroy();
        super.destroyInternal();
    }

    /** Comma-separated names of SessionPersistPolicy; DEFAULT always stays in. */
    public void setSessionPersistPolicies(String policies) {
        EnumSet<SessionPersistPolicy> set = EnumSet.of(SessionPersistPolicy.DEFAULT);
        for (String name : policies.split(",")) {
            set.add(SessionPersistPolicy.valueOf(name.trim().toUpperCase()));
        }
        sessionPersistPolicies = set;
    }

    /** Sessions live in the store only: nothing to load or unload at start and stop. */
    @Override
    public void load() {
    }

    @Override
    public void unload() {
    }

    @Override
    protected StandardSession getNewSession() {
        return new CustomTomcatSession(this);
    }

    /** The session with this id as last saved, or null if the store has none. */
    @Override
    public Session findSession(String id) throws IOException {
        byte[] data = id == null ? null : loadSessionDataFromStorage(id);
        if (data == null) {
            return null;
        }
        CustomTomcatSession session = (CustomTomcatSession) createEmptySession();
        SessionSerializationMetadata metadata = new SessionSerializationMetadata();
        try {
            serializer.deserializeInto(data, session, metadata);
        } catch (ClassNotFoundException e) {
            throw new IOException(e);
        }
        session.setNew(false);
        session.resetDirtyTracking();
        currentSessionIsPersisted.set(true);
        currentSessionSerializationMetadata.set(metadata);
        return session;
    }

    /** Saves the session this request found or created, if it is still valid, and forgets it. */
    public void afterRequest(Request request) throws IOException {
        try {
            if (currentSessionSerializationMetadata.get() != null) {
                Session session = request.getSessionInternal(false);
                if (session != null && session.isValid()) {
                    save(session, sessionPersistPolicies.contains(SessionPersistPolicy.ALWAYS_SAVE_AFTER_REQUEST));
                }
            }
        } finally {
            currentSessionIsPersisted.remove();
            currentSessionSerializationMetadata.remove();
        }
    }

    /** The context's session timeout in seconds (Tomcat 9's Manager has none of its own). */
    public int getMaxInactiveInterval() {
        return getContext().getSessionTimeout() * 60;
    }

    protected String sessionIdWithJvmRoute(String sessionId, String jvmRoute) {
        if (jvmRoute == null || sessionId.endsWith('.' + jvmRoute)) {
            return sessionId;
        }
        return sessionId + '.' + jvmRoute;
    }

    protected String getSessionContent(CustomTomcatSession session) {
        StringBuilder content = new StringBuilder("Session ").append(session.getIdInternal()).append(':');
        for (String name : Collections.list(session.getAttributeNames())) {
            content.append(' ').append(name).append('=').append(session.getAttribute(name));
        }
        return content.toString();
    }
}
