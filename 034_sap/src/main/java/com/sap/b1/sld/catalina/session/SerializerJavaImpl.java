/*
 * The default Serializer (named by SerializerFactory): Java serialization of the metadata followed
 * by the session's own data, read back through the web application's class loader; the attributes
 * hash is the MD5 of the serializable attributes in name order.
 */
package com.sap.b1.sld.catalina.session;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Collections;
import java.util.TreeMap;

import org.apache.catalina.util.CustomObjectInputStream;

public class SerializerJavaImpl implements Serializer {
    /**
     * Null until setClassLoader is called, and the context's loader may also be null.
     * deserializeInto then falls back to this class's loader.
     */
    private ClassLoader loader;

    @Override
    public void setClassLoader(ClassLoader loader) {
        this.loader = loader;
    }

    @Override
    public byte[] attributesHashFrom(final CustomTomcatSession session) throws IOException {
        // The TreeMap orders entries by name, so equal attributes serialize to equal bytes
        // whatever order getAttributeNames returns. Values that are not Serializable are left out,
        // so changing them never changes the hash.
        TreeMap<String, Object> attributes = new TreeMap<String, Object>();
        for (String name : Collections.list(session.getAttributeNames())) {
            Object value = session.getAttribute(name);
            if (value instanceof Serializable) {
                attributes.put(name, value);
            }
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // The try block closes the stream before toByteArray, which flushes any buffered data into
        // bytes.
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeUnshared(attributes);
        }
        try {
            return MessageDigest.getInstance("MD5").digest(bytes.toByteArray());
        } catch (NoSuchAlgorithmException e) {
            // Wrapped so that the method only throws the IOException its signature declares.
            throw new IOException(e);
        }
    }

    @Override
    public byte[] serializeFrom(final CustomTomcatSession session, final SessionSerializationMetadata metadata)
            throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            // The metadata comes first and the session data after it; deserializeInto reads them
            // in that same order.
            out.writeObject(metadata);
            session.writeObjectData(out);
        }
        return bytes.toByteArray();
    }

    @Override
    public void deserializeInto(final byte[] data, final CustomTomcatSession session, final SessionSerializationMetadata metadata)
            throws IOException, ClassNotFoundException {
        // CustomObjectInputStream resolves classes through the given loader, so attribute classes
        // of the web application can be found.
        try (ObjectInputStream in = new CustomObjectInputStream(new ByteArrayInputStream(data),
                loader != null ? loader : getClass().getClassLoader())) {
            // Only the attributes hash is copied from the stored metadata into the caller's
            // object.
            metadata.setSessionAttributesHash(((SessionSerializationMetadata) in.readObject()).getSessionAttributesHash());
            session.readObjectData(in);
        }
    }
}
