package com.sap.b1i.coordservice;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;

/**
 * Read/write locks of jobs. A lock is named within a name space and held by a job ID (not by a
 * thread): the holding job may take it again; a write lock excludes all other jobs, a read lock
 * only writers. Timeouts: 0 try once, -1 wait until granted, -2 wait cos.lockwait
 * milliseconds, else the given milliseconds.
 */
public class LockClient {

	private static class Lock {
		String writer = null;
		final HashSet readers = new HashSet();

		boolean grantable(String jobId, boolean readOnly) {
			if (writer != null && !writer.equals(jobId))
				return false;
			return readOnly || readers.isEmpty() || (readers.size() == 1 && readers.contains(jobId));
		}
	}

	/** name space + '\n' + lock name -> Lock */
	private static final HashMap locks = new HashMap();

	public static JobNsLockObject getJobNsLockObject(String jobId, String nameSpace) throws CoordServiceException {
		return new JobNsLockObject(jobId, nameSpace);
	}

	public static JobIDLockObject getJobIDLockObject(String jobId) throws CoordServiceException {
		return new JobIDLockObject(jobId);
	}

	/** The locks of a job in all name spaces. */
	public static class JobIDLockObject {
		private final String jobId;

		private JobIDLockObject(String jobId) {
			this.jobId = jobId;
		}

		public void releaseJobLocks() throws CoordServiceException {
			release(jobId, null, null);
		}
	}

	/** The locks of a job in one name space. */
	public static class JobNsLockObject {
		private final String jobId, ns;
		private int epoch = CoordService.epoch;
		private boolean disposed = false;

		private JobNsLockObject(String jobId, String ns) {
			this.jobId = jobId;
			this.ns = ns;
		}

		public boolean acquireLock(String name, int timeout) throws CoordServiceException {
			return acquireAllLocks2(new String[] { name }, new boolean[] { false }, timeout);
		}

		public boolean acquireRLock(String name, int timeout) throws CoordServiceException {
			return acquireAllLocks2(new String[] { name }, new boolean[] { true }, timeout);
		}

		/**
		 * Takes all the locks or none.
		 * @param readOnly per lock: true for a read lock, false for a write lock
		 * @return false if they were not granted within the timeout
		 */
		public boolean acquireAllLocks2(String[] names, boolean[] readOnly, int timeout) throws CoordServiceException {
			check();
			long deadline = CoordService.deadline(timeout);
			synchronized (locks) {
				for (int i = 0; i < names.length; i++) {
					Lock l = (Lock) locks.get(ns + '\n' + names[i]);
					if (l != null && !l.grantable(jobId, readOnly[i])) {
						if (!CoordService.await(locks, deadline))
							return false;
						i = -1;
					}
				}
				for (int i = 0; i < names.length; i++) {
					Lock l = (Lock) locks.computeIfAbsent(ns + '\n' + names[i], k -> new Lock());
					if (readOnly[i])
						l.readers.add(jobId);
					else
						l.writer = jobId;
				}
			}
			return true;
		}

		public void releaseLock(String name) throws CoordServiceException {
			releaseLocks(new String[] { name });
		}

		public void releaseLocks(String[] names) throws CoordServiceException {
			check();
			release(jobId, ns, names);
		}

		/** Releases all locks of the job in the name space. */
		public void releaseLocks() throws CoordServiceException {
			check();
			release(jobId, ns, null);
		}

		/** Accepts a new start of the coordination service from now on. */
		public void resetReconnectionDetection() {
			epoch = CoordService.epoch;
		}

		/** Releases all locks of the job in the name space; the object can't be used any more. */
		public void dispose() {
			if (!disposed)
				release(jobId, ns, null);
			disposed = true;
		}

		private void check() throws CoordServiceException {
			if (disposed)
				throw new CoordServiceException("lock object of " + jobId + " in " + ns + " disposed", false);
			if (epoch != CoordService.epoch)
				throw new CoordServiceException("coordination service started anew, locks of " + jobId + " in " + ns + " lost", true);
		}
	}

	/** Releases the named locks of the job in the name space (names null: all of them; ns null: in all name spaces). */
	private static void release(String jobId, String ns, String[] names) {
		synchronized (locks) {
			for (Iterator it = locks.entrySet().iterator(); it.hasNext();) {
				Map.Entry e = (Map.Entry) it.next();
				String key = (String) e.getKey();
				if (ns != null && (!key.startsWith(ns + '\n') || (names != null && !contains(names, key.substring(ns.length() + 1)))))
					continue;
				Lock l = (Lock) e.getValue();
				if (jobId.equals(l.writer))
					l.writer = null;
				l.readers.remove(jobId);
				if (l.writer == null && l.readers.isEmpty())
					it.remove();
			}
			locks.notifyAll();
		}
	}

	private static boolean contains(String[] names, String name) {
		for (int i = 0; i < names.length; i++)
			if (names[i].equals(name))
				return true;
		return false;
	}

	static void clear() {
		synchronized (locks) {
			locks.clear();
			locks.notifyAll();
		}
	}
}
