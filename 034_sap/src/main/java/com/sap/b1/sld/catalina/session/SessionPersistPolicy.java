/*
 * When a session is written to the store: DEFAULT and SAVE_ON_CHANGE after a request that changed
 * it, ALWAYS_SAVE_AFTER_REQUEST after every request.
 */
package com.sap.b1.sld.catalina.session;

public enum SessionPersistPolicy {
    DEFAULT, SAVE_ON_CHANGE, ALWAYS_SAVE_AFTER_REQUEST
}
