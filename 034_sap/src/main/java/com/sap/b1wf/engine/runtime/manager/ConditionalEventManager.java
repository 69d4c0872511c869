/*
 * Single shared holder of one conditional-event monitor thread, built with the engine's command
 * executor. startMonitor creates the thread if absent and starts it. stopMonitor quits the thread
 * and drops it, so the next start makes a fresh one.
 */
package com.sap.b1wf.engine.runtime.manager;

import com.sap.b1wf.engine.B1WFEngine;
import com.sap.b1wf.engine.threads.ConditionalEventThread;

public final class ConditionalEventManager {	

	private static ConditionalEventManager instance;
	
	private ConditionalEventThread conditionalEventThread;
	
	private ConditionalEventManager() {
		
	}
	
	public static ConditionalEventManager getInstance() {
		if (null == instance) {
			instance = new ConditionalEventManager();
		}
		return instance;
	}
	
	public void startMonitor() {
		if (null == conditionalEventThread) {
			conditionalEventThread = new ConditionalEventThread(B1WFEngine.getInstance().getConfig().getCommandExecutor());
		}
		conditionalEventThread.start();
	}
	
	public void stopMonitor() {
		if (null != conditionalEventThread) {
			conditionalEventThread.quit();
			conditionalEventThread = null;
		}
	}
	
	
}
