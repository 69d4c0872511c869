/* Stand-in for the IDoc library's JCoIDocServer: registers its program ID at the Backend's gateway and takes inbound calls and IDocs. */
package com.sap.conn.idoc.jco;

import com.sap.conn.idoc.IDocRepository;
import com.sap.conn.jco.Backend;
import com.sap.conn.jco.JCoException;
import com.sap.conn.jco.JCoRepository;
import com.sap.conn.jco.server.JCoServerRequestHandlerFactory;
import com.sap.conn.jco.server.JCoServerState;
import com.sap.conn.jco.server.JCoServerTIDHandler;

import java.util.Properties;

public class JCoIDocServer {
	private final Properties properties;
	private JCoRepository repository;
	private IDocRepository idocRepository;
	private JCoServerRequestHandlerFactory callHandlerFactory;
	private JCoIDocHandlerFactory idocHandlerFactory;
	private JCoServerTIDHandler tidHandler;
	private volatile JCoServerState state = JCoServerState.STOPPED;

	/**
	 * In the IDoc library JCoIDocServer is an interface handed out by JCoIDoc.getServer; this stub
	 * is a class whose public constructor keeps its own copy of the properties.
	 */
	public JCoIDocServer(Properties properties) {
		this.properties = (Properties) properties.clone();
	}

	public Properties getProperties() { return properties; }
	public JCoRepository getRepository() { return repository; }
	public void setRepository(JCoRepository repository) { this.repository = repository; }
	public IDocRepository getIDocRepository() { return idocRepository; }
	public void setIDocRepository(IDocRepository idocRepository) { this.idocRepository = idocRepository; }
	public JCoServerRequestHandlerFactory getCallHandlerFactory() { return callHandlerFactory; }
	public void setCallHandlerFactory(JCoServerRequestHandlerFactory factory) { callHandlerFactory = factory; }
	public JCoIDocHandlerFactory getIDocHandlerFactory() { return idocHandlerFactory; }
	public void setIDocHandlerFactory(JCoIDocHandlerFactory factory) { idocHandlerFactory = factory; }
	public JCoServerTIDHandler getTIDHandler() { return tidHandler; }
	public void setTIDHandler(JCoServerTIDHandler handler) { tidHandler = handler; }
	public JCoServerState getState() { return state; }

	/** A gateway that refuses the registration leaves the server DEAD. */
	public synchronized void start() {
		state = JCoServerState.STARTED;
		try {
			Backend.register(this);
			state = JCoServerState.ALIVE;
		} catch (JCoException e) {
			state = JCoServerState.DEAD;
			throw new IllegalStateException(e.getMessage(), e);
		}
	}

	public synchronized void stop() {
		state = JCoServerState.STOPPING;
		Backend.unregister(this);
		state = JCoServerState.STOPPED;
	}
}
