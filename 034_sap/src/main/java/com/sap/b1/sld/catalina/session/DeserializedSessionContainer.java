/*
 * Pairs a session with its serialization metadata in two final public fields, set once by the
 * constructor.
 */
package com.sap.b1.sld.catalina.session;

public class DeserializedSessionContainer {
    public final CustomTomcatSession session;
    public final SessionSerializationMetadata metadata;

    public DeserializedSessionContainer(final CustomTomcatSession session, final SessionSerializationMetadata metadata) {
        this.session = session;
        this.metadata = metadata;
    }
}
