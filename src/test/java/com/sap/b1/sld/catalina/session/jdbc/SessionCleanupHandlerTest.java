/*
 * Tests the start and stop order of SessionCleanupHandler instances, each given its own
 * DBPersistSessionService. The tests use latches to watch when a cleanup runs and to hold it while
 * another handler starts and the first one stops.
 */
package com.sap.b1.sld.catalina.session.jdbc;

import static org.junit.jupiter.api.Assertions.assertDoesNotThrow;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;

class SessionCleanupHandlerTest {

    /**
     * Stopping one handler must not leave anything behind that makes a later handler's doStart
     * throw.
     */
    @Test
    void startsAgainAfterAnotherManagersStop() {
        SessionCleanupHandler first = new SessionCleanupHandler();
        first.setDBPersistentSessionService(new DBPersistSessionService());
        first.doStart();
        first.doStop();
        SessionCleanupHandler next = new SessionCleanupHandler();
        next.setDBPersistentSessionService(new DBPersistSessionService());
        assertDoesNotThrow(next::doStart);
        next.doStop();
    }

    /**
     * The first cleanup counts down and then blocks on release. The initial delay of 0 makes it
     * run right after doStart.
     */
    @Test
    void stopOfOneLeavesTheOthersCleanupRunning() throws Exception {
        CountDownLatch firstRuns = new CountDownLatch(1);
        CountDownLatch release = new CountDownLatch(1);
        CountDownLatch otherRuns = new CountDownLatch(1);
        SessionCleanupHandler first = new SessionCleanupHandler();
        first.setDBPersistentSessionService(new DBPersistSessionService() {
            public void removeSessionByMaxInactiveInterval(int maxInactiveInterval) {
                firstRuns.countDown();
                try {
                    release.await();
                } catch (InterruptedException e) {
                    // Restores the interrupt flag that await cleared, so the worker thread still
                    // sees the interrupt.
                    Thread.currentThread().interrupt();
                }
            }
        });
        first.setCleanupInitialDelay(0);
        first.doStart();
        // the one worker is busy with the first cleanup, so the other's cleanup waits for it
        assertTrue(firstRuns.await(10, TimeUnit.SECONDS));
        SessionCleanupHandler other = new SessionCleanupHandler();
        other.setDBPersistentSessionService(new DBPersistSessionService() {
            public void removeSessionByMaxInactiveInterval(int maxInactiveInterval) {
                otherRuns.countDown();
            }
        });
        other.setCleanupInitialDelay(0);
        other.doStart();
        // The first handler is stopped while its cleanup still holds the worker, and only then
        // released. The other handler's cleanup must still run within 10 seconds, so stopping one
        // handler must not cancel the cleanups of others.
        first.doStop();
        release.countDown();
        assertTrue(otherRuns.await(10, TimeUnit.SECONDS));
        other.doStop();
    }
}
