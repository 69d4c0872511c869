-- Table of DBPersistSessionService, created in the schema that ConnectionManager sets (PostgreSQL behind the jdbc:sap: driver)
CREATE TABLE persistentSessions (sessionId VARCHAR(255) NOT NULL PRIMARY KEY, sessionData BYTEA, lastActiveTime BIGINT NOT NULL)
