/*
 * Stored with a session's bytes: the hash of its attributes at the last save, which tells the
 * manager whether a later save has anything new to write.
 */
package com.sap.b1.sld.catalina.session;

import java.io.Serializable;

public class SessionSerializationMetadata implements Serializable {
    private static final long serialVersionUID = 1L;

    private byte[] sessionAttributesHash;

    public byte[] getSessionAttributesHash() {
        return sessionAttributesHash;
    }

    public void setSessionAttributesHash(byte[] sessionAttributesHash) {
        this.sessionAttributesHash = sessionAttributesHash;
    }
}
