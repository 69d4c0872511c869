/*
 * Supplies the fully qualified class name of the default serializer as a string, not an instance.
 */
package com.sap.b1.sld.catalina.session;

/**
 * Simple Factory to return the default Serialization/Deserialization implementation
 */
public final class SerializerFactory {
    public static String getDefaultSerializerStrategy() {
        return "com.sap.b1.sld.catalina.session.SerializerJavaImpl";
    }
}
