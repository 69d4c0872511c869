package com.sap.b1.sld.catalina.session.jdbc;

import static org.junit.jupiter.api.Assertions.assertDoesNotThrow;

import org.junit.jupiter.api.Test;

class SessionCleanupHandlerTest {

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
}
