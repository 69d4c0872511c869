package com.sap.b1i.xcl_wsao;

import com.sap.b1i.utilities.PackageLogger;
import com.sap.b1i.xcellerator.ActiveListenerHandler;
import com.sap.b1i.xcellerator.AdapterProperties;
import com.sap.b1i.xcellerator.ListenerCallback;
import com.sap.b1i.xcellerator.XcelleratorException;

import java.util.logging.Logger;

/**
 * Listener part of the adapter.
 * 
 * Nothing listens: the SOAP calls come through WSARListener, which triggers a WSAO step
 * through this callback when no WSAR step is deployed.
 */
public class WSAOListener implements ActiveListenerHandler {
	private static ListenerCallback cb = null;
	private static Logger logger = PackageLogger.getLogger("com.sap.b1i.xcellerator", "XcelleratorMsgs");

	@Override
	public void afterCreate(AdapterProperties glbSettings, ListenerCallback cb) throws XcelleratorException {
		synchronized (logger) {
			WSAOListener.cb = cb;
		}
	}

	public static ListenerCallback callback() {
		synchronized (logger) {
			return cb;
		}
	}

	@Override
	public void mustDestroy() throws XcelleratorException {
		synchronized (logger) {
			cb = null;
		}
	}

	@Override
	public String[] getGroupListenerCriteria() {
		return null;
	}

	@Override
	public void createGroupListener(AdapterProperties grpProps) throws XcelleratorException {
	}

	@Override
	public void destroyGroupListener(AdapterProperties grpProps) throws XcelleratorException {
	}
}
