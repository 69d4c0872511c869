/*
 * Converts a CustomTomcatSession's attributes to bytes and back. DBPersistSessionManager compares
 * attributesHashFrom results between saves to decide whether to write the bytes that serializeFrom
 * produces, and deserializeInto fills an existing session and its metadata from those bytes.
 */
package com.sap.b1.sld.catalina.session;

import java.io.IOException;

/**
 * Encapsulates serialization of all the attributes stored in the CustomTomcatSession object
 *
 */
public interface Serializer {
    void setClassLoader(ClassLoader loader);

    public byte[] attributesHashFrom(final CustomTomcatSession session)
            throws IOException;

    public byte[] serializeFrom(final CustomTomcatSession session, final SessionSerializationMetadata metadata)
            throws IOException;

    public void deserializeInto(final byte[] data, final CustomTomcatSession session, final SessionSerializationMetadata metadata)
            throws IOException, ClassNotFoundException;
}
