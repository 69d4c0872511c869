/*
 * Drives LockClient's per-job, per-namespace lock objects through exclusive and shared locks,
 * all-or-nothing acquisition of several locks, release by name, by job and by dispose, and the
 * reconnection report after the coordination service starts anew. Each test uses its own namespace
 * and job IDs, so no test's locks block another's. As used here, a wait of 0 tries once, a
 * positive wait is in milliseconds and -1 waits until the lock is granted.
 */
package com.sap.b1i.coordservice;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;

class LockClientTest {

	@Test
	void writeLockExcludesOtherJobsUntilReleased() throws Exception {
		LockClient.JobNsLockObject a = LockClient.getJobNsLockObject("jobA", "t:ns1");
		LockClient.JobNsLockObject b = LockClient.getJobNsLockObject("jobB", "t:ns1");
		assertTrue(a.acquireLock("L", 0));
		// The same job is granted its write lock a second time, yet the single release below is
		// enough to free it.
		assertTrue(a.acquireLock("L", 0));
		assertFalse(b.acquireRLock("L", 0));
		// While job A holds the write lock, job B is refused both a read and a write lock, even
		// after waiting 50 ms.
		assertFalse(b.acquireLock("L", 50));
		CompletableFuture<Boolean> waiting = CompletableFuture.supplyAsync(() -> {
			try {
				// With -1 this blocks until A releases; mapping an exception to false lets the
				// future always complete.
				return b.acquireLock("L", -1);
			} catch (CoordServiceException ex) {
				return false;
			}
		});
		Thread.sleep(50);
		// After 50 ms the waiter must still be blocked, which shows that -1 really waits.
		assertFalse(waiting.isDone());
		a.releaseLock("L");
		assertTrue(waiting.get(5, TimeUnit.SECONDS));
		// Disposing B drops the lock B was just granted, so A gets it again at once.
		b.dispose();
		assertTrue(a.acquireLock("L", 0));
		a.dispose();
	}

	@Test
	void readLocksAreSharedAndAllLocksComeTogetherOrNotAtAll() throws Exception {
		LockClient.JobNsLockObject a = LockClient.getJobNsLockObject("jobC", "t:ns2");
		LockClient.JobNsLockObject b = LockClient.getJobNsLockObject("jobD", "t:ns2");
		assertTrue(a.acquireRLock("M", 0));
		assertTrue(b.acquireRLock("M", 0));
		assertFalse(a.acquireLock("M", 0));
		// N is free, but M is held for reading by both jobs, so nothing is granted; A taking N
		// next shows B kept no lock on N.
		assertFalse(b.acquireAllLocks2(new String[] { "N", "M" }, new boolean[] { false, false }, 0));
		assertTrue(a.acquireLock("N", 0));
		b.releaseLocks(new String[] { "M" });
		// Once B's read lock on M is gone, A's own read lock does not stop A from taking the write
		// lock.
		assertTrue(a.acquireLock("M", 0));
		// Frees every lock held by jobC through its job-ID lock object, so B can take both N and
		// M.
		LockClient.getJobIDLockObject("jobC").releaseJobLocks();
		assertTrue(b.acquireAllLocks2(new String[] { "N", "M" }, new boolean[] { false, true }, 0));
		b.releaseLocks();
		// releaseLocks() with no names drops all of B's locks in this namespace.
		assertTrue(a.acquireLock("M", 0));
		a.dispose();
		// A disposed lock object throws instead of locking.
		assertThrows(CoordServiceException.class, () -> a.acquireLock("M", 0));
	}

	@Test
	void newStartOfTheServiceIsReportedAsReconnection() throws Exception {
		// Uses the JVM's own ID as the job, so the lock belongs to this process.
		LockClient.JobNsLockObject a = LockClient.getJobNsLockObject(CoordService.getJVMID(), "t:ns3");
		assertTrue(a.acquireLock("Master", 0));
		// Starting the service again makes the next call on a lock taken before it throw an
		// exception whose reConnected() is true.
		assertTrue(CoordService.operate(new COSProperties(), false));
		CoordServiceException ex = assertThrows(CoordServiceException.class, () -> a.releaseLock("Master"));
		assertTrue(ex.reConnected());
		// After the reset, locking works again on the new service.
		a.resetReconnectionDetection();
		assertTrue(a.acquireLock("Master", 0));
		a.dispose();
		COSProperties remote = new COSProperties();
		remote.setProperty("cos.hostname", "cos.example.invalid");
		// operate with a host name that cannot be resolved returns false.
		assertFalse(CoordService.operate(remote, true));
	}
}
