package com.sap.b1i.coordservice;

import com.sap.b1i.utilities.DefaultedProperties;
import com.sap.b1i.utilities.PackageLogger;

import java.lang.management.ManagementFactory;
import java.util.logging.Logger;

/**
 * The coordination service: locks (LockClient) and shared spaces (MiniSpaceClient) for the jobs
 * of the server. It runs in this JVM; a coordination service on another host is not supported.
 */
public class CoordService {

	private static final Logger logger = PackageLogger.getLogger("com.sap.b1i.coordservice");
	private static String jvmID = null;
	/** Counts the starts of the service that dropped all locks and spaces. */
	static volatile int epoch = 0;
	/** Milliseconds waited for timeout -2. */
	static volatile long lockWait = 30000;

	/**
	 * Starts (or keeps running) the coordination service with the cos.* settings.
	 * @param keepState true: keep the locks and spaces of a service already running;
	 *                  false: start anew, dropping them (their holders see reConnected)
	 * @return false if the settings name a coordination service on another host
	 */
	public static boolean operate(DefaultedProperties props, boolean keepState) {
		String host = props.getStringProperty("cos.hostname");
		if (host.length() > 0 && !host.equals("localhost") && !host.equals("127.0.0.1") && !host.equals("::1")) {
			logger.severe("coordination service on host " + host + " is not supported; leave cos.hostname empty");
			return false;
		}
		String wait = props.getStringProperty("cos.lockwait");
		if (wait.length() > 0)
			lockWait = Long.parseLong(wait);
		if (!keepState) {
			LockClient.clear();
			MiniSpaceClient.clear();
			epoch++;
		}
		return true;
	}

	/** @return the ID of this JVM (process, host and start time) */
	public static synchronized String getJVMID() {
		if (jvmID == null)
			jvmID = ManagementFactory.getRuntimeMXBean().getName() + "/" + ManagementFactory.getRuntimeMXBean().getStartTime();
		return jvmID;
	}

	/** @return the end of a wait for the timeout: 0 no wait, -1 forever (Long.MAX_VALUE), -2 cos.lockwait, else milliseconds */
	static long deadline(int timeout) {
		long now = System.currentTimeMillis();
		if (timeout == -1)
			return Long.MAX_VALUE;
		return now + (timeout < -1 ? lockWait : timeout);
	}

	/** Waits on the monitor (held by the caller) until the deadline; false when it has passed. */
	static boolean await(Object monitor, long deadline) throws CoordServiceException {
		long rest = deadline == Long.MAX_VALUE ? 0 : deadline - System.currentTimeMillis();
		if (deadline != Long.MAX_VALUE && rest <= 0)
			return false;
		try {
			monitor.wait(rest);
		} catch (InterruptedException ex) {
			Thread.currentThread().interrupt();
			throw new CoordServiceException("interrupted while waiting", false);
		}
		return true;
	}
}
