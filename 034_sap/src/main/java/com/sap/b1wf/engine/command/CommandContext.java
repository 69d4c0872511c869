/*
 * Holds per-command state that CommandExecutor publishes through Context: an entity cache,
 * persistence sessions opened lazily and cached per session class, and a stack of ExecutionService
 * objects. Each execution builds a fresh context, so sessions and services last only for that
 * command.
 */
package com.sap.b1wf.engine.command;

import com.sap.b1wf.engine.B1WFEngine;
import com.sap.b1wf.engine.entity.PersistentObject;
import com.sap.b1wf.engine.entity.cache.PersistentCache;
import com.sap.b1wf.engine.enumeration.DatabaseTypeEnum;
import com.sap.b1wf.engine.persistent.DISession;
import com.sap.b1wf.engine.persistent.DISessionFactory;
import com.sap.b1wf.engine.persistent.HanaSession;
import com.sap.b1wf.engine.persistent.PersistentManager;
import com.sap.b1wf.engine.persistent.PersistentSession;
import com.sap.b1wf.engine.persistent.PersistentSessionFactory;
import com.sap.b1wf.engine.persistent.SqlServerSession;
import com.sap.b1wf.engine.service.ExecutionService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public final class CommandContext {
	// command
	private Command<?> command;
	// persistent cache
	private PersistentCache persistentCache = new PersistentCache();
	// opened sessions per session type
	private Map<Class<? extends PersistentSession>, List<PersistentSession>> namedSessions = new HashMap<Class<? extends PersistentSession>, List<PersistentSession>>();
	// mutex
	private final Object mutex = new Object();
	
	public CommandContext() {}

	public CommandContext(Command<?> command) {
		this.command = command;
	}
	
	public PersistentCache getPersistentCache() {
		return this.persistentCache;
	}
	
	/**
	 * Gets the default <code>PersistentSession</code> to the database
	 * on which the engine operates.
	 * @return default persistent session
	 */
	public PersistentSession getDefaultPersistentSession() {
		// Opens the default session type once and reuses it; if getSession yields null, a new
		// DISession is built on each call rather than cached.
		PersistentSession session = getSession(PersistentManager.getDefaultSessionType());
		return (null == session)? new DISession(new DISessionFactory()) : session;
	}
	
	/**
	 * Keeps one session per session class: the first call asks PersistentManager for the factory,
	 * opens a session and stores it, and later calls return that same session. A class with no
	 * factory throws RuntimeException.
	 */
	private PersistentSession getSession(Class<? extends PersistentSession> clz) {
		List<PersistentSession> sessions = namedSessions.get(clz);
		if (null != sessions && sessions.size() > 0) {
			return sessions.get(0);
		}
		
		PersistentSessionFactory factory = PersistentManager.getSessionFactory(clz);
		if (null == factory)
			throw new RuntimeException("no session factory configured for " + clz.getName());
		
		PersistentSession session = factory.openSession();
		List<PersistentSession> sessionslist = new ArrayList<PersistentSession>();
		sessionslist.add(session);
		namedSessions.put(clz, sessionslist);
		return session;
	}
	
	/**
	 * Gets the <code>PersistentSession</code> for the specified
	 * persistent entity class.
	 * @param clz: entity class
	 * @return session for the entity class
	 */
	public PersistentSession getPersistentSession(Class<? extends PersistentObject> clz) {
		// Exact class match against the engine's non-DI list, so a subclass of a listed entity
		// falls through to the default session; any database type other than HANA selects
		// SqlServerSession.
		if (B1WFEngine.getInstance().getConfig().getNonDIEntities().contains(clz)) {
			if (DatabaseTypeEnum.dst_HANADB == B1WFEngine.getInstance().getConfig().getDbType()) {
				return getSession(HanaSession.class);
			} else {
				return getSession(SqlServerSession.class);
			}
		}
		else {
			return getDefaultPersistentSession();
		}
	}
	
	private LinkedList<ExecutionService> executionServices = new LinkedList<ExecutionService>();
	
	/**
	 * Creates the first service on demand and then returns the top of the stack without removing
	 * it.
	 */
	public ExecutionService getExecutionService() {
		if (executionServices.size() <= 0) {
			synchronized (mutex) {
				executionServices.push(new ExecutionService());
			}
		}
		return executionServices.peek();
	}

	public void pushExecutionService() {
		synchronized (mutex) {
			executionServices.push(new ExecutionService());
		}
	}

	public void pollExecutionService() {
		synchronized (mutex) {
			// Removes the most recently pushed service, since push and poll both work at the head;
			// on an empty stack poll just returns null.
			executionServices.poll();
		}
	}
}
