/*
 * Periodically deletes database-stored sessions that have been inactive longer than a configured
 * limit. The limit is kept in milliseconds and the schedule in minutes. The setters must run
 * before doStart, because doStart fixes the initial delay and the period when it schedules the
 * single repeating cleanup task. doStop cancels that task and shuts the shared executor down once
 * no started instance's task remains.
 */
package com.sap.b1.sld.catalina.session.jdbc;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import org.apache.juli.logging.Log;
import org.apache.juli.logging.LogFactory;

/**
 * Clean expired sessions from the Tomcat session database
 * 
 */
public class SessionCleanupHandler {

	private final static Log logger = LogFactory
			.getLog(SessionCleanupHandler.class);

	/**
	 * Static, so every instance shares this one worker thread, and their cleanup tasks run one
	 * after another on it.
	 */
	private static ScheduledExecutorService scheduledThreadPool = Executors
			.newScheduledThreadPool(1);

	private static int activeTasks = 0;

	private ScheduledFuture<?> cleanupTask;

	private static final int DEF_MAX_INACTIVEINTERVAL_MINUTES = 30;

	private static final int DEF_CLEANUP_INITIALDELAY_MINUTES = 30;

	private static final int DEF_CLEANUP_INTERVAL_MINUTES = 5;

	/**
	 * Kept in milliseconds, so the default is 30 * 60 * 1000 = 1,800,000.
	 */
	private int maxInactiveInterval = DEF_MAX_INACTIVEINTERVAL_MINUTES * 60 * 1000;

	private DBPersistSessionService persistentService;

	private int cleanupIntervalInMinute = DEF_CLEANUP_INTERVAL_MINUTES;

	private int cleanupInitialDelayInMinute = DEF_CLEANUP_INITIALDELAY_MINUTES;

	/**
	 * Set the DBPersistentService, which is used to access the session database
	 * table
	 * 
	 * @param persistentService
	 */
	public void setDBPersistentSessionService(
			DBPersistSessionService persistentService) {
		this.persistentService = persistentService;
	}

	/**
	 * Start to clean up the expired SESSIONS in SCHEDULE
	 */
	public void doStart() {
		// Failing here stops a task from being scheduled that would hit a missing service on every
		// run.
		if (persistentService == null) {
			throw new RuntimeException("DB persistent service is not set");
		}
		synchronized (SessionCleanupHandler.class) {
			// a manager started after another one's doStop (a context restarted in the same JVM) needs a new worker
			if (scheduledThreadPool.isShutdown()) {
				scheduledThreadPool = Executors.newScheduledThreadPool(1);
			}

			// With a fixed delay, each run starts cleanupIntervalInMinute after the previous run ends,
			// so runs never overlap even when a cleanup is slow.
			cleanupTask = scheduledThreadPool.scheduleWithFixedDelay(new Runnable() {
				@Override
				public void run() {
					logger.debug("Start to perform session cleanup task");
					persistentService
							.removeSessionByMaxInactiveInterval(maxInactiveInterval);
					logger.debug("Session cleanup task is completed");
				}
			}, cleanupInitialDelayInMinute, cleanupIntervalInMinute,
					TimeUnit.MINUTES);
			activeTasks++;
		}
	}

	/**
	 * Cancel this instance's cleanup task; the shared executor is stopped once no task remains
	 */
	public void doStop() {
		synchronized (SessionCleanupHandler.class) {
			if (cleanupTask != null) {
				cleanupTask.cancel(false);
				cleanupTask = null;
				if (--activeTasks == 0 && scheduledThreadPool != null) {
					scheduledThreadPool.shutdown();
				}
			}
		}
	}

	/**
	 * Returns -1 for null, empty or unparsable text, for example "abc", which is also logged.
	 * Callers treat any non-positive result as a reason to keep the current value.
	 */
	private int parseInt(String strValue) {
		if (strValue == null || strValue.isEmpty())
			return -1;

		try {
			return Integer.parseInt(strValue);
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
			return -1;
		}
	}

	/**
	 * Set the max inactive interval of the session
	 * 
	 * @param strInterval
	 * @param timeUnit
	 */
	public void setMaxInactiveInterval(String strInterval, TimeUnit timeUnit) {
		// Unparsable text becomes -1 and is then rejected by the interval check, so the field
		// keeps its value.
		int interval = parseInt(strInterval);
		setMaxInactiveInterval(interval, timeUnit);
	}

	/**
	 * Set the max inactive interval of the session
	 * 
	 * @param interval
	 * @param timeUnit
	 */
	public void setMaxInactiveInterval(int interval, TimeUnit timeUnit) {
		// A null unit or a non-positive interval leaves maxInactiveInterval as it was, which is
		// the default only if it was never set before.
		if (timeUnit == null) {
			logger.warn(String
					.format("Time unit is NULL; use default max inactive interval %s minutes",
							DEF_MAX_INACTIVEINTERVAL_MINUTES));
			return;
		}

		if (interval <= 0) {
			logger.warn(String
					.format("Invalid interval %s; use default max inactive interval %s minutes",
							interval, DEF_MAX_INACTIVEINTERVAL_MINUTES));
			return;
		}

		// Each branch converts to milliseconds: 20 MINUTES gives 20 * 1000 * 60 = 1,200,000. Any
		// other unit, such as HOURS, reaches the exception below.
		if (timeUnit == TimeUnit.MILLISECONDS) {
			this.maxInactiveInterval = interval;
			return;
		}

		if (timeUnit == TimeUnit.SECONDS) {
			this.maxInactiveInterval = interval * 1000;
			return;
		}

		if (timeUnit == TimeUnit.MINUTES) {
			this.maxInactiveInterval = interval * 1000 * 60;
			return;
		}

		throw new RuntimeException("Unsupported time unit: " + timeUnit);
	}

	/**
	 * Set the cleanup interval time; the default value is 5 minutes
	 * 
	 * @param cleanupInterval
	 *            Cleanup interval time, which is the task invocation interval
	 *            time, measured as MINUTE
	 */
	public void setCleanupInterval(String cleanupInterval) {
		int result = parseInt(cleanupInterval);
		// A non-positive or unparsable value keeps the previous interval.
		if (result > 0) {
			cleanupIntervalInMinute = result;
		}
	}

	/**
	 * Set the cleanup inital delay (Of minute). First cleaup task is invoked
	 * after this amount of delay (of minute)
	 * 
	 * @param cleanupInitialDelay
	 *            Delay time for the first cleanup task invocation
	 */
	public void setCleanupInitialDelay(String cleanupInitialDelay) {
		int result = parseInt(cleanupInitialDelay);
		if (result > 0) {
			cleanupInitialDelayInMinute = result;
		}
	}

	/**
	 * Set the cleanup interval time; the default value is 5 minutes; The input
	 * time unit must be MINUTE
	 * 
	 * @param cleanupInterval
	 *            Cleanup interval time, which is the task invocation interval
	 *            time, measured as MINUTE
	 */
	public void setCleanupInterval(int cleanupInterval) {
		// No check is made here, and scheduleWithFixedDelay rejects a period of zero or less with
		// IllegalArgumentException when doStart runs.
		cleanupIntervalInMinute = cleanupInterval;
	}

	/**
	 * Set the cleanup inital delay (Of minute). First cleaup task is invoked
	 * after this amount of delay (of minute)
	 * 
	 * @param cleanupInitialDelay
	 *            Delay time for the first cleanup task invocation
	 */
	public void setCleanupInitialDelay(int cleanupInitialDelay) {
		// The value takes effect only if it is set before doStart schedules the task.
		cleanupInitialDelayInMinute = cleanupInitialDelay;
	}
}
